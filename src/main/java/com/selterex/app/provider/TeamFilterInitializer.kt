/*
 * Fills the provider's team list from its repository, college or pro per isCollege, then sorts it
 * and publishes it through teamsFlow.
 */
package com.selterex.app.provider

import com.selterex.app.model.TeamName
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineScope

internal class TeamFilterInitializer(
    private val provider: TeamFilterProvider,
    private val isCollege: Boolean,
    private val teamNameMethod: (Team) -> TeamName
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.apply {
            teams = when (isCollege) {
                true -> teamRepository.collegeTeams()
                else -> teamRepository.proTeams()
            }
            // teams keeps the sorted full list, which later searches filter from.
            teams = teams.sortedWith(TeamComparator(::teamName, teamNameMethod))
            teamsFlow.value = teams
        }
    }
}
