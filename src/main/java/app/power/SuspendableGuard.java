/*
 * A coroutine context element that is also a guard around one pending job. plus, get and minusKey
 * go to TeamFavoritesKt helpers with this element, and fold treats it as a single element.
 * withCallback passes through to a TaskState built over a DispatchingLambda bound to this guard.
 * cancelPending cancels whatever job is stored in pendingJob while holding lock.
 */
package app.power;

import app.context.TeamFavoritesKt;

import kotlin.coroutines.Continuation;

import app.coroutines.ContextElement;

import app.coroutines.ContextKey;

import kotlin.coroutines.CoroutineContext;

import app.flow.DispatchingLambda;

import app.functions.Function1;

import app.functions2.ContextProvider;

import app.functions2.TaskState;

import app.jobs.CancellableContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class SuspendableGuard implements ContextProvider {
    public final TaskState state;

    /**
     * Read only under lock in cancelPending; null means there is nothing to cancel.
     */
    public CancellableContinuationImpl pendingJob;
    public long timeoutNanos;

    public final CoroutineScope parent;

    public final Object lock = new Object();
    /**
     * Starts at 5 for each new guard.
     */
    public int retries = 5;

    public SuspendableGuard(TimeoutController timeoutController) {
        this.parent = timeoutController;
        // The lambda is built with this guard and code 18, so callbacks from withCallback can
        // reach back to this guard.
        this.state = new TaskState(new DispatchingLambda(this, 18));
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return TeamFavoritesKt.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return TeamFavoritesKt.get(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Acts as a single element: operation runs exactly once, on the initial value and this
        // guard.
        return operation.invoke(initial, this);
    }

    @Override
    public final Object withCallback(Function1 block, Continuation continuation) {
        return state.withCallback(block, continuation);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return TeamFavoritesKt.minusKey(this, key);
    }

    public final void cancelPending() {
        synchronized (lock) {
            CancellableContinuationImpl pendingJob = this.pendingJob;
            if (pendingJob != null) {
                // The job is cancelled with a null cause and not cleared, so a later call cancels
                // the same job again.
                pendingJob.cancel(null);
            }
        }
    }
}
