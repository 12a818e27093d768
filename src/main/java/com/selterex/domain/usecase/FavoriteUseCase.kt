/*
 * Derives everything except favoriteTeamIds and toggle from the id set, so a team counts as a
 * favourite exactly when its id is in that set.
 */
package com.selterex.domain.usecase

import com.selterex.domain.model.team.Team

/** The user's favourite teams, as the other generation's view models ask about them. */
interface FavoriteUseCase {
    fun favoriteTeamIds(): Set<Int>

    fun favoriteTeams(): Set<Int> = favoriteTeamIds()

    fun isFavorite(teamId: Int): Boolean = teamId in favoriteTeamIds()

    fun isFavorite(team: Team): Boolean = isFavorite(team.id)

    suspend fun toggle(team: Team)
}
