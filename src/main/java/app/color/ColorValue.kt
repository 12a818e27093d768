/*
 * Adds Color.Default, which is Color.Unspecified, and blend, which copies a color with a new
 * alpha.
 */
package app.color

import androidx.compose.ui.graphics.Color

/** Name the files use for Compose's Color. */
typealias ColorValue = Color

val Color.Companion.Default: Color get() = Color.Unspecified

/** The color at the given alpha. */
fun Color.Companion.blend(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
