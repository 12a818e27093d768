package com.selterex.domain.model.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team's record, rank and series records within a league. */
@Serializable
data class TeamLeagueRecords(
    @SerialName("r") val record: String? = null,
    @SerialName("rk") val rank: Int? = null,
    @SerialName("rs") val seriesRecords: Map<String, String>? = null,
)
