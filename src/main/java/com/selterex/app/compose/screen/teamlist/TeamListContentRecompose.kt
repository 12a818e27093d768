/*
 * Calls TeamListContent again with the state, search state, all five tap callbacks and onSearch
 * captured at construction. Unlike TeamLazyListRecompose, it takes no modifier or default bits.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import search.ui.SearchState
import com.selterex.app.compose.model.AlarmState

internal class TeamListContentRecompose(
    private val state: TeamListState,
    private val searchState: SearchState?,
    private val onTeamTap: (Int) -> Unit,
    private val onAlarmTap: (AlarmState.Key) -> Unit,
    private val onTeamFavoriteTap: (Int) -> Unit,
    private val onTicketTap: (Int) -> Unit,
    private val onApparelTap: (Int) -> Unit,
    private val onSearch: (String) -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored; the flags come only from the stored changed value.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // changed is ORed with 1 and then passed through updateChangedFlags, so the lowest bit is
        // always set. For example, a stored 4 is passed as updateChangedFlags(5).
        TeamListContent(
            state = state,
            searchState = searchState,
            onTeamTap = onTeamTap,
            onAlarmTap = onAlarmTap,
            onTeamFavoriteTap = onTeamFavoriteTap,
            onTicketTap = onTicketTap,
            onApparelTap = onApparelTap,
            onSearch = onSearch,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
