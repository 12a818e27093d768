/*
 * Lists the total outcomes Over, Under and Push, each with a one-letter serial name. Unknown has
 * none, and encoding goes through GameTotalOutcomeSerializer instead of the generated serializer.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GameTotalOutcomeSerializer::class)
enum class GameTotalOutcome {
    @SerialName("o") Over,
    @SerialName("u") Under,
    @SerialName("p") Push,
    Unknown
}
