/*
 * Wraps an optional lineup of player stat sections, serialized under key "l", defaulting to null.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.stats.game.PlayerGameStatSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Preview(
    @SerialName("l")
    val lineup: List<PlayerGameStatSection>? = null
)
