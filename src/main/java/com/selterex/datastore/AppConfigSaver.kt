/*
 * Writes every AppConfig field into the preferences data store in a single edit and reports
 * success as a Boolean instead of throwing, so the caller learns of a failure only through the
 * false result and the log.
 */
package com.selterex.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.selterex.domain.model.config.AppConfig
import kotlinx.coroutines.coroutineScope
import logging.log
import prefs.putValue

internal suspend fun AppConfigDataStore.saveAppConfig(config: AppConfig): Boolean = coroutineScope {
    try {
        // DataStore applies the whole edit block as one transaction, so either all of the fields
        // below are written or none are.
        dataStoreDelegate.getValue(context, AppConfigDataStore.delegatedProperties[0]).edit { pref: MutablePreferences ->
            pref.putValue(showHiddenFeaturesKey, config.showHiddenFeatures)
            pref.putValue(versionCodeKey, config.versionCode)
            pref.putValue(showTeamNotificationKey, config.showTeamNotification)
            pref.putValue(initialScreenKey, config.initialScreen)
            pref.putValue(resetKey, config.resetKey)
            pref.putValue(removeAdsPurchasedKey, config.removeAdsPurchased)
            pref.putValue(appUpdateSinceKey, config.appUpdateSince)
            pref.putValue(appInstalledDateKey, config.appInstalledDate)
            pref.putValue(alertsShownKey, config.alertsShown)
            pref.putValue(draftFiltersKey, config.draftFilters)
            pref.putValue(migrationKeysKey, config.migrationKeys)
            pref.putValue(reviewAppShownKey, config.reviewAppShown)
            // These two collections are converted to string sets with toStringSet before being
            // written.
            pref.putValue(gameListFilterConferencesKey, config.gameListFilterConferences.toStringSet())
            pref.putValue(availableNewsTeamIdsKey,config.availableNewsTeamIds.toStringSet())
            pref.putValue(showPlayerHeadshotsKey, config.showPlayerHeadshots)
            pref.putValue(appUpgradeAvailableKey, config.appUpgradeAvailable)
            pref.putValue(adRefreshSecondsKey, config.adRefreshSeconds)
            pref.putValue(interstitialLastShownKey, config.interstitialLastShown)
            pref.putValue(interstitialInitialShowKey, config.interstitialInitialShow)
            pref.putValue(interstitialRepeatShowKey, config.interstitialRepeatShow)
            pref.putValue(showNimbusVideoKey, config.showNimbusVideo)
        }
        // Reached only after edit has suspended until the write is committed.
        true
    } catch (e: Throwable) {
        // Any failure, whether from toStringSet or from the disk write, is logged and turned into
        // false.
        log(e)
        false
    }
}
