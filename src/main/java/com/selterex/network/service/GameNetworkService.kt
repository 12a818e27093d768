/*
 * Fetches one game by id by delegating straight to the API.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class GameNetworkService(
    private val api: NetworkApi,
) {
    suspend fun game(id: Int) = api.game(id)
}
