/*
 * Builds the schedule screen for one team, named by the TeamId screen parameter, either as a
 * sectioned list of games or as a month-by-month calendar grid, and publishes it through
 * uiStateFlow. parseSchedule does the building: it loads the team's games, picks the layout from
 * the current schedule-type setting, and writes items, showCalendar, scrollTo and emptyMessage in
 * a single state copy. It runs from init, from the callback passed to
 * connectivityObserver.observe, and from each onResume after the first. onScheduleTypeToggle and
 * showSelector handle the layout toggle and the multi-game picker, and every write goes through
 * the one uiState MutableStateFlow.
 */
package com.selterex.app.compose.screen.team.schedule

import repository.AlarmRepository
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.segmentedbutton.SegmentedButtonOption
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.theme.LossColor
import com.selterex.app.compose.theme.WinColor
import com.selterex.app.ext.appendLineItem
import com.selterex.app.ext.monthFormatter
import com.selterex.app.model.AppLeagueSelection
import com.selterex.app.model.TeamName
import com.selterex.app.model.toTeamName
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.app.provider.ThemeProvider
import com.selterex.data.repository.AlarmRepositoryImpl
import com.selterex.data.repository.GameRepositoryImpl
import com.selterex.data.repository.PreferenceRepository
import com.selterex.domain.ext.toMonthKey
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.config.ScheduleTypeSetting
import com.selterex.domain.model.config.showInGameList
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Week
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.LeagueSelection
import com.selterex.domain.usecase.ScheduleRepository
import com.selterex.domain.usecase.TeamLookup
import common.AlarmState
import common.alarmId
import common.temperatureUnit
import common.toScheduleWeather
import display.abbreviation
import display.detailText
import display.rank
import display.resultColor
import display.resultRes
import display.scoreText
import display.statusText
import display.subtitle
import league.hasWeeks
import league.showsWeekMarker
import league.usesBowls
import league.usesTournament

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Screen state holder that also listens to the host lifecycle, so it can rebuild the schedule when
 * the screen comes back into view.
 */
class TeamScheduleViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: ConnectivityObserver,
    themeProvider: ThemeProvider,
    leagueConfig: AppLeagueSelection,
    private val scheduleUseCase: ScheduleRepository,
    private val preferencesUseCase: AppConfigProvider,
    private val teamUseCase: TeamLookup,
    private val scheduleTypeUseCase: AccountStatus,
    private val alarmRepository: AlarmRepository,
    private val resources: ResourceProvider,
    private val favorites: FavoriteUseCase,
    private val navigationProvider: NavigationProvider,
    private val teamCacheProvider: TeamCacheProvider,
) : ViewModel(),
    DefaultLifecycleObserver
{
    // Keeps the constructor's AppLeagueSelection under the LeagueSelection type, which is the
    // receiver that hasWeeks, showsWeekMarker, usesBowls and usesTournament are called on.
    private val leagueConfig: LeagueSelection = leagueConfig

    // The team id must be present in the saved state, because the !! throws NullPointerException
    // during construction if it is missing.
    private val teamId = savedStateHandle.get<Int>(ScreenParam.TeamId.key)!!

    // Decides once, at construction, whether the layout toggle exists at all; it gates both
    // buttonOptions and the scheduleTypeFlow collector in init.
    val isNonFootball = !League.isFootball(teamUseCase.getTeam(teamId)?.leagueId)

    // Only parseSchedule and showSelector write this flow, and each replaces the whole value
    // through copy so that fields they do not touch are kept.
    val uiState: MutableStateFlow<TeamScheduleState>
    val uiStateFlow: StateFlow<TeamScheduleState>

    // Lets onResume skip its first call, since init has already started a parse and a second parse
    // would only repeat that work.
    private var isFirstResume = true

    // uiState must be assigned before any coroutine below is launched, because parseSchedule reads
    // uiState.value and uiStateFlow.value.
    init {
        // Uses the team's cached color when there is one, and otherwise falls back to the theme's
        // primary color.
        val colors = teamCacheProvider.teamColor(teamUseCase.getTeam(teamId)) ?: themeProvider.primaryColor()
        // This is only the starting flag; every later run of parseSchedule overwrites showCalendar
        // to match the setting it actually used.
        val showCalendar = scheduleTypeUseCase.scheduleType() == ScheduleTypeSetting.Calendar
        // Builds one label per ScheduleTypeSetting value in enum order, so a button's position
        // matches the index that onScheduleTypeToggle later maps back through values(). The
        // selected position comes from getScheduleTypeIndex.
        val buttonOptions = if (isNonFootball) ScheduleTypeSetting.values().map {
            when (it) {
                ScheduleTypeSetting.List -> resources.getString(R.string.schedule_type_list)
                ScheduleTypeSetting.Calendar -> resources.getString(R.string.schedule_type_calendar)
            }
        }.toImmutableList().let { SegmentedButtonOption(it, getScheduleTypeIndex()) } else null
        // The list starts empty and the three trailing fields start null, so the screen has a
        // valid state before the first parse finishes.
        uiState = MutableStateFlow(
            TeamScheduleState(colors, buttonOptions, persistentListOf(), showCalendar, null, null, null)
        )
        uiStateFlow = uiState.asStateFlow()

        // First load of the schedule. Later reloads come from the connectivity callback and from
        // onResume.
        viewModelScope.launch {
            parseSchedule()
        }
        // Passes parseSchedule as the callback to the observer and collects the flow it returns
        // for as long as viewModelScope is alive.
        connectivityObserver.observe { parseSchedule() }.launchIn(viewModelScope)

        // Collects schedule updates into a TeamScheduleCollector built with this view model and 0;
        // the non-football branch below passes 1 instead.
        viewModelScope.launch {
            scheduleUseCase.updates.collect(TeamScheduleCollector(this@TeamScheduleViewModel, 0))
        }
        // Only teams with a layout toggle listen for schedule-type changes, which matches
        // buttonOptions being null for football.
        if (isNonFootball) viewModelScope.launch {
            scheduleTypeUseCase.scheduleTypeFlow.collect(TeamScheduleCollector(this@TeamScheduleViewModel, 1))
        }
    }

    // String resource shown when both the freshly built item list and the previous one are empty.
    val emptyMessageRes = R.string.no_games_scheduled

    // Rebuilds the items for the current layout and writes them into uiState. If the team cannot
    // be found it returns without touching the state, so the previous screen stays as it was.
    private suspend fun parseSchedule() {
        val favoriteTeam = teamUseCase.getTeam(teamId) ?: return
        // The cast requires gameRepository to be a GameRepositoryImpl, and throws
        // ClassCastException for any other implementation.
        val gameList = (scheduleUseCase.gameRepository as GameRepositoryImpl).gameDao.getTeamGames(teamId)

        // The layout is read fresh on every call, so a change to the setting takes effect on the
        // next parse.
        when (scheduleTypeUseCase.scheduleType()) {
            ScheduleTypeSetting.List -> {
                // Each isPreseason, isRegularSeason and isPostSeason flag goes true once its
                // header is added, so each phase gets at most one header, placed before that
                // phase's first game in list order. Because of the else-if chain, a single game
                // adds no more than one header.
                val gameItems = buildList<TeamScheduleItem> {
                    var isPreseason = false
                    var isRegularSeason = false
                    var isPostSeason = false

                    // p1WeekId is only looked up for leagues that have weeks. Otherwise it stays
                    // null and the week-marker check after each game is skipped.
                    val p1WeekId = if (leagueConfig.hasWeeks()) {
                        scheduleUseCase.currentWeekId(favoriteTeam)
                    } else null

                    // Game order decides where the headers and the week marker land, because both
                    // are placed relative to the game being visited.
                    gameList.forEach { game ->
                        if (!isPreseason && game.isPreseason()) {
                            addSectionHeader(this, TeamScheduleSectionHeader("pre-season", resources.getString(R.string.preseason)))
                            isPreseason = true
                        } else if (!isRegularSeason && game.isRegularSeason()) {
                            addSectionHeader(this, TeamScheduleSectionHeader("reg-season", resources.getString(R.string.regular_season)))
                            isRegularSeason = true
                        } else if (!isPostSeason && game.isPostSeason()) {
                            addSectionHeader(this, TeamScheduleSectionHeader("post-season", when {
                                leagueConfig.usesBowls() -> resources.getString(R.string.bowls)
                                leagueConfig.usesTournament() -> resources.getString(R.string.tournament)
                                else -> resources.getString(R.string.post_season)
                            }))
                            isPostSeason = true
                        }
                        // The opponent is whichever side is not the viewed team. A home game uses
                        // awayId, and any other game uses homeId.
                        val opponent = teamUseCase.getTeam(
                            if (game.homeId == favoriteTeam.id) game.awayId else game.homeId)

                        // If the opponent lookup fails, the row still renders, with the name
                        // "Unknown", an empty subtitle, not favorite, and no rank or logo.
                        val teamRowItem = if (opponent != null) TeamScheduleTeamRowState(
                            opponent.toTeamName(preferencesUseCase.useCity(), scheduleTypeUseCase.teamNameType()),
                            opponent.subtitle(),
                            favorites.isFavorite(opponent),
                            opponent.rank()?.let { it.toInt().toString() },
                            teamCacheProvider.teamLogo(opponent),
                        ) else TeamScheduleTeamRowState(
                            TeamName("Unknown", null, false),
                            "",
                            false,
                            null,
                            null,
                        )

                        // The third argument marks the alarm state using whether the game is
                        // already complete, cancelled, postponed or forfeited.
                        val alarmState = AlarmState(
                            alarmId(game.alarmKey),
                            (alarmRepository as AlarmRepositoryImpl).isAlarmSet(game),
                            game.isCompleteCancelledPostponedOrForfeit(),
                        )

                        // Finished-type statuses show the result and score and then the date,
                        // while scheduled-type statuses show the game number or time and then the
                        // date.
                        val endColumn = when (game.status) {
                            GameStatus.Completed, GameStatus.Forfeit, GameStatus.Postponed, GameStatus.Cancelled ->
                                buildAnnotatedString {
                                    val hideScore = scheduleTypeUseCase.isSpoilerHidden(game)
                                    val result = resources.getString(
                                        game.resultRes(favoriteTeam.id, scheduleTypeUseCase.spoilersHidden()))
                                    val resultColor = game.resultColor(favoriteTeam.id)
                                    // The result text is colored only when the score is not
                                    // spoiler-hidden and resultColor gives a color; otherwise it
                                    // is appended unstyled.
                                    if (!hideScore && resultColor != null) {
                                        withStyle(SpanStyle(color = resultColor)) {
                                            append(result)
                                        }
                                    } else {
                                        append(result)
                                    }
                                    // The score is always written from the viewed team's side. For
                                    // example, away at a game with homeScore 17 and awayScore 24
                                    // appends " 24-17".
                                    if (!hideScore) {
                                        withStyle(SpanStyle(fontWeight = FontWeight.f)) {
                                            append(if (game.homeId == favoriteTeam.id)
                                                " ${game.homeScore}-${game.awayScore}"
                                            else " ${game.awayScore}-${game.homeScore}")
                                        }
                                    }
                                    // The line break keeps the week and date on their own line or
                                    // lines, below the result and score.
                                    append("\n")
                                    withStyle(SpanStyle(fontWeight = FontWeight.d)) {
                                        scheduleUseCase.getWeek(game.weekId)?.displayShort?.let {
                                            append(it + "\n")
                                        }
                                        append(resources.formatDate(game.startDay))
                                    }
                                }
                            // appendLineItem is used here for each part, while the finished branch
                            // above builds its line breaks by hand with append.
                            GameStatus.Scheduled, GameStatus.Delayed, GameStatus.Suspended ->
                                buildAnnotatedString {
                                    // For a game where isGame2 is true, its game number is shown,
                                    // and the time TBD line is suppressed in favor of it.
                                    if (game.isGame2()) {
                                        append(resources.getString(R.string.game) + " " + game.gameNumber)
                                    }
                                    if (!game.isGame2() && game.isTimeTBD()) {
                                        appendLineItem(resources.getString(R.string.time_tbd))
                                    }
                                    // A known start time is appended whether or not the
                                    // game-number line was added above it.
                                    if (!game.isTimeTBD()) {
                                        appendLineItem(resources.formatTime(game.startDate))
                                    }
                                    withStyle(SpanStyle(fontWeight = FontWeight.d)) {
                                        scheduleUseCase.getWeek(game.weekId)?.displayShort?.let {
                                            appendLineItem(it)
                                        }
                                        appendLineItem(resources.formatDate(game.startDay))
                                    }
                                }
                        }

                        // TV, radio and weather are each null when their setting hides them or the
                        // game is already finished. Blank tv or radio strings also become null, so
                        // an empty line is never shown.
                        add(TeamScheduleGameState(
                            game.id,
                            game.homeId == favoriteTeam.id,
                            game.isCompleteCancelledPostponedOrForfeit(),
                            teamRowItem,
                            TeamScheduleRightBoxState(
                                alarmState,
                                endColumn,
                                game.detailText(scheduleTypeUseCase),
                            ),
                            TeamScheduleBottomRowsState(
                                if (!scheduleTypeUseCase.tvSetting().showInGameList
                                        || game.isCompleteCancelledPostponedOrForfeit()) null
                                else game.tv?.ifBlank { null },
                                if (!scheduleTypeUseCase.radioSetting().showInGameList
                                        || game.isCompleteCancelledPostponedOrForfeit()) null
                                else game.radio?.ifBlank { null },
                                if (!scheduleTypeUseCase.showWeather()
                                        || game.isCompleteCancelledPostponedOrForfeit()) null
                                else game.weather?.let { weather ->
                                    weather.toScheduleWeather(temperatureUnit(resources.context))
                                },
                            )
                        ))

                        // Adds the week name after the game whose following week is p1WeekId. For
                        // example, with weekNumber 4, the marker follows this game when
                        // Week.weekId(gameType, 5) equals p1WeekId.
                        if (leagueConfig.showsWeekMarker() && !p1WeekId.isNullOrBlank() && game.weekNumber != null) {
                            // The -1 fallback is never reached here, because the condition above
                            // has already required weekNumber to be non-null.
                            val nextWeekId = Week.weekId(game.gameType, (game.weekNumber ?: -1) + 1)
                            if (nextWeekId == p1WeekId) {
                                scheduleUseCase.getWeek(nextWeekId)?.let { week ->
                                    add(TeamScheduleWeekMarker(week.name))
                                }
                            }
                        }
                    }
                }

                // An empty rebuild keeps the items already on screen, and emptyMessage is set only
                // when both the new and old lists are empty.
                val shownItems = gameItems.ifEmpty { uiStateFlow.value.items }
                // Scroll to two rows above the last finished game, or to the top if none finished
                val lastFinishedIndex = gameItems.indexOfLast { (it as? TeamScheduleGameState)?.scoreVisible == true }
                // A lastFinishedIndex of 10 gives a scrollTo of 8, and -1 (no match) gives 0.
                // showCalendar is forced false so that it matches the list layout built here.
                uiState.value = uiState.value.copy(
                    items = shownItems.toImmutableList(),
                    showCalendar = false,
                    scrollTo = if (lastFinishedIndex == -1) 0 else lastFinishedIndex - 2,
                    emptyMessage = if (shownItems.isEmpty()) emptyMessageRes else null,
                )
            }

            ScheduleTypeSetting.Calendar -> {
                // With no games the calendar leaves the state unchanged, because the month range
                // below reads first() and last().
                if (gameList.isEmpty()) return

                val calendarItems = buildList<TeamScheduleItem> {
                    // Groups the games by start day, keeping first-seen order, so that each
                    // calendar cell can find all of its games for a date.
                    val gamesByDate = LinkedHashMap<LocalDate, MutableList<Game>>()
                    gameList.forEach {
                        if (gamesByDate[it.startDay] == null) gamesByDate[it.startDay] = ArrayList()
                        gamesByDate[it.startDay]?.add(it)
                    }

                    // The first and last games set the month range, so the list is expected in
                    // start order. For example, games from Oct 5 to Dec 20 give currentMonth Oct 1
                    // and lastMonth Jan 20, and the loop draws Oct, Nov and Dec.
                    var currentMonth = gameList.first().startDay.withDayOfMonth(1)
                    val lastMonth = gameList.last().startDay.plusMonths(1)

                    // The loop compares only month numbers, and it stops at the month after the
                    // last game's month.
                    while (currentMonth.monthValue != lastMonth.monthValue) {
                        // The header id built here is the same one matched later to scroll to the
                        // current month.
                        val month = "header-${currentMonth.toMonthKey()}"
                        add(TeamScheduleSpacer("$month-top", 0f))
                        add(TeamScheduleMonthHeader(month, monthFormatter.format(currentMonth)))
                        add(TeamScheduleSpacer("$month-bot", 0f))

                        // Calendar rows cover whole weeks, Sunday through Saturday
                        var beginningOfMonth = currentMonth
                        // Walks back to the Sunday on or before the 1st, and then forward from the
                        // month's last day to the Saturday on or after it, so every row covers
                        // seven days.
                        while (beginningOfMonth.dayOfWeek != DayOfWeek.SUNDAY)
                            beginningOfMonth = beginningOfMonth.minusDays(1)
                        var endOfMonth = currentMonth.with(TemporalAdjusters.lastDayOfMonth())
                        while (endOfMonth.dayOfWeek != DayOfWeek.SATURDAY)
                            endOfMonth = endOfMonth.plusDays(1)

                        // Counts the rows within this month, starting again at 0 for each month;
                        // it only serves to make the row keys unique.
                        var weekOfYear = 0
                        // Adds one row per week, stepping by a week until the start passes the
                        // trailing Saturday. A month that starts on Wednesday and ends on Friday,
                        // for example, yields five rows.
                        while (beginningOfMonth < endOfMonth) {
                            val monthDates = buildList<TeamScheduleDayState> {
                                for (i in 0 until 7) {
                                    val date = beginningOfMonth.plusDays(i.toLong())
                                    val games = gamesByDate[date]

                                    // Days from the neighboring months render as empty cells, and
                                    // days in this month with no game show only their number.
                                    if (date.monthValue != currentMonth.monthValue) {
                                        add(TeamScheduleDayState())
                                    } else if (games.isNullOrEmpty()) {
                                        add(TeamScheduleDayState(day = date.dayOfMonth))
                                    } else {
                                        val firstGame = games.first()
                                        val hideScore = scheduleTypeUseCase.isSpoilerHidden(firstGame)

                                        // A single game gets a full cell; two or more on the same
                                        // day get a compact summary instead.
                                        if (games.size == 1) {
                                            val isHome = firstGame.homeId == teamId
                                            val opponent = teamUseCase.getTeam(
                                                if (isHome) firstGame.awayId else firstGame.homeId)

                                            // A result is only built for finished games.
                                            // Basketball uses the result string resource, and
                                            // other leagues use letter codes plus scoreText.
                                            val result = if (firstGame.isCompleteCancelledPostponedOrForfeit()) {
                                                if (League.isBasketball(favoriteTeam.leagueId)) {
                                                    resources.getString(firstGame.resultRes(teamId, hideScore))
                                                } else {
                                                    val score = firstGame.scoreText(teamId)
                                                    when {
                                                        // A shootout is a win W or otherwise OTL. In
                                                        // overtime, a level score is T, a win is W, a hockey
                                                        // loss is OTL, and any other loss is L. For example,
                                                        // a hockey game lost in overtime shows "OTL "
                                                        // followed by the score.
                                                        !hideScore && firstGame.isFinalShootOut() ->
                                                            if (firstGame.winningTeamId == teamId) "W $score" else "OTL $score"
                                                        !hideScore && firstGame.isFinalOvertime() -> when {
                                                            firstGame.homeScore == firstGame.awayScore -> "T $score"
                                                            firstGame.winningTeamId == teamId -> "W $score"
                                                            League.isHockey(firstGame.leagueId) -> "OTL $score"
                                                            else -> "L $score"
                                                        }
                                                        !hideScore && firstGame.isCompleteOrForfeit() -> when {
                                                            firstGame.homeScore == firstGame.awayScore -> "T $score"
                                                            firstGame.winningTeamId == teamId -> "W $score"
                                                            else -> "L $score"
                                                        }
                                                        else -> firstGame.statusText(resources, hideScore)
                                                    }
                                                }
                                            } else null

                                            // The positional arguments follow the rules above. The
                                            // time is null once the game is finished, and is TBD
                                            // when the time is unknown. A separate score is shown
                                            // only for basketball. The win or loss color is only
                                            // set for a visible, decided, complete score.
                                            add(TeamScheduleDayState(
                                                date.dayOfMonth,
                                                if (firstGame.isPreseason()) "PRE" else null,
                                                (opponent?.abbreviation() ?: "???").let {
                                                    // An away opponent gets an "@" prefix, for example
                                                    // "@" plus the abbreviation, or "@???" when the team
                                                    // is unknown.
                                                    if (isHome) it else "@$it"
                                                },
                                                if (firstGame.isCompleteCancelledPostponedOrForfeit()) null
                                                else if (firstGame.isTimeTBD()) "TBD"
                                                else resources.formatTime(firstGame.startDate),
                                                result,
                                                if (!hideScore && firstGame.isCompleteOrForfeit() && League.isBasketball(favoriteTeam.leagueId))
                                                    firstGame.scoreText(teamId) else null,
                                                if (!hideScore && firstGame.isCompleteOrForfeit() &&
                                                    firstGame.homeScore != firstGame.awayScore)
                                                    (if (firstGame.winningTeamId == teamId) WinColor else LossColor)
                                                else null,
                                                games = persistentListOf(firstGame.id),
                                            ))
                                        } else {
                                            // Checks all games of the day against the first:
                                            // isSameTeam stays true only if every opponent
                                            // matches, and isSameGame stays true only if every
                                            // start matches.
                                            val firstOpponentId =
                                                if (firstGame.homeId == teamId) firstGame.awayId else firstGame.homeId
                                            var isSameGame = true
                                            var isSameTeam = true

                                            val opponentNames = ArrayList<String>()
                                            games.forEach {
                                                val opponentId = if (it.homeId == teamId) it.awayId else it.homeId
                                                if (firstOpponentId != opponentId) isSameTeam = false
                                                // Equal start values for every game classify the day
                                                // as SPLIT SQ, ahead of the size check below.
                                                if (firstGame.start != it.start) isSameGame = false
                                                val name = teamUseCase.getTeam(opponentId)?.abbreviation() ?: "???"
                                                opponentNames.add(if (it.homeId != teamId) "@$name" else name)
                                            }

                                            // For example, two games at different start times give
                                            // DBL HDR, and three or more give TRP HDR.
                                            val typeOfGame = when {
                                                isSameGame -> "SPLIT SQ"
                                                games.size > 2 -> "TRP HDR"
                                                else -> "DBL HDR"
                                            }

                                            add(TeamScheduleDayState(
                                                day = date.dayOfMonth,
                                                preseason = if (firstGame.isPreseason()) "PRE" else null,
                                                home = if (isSameTeam) opponentNames.first()
                                                    else opponentNames.joinToString("\n"),
                                                gameInfo = typeOfGame,
                                                isMultiple = true,
                                                games = games.map { it.id }.toImmutableList(),
                                            ))
                                        }
                                    }
                                }
                            }

                            // The key combines the month number, the day the row starts on and the
                            // row count, so rows that cross a month boundary still get distinct
                            // ids in each month.
                            val weekKey = "${currentMonth.monthValue}-${beginningOfMonth.dayOfMonth}-$weekOfYear"
                            add(TeamScheduleWeekRow("week-$weekKey", monthDates.toImmutableList()))
                            add(TeamScheduleDivider("divider-$weekKey"))

                            // The weekly step both moves the next row forward and ends the loop
                            // once it reaches or passes endOfMonth.
                            beginningOfMonth = beginningOfMonth.plusWeeks(1)
                            weekOfYear += 1
                        }
                        // Moving to the next month keeps day 1, because currentMonth always starts
                        // from withDayOfMonth(1).
                        currentMonth = currentMonth.plusMonths(1)
                    }
                }

                // As in the list layout, an empty rebuild falls back to the items already shown.
                val shownItems = calendarItems.ifEmpty { uiStateFlow.value.items }
                // The first day of the current month is used to rebuild the header id, so the
                // calendar can open on today's month.
                val hasMonthFuture = LocalDate.now().withDayOfMonth(1)
                val currentHeader = "header-${hasMonthFuture.toMonthKey()}"
                // scrollTo is the index of the current month's header, and 0 when that month lies
                // outside the schedule's range.
                uiState.value = uiState.value.copy(
                    items = shownItems.toImmutableList(),
                    showCalendar = true,
                    scrollTo = calendarItems.indexOfFirst { item ->
                        item is TeamScheduleMonthHeader && item.id == currentHeader
                    }.takeIf { it != -1 } ?: 0,
                    emptyMessage = if (shownItems.isEmpty()) emptyMessageRes else null,
                )
            }
        }
    }

    // Places each section header between a 4f spacer above and a 0f spacer below, with ids derived
    // from the header's id so that each item key stays unique.
    private fun addSectionHeader(list: MutableList<TeamScheduleItem>, header: TeamScheduleSectionHeader) {
        list.add(TeamScheduleSpacer("${header.id}-top", 4f))
        list.add(header)
        list.add(TeamScheduleSpacer("${header.id}-bot", 0f))
    }

    // After the first resume, each return to the screen reloads the schedule in the background.
    override fun onResume(owner: LifecycleOwner) {
        if (!isFirstResume) viewModelScope.launch {
            parseSchedule()
        }
        isFirstResume = false
    }

    // Returns the current setting's position in ScheduleTypeSetting.values(), falling back to 0 if
    // the setting is not found.
    fun getScheduleTypeIndex(): Int {
        return ScheduleTypeSetting.values().indexOf(scheduleTypeUseCase.scheduleType()).takeIf { it != -1 } ?: 0
    }

    // index must be a valid position in ScheduleTypeSetting.values(), or the array access throws.
    // This method only stores the setting and does not write uiState.
    fun onScheduleTypeToggle(index: Int) {
        viewModelScope.launch {
            (scheduleTypeUseCase.settingsRepository as PreferenceRepository)
                .setScheduleType(ScheduleTypeSetting.values()[index])
        }
    }

    // Builds the picker options for a multi-game calendar cell from the game ids stored in that
    // cell.
    fun showSelector(gameIds: List<Int>) {
        viewModelScope.launch {
            val games = (scheduleUseCase.gameRepository as GameRepositoryImpl).gameDao.getGames(gameIds.toSet())
            val dropdownOptions = games.map { game ->
                val isHome = game.homeId == teamId
                // Despite its name, favoriteTeam here holds the opponent: awayId for a home game
                // and homeId otherwise.
                val favoriteTeam = teamUseCase.getTeam(if (isHome) game.awayId else game.homeId)
                val teamName = favoriteTeam?.toTeamName(preferencesUseCase.useCity())?.displayName(false) ?: "???"
                // A TBD game gets an empty time, so its label ends after the comma, as "vs" or
                // "@", then the name, then ", ".
                val time = if (game.isTimeTBD()) "" else resources.formatTime(game.startDate)

                TeamScheduleGameOption(
                    "${if (isHome) "vs" else "@"} $teamName, $time",
                    game.id,
                )
            }
            // Only selectorGames changes here, and the items and scroll position are kept.
            uiState.value = uiState.value.copy(selectorGames = dropdownOptions.toImmutableList())
        }
    }
}
