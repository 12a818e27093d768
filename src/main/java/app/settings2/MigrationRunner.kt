/*
 * Runs three one-time storage migrations, each guarded by a migration id: the method returns early
 * when `configuration.runOnce` reports the id, and calls `recordMigration` as its last step.
 * `migrateTheme` turns a stored legacy theme into a `Theme` applied through `appConfig`, then
 * syncs settings and passes the favorite team ids to `fetchItemIds`. `migrateScheduleFilters`
 * reads the stored filter list, tries the current format and then a legacy one, and re-saves it
 * under a new key. `migrateStats` only deletes cached keys. An exception thrown before the final
 * `recordMigration` leaves the id unrecorded, so a later call repeats the work.
 */
package app.settings2

import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import datasource.ConfigurationDataSource
import app.prefs.SettingsRepository as SettingsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import repository.ScheduleFilterRepository
import app.serialization.Serializer
import app.store.MultiRoleHolder as KeyValueStore
import app.util.AppLogger
import app.util.ExposureUpdater
import util.e

class MigrationRunner(
    private val configuration: TeamFavoritesRepository,
    private val configurationDataSource: ConfigurationDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val keyValueStore: KeyValueStore,
    private val scheduleFilterRepository: ScheduleFilterRepository,
    private val serializer: Serializer,
    private val appConfig: AppConfig,
    private val coroutineScope: CoroutineDispatcher,
) {
    suspend fun migrateTheme() {
        val migrationId = "migration-theme-2025-01-01"
        // true when this migration has already been recorded
        if (configuration.runOnce(migrationId)) return
        // A missing "theme" key gives a null theme, so no theme is applied, but the delete, sync
        // and favorites steps below still run.
        val theme = keyValueStore.get("theme")?.let {
            withContext(Dispatchers.IO) { serializer.json().decodeFromString<ThemeDataLegacy>(it) }
        }
        when {
            // A team id takes precedence over a color. A legacy value with teamId 12 and color Red
            // becomes `Theme.Team(12)`.
            theme?.teamId != null -> appConfig.applyTheme(Theme.Team(theme.teamId!!))
            // A theme with neither a team id nor a color applies nothing, yet its key is still
            // deleted.
            theme != null -> theme.themeColor?.let { color ->
                appConfig.applyTheme(
                    Theme.Color(
                        when (color) {
                            // Every legacy color maps to the `ThemeColor` of the same name. Adding
                            // a legacy color without a branch here stops the exhaustive `when`
                            // from compiling.
                            ThemeColorLegacy.LightBlue -> ThemeColor.LightBlue
                            ThemeColorLegacy.Blue -> ThemeColor.Blue
                            ThemeColorLegacy.Orange -> ThemeColor.Orange
                            ThemeColorLegacy.Red -> ThemeColor.Red
                            ThemeColorLegacy.Green -> ThemeColor.Green
                            ThemeColorLegacy.Brown -> ThemeColor.Brown
                            ThemeColorLegacy.Pink -> ThemeColor.Pink
                            ThemeColorLegacy.Purple -> ThemeColor.Purple
                            ThemeColorLegacy.Teal -> ThemeColor.Teal
                            ThemeColorLegacy.Gold -> ThemeColor.Gold
                            ThemeColorLegacy.Black -> ThemeColor.Black
                        }
                    )
                )
            }
        }
        keyValueStore.delete("theme")
        settingsDataSource.settingsSync()
        val existing = configurationDataSource.favoriteTeamIds()
        // When `favoriteTeamIds` returns null, `fetchItemIds` is skipped, but the migration is
        // still recorded.
        existing?.let { ids ->
            val expanded = ExposureUpdater.mapSet(ids)
            settingsDataSource.fetchItemIds(expanded)
        }
        configuration.recordMigration(migrationId)
    }

    suspend fun migrateScheduleFilters() {
        val migrationId = "migration-2025-05-25"
        if (configuration.runOnce(migrationId)) return
        // With no stored filters, the method returns without recording the id, so each later call
        // repeats the guard and this lookup.
        var dataString = keyValueStore.get("scheduleFilters") ?: return
        keyValueStore.delete("scheduleFilters")
        try {
            val filters = serializer.json().decodeFromString<List<ScheduleFilterEntry>>(dataString)
            // Each filter type collapses into a set, and the flags are true if any matching entry
            // exists. For example, [ConferenceFilter(1), ConferenceFilter(1), FavoritesFilter]
            // gives conferences {1}, teamFavorites true and every other set empty.
            val migrated = ScheduleFilters(
                conferences = filters.filterIsInstance<ConferenceFilter>().map { it.conferenceId }.toSet(),
                divisions = filters.filterIsInstance<FilterTeamEntry>().map { it.divisionId }.toSet(),
                teams = filters.filterIsInstance<FilterSeasonEntry>().map { it.teamId }.toSet(),
                teamFavorites = filters.any { it is FavoritesFilter },
                polls = filters.any { it is RankingsFilter },
                collegeDivisions = filters.filterIsInstance<CollegeDivisionFilter>().map { it.collegeDivision }.toSet(),
            )
            // Only non-null saved data is emitted under "schedule-filters" and followed by
            // `resetFilters`. The id is recorded whether or not data came back.
            withContext(Dispatchers.IO) { serializer.saveFilters(migrated) }
                ?.let { data ->
                    keyValueStore.emit("schedule-filters", data)
                    scheduleFilterRepository.resetFilters()
                }
            configuration.recordMigration(migrationId)
            // Returning here skips the legacy retry after a successful current-format decode.
            return
        } catch (error: Throwable) {
            // Errors are logged, not rethrown, so control falls through to the legacy attempt with
            // the same `dataString`.
            AppLogger.loggerFor(this).e(error)
        }
        // Retry with the older stored filter format
        try {
            val filters = serializer.json().decodeFromString(kotlinx.serialization.builtins.ListSerializer(ScheduleFilterLegacyCompanion.serializer()), dataString)
            val migrated = ScheduleFilters(
                conferences = filters.filterIsInstance<ConferenceFilter>().map { it.conferenceId }.toSet(),
                divisions = filters.filterIsInstance<FilterTeamEntry>().map { it.divisionId }.toSet(),
                teams = filters.filterIsInstance<FilterSeasonEntry>().map { it.teamId }.toSet(),
                teamFavorites = filters.any { it is FavoritesFilter },
                polls = filters.any { it is RankingsFilter },
                collegeDivisions = filters.filterIsInstance<CollegeDivisionFilter>().map { it.collegeDivision }.toSet(),
            )
            withContext(Dispatchers.IO) { serializer.saveFilters(migrated) }
                ?.let { data ->
                    keyValueStore.emit("schedule-filters", data)
                    scheduleFilterRepository.resetFilters()
                }
        } catch (error: Throwable) {
            AppLogger.loggerFor(this).e(error)
        }
        // The id is recorded whether the legacy attempt succeeded or failed, so neither format is
        // tried again on later calls.
        configuration.recordMigration(migrationId)
    }

    suspend fun migrateStats() {
        val migrationId = "migration-2024-08-15"
        if (configuration.runOnce(migrationId)) return
        // Only deletes cached entries and reads nothing, so they are rebuilt wherever they are
        // next fetched.
        keyValueStore.delete("waterfalls5")
        keyValueStore.delete("teamInjuries")
        keyValueStore.delete("standings2")
        keyValueStore.delete("team_season_stats")
        keyValueStore.delete("player_leaders")
        configuration.recordMigration(migrationId)
    }
}
