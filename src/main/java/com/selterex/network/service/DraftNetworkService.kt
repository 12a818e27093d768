/*
 * Fetches the draft, or one draft pick by id, and returns each response body, which may be null.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi
import kotlinx.coroutines.coroutineScope

class DraftNetworkService(
    private val api: NetworkApi,
) {
    suspend fun draft() = coroutineScope { api.draft().body() }

    suspend fun draftPick(draftPickId: Int) = coroutineScope { api.draftPick(draftPickId).body() }
}
