/*
 * Describes a team as shown in a schedule row: its name and favorite flag, plus an optional
 * record, rank, seed and logo resource.
 */
package app.teamschedule

import app.scoreboard.model.TeamName

data class Team2(
    val teamName: TeamName,
    val record: String?,
    val isFavorite: Boolean,
    val rank: String?,
    val seed: String?,
    val logoResource: Int?
) {
    override fun toString(): String =
        "Team(teamName=$teamName, record=$record, isFavorite=$isFavorite, rank=$rank, seed=$seed, " +
            "logoResource=$logoResource)"
}
