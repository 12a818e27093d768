/*
 * Holds the locals and resume result of MigrationRunner.migrateScheduleFilters while it is
 * suspended. When the coroutine resumes, it re-enters that static method with itself as the
 * continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheResumeState extends ContinuationImpl {

    /**
     * Key, value and index are kept across a suspension so the migration can continue from where
     * it stopped.
     */
    public String cacheKey;
    public String cacheValue;
    public int cacheIndex;
    public Object result;
    public int resumeFlags;
    public final MigrationRunner cacheOwner;

    public CacheResumeState(final MigrationRunner cacheOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.cacheOwner = cacheOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The sign bit is set before re-entering, which marks this state object as resuming.
        this.resumeFlags |= Integer.MIN_VALUE;
        return MigrationRunner.migrateScheduleFilters(this.cacheOwner, (Continuation)this);
    }
}
