/*
 * Carries one pitch's data for kotlinx.serialization under the short serial keys shown; every
 * property is nullable, so each reader must handle null.
 */
package com.selterex.domain.model.game.plays.baseball

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pitch(
    @SerialName(value = "r") val result: PitchResult?,
    @SerialName(value = "h") val header: String?,
    @SerialName(value = "d") val description: String?,
    @SerialName(value = "m") val mph: Float?,
    @SerialName(value = "b") val balls: Int?,
    @SerialName(value = "s") val strikes: Int?,
    @SerialName(value = "zt") val strikeZoneTop: Float?,
    @SerialName(value = "zb") val strikeZoneBottom: Float?,
    @SerialName(value = "x") val x: Float?,
    @SerialName(value = "z") val z: Float?
)
