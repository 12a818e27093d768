/*
 * Describes one week of a league's season: its number, game type and display name, decoded from
 * short keys.
 */
package com.selterex.domain.model.league

import com.selterex.domain.model.game.GameType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Week(
    @SerialName("n") val number: Int,
    @SerialName("g") val gameType: GameType,
    @SerialName("d") val name: String,
) {
    /**
     * Joins the game type's key and the number with an underscore. Games and weeks both go through
     * this to produce the string they are compared by.
     */
    companion object {
        /** The id games and weeks are matched by, e.g. "reg_3"; a game without a week number gets "reg_". */
        fun weekId(gameType: GameType, number: Int?): String = "${gameType.key}_${number ?: ""}"
    }
}
