package app.data

import app.state.BranchedAction
import api.ConfigSource
import app.cache.Storage
import app.common.BinaryLambda
import app.common.RateLimiter
import com.moloco.sdk.internal.services.bidtoken.x_2
import com.selterex.domain.model.news.NewsItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class NewsStore(
    val api: ConfigSource,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    val storage: Storage = Storage(2, false)
    /**
     * Refetches are spaced by at least two minutes.
     */
    val rateLimiter: RateLimiter = RateLimiter(2.minutes)
    override val mutex: Mutex = Mutex()

    fun newsFlow(teamIds: Set<Int>): Flow<NewsItems?> {
        // Ids are joined with no separator, so {1, 23} and {12, 3} give the same key, and the key
        // follows the set's iteration order.
        val key = "news-" + teamIds.joinToString("")
        // Null when this set of teams has no cached news.
        val cache = storage.get(key) as NewsItems?
        val fetcher = NewsLoadFunction(this, key, 0)
        val loader = FilterTypeA(1, 1, null)
        val limiter = BinaryLambda(2, 2, null)
        val pipeline = BranchedAction(4, this, key)
        val options = x_2(6, this, teamIds, null)
        val sync = NewsLoadFunction(this, key, 1)
        // Both NewsLoadFunction instances share the key and differ only in their mode argument.
        return cachedFetch(cache, fetcher, loader, limiter, pipeline, options, sync)
    }
}
