/*
 * Serializable roster payload with short JSON keys: nullable player sections plus a required
 * roster type.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RosterResponse(
    @SerialName("s") val sections: List<RosterSectionResponse>?,
    @SerialName("t") val type: RosterTypeResponse,
)
