/*
 * Builds the team screen view model for team 1 with a chosen route tab and a chosen team record,
 * then reads its state once. teamScreen writes the record into the shared StatsStateHolder before
 * constructing, so the logo matcher and header see it from the start. The tests check the opening
 * tab, the full tab list with labels, and when the top bar subtitle adds the last-games line.
 */
package app.scores.team

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.DivisionRepository
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.database2.AlarmTable
import app.database2.ConferenceTable
import app.database2.DivisionTable
import app.settings2.TeamLogoMatcher
import app.settings2.ThemeProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.model.team.TeamTab
import com.squareup.moshi.Moshi
import inject.Provider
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
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.RosterRepository

/** The team screen (SwitchingProvider case 40), built with the arguments SwitchingProvider passes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TeamViewModelTest {
    /**
     * Teams are stored before each test, because the view model reads team 1 from them.
     */
    private val f = StandFixture().also { runBlocking { it.storeTeams() } }
    private val records = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)

    @After
    fun tearDown() = f.close()

    private fun teamScreen(record: TeamRecord, tab: TeamTab): TeamState {
        // Replaces the whole records map, so each call sees only the record it passes.
        records.teamRecords.value = mapOf(1 to record)
        val viewModel = TeamViewModel(
            SavedStateHandle(mapOf("id" to 1, "tab" to tab)), f.appInfo, ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope),
            AlarmRepository(AlarmTable(f.helper), GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), f.scope)), f.scope),
            f.formatter, f.appConfig, f.favorites, f.teams,
            DivisionRepository(DivisionTable(f.helper, StandingsRepository(f.holder, f.api, f.serializer))),
            ConferenceRepository(ConferenceTable(f.helper)), TeamLogoMatcher(f.context, records, f.appConfig, f.scope),
            f.tracker, Provider { RosterRepository(f.api) }, Dispatchers.Unconfined,
        )
        // With Dispatchers.Unconfined the view model's coroutines start at once, so the state is
        // read after one drain of the main looper, without polling.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiStateReadOnly.value
    }

    @Test
    fun teamScreenOpensOnTheRouteTabUnderTheTeamHeader() {
        val state = teamScreen(TeamRecord(record = "9-3", lastRecord = "7-3", gamesPlayed = 12), TeamTab.News)
        assertEquals(TeamTab.News, state.tab)
        // Every TeamTab is offered, whichever tab the route opens on.
        assertEquals(TeamTab.entries, state.tabs)
        assertEquals(listOf("Schedule", "Roster", "News", "Team stats", "Player stats", "Standings"), state.topBar.tabs.map { it.label })
        // more games played than the "Last 10" window: the last-games line follows the record
        assertEquals("9-3\n7-3 Last 10", state.topBar.subtitle)
    }

    @Test
    fun subtitleShowsOnlyTheRecordBeforeGamesOrWithinTheLastGamesWindow() {
        // No games played gives only the record. With 10 games played, which does not exceed the
        // Last 10 window, the subtitle is also just the record.
        assertEquals("0-0", teamScreen(TeamRecord(record = "0-0", lastRecord = "0-0", gamesPlayed = 0), TeamTab.Schedule).topBar.subtitle)
        assertEquals("6-4", teamScreen(TeamRecord(record = "6-4", lastRecord = "6-4", gamesPlayed = 10), TeamTab.Schedule).topBar.subtitle)
    }
}
