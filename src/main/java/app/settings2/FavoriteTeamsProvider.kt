package app.settings2

import app.ads.AnalyticsDispatcher
import app.data.SettingsDataSource
import app.prefs.SettingsRepository
import app.prefs.SyncRetryFlowWrapper

class FavoriteTeamsProvider(
    val settingsDataSource: SettingsDataSource,
    val eventTracker: AnalyticsDispatcher,
    val scope: pq.w_2
) {

    /**
     * The cast throws ClassCastException at construction unless the data source is a
     * SettingsRepository.
     */
    val settings: SyncRetryFlowWrapper = (settingsDataSource as SettingsRepository).settingsFlow
    /**
     * Starts empty.
     */
    var favoriteIds: Set<TeamId> = setOf()

}
