/*
 * Serializable roster section pairing a nullable name and nullable player list, read from keys "n"
 * and "p".
 */
package com.selterex.domain.response

import com.selterex.domain.model.stats.RosterPlayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RosterSectionResponse(
    @SerialName("n") val name: String?,
    @SerialName("p") val players: List<RosterPlayer>?,
)
