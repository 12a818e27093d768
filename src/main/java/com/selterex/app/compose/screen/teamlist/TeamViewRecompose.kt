/*
 * Calls TeamView again with the item, the logo setting and the five tap callbacks captured at
 * construction. It is built with the same arguments TeamLazyListItemContent passes to TeamView.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import com.selterex.app.compose.model.AlarmState

internal class TeamViewRecompose(
    private val item: CacheDao,
    private val showLogos: Boolean,
    private val onTeamTap: (Int) -> Unit,
    private val onAlarmTap: (AlarmState.Key) -> Unit,
    private val onTeamFavoriteTap: (Int) -> Unit,
    private val onTicketTap: (Int) -> Unit,
    private val onApparelTap: (Int) -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored; only the captured changed value is used.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // changed is ORed with 1 and then passed through updateChangedFlags, so a stored 0x380
        // goes on as updateChangedFlags(0x381).
        TeamView(
            item = item,
            showLogos = showLogos,
            onTeamTap = onTeamTap,
            onAlarmTap = onAlarmTap,
            onTeamFavoriteTap = onTeamFavoriteTap,
            onTicketTap = onTicketTap,
            onApparelTap = onApparelTap,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
