/*
 * Builds a StandingsViewModel from the fixture's API, database and settings, waits for its state
 * to become Standings, and checks the single tab's sections and row keys. Teams are stored first
 * so that the rows can refer to them.
 */
package standings

import android.os.Looper
import app.data.GameRepository
import app.data.LegendsRepository
import app.data.StandingsRepository
import app.data.StatsStateHolder
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import app.settings3.StandFixture
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StandingsScreenTest {
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun theLeagueStandingsShowEachSectionWithItsTeamsInTheServersOrder() {
        runBlocking { f.storeTeams() }
        val logos = TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)
        // Dispatchers.Unconfined runs the model's coroutines in the calling thread until they
        // suspend.
        val viewModel = StandingsViewModel(
            f.monitor, GameRepository(GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), f.api), f.appInfo,
            f.tracker, StandingsRepository(f.holder, f.api, f.serializer), f.teams, f.appConfig, f.notifier, logos, f.favorites,
            ThemeProvider(f.appConfig, f.formatter, f.teams, f.scope), LegendsRepository(f.api, f.holder, f.serializer), Dispatchers.Unconfined,
        )
        var standings: Standings? = null
        // Up to 100 rounds: each idles the main looper and keeps the state if it is Standings, or
        // otherwise sleeps 50 ms. The loop never stops early, so later rounds overwrite standings
        // with any newer Standings state.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            standings = viewModel.uiState.value as? Standings ?: return@repeat Thread.sleep(50)
        }
        val tab = standings!!.tabs.single()
        assertEquals("Division", tab.label)
        // one section per conference: its header, then its teams as the server ranks them
        assertEquals(
            listOf(listOf("header-0-0", "row-0-0-1", "row-0-0-2"), listOf("header-1-0", "row-1-0-4", "row-1-0-3")),
            tab.state.sections.map { section -> section.rows.map { it.key } },
        )
    }
}
