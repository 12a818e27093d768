/*
 * Fetches injuries for a schedule week, sending its number and the key of its game type.
 */
package com.selterex.network.service

import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.network.NetworkApi

class InjuryNetworkService(
    private val api: NetworkApi,
) {
    suspend fun injuries(week: ScheduleWeek) =
        api.injuries(week.number, week.gameType.key)
}
