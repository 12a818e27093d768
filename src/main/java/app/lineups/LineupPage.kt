/*
 * Draws the lineup tab from two flows of LineupViewModel. lineupsState feeds the button bar, whose
 * taps go back to the view model. placeholderState decides whether a message or the lineup tables
 * sit under the bar. The bar stays visible in both cases.
 */
package app.lineups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.layout.Stats
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import app.tablestats.StatsTableList
import app.ui.buttonbar.ButtonBar
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle

/**
 * The game screen's lineup tab on [LineupViewModel]: the button bar (away, home) over the chosen team's lineup
 * tables (batting order first), or the message when the game has none.
 */
@Composable
fun LineupPage(
    viewModel: LineupViewModel,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    val bar by viewModel.lineupsState.collectWithLifecycle()
    val state by viewModel.placeholderState.collectWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        // This composable keeps no selection of its own; the bar's taps go straight to
        // onButtonBarTap.
        ButtonBar(Modifier.padding(vertical = 10.dp), bar, viewModel::onButtonBarTap)
        // Lineups wraps its sections and legend link in Stats so the shared table list can draw
        // them, with legend and player taps passed to the caller. Any other state draws nothing
        // under the bar.
        when (val model = state) {
            is GameSubtitleLive -> EmptyMessage(text = stringResource(model.messageResource))
            is Lineups -> StatsTableList(Stats("", model.sections, model.legendLink), onLegendTap, onPlayerTap)
        }
    }
}
