/*
 * Builds SettingsViewModel with all its collaborators on a StandFixture, then checks the screen
 * state, the actions behind the menu rows, the stored TV and radio choices, and the clicks in the
 * composed SettingsScreen. Each test calls viewModel() afresh, so it starts from a new fixture's
 * stored defaults unless it changes appConfig or the store first. Activity launches are read from
 * Robolectric's record of started intents, and the consent test reads its result from ShadowLog.
 */
package app.settings3

import analytics.events.LogIdProvider
import androidx.activity.ComponentActivity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.billing.BillingManager
import app.data.AdController
import app.data.GameRepository
import com.selterex.domain.model.push.PushTokenProvider
import app.data.PushTokenRepository
import app.data.ScheduleWeekSync
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database2.AlarmTable
import app.prefs.AppPreferences
import app.settings2.AppComponents
import app.settings2.NetworkConnectionChecker
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.settings2.TimeZoneController
import app.schedule.PlayerMode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.app.App
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.theme.Theme
import com.squareup.moshi.Moshi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import repository.AlarmRepository
import vast.VastRenderParams
import java.io.File
import java.nio.file.Files

/** The settings screen's state, from SettingsViewModel built as SwitchingProvider's case 27 builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsViewModelTest {
    /**
     * Gives SettingsScreen an activity to be drawn in, for the tests that compose it.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    /**
     * The suppression covers the opt-in warning for passing GlobalScope to JsonSerializer.
     */
    @Suppress("OPT_IN_USAGE")
    private fun viewModel(): SettingsViewModel {
        // The same configuration goes to both AdController and SettingsViewModel, so both read the
        // same stored launch and ad settings.
        val configuration = TeamFavoritesRepository(AppPreferences(f.context, f.serializer), f.appInfo)
        val purchases = SportSelectionController(f.context)
        // A fixed session id, returned on every call.
        val logIds = object : LogIdProvider {
            override suspend fun getOrCreateSessionId() = "session-1"
        }
        // NetworkConnectionChecker wraps the Robolectric context's ConnectivityManager service.
        val billing = BillingManager(
            f.context, f.appInfo, NetworkConnectionChecker(f.context.getSystemService(ConnectivityManager::class.java)),
            AdController(configuration, purchases, f.tracker), logIds, f.tracker, f.scope, kotlinx.coroutines.Dispatchers.Unconfined,
        )
        val dao = GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))
        // The week sync runs on f.scope, which the fixture cancels and joins before it closes the
        // database.
        val sync = ScheduleWeekSync(f.appInfo, WeekRepository(f.holder, f.serializer), GameRepository(dao, f.api), dao, f.scope)
        // The push store's file sits in a new temporary directory, so every call starts with an
        // empty store.
        val pushStore = PreferenceDataStoreFactory.create(scope = f.scope) {
            File(Files.createTempDirectory("push").toFile(), "push.preferences_pb")
        }
        // Built here over its own StatsStateHolder, separate from the fixture's lazy logos.
        val logos = TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)
        return SettingsViewModel(
            AppComponents(f.context, f.appConfig, f.tracker),
            logIds,
            mediaResources = e_2(f.context, 0.toByte()),
            configuration,
            billing,
            f.appInfo,
            TimeZoneController(f.settings, sync, f.tracker, f.scope),
            f.teams,
            AlarmRepository(AlarmTable(f.helper), dao, f.scope),
            f.appConfig,
            f.formatter,
            logos,
            PushTokenRepository(pushStore, object : PushTokenProvider {
                // No push token is available, and fetchPushToken always returns null.
                override suspend fun fetchPushToken(): String? = null
            }),
            f.tracker,
            vastRenderParams = VastRenderParams(),
            f.notifier,
            f.online,
            f.scope,
        )
    }

    @Test
    fun `settings show this app's rows, the colour theme, the automatic zone and the other apps`() {
        // The value is read before the looper is idled, so these fields must already be right when
        // the view model is built.
        val state = viewModel().uiStateFlow.value
        shadowOf(Looper.getMainLooper()).idle()
        // The NFL app: weather and headshot rows, no radio row; unpaid, and the consent status unknown.
        assertTrue(state.weatherSettingAvailable)
        assertTrue(state.headshotsSettingAvailable)
        assertFalse(state.radioSettingAvailable)
        assertFalse(state.manageSubscriptionSettingAvailable)
        assertFalse(state.consentSettingAvailable)
        assertEquals("Superfan Sports Dark", state.theme.label)
        assertEquals(R.drawable.superfan_icon, state.theme.logo)
        assertEquals("Automatic", state.timeZone)
        // Each listed app is mapped back to its App entry by id, and the result must be every
        // entry except App.NFL, in declaration order.
        assertEquals(App.entries - App.NFL, state.otherApps.map { app -> App.entries.first { it.id == app.id } })
    }

    @Test
    fun `the menu rows rate, share, manage the subscription and open the terms and privacy links`() {
        val vm = viewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Kinds 0 to 4 are rate, share, subscriptions, terms and privacy. Each started intent is
        // taken right after its invoke, so the list keeps that order.
        val started = (0..4).map { kind ->
            MenuAction(activity, vm, kind).invoke()
            shadowOf(activity).nextStartedActivity
        }
        // The rate row opens the store's details page for this package name.
        assertEquals("https://play.google.com/store/apps/details?id=${f.context.packageName}", started[0].dataString)
        assertEquals(Intent.ACTION_SEND, started[1].action)
        // The share text must end with the share_app_link string resource.
        assertTrue(started[1].getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(f.context.getString(R.string.share_app_link)))
        // Nothing bought (the billing stand-in answers unpaid): the store's general subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions", started[2].dataString)
        assertEquals(listOf("https://www.appmaker.example/terms", "https://www.appmaker.example/privacy"), started.drop(3).map { it.dataString })
    }

    @Test
    fun `the TV channel and radio choices are stored and read back into the state`() = runBlocking {
        val vm = viewModel()
        // Kind 0 stores the TV choice, and kind 1 below stores the radio choice.
        SettingsActionLambda(vm, PlayerMode.Screen, 0).invoke()
        assertEquals(PlayerMode.Screen, vm.uiStateFlow.value.tv)
        // On the game screen only: the game list leaves the channel out.
        assertFalse(f.appConfig.showTv())
        SettingsActionLambda(vm, PlayerMode.List, 1).invoke()
        assertEquals(PlayerMode.List, vm.uiStateFlow.value.radio)
        // A list choice for the radio makes showRadio true, unlike the screen-only TV choice.
        assertTrue(f.appConfig.showRadio())
    }

    @Test
    fun `a team theme is named by the team with its location and drawn in its colours`() {
        runBlocking { f.storeTeams() }
        // Set before viewModel() so that the team's theme is in the first state.
        f.appConfig.theme = Theme.Team(1)
        val theme = viewModel().uiStateFlow.value.theme
        assertEquals("Chicago Bears", theme.label)
        assertEquals(null, theme.secondaryColor)
    }

    @Test
    fun `the settings screen stores the TV channel picked in its list and opens the sheets`() {
        val vm = viewModel()
        val opened = mutableListOf<String>()
        // The callbacks only record which sheet was asked for, so the order of the taps shows in
        // opened.
        rule.setContent { SettingsScreen(vm, onTimeZoneSelectorTap = { opened += "zone" }, onThemeSelectorTap = { opened += "theme" }) }
        rule.onNodeWithText("Show TV channel").performClick()
        rule.onNodeWithText("Game screen").performClick()
        // Picking Game screen in the opened list stores PlayerMode.Screen, and the test waits for
        // it in the state.
        rule.waitUntil(5_000) { vm.uiStateFlow.value.tv == PlayerMode.Screen }
        rule.onNodeWithText("Game screen").assertExists()
        rule.onNodeWithText("Time zone").performClick()
        rule.onNodeWithText("Color").performClick()
        assertEquals(listOf("zone", "theme"), opened)
    }

    @Test
    fun `while consent is required the privacy row asks UMP for the consent form, whose failed load is logged`() {
        val consent = UserMessagingPlatform.getConsentInformation(f.context)
        // Makes UMP report REQUIRED so the privacy row is offered, and finally puts back UNKNOWN
        // for the other tests.
        consent.setConsentStatusForTest(ConsentStatus.REQUIRED)
        try {
            val vm = viewModel()
            assertTrue(vm.uiStateFlow.value.consentSettingAvailable)
            rule.setContent { SettingsScreen(vm, onTimeZoneSelectorTap = {}, onThemeSelectorTap = {}) }
            rule.onNodeWithText("Privacy settings").performClick()
            // No consent service here: the form can't be loaded.
            assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("loadConsentForm error code: 2,") })
        } finally {
            consent.setConsentStatusForTest(ConsentStatus.UNKNOWN)
        }
    }
}
