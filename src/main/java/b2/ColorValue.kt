/*
 * Exposes Compose colors to Java as packed Long bits. toLong reinterprets the unsigned packed
 * value without changing its bits, and withAlpha unpacks a color, replaces its alpha and repacks
 * it.
 */
@file:JvmName("ColorValue")

package b2

import androidx.compose.ui.graphics.Color

/** Name the files use for Compose's Color; Java reads colors as their packed Long values. */
typealias ColorValue = Color

@JvmField
val initMarker: Int = 0

@JvmField
val defaultColor: Long = Color.Unspecified.value.toLong()

@JvmField
val standardColor: Long = Color.Transparent.value.toLong()

fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
