/*
 * Runs one of the selection manager's clipboard actions directly inside invoke and returns Unit,
 * so the coroutine body finishes without ever suspending.
 */
package x0

import kotlin.coroutines.Continuation

/**
 * The text field's clipboard actions of the context menu, as the compiled form of suspend lambdas (a function of the
 * continuation; they never suspend) on the selection manager [manager] (R8-merged, selected by [kind]; [completion]
 * is the compiled lambda's continuation slot, unused): 1 cut, 2 copy (then the selection is cancelled), 3 paste.
 */
class i0_2(
    private val manager: p0_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (Continuation<Unit>) -> Any? {
    override fun invoke(continuation: Continuation<Unit>): Any? {
        when (kind) {
            1 -> manager.f()
            // Passing true collapses the selection at its end after the copy.
            2 -> manager.d(true)
            else -> manager.o()
        }
        // Returning Unit rather than a suspension marker tells the caller that the body has
        // completed.
        return Unit
    }
}
