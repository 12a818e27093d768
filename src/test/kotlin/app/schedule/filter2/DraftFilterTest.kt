/*
 * Drives the draft filter sheet and a draft view model side by side on the same stored team
 * selection. The sheet is composed inside the app theme. Tapping a team row stores its id through
 * appConfig, which the draft view model follows to narrow its picks. "Clear all" empties the
 * selection and "Done" calls the dismiss callback. Since both view models update off the test
 * thread, each step waits through f.awaitMain before asserting.
 */
package app.schedule.filter2

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.data.DraftStore
import app.draft.DraftScreenState
import app.draft.DraftViewModel
import app.settings3.StandFixture
import app.theme.ThemeProvider
import app.schedule.items.ThemeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The draft filter sheet (fk.b_2 kind 1, showDraftFilter) on TeamListViewModel (SwitchingProvider case 1), with the
 * draft list beside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DraftFilterTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun `a tapped team filters the draft to its picks, clear all shows every pick, done closes`() {
        // Teams must be stored before either view model is built, since both lists come from them.
        runBlocking { f.storeTeams() }
        val filter = TeamListViewModel(f.tracker, f.teams, f.favorites, f.appConfig, f.logos, Dispatchers.Unconfined)
        val draft = DraftViewModel(
            SavedStateHandle(mapOf("leagueId" to 1)), f.monitor, f.tracker, DraftStore(f.api, f.holder, f.serializer),
            f.appConfig, f.logos, f.formatter, f.teams, f.notifier, Dispatchers.Unconfined,
        )
        // Flattens every round's picks to their overall numbers. It yields null while the draft
        // state is anything other than Content.
        fun picks() = (draft.message.value as? DraftScreenState.Content)?.rounds?.flatMap { it.picks }?.map { it.overallPick }
        var dismissed = false
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) { showDraftFilter(filter) { dismissed = true } }
        }
        // Waits for both the draft's two picks and the filter's four team rows, so taps land on a
        // loaded sheet.
        f.awaitMain { picks() == listOf(1, 2) && filter.teamsFlow.value.items.size == 4 }

        // Matches by substring because a row's text holds more than the team name.
        rule.onNodeWithText("Lions", substring = true).performClick()
        f.awaitMain { picks() == listOf(2) }
        // The tap stores team id 2, and the draft keeps only pick 2.
        assertEquals(setOf(2), runBlocking { f.appConfig.selectedTeamIds() })
        // The rows redraw after the view model's list takes the stored selection (off the test's thread).
        f.awaitMain { rule.onAllNodesWithContentDescription("selected").fetchSemanticsNodes().size == 1 }

        rule.onNodeWithText("Clear all").performClick()
        f.awaitMain { picks() == listOf(1, 2) }
        // Clearing returns both picks and leaves no row marked selected.
        f.awaitMain { rule.onAllNodesWithContentDescription("selected").fetchSemanticsNodes().size == 0 }

        rule.onNodeWithText("Done").performClick()
        // Done calls the dismiss lambda synchronously within the click.
        assertTrue(dismissed)
    }
}
