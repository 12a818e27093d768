/*
 * Draws the recap tab as one lazy list built from the recap's optional parts in a fixed order, or
 * draws a message when the view model holds one. Each null part or list is skipped, so a recap
 * with only some fields still renders those in place. PerformanceRow draws one key performance and
 * opens the player only when the performance carries a link.
 */
package app.recap.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recap.model.MessageItem
import app.recap.model.Performance
import app.recap.model.Recap
import app.recap.model.RecapViewModel
import app.scoreboard.model.PlayerScreenLink
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle

/**
 * The game screen's recap tab on [RecapViewModel]: the headline, the summary points, the story, the key
 * performances (a player's row opens the player when it has a link), the bets and what is next; or the message.
 */
@Composable
fun RecapPage(viewModel: RecapViewModel, onPlayerTap: (PlayerScreenLink) -> Unit) {
    val state by viewModel.uiState.collectWithLifecycle()
    // Other RecapItem states draw nothing, since this when has no else branch.
    when (val model = state) {
        is MessageItem -> EmptyMessage(text = stringResource(model.message))
        is Recap -> LazyColumn(Modifier.fillMaxSize().padding(vertical = 12.dp)) {
            // The headline and next are single items added only when non-null. The list parts use
            // orEmpty, so a null list adds no items.
            model.headline?.let { item { Text(it, Modifier.padding(horizontal = 18.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold) } }
            // Each summary point gets a bullet prefix, while the recap paragraphs are shown as
            // they are.
            items(model.summary.orEmpty()) { Text("\u2022 $it", Modifier.padding(horizontal = 18.dp, vertical = 4.dp)) }
            items(model.recap.orEmpty()) { Text(it, Modifier.padding(horizontal = 18.dp, vertical = 6.dp)) }
            items(model.keyPerformances.orEmpty()) { PerformanceRow(it, onPlayerTap) }
            // Sections are walked while the list is built, so each section's title stays directly
            // above its own bets, in section order. A section with neither a title nor bets adds
            // nothing.
            model.betSections.orEmpty().forEach { section ->
                section.title?.let { item { Text(it, Modifier.padding(horizontal = 18.dp, vertical = 8.dp), fontWeight = FontWeight.Bold) } }
                // Null parts of a bet are dropped before joining with two spaces. A bet with no
                // notes reads its team short name, then the bet.
                items(section.bets.orEmpty()) { bet ->
                    Text(listOfNotNull(bet.teamShortName, bet.bet, bet.notes).joinToString("  "), Modifier.padding(horizontal = 18.dp, vertical = 4.dp))
                }
            }
            model.next?.let { item { Text(it, Modifier.padding(18.dp), fontSize = 13.sp) } }
        }
    }
}

@Composable
private fun PerformanceRow(performance: Performance, onPlayerTap: (PlayerScreenLink) -> Unit) {
    val link = performance.playerLink
    // The clickable is added only when there is a link, and before the padding, so the whole
    // padded row takes the tap.
    Column(
        Modifier.fillMaxWidth().then(if (link != null) Modifier.clickable { onPlayerTap(link) } else Modifier)
            .padding(horizontal = 18.dp, vertical = 6.dp),
    ) {
        // Null parts are dropped here and blank ones on the next line, and the jersey gets a #
        // prefix. A name, no position, jersey 12 and a team short name read as the name, #12, then
        // the team.
        val line = listOfNotNull(performance.playerName, performance.playerPosition, performance.playerJersey?.let { "#$it" }, performance.teamShortName)
        Text(line.filter { it.isNotBlank() }.joinToString(" "), fontWeight = FontWeight.SemiBold)
        Text(performance.impact, fontSize = 13.sp)
    }
}
