package app.game.screen

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.data.GameRepository
import app.data.StatsStateHolder
import app.data.WeekRepository
import app.database2.AlarmTable
import app.injection.AuthHolder
import app.injection.CacheHolder
import app.injection.ClockHolder
import app.injection.LayoutHolder
import app.injection.NavigationHolder
import app.injection.NetworkHolder
import app.injection.SessionHolder
import app.injection.SettingsHolder
import app.injection.StorageHolder
import app.injection.ThemeHolder
import app.settings2.TeamLogoMatcher
import app.schedule.items.ThemeState
import app.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import app.settings2.TipStateRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import gamedetail.GameViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p06.StandFixture
import repository.AlarmRepository

/** The game screen (Route.Screen.Game) through #4 and #5 on a game from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Suppress("OPT_IN_USAGE")
    @Test
    fun theGameScreenShowsTheGamesHeaderAndSwitchesTabs() {
        val gameDao = GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))
        val screen = GameViewModel(
            SavedStateHandle(mapOf("id" to 1001)), f.monitor, app.settings2.GameViewModel(GameRepository(gameDao, f.api)), f.formatter,
            AlarmRepository(AlarmTable(f.helper), gameDao, f.scope), f.tracker,
            TeamLogoMatcher(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope),
            f.notifier, f.appConfig, TipStateRepository(f.context, f.serializer, f.holder, f.appConfig), WeekRepository(f.holder, f.serializer),
            // the tabs' factories hold the graph's provider; the tabs' pages don't use it yet
            Dispatchers.Unconfined, ThemeHolder(null), LayoutHolder(null), SettingsHolder(null), SessionHolder(null), CacheHolder(null),
            AuthHolder(null), NetworkHolder(null), StorageHolder(null), ClockHolder(null), NavigationHolder(null),
        )
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                GameScreen(screen, onTopBarStateChange = {}, onTeamTap = {}, onGameTap = {}, onPlayerTap = {}, onBaseballPlayDetailsTap = { _, _ -> }, onLegendTap = {})
            }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Plays").fetchSemanticsNodes().isNotEmpty() }
        // the header's status (the stored game carries no teams: see README)
        rule.onNodeWithText("Final").assertExists()
        // a finished game opens on its stats; a tap on a tab turns the pager to it
        rule.onNodeWithText("Stats").assertIsSelected()
        rule.onNodeWithText("Plays").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Plays").assertIsSelected()
    }
}
