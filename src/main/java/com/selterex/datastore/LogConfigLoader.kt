/*
 * Reads the log configuration once, falling back to a default LogConfig when the mapping yields
 * null or anything throws.
 */
package com.selterex.datastore

import androidx.datastore.preferences.core.Preferences
import com.selterex.domain.model.config.LogConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun LogConfigDataStore.logConfig(): LogConfig = try {
    dataStoreDelegate.getValue(context, LogConfigDataStore.delegatedProperties[0])
        .data
        .map { pref: Preferences -> pref.toLogConfig(this) }
        .first()
        ?: LogConfig()
} catch (e: Throwable) {
    // Unlike the app config loader, this loader does not log the error.
    LogConfig()
}
