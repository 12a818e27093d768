/*
 * Lets one class stand in for three no-argument menu callbacks, choosing the selection-manager
 * call by kind.
 */
package x0

/**
 * The text field's context menu actions on the selection manager [manager] (R8-merged lambdas, selected by [kind]):
 * 0 after select all, shows the selection toolbar for the new selection; 1 select all; 2 autofill.
 */
class t0_2(
    @JvmField val manager: p0_2,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind other than 0 and 1 runs autofill.
        when (kind) {
            0 -> manager.showSelectionToolbar()
            1 -> manager.selectAll()
            else -> manager.autofill()
        }
    }
}
