/*
 * Wraps ApiService countdown and timer lookups: each method switches to the dispatcher,
 * Dispatchers.IO unless another is passed, and captures the call's return value or thrown
 * exception in a Result.
 */
package api

import com.selterex.domain.model.league.CollegeDivision
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nn.ApiService

class CountdownSource(val api: ApiService, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun loadCountdown(countdownId: Int) =
        withContext(dispatcher) { runCatching { api.getCountdown(countdownId) } }
    /**
     * Both bounds are handed to the api as given; this code neither checks nor orders them.
     */
    suspend fun loadCountdownRange(start: Int, end: Int) =
        withContext(dispatcher) { runCatching { api.getCountdownRange(start, end) } }
    suspend fun loadTimer(timerId: Int) =
        withContext(dispatcher) { runCatching { api.getTimer(timerId) } }
    suspend fun loadDivisionCountdown(divisionId: Int, division: CollegeDivision) =
        withContext(dispatcher) { runCatching { api.getDivisionCountdown(divisionId, division) } }
    /**
     * All four arguments are plain strings passed through without parsing or validation here.
     */
    suspend fun loadCountdownDetails(
        countdownId: String,
        startDate: String,
        endDate: String,
        divisionType: String
    ) = withContext(dispatcher) {
        runCatching { api.getCountdownDetails(countdownId, startDate, endDate, divisionType) }
    }
}
