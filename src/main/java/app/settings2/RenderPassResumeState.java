/*
 * Continuation for GameViewModel.refreshGame. On resumption it re-enters the method and wraps a
 * completed value in kotlin.Result, while the suspension marker passes through unwrapped.
 */
package app.settings2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderPassResumeState extends ContinuationImpl {

    public Object result;
    public int resumeFlags;
    public final GameViewModel renderOwner;

    public RenderPassResumeState(final GameViewModel renderOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.renderOwner = renderOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        final Object value = this.renderOwner.refreshGame((Continuation)this);
        // COROUTINE_SUSPENDED is compared by identity. Wrapping it in a Result would hide the
        // suspension from the caller, which would then treat it as a finished value.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
