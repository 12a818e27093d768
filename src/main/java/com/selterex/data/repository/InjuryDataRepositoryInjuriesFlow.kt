/*
 * Builds a flow of one week's injury list that emits memory or disk-cached data first and may then
 * fetch from the network. A memory hit skips the disk read. A disk hit is also stored in
 * memoryCache under requestWeek. Network results update memoryCache and are serialized to disk
 * under cacheWriteWeek's key. A collector can receive two successes, or a success followed by a
 * failure.
 */
package com.selterex.data.repository

import cache.upsert
import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.response.TeamInjury
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.log

private fun InjuryDataRepository.injuriesFlow(
    memoryValue: List<TeamInjury>?,
    selectedWeek: ScheduleWeek,
    cacheReadWeek: ScheduleWeek?,
    cacheWriteWeek: ScheduleWeek?,
    requestWeek: ScheduleWeek,
): Flow<Result<List<TeamInjury>>> {
    return flow {
        var emitted = false

        if (memoryValue != null) {
            log("emitting from memory...")
            emit(Result.success(memoryValue))
            emitted = true
        } else {
            log("not in memory...")

            // The disk read uses cacheReadWeek's key, but the value is stored in memory under
            // requestWeek, so the read key, the write key and the memory key can each name a
            // different week.
            cacheDao.get(
                key = cacheKey(cacheReadWeek)
            )?.let {
                serializer
                    .deserialize<List<TeamInjury>>(it, TeamInjury::class.java)
            }?.let {
                memoryCache[requestWeek] = it

                log("emitting from cache...")
                emit(Result.success(it))
                emitted = true
            }
        }

        // skip the network when a value was already emitted and no refresh is due
        if (!emitted || b_2.h0(lastUpdated, 0L)) {
            log("fetching from network...")
            val response = networkService.fetchInjuries(
                selectedWeek = selectedWeek,
            )
            // A null response or a null injuries list becomes an emitted failure rather than a
            // thrown exception, so any cached value emitted earlier stays the last success.
            if (response == null) {
                emit(Result.failure(SelteRexApiException("Error response was null")))
            } else {
                val injuries = response.injuries
                if (injuries == null) {
                    emit(Result.failure(SelteRexApiException("Error parsing response")))
                } else {
                    memoryCache[requestWeek] = injuries

                    log("emitting from network...")
                    emit(Result.success(injuries))

                    // Serialization runs after the emit, so collectors still get network data when
                    // serialize returns null and nothing is written to disk.
                    serializer.serialize(
                        injuries,
                        TeamInjury::class.java
                    )?.let {
                        cacheDao.upsert(
                            key = cacheKey(cacheWriteWeek),
                            value = it
                        )
                    }
                }
            }
        }
    }
        .catch { catchMapped(it) }
}
