/*
 * Calls TeamLazyList again with the modifier, state, search state and callbacks captured at
 * construction. The stored changed flags are adjusted before the call, and defaultBits is passed
 * through untouched, so parameters that fell back to defaults keep doing so on the repeat call.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import search.ui.SearchState
import com.selterex.app.compose.model.AlarmState

internal class TeamLazyListRecompose(
    private val modifier: Modifier,
    private val state: TeamListState,
    private val searchState: SearchState?,
    private val onTeamTap: (Int) -> Unit,
    private val onAlarmTap: (AlarmState.Key) -> Unit,
    private val onTeamFavoriteTap: (Int) -> Unit,
    private val onTicketTap: (Int) -> Unit,
    private val onApparelTap: (Int) -> Unit,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored; only the captured changed value feeds the flags.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // changed is ORed with 1 and then run through updateChangedFlags, so the flags passed on
        // always have the lowest bit set. For example, 0 becomes updateChangedFlags(1).
        TeamLazyList(
            modifier = modifier,
            state = state,
            searchState = searchState,
            onTeamTap = onTeamTap,
            onAlarmTap = onAlarmTap,
            onTeamFavoriteTap = onTeamFavoriteTap,
            onTicketTap = onTicketTap,
            onApparelTap = onApparelTap,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaultBits = defaultBits,
        )
    }
}
