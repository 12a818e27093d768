/*
 * Lets a paused provide call continue by re-entering it with this object as its continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes ResourceProvider.provide.
public final class SuspendCallS0 extends ContinuationImpl {

    public int label;
    public Object result;
    public final ResourceProvider owner;

    public SuspendCallS0(ResourceProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value from provide, suspension marker included, is returned unchanged, with no
        // Result boxing.
        return owner.provide(null, this);
    }
}
