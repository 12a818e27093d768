/*
 * Wraps a throwable in a failed Result and emits it to a standings flow collector.
 */
package com.selterex.data.repository

import com.selterex.domain.response.StandingsTab
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<List<StandingsTab>>>.emitFailure(e: Throwable) {
    emit(Result.failure(e))
}
