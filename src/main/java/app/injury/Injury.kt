/*
 * One injured player's row: display text, numeric status and practice codes, an optional headshot
 * URL and an optional player link.
 */
package app.injury

import app.scoreboard.model.PlayerScreenLink

data class Injury(
    val key: String,
    val playerName: String,
    val jersey: String?,
    val position: String?,
    val status: Int?,
    val practice: Int?,
    val description: String?,
    val headshotUrl: String?,
    val playerLink: PlayerScreenLink?,
) : Destination
