/*
 * Player stats tab composable: it forwards lifecycle events to the view model and collects uiState
 * while the lifecycle allows. It then draws either the message's string resource or one
 * StatsTableList built from the model's sections and legend.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.layout.Stats
import app.lifecycle.LifecycleCallbacksEffect
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import app.tablestats.StatsTableList
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle

/**
 * The team screen's player stats tab: [PlayerStatsViewModel]'s sections as one stats table (the player
 * screen's), its legend line under it; a player's row opens the player; a message while there are none.
 */
@Composable
fun PlayerStatsTab(
    viewModel: PlayerStatsViewModel = hiltViewModel(),
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    LifecycleCallbacksEffect(viewModel)
    val state by viewModel.uiState.collectWithLifecycle()
    // Copying state into model lets the when smart-cast it; any other model type draws nothing.
    when (val model = state) {
        is EmptyTeamMessage -> EmptyMessage(text = stringResource(model.message))
        is PlayerStats -> StatsTableList(Stats("", model.sections, model.legendRowState), onLegendTap, onPlayerTap)
    }
}
