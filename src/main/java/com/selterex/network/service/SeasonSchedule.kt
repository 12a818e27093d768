/*
 * Fetches the schedule for one season and returns the response body.
 */
package com.selterex.network.service

suspend fun SeasonScheduleNetworkService.seasonSchedule(season: String) =
    api.seasonSchedule(season).body()
