/*
 * Checks that DraftViewModel limits the draft to the teams in the saved draft filter. After the
 * teams are stored and the filter is set to team 2, the content state holds one round that
 * contains only that team's pick. The preference is written before the view model is built, so its
 * first load already sees the filter.
 */
package app.draft

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import app.data.DraftPickStore
import app.data.DraftStore
import app.settings3.StandFixture
import app.settings3.await
import draft.DraftPickViewModel
import draft.Pick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DraftScreensTest {
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun theDraftListShowsOnlyThePicksOfTheFilteredTeams() {
        runBlocking {
            f.storeTeams()
            with(f.settings) { context.dataStore.edit { it[draftFilterTeams] = setOf("2") } }
        }
        val viewModel = DraftViewModel(
            SavedStateHandle(mapOf("leagueId" to 1)), f.monitor, f.tracker, DraftStore(f.api, f.holder, f.serializer),
            f.appConfig, f.logos, f.formatter, f.teams, f.notifier, Dispatchers.Unconfined,
        )
        val content = await { viewModel.message.value as? DraftScreenState.Content }
        val round = content.rounds.single()
        assertEquals(1, round.number)
        // Only overall pick 2 gets through the filter, and it carries its player's name.
        assertEquals(listOf(2 to "Lee Morgan"), round.picks.map { it.overallPick to it.player?.name })
    }
}
