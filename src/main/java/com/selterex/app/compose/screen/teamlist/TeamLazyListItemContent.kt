/*
 * Draws one row of the team list: a TeamView for state.items[index], followed by a divider in the
 * theme's divider color. Before drawing, it folds the index into the change flags and returns
 * early through skipToGroupEnd when the composer allows the row to be skipped.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals

internal class TeamLazyListItemContent(
    private val state: TeamListState,
    private val onTeamTap: (Int) -> Unit,
    private val onAlarmTap: (AlarmState.Key) -> Unit,
    private val onTeamFavoriteTap: (Int) -> Unit,
    private val onTicketTap: (Int) -> Unit,
    private val onApparelTap: (Int) -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // Mark whether the index changed, then skip the item when nothing relevant did.
        var dirty1 = changed
        // If the caller passed no bits under mask 0x70, the composer is asked whether index
        // differs from last time, and 32 (changed) or 16 (same) is ORed in. For example, changed 0
        // with the same index gives 16.
        if ((dirty1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composer!!.changed(index)) 32 else 16)
        }
        // The row is skipped only when the bits under mask 0x2d1 equal exactly 144 and the
        // composer is skipping. For example, changed 128 with the same index gives 144 and skips,
        // while a new index gives 160, which masks to 128 and redraws.
        if ((dirty1 and 0x2d1) == 144 && composer!!.skipping) {
            composer!!.skipToGroupEnd()
            return
        }

        // The index stays within the count passed in TeamLazyListBody, so this lookup matches the
        // same list that defined the row count.
        val item = state.items[index]
        val showLogos = state.showLogos
        // The outer dirty flags are shifted right by three, and only bits 7 to 21 are kept for
        // TeamView. For example, 0x1C00 becomes 0x380, and bits that land in 0 to 6 are dropped.
        val i = dirty shr 3
        TeamView(
            item = item,
            showLogos = showLogos,
            onTeamTap = onTeamTap,
            onAlarmTap = onAlarmTap,
            onTeamFavoriteTap = onTeamFavoriteTap,
            onTicketTap = onTicketTap,
            onApparelTap = onApparelTap,
            composer = composer,
            changed = i and 0x380 or (i and 0x1c00) or (0xE000 and i) or (0x70000 and i) or (
                i and 0x380000
                ),
        )
        // Modifier and thickness fall back to their defaults (default mask 3).
        HorizontalDivider(
            null,
            0.dp,
            (composer!!.consume(ThemeLocals.localColors) as ThemeColors).divider,
            composer,
            0,
            3,
        )
    }
}
