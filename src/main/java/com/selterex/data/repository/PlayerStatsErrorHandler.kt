/*
 * Lets a player-stats flow collector emit any throwable as a failed Result instead of throwing it.
 */
package com.selterex.data.repository

import com.selterex.domain.model.stats.season.PlayerStats
import kotlinx.coroutines.flow.FlowCollector

/**
 * Player stats flow error emission.
 */
internal suspend fun FlowCollector<Result<PlayerStats>>.emitFailure(e: Throwable) {
    emit(Result.failure(e))
}
