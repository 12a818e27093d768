/*
 * Builds a LinkHandler for route id 1 from the fixture's parts, asks it for news, and waits until
 * articles appear in its state.
 */
package links

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.NewsStore
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.settings3.StandFixture

@RunWith(RobolectricTestRunner::class)
class LinkHandlerTest {
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun teamNewsTabShowsTheRouteTeamsArticles() {
        // Unconfined runs the handler's coroutines in the calling thread until they first suspend.
        val tab = LinkHandler(SavedStateHandle(mapOf("id" to 1)), f.monitor, NewsStore(f.api), f.notifier, f.formatter, Dispatchers.Unconfined)
        tab.fetchNews()
        // Up to 200 rounds of 20 ms, about four seconds; each round idles the main looper so that
        // work posted there runs before the state is read.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tab.state.value.items.isNotEmpty()) break
            Thread.sleep(20)
        }
        val state = tab.state.value
        assertEquals(listOf("Harbors win the opener" to "https://news.example.org/article/1"), state.items.map { it.title to it.url })
        assertNull(state.message)
    }
}
