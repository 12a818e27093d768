/*
 * Records one alarm change: its kind, two nullable team ids, and a success flag that defaults to
 * false.
 */
package com.selterex.domain.model.alarm

data class AlarmChange(
    val type: Type,
    val teamId: Int?,
    val otherTeamId: Int?,
    val success: Boolean = false
) {
    enum class Type {
        Update,
        Remove,
        Unchanged
    }
}
