/*
 * Emits player stat leaders for a division from up to three sources in order: the value already in
 * memory, the serialized copy in the cache DAO, then the network service. The memory cache is a
 * soft-referenced map shared through the repository, and cache and network hits add their value to
 * it under the key for mapDivision. Disk reads use the key for cacheKeyDivision and disk writes
 * the key for storeDivision, so the three keys may differ.
 */
package com.selterex.data.repository

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import java.lang.ref.SoftReference
import kotlinx.coroutines.flow.FlowCollector
import logging.logEmittingCache

internal class PlayerStatLeadersNetworkCacheFlow(
    private val valueFromMemory: PlayerStatLeaders?,
    private val repository: PlayerStatLeadersDataRepository,
    private val division: CollegeDivision,
    private val cacheKeyDivision: CollegeDivision?,
    private val mapDivision: CollegeDivision,
    private val storeDivision: CollegeDivision
) {
    suspend operator fun invoke(continuation: FlowCollector<Result<PlayerStatLeaders>>) {
        var emittedFromMemory = false
        // Also set by a memory hit, so a value in memory skips the disk read and counts as already
        // emitted.
        var emittedFromCache = false

        // Check Memory
        valueFromMemory?.let {
            continuation.logEmittingCache("emitting from memory...")
            continuation.emit(Result.success(it))
            emittedFromMemory = true
            emittedFromCache = true
        } ?: continuation.logEmittingCache("not in memory...")

        // Check cache if not in memory
        if (!emittedFromMemory) {
            // A null decode result emits nothing here and leaves the network step to run.
            repository.jsonSerializer.decodeFromString(
                repository.cacheDao.getCache(key = PlayerStatLeadersDataRepository.getKey(cacheKeyDivision)),
                PlayerStatLeaders::class.java
            )?.let {
                (repository.memoryCache?.get() ?: mutableMapOf()).apply {
                    put(PlayerStatLeadersDataRepository.getKey(mapDivision), it)
                }.also { updatedMap ->
                    repository.memoryCache = SoftReference(updatedMap)
                }
                continuation.logEmittingCache("emitting from cache...")
                continuation.emit(Result.success(it))
                emittedFromCache = true
            }
        }

        // Fetch from network unless a stored value was emitted and no refresh is due
        if (!emittedFromCache || b_2.h0(repository.networkCallTimeLimit, repository.lastNetworkCall)) {
            continuation.logEmittingCache("fetching from network...")
            repository.networkService.getPlayerStatLeaders(division = division)?.let {
                // Recorded only on a non-null response, so a failed call leaves the time check
                // with the earlier timestamp.
                repository.lastNetworkCall = System.currentTimeMillis()
                (repository.memoryCache?.get() ?: mutableMapOf()).apply {
                    put(PlayerStatLeadersDataRepository.getKey(mapDivision), it)
                }.also { updatedMap ->
                    repository.memoryCache = SoftReference(updatedMap)
                }
                continuation.logEmittingCache("emitting from network...")
                continuation.emit(Result.success(it))
                // Runs after the emit, so the collector gets the value before it is written to
                // disk; a null response writes nothing.
                repository.cacheDao.insertOrUpdate(
                    PlayerStatLeadersDataRepository.getKey(storeDivision),
                    repository.jsonSerializer.encodeToString(it, PlayerStatLeaders::class.java)
                )
            } ?: continuation.emit(Result.failure(SelteRexApiException("Error response was null")))
        }
    }
}
