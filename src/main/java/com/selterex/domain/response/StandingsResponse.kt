/*
 * Standings payload holding a server time string and tabs, which default to null when the key is
 * absent.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandingsResponse(
    @SerialName("dt") val serverTime: String?,
    @SerialName("t") val standingsTabs: List<StandingsTab>? = null,
)
