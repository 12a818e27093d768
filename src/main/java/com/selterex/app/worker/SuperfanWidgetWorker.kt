/*
 * Refreshes a Glance home-screen widget with a list of games. When at least one widget instance
 * exists, updateWidget runs a throttled network schedule fetch. It then loads either the current
 * week (football-only apps) or the next date with games, applying saved schedule filters when
 * there are any. The games are sorted, capped and turned into widget items, and the resulting
 * state is written to the first widget id before that widget is redrawn. Finally it replaces the
 * pending RTC alarm broadcast to ScoresWidgetReceiver. The state fields scheduleWeek, selectedDate
 * and widgetsFound are set in updateWidget before buildWidgetTitle reads them, so loading must
 * come before building items.
 */
package com.selterex.app.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.moloco.sdk.internal.publisher.DownDistanceFormatter
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.widget.ScoresWidgetReceiver
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.isFootballOnly
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.LiveStatusFootball
import com.selterex.domain.model.game.field.getCountString
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.isFootball
import com.selterex.domain.model.game.isInProgress
import com.selterex.domain.model.game.isLive
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.getWinningTeamId
import com.selterex.domain.model.game.live
import com.selterex.domain.model.game.sport
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.isEmpty
import com.selterex.domain.model.team.Team
import app.common.RateLimiter
import ratelimit.isThrottled
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import repository.AlarmRepository
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import repository.TeamRepository
import java.time.Instant
import java.time.LocalDate
import teamformat.formatTeamName
import teamformat.getSeed
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import app.widget.WidgetBaseballField
import app.widget.WidgetGame
import app.widget.WidgetMore
import app.widget.WidgetState
import app.widget.WidgetTeam
import app.widget.WidgetItem
import app.widget.GlanceWidgetUpdater
import app.widget.WidgetFileProvider
import analytics.events.Event
import app.settings2.NetworkConnectionChecker
import analytics.events.ScheduleRepository
import app.util.AppLogger
import app.util.ErrorLogger
import app.util.SevereLevelSeptenary
import app.util.isInPast
import app.util.minusDuration
import app.util.toSystemLocalDateTime
import favorites.isFavorite
import teaminfo.getAPRank
import teaminfo.getImageUrl
import com.selterex.domain.model.app.isMultiLeague
import gametext.finalStatusText
import app.scoreboard.model.toTeamDisplayOptions
import app.scoreboard.model.text
import filterlabel.ScheduleFilterLabel

/**
 * Refreshes the superfan Glance widget with the current schedule and sets the alarm for the next refresh.
 */
class SuperfanWidgetWorker(
    private val context: Context,
    params: WorkerParameters,
    private val alarmManager: AlarmManager,
    private val appInfo: Event,
    private val appConfig: AppConfig,
    private val teamRepository: TeamRepository,
    private val connectivityState: NetworkConnectionChecker,
    private val teamFavoritesProvider: FavoriteTeamsProvider,
    private val scheduleProvider: ScheduleRepository,
    private val conferenceRepository: ConferenceRepository,
    private val divisionRepository: DivisionRepository,
    private val teamResources: TeamLogoResolver,
    private val resources: DateLabelFormatter,
    private val alarmRepository: AlarmRepository,
    private val scheduleFilterRepository: ScheduleFilterRepository,
    private val leagueRepository: LeagueSource,
    private val themeProvider: ThemeProvider
) : CoroutineWorker(context, params) {

    /**
     * Holds the result of leagueRepository.isMultiLeague(), not a widget count; it is set at the
     * start of updateWidget and only passed on to ScheduleFilterLabel.build.
     */
    private var widgetsFound = false
    /**
     * Serves twice: as the normal alarm interval, and as the lead window that marks a game as
     * near, so a game counts once its start minus 15 minutes is in the past.
     */
    private val updateInterval = 15.minutes
    private val liveUpdateInterval = 3.minutes
    /**
     * Built with a 10-second window; fetchLiveGames checks it through isThrottled before any
     * network call.
     */
    private val refreshThrottle = RateLimiter(10.seconds)

    /**
     * Never changes, so showBottomStatus is always true in the state this worker writes.
     */
    private val isEnabled: Boolean = true

    /**
     * Returns success whether or not a widget exists, so having no widget never counts as a
     * failure for WorkManager.
     */
    override suspend fun doWork(): Result {
        AppLogger.debug(AppLogger.logger(this), "doWork")
        if (hasWidgets2()) {
            updateWidget()
        }
        return Result.success()
    }

    /**
     * Errors never escape this method: a failed Result is logged at level 2, and a thrown
     * exception is reported to ErrorLogger and logged as severe. Either way updateWidget goes on
     * to read whatever the local repository holds.
     */
    private suspend fun fetchLiveGames() {
        AppLogger.debug(AppLogger.logger(this), "fetchLiveGames")
        if (refreshThrottle.isThrottled() || !connectivityState.hasInternetCapability()) return
        // The window is marked before the fetch starts, so a fetch that fails or throws still
        // blocks further fetches for the next 10 seconds.
        refreshThrottle.markFetched("")

        try {
            scheduleProvider.fetchSchedule()
                .onSuccess { AppLogger.debug(AppLogger.logger(this), "fetchLiveGames complete") }
                .onFailure { AppLogger.log(2, null, it, AppLogger.logger(this)) }
        } catch (e: Throwable) {
            val logger = AppLogger.logger(this)
            ErrorLogger.report(e)
            AppLogger.logWithLevel(SevereLevelSeptenary.instance, "$logger: live updates in widget", e)
        }
    }

    /**
     * Only the first id is ever written, so with several placed instances the others are not
     * refreshed by this worker.
     */
    private suspend fun getFirstGlanceId(): GlanceId? =
        GlanceAppWidgetManager(context).getGlanceIds(GlanceWidgetUpdater::class.java).firstOrNull()

    private suspend fun hasWidgets2(): Boolean =
        GlanceAppWidgetManager(context).getGlanceIds(GlanceWidgetUpdater::class.java).isNotEmpty()

    /**
     * At most 36 game rows are built; the count of games left out is shown as a trailing
     * WidgetMore item.
     */
    private val maxGames = 36
    /**
     * Set by updateWidget on the football-only path and read by buildWidgetTitle for the week
     * name.
     */
    private var scheduleWeek = ScheduleWeek.Empty
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Sort for status > favorites > start time > ranked
     */
    private val gameComparator: Comparator<Game> = compareBy<Game> { !it.isLive }
        .thenBy { it.isCompleteCancelledPostponedOrForfeit }
        .thenBy { it.isTimeTBD }
        .thenByDescending { game ->
            listOfNotNull(game.homeTeam, game.awayTeam).any { teamFavoritesProvider.isFavorite(it) }
        }
        .thenBy { it.startDay }
        .thenBy { it.startDate }
        .thenByDescending { hasRankedTeam(it) }
        .thenBy { game ->
            listOfNotNull(game.homeTeam, game.awayTeam)
                .mapNotNull { it.getAPRank(teamResources) }
                .filter { it > 0 }
                .minOrNull() ?: Int.MAX_VALUE
        }
        .thenBy { it.id }

    /**
     * A null or non-positive rank counts as unranked. The comparator sorts this descending, so
     * games with any ranked team come first. It then orders them by the lowest positive rank:
     * teams ranked 3 and 12 give key 3, while no ranks gives Int.MAX_VALUE. In the earlier keys
     * false sorts before true, which is why !isLive puts live games first.
     */
    private fun hasRankedTeam(game: Game): Boolean =
        (game.homeTeam?.getAPRank(teamResources) ?: 0) > 0 ||
            (game.awayTeam?.getAPRank(teamResources) ?: 0) > 0

    /**
     * If sorting or building throws, the build is retried for every game in input order without
     * sorting; if that also throws, the widget gets an empty list.
     */
    private suspend fun buildGameItems(gamesIn: List<Game>) {
        val items = try {
            gamesIn.sortedWith(gameComparator).take(maxGames).map { game ->
                buildGameItem(game, true)
            }
        } catch (e: Throwable) {
            try {
                AppLogger.error("[w] Sorting widget games", e, AppLogger.logger(this), true)
                gamesIn.map { game ->
                    buildGameItem(game, true)
                }
            } catch (e: Throwable) {
                val logger = AppLogger.logger(this)
                ErrorLogger.report(e)
                AppLogger.logWithLevel(SevereLevelSeptenary.instance, "$logger: fetchGames", e)
                emptyList()
            }
        }
        // With 40 games the list is 36 game items plus WidgetMore(4); with 36 or fewer no
        // more-entry is added.
        val more = if (gamesIn.size <= maxGames) items else {
            buildList<WidgetItem> {
                addAll(items)
                add(WidgetMore(gamesIn.size - maxGames))
            }
        }
        // hasWidgets2 queries the Glance manager again just for this log line.
        AppLogger.debug(AppLogger.logger(this), "items=${more.size}, hasWidgets()=${hasWidgets2()}")

        // The title is built here, after updateWidget has set scheduleWeek or selectedDate.
        // colorLong and lightColorLong both take the same theme color value. The refresh text is
        // lowercased, so a formatted time such as "3:45 PM" appears as "updated 3:45 pm".
        val state = WidgetState(
            title = buildWidgetTitle(),
            refreshText = "updated ${resources.formatTime(Instant.now().toSystemLocalDateTime())}".lowercase(),
            items = more,
            showBottomStatus = isEnabled,
            nightMode = themeProvider.themeState.value.nightMode,
            colorLong = themeProvider.themeState.value.color.value,
            lightColorLong = themeProvider.themeState.value.color.value,
        )

        updateGlanceWidget(state)
    }

    /**
     * A missing home or away team becomes a "--" placeholder. TV is dropped for finished games,
     * when TV is disabled, or when the listing is blank. A baseball field is built only when
     * fieldInfo is present, and a null inning or count becomes "".
     */
    private suspend fun buildGameItem(
        game: Game, showSeed: Boolean
    ) = WidgetGame(
        gameId = game.id,
        homeTeam = game.run {
            game.homeTeam?.let { buildTeamState(team = it, game = game, isHome = true, showSeed = showSeed) }
        } ?: WidgetTeam(name = "--", shortName = "--"),

        awayTeam = game.awayTeam?.let { buildTeamState(team = it, game = game, isHome = false, showSeed = showSeed) }
            ?: WidgetTeam(name = "--", shortName = "--"),

        hideScores = !appConfig.showScores(game),
        isCompleteCancelledPostponedOrForfeit = game.isCompleteCancelledPostponedOrForfeit,
        rightStatusText = getStatusText(game),
        tv = if (game.isCompleteCancelledPostponedOrForfeit) null else if (appConfig.isTvEnabled() && !game.tv.isNullOrBlank()) game.tv else null,
        bowl = game.bowl,
        baseballField = game.baseballLiveStatus?.fieldInfo?.let {
            WidgetBaseballField(
                inning = it.inning ?: "",
                count = it.getCountString() ?: "",
                runnerOnThird = it.runnerOnThird,
                runnerOnSecond = it.runnerOnSecond,
                runnerOnFirst = it.runnerOnFirst
            )
        }
    )

    /**
     * Live games get per-sport clock text. Other games get a time or final status, plus a date
     * line when showDate holds.
     */
    private suspend fun getStatusText(game: Game): String = resources.run {
        game.live?.let {
            when (game.sport) {
                Sport.Football -> it.run {
                    if (isHalftime) getFormattedString(R.string.status_halftime)
                    else if (isPregame) getFormattedString(R.string.status_pre_game)
                    else (it as? LiveStatusFootball)?.let {
                        // For example, time "2:31" and period "Q3" give "2:31 Q3". A highlight
                        // takes precedence over down and distance, and red-zone text is only
                        // appended after down and distance. Both null leave a single space.
                        var status = "${it.time ?: ""} ${it.periodDisplay ?: ""}"
                        val downAndDistance = DownDistanceFormatter.format(it.down, it.yardsToGo)
                        if (!it.highlight.isNullOrBlank()) {
                            status += "\n${it.highlight}"
                        } else if (!downAndDistance.isNullOrBlank()) {
                            status += "\n$downAndDistance"
                            DownDistanceFormatter.redZone(it)?.let { redZone ->
                                status += "\n$redZone"
                            }
                        }
                        status
                    } ?: ""
                }

                // The period goes on the first line and the clock on the second.
                Sport.Basketball -> it.run {
                    if (isHalftime) getFormattedString(R.string.status_halftime)
                    else if (isPregame) getFormattedString(R.string.status_pre_game)
                    else "${it.periodDisplay ?: ""}\n${it.time ?: ""}"
                }

                // Unlike football and basketball, there is no halftime check here.
                Sport.Hockey -> it.run {
                    if (isPregame) getFormattedString(R.string.status_pre_game)
                    else "${it.periodDisplay ?: ""}\n${it.time ?: ""}"
                }

                // Baseball live state is shown through baseballField rather than status text.
                Sport.Baseball, Sport.Unknown -> ""
            }
        } ?: run {
            // This is false only for a non-football game starting today, so football always shows
            // a date line. A basketball game today at 7 PM shows only its time; tomorrow it also
            // shows the short date.
            val showDate: Boolean = game.let {
                (!it.isFootball && it.startDay.isEqual(LocalDate.now())).not()
            }
            val showScore: Boolean = appConfig.showScores(game)

            if (showDate) {
                // Finished games take their date from startDay, while scheduled games take it from
                // startDate.toLocalDate().
                if (game.isTimeTBD) "TBD\n${formatShortDate(game.startDay)}" else game.run {
                    if (isCompleteCancelledPostponedOrForfeit) "${
                        finalStatusText(
                            this@run,
                            showScore
                        )
                    }\n${formatShortDate(game.startDay)}"
                    else formatTime(startDate) + "\n${formatShortDate(startDate.toLocalDate())}"
                }
            } else {
                if (game.isTimeTBD) "TBD"
                else game.let {
                    if (it.isCompleteCancelledPostponedOrForfeit) it.finalStatusText(this, showScore)
                    else formatTime(it.startDate)
                }
            }
        }
    }

    /**
     * The short name is formatTeamName(6), and seed is skipped when showSeed is false. The logo is
     * omitted while the game is in progress. A score appears only for complete, forfeited or live
     * games. Possession is true only in football, when the live possession team id equals this
     * team's id.
     */
    private fun buildTeamState(
        team: Team, game: Game, isHome: Boolean, showSeed: Boolean
    ) = WidgetTeam(
        name = team.toTeamDisplayOptions(appConfig, true).text(false),
        shortName = team.formatTeamName(6),
        seed = if (!showSeed) null else team.getSeed(teamResources, false),
        rank = team.getAPRank(teamResources)?.toString(),
        logoResource = if (game.isInProgress) null else team.getImageUrl(game, teamResources),
        score = if (game.isCompleteOrForfeit || game.isLive) {
            if (isHome) game.homeScore else game.awayScore
        } else null,
        favorite = teamFavoritesProvider.isFavorite(team),
        possession = game.isFootball && game.footballLiveStatus?.possessionTeamId == team.id,
        won = game.isCompleteOrForfeit && game.getWinningTeamId() == team.id,
    )

    /**
     * The state must be stored before update() so that the redraw reads the new state. With no
     * widget id the method returns without doing either.
     */
    private suspend fun updateGlanceWidget(state: WidgetState) {
        val id = getFirstGlanceId() ?: return
        AppLogger.debug(AppLogger.logger(this), "updating glanceId=$id")
        updateAppWidgetState(context, WidgetFileProvider, id) { state }

        val widget = GlanceWidgetUpdater()
        widget.update(context, id)
        AppLogger.debug(AppLogger.logger(this), "widget.update?")
    }

    /**
     * The order matters: the fetch refreshes local data, the query fills games and sets the date
     * fields, and buildGameItems reads those fields for the title before the alarm is re-armed.
     */
    private suspend fun updateWidget() {
        AppLogger.debug(AppLogger.logger(this), "updateWidget")
        widgetsFound = leagueRepository.isMultiLeague()

        // The local queries below see fresh data only if this fetch ran and succeeded; otherwise
        // they read what is already stored.
        fetchLiveGames()

        val filters = scheduleFilterRepository.getFilters()

        // Football-only apps use the week containing now for the first league in the app's list.
        // Other apps use the next available date starting from today.
        val games = if (appInfo.app.isFootballOnly) {
            val d = scheduleProvider.findWeekAt(Instant.now(), appInfo.app.leagues.first())
            scheduleWeek = d
            if (filters.isEmpty()) {
                scheduleProvider.gameRepository.findWeekByDates(
                    scheduleWeek
                )
            } else {
                // Favourite ids and alarm team ids go in alongside the filters; the alarm ids are
                // copied into a new mutable list.
                scheduleProvider.gameRepository.findFilteredWeekByDates(
                    teamFavoritesProvider.favoriteIds,
                    scheduleProvider.alarmTeamIds.toMutableList(),
                    filters,
                    scheduleWeek
                )
            }
        } else run {
            val d = scheduleProvider.nextAvailableDate(LocalDate.now())
            selectedDate = d
            if (filters.isEmpty()) {
                scheduleProvider.gameRepository.findGamesByDate(
                    selectedDate
                )
            } else {
                scheduleProvider.gameRepository.findFilteredGames(
                    teamFavoritesProvider.favoriteIds,
                    scheduleProvider.alarmTeamIds.toMutableList(),
                    filters,
                    selectedDate
                )
            }
        }
        buildGameItems(games)

        // The intent for cancel matches the later set call in component, action, request code 0
        // and flags, so the previous alarm is removed before the new one is scheduled.
        val intent = Intent(context, ScoresWidgetReceiver::class.java)
        intent.action = "com.selterex.intent.action.UPDATE_SCORES_WIDGET"
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Refresh more often while a game is about to start or still running
        val alarmTime =
            if (games.firstOrNull { !it.isCompleteCancelledPostponedOrForfeit && it.start.minusDuration(updateInterval).isInPast() } != null) liveUpdateInterval else updateInterval
        intent.action = "com.selterex.intent.action.UPDATE_SCORES_WIDGET"
        // RTC does not wake the device. The check covers every loaded game, not only the 36 shown.
        // A not-finished game starting in 10 minutes gives 3 minutes; if the nearest such game is
        // 20 minutes away, the interval is 15 minutes.
        alarmManager.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + alarmTime.inWholeMilliseconds,
            PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
        )
        AppLogger.debug(AppLogger.logger(this), "widget alarm set, interval= $alarmTime")
    }

    /**
     * The day name is tried first, with the short date as fallback when getRelativeDayName returns
     * null. With no filters the title is label and date only, such as "College Basketball • "
     * followed by the day. Otherwise the filter label is appended after a colon.
     */
    private suspend fun buildWidgetTitle(): String {
        val dateString =
            if (appInfo.app.isFootballOnly) scheduleWeek.name
            else resources.getRelativeDayName(selectedDate) ?: resources.formatShortDate(selectedDate)

        if (scheduleFilterRepository.getFilters().isEmpty()) return "${appInfo.app.label} • $dateString"

        val filters = scheduleFilterRepository.getFilters()

        val filterString = ScheduleFilterLabel.build(
            appInfo,
            filters,
            teamRepository,
            conferenceRepository,
            divisionRepository,
            resources,
            appConfig,
            widgetsFound
        )

        return "${appInfo.app.label} • $dateString: $filterString"
    }

    /**
     * Three apps get fixed names; every other app shows its shortName in upper case.
     */
    private val App.label
        get() = when (this) {
            App.CFB -> "College Football"
            App.CBB -> "College Basketball"
            App.WCBB -> "Women's College Hoops"
            else -> shortName.uppercase()
        }
}
