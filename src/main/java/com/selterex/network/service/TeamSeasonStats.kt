/*
 * Fetches team season stats, optionally filtered by college division.
 */
package com.selterex.network.service

import com.selterex.domain.model.league.CollegeDivision

/**
 * A null division passes a null key through to the request.
 */
suspend fun TeamStatsNetworkService.teamSeasonStats(collegeDivision: CollegeDivision?) =
    api.teamSeasonStats(collegeDivision?.key).body()
