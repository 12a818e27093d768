/*
 * Builds the team stats view model directly and resumes it. It then polls emptyMessageFlow, idling
 * the main looper, until the flow holds Content, and checks the sections derived from it. Teams
 * are stored once when the fixture is created, and the fixture is closed after each test. Keys
 * carry the section's index, plus the row's index within it. A section therefore keeps its number
 * even when an earlier one is dropped, as in the first test.
 */
package app.teamstats

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.TeamScheduleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.settings3.StandFixture

/** The team stats tab (SwitchingProvider case 39), built with the arguments it passes, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TeamStatsViewModelTest {
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }

    @After
    fun tearDown() = f.close()

    private fun statsOf(teamId: Int): StatsState {
        val viewModel = TeamStatsViewModel(
            SavedStateHandle(mapOf("id" to teamId)), f.monitor, TeamScheduleRepository(f.api, f.holder, f.serializer),
            f.teams, f.notifier, Dispatchers.Unconfined,
        )
        viewModel.onResume()
        // Up to 200 polls of 20 ms each. A value that is not Content is returned at timeout, and
        // the test's cast to Content then fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.emptyMessageFlow.value
            if (state is Content) return state
            Thread.sleep(20)
        }
        return viewModel.emptyMessageFlow.value
    }

    @Test
    fun teamStatsShowTheTeamsRowWithRanksAndOpponentValues() {
        val sections = (statsOf(1) as Content).sections
        // the rushing section has no row for team 1
        assertEquals(1, sections.size)
        val passing = sections[0]
        // The header's third value is team 1's short name; for team 2 it is empty.
        assertEquals(Header("header-0", "Passing Stats", "CHI"), passing.header)
        // the excluded stat (sacks) is left out; a secondary stat is indented
        assertEquals(
            listOf(
                Row("row-0-0", "Yards per game", false, "251.0", "4th", "198.5", "2nd"),
                Row("row-0-1", "Completions", true, "22", "9th", "19", "5th"),
            ),
            passing.rows,
        )
        // Both flags are true for this section, which has ranks and opponent values.
        assertEquals(true to true, passing.multiline to passing.hasOpponentStats)
    }

    @Test
    fun sectionWithoutOpponentOrRanksShowsOneColumnAndKeepsItsIndexInKeys() {
        // Team 2 has rows in both sections, so rushing sits at index 1 and its keys use 1.
        val rushing = (statsOf(2) as Content).sections[1]
        assertEquals(Header("header-1", "Rushing Stats", ""), rushing.header)
        // The three nulls are the missing rank, opponent value and opponent rank, and for this
        // section both flags come out false.
        assertEquals(listOf(Row("row-1-0", "Yards per game", false, "120.0", null, null, null)), rushing.rows)
        assertEquals(false to false, rushing.multiline to rushing.hasOpponentStats)
    }
}
