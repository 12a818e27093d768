/*
 * Fetches one team's player season stats and returns the response body.
 */
package com.selterex.network.service

suspend fun PlayerStatsNetworkService.playerSeasonStats(teamId: Int) =
    api.playerSeasonStats(teamId).body()
