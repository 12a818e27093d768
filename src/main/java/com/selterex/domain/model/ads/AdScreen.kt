/*
 * Identifies screens that show ads, each with a readable label and a shorter track value. Only
 * Schedule carries data, an id, so two schedules with different ids compare unequal. Every other
 * screen is a single data object.
 */
package com.selterex.domain.model.ads

sealed class AdScreen(
    val label: String,
    val trackValue: String,
) {
    data object Game : AdScreen(label = "game", trackValue = "g")
    data object News : AdScreen(label = "news", trackValue = "n")
    data object Draft : AdScreen(label = "draft", trackValue = "d")
    data object DraftPick : AdScreen(label = "draft-pick-details", trackValue = "dp")
    /**
     * Every Schedule shares the label game-list and the track value s, whatever its id.
     */
    data class Schedule(val id: String) : AdScreen(label = "game-list", trackValue = "s")
    data object Standings : AdScreen(label = "standings", trackValue = "st")
    data object StatLeaders : AdScreen(label = "stat-leaders", trackValue = "sl")
    data object StatLeaderDetails : AdScreen(label = "stat-leader-details", trackValue = "sld")
    data object PlayerDetails : AdScreen(label = "player-details", trackValue = "pd")
    data object Team : AdScreen(label = "team", trackValue = "t")
    data object TeamList : AdScreen(label = "team-list", trackValue = "tl")
}
