/*
 * Holds the selected team and the team list. favoriteTeamsFlow is only a read-only view of
 * teamsFlow, so it carries the same unfiltered list.
 */
package app.settings2

import repository.TeamRepository
import app.teamlist.TeamNameAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TeamSelectionStore(
    val teamRepository: TeamRepository,
    val teamFavoritesProvider: FavoriteTeamsProvider,
    val scope: kotlinx.coroutines.CoroutineDispatcher
) {

    var currentTeam: TeamNameAdapter? = null
    var teams: List<TeamNameAdapter> = listOf()
    /**
     * The flow starts with the empty list, and later assignments to teams do not reach it.
     */
    val teamsFlow: MutableStateFlow<List<TeamNameAdapter>> = MutableStateFlow(teams)
    val favoriteTeamsFlow: StateFlow<List<TeamNameAdapter>> = teamsFlow.asStateFlow()
}
