/*
 * Continuation for the b method of the imported k renderer. When it resumes, it calls b again with
 * itself, returns the suspension marker unchanged, and boxes any finished value into
 * kotlin.Result.
 */
package app.settings2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderResumeState extends ContinuationImpl {

    public Object result;
    public int resumeFlags;
    public final k renderController;

    public RenderResumeState(final k renderController, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.renderController = renderController;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        final Object value = this.renderController.b((Continuation)this);
        // The marker must go back bare. A wrapped marker would no longer equal
        // COROUTINE_SUSPENDED, and the caller would go on with a Result holding it.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
