/*
 * Draws the stats tab from two view model flows: the tab flow gives the optional button bar, and
 * the stats flow gives the body below it. The body is a message, a lazy list of game stat lines
 * chosen by item class, or the shared stats table list with any notes appended as extra items.
 * Label, away and home columns use a 2:1:1 width split, so each header lines up with the stat rows
 * under it.
 */
package app.gamestats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row as Line
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.layout.Stats
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import app.tablestats.StatsTableList
import app.ui.buttonbar.ButtonBar
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle

/**
 * The game screen's stats tab on [GameStatsViewModel]: the button bar (away players, the game, home players) over
 * the game's line score, team stats (away column first, as the header) and notes, or a team's player tables.
 */
@Composable
fun GameStatsPage(
    viewModel: GameStatsViewModel,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    val bar by viewModel.tabFlow.collectWithLifecycle()
    val state by viewModel.statsFlow.collectWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        // A null bar state draws no bar; taps go straight to the view model's onButtonBarTap.
        bar?.let { ButtonBar(Modifier.padding(vertical = 10.dp), it, viewModel::onButtonBarTap) }
        // A state of any other class draws no body, leaving only the bar.
        when (val model = state) {
            is Message -> EmptyMessage(text = stringResource(model.message))
            is GameStats -> LazyColumn {
                itemsIndexed(model.gameStatItems) { _, item -> GameStatLine(item) }
            }
            is PlayerStats -> StatsTableList(Stats("", model.sections, model.legendRowState), onLegendTap, onPlayerTap) {
                model.notes?.let { notes ->
                    itemsIndexed(notes) { _, note -> Text(note, Modifier.padding(horizontal = 12.dp, vertical = 4.dp), fontSize = 13.sp) }
                }
            }
        }
    }
}

/** One line of the game's stats by its kind. */
@Composable
private fun GameStatLine(item: TeamState) {
    when (item) {
        is Linescore -> Column(Modifier.padding(12.dp)) {
            Cells(item.headers, FontWeight.SemiBold)
            Cells(item.away, FontWeight.Normal)
            Cells(item.home, FontWeight.Normal)
        }
        is StatsHeader -> {
            HorizontalDivider()
            Line(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(item.label, Modifier.weight(2f), fontWeight = FontWeight.Bold)
                Text(item.awayName, Modifier.weight(1f), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Text(item.homeName, Modifier.weight(1f), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
        }
        is Row -> Line(Modifier.fillMaxWidth().padding(start = if (item.indent) 24.dp else 12.dp, end = 12.dp, top = 4.dp, bottom = 4.dp)) {
            Text(item.label, Modifier.weight(2f))
            Text(item.awayStat.value ?: "", Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = if (item.awayStat.advantage) FontWeight.Bold else FontWeight.Normal)
            Text(item.homeStat.value ?: "", Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = if (item.homeStat.advantage) FontWeight.Bold else FontWeight.Normal)
        }
        is NotesSection -> Column(Modifier.padding(12.dp)) {
            Text(item.header, fontWeight = FontWeight.Bold)
            // Each note is shown as "label: text".
            item.notes.forEach { Text("${it.label}: ${it.text}", fontSize = 13.sp) }
        }
    }
}

@Composable
private fun Cells(values: List<String>, weight: FontWeight) {
    // Every value gets weight 1f, so the row is split into equal columns whatever the text.
    Line(Modifier.fillMaxWidth()) {
        values.forEach { value ->
            Text(value, Modifier.weight(1f), fontWeight = weight, textAlign = TextAlign.Center)
        }
    }
}
