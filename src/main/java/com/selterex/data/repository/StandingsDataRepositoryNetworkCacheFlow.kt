/*
 * Builds a cold flow that first emits standings from memory or, failing that, from the JSON cache,
 * then may fetch from the network. Values loaded from disk or the network are stored in
 * memoryCache as a SoftReference. A successful network result is emitted and then persisted
 * through saveStandings. A null response or missing tabs emits a failure wrapping
 * SelteRexApiException instead of throwing.
 */
package com.selterex.data.repository

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.response.StandingsTab
import java.lang.ref.SoftReference
import kotlin.Result
import kotlinx.coroutines.flow.flow
import com.selterex.network.service.standings
import logging.Logger

internal fun StandingsDataRepository.networkCacheFlow(valueFromMemory: List<StandingsTab>?) =
    flow {
        var loadedSuccess = false
        if (valueFromMemory != null) {
            Logger.debug(this, "emitting from memory...")
            emit(Result.success(valueFromMemory))
            loadedSuccess = true
        } else {
            Logger.debug(this, "not in memory...")
            val cacheValue = (this@networkCacheFlow.cacheDao.jsonFor("standings2"))
            // A missing cache entry skips decoding and yields an empty list, which is still
            // emitted as a success.
            val standings = cacheValue?.let {
                this@networkCacheFlow.serializer.decodeList<List<StandingsTab>>(
                    it,
                    arrayOf(StandingsTab::class.java)
                )
            } ?: emptyList()
            // Held softly, so the garbage collector may clear it under memory pressure.
            memoryCache = SoftReference(standings)
            Logger.debug(this, "emitting from cache...")
            emit(Result.success(standings))
            loadedSuccess = true
        }
        // Only refetch when nothing was emitted yet or the cached data is stale
        if (!loadedSuccess ||
            com.google.android.play.core.appupdate.b_2.h0(this@networkCacheFlow.lastUpdated, 0L)
        ) {
            Logger.debug(this, "fetching from network...")
            val response = this@networkCacheFlow.standingsService.standings()
            if (response == null) {
                emit(Result.failure(SelteRexApiException("Error response was null")))
                // Ends the flow here, so no success is emitted and saveStandings is not called.
                return@flow
            }
            val standings = response.standingsTabs
            if (standings != null) {
                memoryCache = SoftReference(standings)
                Logger.debug(this, "emitting from network...")
                emit(Result.success(standings))
                // Runs after emit returns, so the collector has already handled the fresh list
                // before it is persisted.
                this@networkCacheFlow.saveStandings(standings)
            } else {
                emit(Result.failure(SelteRexApiException("Error parsing response")))
            }
        }
    }
