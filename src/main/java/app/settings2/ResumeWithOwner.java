package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LogSession.getOrCreateSessionId that keeps a key and the resume result across a
 * suspension, then re-enters the method with itself.
 */
public final class ResumeWithOwner extends ContinuationImpl {

    public String key;
    public Object result;
    public int resumeFlags;
    public final LogSession owner;

    public ResumeWithOwner(final LogSession owner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The flag set above marks this state object as resuming when the owner is called again.
        return this.owner.getOrCreateSessionId((Continuation)this);
    }
}
