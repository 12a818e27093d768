/*
 * Standings tab composable: it forwards lifecycle callbacks to the view model and collects its
 * content flow while the lifecycle allows. It then draws either a string-resource message or the
 * scrollable standings table, passing team and legend taps straight through.
 */
package app.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.scoreboard.model.LegendScreenLink
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle
import standings.StandingsTable

/**
 * The team screen's standings tab: the team's standings table from [StandingsViewModel] (#38), drawn as the
 * league standings screen draws its tables; a message while there is none.
 */
@Composable
fun TeamStandingsTab(
    viewModel: StandingsViewModel = hiltViewModel(),
    onTeamTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    LifecycleCallbacksEffect(viewModel)
    // Binding the value to state lets the when smart-cast it; any state other than Message or
    // Content draws nothing.
    when (val state = collectWithLifecycle(viewModel.content).value) {
        is Message -> EmptyMessage(text = stringResource(state.message))
        is Content -> StandingsTable(state.scrollableTableState, onTeamTap, onLegendTap)
    }
}
