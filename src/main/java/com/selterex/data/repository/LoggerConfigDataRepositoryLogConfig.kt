/*
 * Returns the log configuration read from the repository's data store.
 */
package com.selterex.data.repository

private suspend fun LoggerConfigDataRepository.logConfig() = dataStore.getLogConfig()
