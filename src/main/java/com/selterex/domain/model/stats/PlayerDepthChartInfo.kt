/*
 * Holds a player's depth-chart profile, read and written by kotlinx.serialization under
 * single-letter keys.
 */
package com.selterex.domain.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rookie is internal, so code outside this module can't read it, but it is still serialized.
 */
@Serializable
data class PlayerDepthChartInfo(
    @SerialName("h") val height: String?,
    @SerialName("w") val weight: Int?,
    @SerialName("a") val age: Int?,
    @SerialName("b") val batsThrows: String?,
    @SerialName("c") val collegeYear: String?,
    @SerialName("d") val country: String?,
    @SerialName("r") internal val rookie: Int?,
)
