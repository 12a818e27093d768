/*
 * Requests live games and passes the API call's result through unchanged.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class LiveGamesNetworkService(
    private val api: NetworkApi,
) {
    suspend fun liveGames() = api.liveGames()
}
