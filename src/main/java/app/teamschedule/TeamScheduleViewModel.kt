/*
 * Builds the schedule screen for one team and publishes it through a single StateFlow. Each
 * refresh loads the team's games on the injected dispatcher and attaches their home and away
 * teams. Football teams get a list of game rows grouped under season headers; other teams get a
 * month-by-month calendar grid of day cells. Refreshes are started from init, from connectivity
 * changes, from the merged repository flows, from settings in multi-sport apps and from every
 * resume after the first. Each build replaces the whole state with a copy that also carries a
 * scroll target and an empty-state message.
 */
package app.teamschedule

import androidx.glance.appwidget.protobuf.y0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.isCFB
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isFootballOnly
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isFinalOvertime
import com.selterex.domain.model.game.isFinalShootOut
import com.selterex.domain.model.game.isHockey
import com.selterex.domain.model.game.isHome
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.isPreseason
import com.selterex.domain.model.game.isRegularSeason
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.otherTeam
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.game.winningTeamId
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.isBasketball
import com.selterex.domain.model.team.isFootball
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.FavoriteTeamsProvider
import app.settings2.NetworkMonitor
import app.settings2.TeamLogoResolver
import app.data.GameRepository
import dates.formatCompactDate
import favorites.isFavorite
import formats.monthYearFormatter
import gamestatus.resultLabelRes
import gamestatus.scoreText
import gamestatus.statusText
import appinfo.AppInfo
import provider.ScheduleProvider
import repository.AlarmRepository
import repository.TeamRepository
import app.lifecycle.LifecycleCallbacks
import app.scoreboard.model.TeamName
import app.scoreboard.model.toTeamDisplayOptions as toTeamName
import app.format.logoRes
import teams.shortName
import theme.LossColor
import theme.WinColor
import weatherdisplay.toWeatherDisplay as toWeatherState
import analytics.events.Event
import com.selterex.domain.model.game.gamesForTeam
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class TeamScheduleViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    appInfo: Event,
    private val scheduleProvider: ScheduleProvider,
    private val appConfig: AppConfig,
    private val teamRepository: TeamRepository,
    private val alarmRepository: AlarmRepository,
    private val resources: DateLabelFormatter,
    private val teamFavoritesProvider: FavoriteTeamsProvider,
    private val teamResources: TeamLogoResolver,
    private val gameRepository: GameRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), LifecycleCallbacks {

    /**
     * The team id comes from the navigation route stored in the saved state, so it is fixed for
     * the life of this ViewModel.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

    /**
     * The constructor parameter is typed as Event; this cast throws ClassCastException if the
     * instance passed in is not an AppInfo.
     */
    private val appInfo = appInfo as AppInfo

    /**
     * True when the app is not football-only; init uses it to decide whether settings changes also
     * trigger a refresh.
     */
    val isMultiSport = !this.appInfo.app.isFootballOnly

    private val mutableState = MutableStateFlow(TeamScheduleState(themedButtonBarState = null, showingCalendar = false))
    val uiState = mutableState.asStateFlow()

    /**
     * Lets onResume skip the first resume, because init has already started a refresh.
     */
    private var isFirstResume: Boolean = true

    init {
        viewModelScope.launch { refreshSchedule() }

        connectivityObserver.startCollecting(viewModelScope) { refreshSchedule() }

        // A burst of emissions from alarms, teams, records or games within 100 ms collapses into
        // one refresh.
        merge(alarmRepository.alarms, teamRepository.teams, teamResources.teamRecords, gameRepository.games)
            .debounce(100L)
            .onEach { refreshSchedule() }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        if (isMultiSport) {
            appConfig.settingsFlow
                .onEach { refreshSchedule() }
                .flowOn(dispatcher)
                .launchIn(viewModelScope)
        }
    }

    private val noGamesMessageId = R.string.no_games_scheduled

    /**
     * If the team is not in the repository, this returns without touching the state. Otherwise the
     * sport decides which builder runs, and that builder writes the state.
     */
    private suspend fun refreshSchedule() {
        withContext(dispatcher) {
            val team = teamRepository.team(teamId) ?: return@withContext
            // The stored games carry no teams (they are transient): both are joined from the team
            // repository here, so the rows can name the opponent.
            val schedule = gameRepository.database.gamesForTeam(teamId).map { game ->
                game.copy(homeTeam = teamRepository.team(game.homeId), awayTeam = teamRepository.team(game.awayId))
            }
            if (team.isFootball()) buildGameRows(team, schedule) else buildMonthItems(team, schedule)
        }
    }

    /**
     * Produces one Game2 row per game. A season header is placed before the first game of each
     * phase. An optional week label follows a game. Headers are added only on the first game seen
     * in each phase, so the grouping relies on the schedule order.
     */
    private suspend fun buildGameRows(team: Team, schedule: List<Game>) {
        var hasPreseason = false
        var hasRegularSeason = false
        var hasPostSeason = false

        val allItems = ArrayList<ListItem>()

        for (game in schedule) {
            // The else-if chain adds at most one header per game. Because each flag is set once,
            // each phase header appears at most once in the list.
            if (!hasPreseason && game.isPreseason) {
                addSeasonHeader(allItems, Header2("pre-season", resources.getString(R.string.preseason)))
                hasPreseason = true
            } else if (!hasRegularSeason && game.isRegularSeason) {
                addSeasonHeader(allItems, Header2("reg-season", resources.getString(R.string.regular_season)))
                hasRegularSeason = true
            } else if (!hasPostSeason && game.isPostSeason) {
                val app = appInfo.app
                // The post-season title depends on the app: CFB apps use the bowls text, other
                // college-only apps use the tournament text, and all others use the generic
                // post-season text.
                val postSeasonName = when {
                    app.isCFB -> resources.getString(R.string.bowls)
                    app.isCollegeOnly -> resources.getString(R.string.tournament)
                    else -> resources.getString(R.string.post_season)
                }
                addSeasonHeader(allItems, Header2("post-season", postSeasonName))
                hasPostSeason = true
            }

            val opponent = game.otherTeam(team.id)
            val isHome = game.homeId == team.id
            val isFinished = game.isCompleteCancelledPostponedOrForfeit
            val rightState = if (opponent != null) {
                // Records are read from the current value of the record flow, keyed by opponent
                // id. A missing record leaves the record, rank and seed empty.
                val record = teamResources.teamRecords.value[opponent.id]
                Team2(
                    opponent.toTeamName(appConfig),
                    record?.record,
                    teamFavoritesProvider.isFavorite(opponent),
                    record?.rank?.toString(),
                    record?.seed?.toString(),
                    opponent.logoRes(teamResources, false)
                )
            } else {
                // A game with no opponent still gets a row, with a blank name and no record or
                // logo.
                Team2(TeamName(), "", false, null, null, null)
            }

            val card = buildGameCard(
                game,
                team.id,
                alarmRepository.hasAlarm(game),
                appConfig,
                scheduleProvider.findWeekForGame(game),
                resources
            )

            // TV, radio and weather are shown only when their setting is on and the game is not
            // finished, cancelled, postponed or forfeited. Blank channel strings are dropped as if
            // absent.
            val tv = if (appConfig.showTv() && !game.isCompleteCancelledPostponedOrForfeit && !game.tv.isNullOrBlank()) game.tv else null
            val radio = if (appConfig.showRadio() && !game.isCompleteCancelledPostponedOrForfeit && !game.radio.isNullOrBlank()) game.radio else null
            val weather = if (appConfig.showWeather() && !game.isCompleteCancelledPostponedOrForfeit) {
                game.weather?.let { it.toWeatherState(appConfig.teamMode(y0_2.A(resources.context))) }
            } else {
                null
            }

            allItems.add(
                Game2(
                    game.id,
                    isHome,
                    isFinished,
                    rightState,
                    card,
                    BottomState(
                        tv = tv,
                        radio = radio,
                        weather = weather
                    )
                )
            )

            // Football apps label the team's current week after its game.
            if (appInfo.app.isFootballOnly) {
                // This is read again for every game. A row gets the label when the game's week
                // number plus one produces the current week id. For example, week number 3 is
                // looked up as week 4 of its game type.
                val currentWeekId = teamRepository.currentWeek(team)?.weekId
                if (game.weekNumber != null) {
                    val weekId = Week.weekId(game.gameType, (game.weekNumber ?: -1) + 1)
                    if (weekId == currentWeekId) {
                        val scheduleWeek = scheduleProvider.findWeekById(weekId, team.appLeague)
                        if (scheduleWeek != null) {
                            allItems.add(WeekLabel(scheduleWeek.name))
                        }
                    }
                }
            }
        }

        // An empty build keeps the previously shown items instead of blanking the list.
        val items = if (allItems.isEmpty()) uiState.value.items else allItems
        // Scroll to just above the last finished game.
        var scrollIndex = 0
        for (index in allItems.lastIndex downTo 0) {
            if ((allItems[index] as? Game2)?.isCompleteCancelledPostponedOrForfeit == true) {
                // The target is two items above the last finished row. For example, a finished
                // game at index 9 gives a scroll index of 7.
                scrollIndex = index - 2
                break
            }
        }
        mutableState.value = uiState.value.copy(
            items = items.toImmutableList(),
            showingCalendar = false,
            scrollToIndex = scrollIndex,
            emptyState = if (items.isEmpty()) noGamesMessageId else null
        )
    }

    /**
     * Wraps the header in placeholder items keyed "<id>-top" and "<id>-bot". The keys stay
     * distinct because each phase header is added once.
     */
    private fun addSeasonHeader(items: MutableList<ListItem>, header: Header2) {
        val id = header.id
        items.add(PlaceholderItem("$id-top"))
        items.add(header)
        items.add(PlaceholderItem("$id-bot"))
    }

    /**
     * Builds the calendar months from the month of the first game through the month of the last
     * game, in list order. An empty schedule returns at once and leaves the state unchanged.
     */
    suspend fun buildMonthItems(team: Team, schedule: List<Game>) {
        if (schedule.isEmpty()) return
        val items = ArrayList<ListItem>()
        // LinkedHashMap keeps games of the same day in schedule order, and buildDayCell treats the
        // first one as the main game.
        val gamesByDate = LinkedHashMap<LocalDate, MutableList<Game>>()
        for (game in schedule) {
            if (gamesByDate[game.startDay] == null) {
                gamesByDate[game.startDay] = ArrayList()
            }
            gamesByDate[game.startDay]?.add(game)
        }
        var current = schedule.first().startDay.withDayOfMonth(1)
        // Only the month values are compared. A schedule running 10 October to 5 March stops when
        // current reaches April, after the March grid.
        val end = schedule.last().startDay.plusMonths(1)

        while (current.monthValue != end.monthValue) {
            val monthLabel = "header-" + current.formatCompactDate()

            items.add(PlaceholderItem("$monthLabel-top"))
            items.add(CalendarHeader(key = monthLabel, label = monthYearFormatter.format(current)))
            items.add(PlaceholderItem("$monthLabel-bot"))

            // Pad the month out to whole weeks, Sunday through Saturday.
            var weekStart = current
            // For example, if the 1st falls on a Wednesday, the grid starts on the previous Sunday
            // in the prior month. Those leading days come back from buildDayCell as empty cells.
            while (weekStart.dayOfWeek != DayOfWeek.SUNDAY) weekStart = weekStart.minusDays(1)
            var weekEnd = current.with(TemporalAdjusters.lastDayOfMonth())
            while (weekEnd.dayOfWeek != DayOfWeek.SATURDAY) weekEnd = weekEnd.plusDays(1)

            var index = 0
            var week = weekStart
            // weekEnd is a Saturday and each week starts on a Sunday, so the last Sunday before
            // weekEnd still produces a row.
            while (week < weekEnd) {
                val days = ArrayList<CalendarDay>()
                for (i in 0 until 7) {
                    val date = week.plusDays(i.toLong())
                    days.add(buildDayCell(team, date, current.monthValue, gamesByDate[date]))
                }
                // The running index keeps keys distinct within a month, such as "10-29-0" for a
                // grid starting on the 29th of the prior month.
                val id = "${current.monthValue}-${week.dayOfMonth}-$index"
                items.add(CalendarWeek(key = "week-$id", days = days.toImmutableList()))
                // Each week row is followed by a ByeWeek with an empty week text and a divider
                // key.
                items.add(ByeWeek(week = "", key = "divider-$id"))
                week = week.plusWeeks(1)
                index++
            }

            current = current.plusMonths(1)
        }

        val newItems = if (items.isEmpty()) uiState.value.items else items
        // Scroll to the header of the current month.
        val currentMonthHeader = "header-" + LocalDate.now().withDayOfMonth(1).formatCompactDate()
        // indexOfFirst returns -1 when the current month lies outside the grid; the coercion
        // scrolls to the top instead.
        val scrollIndex = items.indexOfFirst { (it as? CalendarHeader)?.key == currentMonthHeader }.coerceAtLeast(0)
        mutableState.value = uiState.value.copy(
            items = newItems.toImmutableList(),
            showingCalendar = true,
            scrollToIndex = scrollIndex,
            emptyState = if (newItems.isEmpty()) noGamesMessageId else null
        )
    }

    /**
     * Days outside the given month return a blank cell, and days without games show only the
     * number. One game gives a detailed cell. Several games give a combined cell with a choice of
     * rows.
     */
    suspend fun buildDayCell(team: Team, date: LocalDate, month: Int, dayGames: List<Game>?): CalendarDay {
        if (date.monthValue != month) return CalendarDay()
        if (dayGames.isNullOrEmpty()) return CalendarDay(dayOfMonth = date.dayOfMonth)
        val game = dayGames.first()
        // The hide-scores decision is taken from the first game and applies to every label in the
        // cell.
        val hideScores = appConfig.isScoreHidden(game)

        if (dayGames.size == 1) {
            val isHome = game.isHome(teamId)
            val oppName = game.otherTeam(teamId)?.shortName(3) ?: "???"
            val preseason = if (game.isPreseason) "PRE" else null
            val label = if (!isHome) "@$oppName" else oppName
            // A result string is built only for finished, cancelled, postponed or forfeited games.
            // Basketball uses a resource label. For other sports, a shootout is W or OTL, and an
            // overtime game is T, W, then OTL for hockey or L otherwise. For example, a hockey
            // overtime loss becomes "OTL " plus the score text.
            val result = if (game.isCompleteCancelledPostponedOrForfeit) {
                if (team.isBasketball()) {
                    resources.getString(game.resultLabelRes(teamId, hideScores))
                } else {
                    val finalScore = game.scoreText(teamId)
                    if (!hideScores && game.isFinalShootOut) {
                        if (game.winningTeamId == teamId) "W $finalScore" else "OTL $finalScore"
                    } else if (!hideScores && game.isFinalOvertime) {
                        if (game.homeScore == game.awayScore) {
                            "T $finalScore"
                        } else if (game.winningTeamId == teamId) {
                            "W $finalScore"
                        } else if (game.isHockey) {
                            "OTL $finalScore"
                        } else {
                            "L $finalScore"
                        }
                    } else if (hideScores || !game.isCompleteOrForfeit) {
                        // Hidden scores and games that ended without completing, such as cancelled
                        // or postponed ones, show the status text instead of a result.
                        game.statusText(resources, hideScores)
                    } else if (game.homeScore == game.awayScore) {
                        "T $finalScore"
                    } else if (game.winningTeamId == teamId) {
                        "W $finalScore"
                    } else {
                        "L $finalScore"
                    }
                }
            } else {
                null
            }
            // Only completed basketball games with visible scores get a separate score label.
            val scoreLabel = if (!hideScores && game.isCompleteOrForfeit && team.isBasketball()) game.scoreText(teamId) else null
            // Colour is given only to completed games with visible scores and a winner; ties stay
            // uncoloured.
            val resultColor = if (!hideScores && game.isCompleteOrForfeit && game.homeScore != game.awayScore) {
                if (game.winningTeamId == teamId) WinColor else LossColor
            } else {
                null
            }
            // Finished games show no time, and games without a set time show "TBD".
            val time = if (game.isCompleteCancelledPostponedOrForfeit) null
            else if (game.isTimeTBD) "TBD"
            else resources.formatTime(game.startDate)
            return CalendarDay(date.dayOfMonth, preseason, label, time, result, scoreLabel, resultColor, game.id)
        }

        // Labels follow the day's game order, and away games are prefixed with "@".
        val opponentLabels = ArrayList<String>()
        val opponent = game.otherTeam(teamId)
        var sameOpponent = true
        var sameStart = true
        for (other in dayGames) {
            val otherOpponent = other.otherTeam(teamId)
            if (opponent?.id != otherOpponent?.id) sameOpponent = false
            if (game.start != other.start) sameStart = false
            var opponentLabel = otherOpponent?.shortName(3) ?: "???"
            if (other.homeId != teamId) opponentLabel = "@$opponentLabel"
            opponentLabels.add(opponentLabel)
        }
        // If all games start at the same moment the cell shows "SPLIT SQ". Otherwise it shows "TRP
        // HDR" for three or more games and "DBL HDR" for two, such as a 1 PM and a 7 PM game.
        val detail = if (sameStart) "SPLIT SQ" else if (dayGames.size > 2) "TRP HDR" else "DBL HDR"

        // When every game is against the same opponent only the first label is shown. Otherwise
        // all labels are stacked on separate lines. Both cases pass one GameOption per game.
        if (sameOpponent) {
            val preseason = if (game.isPreseason) "PRE" else null
            return CalendarDay(
                date.dayOfMonth,
                preseason,
                opponentLabels.first(),
                detail,
                gameOptions = dayGames.map { it.toRow() }.toImmutableList()
            )
        }
        val preseason = if (game.isPreseason) "PRE" else null
        return CalendarDay(
            date.dayOfMonth,
            preseason,
            opponentLabels.joinToString("\n"),
            detail,
            gameOptions = dayGames.map { it.toRow() }.toImmutableList()
        )
    }

    override fun onPause() { }

    /**
     * Every resume after the first starts a refresh; the first is skipped because init already did
     * one.
     */
    override fun onResume() {
        if (!isFirstResume) viewModelScope.launch { refreshSchedule() }
        isFirstResume = false
    }

    /**
     * Builds rows such as "vs Name, 7:00 PM" or "@ Name, 7:00 PM". A TBD game leaves the time part
     * empty after the comma, and a missing opponent is shown as "???".
     */
    private fun Game.toRow(): GameOption {
        val opponentName = otherTeam(teamId)?.toTeamName(appConfig, false)?.displayName(false) ?: "???"
        val locationPrefix = if (isHome(teamId)) "vs" else "@"
        val timePart = if (isTimeTBD) "" else resources.formatTime(startDate)
        return GameOption("$locationPrefix $opponentName, $timePart", id)
    }
}
