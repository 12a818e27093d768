/*
 * Carries strike, ball and out counts from single-letter JSON keys; missing keys decode as zero.
 */
package com.selterex.domain.model.game.field

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountResponse(
    @SerialName("s") val strikes: Int = 0,
    @SerialName("b") val balls: Int = 0,
    @SerialName("o") val outs: Int = 0,
)
