/*
 * Draws a game's penalties tab. The page collects the view model's state and hands it to the list,
 * which lays out sticky period headers and penalty rows inside the shared GameTabList frame. The
 * functions below take the composer and flags by hand, compose the same bodies through composeIn,
 * and turn the Offset scroll callback into an integer vertical delta for their callers.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.messages.PeriodHeader
import com.selterex.app.compose.screen.game.GameTabList
import kotlin.math.roundToInt

/**
 * The penalties tab (hockey): each period's penalties under its header, or the state's empty message. [onScroll]
 * gets each drag's delta (the game header collapses on a scroll up).
 */
@Composable
fun GamePenaltiesPage(viewModel: GamePenaltiesViewModel, onScroll: (Offset) -> Unit) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so a
    // hidden tab does not recompose on game updates.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    GamePenaltiesList(state, onScroll)
}

/**
 * stickyHeader needs ExperimentalFoundationApi.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GamePenaltiesList(state: GamePenaltiesUiState, onScroll: (Offset) -> Unit) =
    // The folder's list builder (GamePenaltiesListBuilder) makes its rows with kotlin.jvm.internal.e_2, which a
    // Robolectric sandbox cannot load (a kotlin.* class naming Compose's ComposableLambda): the rows are laid out here.
    GameTabList(state.items.isEmpty(), state.emptyMessageRes, onScroll) {
        // contentType separates headers from penalties, so the lazy list reuses compositions only
        // between rows of the same kind.
        for (item in state.items) {
            when (item) {
                is PenaltyPeriodItem -> stickyHeader(key = item.key, contentType = "period") { PeriodHeader(item.label) }
                is PenaltyItem -> item(key = item.key, contentType = "penalty") { PenaltyRowContent(item, Modifier) }
            }
        }
    }

/**
 * Shows a team dot, the abbreviation, then the call and description taking the rest of the width,
 * with a divider below.
 */
@Composable
private fun PenaltyRowContent(item: PenaltyItem, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The team's colour as a dot before its abbreviation.
            Box(Modifier.size(10.dp).background(item.teamColor ?: MaterialTheme.colorScheme.outline, CircleShape))
            // The fixed 48dp single-line column keeps descriptions aligned across rows whatever
            // the abbreviation's length.
            Text(item.abbreviation, Modifier.width(48.dp).padding(start = 6.dp), fontWeight = FontWeight.SemiBold, fontSize = 13.sp, maxLines = 1)
            Column(Modifier.weight(1f)) {
                // An empty call name adds no line, leaving the description alone.
                if (item.event.isNotEmpty()) Text(item.event, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                Text(item.description, fontSize = 13.sp)
            }
        }
        HorizontalDivider()
    }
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
fun GamePenaltiesTab(viewModel: GamePenaltiesViewModel, onScroll: (Int) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, -1480517125) { GamePenaltiesPage(viewModel) { onScroll(it.y.roundToInt()) } }

/**
 * Works like the view model form but on a given state, under a key one higher. The y delta is
 * rounded, so a drag of -12.6 px reports -13.
 */
fun GamePenaltiesTab(state: GamePenaltiesUiState, onScroll: (Int) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, -1480517124) { GamePenaltiesList(state) { onScroll(it.y.roundToInt()) } }

/**
 * Shows a period header row on its own, drawn by PeriodHeader from its label alone.
 */
fun PenaltyPeriodRow(state: PenaltyPeriodItem, composer: Composer, changed: Int) =
    composeIn(composer, -2114238971) { PeriodHeader(state.label) }

/** Bit 2 of [defaultFlags]: the modifier was left out. */
fun PenaltyRow(state: PenaltyItem, modifier: Modifier?, composer: Composer, changed: Int, defaultFlags: Int) =
    composeIn(composer, 76016543) { PenaltyRowContent(state, if (defaultFlags and 2 != 0) Modifier else modifier ?: Modifier) }
