/*
 * Describes a conference of a league from short keys. Id, league id and name are required;
 * shortName defaults to empty and the division to null.
 */
package com.selterex.domain.model.league

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Conference(
    @SerialName("id") val id: Int,
    @SerialName("lid") val leagueId: Int,
    @SerialName("n") val name: String,
    @SerialName("sn") val shortName: String = "",
    @SerialName("cd") val collegeDivision: CollegeDivision? = null,
)
