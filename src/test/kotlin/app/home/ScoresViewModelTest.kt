/*
 * Builds ScoresViewModel with real config, preference and theme objects and checks loadStartScreen
 * on a first launch and on a later launch. Providers that the start path never reaches throw when
 * called, so a test fails if loadStartScreen starts to use them. On a first launch, content shows
 * with no pending route, the first launch is recorded and the ad is visible. On a later launch, a
 * stored default menu becomes the pending route.
 */
package app.home

import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.links.UriLauncher
import app.prefs.AppPreferences
import app.prefs.SettingsStore
import app.settings2.AppConfig
import app.settings2.LogSession
import app.settings2.SportSelectionController
import app.settings2.TeamFavoritesRepository
import app.settings2.ThemeProvider
import com.selterex.app.navigation.Route
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.settings3.StandFixture
import repository.AlarmRepository

/** The scores home (MainActivity's view model): what it shows once the app's initialization is complete. */
@RunWith(AndroidJUnit4::class)
class ScoresViewModelTest {
    /**
     * The fields are built in order on one fixture, so the preferences, the favorites store and
     * the config all read the same context.
     */
    private val fixture = StandFixture()
    private val preferences = AppPreferences(fixture.context, fixture.serializer)
    private val store = TeamFavoritesRepository(preferences, fixture.appInfo)
    private val appConfig = AppConfig(fixture.appInfo, fixture.settings, store, fixture.tracker, Dispatchers.Unconfined, SportSelectionController(fixture.context))
    private val themes = ThemeProvider(appConfig, fixture.formatter, fixture.teams, fixture.scope)

    private fun viewModel() = ScoresViewModel(
        appConfig, store, fixture.formatter, fixture.notifier,
        Provider { error("the test runs the start screen itself") },
        Provider { themes },
        Provider<AlarmRepository> { error("not used") },
        Provider { fixture.teams },
        Provider { UriLauncher(fixture.context) },
        Provider { fixture.formatter },
        Provider { fixture.appInfo },
        Provider { LogSession(SettingsStore(fixture.context)) },
    )

    @After
    fun tearDown() = fixture.close()

    @Test
    fun firstLaunchOpensTheFirstScreenAndRecordsTheInstall() = runBlocking {
        val viewModel = viewModel()
        // Before loadStartScreen runs, the content stays hidden, while the theme already equals
        // the one the provider computes.
        assertFalse(viewModel.showContent.value)
        assertEquals(themes.computeTheme(), viewModel.theme.value)

        viewModel.loadStartScreen()

        assertTrue(viewModel.showContent.value)
        assertNull(viewModel.pendingRouteFlow.value)
        assertFalse(store.isFirstLaunch())
        assertTrue(viewModel.adVisible.value)
    }

    @Test
    fun laterLaunchOpensTheStoredStartScreen() = runBlocking {
        // Recording a first launch beforehand makes this a later launch, and the default menu
        // value "standings" is written straight into the preferences.
        store.recordFirstLaunch(java.time.Instant.now(), "1.0 1")
        with(preferences) { fixture.context.dataStore.edit { it[defaultMenu] = "standings" } }
        val viewModel = viewModel()

        viewModel.loadStartScreen()

        // The stored "standings" value comes back as the Standings route.
        assertEquals(Route.Screen.Standings, viewModel.pendingRouteFlow.value)
        assertTrue(viewModel.showContent.value)
    }
}
