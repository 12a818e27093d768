/*
 * Continuation for LogSession.getOrCreateBucket that keeps a progress counter and the resume
 * result across a suspension, then re-enters the method with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressResumeState extends ContinuationImpl {

    public int progress;
    public Object result;
    public int resumeFlags;
    public final LogSession progressOwner;

    public ProgressResumeState(final LogSession progressOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.progressOwner = progressOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The flag set just above marks this state object as resuming before the call.
        return this.progressOwner.getOrCreateBucket((Continuation)this);
    }
}
