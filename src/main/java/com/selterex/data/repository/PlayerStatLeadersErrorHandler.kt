/*
 * Passes any exception from the player stat leaders flow to the collector as a failed Result.
 */
package com.selterex.data.repository

import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStatLeadersErrorHandler {
    suspend operator fun invoke(
        continuation: FlowCollector<Result<PlayerStatLeaders>>,
        e: Throwable
    ) {
        continuation.emit(Result.failure(e))
    }
}
