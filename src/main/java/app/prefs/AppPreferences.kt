/*
 * Keeps app configuration in a Preferences DataStore named "appConfig" and serves it through
 * ConfigurationDataSource. The private read and write helpers run on the IO dispatcher. Each read
 * takes one snapshot of the store, and each write is a single DataStore edit. A corrupted file is
 * replaced with empty preferences, so reads then return null instead of failing. Alert dialog and
 * sheet values are stored as JSON strings and decoded on read. Shown alerts and migration keys are
 * sets that grow by appending inside one edit.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import datasource.ConfigurationDataSource
import app.serialization.Serializer
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AppPreferences(
    val context: Context,
    val serializer: Serializer,
) : ConfigurationDataSource {

    /**
     * Every read and edit in this class switches to this dispatcher. The same dispatcher is also
     * exposed through scope.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The corruption handler swaps an unreadable file for emptyPreferences(), so every read after
     * that returns null rather than throwing.
     */
    val Context.dataStore by preferencesDataStore(
        "appConfig",
        ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    // Keys

    val hiddenFlag = booleanPreferencesKey("h")
    val useLocale = booleanPreferencesKey("use-locale")
    val appUpdateSince = stringPreferencesKey("appUpdateSince")
    val defaultMenu = stringPreferencesKey("defaultMenu")
    val appUpgradeAvailable = booleanPreferencesKey("appUpgradeAvailable")
    val showReviewApp = booleanPreferencesKey("showReviewApp")
    val dialog = stringPreferencesKey("dialog")
    val sheet = stringPreferencesKey("sheet")
    val gameListFilterConferences = stringSetPreferencesKey("gameListFilterConferences")
    val availableNewsTeamIds = stringSetPreferencesKey("availableNewsTeamIds")
    val showPlayerHeadshots = booleanPreferencesKey("showPlayerHeadshots")
    val showGameAnalysis = booleanPreferencesKey("showGameAnalysis")
    val appReset = stringPreferencesKey("appReset")
    val appInstalledDate = longPreferencesKey("appInstalledDate")
    val appInstalledVersion = stringPreferencesKey("appInstalledVersion")
    val showTeamNotification = booleanPreferencesKey("showTeamNotification")
    val shownAlertsDelegate = stringSetPreferencesKey("shownAlerts")
    val migrationKeys = stringSetPreferencesKey("migrationKeys")
    val appReviewShown = longPreferencesKey("appReviewShown")
    /**
     * Read and written as the interstitial shown time by interstitialShownTime and
     * saveInterstitialShownTime.
     */
    val isKey = longPreferencesKey("is")
    val ebKey = longPreferencesKey("eb")
    val favoriteGameIds = stringSetPreferencesKey("favoriteGameIds")
    // The favorite teams this store held before they moved to the "settings" store.
    val favoriteTeamIds = stringSetPreferencesKey("favoriteTeamIds")

    // Data

    val data = MappedPreferencesFlow(context.dataStore.data, this, 19)

    /**
     * Hands out the mapped flow unchanged, so collectors see whatever MappedPreferencesFlow emits
     * for each DataStore update.
     */
    override val dataFlow: Flow<Set<String>?> get() = data

    /** The dispatcher the app update's save (AlertSaveJob) runs on. */
    val scope: CoroutineDispatcher get() = dispatcher

    /** This store's DataStore, as the app update's save (AlertSaveJob) edits it. */
    fun getDataStore3(context: Context) = context.dataStore

    /**
     * first() takes the current snapshot and stops collecting. An absent key yields null.
     */
    private suspend fun <T> read(key: Preferences.Key<T>): T? =
        withContext(dispatcher) { context.dataStore.data.first()[key] }

    /**
     * edit suspends until the change is written to disk.
     */
    private suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        withContext(dispatcher) { context.dataStore.edit { it[key] = value } }
    }

    override suspend fun fetchFavoriteGameIds(): Set<String>? = read(favoriteGameIds)

    override suspend fun saveFavoriteGameIds(ids: Set<String>) = write(favoriteGameIds, ids)

    override suspend fun fetchFavoriteTeamIds(): Set<String>? = read(favoriteTeamIds)

    override suspend fun saveFavoriteTeamIds(ids: Set<String>) = write(favoriteTeamIds, ids)

    /**
     * Reads the same key as fetchFavoriteTeamIds, so both return identical results.
     */
    override suspend fun favoriteTeamIds(): Set<String>? = read(favoriteTeamIds)

    override suspend fun appInstalledDate(): Long? = read(appInstalledDate)

    /**
     * Both values are set in one edit, so a reader never sees a new date paired with an old
     * version.
     */
    override suspend fun saveAppInstalled(time: Long, version: String) {
        withContext(dispatcher) {
            context.dataStore.edit {
                it[appInstalledDate] = time
                it[appInstalledVersion] = version
            }
        }
    }

    override suspend fun defaultMenu(): String? = read(defaultMenu)

    override suspend fun interstitialShownTime(): Long? = read(isKey)

    override suspend fun saveInterstitialShownTime(time: Long) = write(isKey, time)

    /**
     * A missing key returns null without decoding. A stored string that is not valid JSON for
     * AlertInfoDialog makes decodeFromString throw.
     */
    override suspend fun alertInfoDialog(): AlertInfoDialog? =
        read(dialog)?.let { serializer.json().decodeFromString<AlertInfoDialog>(it) }

    override suspend fun alertInfoSheet(): AlertInfoSheet? =
        read(sheet)?.let { serializer.json().decodeFromString<AlertInfoSheet>(it) }

    override suspend fun shownAlerts(): Set<String>? = read(shownAlertsDelegate)

    /**
     * The read and the append happen inside one edit transaction, so two concurrent calls cannot
     * drop each other's id. Adding to {"a"} gives {"a","b"} for "b", and adding "a" again leaves
     * {"a"} unchanged.
     */
    override suspend fun addShownAlert(id: String) {
        withContext(dispatcher) {
            context.dataStore.edit { it[shownAlertsDelegate] = it[shownAlertsDelegate].orEmpty() + id }
        }
    }

    override suspend fun showReviewApp(): Boolean? = read(showReviewApp)

    override suspend fun showHiddenFeatures(): Boolean? = read(hiddenFlag)

    override suspend fun appUpgradeAvailable(): Boolean? = read(appUpgradeAvailable)

    override suspend fun appReviewShown(): Long? = read(appReviewShown)

    /**
     * Builds the key from its name at call time. Keys match by name, so flag("h") reads the same
     * entry as hiddenFlag.
     */
    override suspend fun flag(key: String): Boolean? = read(booleanPreferencesKey(key))

    override suspend fun migrationKeys(): Set<String>? = read(migrationKeys)

    override suspend fun appUpdateSince(): String? = read(appUpdateSince)

    override suspend fun saveAppUpdateSince(serverTime: String) = write(appUpdateSince, serverTime)

    override suspend fun saveShowHiddenFeatures(show: Boolean) = write(hiddenFlag, show)

    /**
     * Uses the same read-and-append-in-one-edit pattern as addShownAlert. With nothing stored yet,
     * orEmpty() starts from an empty set.
     */
    override suspend fun addMigrationKey(id: String) {
        withContext(dispatcher) {
            context.dataStore.edit { it[migrationKeys] = it[migrationKeys].orEmpty() + id }
        }
    }
}
