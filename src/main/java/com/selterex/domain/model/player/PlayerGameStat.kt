/*
 * Serializable label-and-stat string pair under short keys, each empty when missing from input.
 */
package com.selterex.domain.model.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerGameStat(
    @SerialName("l") val label: String = "",
    @SerialName("s") val stat: String = ""
)
