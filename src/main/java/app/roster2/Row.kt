/*
 * One roster line; headshotUrl is null whenever headshots are disabled.
 */
package app.roster2

import app.scoreboard.model.HandInfo

data class Row(
    val playerName: String,
    val position: String?,
    val jersey: String?,
    val hand: HandInfo?,
    val headshotUrl: String?
)
