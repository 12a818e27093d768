/*
 * Holds a player's injury report, with short JSON keys; every field defaults to null, so missing
 * keys still decode.
 */
package com.selterex.domain.model.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Injury(
    @SerialName("s")
    val status: InjuryStatus? = null,
    @SerialName("p")
    val practice: InjuryPractice? = null,
    @SerialName("d")
    val description: String? = null,
)
