/*
 * Identifies a player screen by player id and team id.
 */
package app.scoreboard.model

public data class PlayerScreenLink(
    public val playerId: String,
    public val teamId: Int,
)
