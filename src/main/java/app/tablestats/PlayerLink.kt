/*
 * Identifies a table row by the player screen link it carries, as a RowId.
 */
package app.tablestats

import app.scoreboard.model.PlayerScreenLink

data class PlayerLink(
    val playerScreenLink: PlayerScreenLink
) : RowId {
    override fun toString(): String = "Player(playerScreenLink=$playerScreenLink)"
}
