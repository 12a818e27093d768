/*
 * Adapts several kinds of sources into one collectable flow, with the behaviour chosen by the
 * integer kind given at construction. collect casts source to the type that kind expects. It then
 * either forwards to that source with a wrapped collector, emits the value directly, walks a list,
 * runs a combining or collecting block inside a ScopedTask, or collects another DelegatingFlow
 * that can be stopped early. The list and abortable paths keep their progress in continuation
 * frames, so a suspended emit resumes where it stopped. Every path returns either
 * COROUTINE_SUSPENDED or Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.collect.Collector
import app.combine.CombineBlock
import app.coroutines.SuspendState.COROUTINE_SUSPENDED
import app.coroutines2.AbortableCollectContinuation
import app.coroutines2.FlowCollector2
import app.coroutines2.FlowCollector2Flow
import app.coroutines2.FlowProvider
import app.coroutines2.FlowSource
import app.coroutines2.ListCollectContinuation
import app.coroutines2.ProducerSource
import app.jobs.ScopedTask
import app.results.ResultChecks
import app.transform.CollectBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ResponseProvider
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import v2.Undispatched

/**
 * source is read as a different type for each kind. A mismatched pair is not caught at
 * construction; it fails with a ClassCastException only when collect runs.
 */
class DelegatingFlow(
    val source: Any?,
    val kind: Int
) : FlowCollector2Flow {

    /**
     * Any result other than COROUTINE_SUSPENDED is replaced by Unit, so callers see only
     * suspension or completion. Kind 6 and any kind outside 0 to 7 both read source as a
     * FlowSource and differ only in the tag passed to MraidController.
     */
    override fun collect(collector: FlowCollector2, continuation: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> collectAll(source as Array<FlowCollector2Flow>, collector, continuation)
            1 -> {
                val value = (source as FlowProvider).collect(MraidController(collector, 1), continuation)
                if (value == COROUTINE_SUSPENDED) value else Unit
            }
            2 -> collectIterable(source as List<*>, collector, continuation)
            3 -> {
                // Kind 3 treats source itself as the single value and emits it once, so a null
                // source emits null.
                val value = collector.emit(source, continuation)
                if (value == COROUTINE_SUSPENDED) value else Unit
            }
            4 -> collectAbortable(collector, continuation)
            5 -> {
                val value = (source as ResponseProvider).collect(MraidController(collector, 20), continuation)
                if (value == COROUTINE_SUSPENDED) value else Unit
            }
            6 -> {
                val value = (source as FlowSource).collect(MraidController(collector, 22), continuation)
                if (value == COROUTINE_SUSPENDED) value else Unit
            }
            7 -> {
                // Kind 7 runs a CollectBlock over the ProducerSource inside a ScopedTask built
                // from the caller's context and continuation. Its result is mapped to Unit like
                // the other kinds.
                val block = CollectBlock(13, source as ProducerSource, collector, null)
                val scope = ScopedTask(continuation.context, continuation, 1)
                val value = Undispatched.startOrReturn(scope, true, scope, block)
                if (value == COROUTINE_SUSPENDED) value else Unit
            }
            else -> {
                val value = (source as FlowSource).collect(MraidController(collector, 23), continuation)
                if (value == COROUTINE_SUSPENDED) value else Unit
            }
        }
    }

    private fun collectAll(
        flows: Array<FlowCollector2Flow>,
        collector: FlowCollector2,
        continuation: Continuation<Any?>
    ): Any? {
        // The combine block gets the flows, a FlowArrayLambda factory and a FlowLambda with
        // caseIndex 0 as its transform. That transform emits the first element of each combined
        // array that differs from StateValues.DEFAULT.
        val factory = FlowArrayLambda(flows, 0)
        val transform = FlowLambda(3, 0, null)
        val block = CombineBlock(flows, factory, transform, collector, null)
        val scope = ScopedTask(continuation.context, continuation, 1)
        val value = Undispatched.startOrReturn(scope, true, scope, block)
        return if (value == COROUTINE_SUSPENDED) value else Unit
    }

    private fun collectIterable(
        items: List<*>,
        collector: FlowCollector2,
        continuation: Continuation<Any?>
    ): Any? {
        // Reuse the frame when resumed after a suspended emit
        val frame: ListCollectContinuation
        // A frame whose label has the top bit set is being resumed. Subtracting Int.MIN_VALUE
        // clears just that bit, so a stored label 1 read as Int.MIN_VALUE + 1 becomes 1 again. Any
        // other continuation gets a fresh frame that wraps it.
        if (continuation is ListCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = ListCollectContinuation(this, continuation)
        }
        val result = frame.result
        val iterator: Iterator<*>
        val target: FlowCollector2
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                iterator = items.iterator()
                target = collector
            }
            // On resume, the iterator and collector saved before the suspended emit are restored,
            // so iteration continues after the item already emitted.
            1 -> {
                iterator = frame.iterator
                target = frame.collector
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An empty list skips the loop and completes with Unit without emitting. The collector,
        // iterator and label 1 are written to the frame before each emit, because a suspended emit
        // can return here only through that frame.
        while (iterator.hasNext()) {
            val item = iterator.next()
            frame.collector = target
            frame.iterator = iterator
            frame.label = 1
            if (target.emit(item, frame) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    private fun collectAbortable(
        collector: FlowCollector2,
        continuation: Continuation<Any?>
    ): Any? {
        // Reuse the frame when resumed after a suspended collect
        val frame: AbortableCollectContinuation
        if (continuation is AbortableCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = frame.label - Int.MIN_VALUE
        } else {
            frame = AbortableCollectContinuation(this, continuation)
        }
        val result = frame.result
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // A new token is made for each collection, passed to the Collector wrapper and
                // saved in the frame. An AbortFlowException whose owner is this same object ends
                // collection with Unit; one with any other owner propagates.
                val token = Any()
                val ref = Ref.ObjectRef<Any?>()
                try {
                    val upstream = source as DelegatingFlow
                    val wrapper = Collector(ref, collector, token, 3)
                    frame.token = token
                    frame.label = 1
                    if (upstream.collect(wrapper, frame) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: AbortFlowException) {
                    // Only an abort raised for this collection ends it quietly
                    if (e.owner !== token) throw e
                }
            }
            // After resumption, a failure carried in result is checked against the saved token. An
            // abort for this collection that was raised while suspended therefore also ends
            // quietly.
            1 -> {
                val token = frame.token
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: AbortFlowException) {
                    if (e.owner !== token) throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
