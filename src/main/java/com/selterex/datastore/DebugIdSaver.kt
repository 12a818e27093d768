/*
 * Stores the debug id under debugIdKey in the log data store; write failures are not caught and
 * reach the caller.
 */
package com.selterex.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

internal suspend fun LogConfigDataStore.saveDebugId(debugId: String) {
    dataStoreDelegate.getValue(
        context,
        LogConfigDataStore.delegatedProperties[0],
    ).edit { pref: MutablePreferences ->
        pref[debugIdKey] = debugId
    }
}
