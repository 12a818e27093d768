/*
 * Fetches the league standings and returns the response body as is.
 */
package com.selterex.network.service

suspend fun StandingsNetworkService.standings() =
    api.standings().body()
