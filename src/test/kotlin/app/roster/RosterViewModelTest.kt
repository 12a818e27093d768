/*
 * Builds the team roster view model over the StandFixture backend and reads the rows it publishes
 * for a team id. rosterOf starts loading through onResume. It then polls the state flow until the
 * view model leaves its blank placeholder message. The tests cover sectioned rows with headers,
 * player details and links, and the empty-roster message for an unknown team.
 */
package app.roster

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.roster.ui.HeaderItem
import app.roster.ui.PlayerInjury
import app.roster.ui.PlayerItem
import app.roster.ui.RosterContent
import app.roster.ui.RosterMessage
import app.roster.ui.RosterUiState
import app.roster.ui.RosterViewModel
import app.scoreboard.model.PlayerScreenLink
import com.scores.schedule.stats.football.nfl.R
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
import repository.RosterRepository

/** The team's roster tab (SwitchingProvider case 31), built with the arguments it passes, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RosterViewModelTest {
    /**
     * Teams are stored once per test instance, before any view model is built, because the roster
     * rows draw on them.
     */
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }

    @After
    fun tearDown() = f.close()

    /**
     * Dispatchers.Unconfined runs the view model's coroutines in the calling thread. The loop
     * still idles the main looper up to 200 times with 20 ms pauses, because backend calls may
     * finish later.
     */
    private fun rosterOf(teamId: Int): RosterUiState {
        val viewModel = RosterViewModel(
            SavedStateHandle(mapOf("id" to teamId)), f.monitor, f.appConfig, RosterRepository(f.api), f.teams,
            f.notifier, f.appInfo, Dispatchers.Unconfined,
        )
        viewModel.onResume()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiStateFlow.value
            // A RosterMessage holding R.string.empty_string counts as still loading; content or
            // any other message ends the wait. Any state of a third type would throw
            // ClassCastException here.
            if (state is RosterContent || (state as RosterMessage).message != R.string.empty_string) return state
            Thread.sleep(20)
        }
        return viewModel.uiStateFlow.value
    }

    @Test
    fun rosterListsEachSectionUnderItsHeader() {
        val rows = (rosterOf(1) as RosterContent).entries
        assertEquals(HeaderItem("Offense"), rows[0])
        val ortiz = rows[1] as PlayerItem
        assertEquals(listOf("Sam Ortiz", "QB", "7"), listOf(ortiz.fullName, ortiz.positionAbbr, ortiz.jersey))
        // The player's deep link carries the id string and number shown, as the backend data for
        // team 1 provides them.
        assertEquals(PlayerScreenLink("10", 1), ortiz.deepLink)
        assertEquals("Lee Grant", (rows[2] as PlayerItem).fullName)
    }

    @Test
    fun depthChartShowsBodyInjuryAndLinksOnlyPlayersWithAnId() {
        val rows = (rosterOf(3) as RosterContent).entries
        // the second section has no name: its players follow without a header
        assertEquals(listOf("QB", "Tom Hale", "Ed Moss", "Al Reyes"),
            rows.map { if (it is HeaderItem) it.text else (it as PlayerItem).fullName })
        val hale = rows[1] as PlayerItem
        // Hale's injury maps to the out status and no-practice strings with the body part "Knee",
        // and isMlb false.
        assertEquals(PlayerInjury(R.string.injury_status_out, R.string.injury_practice_none, "Knee", isMlb = false), hale.injuryUi)
        assertEquals(listOf("6-3", 220, 24, true, "Jr.", "USA"),
            listOf(hale.height, hale.weight, hale.age, hale.isRookie, hale.collegeYear, hale.country))
        val moss = rows[2] as PlayerItem
        // no rookie flag counts as not a rookie; no player id, no link
        assertEquals(false to null, moss.isRookie to moss.deepLink)
    }

    @Test
    fun unknownTeamShowsTheEmptyRosterMessage() {
        // Team 99 has no roster data, so the view model settles on the empty-roster message
        // instead of content.
        assertEquals(RosterMessage(R.string.team_empty_roster), rosterOf(99))
    }
}
