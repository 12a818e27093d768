/*
 * Holds a game's odds as unparsed strings read from one-letter serialized keys.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
data class ListOdds(
    @SerialName("s") val spread: String? = null,
    @SerialName("t") val total: String? = null,
    @SerialName("h") val homeMoneyLine: String? = null,
    @SerialName("a") val awayMoneyLine: String? = null,
)
