/*
 * Returns the lazy-list content for a team list row. Kind 6 draws the state's item at the given
 * index and passes the two tap callbacks through.
 */
package fk

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.schedule.items.AlarmState
import app.teamlist.TeamListItem
import app.teamlist.TeamListItemRow
import app.teamlist.TeamListState

/**
 * The team list's row at an index (`fk.d_2(6, onTeamTap, state, onAlarmTap)`, DispatchingLambda case 22):
 * [TeamListItemRow] of the state's item, with its logo setting and taps.
 */
@Suppress("UNCHECKED_CAST")
fun d_2(
    kind: Int,
    onTeamTap: (Any?) -> Unit,
    state: TeamListState,
    onAlarmTap: (Any?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        // Any other kind throws IllegalArgumentException, and state.items[index] throws for an
        // index outside the list.
        6 -> TeamListItemRow(
            item = state.items[index],
            showLogos = state.showLogos,
            onTeamTap = onTeamTap as (TeamListItem) -> Unit,
            onAlarmTap = onAlarmTap as (AlarmState) -> Unit,
        )
        else -> throw IllegalArgumentException("kind $kind")
    }
}
