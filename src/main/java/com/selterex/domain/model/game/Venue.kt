/*
 * Describes where a game is played, decoded from short keys. Every part is optional and is null
 * when its key is absent.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    @SerialName("n") val name: String? = null,
    @SerialName("c") val city: String? = null,
    @SerialName("s") val state: String? = null,
    @SerialName("co") val country: String? = null,
)
