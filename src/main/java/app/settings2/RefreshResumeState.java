/*
 * Continuation for PushTokenSyncObserver.refreshPushToken that keeps an owner, a key and the
 * resume result across a suspension. It re-enters the static method through the final
 * refreshOwner2.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshResumeState extends ContinuationImpl {

    /**
     * Mutable slots kept across a suspension. They are separate from refreshOwner2, which is set
     * once in the constructor and is the one used to re-enter.
     */
    public PushTokenSyncObserver refreshOwner;
    public String refreshKey;
    public Object result;
    public int resumeFlags;
    public final PushTokenSyncObserver refreshOwner2;

    public RefreshResumeState(final PushTokenSyncObserver refreshOwner2, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.refreshOwner2 = refreshOwner2;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // Because refreshPushToken is static, the owner travels as its first argument.
        return PushTokenSyncObserver.refreshPushToken(this.refreshOwner2, (Continuation)this);
    }
}
