/*
 * Models a baseball batter's statistics, read by kotlinx.serialization from short keys such as
 * "ba" and "hr".
 */
package com.selterex.domain.model.player.baseball

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the input decodes as null, and values stay
 * unparsed strings.
 */
@Serializable
data class BatterStats(
    @SerialName("ba") val battingAverage: String? = null,
    @SerialName("ab") val atBats: String? = null,
    @SerialName("h") val hits: String? = null,
    @SerialName("hr") val homeRuns: String? = null,
    @SerialName("k") val strikeouts: String? = null,
)
