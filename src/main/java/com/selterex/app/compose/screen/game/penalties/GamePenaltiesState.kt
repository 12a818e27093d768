/*
 * Holds the penalties tab's rows under one sealed type, so the list can tell period headers from
 * penalties, plus the tab's whole state.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.ui.graphics.Color

/** A row of the penalties tab: a period's header or one penalty. */
sealed interface PenaltyListItem {
    /**
     * Used as the lazy list key, so it must be unique among all rows of the tab.
     */
    val key: String
}

data class PenaltyPeriodItem(override val key: String, val label: String) : PenaltyListItem

/** One penalty: the call, its time and description, the penalised team (its colour, null when it has none). */
data class PenaltyItem(
    override val key: String,
    val event: String,
    val description: String,
    val teamName: String,
    val teamColor: Color?,
    val abbreviation: String,
) : PenaltyListItem

/** The penalties tab's state: its rows and the message shown when it has none (a string resource). */
data class GamePenaltiesUiState(val items: List<PenaltyListItem>, val emptyMessageRes: Int?)
