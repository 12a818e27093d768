/*
 * Mirrors favorite team ids from a settings flow into memory, so isFavorite answers synchronously
 * from the latest snapshot.
 */
package app.settings2

import app.ads.AnalyticsDispatcher
import app.prefs.SettingsRepository as SettingsDataSource
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.prefs.SettingsRepository
import app.prefs.SyncRetryFlowWrapper

class FavoriteTeamsProvider(
    val settingsDataSource: SettingsDataSource,
    val eventTracker: AnalyticsDispatcher,
    val scope: kotlinx.coroutines.CoroutineDispatcher
) {

    val settings: SyncRetryFlowWrapper = (settingsDataSource as SettingsRepository).settingFlowFifteen
    /**
     * The set is empty until the first emission, so isFavorite is false for every team before
     * then.
     */
    var favoriteIds: Set<Int> = setOf()

    /**
     * Collection runs in a fresh scope on the given dispatcher, and a null emission clears the
     * set.
     */
    init {
        // Field 15 of the settings store is the favorite team ids; the set follows it.
        @Suppress("UNCHECKED_CAST")
        settings.onEach { favoriteIds = (it as Set<Int>?).orEmpty() }.launchIn(CoroutineScope(scope))
    }

    fun isFavorite(team: Team): Boolean = team.id in favoriteIds

}
