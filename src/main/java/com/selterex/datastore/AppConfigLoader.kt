/*
 * Reads the app configuration once from the preferences data store and maps it to AppConfig,
 * returning a default AppConfig when the mapping yields null or anything throws.
 */
package com.selterex.datastore

import androidx.datastore.preferences.core.Preferences
import com.selterex.domain.model.config.AppConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.log

internal suspend fun AppConfigDataStore.appConfig(): AppConfig = coroutineScope {
    try {
        dataStoreDelegate.getValue(context, AppConfigDataStore.delegatedProperties[0])
            .data
            .map { pref: Preferences ->
                pref.toAppConfig(this@appConfig)
            }
            .first()
            ?: AppConfig()
    } catch (e: Throwable) {
        // Errors are logged, not rethrown.
        log(e)
        AppConfig()
    }
}
