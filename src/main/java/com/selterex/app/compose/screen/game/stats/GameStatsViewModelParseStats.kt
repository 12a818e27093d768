/*
 * Builds the game stats screen list from a game's boxscore and publishes it as the new state. A
 * linescore item with period labels and per-period home and away scores comes first when the
 * boxscore has one. Then each non-empty stat section adds a header followed by one row per stat,
 * flagging the side that leads. If nothing is built, the current state's items are reused, and an
 * empty result gets a message resource chosen from coverage flags.
 */
package com.selterex.app.compose.screen.game.stats

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.table.TableCellValue
import com.selterex.app.model.TeamAdvantage
import com.selterex.app.model.displayName
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.stats.game.getOrder
import com.selterex.domain.model.stats.game.getSecondary
import com.selterex.app.model.ScoreListFactory

internal fun GameStatsViewModel.parseStats(game: Game) {
    val stats: List<Any> = buildList {
        // A team missing from the lookup gets an empty name instead of failing.
        val homeTeam = teamLookup.getTeam(game.homeId)?.let { it.displayName }.orEmpty()
        val awayTeam = teamLookup.getTeam(game.awayId)?.let { it.displayName }.orEmpty()

        val linescore = game.boxscore?.linescore
        // A null linescore and an empty one both skip the linescore item.
        if (linescore?.isNotEmpty() == true) {
            val awayScores = mutableListOf<LinescoreCell>()
            val periods = mutableListOf<LinescoreCell>()
            val homeScores = mutableListOf<LinescoreCell>()

            // Each entry adds one cell to all three lists, so they stay the same length and
            // aligned by index, each cell carrying the entry's bold flag.
            game.boxscore?.linescore?.forEach {
                periods.add(LinescoreCell(it.label.orEmpty(), it.isBold))
                homeScores.add(LinescoreCell(it.values?.home.orEmpty(), it.isBold))
                awayScores.add(LinescoreCell(it.values?.away.orEmpty(), it.isBold))
            }

            if (periods.isNotEmpty()) {
                add(
                    LinescoreItem(
                        periodLinescore = ScoreListFactory.create(periods),
                        homeLinescore = ScoreListFactory.create(homeScores),
                        awayLinescore = ScoreListFactory.create(awayScores),
                    )
                )
            }
        }

        game.boxscore?.stats?.forEachIndexed { sectionIndex, section ->
            if (section.stats.isNotEmpty()) {
                // The section index makes header keys unique even when two sections share a label.
                add(
                    StatsSectionHeader(
                        key = "section-$sectionIndex",
                        label = section.label,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam
                    )
                )
                // Row keys join section and stat indexes, so the second stat of the third section
                // gets "stat-2-1".
                addAll(
                    section.stats.mapIndexed { statIndex, stat ->
                        val advantage = TeamAdvantage.calculate(
                            awayValue = stat.awayValue,
                            homeValue = stat.homeValue,
                            type = stat.getOrder()
                        )
                        // Advantage is a single value, so at most one side is marked winner.
                        StatRow(
                            homeValue = TableCellValue(
                                value = stat.homeValue,
                                isWinner = advantage == TeamAdvantage.Home
                            ),
                            awayValue = TableCellValue(
                                value = stat.awayValue,
                                isWinner = advantage == TeamAdvantage.Away
                            ),
                            key = "stat-$sectionIndex-$statIndex",
                            label = stat.label,
                            secondary = stat.getSecondary(),
                        )
                    }
                )
            }
        }
    }

    // Without new stats, the previously shown items are kept
    val items = if (stats.isEmpty()) {
        // If the current state also has no items, the empty message below is chosen.
        liveState.value.items
    } else {
        ScoreListFactory.create(stats)
    }

    val emptyMessage: Int? = if (items.isEmpty()) {
        // Coverage is read from the provider's current game, not from the game passed in.
        val hasLimitedCoverage = gameProvider.game.value.live?.hasLimitedCoverage == true
        // Branches are checked in order, so limited coverage takes priority over limited stats.
        when {
            hasLimitedCoverage -> {
                R.string.game_stats_not_available
            }
            gameProvider.hasLimitedStats() -> {
                // Limited stats gets the empty_string resource rather than one of the two stats
                // messages.
                R.string.empty_string
            }
            else -> {
                R.string.game_empty_stats
            }
        }
    } else {
        null
    }

    // The message is null whenever there are items to show.
    _liveState.value = GameStatsState(items, emptyMessage)
}
