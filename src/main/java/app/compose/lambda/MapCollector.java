/*
 * Suspend lambda with five bodies chosen by variant, none of which suspends. invoke casts its
 * first argument to a type that depends on variant: ScaleSource, DraftPick, NewsItems,
 * FlowCollector2 or CoroutineScope. It then has create build a fresh copy, which does not keep
 * that argument, and runs it. Variants 0 to 3 only check the resume value and return Unit. Any
 * other variant returns the Choreographer of the calling thread.
 */
package app.compose.lambda;

import android.view.Choreographer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.coroutines2.FlowCollector2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.selterex.domain.model.draft.DraftPick;
import com.selterex.domain.model.news.NewsItems;

import kotlin.jvm.functions.Function2;

public final class MapCollector extends SuspendLambda implements Function2 {
    public final int variant;

    /**
     * arity is handed to SuspendLambda. create always passes 2, matching invoke's two arguments.
     */
    public MapCollector(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Any variant other than 0 to 3, negatives included, becomes 4, the Choreographer body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new MapCollector(2, 0, continuation);
            case 1:
                return new MapCollector(2, 1, continuation);
            case 2:
                return new MapCollector(2, 2, continuation);
            case 3:
                return new MapCollector(2, 3, continuation);
            default:
                return new MapCollector(2, 4, continuation);
        }
    }

    /**
     * A first argument of the wrong type for the variant throws ClassCastException before any body
     * runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((MapCollector) create((ScaleSource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MapCollector) create((DraftPick) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MapCollector) create((NewsItems) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MapCollector) create((FlowCollector2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MapCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result, so a failure reaches the caller instead of being
                // turned into Unit.
                ResultKt.throwIfFailure(obj);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Choreographer.getInstance throws IllegalStateException on a thread without a
                // Looper, so this variant must run on a Looper thread.
                return Choreographer.getInstance();
        }
    }
}
