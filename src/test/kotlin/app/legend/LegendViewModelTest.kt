/*
 * Checks that a legend view model, fed by a repository that talks to a locally started
 * BackendStub, publishes the sections for the key it is given. The server is started when the test
 * instance is built and stopped after each test. legendSheet wires the repository to the server's
 * base URL and passes the key and a league id through the SavedStateHandle. settle then drains the
 * main looper until a state appears.
 */
package app.legend

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.LegendsRepository
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.network.NetworkClient
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LegendViewModelTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)

    @After
    fun tearDown() = backend.stop()

    private fun legendSheet(key: String): LegendViewModel {
        val repository = LegendsRepository(NetworkClient.networkApi(backend.baseUrl), MultiRoleHolder(null), Serializer())
        return LegendViewModel(SavedStateHandle(mapOf("key" to key, "leagueId" to 1)), repository)
    }

    /**
     * Polls up to 200 times with 20 ms pauses, about four seconds in all. If no state has arrived
     * by then it returns null.
     */
    private fun LegendViewModel.settle(): LegendState? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            uiState.value?.let { return it }
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun legendSheetShowsTheSectionsOfItsKey() {
        // The !! makes a load that never settles fail here with a NullPointerException.
        val state = legendSheet("standings").settle()!!
        assertEquals(listOf("W" to "Wins", "L" to "Losses", "PCT" to "Winning percentage"),
            state.sections.single().items.map { it.label to it.description })
        assertNull(state.emptyText)
    }
}
