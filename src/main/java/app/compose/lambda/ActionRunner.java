/*
 * Runs one of eight coroutine bodies chosen by variant. Each body calls start() or stop() on a
 * shared ActionOwner and completes at once with Unit. invoke never runs the receiver itself. It
 * asks create for a fresh runner tied to the given continuation and runs invokeSuspend on that
 * copy, so one runner can be invoked many times. Variants 0, 3 and 6 start the owner, while 1, 2,
 * 4, 5 and every other value stop it. None of the bodies suspends.
 */
package app.compose.lambda;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ActionRunner extends SuspendLambda implements Function2 {
    /**
     * Picks the body in invokeSuspend. create copies it, so each fresh runner repeats the same
     * action.
     */
    public final int variant;
    /**
     * Passed unchanged to every runner that create makes, so all copies act on the same owner.
     */
    public final ActionOwner owner;

    /**
     * Arity 2 matches the two arguments invoke takes, a CoroutineScope and a Continuation.
     */
    public ActionRunner(ActionOwner actionOwner, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = actionOwner;
    }

    /**
     * Ignores obj and keeps only the continuation. Variants outside 0 to 6, negatives included,
     * become 7, which invokeSuspend handles in its default branch with stop().
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ActionRunner(this.owner, continuation, 0);
            case 1:
                return new ActionRunner(this.owner, continuation, 1);
            case 2:
                return new ActionRunner(this.owner, continuation, 2);
            case 3:
                return new ActionRunner(this.owner, continuation, 3);
            case 4:
                return new ActionRunner(this.owner, continuation, 4);
            case 5:
                return new ActionRunner(this.owner, continuation, 5);
            case 6:
                return new ActionRunner(this.owner, continuation, 6);
            default:
                return new ActionRunner(this.owner, continuation, 7);
        }
    }

    /**
     * Every branch does the same thing. obj must be a CoroutineScope or the cast throws
     * ClassCastException, and the fresh runner is resumed with Unit as if no earlier step had
     * produced a value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch returns Unit straight away, because no body waits on anything.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception if the resume value is a failed Result, so start() is
                // never reached after a failure. The same check guards each branch.
                ResultKt.throwIfFailure(obj);
                this.owner.start();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.stop();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.stop();
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.start();
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.stop();
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.stop();
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.start();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                this.owner.stop();
                return Unit.INSTANCE;
        }
    }
}
