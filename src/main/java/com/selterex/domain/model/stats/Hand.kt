/*
 * Enumerates handedness values, each one serialized as a one-letter code rather than its constant
 * name.
 */
package com.selterex.domain.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A player's handedness. */
@Serializable
enum class Hand {
    /** Left-handed. */
    @SerialName("L")
    Left,

    /** Right-handed. */
    @SerialName("R")
    Right,

    @SerialName("S")
    Switch,

    @SerialName("B")
    Both,
}
