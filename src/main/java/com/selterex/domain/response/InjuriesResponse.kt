/*
 * Top-level payload: a date string and per-team injury lists, both nullable and optional.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InjuriesResponse(
    @SerialName("dt") val date: String?,
    @SerialName("i") val teamInjuries: List<TeamInjury>?
)
