/*
 * Builds the widget worker from a StandFixture's shared objects through a WorkerCreator, and
 * installs a test WorkManager that runs work synchronously. It seeds one league with two weeks and
 * the stub's games, then places one widget and sends the receiver its update broadcast. The next
 * alarm is polled for as the sign the run has ended. After that, the widget's Glance state and the
 * alarm are checked: the title, the games listed, and the alarm's action and delay.
 */
package com.selterex.app.worker

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.settings2.NetworkConnectionChecker
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.work.testing.WorkManagerTestInitHelper
import analytics.events.ScheduleRepository
import app.data.DivisionRepository
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database2.AlarmTable
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import app.widget.GlanceWidgetUpdater
import app.widget.WidgetFileProvider
import app.widget.WidgetGame
import app.work.WorkerCreator
import com.selterex.app.widget.ScoresWidgetReceiver
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.league.Week
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.settings3.StandFixture
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import java.time.LocalDate

/** The home-screen widget: the worker the receiver enqueues, built by the app's worker factory, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WidgetWorkerTest {
    /**
     * The fixture supplies the shared helper, API, scope, serializer, formatter and stores, and it
     * is closed in tearDown.
     */
    private val f = StandFixture()
    private val context: Context = f.context
    /**
     * This ConnectivityManager backs both NetworkConnectionChecker and the network shadow set up
     * in the test, so the worker's check reads the online capabilities.
     */
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val leagues = LeagueSource(f.helper)
    private val weeks = WeekRepository(f.holder, f.serializer)
    private val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope)), f.api)
    private val stats = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)
    /**
     * The week sync uses the game repository's own database, so the weeks it refreshes and the
     * games the worker reads come from one place.
     */
    private val sync = ScheduleWeekSync(f.appInfo, weeks, games, games.database, f.scope)
    /**
     * Only the widget worker is registered here. WorkManager builds it through this map when the
     * receiver enqueues it.
     */
    private val factory = WorkerCreator(
        mapOf(
            SuperfanWidgetWorker::class.java.name to { context: Context, params ->
                SuperfanWidgetWorker(
                    context, params, context.getSystemService(AlarmManager::class.java)!!, f.appInfo, f.appConfig, f.teams,
                    NetworkConnectionChecker(connectivity), f.favorites, ScheduleRepository(games, stats, sync),
                    ConferenceRepository(ConferenceTable(f.helper)),
                    DivisionRepository(DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))),
                    TeamLogoResolver(context, stats, f.appConfig, f.scope), f.formatter,
                    AlarmRepository(AlarmTable(f.helper), games.database, f.scope), ScheduleFilterRepository(f.helper),
                    leagues, ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope),
                )
            },
        ),
    )

    @After
    fun tearDown() = f.close()

    @Test
    fun refreshBroadcastRunsTheWorkerWhichWritesThePlacedWidgetsGamesAndSetsTheNextRefresh() = runBlocking {
        // SynchronousExecutor runs enqueued work on the calling thread, and the factory replaces
        // the app's own worker construction.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The active network is given the internet capability so that the worker's connection
        // check passes.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        f.storeTeams()
        val day = LocalDate.of(2026, 8, 1)
        leagues.saveLeagues(listOf(League(3, "NFL", "NFL", "2026", Sport.Football, day, day, day, day)))
        weeks.storeWeeks(setOf(Week(1, GameType.Regular, "Week 1"), Week(2, GameType.Regular, "Week 2")), 3)
        games.loadLeagues()
        // Teams, the league, two regular weeks, the leagues' games and a week refresh are all
        // stored before the widget is asked for, so the worker has a schedule to read.
        sync.refresh()
        // A widget placed on the home screen, through the receiver the manifest declares.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, ScoresWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info)
        // Installing the provider and binding widget id 7 places one widget, so the Glance id
        // lookup below finds exactly one.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(7, info)

        // The refresh the widget's alarm sends: the receiver enqueues the worker.
        ScoresWidgetReceiver().onReceive(context, Intent("com.selterex.intent.action.UPDATE_SCORES_WIDGET"))

        // single() fails unless exactly one Glance id exists for the updater.
        val id = GlanceAppWidgetManager(context).getGlanceIds(GlanceWidgetUpdater::class.java).single()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val until = System.currentTimeMillis() + 20_000
        // Polls every 20 ms for up to 20 seconds until an alarm is scheduled, and the !! on the
        // next line fails the test if none came in time.
        while (alarms.peekNextScheduledAlarm() == null && System.currentTimeMillis() < until) Thread.sleep(20)
        val alarm = alarms.peekNextScheduledAlarm()!!
        val state = getAppWidgetState(context, WidgetFileProvider, id)
        // The title itself is the failure message, so a failing run shows what was written.
        assertTrue(state.title, state.title.startsWith("NFL • "))
        // The last week (the season is over): the live game first.
        assertEquals(listOf(1003, 1004), state.items.map { (it as WidgetGame).gameId })
        // Each row with its two teams from the team table (a stored game's JSON carries only their ids).
        assertTrue(state.items.none { (it as WidgetGame).homeTeam.name == "--" || it.awayTeam.name == "--" })
        // The next refresh: the receiver's action, 3 minutes on while a game is live (else 15).
        assertEquals("com.selterex.intent.action.UPDATE_SCORES_WIDGET", shadowOf(alarm.operation).savedIntent.action)
        // The delay is compared with 3 × 60,000 = 180,000 ms, with 5,000 ms of tolerance for the
        // time between setting the alarm and this check.
        assertEquals(3 * 60_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
    }
}
