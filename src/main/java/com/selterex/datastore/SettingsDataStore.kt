/*
 * Stores a Settings object in a Preferences DataStore, using one caller-supplied key per field.
 * settings() reads a single snapshot on the IO dispatcher and rebuilds each field from its entry.
 * Enum-like fields are stored as their key strings and matched back against the entries of
 * ModeSetting, ChannelSetting, ScheduleTypeSetting or StatLeadersFilter. saveSettings hands every
 * field to setOrRemove inside one edit. A failed read returns a default Settings and a failed
 * write returns false, and both failures are logged.
 */
package com.selterex.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.model.config.ScheduleTypeSetting
import com.selterex.domain.model.config.Settings
import com.selterex.domain.model.config.StatLeadersFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.logError
import preferences.setOrRemove

/**
 * The keys must be distinct. If two keys of the same type were equal, saveSettings would let the
 * later field overwrite the earlier one, and settings() would read the same value into both
 * fields.
 */
class SettingsDataStore(
    context: Context,
    private val dataStore: DataStore<Preferences>,
    private val modeKey: Preferences.Key<String>,
    private val showLongTeamNamesKey: Preferences.Key<Boolean>,
    private val showTVKey: Preferences.Key<String>,
    private val showRadioKey: Preferences.Key<String>,
    private val showWeatherKey: Preferences.Key<String>,
    private val hideTodayScoresKey: Preferences.Key<Boolean>,
    private val showLogosKey: Preferences.Key<Boolean>,
    private val keepScreenOnKey: Preferences.Key<Boolean>,
    private val showOddsKey: Preferences.Key<String>,
    private val teamScheduleTypeKey: Preferences.Key<String>,
    private val alarmTimeMinutesKey: Preferences.Key<Int>,
    private val timeZoneIdKey: Preferences.Key<String>,
    private val teamFavoriteIdsKey: Preferences.Key<Set<String>>,
    private val statLeadersFilterKey: Preferences.Key<String>,
    private val showHeadshotsKey: Preferences.Key<Boolean>,
    private val lockPortraitKey: Preferences.Key<Boolean>
) {

    /**
     * A missing entry leaves its field null. A stored string that matches no entry's key also
     * becomes null. For example, a mode string that no ModeSetting carries reads back the same as
     * a mode that was never saved.
     */
    suspend fun settings(): Settings = withContext(Dispatchers.IO) {
        return@withContext try {
            // firstOrNull takes only the current snapshot and does not keep observing the store.
            // The trailing Settings() fallback covers a flow that ends without emitting.
            dataStore.data.map { prefs ->
                Settings(
                    mode = prefs[modeKey]?.let { key -> ModeSetting.entries.firstOrNull { it.key == key } },
                    showLongTeamNames = prefs[showLongTeamNamesKey],
                    showTV = prefs[showTVKey]?.let { key -> ChannelSetting.entries.firstOrNull { it.key == key } },
                    showRadio = prefs[showRadioKey]?.let { key -> ChannelSetting.entries.firstOrNull { it.key == key } },
                    showWeather = prefs[showWeatherKey]?.let { key -> ChannelSetting.entries.firstOrNull { it.key == key } },
                    hideTodayScores = prefs[hideTodayScoresKey],
                    showLogos = prefs[showLogosKey],
                    showHeadshots = prefs[showHeadshotsKey],
                    lockPortrait = prefs[lockPortraitKey],
                    keepScreenOn = prefs[keepScreenOnKey],
                    showOdds = prefs[showOddsKey]?.let { key -> ChannelSetting.entries.firstOrNull { it.key == key } },
                    teamScheduleType = prefs[teamScheduleTypeKey]?.let { key ->
                        ScheduleTypeSetting.entries.firstOrNull { it.key == key }
                    },
                    alarmTimeMinutes = prefs[alarmTimeMinutesKey],
                    timeZoneId = prefs[timeZoneIdKey],
                    teamFavoriteIds = prefs[teamFavoriteIdsKey],
                    statLeadersFilter = prefs[statLeadersFilterKey]?.let { key ->
                        StatLeadersFilter.entries.firstOrNull { it.key == key }
                    },
                )
            }.firstOrNull() ?: Settings()
        } catch (e: Throwable) {
            // Returning a default Settings instead of rethrowing means callers always get an
            // object, but a corrupt or unreadable store looks the same as a fresh one.
            logError(e)
            Settings()
        }
    }

    suspend fun saveSettings(settings: Settings): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            // All sixteen fields are written in one transaction. If any call throws, the edit is
            // abandoned and the catch below reports false, so a partial save is never committed.
            dataStore.edit { p ->
                p.setOrRemove(modeKey, settings.mode?.key)
                p.setOrRemove(showLongTeamNamesKey, settings.showLongTeamNames)
                // showTV, showRadio, showWeather and showOdds each store a ChannelSetting key
                // string. settings() matches these strings against ChannelSetting entries, so
                // changing an entry's key orphans the values already saved.
                p.setOrRemove(showTVKey, settings.showTV?.key)
                p.setOrRemove(showRadioKey, settings.showRadio?.key)
                p.setOrRemove(showWeatherKey, settings.showWeather?.key)
                p.setOrRemove(hideTodayScoresKey, settings.hideTodayScores)
                p.setOrRemove(showLogosKey, settings.showLogos)
                p.setOrRemove(showHeadshotsKey, settings.showHeadshots)
                p.setOrRemove(lockPortraitKey, settings.lockPortrait)
                p.setOrRemove(keepScreenOnKey, settings.keepScreenOn)
                p.setOrRemove(showOddsKey, settings.showOdds?.key)
                p.setOrRemove(teamScheduleTypeKey, settings.teamScheduleType?.key)
                p.setOrRemove(alarmTimeMinutesKey, settings.alarmTimeMinutes)
                p.setOrRemove(timeZoneIdKey, settings.timeZoneId)
                p.setOrRemove(teamFavoriteIdsKey, settings.teamFavoriteIds)
                p.setOrRemove(statLeadersFilterKey, settings.statLeadersFilter?.key)
            }
            // true is returned only after the edit has completed.
            true
        } catch (e: Throwable) {
            logError(e)
            false
        }
    }
}
