package app.home;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l_2;

/**
 * Continuation for the suspending call controller.b. On resume it records the result, sets the top
 * bit of label and calls controller.b again.
 */
public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final l_2 controller;

    public ResumeContinuation(l_2 controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument plus this object, and the return value goes
        // straight back to the caller.
        return this.controller.b(null, this);
    }
}
