/*
 * Holds the winning, losing and saving pitchers for a baseball game. Each one defaults to null, so
 * a payload without a key, such as a game with no save, still decodes.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.player.baseball.Pitcher
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListComplete(
    @SerialName("pw") val winningPitcher: Pitcher? = null,
    @SerialName("pl") val losingPitcher: Pitcher? = null,
    @SerialName("ps") val savingPitcher: Pitcher? = null,
)
