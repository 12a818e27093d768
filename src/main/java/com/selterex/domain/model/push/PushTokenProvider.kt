/*
 * Contract for fetching a push token from a suspending call; implementations may return null.
 */
package com.selterex.domain.model.push

interface PushTokenProvider {
    suspend fun fetchPushToken(): String?
}
