package app.prefs;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l_2;

/**
 * Continuation for {@link l_2#b}.
 */
public final class MraidResumeSecond extends continuations.ContinuationImpl {

    // Raw result object persisted before delegating back into b().
    public java.lang.Object result;

    // Local resumption index used to select the next suspend point.
    public int label;

    // Owning coroutine implementation.
    public final l_2 owner;

    /**
     * The owner is stored so invokeSuspend can re-enter that owner's b() on resume.
     */
    public MraidResumeSecond(l_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Preserve the callback outcome for the delegated suspending operation.
        this.result = result;
        // Setting the sign bit marks this call as a resumption. The lower bits still hold the
        // suspend point to continue from.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null. The resumed call works from the state kept in this
        // continuation, not from a fresh argument.
        return owner.b(null, this);
    }
}
