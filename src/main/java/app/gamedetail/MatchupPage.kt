/*
 * Draws the matchup tab from the view model's header state: a message replaces everything, and
 * otherwise each entry of the content's allItems becomes one lazy list item. MatchupLine picks a
 * layout by the item's runtime class. The row helpers below give every table the same label, away
 * and home split, so headers and their rows line up. Pitcher names become tap targets only when
 * they carry a player link, and the tap goes out through onPlayerTap.
 */
package app.gamedetail

import androidx.compose.foundation.clickable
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
import app.lifecycle.LifecycleCallbacksEffect
import app.scoreboard.model.PlayerScreenLink
import app.tablestats.TableRowStat
import app.util.collectWithLifecycle
import app.ui.message.EmptyMessage as MessageView

/**
 * The game screen's matchup tab on [GameDetailViewModel]: the game's venue, weather and broadcasts (the ticket
 * line under them), the teams' records (away column first, as the header), the probable pitchers; or the message.
 */
@Composable
fun MatchupPage(viewModel: GameDetailViewModel, onPlayerTap: (PlayerScreenLink) -> Unit) {
    LifecycleCallbacksEffect(viewModel)
    val state by viewModel.headerStateFlow.collectWithLifecycle()
    // The when is a statement with no else, so a state that is neither EmptyMessage nor Content
    // draws nothing at all.
    when (val model = state) {
        is EmptyMessage -> MessageView(text = stringResource(model.message))
        is Content -> LazyColumn(Modifier.fillMaxSize()) {
            // Items carry no key and the index is ignored, so list positions alone identify the
            // entries.
            itemsIndexed(model.allItems) { _, item -> MatchupLine(item, onPlayerTap) }
        }
    }
}

@Composable
private fun MatchupLine(item: Any, onPlayerTap: (PlayerScreenLink) -> Unit) {
    when (item) {
        is Info -> Column(Modifier.padding(12.dp)) {
            item.bowl?.let { Text(it, fontWeight = FontWeight.Bold) }
            // Only the non-null parts are joined, e.g. stadium "Field" with a null location gives
            // "Field", and both null gives "", which the blank check then skips.
            val venue = listOfNotNull(item.stadium, item.stadiumLocation).joinToString(", ")
            if (venue.isNotBlank()) Text(venue, fontSize = 14.sp)
            item.ticketLink?.let { Text(it.label, fontSize = 14.sp, fontWeight = FontWeight.SemiBold) }
            // Null and blank parts are dropped before joining with a spaced bullet, e.g. weather
            // "Clear", tv null, radio "" leaves just "Clear".
            val details = listOfNotNull(item.weather?.description, item.tv, item.radio).filter { it.isNotBlank() }
            if (details.isNotEmpty()) Text(details.joinToString("  \u2022  "), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        is Records -> Column {
            HorizontalDivider()
            // The empty label keeps the team names over the stat columns instead of the label
            // column.
            Cells("", item.awayName, item.homeName, FontWeight.Bold)
            item.records.forEach { Cells(it.title, it.away, it.home, FontWeight.Normal) }
        }
        is Header -> {
            HorizontalDivider()
            Cells(item.label, item.awayName, item.homeName, FontWeight.Bold)
        }
        is PitchersRow -> Line(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
            // Both pitchers get weight 1f, so each takes half the row whatever the name lengths.
            PitcherName(item.awayPitcher, onPlayerTap, Modifier.weight(1f))
            PitcherName(item.homePitcher, onPlayerTap, Modifier.weight(1f))
        }
        is Row -> StatCells(item.label, item.awayStat, item.homeStat)
        is StatSection -> Column {
            Cells(item.header.label, item.header.awayName, item.header.homeName, FontWeight.Bold)
            item.rows.forEach { StatCells(it.label, it.awayStat, it.homeStat) }
        }
    }
}

@Composable
private fun PitcherName(pitcher: Pitcher, onPlayerTap: (PlayerScreenLink) -> Unit, modifier: Modifier) {
    // Copied into a local so the non-null check below can smart-cast it inside the click lambda.
    val link = pitcher.playerLink
    Text(
        listOfNotNull(pitcher.name, pitcher.extra?.let { "#$it" }).joinToString(" "),
        modifier.then(if (link != null) Modifier.clickable { onPlayerTap(link) } else Modifier),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
private fun StatCells(label: String, away: TableRowStat, home: TableRowStat) = Line(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
    Text(label, Modifier.weight(2f))
    // A null value shows an empty cell; the side flagged with advantage is drawn bold.
    Text(away.value ?: "", Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = if (away.advantage) FontWeight.Bold else FontWeight.Normal)
    Text(home.value ?: "", Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = if (home.advantage) FontWeight.Bold else FontWeight.Normal)
}

@Composable
private fun Cells(label: String, away: String, home: String, weight: FontWeight) = Line(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
    Text(label, Modifier.weight(2f), fontWeight = weight)
    Text(away, Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = weight)
    Text(home, Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = weight)
}
