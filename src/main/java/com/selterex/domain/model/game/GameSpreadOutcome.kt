/*
 * Holds a game's spread result, read from one-letter codes. Any code it doesn't know becomes
 * Unknown through its serializer.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GameSpreadOutcomeSerializer::class)
enum class GameSpreadOutcome {
    @SerialName("c") Cover,
    @SerialName("l") Loss,
    @SerialName("p") Push,
    Unknown
}
