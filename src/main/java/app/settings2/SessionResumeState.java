/*
 * Continuation for LogSession.initialize that stores the resume result and re-enters initialize
 * through the final sessionOwner2 when the coroutine resumes.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionResumeState extends ContinuationImpl {

    /**
     * Mutable owner slot kept across a suspension, separate from sessionOwner2, which is fixed at
     * construction.
     */
    public LogSession sessionOwner;
    public Object result;
    public int resumeFlags;
    public final LogSession sessionOwner2;

    public SessionResumeState(final LogSession sessionOwner2, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.sessionOwner2 = sessionOwner2;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.sessionOwner2.initialize((Continuation)this);
    }
}
