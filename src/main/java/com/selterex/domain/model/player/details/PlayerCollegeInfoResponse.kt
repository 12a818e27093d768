/*
 * Holds a player's college status and eligibility under the short serialized keys "s" and "e".
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input that lacks either key still decodes.
 */
@Serializable
data class PlayerCollegeInfoResponse(
    @SerialName("s") val status: String? = null,
    @SerialName("e") val eligibility: String? = null,
)
