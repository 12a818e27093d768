/*
 * Builds AppInitialization by hand from real repositories over one database helper and a network
 * client. It then runs it against a backend that nothing listens on and against one that answers
 * with truncated JSON. In both cases the start must still end as Done and leave the league and
 * team tables empty and the update time unset. initialization() makes a fresh network stack for
 * each URL, while the database-backed stores are shared fields. So the second case also shows that
 * the first one left nothing behind.
 */
package com.selterex.app.initialization

import analytics.events.ScheduleRepository
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AnalyticsDispatcher
import app.data.AdConfigHolder
import app.data.AppUpdateProcessor
import app.data.DivisionRepository
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database.SportsDatabaseHelper
import app.database2.AlarmTable
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.prefs.AppPreferences
import app.prefs.SettingsRepository
import app.refresh.ServerAlertDialogViewModel
import app.serialization.Serializer
import app.settings2.AlertInfoChecker
import app.settings2.AppConfig
import app.settings2.DeviceAppInfo
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import app.store.MultiRoleHolder
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.network.NetworkClient
import com.selterex.network.service.AppUpdateNetworkService
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.TeamRepository
import stubs.backend.BackendStub

/**
 * The start's initialization as SwitchingProvider2 case 51 joins it (the app update, then the schedule): its error paths.
 * The job from the program's start: app.data.AppUpdateStartTest.
 */
// A plain Application: the test builds its own stores (SelteRex's graph would open the same DataStore files).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AppInitializationTest {
    /**
     * The stub is started only so that its port can later become an address that nothing listens
     * on.
     */
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = SportsDatabaseHelper(context, null, null, 28, 1)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others. The scope is
     * cancelled in tearDown, so no background work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val serializer = Serializer()
    private val appInfo = DeviceAppInfo(context)
    private val configuration = TeamFavoritesRepository(AppPreferences(context, serializer), appInfo)
    private val leagues = LeagueSource(helper)
    private val teams = TeamRepository(helper)
    private val conferences = ConferenceRepository(ConferenceTable(helper))
    /**
     * The one game DAO is shared by GameRepository, the week sync and the alarm repository built
     * in initialization().
     */
    private val dao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), scope))

    @After
    fun tearDown() {
        // The scope is cancelled first so that no coroutine is still running against the helper
        // when it is closed.
        scope.cancel()
        backend.stop()
        helper.close()
    }

    /**
     * Returns the initialization together with its GameRepository. Everything that depends on
     * baseUrl is built here per call, while the database stores come from the shared fields.
     * versionCode goes into the update request.
     */
    private fun initialization(baseUrl: String, versionCode: Int): Pair<AppInitialization, GameRepository> {
        val api = NetworkClient.networkApi(baseUrl)
        val games = GameRepository(dao, api)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        val appConfig = AppConfig(appInfo, SettingsRepository(context), configuration, tracker, Dispatchers.IO,
            SportSelectionController(context))
        val weekRepository = WeekRepository(MultiRoleHolder(helper), serializer)
        val weeks = ScheduleWeekSync(appInfo, weekRepository, games, dao, scope)
        val schedule = ScheduleRepository(games,
            StatsStateHolder(api, MultiRoleHolder(helper), MultiRoleHolder(helper), serializer, scope), weeks)
        val standings = StandingsRepository(MultiRoleHolder(helper), api, serializer)
        // The update processor gets the same league, team and configuration stores that the
        // assertions read, so anything it stored would show up there.
        val update = AppUpdateProcessor(
            configuration,
            AppUpdateNetworkService(api, "android", appInfo.versionName, appInfo.deviceModel, Build.VERSION.SDK_INT, versionCode),
            leagues, conferences, DivisionRepository(DivisionTable(helper, standings)), teams, games,
            AdConfigHolder(MultiRoleHolder(helper), serializer), weekRepository, appInfo,
        )
        return AppInitialization(
            ScheduleInitialization(appConfig, schedule, update, configuration, leagues),
            NetworkAppInitialization(standings),
            AlarmRepository(AlarmTable(helper), dao, scope),
        ) to games
    }

    @Test
    fun noConnectionOrABadBodyStoresNothingAndTheStartStillEnds() = runBlocking {
        // Port 0 lets the system pick a free port. The server answers every path with 200 and a
        // body that stops inside the first league object.
        val bad = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"leagues": [{"id": 3""".toByteArray()
                // The exact body length is sent, so the client reads the whole truncated body and
                // the failure comes from parsing the JSON, not from a cut connection.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // The address is taken before the stub stops, so it points at a port with nothing
        // listening, and requests there fail to connect.
        val offline = "http://127.0.0.1:${backend.port}/"
        backend.stop()
        // Both failure kinds go through the same checks. Because the stores are shared, the second
        // pass also sees anything the first pass wrote.
        for (baseUrl in listOf(offline, "http://127.0.0.1:${bad.address.port}/")) {
            val (initialization, _) = initialization(baseUrl, appInfo.versionCode)
            initialization.initialize()
            // initialize() is awaited directly, so Done must already be set when it returns.
            assertEquals(InitializationStatus.Done, initialization.state.value)
            assertTrue(leagues.getLeagues().isEmpty())
            assertTrue(teams.getTeams().isEmpty())
            assertFalse(configuration.updatedSince() != null)
        }
        bad.stop(0)
    }
}
