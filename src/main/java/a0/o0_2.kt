/*
 * Holds one shared drag-start callback that ignores its offset and does nothing.
 */
package a0

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Foundation's Draggable file class: [a] its NoOpOnDragStarted. */
object o0_2 {
    @JvmField
    val a: suspend CoroutineScope.(Offset) -> Unit = {}
}
