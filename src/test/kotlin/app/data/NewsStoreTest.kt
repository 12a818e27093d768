/*
 * Checks NewsStore when its fetch fails, first with no server listening and then with a server
 * returning broken JSON. In both cases the flow ends without throwing and emits only what storage
 * already held. The rateLimiter entry for news-1 is left expired, so the next call fetches again.
 */
package app.data

import com.selterex.domain.model.news.NewsItem
import com.selterex.domain.model.news.NewsItems
import com.selterex.network.NetworkClient
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendStub

/** The cached-fetch stores' error path, through the news: a failed fetch keeps what was shown and counts for nothing. */
class NewsStoreTest {

    @Test
    fun withoutConnectionOrWithABadBodyTheStoredNewsStayAndTheNextCallFetchesAgain() = runBlocking {
        val stored = NewsItems(leagueNews = listOf(NewsItem(title = "stored", link = "https://x/1")))
        // Nothing listens on port 9 of localhost here, so every request fails to connect.
        val offline = NewsStore(NetworkClient.networkApi("http://127.0.0.1:9/"), Dispatchers.IO)
        offline.storage.put(stored, "news-1")
        // the error ends the flow quietly after the stored copy
        assertEquals(listOf(stored), offline.newsFlow(setOf(1)).toList())
        assertTrue(offline.rateLimiter.isExpired("news-1"))

        val data = Files.createTempDirectory("backend").toFile()
        // The body stops mid-object, so the request succeeds but parsing fails.
        File(data, "news.json").writeText("""{"teams": {"1": [{"title": 3""")
        val broken = BackendStub(data).start(0)
        try {
            val store = NewsStore(NetworkClient.networkApi(broken.baseUrl), Dispatchers.IO)
            // This store has nothing stored, so the failed fetch leaves the flow empty.
            assertEquals(emptyList<NewsItems?>(), store.newsFlow(setOf(1)).toList())
            assertTrue(store.rateLimiter.isExpired("news-1"))
        } finally {
            broken.stop()
        }
    }
}
