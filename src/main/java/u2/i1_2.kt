/*
 * Holds the density composition local as a static field.
 */
package u2

import androidx.compose.ui.platform.LocalDensity

/** Minified holder of compose-ui's platform CompositionLocals (CompositionLocalsKt): `h` is LocalDensity. */
object i1_2 {
    @JvmField
    val h = LocalDensity
}
