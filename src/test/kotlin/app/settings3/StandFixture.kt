/*
 * Builds the shared objects that the settings view model tests need: one BackendStub with a
 * NetworkApi on its URL, one database helper, an Unconfined scope on a SupervisorJob, and the
 * settings, app config, teams, favourites, formatter and network monitor wired on them. A fixture
 * is made per test and closed once, and closing cancels the scope's work before the backend and
 * the database go. The file also holds a looper-driven await helper and a fixed AppConfiguration
 * for a first run.
 */
package app.settings3

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.events.ConnectivityProbe
import app.ads.AnalyticsDispatcher
import app.data.StatsStateHolder
import app.database.SportsDatabaseHelper
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.AppConfiguration
import app.settings2.DateLabelFormatter
import app.settings2.DeviceAppInfo
import app.settings2.FavoriteTeamsProvider
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.SportSelectionController
import app.settings2.TeamLogoResolver
import app.store.MultiRoleHolder
import com.selterex.domain.model.team.Team
import com.selterex.network.NetworkApi
import com.selterex.network.NetworkClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import repository.TeamRepository
import stubs.backend.BackendStub
import java.io.File
import java.time.Instant

/**
 * The graph's objects the view models under test take, built as SwitchingProvider2 builds them, with the
 * backend stand-in behind NetworkApi and four teams stored.
 */
class StandFixture {
    val backend = BackendStub(File("stubs/backend/data")).start(0)
    val context: Context = ApplicationProvider.getApplicationContext()
    val api: NetworkApi = NetworkClient.networkApi(backend.baseUrl)
    val helper = SportsDatabaseHelper(context, null, null, 28, 1)
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Unconfined starts work
     * on the caller's thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    val appInfo = DeviceAppInfo(context)
    val settings = SettingsRepository(context)
    val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
    /**
     * With FirstRunConfiguration, AppConfig sees no premium and no stored launch or interstitial
     * time.
     */
    val configuration = FirstRunConfiguration
    val appConfig = AppConfig(appInfo, settings, configuration, tracker, Dispatchers.Unconfined, SportSelectionController(context))
    val teams = TeamRepository(helper, Dispatchers.Unconfined)
    val favorites = FavoriteTeamsProvider(settings, tracker, Dispatchers.Unconfined)
    val formatter = DateLabelFormatter(context, appConfig)
    /**
     * Always reports internet, so the monitor and the notifier treat the device as online.
     */
    val online = object : ConnectivityProbe {
        override fun hasInternetCapability() = true
    }
    /**
     * The monitor runs on the fixture's scope, so close ends it.
     */
    val monitor = NetworkMonitor(online, context.getSystemService(ConnectivityManager::class.java)!!, scope)
    val notifier = NoInternetNotifier(monitor, formatter)
    val holder = MultiRoleHolder(helper)
    val serializer = Serializer()
    /** The screens' logo resolver over its stats holder (made on first use: the holder reads the stored records). */
    val logos by lazy { TeamLogoResolver(context, StatsStateHolder(api, holder, holder, serializer, scope), appConfig, scope) }

    /** Runs the main looper (where the view models' coroutines resume after the settings store's thread) until [done]. */
    fun awaitMain(done: () -> Boolean) {
        // 400 rounds of 25 ms allow about ten seconds before the final assertion fails with "timed
        // out".
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // The last call to done() decides, so a condition that turns true right after the final
        // round still passes.
        assertTrue("timed out", done())
    }

    /**
     * Four teams in one league, in two conferences: 10 holds ids 1 and 2, and 20 holds ids 3 and
     * 4. The list tests depend on these ids and nicknames.
     */
    suspend fun storeTeams() = teams.saveTeams(
        listOf(
            Team(id = 1, leagueId = 1, name = "Bears", location = "Chicago", shortName = "CHI", conferenceId = 10),
            Team(id = 2, leagueId = 1, name = "Lions", location = "Detroit", shortName = "DET", conferenceId = 10),
            Team(id = 3, leagueId = 1, name = "Rams", location = "Los Angeles", shortName = "LAR", conferenceId = 20),
            Team(id = 4, leagueId = 1, name = "Seahawks", location = "Seattle", shortName = "SEA", conferenceId = 20),
        )
    )

    fun close() {
        // The scope's work (the week refresh, the monitor) ends before the database closes under it.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        backend.stop()
        helper.close()
    }
}

/** Runs the main looper until [read] gives a state (the view models load on their own threads). */
fun <T> await(read: () -> T?): T {
    // 100 rounds of 50 ms allow about five seconds, and the first non-null read is returned at
    // once.
    repeat(100) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(50)
    }
    // error throws IllegalStateException, which fails the calling test.
    error("no state in time")
}

/** A first run's ad settings: no interstitial shown yet, no first launch stored, no premium. */
object FirstRunConfiguration : AppConfiguration {
    /**
     * Both times read as null and the save does nothing, so every read stays a first run.
     */
    override suspend fun lastShownTime(): Instant? = null
    override suspend fun firstLaunchTime(): Instant? = null
    override suspend fun saveInterstitialShown() {}
    /**
     * No premium, so ad-related behaviour treats the user as unpaid.
     */
    override val hasPremium = false
}
