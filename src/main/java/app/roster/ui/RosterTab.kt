/*
 * Draws the roster tab from RosterViewModel. Lifecycle callbacks are attached first. The state
 * then chooses between a message and one lazy list of section headers and player rows, in the
 * order the state gives them. RosterPlayerRow lays out a jersey column, the name, a details line
 * and an optional injury line. It makes the row tappable only when the player has a deep link.
 */
package app.roster.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.scoreboard.model.PlayerScreenLink
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle

/**
 * The team screen's roster (or depth chart) tab: the sections of [RosterViewModel]'s roster, each player with
 * jersey, position, size, age and injury; a player with a link opens the player screen.
 */
@Composable
fun RosterTab(viewModel: RosterViewModel = hiltViewModel(), onPlayerTap: (PlayerScreenLink) -> Unit) {
    LifecycleCallbacksEffect(viewModel)
    // Any state that is neither a message nor content draws nothing.
    when (val state = viewModel.uiStateFlow.collectWithLifecycle().value) {
        is RosterMessage -> EmptyMessage(text = stringResource(state.message))
        is RosterContent -> LazyColumn(Modifier.fillMaxSize()) {
            // Items have no keys, so rows are matched by position when the entries change.
            items(state.entries) { entry ->
                when (entry) {
                    is HeaderItem -> Text(
                        entry.text, fontWeight = FontWeight.SemiBold, fontSize = 15.sp,
                        modifier = Modifier.fillMaxWidth().padding(12.dp, 8.dp),
                    )
                    is PlayerItem -> RosterPlayerRow(entry, onPlayerTap)
                }
            }
        }
    }
}

@Composable
private fun RosterPlayerRow(player: PlayerItem, onPlayerTap: (PlayerScreenLink) -> Unit) {
    val link = player.deepLink
    // The clickable is added only with a link, and before the padding, so the whole padded row
    // takes the tap.
    Row(
        Modifier.fillMaxWidth().then(if (link != null) Modifier.clickable { onPlayerTap(link) } else Modifier)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 32 dp jersey column is drawn even without a jersey, so names stay aligned.
        Text(player.jersey ?: "", fontSize = 13.sp, modifier = Modifier.width(32.dp))
        Column(Modifier.weight(1f)) {
            Text(player.fullName, fontSize = 15.sp)
            // Null details are dropped and the rest joined with a middle dot. For example, height
            // 6-2, weight 210 and age 25 read 6-2 · 210 lbs · 25.
            val details = listOfNotNull(
                player.positionAbbr, player.height, player.weight?.let { "$it lbs" }, player.age?.toString(),
                player.collegeYear, player.country,
            )
            // With no details at all, the line is skipped rather than left blank.
            if (details.isNotEmpty()) Text(details.joinToString(" · "), fontSize = 12.sp)
            player.injuryUi?.let { injury ->
                val labels = listOfNotNull(injury.status, injury.practice).map { stringResource(it) }
                Text((labels + listOfNotNull(injury.description)).joinToString(" · "), fontSize = 12.sp)
            }
        }
    }
    // Emitted after the Row in the same lazy item, so a line follows each player row while headers
    // get none.
    HorizontalDivider()
}
