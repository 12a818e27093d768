/*
 * Fetches news for a set of favourite team ids and returns the response body.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi
import kotlinx.coroutines.coroutineScope

class NewsNetworkService(
    private val api: NetworkApi,
) {
    suspend fun news(favoriteTeamIds: Set<Int>?) = coroutineScope {
        // Ids are sent comma-joined, so {3, 7} becomes "3,7", and a null set sends null.
        api.news(favoriteTeamIds?.joinToString(",")).body()
    }
}
