/*
 * Continuation for a suspended GetGameSubtitleContinuation.loadSubtitle call, with owner and name
 * as slots. invokeSuspend stores the resumed value, sets the sign bit of label and re-enters
 * loadSubtitle on the final loader.
 */
package app.power;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public GetGameSubtitleContinuation owner;

    public String name;
    public Object result;
    public int label;
    public final GetGameSubtitleContinuation loader;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadSubtitle(null, null, this);
    }

    public SessionContinuation(GetGameSubtitleContinuation getGameSubtitleContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.loader = getGameSubtitleContinuation;
    }
}
