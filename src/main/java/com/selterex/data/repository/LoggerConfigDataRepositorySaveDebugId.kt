/*
 * Stores the given debug ID through the repository's data store.
 */
package com.selterex.data.repository

private suspend fun LoggerConfigDataRepository.saveDebugId(debugId: String) {
    dataStore.setDebugId(debugId)
}
