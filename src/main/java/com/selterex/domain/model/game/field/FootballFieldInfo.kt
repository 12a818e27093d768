/*
 * Decodes football field position from short JSON keys, each absent key becoming null; the flag
 * string is compared against companion constants.
 */
package com.selterex.domain.model.game.field

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FootballFieldInfo(
    @SerialName("ygs") val yardsFromGoalStart: Int? = null,
    @SerialName("yge") val yardsFromGoalEnd: Int? = null,
    @SerialName("tg") val yardsToGo: Int? = null,
    @SerialName("tm") val possessionTeamId: Int? = null,
    /** "h" = hide field; "td" = touchdown; "ag" = and goal */
    @SerialName("f") val flag: String? = null,
) {
    /**
     * A null or unknown flag makes all three checks return false.
     */
    fun isTouchdown() = flag == FLAG_TD
    fun isAndGoal() = flag == FLAG_AND_GOAL
    fun getHideField() = flag == FLAG_HIDE

    companion object {
        const val FLAG_HIDE = "h"
        const val FLAG_TD = "td"
        const val FLAG_AND_GOAL = "ag"
    }
}
