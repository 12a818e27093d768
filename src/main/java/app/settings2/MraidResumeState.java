/*
 * Continuation that stores the resume result and re-enters the b method of the imported l_2
 * controller, passing itself as the continuation.
 */
package app.settings2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MraidResumeState extends ContinuationImpl {

    public Object result;
    public int resumeFlags;
    public final l_2 mraidController;

    public MraidResumeState(final l_2 mraidController, final Continuation continuation) {
        super((Continuation)continuation);
        this.mraidController = mraidController;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null on this path, so anything b needs when resuming has to come
        // from this state object.
        return this.mraidController.b(null, (Continuation)this);
    }
}
