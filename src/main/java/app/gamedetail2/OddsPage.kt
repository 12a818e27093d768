/*
 * Draws the odds tab for the game the tabs share: with no game, no team on either side or no line
 * scopes, it shows only a message. Otherwise it keeps the picked scope in remembered state,
 * mirrors each pick into the view model, and looks up that scope's lines grouped by status.
 * LinesTable then lays out one header row of line types and one row per team, taking cell text
 * from the view model's static open or current line builders.
 */
package app.gamedetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.teamschedule.teamLabel
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameLines
import com.selterex.domain.model.game.lineTypesOrdered
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineStatus
import com.selterex.domain.model.lines.LineType

/**
 * The game screen's odds tab on [GameDetailViewModel]: the scopes the game has lines for (full game, halves,
 * periods, innings; a tap picks one), then the opening and the current lines of the picked scope, a row a team
 * (away first) and a column a line type, as the view model's rows give them.
 */
@Composable
fun OddsPage(viewModel: GameDetailViewModel) {
    // the view model's lines follow the game the tabs share: a new game redraws them
    val game by viewModel.gameHolder.game.collectWithLifecycle()
    // Copied to a local because a delegated property cannot be smart-cast after the null checks.
    val g = game
    val home = g?.homeTeam
    val away = g?.awayTeam
    val scopes = viewModel.availableScopes
    // Any missing piece ends this composition early with the message, before the scope state below
    // is ever remembered.
    if (g == null || home == null || away == null || scopes.isEmpty()) {
        EmptyMessage(text = stringResource(R.string.game_empty_odds))
        return
    }
    // Starts from the view model's stored scope only if it is still offered, else the first
    // offered scope; remember then keeps the pick across recompositions.
    var scope by remember { mutableStateOf(viewModel.lineScope.takeIf { it in scopes } ?: scopes.first()) }
    // Prefers the view model's lines for the scope, then the game's own lines, then an empty map,
    // which draws no tables.
    val byStatus = viewModel.linesByScope[scope] ?: g.lines?.get(scope).orEmpty()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The chip row only appears when there is more than one scope to pick from.
        if (scopes.size > 1) {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                scopes.forEach {
                    FilterChip(
                        selected = it == scope,
                        onClick = { scope = it; viewModel.lineScope = it },
                        label = { Text(stringResource(it.labelRes)) },
                        modifier = Modifier.padding(4.dp),
                    )
                }
            }
        }
        // Only the Open and CurrentActive statuses are drawn; a status missing from the map skips
        // its table.
        byStatus[LineStatus.Open]?.let { LinesTable(R.string.odds_lines_open, g, it, scope, false) }
        byStatus[LineStatus.CurrentActive]?.let { LinesTable(R.string.odds_lines_current, g, it, scope, true) }
    }
}

@Composable
private fun LinesTable(title: Int, g: Game, lines: GameLines, scope: LineScope, current: Boolean) {
    // Unknown line types are dropped from the header.
    val types = g.lineTypesOrdered.filter { it != LineType.Unknown }
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        // The title gets weight 1.2 against 1 per type, e.g. with three types it takes 1.2 of 4.2,
        // about 29% of the width.
        Text(stringResource(title), Modifier.weight(1.2f), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        types.forEach { Text(stringResource(it.labelRes), Modifier.weight(1f), fontSize = 13.sp, fontWeight = FontWeight.SemiBold) }
    }
    // The page reaches this only after checking both teams are non-null, so the !! casts hold
    // here; away is drawn first.
    listOf(g.awayTeam!! to false, g.homeTeam!! to true).forEach { (team, isHome) ->
        val id = "${scope.name}-${if (isHome) "home" else "away"}"
        // Current lines join the label with a non-blank extra using two spaces; open lines are
        // already plain strings.
        val cells: List<String> = if (current) {
            GameDetailViewModel.currentOddsLines(g, id, team, lines, isHome).lines
                .map { line -> listOfNotNull(line.label, line.extra?.takeIf { it.isNotBlank() }).joinToString("  ") }
        } else {
            GameDetailViewModel.openOddsLines(g, id, team, lines, isHome).lines
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp)) {
            Text(team.teamLabel(4), Modifier.weight(1.2f), fontSize = 14.sp)
            cells.forEach { Text(it, Modifier.weight(1f), fontSize = 14.sp) }
        }
        HorizontalDivider()
    }
}

/**
 * Every type other than Spread and Moneyline gets the total label.
 */
private val LineType.labelRes: Int
    get() = when (this) {
        LineType.Spread -> R.string.header_spread
        LineType.Moneyline -> R.string.odds_header_moneyline
        else -> R.string.header_total
    }

/**
 * Any scope not listed, including the full game, gets the full-game label.
 */
private val LineScope.labelRes: Int
    get() = when (this) {
        LineScope.FirstHalf -> R.string.line_scope_first_half
        LineScope.SecondHalf -> R.string.line_scope_second_half
        LineScope.FirstPeriod -> R.string.line_scope_first_period
        LineScope.SecondPeriod -> R.string.line_scope_second_period
        LineScope.ThirdPeriod -> R.string.line_scope_third_period
        LineScope.FourthPeriod -> R.string.line_scope_fourth_period
        LineScope.FirstInning -> R.string.line_scope_first_inning
        LineScope.FirstThreeInnings -> R.string.line_scope_first_three_innings
        LineScope.FirstFiveInnings -> R.string.line_scope_first_five_innings
        LineScope.FirstSevenInnings -> R.string.line_scope_first_seven_innings
        else -> R.string.line_scope_full_game
    }
