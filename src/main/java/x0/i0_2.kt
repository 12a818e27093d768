package x0

/**
 * The text field's clipboard actions of the context menu, as suspend lambdas on the selection manager [manager]
 * (R8-merged, selected by [kind]; [completion] is the continuation slot of the compiled lambda, unused): 1 cut,
 * 2 copy (then the selection is cancelled), 3 paste.
 */
class i0_2(
    private val manager: p0_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            1 -> manager.f()
            2 -> manager.d(true)
            else -> manager.o()
        }
    }
}
