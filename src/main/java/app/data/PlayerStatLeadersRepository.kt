/*
 * Serves player stat leaders per season and division through cachedFetch. Values are read from and
 * written to the in-memory loadingCache under a key built from season and division. The backend is
 * called only when the five-minute rate limiter reports that key expired.
 */
package app.data

import app.cache.Storage
import app.common.RateLimiter
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import app.store.MultiRoleHolder
import app.serialization.Serializer
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class PlayerStatLeadersRepository(
    val api: NetworkApi,
    val store: MultiRoleHolder,
    val analytics: Serializer
) : CachedFetcher {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override val mutex: Mutex = Mutex()
    val loadingCache = Storage<PlayerStatLeaders>(2, false)
    /**
     * Five-minute window per key, checked before each fetch and marked only after a successful
     * response.
     */
    val rateLimiter: RateLimiter = RateLimiter(5.minutes)

    fun loadLeaders(
        season: Int,
        division: CollegeDivision?
    ): Flow<PlayerStatLeaders?> {
        // With season 2024 and no division the key is "pl-2024-null". The season only shapes the
        // key, and the request sends only the division key.
        val s = "pl-$season-${division?.key}"
        // The leaders as last loaded, then the backend's when the limiter allows.
        return cachedFetch(
            s,
            { leaders -> loadingCache.put(leaders, s) },
            { key -> loadingCache.get(key) },
            { key, leaders -> loadingCache.put(leaders, key) },
            { rateLimiter.isExpired(s) },
            { api.playerStatLeaders(division?.key) },
            { response ->
                val leaders = response.body().takeIf { response.isSuccessful }
                    ?: throw SelteRexApiException("Leaders: HTTP ${response.code()}")
                // Only a successful response with a body reaches this mark. A failed code or a
                // null body throws SelteRexApiException with the HTTP code and leaves the key
                // unmarked.
                rateLimiter.markFetched(s)
                leaders
            },
        )
    }
}
