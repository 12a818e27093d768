/*
 * Serializable game analysis model whose properties, and those of its four nested types, map from
 * single-letter JSON keys. Keys are scoped per class: "z" means players to sit at the top level, a
 * headshot id in Player and a total win in BetBreakdown. Every property is nullable but has no
 * default, so with kotlinx.serialization's default settings a missing key fails decoding while an
 * explicit null is accepted.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineScopeSerializer
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.lines.LineTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameAnalysis(
    @SerialName("h") val headline: String?,
    @SerialName("t") val trends: List<String>?,
    @SerialName("e") val edge: List<String>?,
    @SerialName("k") val keyPlayers: List<Player>?,
    @SerialName("b") val betSections: List<BetSection>?,
    @SerialName("m") val pitching: String?,
    @SerialName("j") val keyMatchups: List<String>?,
    @SerialName("p") val prediction: List<String>?,
    @SerialName("o") val betOutlook: String?,
    @SerialName("g") val fantasyPlayersToStart: List<Player>?,
    @SerialName("z") val fantasyPlayersToSit: List<Player>?,
    @SerialName("f") val fantasyOutlook: String?,
    @SerialName("s") val keysToSuccess: List<TeamSummary>?,
) {
    /**
     * Shared by three lists: key players, fantasy starts and fantasy sits. The headshot id is
     * internal and is exposed through a fallback to the player id.
     */
    @Serializable
    data class Player(
        @SerialName("i") val playerId: String?,
        @SerialName("z") internal val idHeadshot: String?,
        @SerialName("t") val teamId: Int?,
        @SerialName("n") val playerName: String?,
        @SerialName("p") val playerPosition: String?,
        @SerialName("j") val playerJersey: String?,
        @SerialName("r") val reason: String?,
    )

    /**
     * Titled group of bet breakdowns; either part may be null.
     */
    @Serializable
    data class BetSection(
        @SerialName("t") val title: String?,
        @SerialName("b") val bets: List<BetBreakdown>?,
    )

    /**
     * Line type and scope decode through their own serializers. The odds, spread and totals stay
     * strings, and the win probability is an integer.
     */
    @Serializable
    data class BetBreakdown(
        @SerialName("t") @Serializable(with = LineTypeSerializer::class) val lineType: LineType?,
        @SerialName("s") @Serializable(with = LineScopeSerializer::class) val lineScope: LineScope?,
        @SerialName("i") val teamId: Int?,
        @SerialName("d") val bet: String?,
        @SerialName("w") val winProbability: Int?,
        @SerialName("a") val analysis: String?,
        @SerialName("y") val spread: String?,
        @SerialName("o") val odds: String?,
        @SerialName("x") val total: String?,
        @SerialName("z") val totalWin: String?,
    )

    /**
     * Per-team summary, carried by the keys-to-success list.
     */
    @Serializable
    data class TeamSummary(
        @SerialName("t") val teamName: String?,
        @SerialName("i") val teamId: Int?,
        @SerialName("s") val summary: String?,
    )
}
