/*
 * Builds a per-season standings flow by passing cachedFetch a cache key and lambdas for cache
 * reads and writes, an expiry check, a network fetch and response mapping. StandingsHandler mode 0
 * stores fetched tabs in the cache, and mode 1 marks the key fetched and extracts the tabs. Cache
 * and throttle are internal so that StandingsHandler can reach them.
 */
package app.data

import app.cache.Storage
import app.common.RateLimiter
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import com.selterex.domain.response.StandingsTab
import app.serialization.Serializer
import app.store.MultiRoleHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.seconds

class StandingsRepository(
    private val client: MultiRoleHolder,
    private val api: NetworkApi,
    private val clock: Serializer,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    internal val cache = Storage<List<StandingsTab>>(2, false)

    /**
     * isExpired(key) is the refetch check, and StandingsHandler mode 1 calls markFetched(key).
     */
    internal val throttle = RateLimiter(90.seconds)

    /**
     * CachedFetcher requires this mutex; each repository instance has its own.
     */
    override val mutex: Mutex = Mutex()

    /**
     * Emit a flow backed by cache and remote standings.
     */
    fun standingsFlow(seasonYear: Int): Flow<List<StandingsTab>> {
        // For seasonYear 2024 the key is "standings-2024". The cache and the throttle both use
        // this key.
        val key = "standings-$seasonYear"
        return cachedFetch(
            key,
            { tabs -> StandingsHandler(this, key, 0).invoke(tabs) },
            { cacheKey -> cache.get(cacheKey) },
            { cacheKey, content -> cache.put(content, cacheKey) },
            { throttle.isExpired(key) },
            {
                val response = api.standings()
                // An unsuccessful response, or a successful one with a null body, throws with the
                // status code, for example "Standings: HTTP 500".
                response.body().takeIf { response.isSuccessful } ?: throw SelteRexApiException("Standings: HTTP ${response.code()}")
            },
            { response -> (StandingsHandler(this, key, 1).invoke(response) as List<StandingsTab>?).orEmpty() },
        )
    }
}
