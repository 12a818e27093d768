/*
 * Lists game results, which a custom serializer reads from one-letter codes.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GameOutcomeSerializer::class)
enum class GameOutcome {
    @SerialName("w") Win,
    @SerialName("l") Loss,
    @SerialName("t") Tie,
    @SerialName("o") OvertimeLoss,
    @SerialName("s") ShootOut,
    /**
     * Passed to GameOutcomeSerializer as its fallback value.
     */
    Unknown;
}
