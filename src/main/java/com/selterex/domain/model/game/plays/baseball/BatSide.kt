/*
 * Batting side, decoded from the single letters L and R.
 */
package com.selterex.domain.model.game.plays.baseball

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class BatSide {
    @SerialName("L") Left,
    @SerialName("R") Right;
}
