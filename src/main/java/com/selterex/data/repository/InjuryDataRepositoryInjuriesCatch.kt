/*
 * Turns an exception caught in the injuries flow into an emitted failure result instead of letting
 * it propagate.
 */
package com.selterex.data.repository

import com.selterex.domain.response.TeamInjury
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<List<TeamInjury>>>.catchMapped(
    throwable: Throwable,
) {
    emit(Result.failure(throwable))
}
