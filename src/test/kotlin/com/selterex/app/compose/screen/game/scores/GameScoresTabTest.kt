package com.selterex.app.compose.screen.game.scores

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.data.GameRepository
import app.data.StatsStateHolder
import app.schedule.items.ThemeState
import app.settings2.GameViewModel
import app.settings2.TeamLogoMatcher
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import display.PeriodLabels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p06.StandFixture
import app.theme.ThemeProvider as Theme

/** The game's scores tab on a game from the backend stand-in (the baseball game 1901 and its scoring innings). */
@RunWith(RobolectricTestRunner::class)
class GameScoresTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun theScoresTabShowsEachScoringPlayUnderItsInning() {
        @Suppress("OPT_IN_USAGE")
        val games = GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), f.api)
        val shared = runBlocking {
            f.storeTeams()
            GameViewModel(games).apply {
                gameId = 1901
                refreshGame().getOrThrow()
            }
        }
        val logos = TeamLogoMatcher(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)
        val scores = GameScoresViewModel(shared, f.teams, logos, f.context.resources, f.monitor, Dispatchers.Unconfined)
        rule.setContent {
            Theme.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) { GameScoresPage(scores, onScroll = {}) }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Bottom of the 1st").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Home Run").assertExists()
        rule.onNodeWithText("T. Baines homers to right field.").assertExists()
    }

    @Test
    fun periodsPastRegulationAreOvertimeAndARegularSeasonHockeyGamesFifthIsTheShootout() {
        assertEquals("4th", PeriodLabels.forPeriod(4, AppLeague.NFL.id, false))
        assertEquals("OT", PeriodLabels.forPeriod(5, AppLeague.NFL.id, false))
        assertEquals("SO", PeriodLabels.forPeriod(5, AppLeague.NHL.id, false))
        assertEquals("OT2", PeriodLabels.forPeriod(5, AppLeague.NHL.id, true))
        assertEquals("10th", PeriodLabels.forPeriod(10, AppLeague.MLB.id, false))
    }
}
