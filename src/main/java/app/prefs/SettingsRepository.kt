/*
 * Keeps one preferences DataStore named "settings", declares the keys stored in it and exposes
 * flows over its data. A corrupt file is replaced through ReplaceFileCorruptionHandler with
 * PreferencesFallback(25). Nine SyncRetryFlowWrapper fields read the same data stream with
 * different indexes. Writes go through settingsSync, which hands off to SettingsSyncCoroutine, and
 * through fetchItemIds.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import nm.SettingsDataSource
import app.coroutines.PreferencesFallback

class SettingsRepository(
    val context: Context
) : SettingsDataSource {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * This is a property delegate. The store itself is reached only through the Context.dataStore
     * extension declared below.
     */
    val settingsStore = preferencesDataStore("settings", ReplaceFileCorruptionHandler(PreferencesFallback(25)))

    val mode = v3.m_2.k("mode")
    val longTeamNames = v3.m_2.a("longTeamNames")
    val showTV = v3.m_2.k("showTV")
    val showRadio = v3.m_2.k("showRadio")
    val hideTodayScores = v3.m_2.a("hideTodayScores")
    val showLogos = v3.m_2.a("showLogos")
    val keepScreenOn = v3.m_2.a("keepScreenOn")
    val teamScheduleType = v3.m_2.k("teamScheduleType")
    val alarmTime = v3.m_2.f("alarmTime")
    val statLeadersFilter = v3.m_2.k("statLeadersFilter")
    val lockPortrait = v3.m_2.a("lockPortrait")
    val showHeadshots = v3.m_2.a("showHeadshots")
    val themeTeamId = v3.m_2.f("themeTeamId")
    val themeColor = v3.m_2.k("themeColor")
    val showOddsList = v3.m_2.a("show-odds-list")
    val showWeatherList = v3.m_2.a("show-weather-list")
    val timeZone = v3.m_2.k("time_zone")
    val favoriteTeamIds = v3.m_2.l("favoriteTeamIds")
    val draftFilterTeams = v3.m_2.l("draft-filter-teams")
    val temperature = v3.m_2.k("temperature")

    /**
     * Every context.dataStore read in this file and in SettingsSyncCoroutine goes through this
     * delegate.
     */
    val Context.dataStore by settingsStore

    /**
     * Initializers run in declaration order, so these lines must stay below settingsStore.
     * Otherwise context.dataStore would read a delegate that is not yet set. The wrappers differ
     * only in the integer argument, 9 through 17.
     */
    val settingFlowNine = SyncRetryFlowWrapper(context.dataStore.data, this, 9)
    val settingFlowTen = SyncRetryFlowWrapper(context.dataStore.data, this, 10)
    val settingFlowEleven = SyncRetryFlowWrapper(context.dataStore.data, this, 11)
    val settingFlowTwelve = SyncRetryFlowWrapper(context.dataStore.data, this, 12)
    val settingFlowThirteen = SyncRetryFlowWrapper(context.dataStore.data, this, 13)
    val settingFlowFourteen = SyncRetryFlowWrapper(context.dataStore.data, this, 14)
    val settingFlowFifteen = SyncRetryFlowWrapper(context.dataStore.data, this, 15)
    val settingFlowSixteen = SyncRetryFlowWrapper(context.dataStore.data, this, 16)
    val settingFlowSeventeen = SyncRetryFlowWrapper(context.dataStore.data, this, 17)

    // MigrationRunner's steps on this store.

    /** Moves the old weather and odds settings to their list switches (SettingsSyncCoroutine variant 2). */
    suspend fun settingsSync() {
        // The Unit returned by sync is dropped.
        SettingsSyncCoroutine(this, 2).sync()
    }

    /** Stores these team ids as the favourite teams (moved here from the app-config store). */
    suspend fun fetchItemIds(ids: Set<Int>) {
        // Replaces the whole stored set. A LinkedHashSet keeps the input's order, so {7, 3} is
        // stored as {"7", "3"}, and an empty input stores an empty set.
        context.dataStore.edit { it[favoriteTeamIds] = ids.mapTo(LinkedHashSet()) { id -> id.toString() } }
    }
}
