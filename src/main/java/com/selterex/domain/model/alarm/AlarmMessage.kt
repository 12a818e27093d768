/*
 * Pairs an alarm change type with two optional team ids and a success flag.
 */
package com.selterex.domain.model.alarm

data class AlarmMessage(
    val type: Type,
    val teamId: Int?,
    val otherTeamId: Int?,
    val success: Boolean = false,
) {
    enum class Type { Update, Remove, Unchanged }
}
