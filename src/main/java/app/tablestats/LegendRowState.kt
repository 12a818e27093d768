/*
 * Holds one legend row: its screen link, its text and an optional note.
 */
package app.tablestats

import app.scoreboard.model.LegendScreenLink

data class LegendRowState(
    val link: LegendScreenLink,
    val text: String,
    val note: String?,
)
