/*
 * Runs one of many small coroutine bodies, picked by the integer `type`. The bodies cover
 * schedule, game, team and odds screen updates, SQLite reads and writes for alarms, leagues,
 * conferences, divisions, teams and games, and ad, preference and feature-flag helpers. Each task
 * carries an `owner` and an `input`, which the chosen branch casts to the types it expects, so a
 * type number paired with the wrong objects fails with ClassCastException. `invoke` builds a fresh
 * task through `create`, which for some types takes `owner` from the first argument, then runs
 * `invokeSuspend` once with Unit. Only some types pass the branch's result back to the caller.
 */
package app.schedule.filter

import am.DateFormats
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.glance.session.SessionWorker
import androidx.lifecycle.lifecycleScope
import com.amazon.device.ads.DTBAdLoader
import com.facebook.ads.BidderTokenProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ui.activities.MainActivity
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameTab
import com.selterex.domain.model.game.currentLines
import com.selterex.domain.model.game.isHalftime
import com.selterex.domain.model.game.isNeutralSite
import com.selterex.domain.model.game.isPreseason
import com.selterex.domain.model.game.lastRecordGames
import com.selterex.domain.model.game.lineTypesOrdered
import com.selterex.domain.model.game.openingLines
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.databaseValue
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamTab
import com.selterex.domain.model.team.bettingRecords
import app.store.DivisionDao
import app.store.TeamDao
import app.scoreboard.model.StreakSide
import fs.LineScopeText
import hb.ListExtensions
import app.calendar.ConsentTask
import app.settings2.StartupTask
import app.functions2.a1
import id.GameDao
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.CancellationException
import jg.TeamExtensions
import app.callback.ToggleState
import kotlin.jvm.internal.Ref
import app.game.screen.GameViewModel
import analytics.events.AnalysisDestination
import analytics.events.GameStatsDestination
import analytics.events.InjuriesDestination
import analytics.events.LineupDestination
import analytics.events.MatchupDestination
import analytics.events.OddsDestination
import analytics.events.PenaltiesDestination
import analytics.events.PlaysDestination
import analytics.events.RecapDestination
import analytics.events.ScoresDestination
import analytics.events.TeamNewsDestination
import analytics.events.TeamPlayerStatsDestination
import analytics.events.TeamRosterDestination
import analytics.events.TeamScheduleDestination
import analytics.events.TeamStandingsDestination
import analytics.events.TeamStatsDestination
import app.scores.team.TeamTabsState
import app.scores.team.TeamViewModel
import pq.c0_2
import kotlinx.coroutines.Job
import pq.v1_2
import app.gamedetail2.EmptyPreviousGameRow
import app.gamedetail2.FavoriteSide
import app.gamedetail2.LinesHeaderRow
import app.gamedetail2.OddsContent
import app.gamedetail2.OddsEmpty
import app.gamedetail2.OddsMappers
import app.gamedetail2.OddsViewModel
import app.gamedetail2.PreviousGameRow
import app.gamedetail2.PreviousGamesHeaderRow
import app.gamedetail2.PreviousGamesScopeRow
import app.gamedetail2.RecordRow
import app.gamedetail2.TrendsHeaderRow
import app.gamedetail2.TrendsTeamsRow
import app.database2.AlarmDao
import app.database2.ConferenceDao
import app.database2.LeagueDao
import app.coroutines2.c1_2
import app.coroutines2.h1_2
import t4.y0_2
import tb.AdLogger
import app.util.DateConverters
import app.util.ErrorReporter
import app.util.Logging
import v9.e0_2
import app.tablestats.RecordCell
import w9.TeamRecords
import ads2.BannerAdLoader
import ads2.InterstitialAdLoader
import zb.AmazonBidListener
import zb.BidderTokens
import app.tipview.FeatureState

/**
 * `type` selects the branch that runs. `owner` is mutable only so that `create` can fill it in on
 * a new copy. `input` is the second object handed to the branch. Neither value is checked until
 * its branch casts it.
 */
class SuspendTask(

    val type: Int,
    var owner: Any?,
    val input: Any?,

    completion: kotlin.coroutines.Continuation?,

    ) : sp.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves `owner` null. The types listed in `create` set it right after building the task;
     * other types keep it null unless the primary constructor is used.
     */
    constructor(input: Any?, completion: kotlin.coroutines.Continuation?, type: Int) : this(type, null, input, completion)

    /**
     * Each branch returns its own value: Unit for most, a deleted-row count for 10, a set of start
     * times for 16, a boolean for 20 and 21, and the looked-up value for 6. Types 18, 19, 14, 12,
     * 15, 16, 20, 21 and 23 to 26 hand off to the private methods below.
     */
    override fun invokeSuspend(result: Any?): Any? {

        when (type) {

            0 -> {

                z3.d_2.T(result)

                val viewModel = owner as ScheduleViewModel

                // The filters are replaced first and the view model is reloaded after that.
                viewModel.filters = input as ScheduleFilters
                ScheduleViewModel.reload(
                    viewModel
                )

                return Unit

            }

            1 -> {

                z3.d_2.T(result)

                // The ObjectRef may hold null, and then nothing is done with it. Otherwise its
                // content is used before any consent or startup work is queued.
                val pending = (owner as Ref.ObjectRef<*>).element as i4.i_2?
                if (pending != null) {
                    pending.a.P()
                }

                val activity = input as MainActivity

                val consentManager = activity.consentProvider.get()
                // A ConsentTask is queued only while consent is unresolved. The StartupTask below
                // is queued every time, after the consent task when both run.
                if (!consentManager.consentState.isResolved()) {
                    c0_2.D(
                        activity.lifecycleScope, null, null, ConsentTask(9, consentManager, activity, null), 3
                    )
                }
                c0_2.D(
                    activity.lifecycleScope, null, null, StartupTask(activity, null, 13), 3
                )
                return Unit

            }

            2 -> {

                z3.d_2.T(result)

                val callback = this.owner as (Int) -> Unit
                // Whatever int `k()` returns is passed to the callback unchanged.
                val page = (input as i0.b_2).k()

                callback.invoke(page)

                return Unit

            }

            3 -> {

                val viewModel = input as GameViewModel
                val tab = owner as GameTab?

                z3.d_2.T(result)

                // A null tab, or the tab already selected, changes nothing. This keeps a repeated
                // selection from navigating a second time.
                if (tab != null && viewModel.selectedTab != tab) {
                    viewModel.selectedTab = tab
                    // `selectedTab` has already changed at this point. When no game is loaded, the
                    // tab stays selected but no navigation happens.
                    val game = viewModel.currentGame()
                    if (game != null) {
                        viewModel.navigator.navigate(
                            when (tab) {
                                GameTab.Matchup -> MatchupDestination(game)
                                GameTab.Odds -> OddsDestination(game)
                                GameTab.Analysis -> AnalysisDestination(game)
                                GameTab.Injuries -> InjuriesDestination(game)
                                GameTab.Lineup -> LineupDestination(game)
                                GameTab.Plays -> PlaysDestination(game)
                                GameTab.Scores -> ScoresDestination(game)
                                GameTab.Penalties -> PenaltiesDestination(game)
                                GameTab.GameStats -> GameStatsDestination(game)
                                GameTab.Recap -> RecapDestination(game)
                            }
                        )
                    }
                }
                return Unit

            }

            4 -> {

                z3.d_2.T(result)

                val viewModel = owner as TeamViewModel
                val index = (input as TeamTabsState).pagerState.k.k()
                // `getOrNull` means a pager index past the end of the tab list, such as 4 with
                // only 3 tabs, leaves `currentTab` as it was.
                val tab = viewModel.tabs.value.getOrNull(index)

                if (tab != null) {
                    viewModel.currentTab.value = tab
                }
                return Unit

            }

            5 -> {

                val viewModel = input as TeamViewModel
                val tab = owner as TeamTab?

                z3.d_2.T(result)

                // Follows the same rule as the game tabs: navigation happens only when the tab
                // actually changes and a team is loaded.
                if (tab != null && viewModel.selectedTab != tab) {
                    viewModel.selectedTab = tab
                    val team = viewModel.currentTeam()
                    if (team != null) {
                        viewModel.navigator.navigate(
                            when (tab) {
                                TeamTab.Schedule -> TeamScheduleDestination(team)
                                TeamTab.Standings -> TeamStandingsDestination(team)
                                TeamTab.Stats -> TeamStatsDestination(team)
                                TeamTab.PlayerStats -> TeamPlayerStatsDestination(team)
                                TeamTab.News -> TeamNewsDestination(team)
                                TeamTab.Roster -> TeamRosterDestination(team)
                            }
                        )
                    }
                }
                return Unit

            }

            9 -> {

                val game = input as Game

                z3.d_2.T(result)

                val viewModel = owner as OddsViewModel
                val scopes = viewModel.lineScopes()
                val teamData = viewModel.teamData
                val settings = viewModel.settings
                val resources = viewModel.resources
                val trendTypes = viewModel.trendTypes

                // At halftime the second-half lines are shown first, until a scope has been picked.
                val scopeIndex = if (!viewModel.scopeInitialized && game.isHalftime()) {
                    // If the wanted scope is missing from the list, index 0 is used. For example,
                    // scopes [FullGame, FirstHalf, SecondHalf] at halftime give index 2 on the
                    // first run.
                    ListExtensions.indexOfOrNull(scopes, LineScope.SecondHalf) ?: 0
                } else {
                    ListExtensions.indexOfOrNull(scopes, viewModel.lineScope) ?: 0
                }
                // The first run stores the scope that was picked, so later runs use
                // `viewModel.lineScope` and ignore halftime. For example, once SecondHalf is
                // stored, the user's later choice of FullGame stays in place.
                if (!viewModel.scopeInitialized) {
                    viewModel.lineScope = scopes.getOrNull(scopeIndex) ?: viewModel.lineScope
                    viewModel.scopeInitialized = true
                }

                // A single scope gets no selector at all, and the value becomes null.
                viewModel.scopeSelector.value = if (scopes.size > 1) {
                    val labels = scopes.map { scope ->
                        if (scopes.size > 3) {
                            // With more than 3 scopes, the short labels are used so the toggle
                            // fits. Full game keeps its medium label in both sets.
                            resources.getString(
                                when (scope) {
                                    LineScope.FullGame -> R.string.scope_medium_full_game
                                    LineScope.FirstHalf -> R.string.scope_short_first_half
                                    LineScope.SecondHalf -> R.string.scope_short_second_half
                                    LineScope.FirstPeriod -> R.string.scope_short_first_period
                                    LineScope.SecondPeriod -> R.string.scope_short_second_period
                                    LineScope.ThirdPeriod -> R.string.scope_short_third_period
                                    LineScope.FourthPeriod -> R.string.scope_short_fourth_period
                                    LineScope.FirstInning -> R.string.scope_short_first_inning
                                    LineScope.FirstThreeInnings -> R.string.scope_short_first_3_innings
                                    LineScope.FirstFiveInnings -> R.string.scope_short_first_5_innings
                                    LineScope.FirstSevenInnings -> R.string.scope_short_first_7_innings
                                    LineScope.Unknown -> R.string.empty_string
                                }
                            )
                        } else {
                            resources.getString(
                                when (scope) {
                                    LineScope.FullGame -> R.string.scope_medium_full_game
                                    LineScope.FirstHalf -> R.string.scope_medium_first_half
                                    LineScope.SecondHalf -> R.string.scope_medium_second_half
                                    LineScope.FirstPeriod -> R.string.scope_medium_first_period
                                    LineScope.SecondPeriod -> R.string.scope_medium_second_period
                                    LineScope.ThirdPeriod -> R.string.scope_medium_third_period
                                    LineScope.FourthPeriod -> R.string.scope_medium_fourth_period
                                    LineScope.FirstInning -> R.string.scope_medium_first_inning
                                    LineScope.FirstThreeInnings -> R.string.scope_medium_first_3_innings
                                    LineScope.FirstFiveInnings -> R.string.scope_medium_first_5_innings
                                    LineScope.FirstSevenInnings -> R.string.scope_medium_first_7_innings
                                    LineScope.Unknown -> R.string.empty_string
                                }
                            )
                        }
                    }
                    // The third argument is true only when there are more than 5 scopes. The
                    // selected index is the `scopeIndex` worked out above.
                    ToggleState(ob.a.c0(labels), scopeIndex, scopes.size > 5, null)
                } else {
                    null
                }

                // Current and opening lines
                val lineScope = viewModel.lineScope
                // The lines section becomes null when either team or the current lines for the
                // chosen scope are missing. Opening lines alone are not enough.
                val lineRows: ArrayList<Any>? = run {
                    val homeTeam = game.homeTeam ?: return@run null
                    val awayTeam = game.awayTeam ?: return@run null
                    val lines = game.currentLines(lineScope) ?: return@run null
                    val openingLines = game.openingLines(lineScope)
                    val rows = ArrayList<Any>()
                    // Header labels follow `lineTypesOrdered`, so the column order comes from the
                    // game and not from this code.
                    val headers = game.lineTypesOrdered.map { lineType ->
                        resources.getString(
                            when (lineType) {
                                LineType.Spread -> R.string.header_spread
                                LineType.Total -> R.string.header_total
                                LineType.Moneyline -> R.string.header_money_line
                                LineType.Unknown -> R.string.empty_string
                            }
                        )
                    }
                    rows.add(LinesHeaderRow(ob.a.c0(headers)))
                    // Rows are added in this order: header, away current, away opening, home
                    // current, home opening. An opening row is left out when the scope has no
                    // opening lines.
                    rows.add(OddsViewModel.currentLineRow(game, "away", awayTeam, lines, true))
                    if (openingLines != null) {
                        rows.add(OddsViewModel.openingLineRow(game, "away", awayTeam, openingLines, true))
                    }
                    rows.add(OddsViewModel.currentLineRow(game, "home", homeTeam, lines, false))
                    if (openingLines != null) {
                        rows.add(OddsViewModel.openingLineRow(game, "home", homeTeam, openingLines, false))
                    }
                    rows
                }

                // Betting trends
                val trendIndex = viewModel.trendIndex
                val trendGame = viewModel.currentGame()
                // The trends section is built only when a current game exists and at least one
                // team has betting records for the selected scope. Otherwise it is null.
                val trendRows: ArrayList<Any>? = if (trendGame != null) {
                    viewModel.trendIndex = trendIndex
                    val appLeague = trendGame.appLeague
                    val trendScope = viewModel.lineScope
                    // `trendIndex` must be a valid index into `trendTypes.value`, or this lookup
                    // throws.
                    val trendLineType = OddsMappers.lineType(trendTypes.value[trendIndex])
                    // No records are shown for first-inning spreads in MLB.
                    val hideRecords = appLeague == AppLeague.MLB && trendScope == LineScope.FirstInning
                            && trendLineType == LineType.Spread
                    val homeTrends = game.let { trendGame.homeTeam }
                        ?.let { TeamRecords.recordFor(it, teamData) }
                        ?.bettingRecords?.get(viewModel.lineScope)
                    val awayTrends = trendGame.awayTeam
                        ?.let { TeamRecords.recordFor(it, teamData) }
                        ?.bettingRecords?.get(viewModel.lineScope)
                    if (homeTrends != null || awayTrends != null) {
                        val homeRecord = trendGame.homeTeam?.let { TeamRecords.recordFor(it, teamData) }
                        val awayRecord = trendGame.awayTeam?.let { TeamRecords.recordFor(it, teamData) }
                        val rows = ArrayList<Any>()
                        val title = resources.getString(R.string.odds_section_betting_trends)
                        // Only the first three trend-type ordinals have labels. A fourth ordinal
                        // throws NoWhenBranchMatchedException.
                        val trendLabels = trendTypes.value.map { trendType ->
                            resources.getString(
                                when (trendType.ordinal) {
                                    0 -> R.string.toggle_label_spread
                                    1 -> R.string.toggle_label_money_line
                                    2 -> R.string.toggle_label_total
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            )
                        }
                        val trendToggle = ToggleState(
                            ob.a.c0(trendLabels), trendIndex, trendTypes.value.size > 3, null
                        )
                        rows.add(TrendsHeaderRow(title, trendToggle))
                        val scopeLabel = LineScopeText.longLabel(viewModel.lineScope, resources)
                        val homeName = trendGame.homeTeam?.shortName ?: ""
                        val awayName = trendGame.awayTeam?.shortName ?: ""
                        val homeLogo = if (settings.showLogos()) {
                            trendGame.homeTeam?.let { TeamExtensions.logoRes(it, teamData) }
                        } else {
                            null
                        }
                        val awayLogo = if (settings.showLogos()) {
                            trendGame.awayTeam?.let { TeamExtensions.logoRes(it, teamData) }
                        } else {
                            null
                        }
                        rows.add(TrendsTeamsRow(scopeLabel, homeName, awayName, homeLogo, awayLogo))

                        val homeBetting = homeRecord?.bettingRecords(
                            viewModel.lineScope, OddsMappers.lineType(trendTypes.value[trendIndex])
                        )
                        val awayBetting = awayRecord?.bettingRecords(
                            viewModel.lineScope, OddsMappers.lineType(trendTypes.value[trendIndex])
                        )
                        // A team with no record counts as 0 games. The last-N row below compares
                        // these counts.
                        val homeGames = homeRecord?.gamesPlayed ?: 0
                        val awayGames = awayRecord?.gamesPlayed ?: 0
                        val recordRows = ArrayList<Any>()
                        // Starts as "-" and is replaced only when records are visible and the away
                        // team has a streak.
                        var awayStreakText = "-"

                        // `recordRow` may return null, and every row is added only when it is not
                        // null. When records are hidden, both cells get "-" in place of the real
                        // value.
                        val overallRow = OddsViewModel.recordRow(
                            R.string.record_overall, R.string.record_overall, "record-overall",
                            if (hideRecords) "-" else homeBetting?.overall,
                            if (hideRecords) "-" else awayBetting?.overall
                        )
                        if (overallRow != null) {
                            recordRows.add(overallRow)
                        }
                        // A game at a neutral site shows each team's neutral record. Any other
                        // game shows the home team's home record against the away team's away
                        // record.
                        if (trendGame.isNeutralSite()) {
                            val neutralRow = OddsViewModel.recordRow(
                                R.string.record_neutral, R.string.record_neutral, "record-neutral",
                                if (hideRecords) "-" else homeBetting?.neutral,
                                if (hideRecords) "-" else awayBetting?.neutral
                            )
                            if (neutralRow != null) {
                                recordRows.add(neutralRow)
                            }
                        } else {
                            val homeAwayRow = OddsViewModel.recordRow(
                                R.string.record_home, R.string.record_away, "record-home-away",
                                if (hideRecords) "-" else homeBetting?.home,
                                if (hideRecords) "-" else awayBetting?.away
                            )
                            if (homeAwayRow != null) {
                                recordRows.add(homeAwayRow)
                            }
                        }

                        // The favorite is the team with a negative spread; an unknown team id leaves it unset.
                        val favorite: FavoriteSide? = run {
                            // With no team lines for the scope, no favorite row is built. For
                            // example, away "-3.5" and home "+3.5" give Away. "PK" does not parse
                            // as a number, so it never marks a favorite.
                            val teamLines = trendGame.currentLines(viewModel.lineScope)?.teamLines
                                ?: return@run null
                            var side: FavoriteSide? = null
                            // When both spreads are negative, the later line in the list decides
                            // the favorite.
                            for (teamLine in teamLines) {
                                val teamId = teamLine.teamId
                                val lineSide = if (teamId != null && teamId == trendGame.homeId) {
                                    FavoriteSide.Home
                                } else if (teamId != null && teamId == trendGame.awayId) {
                                    FavoriteSide.Away
                                } else {
                                    return@run null
                                }
                                val spread = teamLine.spread
                                if (spread != null) {
                                    val spreadValue = spread.toFloatOrNull()
                                    if (spreadValue != null && spreadValue < 0.0f) {
                                        side = lineSide
                                    }
                                }
                            }
                            side
                        }
                        // The home and away labels are always opposite: one team is labeled
                        // favorite and the other underdog, and each shows the matching record.
                        if (favorite != null) {
                            val homeLabel = if (favorite == FavoriteSide.Home) R.string.record_favorite else R.string.record_underdog
                            val awayLabel = if (favorite == FavoriteSide.Away) R.string.record_favorite else R.string.record_underdog
                            val homeText = if (hideRecords) {
                                "-"
                            } else if (favorite == FavoriteSide.Home) {
                                homeBetting?.favorite
                            } else {
                                homeBetting?.underdog
                            }
                            val awayText = if (hideRecords) {
                                "-"
                            } else if (favorite == FavoriteSide.Away) {
                                awayBetting?.favorite
                            } else {
                                awayBetting?.underdog
                            }
                            val favoriteRow = OddsViewModel.recordRow(homeLabel, awayLabel, "record-fave-dog", homeText, awayText)
                            if (favoriteRow != null) {
                                recordRows.add(favoriteRow)
                            }
                        }
                        // The last-N row appears only when a team has played more games than the
                        // window. For example, with `lastRecordGames` 5, home 4 and away 6 show
                        // it. Any window other than 5 gets the "last 10" label.
                        if (homeGames > trendGame.lastRecordGames || awayGames > trendGame.lastRecordGames) {
                            val lastRow = OddsViewModel.recordRow(
                                if (trendGame.lastRecordGames == 5) R.string.record_last_5 else R.string.record_last_10,
                                if (trendGame.lastRecordGames == 5) R.string.record_last_5 else R.string.record_last_10,
                                "record-last",
                                if (hideRecords) "-" else homeBetting?.last,
                                if (hideRecords) "-" else awayBetting?.last
                            )
                            if (lastRow != null) {
                                recordRows.add(lastRow)
                            }
                        }
                        // `n_2.i` compares the away and home streaks and its result is used to
                        // highlight one cell. The streak row is added directly and is never null.
                        if (!(homeBetting?.streak).isNullOrBlank() || !(awayBetting?.streak).isNullOrBlank()) {
                            val streakLeader = n_2.i(
                                n_2.w(awayBetting?.streak),
                                n_2.w(homeBetting?.streak),
                                false
                            )
                            // The elvis applies inside the else branch, so when records are
                            // visible a missing home streak also shows "-".
                            val homeStreak = if (hideRecords) "-" else homeBetting?.streak ?: "-"
                            val homeCell = RecordCell(homeStreak, null, streakLeader == StreakSide.Home)
                            if (!hideRecords && awayBetting != null) {
                                val streak = awayBetting.streak
                                if (streak != null) {
                                    awayStreakText = streak
                                }
                            }
                            val awayCell = RecordCell(awayStreakText, null, streakLeader == StreakSide.Away)
                            recordRows.add(
                                RecordRow("record-streak", R.string.record_streak, R.string.record_streak, homeCell, awayCell)
                            )
                        }
                        rows.addAll(recordRows)
                        rows
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Previous games
                var gamesIndex = viewModel.previousGamesIndex
                val previousGame = viewModel.currentGame()
                // The previous-games section is null when there is no game, no entry for the
                // scope, all three lists are empty, or either team is missing.
                val previousRows: ArrayList<Any>? = run {
                    if (previousGame == null) return@run null
                    val games = viewModel.previousGames[viewModel.lineScope] ?: return@run null
                    if (games.away.isNullOrEmpty() && games.home.isNullOrEmpty() && games.headToHead.isNullOrEmpty()) {
                        return@run null
                    }
                    // This stores the value from before the default below is chosen, so an unset
                    // index of -1 stays -1 in the view model. The default is then worked out again
                    // on every run.
                    viewModel.previousGamesIndex = gamesIndex
                    val homeTeam = previousGame.homeTeam ?: return@run null
                    val awayTeam = previousGame.awayTeam ?: return@run null
                    // Tabs run away, then "Head to Head" if present, then home. Without
                    // head-to-head there are only two tabs, and index 1 means home.
                    val tabs = ob.a.c0(
                        listOfNotNull(
                            awayTeam.shortName,
                            if (!games.headToHead.isNullOrEmpty()) "Head to Head" else null,
                            homeTeam.shortName
                        )
                    )
                    // For an unset index, head-to-head is preferred. Otherwise the home tab is
                    // used only when away is empty and home is not. For example, away empty and
                    // home with 4 games give index 1, which is home.
                    if (gamesIndex == -1) {
                        gamesIndex = if (!games.headToHead.isNullOrEmpty()) {
                            1
                        } else if (games.away.isNullOrEmpty() && !games.home.isNullOrEmpty()) {
                            1
                        } else {
                            0
                        }
                    }
                    val awayCount = games.away?.size ?: 0
                    // The padding target looks only at the two team lists and ignores
                    // head-to-head.
                    val maxCount = Math.max(awayCount, games.home?.size ?: 0)
                    val rows = ArrayList<Any>()
                    val title = resources.getString(R.string.odds_section_previous_games)
                    // With three tabs, the middle head-to-head tab is passed as the pinned index.
                    val pinnedIndex = if (tabs.size == 3) 1 else null
                    rows.add(PreviousGamesHeaderRow(title, ToggleState(tabs, gamesIndex, false, pinnedIndex)))
                    rows.add(PreviousGamesScopeRow(LineScopeText.longLabel(viewModel.lineScope, resources)))
                    // Index 0 shows away games, and index 1 shows head-to-head only when three
                    // tabs exist. Any other index shows home games.
                    val gameRows: List<Any> = if (gamesIndex == 0) {
                        viewModel.previousGameRows(false, previousGame, games.away)
                    } else if (gamesIndex == 1 && tabs.size == 3) {
                        // A result whose home team id matches neither current team is dropped. The
                        // index in the key is the result's original position, so keys stay unique
                        // even when some results are dropped.
                        games.headToHead?.mapIndexedNotNull { index, results ->
                            val previousHomeTeam = if (previousGame.homeId == results.homeTeamId) {
                                previousGame.homeTeam
                            } else if (previousGame.awayId == results.homeTeamId) {
                                previousGame.awayTeam
                            } else {
                                return@mapIndexedNotNull null
                            }
                            // When the winning id matches neither team, for example after a tie,
                            // the winner is null. The abbreviation then falls back to the home
                            // team's, and the logo to the blank one.
                            val winner = if (results.winningTeamId == previousGame.homeId) {
                                previousGame.homeTeam
                            } else if (results.winningTeamId == previousGame.awayId) {
                                previousGame.awayTeam
                            } else {
                                null
                            }
                            val key = "previous-game-hth-$index"
                            val gameId = results.gameId
                            val date = DateFormats.shortDate(DateConverters.parseDate(results.date))
                            val homeAbbreviation = previousHomeTeam?.let { TeamExtensions.abbreviation(it, 4) } ?: ""
                            val resultText = results.result
                            val winnerAbbreviation = winner?.let { TeamExtensions.abbreviation(it, 4) }
                                ?: previousHomeTeam?.let { TeamExtensions.abbreviation(it, 4) }
                            val winnerLogo = if (settings.showLogos()) {
                                winner?.let { TeamExtensions.logoRes(it, teamData) } ?: R.drawable.logo_blank
                            } else {
                                null
                            }
                            val spread = results.spread ?: ""
                            // A "PK" spread has no team named beside it. Any other spread is
                            // credited to the winner's short name, which may be null.
                            val spreadTeam = if (results.spread == "PK") "" else winner?.shortName
                            val spreadResult = results.spreadOutcome?.let { OddsMappers.spreadResult(it) }
                            val total = results.total ?: ""
                            val totalResult = results.totalOutcome?.let { OddsMappers.totalResult(it) }
                            PreviousGameRow(
                                key, gameId, date, homeAbbreviation, resultText, winnerAbbreviation,
                                winnerLogo, spread, spreadTeam, spreadResult, total, totalResult
                            )
                        } ?: emptyList()
                    } else {
                        viewModel.previousGameRows(true, previousGame, games.home)
                    }
                    rows.addAll(gameRows)
                    // Pad with empty rows so both team tabs have the same height.
                    if (gameRows.size < maxCount) {
                        // For example, 7 away games and 10 home games leave the away tab with 7
                        // rows plus 3 empty rows.
                        val missing = maxCount - gameRows.size
                        for (i in 0 until missing) {
                            rows.add(EmptyPreviousGameRow)
                        }
                    }
                    rows
                }

                // Content is shown when any one of the three sections has rows. Otherwise an empty
                // message is chosen from the current game.
                viewModel.state.value = if (!lineRows.isNullOrEmpty() || !trendRows.isNullOrEmpty()
                    || !previousRows.isNullOrEmpty()
                ) {
                    OddsContent(
                        lineRows?.let { ob.a.c0(it) },
                        trendRows?.let { ob.a.c0(it) },
                        previousRows?.let { ob.a.c0(it) }
                    )
                } else {
                    val emptyGame = viewModel.currentGame()
                    OddsEmpty(
                        if (emptyGame != null) {
                            if (emptyGame.isPreseason()) {
                                R.string.game_empty_odds_preseason
                            } else if (emptyGame.startDay.isAfter(LocalDate.now().plusDays(3L))) {
                                R.string.game_empty_odds_check_back
                            } else {
                                R.string.game_empty_odds
                            }
                        } else {
                            R.string.empty_string
                        }
                    )
                }
                return Unit

            }

            10 -> {

                z3.d_2.T(result)

                // Deletes the single alarm row whose compound_id equals the key. The count of
                // deleted rows is returned, and `invoke` passes it on for type 10.
                val delete = (owner as AlarmDao).helper.writableDatabase
                    .delete("alarm", "compound_id=?", arrayOf((input as AlarmKey).key))

                return delete

            }

            11 -> {

                z3.d_2.T(result)

                val database = (owner as AlarmDao).helper.writableDatabase
                val keys = (input as Set<AlarmKey>).map { it.key }
                // The list is a mutable copy used as a work queue. The mapped key list itself is
                // not changed.
                val remaining = keys.toMutableList()

                // Deletes in batches of 30 bound arguments.
                while (remaining.isNotEmpty()) {
                    // Each call binds at most 30 placeholders. For example, 65 keys lead to
                    // deletes of 30, 30 and 5.
                    val batch = remaining.take(30)
                    // `removeAll` drops every copy of the batch's keys, so a duplicate key further
                    // along the queue is removed here and not deleted twice.
                    remaining.removeAll(batch)
                    database.delete(
                        "alarm",
                        "compound_id IN (" + batch.joinToString(",") { "?" } + ")",
                        batch.toTypedArray()
                    )
                }

                return Unit

            }

            12 -> return saveAlarms(result)

            13 -> {

                z3.d_2.T(result)

                // Upserts all conferences in one transaction. `replaceOrThrow` overwrites any row
                // that conflicts on a unique key.
                val database = (owner as ConferenceDao).helper.writableDatabase!!
                val conferences = input as List<Conference>

                database.beginTransaction()
                try {

                    for (conference in conferences) {

                        val contentValues = ContentValues()
                        contentValues.put("id", conference.id)
                        contentValues.put("league_id", conference.leagueId)
                        contentValues.put("name", conference.name)
                        contentValues.put("short_name", conference.shortName)
                        contentValues.put("college_division", conference.collegeDivision?.key)
                        // A null college division is stored as NULL.
                        database.replaceOrThrow("conference", null, contentValues)

                    }

                    database.setTransactionSuccessful()

                } catch (error: Throwable) {
                    // Any failure on any row is reported and logged, not thrown. No rows from this
                    // call are kept, and the caller still gets Unit.
                    val logger = Logging.loggerFor(database)
                    ErrorReporter.record(error)
                    Logging.logError("transaction", error, logger, true)
                } finally {
                    // Without `setTransactionSuccessful`, ending the transaction rolls back every
                    // row written in this call.
                    database.endTransaction()
                }

                return Unit

            }

            // Runs the input string as one SQL statement on the league database. It returns
            // nothing and does not catch errors.
            17 -> {

                z3.d_2.T(result)

                (owner as LeagueDao).helper.writableDatabase.execSQL(input as String)

                return Unit

            }

            18 -> return saveLeagues(result)
            19 -> return saveTeams(result)
            14 -> return saveDivisions(result)

            20 -> return isOlderOrEqual(result)
            21 -> return launchIfAbsent(result)

            15 -> return deleteGames(result)
            16 -> return queryStartTimes(result)
            23 -> return updateAdConfiguration(result)
            24 -> return updateAdConfigurationState(result)
            25 -> return loadBids(result)
            26 -> return fetchBidderToken(result)

            22 -> {

                z3.d_2.T(result)

                throw NullPointerException()

            }

            6 -> {

                z3.d_2.T(result)

                // Returns the value stored for the worker's key, or null when that key has no
                // entry.
                val sessions = owner as p5.l_2
                val key = (input as SessionWorker).key

                return sessions.a_4.get(key) as g5.l_2?

            }


            7 -> {

                z3.d_2.T(result)

                // The context of the scope passed as `owner` is what ties this blocking call to
                // its parent job.
                val context = (owner as kotlinx.coroutines.CoroutineScope).g()
                val block = input as () -> Any?

                try {

                    // Lets cancellation of the parent job interrupt this thread while the block runs.
                    val threadState = v1_2()
                    threadState.x = c0_2.z(c0_2.w(context), true, threadState)
                    val state = v1_2.y

                    while (true) {

                        val current = state.get(threadState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                v1_2.n(current)
                            }
                        } else if (!state.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            // The block runs on the calling thread, and its result is returned
                            // as-is. The finally step runs even when the block throws.
                            return block.invoke()
                        } finally {
                            threadState.m()
                        }
                    }

                } catch (error: InterruptedException) {
                    // An interrupt raised while the block runs is turned into a
                    // CancellationException, with the InterruptedException kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(error)
                }
            }

            8 -> {

                z3.d_2.T(result)

                val preferences = owner as androidx.datastore.preferences.core.MutablePreferences
                val action = input as (androidx.datastore.preferences.core.MutablePreferences) -> Unit

                // The action edits the preferences object in place, and nothing is returned.
                action.invoke(preferences)

                return Unit

            }

            else -> {

                z3.d_2.T(result)

                // Any type number not listed above ends here. The flag becomes true only when a
                // feature state is present and enabled.
                val state = input as a1
                val featureState = this.owner as FeatureState?

                state.value = if (featureState == null || !featureState.enabled) false else true

                return Unit

            }

        }

    }

    /**
     * Types 3, 5, 6, 7, 8 and 20 to 26 take `owner` from `value`, the first argument of `invoke`.
     * All others copy this task's `owner`, so their `value` is ignored.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation): kotlin.coroutines.Continuation {

        when (type) {
            3, 5, 6, 7, 8, 20, 21, 22, 23, 24, 25, 26 -> {
                val task = SuspendTask(input, completion, type)
                task.owner = value
                return task
            }

            else ->
                return SuspendTask(
                    type,
                    owner,
                    input,
                    completion
                )
        }

    }

    /**
     * Every call runs on a new task, so one SuspendTask can be invoked many times without carrying
     * state from one call to the next.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        val create = create(p1, p2 as kotlin.coroutines.Continuation) as SuspendTask

        when (type) {
            // Only these types return what their body produced. Every other type runs its body and
            // returns Unit, even if the body returned something.
            6, 7, 10, 15, 16, 20, 21, 25 -> return create.invokeSuspend(Unit)

            22 -> {
                create.invokeSuspend(Unit)
                throw NullPointerException()
            }

            else -> {
                val any = Unit
                create.invokeSuspend(any)

                return any
            }
        }

    }

    /**
     * Upserts leagues in one transaction. Any error rolls back the whole list and is reported and
     * logged, not thrown.
     */
    private fun saveLeagues(result: Any?): Any {

        z3.d_2.T(result)

        val dao = owner as LeagueDao
        val database = dao.helper.writableDatabase!!
        val leagues = input as List<League>

        database.beginTransaction()
        try {

            for (league in leagues) {

                val contentValues = ContentValues()
                contentValues.put("id", league.id)
                contentValues.put("name", league.name)
                contentValues.put("short_name", league.shortName)
                contentValues.put("season", league.season)
                contentValues.put("sport", league.sport.databaseValue)
                // Season dates go through DateConverters before storage, and the sport is stored
                // as its database value.
                contentValues.put("pre_start", DateConverters.toDatabaseValue(league.preSeasonStart))
                contentValues.put("reg_start", DateConverters.toDatabaseValue(league.regularSeasonStart))
                contentValues.put("pst_start", DateConverters.toDatabaseValue(league.postSeasonStart))
                contentValues.put("pst_end", DateConverters.toDatabaseValue(league.postSeasonEnd))
                database.replaceOrThrow("league", null, contentValues)

            }

            database.setTransactionSuccessful()

        } catch (error: Throwable) {
            val logger = Logging.loggerFor(database)
            ErrorReporter.record(error)
            Logging.logError("transaction", error, logger, true)
        } finally {
            database.endTransaction()
        }

        return Unit

    }

    /**
     * Upserts teams the same way as leagues: one transaction, replace on conflict, and errors
     * logged with the batch discarded.
     */
    private fun saveTeams(result: Any?): Any {

        z3.d_2.T(result)

        val dao = owner as TeamDao

        val database = (dao.helper as SQLiteOpenHelper).writableDatabase!!
        val teams = input as List<Team>

        database.beginTransaction()
        try {

            for (team in teams) {

                val contentValues = ContentValues()
                contentValues.put("id", team.id)
                contentValues.put("league_id", team.leagueId)
                contentValues.put("conference_id", team.conferenceId)
                contentValues.put("division_id", team.divisionId)
                contentValues.put("name", team.name)
                contentValues.put("location", team.location)
                contentValues.put("short_name", team.shortName)
                contentValues.put("unique_name", team.uniqueName)
                contentValues.put("color_primary", team.colorHexCode)
                contentValues.put("color_secondary", team.colorSecondaryHexCode)
                contentValues.put("temporary", team.temporary)
                database.replaceOrThrow("team", null, contentValues)

            }

            database.setTransactionSuccessful()

        } catch (error: Throwable) {
            val logger = Logging.loggerFor(database)
            ErrorReporter.record(error)
            Logging.logError("transaction", error, logger, true)
        } finally {
            database.endTransaction()
        }

        return Unit

    }

    /**
     * Each list element's string form is joined with commas into the IN clause, and no arguments
     * are bound. Returns the number of game rows deleted.
     */
    private fun deleteGames(result: Any?): Any {

        z3.d_2.T(result)

        val writableDatabase = ((owner as GameDao).helper as SQLiteOpenHelper).writableDatabase
        val table = "game"
        val whereClause = "id IN (" + (input as List<*>).joinToString(",") + ")"
        val whereArgs = arrayOf<String>()
        val delete = writableDatabase.delete(
            table,
            whereClause,
            whereArgs
        )

        return delete

    }

    /**
     * Reads game start times between the input date and the next day, with both ends included. The
     * comparison is made on the stored strings.
     */
    private fun queryStartTimes(result: Any?): Any? {

        z3.d_2.T(result)

        val database = ((owner as GameDao).helper as SQLiteOpenHelper).readableDatabase

        // Both bounds use the same date format, so the range is exactly one day wide in that text.
        val selectionArgs = arrayOfNulls<String>(2)
        val date = input as LocalDate
        selectionArgs[0] = DateConverters.formatDate(date)

        selectionArgs[1] = DateConverters.formatDate(date.plusDays(1L))

        val cursor = database.rawQuery(
            "SELECT start_time_str FROM game WHERE start_time_str >= ? AND start_time_str  <= ? ORDER BY start_time_str asc",
            selectionArgs
        )

        val startTimes = LinkedHashSet<Instant>()

        // Rows whose start_time_str is NULL are skipped. A text that is not in ISO-8601 form makes
        // `Instant.parse` throw.
        while (cursor.moveToNext()) {

            val startTime = cursor.getString(cursor.getColumnIndexOrThrow("start_time_str"))

            if (startTime != null) {
                // The LinkedHashSet keeps the ascending order from the query and keeps only one
                // copy of equal instants.
                startTimes.add(Instant.parse(startTime))
            }
        }

        cursor.close()

        return startTimes
    }

    /**
     * Swaps in a new job for the holder. The old job is taken out, set to null, and passed into
     * the new task.
     */
    private fun launchIfAbsent(result: Any?): Any {

        z3.d_2.T(result)

        val scope = owner as kotlinx.coroutines.CoroutineScope

        val holder = input as v0.g_2

        // Clearing the reference first leaves it null, so the compare-and-set below can succeed
        // unless another caller stores a job in the meantime.
        val previous = holder.b.getAndSet(null) as Job?

        val jobRef = holder.b
        val job = c0_2.D(
            scope, null, null,
            sq.r_2(
                19, previous, holder, null
            ), 3
        )

        // Stores the new job unless another one was stored meanwhile.
        while (true) {

            // Returns true when this call's job was stored. It retries only if the slot was null
            // at the time of the read, and returns false when another job already sits there.
            if (jobRef.compareAndSet(
                    null,
                    job
                )
            ) {
                return true
            } else if (jobRef.get() == null)
                continue
            else {
                return false
            }

        }

    }

    /**
     * Sets the banner loader's configuration, then rebuilds its request from the loader's source,
     * options, listener and extras.
     */
    private fun updateAdConfiguration(result: Any?): Any {

        val adConfiguration = owner as AdConfiguration

        z3.d_2.T(result)

        val adLoader = input as BannerAdLoader

        adLoader.adConfiguration = adConfiguration
        adLoader.request = v.u_2.n(
            v.u_2.o(
                e0_2.E(adLoader.source), adLoader.options
            ),
            adLoader.listener,
            adLoader.extras
        )

        return Unit

    }

    /**
     * Builds its return value from the DTBAdLoader in `owner` and the listener in `input`. Nothing
     * is stored on this task.
     */
    private fun loadBids(result: Any?): Any {

        z3.d_2.T(result)

        return aa.p_2(
            sq.x_2(
                h1_2.q(
                    c1_2(
                        y0.h_2(
                            3, (owner as DTBAdLoader),
                            input as AmazonBidListener, null
                        )
                    ), wq.d_2.c
                ),

                bl.d_2(3, 12, null)
            ),
            8
        )
    }

    /**
     * Fetches a bidder token for the context and stores it in BidderTokens.
     */
    private fun fetchBidderToken(result: Any?): Any {

        z3.d_2.T(result)

        val context = input as Context

        // `runCatching` catches any exception from the provider, so no failure reaches the caller.
        val bidderToken = runCatching { BidderTokenProvider.getBidderToken(context) }

        val error = bidderToken.exceptionOrNull()
        if (error != null) {
            AdLogger.log("Error retrieving Facebook Bidder Token " + error.message)
        }
        // After a failure this stores null, which replaces any token kept from an earlier call.
        BidderTokens.facebookToken = bidderToken.getOrNull()

        return Unit

    }

    /**
     * Works like the banner version, but for an interstitial loader, which passes null in place of
     * extras when rebuilding the request.
     */
    private fun updateAdConfigurationState(result: Any?): Any {

        val adConfiguration = owner as AdConfiguration

        z3.d_2.T(result)

        val adLoader = input as InterstitialAdLoader

        adLoader.adConfiguration = adConfiguration
        adLoader.request = v.u_2.n(
            v.u_2.o(
                e0_2.E(adLoader.source), adLoader.options
            ),
            adLoader.listener,
            null
        )

        return Unit

    }

    /**
     * True only when `owner` is a `t4.c_2` and its `a` is at most the input's `a`. Any other owner
     * type gives false.
     */
    private fun isOlderOrEqual(result: Any?): Any {

        z3.d_2.T(result)

        val state = owner as y0_2
        val current = this.input as y0_2

        return state is t4.c_2 && state.a <= current.a
    }

    /**
     * Upserts divisions in one transaction. On any error, none of the list is kept, and the error
     * is reported and logged.
     */
    private fun saveDivisions(result: Any?): Any? {

        z3.d_2.T(result)

        val dao = owner as DivisionDao

        val database = (dao.helper as SQLiteOpenHelper).writableDatabase!!
        val divisions = input as List<Division>

        database.beginTransaction()
        try {

            for (division in divisions) {

                val contentValues = ContentValues()
                contentValues.put("id", division.id)
                contentValues.put("league_id", division.leagueId)
                contentValues.put("conference_id", division.conferenceId)
                contentValues.put("name", division.name)
                contentValues.put("short_name", division.shortName)
                database.replaceOrThrow("division", null, contentValues)
            }

            database.setTransactionSuccessful()

        } catch (error: Throwable) {
            val logger = Logging.loggerFor(database)
            ErrorReporter.record(error)
            Logging.logError("transaction", error, logger, true)
        } finally {
            database.endTransaction()
        }

        return Unit

    }
    /**
     * Upserts alarms keyed by their compound id in one transaction. Each boolean flag is stored as
     * 1 or 0.
     */
    private fun saveAlarms(result: Any?): Any? {

        z3.d_2.T(result)

        val dao = owner as AlarmDao
        val alarms = input as Map<AlarmKey, Alarm>

        val database = dao.helper.writableDatabase!!

        database.beginTransaction()
        try {

            for ((key, alarm) in alarms) {

                val contentValues = ContentValues()
                contentValues.put("compound_id", key.key)
                // A missing game start is stored as -1, not NULL.
                contentValues.put("game_start", alarm.gameStart ?: -1)
                contentValues.put("score", if (alarm.score) 1 else 0)
                contentValues.put("game_end", if (alarm.gameEnd) 1 else 0)
                contentValues.put("period_end", if (alarm.periodEnd) 1 else 0)
                contentValues.put("close_game", if (alarm.closeGame) 1 else 0)
                contentValues.put("overtime", if (alarm.overtime) 1 else 0)
                contentValues.put("lead_change", if (alarm.leadChange) 1 else 0)
                contentValues.put("red_zone", if (alarm.redZone) 1 else 0)
                contentValues.put("period_start", if (alarm.periodStart) 1 else 0)
                contentValues.put("penalty", if (alarm.penalty) 1 else 0)
                database.replaceOrThrow("alarm", null, contentValues)

            }

            database.setTransactionSuccessful()

        } catch (error: Throwable) {
            val logger = Logging.loggerFor(database)
            ErrorReporter.record(error)
            Logging.logError("transaction", error, logger, true)
        } finally {
            database.endTransaction()
        }

        return Unit
    }
}
