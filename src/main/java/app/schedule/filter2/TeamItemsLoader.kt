/*
 * Fetches all teams from the repository on the view model's dispatcher. It sorts them, then maps
 * each to a filter row holding its display options, toggle change, selected and favorite flags,
 * and logo.
 */
package app.schedule.filter2

import app.scoreboard.model.toTeamDisplayOptions
import app.schedule.filter.TeamFilterChange
import app.schedule.filter.TeamRow
import app.format.logoRes
import com.selterex.domain.model.team.Team
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext

// Builds one row per team, keyed "team-<id>", in the list's sort order.
internal suspend fun TeamListViewModel.loadTeamItems(): ImmutableList<TeamRow> = withContext(dispatcher) {
    val teams = teamRepository.getTeams()
    // Favorites come first, since false sorts before true. Teams with a logo come next, ahead of
    // those without, and ties are broken by display text. So a favorite without a logo still
    // precedes any non-favorite.
    teams
        .sortedWith(
            compareBy<Team> { !teamFavoritesProvider.isFavorite(it) }
                .thenBy { it.logoRes(teamResources, false) == null }
                .thenBy { it.toTeamDisplayOptions(appConfig, false, true).toString() }
        )
        .map { team ->
            val key = "team-${team.id}"
            val display = team.toTeamDisplayOptions(appConfig, false, true)
            val filterChange = TeamFilterChange(team.id)
            // The stored selection, read again for each team, decides whether the row is marked
            // selected.
            val selectedIds = appConfig.selectedTeamIds()
            TeamRow(
                key,
                display,
                filterChange,
                selectedIds.contains(team.id),
                teamFavoritesProvider.isFavorite(team),
                team.logoRes(teamResources, false)
            )
        }
        .toImmutableList()
}
