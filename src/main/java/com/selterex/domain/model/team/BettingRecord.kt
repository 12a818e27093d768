package com.selterex.domain.model.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A team's betting record. */
@Serializable
data class BettingRecord(
    @SerialName("o") val overall: String?,
    @SerialName("h") val home: String?,
    @SerialName("a") val away: String?,
    @SerialName("n") val neutral: String?,
    @SerialName("f") val favorite: String?,
    @SerialName("u") val underdog: String?,
    @SerialName("l") val last: String?,
    @SerialName("s") val streak: String?,
)
