/*
 * Lists pitch outcomes keyed by one-letter serial names, with decoding left to
 * PitchResultSerializer.
 */
package com.selterex.domain.model.game.plays.baseball

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(PitchResultSerializer::class)
enum class PitchResult {
    @SerialName(value = "s") Strike,
    @SerialName(value = "b") Ball,
    @SerialName(value = "f") Foul,
    @SerialName(value = "i") InPlay,
    @SerialName(value = "a") Action,
    /**
     * Has no serial name; it is the fallback value handed to that serializer.
     */
    Unknown
}
