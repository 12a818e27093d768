/*
 * Holds one football drive as a serializable value read from short JSON keys, with its yards, play
 * count, time, team, result, scores, plays and field info; absent keys fall back to the defaults.
 */
package com.selterex.domain.model.game.plays.football

import com.selterex.domain.model.game.field.FootballFieldInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Drive(
    @SerialName("y")
    val yardsGained: Int? = null,
    @SerialName("n")
    val numPlays: Int = 0,
    @SerialName("t")
    val time: String? = null,
    @SerialName("tm")
    val possessionTeamId: Int? = null,
    @SerialName("r")
    val result: String? = null,
    @SerialName("h")
    val homeScore: Int? = null,
    @SerialName("a")
    val awayScore: Int? = null,
    @SerialName("p")
    val plays: List<FootballPlay>? = null,
    @SerialName("fi")
    val fieldInfo: FootballFieldInfo? = null,
) {
    /**
     * Exact, case-sensitive match on the result text; a null or differently cased result yields
     * false.
     */
    val resultIsPunt get() = result == "Punt"

}
