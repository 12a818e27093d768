/*
 * Bundles a pitcher's name with optional extra text, hand, headshot URL and player link.
 */
package app.gamedetail

import app.scoreboard.model.HandInfo
import app.scoreboard.model.PlayerScreenLink

data class Pitcher(
    val name: String,
    val extra: String?,
    val hand: HandInfo?,
    val headshotUrl: String?,
    val playerLink: PlayerScreenLink?,
)
