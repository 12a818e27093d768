/*
 * Draws the content of a plain filter row inside a RowScope. The title text is centred vertically
 * and takes the remaining width, and a selection icon for state.selected follows it. The text
 * colour is read from the theme's CompositionLocal.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals

private class FilterRowContent(
    private val state: ScheduleFilterRowItem,
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        var i = p3
        // When the caller left the RowScope bits (0xe) unset, the code asks the composer whether
        // p1 changed and adds 0x4 if it did or 0x2 if not.
        if (p3 and 0xe == 0) {
            i = i or when {
                p2.changed(p1) -> 0x4
                else -> 0x2
            }
        }
        // Skip when nothing changed and the composer allows skipping
        if (i and 0x5b == 0x12 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // weight(1f) lets the title take the spare width, which pushes the icon to the row's
            // end.
            val modifier = with(p1) { Modifier.align(Alignment.CenterVertically).weight(1f) }
            Text(text = state.title, modifier = modifier, color = (p2.consume(ThemeLocals.LocalThemeColors) as ThemeColors).text.value, fontSize = 16.sp, composer = p2, changed = 0xc00, changed1 = 0, default = 0x1fff0)
            // Only the RowScope bits of i are forwarded to SelectIcon.
            SelectIcon(p1, state.selected, p2, i and 0xe)
        }
    }
}
