/*
 * Offers team lookups by id under several names, all answering through findTeam, plus the full
 * team list. TeamRepositoryLookup backs them with TeamRepository.
 */
package com.selterex.domain.usecase

import com.selterex.domain.model.team.Team
import repository.TeamRepository

/** The stored teams, under the names the other generation's view models look them up by. */
interface TeamLookup {
    fun findTeam(teamId: Int?): Team?

    fun find(uid: Int?): Team? = findTeam(uid)

    fun getTeam(id: Int?): Team? = findTeam(id)

    fun allTeams(): List<Team>
}

/** The program's team store (repository.TeamRepository) as the lookup. */
class TeamRepositoryLookup(private val teams: TeamRepository) : TeamLookup {
    /**
     * Passes the nullable id to the repository unchanged, so the repository alone decides what a
     * null or unknown id gives.
     */
    override fun findTeam(teamId: Int?): Team? = teams.findTeam(teamId)

    override fun allTeams(): List<Team> = teams.getTeams()
}
