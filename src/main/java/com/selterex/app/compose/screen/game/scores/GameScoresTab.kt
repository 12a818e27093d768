/*
 * Draws a game's scores tab. The page collects the view model's state and passes it to the list,
 * which puts GameScoresItemsContent inside the shared GameTabList frame. Period headers and
 * scoring plays both place the away column before the home column, so each score sits under its
 * team's name. The functions that take the composer by hand compose these bodies through composeIn
 * and turn the scroll Offset into an integer vertical delta.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selterex.app.compose.screen.game.GameTabList
import kotlin.math.roundToInt

/**
 * The scores tab (the other generation's GameViewModel shows it for GameTab.Scores): the scoring plays under
 * their period's header, or the state's empty message. [onScroll] gets each drag's delta (the game header
 * collapses on a scroll up).
 */
@Composable
fun GameScoresPage(viewModel: GameScoresViewModel, onScroll: (Offset) -> Unit) {
    // Collection pauses below the started state, so the tab stops recomposing on updates while
    // hidden.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    GameScoresList(state, onScroll)
}

/**
 * The empty check reads the state's items, so it must describe the same rows that
 * GameScoresItemsContent draws from that state.
 */
@Composable
fun GameScoresList(state: GameScoresUiState, onScroll: (Offset) -> Unit) =
    // The rows as the folder's list builder lays them out (period headers stick).
    GameTabList(state.items.isEmpty(), state.emptyTextId, onScroll) { GameScoresItemsContent(state) }

@Composable
private fun PeriodScoreRowContent(state: PeriodScoreRowState, modifier: Modifier) {
    // The header titles use the same 48dp widths, away then home, as the score columns of the
    // plays below, so each name sits over its team's scores.
    Row(
        modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(state.periodName, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
        TeamTitleContent(state.awayTeamDisplayName, Modifier.width(48.dp))
        TeamTitleContent(state.homeTeamDisplayName, Modifier.width(48.dp))
    }
}

@Composable
private fun ScoreRowContent(state: ScoreRowState, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // With a logo drawable, the team is shown by its image, described by its name; without
            // one, its short name fills a 36dp column instead.
            val logo = state.teamCacheKey
            if (logo != null) {
                Image(painterResource(logo), state.teamDisplayName, Modifier.size(28.dp))
            } else {
                TeamTitleContent(state.teamDisplayName, Modifier.width(36.dp))
            }
            Column(Modifier.weight(1f).padding(horizontal = 10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(state.event, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                Text(state.description, fontSize = 13.sp)
                // The drive summary adds a third, dimmer line only when present.
                state.driveSummary?.let { Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            // The scoring side's score is bold.
            ScoreText(state.awayScore, !state.homeTeamUp)
            ScoreText(state.homeScore, state.homeTeamUp)
        }
        HorizontalDivider()
    }
}

@Composable
private fun ScoreText(score: Int?, scored: Boolean) {
    // A null score shows as a dash rather than 0.
    Text(
        score?.toString() ?: "-",
        Modifier.width(48.dp),
        textAlign = TextAlign.Center,
        fontWeight = if (scored) FontWeight.Bold else FontWeight.Normal,
        fontSize = 15.sp,
    )
}

@Composable
private fun TeamTitleContent(teamShortName: String, modifier: Modifier) {
    // The name is kept to one line and centred in whatever width the caller gives.
    Text(teamShortName, modifier, textAlign = TextAlign.Center, fontWeight = FontWeight.SemiBold, fontSize = 13.sp, maxLines = 1)
}

/*
 * The compiled forms the restart lambdas of this folder call (composer passed by hand): each composes the
 * readable body above in the caller's composer.
 */

private fun composeIn(composer: Composer?, key: Int, content: @Composable () -> Unit) {
    // A null composer makes checkNotNull throw an IllegalStateException; otherwise the key and the
    // body go to q1.d_2.
    q1.d_2(true, key, content).invoke(checkNotNull(composer), 0)
}

/** The tab on its view model; the restart lambdas' scroll callback takes the drag's vertical delta. */
fun GameScoresTab(viewModel: GameScoresViewModel, onScroll: (Int) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, 1148331785) { GameScoresPage(viewModel) { onScroll(it.y.roundToInt()) } }

/**
 * Works like the view model form but on a given state, under its own key. The y delta is rounded,
 * so -7.4 px reports -7.
 */
fun GameScoresTab(state: GameScoresUiState, onScroll: (Int) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, 1148331786) { GameScoresList(state) { onScroll(it.y.roundToInt()) } }

/** Bit 2 of [`$default`]: the modifier was left out. */
fun PeriodScoreRow(state: PeriodScoreRowState, modifier: Modifier?, composer: Composer?, `$changed`: Int, `$default`: Int) =
    composeIn(composer, 292133095) { PeriodScoreRowContent(state, if (`$default` and 2 != 0) Modifier else modifier ?: Modifier) }

/**
 * A defaults mask with bit 2 set, or a null modifier, gives a plain Modifier; otherwise the
 * caller's modifier is used. For example, mask 2 with a padded modifier still gives plain
 * Modifier.
 */
fun ScoreRow(state: ScoreRowState, modifier: Modifier?, composer: Composer?, `$changed`: Int, `$default`: Int) =
    composeIn(composer, -1369549439) { ScoreRowContent(state, if (`$default` and 2 != 0) Modifier else modifier ?: Modifier) }

/**
 * The arguments come in a different order from the body's: changed and composer first, then the
 * modifier and the name.
 */
fun TeamTitle(`$changed`: Int, composer: Composer?, modifier: Modifier, teamShortName: String) =
    composeIn(composer, 1148331787) { TeamTitleContent(teamShortName, modifier) }
