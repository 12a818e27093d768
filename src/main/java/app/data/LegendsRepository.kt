/*
 * Fetches legend texts per id through cachedFetch, pairing an in-memory Storage with a 12-hour
 * RateLimiter. legendFlow supplies the key and callbacks, and fetchLegend reads the first emitted
 * result for one legend key.
 */
package app.data

import app.cache.Storage
import app.common.RateLimiter
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import app.model.LegendText
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.LegendsResponse
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex

class LegendsRepository(
    val remote: NetworkApi,
    val local: MultiRoleHolder,
    val cache: Serializer,
) : CachedFetcher {
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val throttle = Storage<LegendsResponse>(2, false)
    /**
     * The expiry check handed to cachedFetch asks this limiter about the cache key, and
     * markFetched runs after each remote response.
     */
    val expiry = RateLimiter(12.hours)
    override val mutex: Mutex = Mutex()

    suspend fun fetchLegend(id: Int, key: String): LegendText? {
        // Returns null when the flow emits nothing, its first result is a failure, legends is
        // null, or the key is absent.
        val result = legendFlow(id).firstOrNull()?.getOrNull() ?: return null
        return result.legends?.get(LegendKey(key))?.let { LegendText(it.label, it.note) }
    }

    fun legendFlow(id: Int): Flow<Result<LegendsResponse>> {
        // One key serves both the storage entries and the expiry limiter; for example, id 7 gives
        // "legends-7".
        val cacheKey = "legends-$id"
        return cachedFetch(
            cacheKey,
            { result -> result.getOrNull()?.let { throttle.put(it, cacheKey) } },
            { key -> throttle.get(key)?.let { Result.success(it) } },
            { key, result -> result.getOrNull()?.let { throttle.put(it, key) } },
            { expiry.isExpired(cacheKey) },
            { remote.legends(id) },
            { response ->
                expiry.markFetched(cacheKey)
                // A non-success status or a null body becomes a failed Result carrying
                // SelteRexApiException with the status code.
                runCatching {
                    response.body().takeIf { response.isSuccessful }
                        ?: throw SelteRexApiException("Legends $id: HTTP ${response.code()}")
                }
            },
        )
    }
}
