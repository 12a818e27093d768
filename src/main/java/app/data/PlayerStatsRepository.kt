/*
 * Serves one player's season stats as a Flow through cachedFetch, keyed per player, so id 42 gives
 * "player_stats_42". The lambdas hand it cache writes and reads, a throttle check, the network
 * call and a parser. The parser throws on a failed HTTP status, a null body or an empty roster,
 * and it marks the throttle only when a usable body arrives.
 */
package app.data

import app.cache.Storage
import app.common.RateLimiter
import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.network.NetworkApi
import com.selterex.domain.model.stats.season.PlayerStats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class PlayerStatsRepository(
    private val api: NetworkApi,
    private val remoteSource: MultiRoleHolder,
    private val settings: Serializer
) : CachedFetcher {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val cache = Storage<PlayerStats>(2, false)
    val throttle = RateLimiter(10.minutes)
    override val mutex = Mutex()

    fun getPlayerStats(id: Int): Flow<PlayerStats?> {
        val key = "player_stats_$id"
        return cachedFetch(
            key,
            { stats -> cache.put(stats, key) },
            { k -> cache.get(k) },
            { k, stats -> cache.put(stats, k) },
            { throttle.isExpired(key) },
            { api.playerSeasonStats(id) },
            { response ->
                val stats = response.body().takeIf { response.isSuccessful }
                    ?: throw SelteRexApiException("Player stats $id: HTTP ${response.code()}")
                // A null or empty roster leaves the throttle untouched and gives nothing, so the
                // next request is allowed to retry.
                if (stats.roster.isNullOrEmpty()) throw SelteRexApiException("Player stats $id: no roster")
                // This is marked after every check, so a failed status or a missing body also
                // leaves the key expired for a retry.
                throttle.markFetched(key)
                stats
            },
        )
    }
}
