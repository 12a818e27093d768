/*
 * Converts between Compose's Color and the Long and alias forms other files use. The two Long
 * conversions differ: ColorValue(Long) takes Color's internal packed value, as Color.value gives
 * it, while toColor() reads an ARGB number.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** Name the files use for Compose's Color. */
typealias ColorValue = Color

/** Boxes a packed color value (Color.value as a Long). */
fun ColorValue(value: Long): Color = Color(value.toULong())

/**
 * Color.Unspecified stands for "no colour set", and isSpecified is false for it.
 */
val Color.Companion.Default: Color get() = Color.Unspecified

fun Color.Companion.withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** An ARGB number such as 0xFFF0F0F0 as a color. */
fun Long.toColor(): Color = Color(this)
