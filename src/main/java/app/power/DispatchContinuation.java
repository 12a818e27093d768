/*
 * One suspend lambda class serving two jobs, chosen by kind. Kind 0 takes a TimeoutController
 * receiver and a SessionWorker argument, and starts the controller's timeout from a value inside
 * the worker. Any other kind takes an AdBannerController and an arbitrary argument: it starts
 * loading, resolves an ad from the argument and publishes the result to two state holders. invoke
 * makes a fresh copy bound to the caller's completion and runs its body once. Neither branch
 * suspends, so Unit comes back right away.
 */
package app.power;

import androidx.glance.session.SessionWorker;

import app.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.banner.AdBannerController;

import kotlin.ResultKt;

public final class DispatchContinuation extends SuspendLambda implements Function1 {

    /**
     * Chooses the branch in create and invokeSuspend: 0 means TimeoutController and SessionWorker,
     * any other value means AdBannerController.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchContinuation(int kind, Object receiver, Object argument, Continuation completion) {
        super(1, completion);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (this.kind) {
            case 0:
                // The casts run here, so a receiver or argument of the wrong type fails with
                // ClassCastException when the copy is made, before any work starts.
                return new DispatchContinuation(0, (TimeoutController) this.receiver, (SessionWorker) this.argument, completion);
            default:
                return new DispatchContinuation(1, (AdBannerController) this.receiver, this.argument, completion);
        }
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Continuation completion = (Continuation) o;
        switch (kind) {
            case 0: {
                // Each call runs on its own copy tied to the given completion, so this instance's
                // fields are never shared between runs.
                DispatchContinuation continuation = (DispatchContinuation) this.create(completion);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                DispatchContinuation continuation = (DispatchContinuation) this.create(completion);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.argument;
        Object first = this.receiver;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumed with a failure result; only then is the worker's value
                // passed to startTimeout.
                ResultKt.throwOnFailure(obj);
                ((TimeoutController) first).startTimeout(((SessionWorker) second).e.c);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AdBannerController controller = (AdBannerController) first;
                // Loading starts before the ad is resolved, so any state startLoading sets comes
                // first.
                AdBannerController.startLoading(controller);
                Object resolved = AdBannerController.resolveAd(controller, second);
                // The holder's state is set before the controller's own state, and both get the
                // same resolved value.
                controller.holder.state.setValue(resolved);
                controller.state.setValue(resolved);
                return unit;
            }
        }
    }
}
