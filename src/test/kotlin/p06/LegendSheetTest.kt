package p06

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.data.LegendsRepository
import app.legend.LegendViewModel
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.network.NetworkClient
import java.io.File
import legendui.LegendComposables
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class LegendSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val backend = BackendStub(File("stubs/backend/data")).start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLegendSheetDrawsTheEntriesOfItsKey() {
        val repository = LegendsRepository(NetworkClient.networkApi(backend.baseUrl), MultiRoleHolder(null), Serializer())
        val viewModel = LegendViewModel(SavedStateHandle(mapOf("key" to "standings", "leagueId" to 1)), repository)
        rule.setContent { LegendComposables.legendPanel(viewModel) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Winning percentage").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("PCT").assertExists()
    }
}
