/*
 * Turns a Game's penalty plays into list entries and writes them to the view model as a new
 * GamePenaltiesUiState. It walks the plays in order. Before a play whose period differs from the
 * last one seen, it inserts a PenaltyPeriodItem. Every play then gets a PenaltyItem, with the team
 * found through teamProvider and coloured through teamCacheProvider. An update that yields no
 * entries keeps the current list instead of clearing it.
 */
package com.selterex.app.compose.screen.game.penalties

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.model.TeamDisplay
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isPostSeason
import collections.ScoreListFactory
import formatting.PeriodLabels
import formatting.TeamDisplayName

internal class GamePenaltiesGameUpdate(
    private val receiver: GamePenaltiesViewModel,
) : suspend (Game) -> Unit {
    override suspend operator fun invoke(game: Game) {
        val items = game.plays?.let { plays ->
            val leagueId = game.leagueId
            val isPostSeason = game.isPostSeason
            val provider = receiver.teamProvider
            val colorProvider = receiver.teamCacheProvider
            val result = java.util.ArrayList<PenaltyListItem>()
            var lastPeriod = 0
            // Example: periods 1, 1, 2 give period-0 (label for 1), penalty-0, penalty-1, period-1
            // (label for 2), penalty-2. A null period adds no header and leaves lastPeriod
            // unchanged, and a first period of 0 adds none because lastPeriod starts at 0.
            plays.penaltyPlays?.forEachIndexed { index, play ->
                val playPeriod = play.period?.toInt()
                if (playPeriod != null && playPeriod != lastPeriod) {
                    // The header key uses the period seen before this one
                    result.add(
                        PenaltyPeriodItem(
                            key = "period-$lastPeriod",
                            label = PeriodLabels.label(playPeriod, leagueId, isPostSeason),
                        ),
                    )
                    lastPeriod = playPeriod
                }
                val team = provider.find(play.teamId)
                // A non-blank time is prefixed to the description, so "12:34" and "Tripping" give
                // "12:34: Tripping". A missing event, team name or abbreviation becomes an empty
                // string.
                result.add(
                    PenaltyItem(
                        key = "penalty-$index",
                        event = play.event.orEmpty(),
                        description = if (play.time.isNullOrBlank()) play.description.orEmpty() else play.time + ": " + play.description.orEmpty(),
                        teamName = team?.let { TeamDisplayName.displayName(it) }.orEmpty(),
                        teamColor = colorProvider.color(team),
                        abbreviation = team?.let { TeamDisplay.abbreviation(it) }.orEmpty(),
                    ),
                )
            }
            result
        }.orEmpty()
        val uiState = receiver.uiState
        // Both null plays and null penaltyPlays leave items empty, and then the previous uiState
        // items are reused.
        val nextItems = ScoreListFactory.from(
            if (items.isEmpty()) uiState.value.items else items,
        )
        // The empty-state text is set only when both the old list and the new entries are empty;
        // the in-game string is chosen while gameStatus.isInGame holds.
        val emptyMessageRes = if (uiState.value.items.isEmpty() && items.isEmpty()) {
            if (receiver.gameStatus.isInGame) {
                R.string.game_empty_penalties_ingame_nhl
            } else {
                R.string.game_empty_penalties_nhl
            }
        } else {
            null
        }
        uiState.value = GamePenaltiesUiState(
            items = nextItems,
            emptyMessageRes = emptyMessageRes,
        )
    }
}
