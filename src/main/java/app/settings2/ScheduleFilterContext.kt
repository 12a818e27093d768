package app.settings2

import app.ads.AnalyticsDispatcher
import kotlinx.coroutines.CoroutineScope
import repository.ScheduleFilterRepository
import repository.TeamRepository

/**
 * Container for application-level singletons required to manage and update schedule filters.
 *
 * @property teamRepository Source for retrieving team metadata.
 * @property appConfig User configuration provider for theme and settings.
 * @property scheduleFilterRepository Data source for persisting schedule filters.
 * @property teamFavoritesProvider Provider of the user's favorite teams.
 * @property track Analytics tracker.
 * @property applicationBackgroundScope Scope used for running detached background tasks.
 */
class ScheduleFilterContext(
    val teamRepository: TeamRepository,
    val appConfig: AppConfig,
    val scheduleFilterRepository: ScheduleFilterRepository,
    val teamFavoritesProvider: FavoriteTeamsProvider,
    val track: AnalyticsDispatcher,
    val applicationBackgroundScope: CoroutineScope,
)
