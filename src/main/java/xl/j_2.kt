/*
 * Builds the schedule palette from the app colours current in composition, storing each Color as
 * its raw bits in a Long so Java callers can pass the colours as primitives.
 */
package xl

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.LocalAppColors

/** One colour group of the schedule's palette, packed colours: a first, b second, c third, d fourth. */
class ColorGroup(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

/** The palette the schedule screen reads: i its texts, k its backgrounds, l its headers. */
class Palette(@JvmField val i: ColorGroup, @JvmField val k: ColorGroup, @JvmField val l: ColorGroup)

/** Minified holder of the schedule's colour local: [a] reads the app's colours (app.theme.LocalAppColors). */
object j_2 {
    @JvmField
    val a: CompositionLocal<Palette> = compositionLocalWithComputedDefaultOf { LocalAppColors.currentValue.toPalette() }

    /**
     * Keeps Color's ULong bits unchanged, so Color(packed.toULong()) gives back the same colour.
     */
    private fun Color.packed(): Long = value.toLong()

    private fun AppColors.toPalette() = Palette(
        i = ColorGroup(primaryText.packed(), secondaryText.packed(), tertiaryText.packed(), accent.packed()),
        k = ColorGroup(primaryBackground.packed(), secondaryBackground.packed(), secondaryBackground.packed(), divider.packed()),
        l = ColorGroup(header.background.packed(), header.content.packed(), secondaryBackground.packed(), divider.packed()),
    )
}
