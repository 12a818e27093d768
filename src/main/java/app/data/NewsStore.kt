/*
 * Serves news for a set of team ids as a flow built by the CachedFetcher helper. Results are kept
 * in an in-memory Storage. A RateLimiter with a two-minute window decides per key whether the
 * backend is asked again.
 */
package app.data

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import app.cache.Storage
import app.common.RateLimiter
import com.selterex.domain.model.news.NewsItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class NewsStore(
    val api: NetworkApi,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    val storage: Storage<NewsItems> = Storage(2, false)
    val rateLimiter: RateLimiter = RateLimiter(2.minutes)
    override val mutex: Mutex = Mutex()

    /**
     * An empty set sends null as the team parameter rather than an empty string.
     */
    fun newsFlow(teamIds: Set<Int>): Flow<NewsItems?> {
        // Ids join in the set's iteration order with no separator, so {4, 7} gives "news-47". The
        // same key is used for the cache and for the limiter.
        val key = "news-" + teamIds.joinToString("")
        // The news of these teams as last loaded, then the backend's when the limiter allows.
        return cachedFetch(
            key,
            { news -> storage.put(news, key) },
            { cacheKey -> storage.get(cacheKey) },
            { cacheKey, news -> storage.put(news, cacheKey) },
            { rateLimiter.isExpired(key) },
            { api.news(teamIds.joinToString(",").ifEmpty { null }) },
            { response ->
                val body = response.body()
                // The throw comes before markFetched, so a failed call leaves the key expired and
                // the next collection tries the backend again.
                if (!response.isSuccessful || body == null) throw SelteRexApiException("News: HTTP ${response.code()}")
                rateLimiter.markFetched(key)
                // Missing league or team lists become empty lists.
                NewsItems(leagueNews = body.league.orEmpty(), teamNews = body.team.orEmpty())
            },
        )
    }
}
