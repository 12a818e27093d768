/*
 * Emits player stats from an in-memory map if present, otherwise from the persisted cache, and
 * then usually from the network. The network call is skipped only when a value was already emitted
 * and the timestamp stored for freshnessTeamId passes the check against lastUpdated. A valid
 * network result records a fetch timestamp, goes into the soft-referenced memory map, is emitted,
 * and is then encoded into the persisted cache. Each step takes its own team id parameter.
 */
package com.selterex.data.repository

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.stats.season.PlayerStats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.lang.ref.SoftReference
import qb.ListUtils
import unnamed.KeyBuilder
import xb.CacheEntry
import xb.Logger2

/**
 * Network, cache, and memory flow for PlayerStats.
 */
internal fun PlayerStatsRepositoryImpl.networkCacheFlow(
    valueFromMemory: PlayerStats?,
    freshnessTeamId: Int,
    fetchTeamId: Int,
    cacheTeamId: Int,
    memoryTeamId: Int,
    timestampTeamId: Int,
    saveTeamId: Int
): Flow<Result<PlayerStats>> = flow {
    var emittedFirst = false

    if (valueFromMemory != null) {
        Logger2.log(this, "emitting from memory...")
        emit(Result.success(valueFromMemory))
        emittedFirst = true
    } else {
        Logger2.log(this, "not in memory...")
        val cacheKey = KeyBuilder.buildKey("player_stats_", cacheTeamId)
        val rawCached = daoHandle.read(cacheKey)
        val stored: PlayerStats? = serializer.decode(rawCached, PlayerStats::class.java)
        if (stored != null) {
            // A new map replaces the reference when it was cleared or held no entry for the team
            memoryRef?.get()?.put(memoryTeamId, stored)
                ?: run { memoryRef = SoftReference(linkedMapOf(memoryTeamId to stored)) }
            Logger2.log(this, "emitting from cache...")
            emit(Result.success(stored))
            emittedFirst = true
        }
    }

    // With no timestamp entry for freshnessTeamId the expression is null rather than true, so the
    // network is queried.
    val skipHttp = emittedFirst && timestampsRef[freshnessTeamId]?.let {
        !b_2.h0(lastUpdated, it.timestamp)
    } == true
    if (skipHttp) return@flow

    Logger2.log(this, "fetching from network...")
    val remote = service.fetchPlayerStats(fetchTeamId)
    // A null response ends the flow with a failure, even after an earlier memory or cache
    // emission.
    if (remote == null) {
        emit(Result.failure(SelteRexApiException("Error response was null")))
        return@flow
    }

    val valid = when {
        // A null or empty roster counts as a parse failure and leaves the timestamp map untouched.
        remote.roster.isNullOrEmpty() -> null
        else -> {
            timestampsRef[timestampTeamId] = CacheEntry(System.currentTimeMillis())
            remote
        }
    }
    if (valid == null) {
        emit(Result.failure(SelteRexApiException("Error parsing response")))
        return@flow
    }

    memoryRef?.get()?.put(memoryTeamId, valid)
        ?: run { memoryRef = SoftReference(linkedMapOf(memoryTeamId to valid)) }
    Logger2.log(this, "emitting from network...")
    emit(Result.success(valid))
    // Encoding runs after the emit, so collectors receive the value before the cache write.
    val encoded = serializer.encode(valid, PlayerStats::class.java)
    ListUtils.putCached(daoHandle, KeyBuilder.buildKey("player_stats_", saveTeamId), encoded)
}
