/*
 * Continuation for FailureResult.runTimed with no owner object. It has fields for start and end
 * milliseconds, an Instant and a TeamFavoritesRepository, held between resumptions.
 */
package ads.mediation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.time.Instant;

import app.settings2.TeamFavoritesRepository;

import results.FailureResult;

public final class TimestampContinuation extends ContinuationImpl {
    public Object result;
    public long startMillis;
    public long endMillis;
    public Instant timestamp;
    public TeamFavoritesRepository holder;
    public int label;

    public TimestampContinuation(Continuation prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes null for both leading arguments and this object last.
      return FailureResult.runTimed(null, null, this);
    }
}
