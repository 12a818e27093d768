package app.settings2

import com.selterex.domain.model.event.EventScreen
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.theme.Theme

/**
 * Applies a team's theme and schedule filter, and adds the team to the favorites if it isn't one yet.
 *
 * @param deps Application-level singletons required by this job.
 * @param teamId ID of the team whose theme and schedule filters should be applied.
 */
class TeamScheduleFilterJob(
    val deps: ScheduleFilterContext,
    val teamId: Int,
) {
    /** Executes the theme and schedule filter update, then favorites the team when needed. */
    suspend fun run() {
        deps.appConfig.setTheme(Theme.Team(teamId))
        // Replaces all filters with ones that keep only this team, clearing every other set and
        // turning both flags off.
        deps.scheduleFilterRepository.updateFilters(
            ScheduleFilters(emptySet(), emptySet(), setOf(teamId), false, false, emptySet())
        )
        // Adds the team only when it is not already a favorite, so a repeated run never adds it
        // twice.
        if (teamId !in deps.teamFavoritesProvider.favoriteIds) {
            deps.teamFavoritesProvider.addFavorite(teamId, EventScreen.DeepLink)
        }
    }
}
