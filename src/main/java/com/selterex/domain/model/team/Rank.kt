package com.selterex.domain.model.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team's rank. */
@Serializable
data class Rank(
    @SerialName("t") val teamId: Int,
    @SerialName("r") val rank: Int,
)
