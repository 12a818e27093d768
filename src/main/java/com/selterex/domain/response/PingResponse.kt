/*
 * Decodes a ping reply: server time and whether a new season is available.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PingResponse(
    @SerialName("dt") val serverTime: String = "",
    @SerialName("ns") val newSeasonAvailable: Boolean = false,
)
