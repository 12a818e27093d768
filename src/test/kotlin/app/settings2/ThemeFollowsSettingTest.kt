package app.settings2

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.ads.AnalyticsDispatcher
import app.database.SportsDatabaseHelper
import app.prefs.SettingsRepository
import app.theme.ThemeMode
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TeamRepository
import theming.ThemeResolver

@RunWith(RobolectricTestRunner::class)
class ThemeFollowsSettingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val info = DeviceAppInfo(context)
    private val appConfig = AppConfig(
        info, SettingsRepository(context),
        object : AppConfiguration {
            override suspend fun lastShownTime(): Instant? = null
            override suspend fun firstLaunchTime(): Instant? = null
            override suspend fun saveInterstitialShown() = Unit
            override val hasPremium = false
        },
        AnalyticsDispatcher(info, emptyList(), emptyList()), Dispatchers.Unconfined, SportSelectionController(context),
    )
    private val teams = TeamRepository(SportsDatabaseHelper(context, null, null, 28, 1))
    private val provider = ThemeProvider(appConfig, DateLabelFormatter(context, appConfig), teams, CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun themeFollowsTheChosenModeAndColour() = runBlocking {
        teams.saveTeams(listOf(Team(id = 7, name = "Giants", colorHexCode = "0B2265")))

        // A team colour, light.
        appConfig.theme = Theme.Team(7)
        appConfig.themeMode = ThemeMode.Light
        var state = provider.computeTheme()
        assertEquals(Color(0xFF0B2265), state.color)
        assertFalse(state.nightMode)
        assertEquals(0.6f, state.backgroundAlpha)

        // The same team colour, dark.
        appConfig.themeMode = ThemeMode.Dark
        state = provider.computeTheme()
        assertTrue(state.nightMode)
        assertEquals(0.65f, state.backgroundAlpha)

        // A fixed colour; Auto follows the system, which is not in night mode here.
        appConfig.theme = Theme.Color(ThemeColor.Red)
        appConfig.themeMode = ThemeMode.Auto
        state = provider.computeTheme()
        assertEquals(ThemeResolver.colorOf(ThemeColor.Red), state.color)
        assertFalse(state.nightMode)
        assertEquals(0.5f, state.backgroundAlpha)
    }
}
