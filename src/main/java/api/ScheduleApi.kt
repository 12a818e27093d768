/*
 * Wraps the schedule, team, division and config service calls. Each call moves onto the injected
 * dispatcher, and any exception it throws comes back as Result.failure rather than propagating.
 * The cached arguments are passed to the service unchanged, and the service decides how to use
 * them.
 */
package api

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.schedule.ScheduleWeek
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService

class ScheduleApi(private val service: ApiService, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

  /**
   * The gzip flag and the content are forwarded as given.
   */
  suspend fun sendRequest(url: String, content: String, gzip: Boolean): Result<CacheResponse> {
    return withContext(dispatcher) { runCatching { service.send(url, content, gzip) } }
  }

  suspend fun fetchWeek(weekId: Int, cached: ScheduleWeek?): Result<ScheduleWeek> {
    return withContext(dispatcher) { runCatching { service.week(weekId, cached) } }
  }

  suspend fun fetchTeam(teamId: Int): Result<ScheduleWeek> {
    return withContext(dispatcher) { runCatching { service.team(teamId) } }
  }

  suspend fun fetchDivision(divisionType: Int, cached: CollegeDivision?): Result<CollegeDivision> {
    return withContext(dispatcher) { runCatching { service.division(divisionType, cached) } }
  }

  /**
   * The Result type here is inferred from whatever service.config() returns.
   */
  suspend fun fetchConfig() =
    withContext(dispatcher) { runCatching { service.config() } }
}
