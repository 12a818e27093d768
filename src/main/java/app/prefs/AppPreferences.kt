package app.prefs

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.config.ConfigurationDataSource
import app.serialization.Serializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppPreferences(
    private val context: Context,
    private val serializer: Serializer,
) : ConfigurationDataSource {

    /**
     * Dispatchers.IO is the dispatcher chosen for this class's disk-bound work.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A corrupt file is replaced by empty preferences, so every key reads as absent instead of the
     * read throwing.
     */
    val Context.dataStore by preferencesDataStore(
        "appConfig",
        ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    // Keys

    val hiddenFlag = booleanPreferencesKey("h")
    /**
     * Key names are the stored identifiers; renaming one leaves earlier values under the old name
     * unread.
     */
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
    /**
     * Stored as a long, so readers must use the long key; a string key with the same name would
     * not match.
     */
    val appInstalledDate = longPreferencesKey("appInstalledDate")
    val appInstalledVersion = stringPreferencesKey("appInstalledVersion")
    val showTeamNotification = booleanPreferencesKey("showTeamNotification")
    /**
     * The property name differs from the stored name "shownAlerts"; the stored name is what
     * persists.
     */
    val shownAlertsDelegate = stringSetPreferencesKey("shownAlerts")
    val migrationKeys = stringSetPreferencesKey("migrationKeys")
    val appReviewShown = longPreferencesKey("appReviewShown")
    val isKey = longPreferencesKey("is")
    val ebKey = longPreferencesKey("eb")

    // Data

    val data = MappedPreferencesFlow(context.dataStore.data, this, 19)
}
