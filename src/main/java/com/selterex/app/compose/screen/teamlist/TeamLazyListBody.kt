/*
 * Fills a lazy list with one entry per element of state.items. Each entry is keyed by
 * TeamLazyListKeyLambda and drawn by TeamLazyListItemContent. The tap callbacks and the dirty
 * flags are handed through unchanged, so each row sees the values this object was built with.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.compose.foundation.lazy.LazyListScope
import com.selterex.app.compose.model.AlarmState

internal class TeamLazyListBody(
    private val state: TeamListState,
    private val onTeamTap: (Int) -> Unit,
    private val onAlarmTap: (AlarmState.Key) -> Unit,
    private val onTeamFavoriteTap: (Int) -> Unit,
    private val onTicketTap: (Int) -> Unit,
    private val onApparelTap: (Int) -> Unit,
    private val dirty: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // With an empty items list the count is zero and no rows are created. Otherwise indexes
        // run from 0 to size minus one.
        lazyListScope.items(
            count = state.items.size,
            key = TeamLazyListKeyLambda(state),
            itemContent = TeamLazyListItemContent(
                state = state,
                onTeamTap = onTeamTap,
                onAlarmTap = onAlarmTap,
                onTeamFavoriteTap = onTeamFavoriteTap,
                onTicketTap = onTicketTap,
                onApparelTap = onApparelTap,
                dirty = dirty,
            ),
        )
    }
}
