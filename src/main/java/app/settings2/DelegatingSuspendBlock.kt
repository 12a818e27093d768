/*
 * Runs the wrapped block, but variant 0 first casts its argument to Boolean.
 */
package app.settings2

class DelegatingSuspendBlock(
    private val variant: Int,
    private val block: (suspend () -> Unit),
) {
    suspend operator fun invoke(arg: Any?) {
        if (variant == 0) arg as Boolean
        block.invoke()
    }
}
