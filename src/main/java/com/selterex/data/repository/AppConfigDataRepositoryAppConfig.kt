/*
 * Reads the stored app config from the data store.
 */
package com.selterex.data.repository

import com.selterex.domain.model.config.AppConfig

internal suspend fun AppConfigDataRepository.appConfig(): AppConfig = dataStore.read()
