/*
 * Coroutine scope that keeps one moving deadline and cancels a target scope when it runs out. Its
 * own context is the parent's context; timeout work is launched in the separate scope.
 * startTimeout either cancels the scope at once for a non-positive timeout, or sets an earlier
 * deadline. In that case it launches a new SuspendBlock timer in the scope and swaps it into
 * timeoutJob, cancelling the timer it replaces. remainingMillis reads the deadline back against
 * the wall clock.
 */
package app.power;

import androidx.glance.session.TimeoutCancellationException;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import kotlin.time.Duration;

import kotlin.time.DurationKt;

import kotlin.time.DurationUnit;

import app.jobs.CoroutineBuilders;

import app.jobs.CoroutineDispatcherHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import app.coroutine3.SuspendBlock;

import kotlin.coroutines.CoroutineContext;

import app.support.Clock;

public final class TimeoutController implements CoroutineScope {

    public final Clock clock;

    // deadline in epoch milliseconds, null until a timeout is started
    public final AtomicReference deadline = new AtomicReference(null);

    public final CoroutineScope parent;

    public final Function2 block;
    public final AtomicReference timeoutJob;
    public final CoroutineScope scope;

    /**
     * Gives the deadline minus the current wall-clock millis as a Duration in its long form. With
     * no deadline it gives INFINITE, so the first startTimeout always sets one.
     */
    public final long remainingMillis() {
        Long l = (Long) this.deadline.get();
        if (l != null) {
            long longValue = l.longValue();
            // Only the clock's presence is checked here; the time itself comes from
            // System.currentTimeMillis.
            this.clock.getClass();
            int marker = Duration.SENTINEL;
            return DurationKt.toDuration(longValue - System.currentTimeMillis(), DurationUnit.MILLISECONDS);
        }
        int marker = Duration.SENTINEL;
        return Duration.INFINITE;
    }

    public final void startTimeout(long timeout) {
        // a non-positive timeout cancels the scope right away
        if (Duration.toMillis(timeout) <= 0) {
            TimeoutCancellationException e = new TimeoutCancellationException("Timed out immediately", this.block.hashCode());
            // The scope is cancelled with an exception carrying the block's hash, and no deadline
            // or timer is stored.
            CoroutineBuilders.cancel(this.scope, e);
            return;
        }
        // only replace the deadline when the new one is not later
        if (Duration.compare(remainingMillis(), timeout) >= 0) {
            this.clock.getClass();
            // Example: with 10 s remaining, startTimeout of 4 s passes the check (10 ≥ 4) and
            // moves the deadline to now plus 4000 ms. A 20 s request fails the check (10 < 20) and
            // changes nothing.
            Long newDeadline = Duration.toMillis(timeout) + System.currentTimeMillis();
            this.deadline.set(newDeadline);
            Job newJob = CoroutineBuilders.launch(this.scope, null, null, new SuspendBlock(this, this.clock, this.scope, this.block, null, 3), 3);
            // getAndSet puts the new timer in place before the old one is cancelled, so timeoutJob
            // is never left empty in between.
            CoroutineDispatcherHolder oldJob = (CoroutineDispatcherHolder) this.timeoutJob.getAndSet(newJob);
            if (oldJob != null) {
                oldJob.cancel(null);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched on this controller, as ErrorHandler does, run in the parent's
        // context and not in scope.
        return this.parent.getCoroutineContext();
    }

    /**
     * The first scope becomes parent and the third argument becomes scope, the target that
     * timeouts cancel.
     */
    public TimeoutController(CoroutineScope coroutineScope, Clock clock, CoroutineScope coroutineScope2, Function2 function2, AtomicReference atomicReference) {
        this.clock = clock;
        this.scope = coroutineScope2;
        this.block = function2;
        this.timeoutJob = atomicReference;
        this.parent = coroutineScope;
    }

}
