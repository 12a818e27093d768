/*
 * One player entry in which only the name and reason are required; headshot, link, team, position
 * and jersey may all be null.
 */
package analysis

import app.scoreboard.model.PlayerScreenLink

internal data class Player(
  val headshotUrl: String?,
  val playerLink: PlayerScreenLink?,
  val teamLogo: Int?,
  val teamShortName: String?,
  val playerName: String,
  val playerPosition: String?,
  val playerJersey: String?,
  val reason: String,
)
