/*
 * Composes a drive row and two baseball play rows in a LazyColumn, then checks the drive's text
 * and which play taps reach the callback.
 */
package tk

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradevan.ContentModel
import app.bradevan.Drive2
import app.bradevan.Play2
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The game's plays list rows (DispatchingLambda case 21): a drive header and baseball plays with and without details. */
@RunWith(AndroidJUnit4::class)
class PlaysListRowsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Only key, description and detailsId vary; the other positional arguments are the same for
     * every play.
     */
    private fun play(key: String, description: String, detailsId: String?) =
        Play2(key, description, null, 1, false, null, null, null, false, "NYY", "BOS", detailsId)

    @Test
    fun onlyAPlayWithDetailsReportsItsIdOnTap() {
        val withDetails = play("p1", "Judge homers to left", "77")
        val without = play("p2", "Soto strikes out", null)
        val drive = Drive2("d1", "NYG", "", null, "NYG", "DAL", 7, 3, "8 plays, 75 yards", "Touchdown", null)
        // The list model holds the drive and both plays, and each row receives the model along
        // with its own item.
        val state = ContentModel(persistentListOf(drive, withDetails, without), false, false)
        // Collects every value a play row passes to its tap callback.
        val taps = mutableListOf<Any?>()
        rule.setContent {
            LazyColumn {
                item(content = al.o_2(drive, 13))
                item(content = ak.k(9, { taps += it }, withDetails, state))
                item(content = ak.k(9, { taps += it }, without, state))
            }
        }
        // The drive row shows its team and its result together.
        rule.onNodeWithText("NYG: Touchdown").assertExists()
        // This play has no details and is tapped first, so it must add nothing.
        rule.onNodeWithText("Soto strikes out").performClick()
        rule.onNodeWithText("Judge homers to left").performClick()
        rule.waitForIdle()
        // Only the play with details reported a tap, and it passed its details id.
        assertEquals(listOf<Any?>("77"), taps)
    }
}
