/*
 * Adapts values from flows to bottom-sheet state: one FlowCollector class holds three captured
 * objects, and [kind] picks how each emitted value is handled. Some variants update Compose state,
 * from a shown/hidden flag or from back-gesture progress. Others wrap a downstream collector: one
 * drops values until a predicate fails, one passes values through a counter, and one emits inside
 * a given coroutine context. The last variant restarts a coroutine for each value. The specialised
 * constructors fix the kind and the field types. The generic constructor lets the caller supply
 * any kind, and that caller must then pass matching field types, because emit casts them blindly.
 */
package bottomsheet

import androidx.compose.material.AnchoredDragFinishedSignal
import app.functions.Function1
import d.BackEvent
import app.functions2.FloatStateHolder
import androidx.compose.runtime.MutableState
import app.functions2.ObservableState
import kotlin.jvm.internal.Ref
import androidx.navigation.NavBackStackEntry
import app.coroutines.LaunchedBlock
import pq.Builders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.coroutines2.EmitLambda
import kotlinx.coroutines.flow.FlowCollector
import app.coroutines2.FlowOperators
import tq.ChannelFlowSupport
import uq.ContextUtils
import w.TransitionHolder

// Flow collector whose behaviour is selected by [kind]; the other fields hold what that variant captured.
class BottomSheetCollector : FlowCollector {
    /**
     * Selects the branch in emit; 0 to 5 have their own cases and any other number falls into the
     * job-restarting branch.
     */
    @JvmField val kind: Int
    /**
     * The meaning of first, second and third depends on kind: MutableState, collector, scope and
     * so on, as cast in each branch of emit.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: MutableState, second: MutableState, third: FloatStateHolder) {
        kind = 1
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Every branch casts the captured fields to the types its constructor stored, so a mismatched
     * kind fails with ClassCastException on the first value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 picks one of two stored callbacks by the flag and hands both the same
                // entry from third.
                val shown = value as Boolean
                val entry = third as NavBackStackEntry
                if (shown) {
                    ((first as MutableState).value as Function1).invoke(entry)
                } else {
                    ((second as MutableState).value as Function1).invoke(entry)
                }
            }
            1 -> {
                val event = value as BackEvent
                // Progress is recorded only when the list in first holds more than one item; with
                // 0 or 1 entries the event is ignored and the flag stays as it was.
                if (((first as MutableState).value as List<*>).size > 1) {
                    (second as MutableState).value = true
                    (third as FloatStateHolder).setFloat(event.progress)
                }
            }
            2 -> {
                // Once the predicate has failed, every value is passed through.
                if ((third as Ref.BooleanRef).element) {
                    (first as FlowCollector).emit(value)
                    return
                }
                // The stored suspend predicate returns true while values should still be dropped.
                val keepDropping = (second as suspend (Any?) -> Any?).invoke(value)
                // The first false result flips the shared flag, so this value and every later one
                // go downstream.
                if (!(keepDropping as Boolean)) {
                    (third as Ref.BooleanRef).element = true
                    (first as FlowCollector).emit(value)
                }
            }
            3 -> {
                val downstream = first as FlowCollector
                val count = third as Ref.IntRef
                // The counter is incremented before the test, so a value reaches downstream.emit
                // only while the new count is below 1; starting from -2, one value passes and the
                // next one is handed to emitAbort.
                if (++count.element >= 1) {
                    // emitAbort receives the value together with the captured second object.
                    FlowOperators.emitAbort(downstream, value, second)
                    return
                }
                downstream.emit(value)
            }
            4 -> {
                val context = third as CoroutineContext
                val block = second as EmitLambda
                // The thread context elements captured at construction are reused for every value
                // instead of being recomputed per emission.
                ChannelFlowSupport.withContextUndispatched(context, value, first, block)
            }
            5 -> {
                val shown = value as Boolean
                val transition = second as TransitionHolder
                (third as ObservableState).value = if (shown) {
                    ((first as MutableState).value as Function2<Any?, Any?, Any?>)
                        .invoke(transition.stateSource.currentValue(), transition.targetState.value) as Boolean
                } else {
                    false
                }
            }
            else -> {
                val jobRef = third as Ref.ObjectRef<Any?>
                // Cancel and wait for the previous drag before starting a new one.
                val previous = jobRef.element as Job?
                if (previous != null) {
                    // Cancelling with a dedicated signal lets the old block tell this hand-over
                    // apart from other cancellations.
                    previous.cancel(AnchoredDragFinishedSignal())
                    previous.join()
                }
                val scope = first as CoroutineScope
                // UNDISPATCHED starts the new block on the current thread until its first
                // suspension, and storing the Job lets the next value cancel it.
                jobRef.element = Builders.launch(
                    scope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    LaunchedBlock(second as Function2<*, *, *>, value, scope, null, 27),
                    1
                )
            }
        }
    }

    /**
     * Fixes kind 5: the observable result state, the transition to read, and a state holding a
     * two-argument predicate.
     */
    constructor(third: ObservableState, second: TransitionHolder, first: MutableState) {
        kind = 5
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * Accepts any kind with untyped fields; it is the only way to build kind 0, kind 3 or the
     * default branch.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 2; the BooleanRef must start false, or no value is ever tested against the
     * predicate.
     */
    constructor(third: Ref.BooleanRef, first: FlowCollector, predicate: Function2<*, *, *>) {
        kind = 2
        this.third = third
        this.first = first
        second = predicate as SuspendLambda
    }

    /**
     * Fixes kind 4: the context's thread elements are resolved once here, and the downstream
     * collector is wrapped in an EmitLambda.
     */
    constructor(collector: FlowCollector, context: CoroutineContext) {
        kind = 4
        third = context
        first = ContextUtils.threadContextElements(context)
        second = EmitLambda(collector, null, 11)
    }
}
