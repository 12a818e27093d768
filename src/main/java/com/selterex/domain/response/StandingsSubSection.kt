/*
 * Holds one labelled group of standings rows, decoded by kotlinx.serialization from the one-letter
 * JSON keys "l" and "r".
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandingsSubSection(
    @SerialName("l") val label: String?,
    @SerialName("r") val rows: List<StandingsRow>?,
)
