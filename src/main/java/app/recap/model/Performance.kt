/*
 * Display form of one key player performance; playerLink is null when no player screen may be
 * opened.
 */
package app.recap.model

import app.scoreboard.model.PlayerScreenLink

data class Performance(val headshotUrl: String?,
    val playerLink: PlayerScreenLink?,
    val teamLogo: Int?,
    val teamShortName: String?,
    val playerName: String,
    val playerPosition: String?,
    val playerJersey: String?,
    val impact: String)
