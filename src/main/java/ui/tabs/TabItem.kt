/*
 * Declares the tab title contract and three palette-derived tab colours: the row background from
 * onSurface, the indicator from a fixed grey, and the tab text from the typography's inverse text
 * colour.
 */
package ui.tabs

import androidx.compose.ui.graphics.Color
import app.theme.Colors
import app.theme.ThemePalette
import app.theme.packed

/** A tab of TabPager's first form: the title its tab row shows. */
interface TabItem {
    val title: String
}

/** The tab row's background: the palette's light grey (dark grey at night). */
val ThemePalette.numericLightGray: Color get() = onSurface

/** The selected tab's indicator: medium grey. */
val ThemePalette.numericGrayMediumAlt: Color get() = packed(Colors.colorGrayMedium)

/** The tabs' text: the palette's primary text (dark by day, white at night). */
val ThemePalette.numericDarkGraySheet: Color get() = packed(typography.textInverse)
