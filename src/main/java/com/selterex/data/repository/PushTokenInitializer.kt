/*
 * Copies the token held in the data store into tokenState.
 */
package com.selterex.data.repository

internal suspend fun PushTokenRepositoryImpl.loadTokenState() {
    tokenState.value = dataStore.readToken()
}
