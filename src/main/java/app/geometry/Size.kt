/*
 * Pairs a width and a height, with a shared ZERO exposed to Java as a static field.
 */
package app.geometry

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        @JvmField
        val ZERO = Size(Dimension.ZERO, Dimension.ZERO)
    }
}
