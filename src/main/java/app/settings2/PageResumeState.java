/*
 * Continuation for MigrationRunner.migrateStats that keeps pageKey and the resume result across a
 * suspension, then calls the static method again with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageResumeState extends ContinuationImpl {

    public String pageKey;
    public Object result;
    public int resumeFlags;
    public final MigrationRunner pageOwner;

    public PageResumeState(final MigrationRunner pageOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.pageOwner = pageOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The owner is passed explicitly because migrateStats is static and takes the runner as
        // its first argument.
        return MigrationRunner.migrateStats(this.pageOwner, (Continuation)this);
    }
}
