/*
 * Declares the suspending reads and writes of a persistent key-value configuration store. Every
 * read is nullable: null means the value was never stored, so each caller chooses its own default.
 * Saves replace the stored value, while addShownAlert and addMigrationKey add one id to a stored
 * set. dataFlow lets a screen follow the favorite game ids as they change, while the suspend reads
 * return a single snapshot. Times are epoch milliseconds where stated, except appUpdateSince,
 * which holds the server's time text as given.
 */
package datasource

import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlinx.coroutines.flow.Flow

/**
 * The app-config store (the "appConfig" preferences) as TeamFavoritesRepository and MigrationRunner
 * read it. A value never stored reads as null.
 */
interface ConfigurationDataSource {
    /** The stored favorite game ids, emitted again on every change. */
    val dataFlow: Flow<Set<String>?>

    /**
     * Null here means never saved, which callers can tell apart from an empty set saved through
     * saveFavoriteGameIds.
     */
    suspend fun fetchFavoriteGameIds(): Set<String>?

    suspend fun saveFavoriteGameIds(ids: Set<String>)

    /**
     * The current team ids of this store; favoriteTeamIds is the separate read of the earlier ids.
     */
    suspend fun fetchFavoriteTeamIds(): Set<String>?

    suspend fun saveFavoriteTeamIds(ids: Set<String>)

    /** The favorite team ids this store held before they moved to the settings store. */
    suspend fun favoriteTeamIds(): Set<String>?

    /** When the app was first installed, in epoch milliseconds. */
    suspend fun appInstalledDate(): Long?

    /** Stores the install time (epoch milliseconds) and the installed version text. */
    suspend fun saveAppInstalled(time: Long, version: String)

    /** The screen the app opens on ("news", "stats", "draft", "teams", "standings"...). */
    suspend fun defaultMenu(): String?

    /** When an interstitial ad was last shown, in epoch milliseconds. */
    suspend fun interstitialShownTime(): Long?

    suspend fun saveInterstitialShownTime(time: Long)

    /** The server's alert dialog and sheet, as last stored from the config call. */
    suspend fun alertInfoDialog(): AlertInfoDialog?

    suspend fun alertInfoSheet(): AlertInfoSheet?

    /** Ids of the alerts already shown. */
    suspend fun shownAlerts(): Set<String>?

    suspend fun addShownAlert(id: String)

    /** The server's switch for the in-app review prompt. */
    suspend fun showReviewApp(): Boolean?

    /** The server's switch for features not yet shown to everyone (stored under "h"). */
    suspend fun showHiddenFeatures(): Boolean?

    /** When the review prompt was last shown, in epoch milliseconds. */
    suspend fun appReviewShown(): Long?

    /** A stored switch of this store by its key; null when never stored. */
    suspend fun flag(key: String): Boolean?

    /** The ids of the one-time data migrations already run (MigrationRunner). */
    suspend fun migrationKeys(): Set<String>?

    /** Records a migration id as run. */
    suspend fun addMigrationKey(id: String)

    /** The server's switch for in-app updates through the store. */
    suspend fun appUpgradeAvailable(): Boolean?

    /** The server time of the last app update stored (the next update asks for what changed since). */
    suspend fun appUpdateSince(): String?

    suspend fun saveAppUpdateSince(serverTime: String)

    /** Stores the server's switch for features not yet shown to everyone (read by showHiddenFeatures). */
    suspend fun saveShowHiddenFeatures(show: Boolean)
}
