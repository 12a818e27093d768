package com.selterex.app.initialization

import analytics.events.ScheduleRepository
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ads.AnalyticsDispatcher
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database.SportsDatabaseHelper
import app.database2.AlarmTable
import app.prefs.AppPreferences
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.DeviceAppInfo
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import app.store.MultiRoleHolder
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.network.NetworkClient
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AlarmRepository
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class AppInitializationTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = SportsDatabaseHelper(context, null, null, 28, 1)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        helper.close()
    }

    /** The start's initialization as SwitchingProvider2 #51 joins it, on the backend stand-in. */
    private fun initialization(): Pair<AppInitialization, GameRepository> {
        val api = NetworkClient.networkApi(backend.baseUrl)
        val serializer = Serializer()
        val appInfo = DeviceAppInfo(context)
        val dao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), scope))
        val games = GameRepository(dao, api)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        val appConfig = AppConfig(appInfo, SettingsRepository(context),
            TeamFavoritesRepository(AppPreferences(context, serializer), appInfo), tracker, Dispatchers.IO,
            SportSelectionController(context))
        val weeks = ScheduleWeekSync(appInfo, WeekRepository(MultiRoleHolder(helper), serializer), games, dao, scope)
        val schedule = ScheduleRepository(games,
            StatsStateHolder(api, MultiRoleHolder(helper), MultiRoleHolder(helper), serializer, scope), weeks)
        return AppInitialization(
            ScheduleInitialization(appConfig, schedule),
            NetworkAppInitialization(StandingsRepository(MultiRoleHolder(helper), api, serializer)),
            AlarmRepository(AlarmTable(helper), dao, scope),
        ) to games
    }

    @Test
    fun initializationLoadsTheStoredLeaguesScheduleAndEndsDone() = runBlocking {
        helper.writableDatabase.execSQL(
            "INSERT INTO league VALUES (1, 'Football League', 'FL', '2026', 'football', '2026-08-06', '2026-09-10', '2027-01-09', '2027-02-07')")
        val (initialization, games) = initialization()
        assertEquals(InitializationStatus.Idle, initialization.state.value)

        initialization.initialize()

        assertEquals(InitializationStatus.Done, initialization.state.value)
        assertEquals(listOf(1001, 1002, 1003, 1004), (1001..1004).mapNotNull { games.loadGame(it)?.id })
    }
}
