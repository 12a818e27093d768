package com.selterex.domain.model.team

import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Team record with betting stats.
 *
 * All fields are optional.
 *
 * Short form: `rc` = conferenceRecord, `rd` = divisionRecord,
 * `bs` = betting summary (Map<LineScope, Map<LineType, BettingRecord>>).
 */
@Serializable
data class TeamRecord(
    /**
     * Betting summary per scope and line type.
     * Short: `bs`.
     */
    @SerialName("bs") val bettingRecords: Map<LineScope, Map<LineType, BettingRecord>>? = null,

    /**
     * Overall record string.
     * Short: `r`.
     */
    @SerialName("r") val record: String? = null,

    /**
     * Preseason record string.
     * Short: `p`.
     */
    @SerialName("p") val preseasonRecord: String? = null,

    /**
     * Home record string.
     * Short: `h`.
     */
    @SerialName("h") val homeRecord: String? = null,

    /**
     * Away record string.
     * Short: `a`.
     */
    @SerialName("a") val awayRecord: String? = null,

    /**
     * Neutral-site record string.
     * Short: `n`.
     */
    @SerialName("n") val neutralRecord: String? = null,

    /**
     * Record over the last games.
     * Short: `l`.
     */
    @SerialName("l") val lastRecord: String? = null,

    /**
     * Current streak string.
     * Short: `s`.
     */
    @SerialName("s") val streak: String? = null,

    /**
     * Conference record string.
     * Short: `rc`.
     */
    @SerialName("rc") val conferenceRecord: String? = null,

    /**
     * Division record string.
     * Short: `rd`.
     */
    @SerialName("rd") val divisionRecord: String? = null,

    /**
     * League rank.
     * Short: `rk`.
     */
    @SerialName("rk") val rank: Int? = null,

    /**
     * Playoff seed.
     * Short: `se`.
     */
    @SerialName("se") val seed: Int? = null,

    /**
     * Division rank.
     * Short: `d`.
     */
    @SerialName("d") val rankDivision: Int? = null,

    /**
     * Conference rank.
     * Short: `c`.
     */
    @SerialName("c") val rankConference: Int? = null,

    /**
     * Series records keyed by title.
     * Short: `rs`.
     */
    @SerialName("rs") val seriesRecords: Map<String, String>? = null,

    /**
     * Total games played.
     * Short: `g`.
     */
    @SerialName("g") val gamesPlayed: Int = 0,
)
