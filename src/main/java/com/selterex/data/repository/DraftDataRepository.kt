/*
 * Builds cold flows of draft data that may emit twice: first a cached value passed in by the
 * caller, then a fresh network result. A null network response becomes a failure carrying an API
 * exception. The catch stage turns thrown exceptions into failures, so collectors get Result
 * values instead of upstream errors.
 */
package com.selterex.data.repository

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.log
import com.selterex.network.service.DraftNetworkService

class DraftDataRepository(
    private val draftNetworkService: DraftNetworkService
) {

    fun draft(draftResponseFromMemory: DraftResponse?): Flow<Result<DraftResponse>> = flow {
        draftResponseFromMemory?.let {
            log("emitting from memory...")
            emit(Result.success(it))
        } ?: log("not in memory...")

        log("fetching from network...")
        // This runs even after a memory hit, so every collection also tries the network.
        val result = draftNetworkService.draft()
        result?.let {
                log("emitting from network...")
                emit(Result.success(it))
            } ?: emit(Result.failure(SelteRexApiException("Error response was null")))
    }.catch {
        emit(Result.failure(it))
    }

    fun draftPick(
        draftPickFromMemory: DraftPick?,
        draftPickId: Int
    ): Flow<Result<DraftPick>> = flow {
        draftPickFromMemory?.let {
            log("emitting from memory...")
            emit(Result.success(it))
        } ?: log("not in memory...")

        log("fetching from network...")
        val result = draftNetworkService.draftPick(draftPickId)
        result?.let {
            log("emitting from network...")
            emit(Result.success(it))
        } ?: emit(Result.failure(SelteRexApiException("Error response was null")))
    }.catch {
        emit(Result.failure(it))
    }

}
