/*
 * Writes WidgetState through the DataStore that WidgetFileProvider gives for a widget id and reads
 * it back, once as data and once as the raw file text. The two tests use different ids.
 */
package app.widget

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetFileProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val game = WidgetGame(
        gameId = 7,
        homeTeam = WidgetTeam("Bears", "CHI", null, "12", null, "5-2", 21, true, false, true),
        awayTeam = WidgetTeam("Packers", "GB", null, null, null, "4-3", 17, false, true, false),
        hideScores = false,
        isCompleteCancelledPostponedOrForfeit = true,
        rightStatusText = "Final",
        tv = null,
        bowl = null,
        baseballField = null,
    )

    @Test
    fun storesTheWidgetStateAndReadsItBack() = runBlocking {
        val state = WidgetState(title = "Week 6", refreshText = "updated 8:05 pm", items = listOf(game, WidgetMore(3)), nightMode = true)
        // The read below calls getDataStore again for the same id, so both calls must reach the
        // same stored data.
        WidgetFileProvider.getDataStore(context, "41").updateData { state }

        assertEquals(state, WidgetFileProvider.getDataStore(context, "41").data.first())
    }

    @Test
    fun defaultsAreLeftOutOfTheFile() = runBlocking {
        WidgetFileProvider.getDataStore(context, "43").updateData { WidgetState(refreshText = "now") }

        val text = WidgetFileProvider.getLocation(context, "43").readText()
        // Only the field that differs from its default is written. The exact string match also
        // fixes key order and spacing.
        assertEquals("""{"refreshText":"now"}""", text)
        assertFalse(text.contains("title"))
    }
}
