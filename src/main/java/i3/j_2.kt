/*
 * Fixed font weights for the type scale: c is Light (300), d is Normal (400), and w is Medium
 * (500).
 */
package i3

import androidx.compose.ui.text.font.FontWeight

/** Minified name of FontWeight's companion (the Material type scale uses c, d and w). */
object j_2 {
    @JvmField
    val c: FontWeight = FontWeight.Light

    @JvmField
    val d: FontWeight = FontWeight.Normal

    @JvmField
    val w: FontWeight = FontWeight.Medium
}
