/*
 * Launches the app and checks that ThemeProvider's nightMode changes from false to true once the
 * stored mode setting is written as night, without a relaunch. The provider must therefore follow
 * the settings store while the app runs.
 */
package app.settings2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.prefs.SettingsRepository
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.selterex.app.SelteRex
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start: the theme's light/dark mode is the stored "mode" setting (auto follows the system: light here). */
class ThemeModeFromStartTest : FromStart() {

    @Test
    fun theStoredNightModeDarkensTheTheme() {
        ProgramStart.launch()
        compose.awaitText("Harbors")
        val component = ApplicationProvider.getApplicationContext<SelteRex>().l() as AppComponent
        // The cast gives access to themeState, which the shell's theme is read from.
        val theme = component.themeProvider.get() as ThemeProvider
        assertFalse(theme.themeState.value.nightMode)

        val settings = component.settingsRepository.get() as SettingsRepository
        // Written straight to the DataStore under the app's mode key, without going through the
        // settings UI.
        runBlocking { with(settings) { settings.context.dataStore.edit { it[settings.mode] = "night" } } }
        compose.waitUntil(10_000) { theme.themeState.value.nightMode }
    }
}
