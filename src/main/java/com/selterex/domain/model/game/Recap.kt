/*
 * Describes a game recap decoded from single-letter keys: a headline, summary and recap paragraph
 * lists, key player performances, betting sections and a next string. The nested types mirror that
 * layout, with each BetSection holding a list of BetBreakdown entries.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.lines.LineTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Recap(
    @SerialName("h") val headline: String?,
    @SerialName("s") val summary: List<String>?,
    @SerialName("r") val recap: List<String>?,
    @SerialName("k") val keyPerformances: List<Performance>?,
    @SerialName("b") val betSections: List<BetSection>?,
    @SerialName("n") val next: String?,
) {
    /**
     * All fields are nullable; idHeadshot stays internal and is read through headshotId, which
     * falls back to playerId.
     */
    @Serializable
    data class Performance(
        @SerialName("i") val playerId: String?,
        @SerialName("z") internal val idHeadshot: String?,
        @SerialName("t") val teamId: Int?,
        @SerialName("n") val playerName: String?,
        @SerialName("p") val playerPosition: String?,
        @SerialName("j") val playerJersey: String?,
        @SerialName("d") val impact: String?,
    )

    @Serializable
    data class BetSection(
        @SerialName("t") val title: String?,
        @SerialName("b") val bets: List<BetBreakdown>?,
    )

    /**
     * lineType is decoded through LineTypeSerializer; teamId is an Int, as in Performance.
     */
    @Serializable
    data class BetBreakdown(
        @SerialName("t") @Serializable(with = LineTypeSerializer::class) val lineType: LineType?,
        @SerialName("i") val teamId: Int?,
        @SerialName("d") val bet: String?,
        @SerialName("n") val notes: String?,
    )
}
