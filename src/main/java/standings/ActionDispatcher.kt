/*
 * Routes each value by mode. Modes 1 to 3 pass the value to both handlers, first then second. Mode
 * 0 and any other mode treat it as a RowKey.
 */
package standings

import app.scrolltable.LegendItem2
import app.scrolltable.RowId
import app.scrolltable.RowKey

// One handler class shared by several callers; mode selects the behaviour.
class ActionDispatcher(
    private val firstHandler: ((Any?) -> Unit)?,
    private val secondHandler: (Any?) -> Unit,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // A value that is not a RowKey throws ClassCastException here.
            0 -> dispatchKey(value as RowKey)
            1 -> {
                // Only mode 1 tolerates a null first handler.
                firstHandler?.invoke(value)
                secondHandler(value)
            }
            2 -> {
                firstHandler!!(value)
                secondHandler(value)
            }
            3 -> {
                firstHandler!!(value)
                secondHandler(value)
            }
            else -> dispatchKey(value as RowKey)
        }
    }

    /**
     * A RowId sends its id to the first handler, and a LegendItem2 sends its link to the second.
     * Any other key is ignored.
     */
    private fun dispatchKey(key: RowKey) {
        if (key is RowId) {
            firstHandler!!(key.id)
        }

        if (key is LegendItem2) {
            secondHandler(key.legendScreenLink)
        }
    }
}
