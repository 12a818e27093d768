/*
 * Display data for one team in a game row; record, score, rank, seed and logo may be null.
 */
package app.schedule2

import app.scoreboard.model.TeamName

data class Team(
    val teamName: TeamName,
    val record: String?,
    val score: Int?,
    val isFavorite: Boolean,
    val rank: String?,
    val seed: String?,
    val isWinner: Boolean,
    val hasPossession: Boolean,
    val logoResource: Int?,
    val temporary: Boolean
)
