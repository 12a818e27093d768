/*
 * Builds PlayerDetailViewModel with the arguments the player route passes, on StandFixture's
 * backend data, and checks the loaded player state. The `player` helper polls the main looper
 * until `title` holds a PlayerState and hands back both the view model and that state. One test
 * checks the header, the stat tabs and the bio; the other checks the career and game log tables,
 * their extra columns and the rows they keep.
 */
package app.ads.layout

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.LegendsRepository
import app.data.StatLeaderFetcher
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import app.tablestats.GameId
import app.tablestats.PlainText
import app.tablestats.TextItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.settings3.StandFixture
import app.data.StatsStateHolder

/** The player screen (SwitchingProvider case 21), built with the arguments it passes, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerDetailViewModelTest {
    /**
     * The teams are stored as the fixture is made, before any view model exists, so team lookups
     * during loading succeed.
     */
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }

    @After
    fun tearDown() = f.close()

    private fun player(): Pair<PlayerDetailViewModel, PlayerState> {
        // The route arguments, team 1 and player "10", are read from the SavedStateHandle.
        val viewModel = PlayerDetailViewModel(
            SavedStateHandle(mapOf("teamId" to 1, "playerId" to "10")), StatLeaderFetcher(f.api),
            LegendsRepository(f.api, f.holder, f.serializer), f.teams, f.appConfig,
            TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope),
            f.notifier, f.formatter, ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope), f.tracker, f.monitor,
        )
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, about four seconds,
        // returning as soon as `title` holds a PlayerState.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.title.value as? PlayerState)?.let { return viewModel to it }
            Thread.sleep(20)
        }
        // Reports the last `title` value, so a failure shows which state loading stopped in.
        throw AssertionError("no player: ${viewModel.title.value}")
    }

    @Test
    fun playerScreenShowsHeaderStatTabsAndBio() {
        val (viewModel, state) = player()
        // The refresh flag is cleared once loading has finished.
        assertFalse(viewModel.uiState.value.isRefreshing)
        val info = state.info
        // The nickname stays inside the first name in quotes, and the current team's id matches
        // the team 1 argument.
        assertEquals(listOf("Sam \"Sammy\"", "Ortiz", "#7", 1), listOf(info.firstName, info.lastName, info.jersey, info.currentTeam?.id))
        assertEquals(listOf("Starter", "Rookie"), info.summaryTypes)
        assertEquals(listOf("YDS" to "3200", "TD" to "25"), info.headerStats!!.map { it.label to it.stat })
        // unknown categories are dropped; the bio comes last
        assertEquals(listOf("Career", "Game Log", "Bio"), state.screenStats.map { it.label })
        // `associate` keys the bio by label; the labels are unique in this data.
        val bio = (state.screenStats.last() as Bio).stats.associate { it.label to it.stat }
        assertEquals("215 lbs", bio["Weight"])
        assertEquals("Austin, TX", bio["Birthplace"])
        assertEquals("2020: Rd 1, Pick 5", bio["Draft"])
    }

    @Test
    fun statTablesAddTeamAndOpponentColumnsAndSkipEmptyRows() {
        val (_, state) = player()
        // the section without headers is dropped; rows without stats too
        val career = (state.screenStats[0] as Stats).sections.single()
        assertEquals(listOf("Season", "Team"), career.header.labels)
        assertEquals(listOf("YDS", "TD"), career.header.items)
        // The rows keep their order from the data, 2024 before 2023.
        assertEquals(listOf("2024", "2023"), career.rows.map { (it.labels[0] as TextItem).text })
        // only the secondary row is highlighted
        assertNotNull(career.rows[0].background)
        assertNull(career.rows[1].background)
        val games = (state.screenStats[1] as Stats).sections.single()
        // The game log gains both a Team and an OPP column; labels[2] is the opponent.
        assertEquals(listOf("Week", "Team", "OPP"), games.header.labels)
        assertEquals(listOf(TextItem("vs DET"), TextItem("@ LAR")), games.rows.map { it.labels[2] })
        // Game rows carry the game's id, here 1002 for the second row.
        assertEquals(GameId(1002), games.rows[1].id)
        // Stat cells are plain text items.
        assertEquals(listOf(PlainText("310")), games.rows[1].items)
    }
}
