/*
 * Carries a pitcher's statistics, decoded by kotlinx.serialization, with short serialized keys
 * mapped to fuller property names.
 */
package com.selterex.domain.model.player.baseball

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode; values stay text and need parsing
 * before arithmetic.
 */
@Serializable
data class PitcherStats(
    val era: String? = null,
    @SerialName("ip") val inningsPitched: String? = null,
    @SerialName("re") val record: String? = null,
    @SerialName("h") val hits: String? = null,
    @SerialName("r") val runs: String? = null,
    @SerialName("hr") val homeRuns: String? = null,
    @SerialName("bb") val walks: String? = null,
    @SerialName("s") val strikeOuts: String? = null,
    @SerialName("w") val whip: String? = null,
)
