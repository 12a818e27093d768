/*
 * Exposes a draggable node's drag-event channel as a mutable field and adds c, which sends through
 * trySend without suspending.
 */
package app.compose.lambda

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/**
 * Foundation's draggable node as the drag-stop handler reads it: [M] the channel of drag events the node
 * consumes (null until the node is attached).
 */
open class m0_2 {
    @JvmField
    var M: SendChannel<a0.t_2>? = null
}

/** channel.trySend(element). */
fun <E> SendChannel<E>.c(element: E): ChannelResult<Unit> = trySend(element)
