/*
 * Holds one team's standings row, decoded by kotlinx.serialization from single-letter JSON keys
 * into named properties.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only teamId is non-nullable; the other fields accept JSON null.
 */
@Serializable
data class StandingsRow(
    @SerialName("t")
    val teamId: Int,

    @SerialName("d")
    val data: List<String>?,

    @SerialName("r")
    val rank: String?,

    /** Optional extra column value. */
    @SerialName("e")
    val extra: String?,

    @SerialName("h")
    internal val highlightIndicator: Int?,
)
