/*
 * Saves the given app config by writing it to the data store.
 */
package com.selterex.data.repository

import com.selterex.domain.model.config.AppConfig

internal suspend fun AppConfigDataRepository.saveAppConfig(appConfig: AppConfig) = dataStore.write(appConfig)
