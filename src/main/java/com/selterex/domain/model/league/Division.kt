/*
 * Describes a division within a conference and league. Every key is optional, and a missing one
 * gives 0 or an empty string, never null.
 */
package com.selterex.domain.model.league

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Division(
    @SerialName("id") val id: Int = 0,
    @SerialName("n") val name: String = "",
    @SerialName("sn") val shortName: String = "",
    @SerialName("lid") val leagueId: Int = 0,
    @SerialName("cid") val conferenceId: Int = 0,
)
