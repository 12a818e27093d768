/*
 * Holds the suspended state of AdLogicKt.loadFrequencyConfig: a TeamFavoritesRepository, an
 * Instant, two longs and the last result. When resumed it calls that static function with three
 * nulls and itself.
 */
package ads2;

import app.settings2.TeamFavoritesRepository;

import java.time.Instant;

import app.adlogic.AdLogicKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdTimingContinuation extends ContinuationImpl {
   public TeamFavoritesRepository L$0;
   public Instant L$1;
   public long J$0;
   public long J$1;
   public Object result;
   public int label;

   /**
    * No outer instance is kept, since the function it resumes is static.
    */
   public AdTimingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = AdLogicKt.loadFrequencyConfig(null, null, null, this);
      return outcome;
   }
}
