/*
 * Wraps forwarding of the source's events into the collector as a suspend block. The block returns
 * when that flow completes or fails, or when its scope is cancelled.
 */
package cm

import app.settings2.h0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * `cm.l_2(5, source, collector, null)` (DispatchingLambda case 1): the compiled suspend lambda that collects the
 * source's events into [collector]; it is launched in the scope of the source's lifecycle owner. [completion] is the
 * compiled lambda's continuation slot (null when built).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun l_2(kind: Int, source: h0_2, collector: FlowCollector<Any?>, completion: Continuation<*>?): Function2<*, *, *> {
    val block: suspend CoroutineScope.() -> Unit = { source.events.collect(collector) }
    // On the JVM a suspend lambda with a receiver is a Function2 of receiver and Continuation, so
    // this cast holds.
    return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
}
