package app.data

import api.ScheduleApi
import app.cache.Cache2
import app.compose.lambda.CoroutineTask
import app.compose.lambda.SourceWrapper
import app.serialization.Serializer
import app.state.BranchedAction
import app.store.MultiRoleHolder
import com.selterex.domain.model.stats.season.PlayerStats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

internal class PlayerStatsRepository(
    private val api: ScheduleApi,
    private val remoteSource: MultiRoleHolder,
    private val settings: Serializer
) : CachedFetcher {

    /**
     * All fetch work runs on the IO dispatcher.
     */
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val cache = Cache2<PlayerStats>(2, false)
    private val throttle = SourceWrapper(10.minutes)
    override val storage = Mutex()

    fun getPlayerStats(id: Int): Flow<PlayerStats?> {
        // The key embeds the id, so each player's stats are cached and fetched separately; the
        // cache keeps at most two entries per the constructor argument.
        val key = "player_stats_$id"
        // The same key is passed to every step so the cached value, throttle and fetch all refer
        // to one player.
        return cachedFetch(cache.get(key), FilterTypeB(this, key, 0), PlayerStatsBlock(2, this, key, null), CoroutineTask(this, key, null, 12), BranchedAction(6, this, key), LegendsFetchContinuation(this, id, null, 4), FilterTypeB(this, key, 1))
    }
}
