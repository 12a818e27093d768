/*
 * Turns a game's scoring plays into the rows of the scores screen and publishes them to the view
 * model's state. The invoke operator picks football, baseball or hockey by league id and walks
 * that sport's score list. For each sport it adds a period header row when the period changes,
 * then one row per score; other leagues produce no rows. Teams, cache keys and strings come from
 * the view model's providers. When a pass yields no rows, it keeps the items already shown and
 * picks an empty-state message from coverage, connectivity and league.
 */
package com.selterex.app.compose.screen.game.scores

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.model.TeamDisplay
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.plays.football.FootballScoreType
import com.selterex.domain.model.league.League
import com.selterex.domain.model.team.Team
import display.PeriodLabels
import display.TeamDisplayName
import lists.ScoreListFactory
import util.scoreId

/**
 * Keeps only the view model; every read and write in invoke goes through that view model's
 * providers and state holders.
 */
internal class GameScoresUpdateHandler(
    private val viewModel: GameScoresViewModel
)
{
    /**
     * Rebuilds the row list from scratch on each call and replaces the published state rather than
     * merging into it, except for the fallback below.
     */
    operator fun invoke(game: Game)= with(viewModel) {
        val scoreListItems = buildList {
            when
            {
                League.isFootball(game.leagueId) ->
                {
                    // Missing plays end the list early, and that empty list then falls back to the
                    // rows already shown.
                    val plays = game.plays ?: return@buildList
                    val homeTeam = teamProvider.find(game.homeId)
                    val awayTeam = teamProvider.find(game.awayId)
                    // Tracks the last period that got a header, and starting at 0 makes the first
                    // non-null quarter open a group. For quarters 1, 1, 2 the rows are header 1,
                    // score, score, header 2, score.
                    var lastPeriod = 0

                    plays.footballScores?.forEachIndexed { index, score ->
                        val quarter = score.quarter
                        // A null quarter adds no header, so that score stays under the current
                        // group.
                        if (quarter != null && quarter != lastPeriod)
                        {
                            lastPeriod = quarter
                            val labels = PeriodLabels.forPeriod(quarter, game.leagueId, game.isPostSeason)
                            add(PeriodScoreRowState(
                                id = "period-$lastPeriod",
                                periodName = labels,
                                awayTeamDisplayName = awayTeam.displayName(),
                                homeTeamDisplayName = homeTeam.displayName(),
                                homeTeamCacheKey = teamCacheProvider.cacheKey(homeTeam),
                                awayTeamCacheKey = teamCacheProvider.cacheKey(awayTeam),
                                homeTeamLogoUrl = homeTeam.logoUrl(),
                                awayTeamLogoUrl = awayTeam.logoUrl()
                            ))
                        }

                        // The scoring team, not the home or away team, supplies the row's name,
                        // cache key and logo.
                        val scoreTeam = teamProvider.find(score.teamId)
                        // The row id comes from the score's position in the list, so it stays the
                        // same across updates while earlier scores keep their order. A null score
                        // type gives the literal fallback text instead of a resource string. A
                        // non-blank time is put in front, so time 12:34 gives "12:34: " before the
                        // description.
                        add(ScoreRowState(
                            id = "play-$index",
                            event = score.scoreType?.let { scoreType ->
                                resourceProvider.string(
                                    when (scoreType)
                                    {
                                        FootballScoreType.Touchdown -> R.string.touchdown
                                        FootballScoreType.FieldGoal -> R.string.field_goal
                                        FootballScoreType.Safety -> R.string.safety
                                        FootballScoreType.ExtraPoint -> R.string.extra_point
                                        FootballScoreType.TwoPointConversion -> R.string.two_point_conversion
                                        // The when has no else branch, so every FootballScoreType
                                        // case must be listed here for it to compile.
                                        FootballScoreType.Unknown -> R.string.score
                                    }
                                )
                            } ?: "Score",
                            description = if (score.time.isNullOrBlank()) score.description.orEmpty() else "${score.time}: ${score.description.orEmpty()}",
                            teamDisplayName = scoreTeam.displayName(),
                            teamCacheKey = teamCacheProvider.cacheKey(scoreTeam),
                            teamLogoUrl = scoreTeam.logoUrl(),
                            homeScore = score.homeScore,
                            awayScore = score.awayScore,
                            homeTeamUp = score.teamId == game.homeId,
                            driveSummary = score.driveSummary
                        ))
                    }
                }

                League.isBaseball(game.leagueId) ->
                {
                    val plays = game.plays ?: return@buildList
                    // Innings come from the list after it passes through r_2.w1, and a null list
                    // adds no rows.
                    plays.baseballScores?.let { kotlin.collections.r_2.w1(it) }?.forEach { inning ->
                        val inningPlays = inning.plays
                        // Innings without plays are skipped entirely, so no header appears without
                        // rows beneath it.
                        if (inningPlays.isNullOrEmpty()) return@forEach

                        val team = teamProvider.find(inning.teamId)
                        val homeTeam = teamProvider.find(game.homeId)
                        val awayTeam = teamProvider.find(game.awayId)

                        val place = inning.number.withOrdinal
                        val inningName = if (inning.bottom) "Bottom of the $place" else "Top of the $place"

                        // The header id is the inning's scoreId, which also prefixes each play row
                        // id below, so play ids of different innings stay apart while their
                        // scoreIds differ.
                        add(PeriodScoreRowState(
                            id = inning.scoreId,
                            periodName = inningName,
                            awayTeamDisplayName = awayTeam.displayName(),
                            homeTeamDisplayName = homeTeam.displayName(),
                            homeTeamCacheKey = teamCacheProvider.cacheKey(homeTeam),
                            awayTeamCacheKey = teamCacheProvider.cacheKey(awayTeam),
                            homeTeamLogoUrl = homeTeam.logoUrl(),
                            awayTeamLogoUrl = awayTeam.logoUrl()
                        ))

                        // Every play row shows the inning's team, looked up once above, while
                        // homeTeamUp follows each play's own teamId. Each pair of spaces in the
                        // description becomes one, so four spaces become two.
                        inningPlays.forEachIndexed { index, play ->
                            add(ScoreRowState(
                                id = "score-${inning.scoreId}-$index",
                                event = play.event.orEmpty(),
                                description = play.description?.replace("  ", " ").orEmpty(),
                                teamDisplayName = team.displayName(),
                                teamCacheKey = teamCacheProvider.cacheKey(team),
                                teamLogoUrl = team.logoUrl(),
                                homeScore = play.homeScore,
                                awayScore = play.awayScore,
                                homeTeamUp = play.teamId == game.homeId
                            ))
                        }
                    }
                }

                League.isHockey(game.leagueId) ->
                {
                    // Hockey follows the football path: the same header logic keyed on period, the
                    // same index-based ids and the same time prefix.
                    val plays = game.plays ?: return@buildList
                    val homeTeam = teamProvider.find(game.homeId)
                    val awayTeam = teamProvider.find(game.awayId)
                    var lastPeriod = 0

                    plays.scores?.forEachIndexed { index, play ->
                        val period = play.period
                        if (period != null && period != lastPeriod)
                        {
                            lastPeriod = period
                            val labels = PeriodLabels.forPeriod(period, game.leagueId, game.isPostSeason)
                            add(PeriodScoreRowState(
                                id = "period-$lastPeriod",
                                periodName = labels,
                                awayTeamDisplayName = awayTeam.displayName(),
                                homeTeamDisplayName = homeTeam.displayName(),
                                homeTeamCacheKey = teamCacheProvider.cacheKey(homeTeam),
                                awayTeamCacheKey = teamCacheProvider.cacheKey(awayTeam),
                                homeTeamLogoUrl = homeTeam.logoUrl(),
                                awayTeamLogoUrl = awayTeam.logoUrl()
                            ))
                        }

                        val scoreTeam = teamProvider.find(play.teamId)
                        // A non-blank event is placed before the goal string with a space;
                        // otherwise the goal string stands alone.
                        add(ScoreRowState(
                            id = "play-$index",
                            event = if (play.event.isNullOrBlank()) resourceProvider.string(R.string.goal) else "${play.event} ${resourceProvider.string(R.string.goal)}",
                            description = if (play.time.isNullOrBlank()) play.description.orEmpty() else "${play.time}: ${play.description.orEmpty()}",
                            teamDisplayName = scoreTeam.displayName(),
                            teamCacheKey = teamCacheProvider.cacheKey(scoreTeam),
                            teamLogoUrl = scoreTeam.logoUrl(),
                            homeScore = play.homeScore,
                            awayScore = play.awayScore,
                            homeTeamUp = play.teamId == game.homeId
                        ))
                    }
                }
            }
        }.let(ScoreListFactory::create)

        // An update without any scores keeps the items that are already shown
        val safeScoreListItems =
            if (scoreListItems.isEmpty())
            {
                // If nothing was shown before either, the list stays empty and the message below
                // is chosen.
                uiState.value.uiState
            }
            else
            {
                scoreListItems
            }

        // A message id is set only when no rows will be shown. Limited coverage is checked first;
        // then being online selects the in-game text and being offline the plain empty text, each
        // with hockey and baseball variants. It reads currentGame() rather than the game passed
        // in, so the choice follows the view model's current game.
        val emptyTextId =
            if (safeScoreListItems.isEmpty())
            {
                when
                {
                    currentGame().hasLimitedCoverage ->
                    {
                        R.string.game_scores_not_available
                    }
                    connectivity.isConnected() ->
                    {
                        when
                        {
                            League.isHockey(currentGame().leagueId) -> R.string.game_empty_scores_ingame_nhl
                            League.isBaseball(currentGame().leagueId) -> R.string.game_empty_scores_ingame_mlb
                            else -> R.string.game_empty_scores_ingame
                        }
                    }
                    else ->
                    {
                        when {
                            League.isBaseball(currentGame().leagueId) -> R.string.game_empty_scores_mlb
                            League.isHockey(currentGame().leagueId) -> R.string.game_empty_scores_nhl
                            else -> R.string.game_empty_scores
                        }
                    }
                }
            }
            else
            {
                null
            }

        // Items and message go out in one state value, so observers receive both together.
        mutableState.value = GameScoresUiState(safeScoreListItems, emptyTextId)
    }

    /**
     * A null team or a null URL from TeamDisplay both give an empty string, so rows hold no null
     * logos.
     */
    fun Team?.logoUrl(): String =
        if (this == null) "" else TeamDisplay.url(this) ?: ""

    /**
     * Gives names the same empty-string fallback, used by header rows and score rows alike.
     */
    fun Team?.displayName(): String =
        if (this == null) "" else TeamDisplayName.fromTeam(this) ?: ""

    /**
     * Supplies the text placed after "Top of the" or "Bottom of the" in baseball headers, taken
     * from b_2.f0.
     */
    val Int.withOrdinal: String
        get() = com.google.android.play.core.appupdate.b_2.f0(this)
}
