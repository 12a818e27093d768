/*
 * Serves the standings through networkCacheFlow, seeded with the in-memory copy while one is still
 * held. saveStandings writes the list as JSON into the cache table under "standings2".
 */
package com.selterex.data.repository

import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.domain.response.StandingsTab
import com.selterex.network.service.StandingsNetworkService
import java.lang.ref.SoftReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The standings: kept in memory, in the settings table under "standings2", and fetched from the
 * backend when nothing was emitted yet or lastUpdated says the stored copy is stale.
 */
class StandingsDataRepository(
    internal val standingsService: StandingsNetworkService,
    internal val cacheDao: CacheDao,
    internal val serializer: JsonSerializer,
) {
    /**
     * The soft reference lets the garbage collector drop the list under memory pressure. get()
     * then returns null and the flow starts without a memory copy.
     */
    internal var memoryCache: SoftReference<List<StandingsTab>>? = null

    /** The server's last update time (epoch millis) as the app update reports it; 0 when unknown. */
    var lastUpdated: Long = 0L

    /**
     * catch turns any exception from upstream into one failed Result, so collectors receive errors
     * as values and the flow ends there.
     */
    fun standings(): Flow<Result<List<StandingsTab>>> =
        networkCacheFlow(memoryCache?.get()).catch { emit(Result.failure(it)) }

    internal suspend fun saveStandings(standings: List<StandingsTab>) {
        // Uses the parameterized toJson overload, so the list is encoded as List<StandingsTab>.
        cacheDao.save(serializer.toJson(standings, List::class.java, StandingsTab::class.java), "standings2", false)
    }
}
