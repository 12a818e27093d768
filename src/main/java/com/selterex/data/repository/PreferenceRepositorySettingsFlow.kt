/*
 * Casts the repository's data store handle to SettingsDataStore and returns its getSettings
 * result.
 */
package com.selterex.data.repository

import com.selterex.datastore.SettingsDataStore

private suspend fun SettingsDataRepository.settingsFlow() =
    (this.dataStoreHandle as SettingsDataStore).getSettings()
