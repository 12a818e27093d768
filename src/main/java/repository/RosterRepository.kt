/*
 * Wraps the roster call in a cold flow, so each collection makes a new request.
 */
package repository

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.response.RosterResponse
import com.selterex.network.NetworkApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A team's roster (or depth chart) from the backend. */
class RosterRepository(private val api: NetworkApi) {

    /**
     * One roster per collection, fetched from the backend. A failed call (no connection, an error
     * status) ends the flow with the error; an empty body gives null.
     */
    fun rosterFlow(teamId: Int): Flow<RosterResponse?> = flow {
        // Suspends until the response arrives; a network error is thrown out of the flow.
        val response = api.roster(teamId)
        // A status outside 200 to 299 throws, for example with the message "Roster 12: HTTP 404",
        // and that ends the flow for its collector.
        if (!response.isSuccessful) throw SelteRexApiException("Roster $teamId: HTTP ${response.code()}")
        emit(response.body())
    }
}
