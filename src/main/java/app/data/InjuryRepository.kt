/*
 * Wraps the service's injuries call in a cold flow. Each collection makes one call and emits one
 * list: the body's team injuries, or an empty list when the body carries none.
 */
package app.data

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.response.TeamInjury
import com.selterex.network.service.InjuryNetworkService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The teams' injuries of a week of the app's league, from the backend. */
class InjuryRepository(private val service: InjuryNetworkService) {
    /** The injuries of [week]'s teams; a failed call ends the flow with its error. */
    @Suppress("UNUSED_PARAMETER")
    fun loadInjuries(leagueId: Int, week: ScheduleWeek): Flow<List<TeamInjury>> = flow {
        val response = service.injuries(week)
        val body = response.body()
        // A non-success code or a missing body throws, and the message carries the HTTP code.
        if (!response.isSuccessful || body == null) throw SelteRexApiException("Injuries: HTTP ${response.code()}")
        emit(body.teamInjuries.orEmpty())
    }
}
