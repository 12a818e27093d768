/*
 * Draws a team filter row: an optional team image, the team display, and then a selection icon.
 * When showingImages is true, a 22dp image with 8dp end padding is drawn if the item has an image
 * resource. Otherwise a spacer of the same size takes its place. TeamDisplay fills the remaining
 * width and receives the item's colour override and the theme's text colour.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import com.selterex.app.model.TeamDisplay

private class FilterTeamRowContent(
    private val showingImages: Boolean,
    private val state: ScheduleFilterTeamItem,
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        var i = p3
        // This uses the same scope check as the plain row: if the caller set no RowScope bits, 0x4
        // is added when the scope changed and 0x2 when it did not.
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
            var icon: Unit? = null
            // The outer group brackets the whole showingImages branch and the inner one brackets
            // the image. Each start must be paired with its end in this nesting order, on every
            // path.
            p2.startReplaceableGroup(-79534086)
            if (showingImages) {
                val imageRes = state.imageRes
                p2.startReplaceableGroup(-79534032)
                // icon becomes Unit when an image was drawn and stays null when imageRes is null,
                // which is what the spacer check below reads.
                icon = if (imageRes == null) null else {
                    val modifier = with(p1) { Modifier.align(Alignment.CenterVertically) }
                        .padding(end = 8.dp)
                        .size(22.dp)
                    Image(painter = painterResource(imageRes, p2), contentDescription = "", modifier = modifier, composer = p2, changed = 0x38, default = 0x78)
                    Unit
                }
                p2.endReplaceableGroup()
                if (icon == null) {
                    // Reserve the image's space so team names stay aligned
                    Spacer(modifier = Modifier.padding(end = 8.dp).width(22.dp), composer = p2, changed = 0x6)
                }
            }
            // This end call closes the outer group even when showingImages is false and nothing
            // was drawn inside it.
            p2.endReplaceableGroup()
            val modifier = with(p1) { Modifier.align(Alignment.CenterVertically).weight(1f) }
            // colorOverride may be null; it is handed to TeamDisplay as is.
            val team = state.team
            val colorOverride = state.colorOverride
            TeamDisplay(team, modifier, false, 16.sp, 13.sp, null, colorOverride, (p2.consume(ThemeLocals.LocalThemeColors) as ThemeColors).text.value, 0L, null, composer = p2, changed = 0x6c00, default = 0x324)
            // As in the plain row, only the RowScope bits are forwarded.
            SelectIcon(p1, state.selected, p2, i and 0xe)
        }
    }
}
