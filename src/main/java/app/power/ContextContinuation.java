/*
 * Continuation for a suspended GetGameSubtitleContinuation.loadTitle call. owner and context are
 * slots the suspended call can use. invokeSuspend stores the resumed value in result, sets the
 * sign bit of label and re-enters loadTitle on the final loader.
 */
package app.power;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public GetGameSubtitleContinuation owner;

    public Context context;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the callee can tell this same object is coming back and
        // not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadTitle(null, null, this);
    }

    public final GetGameSubtitleContinuation loader;

    public ContextContinuation(GetGameSubtitleContinuation getGameSubtitleContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.loader = getGameSubtitleContinuation;
    }
}
