/*
 * A one-argument predicate whose only supported kind approves every value; any other kind throws
 * IllegalArgumentException naming that kind.
 */
package y0

/**
 * R8-merged Function1 of material's bottom-sheet code; [kind] selects the body. Kind 1 is the sheet
 * state's default confirmValueChange: every change of the sheet value is allowed.
 */
class l_2(@JvmField val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = when (kind) {
        1 -> true
        else -> throw IllegalArgumentException("y0.l_2: kind $kind")
    }
}
