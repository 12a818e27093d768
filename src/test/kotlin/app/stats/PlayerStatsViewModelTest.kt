/*
 * Builds the team's player stats view model and player list view model directly from
 * StandFixture's collaborators, and checks the state each reaches. Each test resumes its view
 * model, then settle polls the state while idling the main looper until a done condition holds.
 * This is needed because loading finishes on other threads and posts back to the main one. The
 * fixture stores its teams when created and is closed after each test.
 */
package app.stats

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.LegendsRepository
import app.data.PlayerStatsRepository
import app.roster2.RosterViewModel as PlayerStatsListViewModel
import app.scoreboard.model.HandInfo
import app.scoreboard.model.PlayerScreenLink
import app.tablestats.PlainText
import app.tablestats.PlayerItem
import app.tablestats.PlayerLink
import com.scores.schedule.stats.football.nfl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.settings3.StandFixture

/** The team's player stats and its player list, built as SwitchingProvider's cases 35 and 36 build them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerStatsViewModelTest {
    /**
     * Teams are stored, blocking, before any view model exists, so roster lookups during loading
     * find them.
     */
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }
    private val stats = PlayerStatsRepository(f.api, f.holder, f.serializer)

    @After
    fun tearDown() = f.close()

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds. On timeout it returns the last
     * state, so the test's own assertion reports what was actually seen.
     */
    private fun <T> settle(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(read())) return read()
            Thread.sleep(20)
        }
        return read()
    }

    private fun statsOf(teamId: Int): PlayerStatsModel {
        val viewModel = PlayerStatsViewModel(
            SavedStateHandle(mapOf("id" to teamId)), f.monitor, f.appConfig, stats, f.teams, f.notifier, f.appInfo,
            LegendsRepository(f.api, f.holder, f.serializer), Dispatchers.Unconfined,
        )
        viewModel.onResume()
        // The placeholder state is EmptyTeamMessage with the empty string. Any other value means
        // the load has finished, including the real empty-team message.
        return settle({ viewModel.uiState.value }) { it != EmptyTeamMessage(R.string.empty_string) }
    }

    @Test
    fun playerStatsTableKeepsSectionsWithRowsOfKnownPlayers() {
        val state = statsOf(1) as PlayerStats
        // Kicking has no rows and is dropped; the others keep their index in the key
        assertEquals(listOf("section-ps-0", "section-ps-2"), state.sections.map { it.key })
        assertEquals(listOf("PASSING"), state.sections[0].header.labels)
        // the row of player index 9 (not on the roster) is skipped
        val grant = state.sections[1].rows.single()
        // The row id is a PlayerLink to player 11 of team 1.
        assertEquals(PlayerLink(PlayerScreenLink("11", 1)), grant.id)
        val cell = grant.labels.single() as PlayerItem
        assertEquals(listOf("L.Grant", "81 WR", HandInfo.Left), listOf(cell.name, cell.extra, cell.hand))
        assertEquals(listOf(PlainText("80"), PlainText("1100")), grant.items)
        assertNull(state.legendRowState)
    }

    @Test
    fun teamWithoutStatRowsShowsTheEmptyMessage() {
        // Team 4 has no stat rows. settle stops here because this message differs from the
        // empty-string placeholder.
        assertEquals(EmptyTeamMessage(R.string.game_empty_team_player_stats), statsOf(4))
    }

    @Test
    fun playerListIsSortedAndLeavesOutExcludedPlayers() {
        val viewModel = PlayerStatsListViewModel(
            SavedStateHandle(mapOf("id" to 1)), f.monitor, f.appConfig, stats, f.teams, f.notifier, Dispatchers.Unconfined,
        )
        viewModel.onResume()
        // The list starts with no rows, so rows appearing is the signal that the load has
        // finished.
        val state = settle({ viewModel.state.value }) { it.rows.isNotEmpty() }
        // Names come out as last name, comma, first name, ordered by last name.
        assertEquals(listOf("Grant, Lee", "Ortiz, Sam", "Zane, Abe"), state.rows.map { it.playerName })
        assertEquals(HandInfo.Left, state.rows[0].hand)
        // headshots show since some listed players have an id; a player without one has no picture
        assertTrue(state.showHeadshots)
        assertNull(state.rows[2].headshotUrl)
    }
}
