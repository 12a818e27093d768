/*
 * Holds a Type (Update, Remove, Unchanged), two nullable team ids, and success, default false.
 */
package com.selterex.domain.model.alarm

public data class AlarmSave(val type: Type,
                            val teamId: Int?,
                            val otherTeamId: Int?,
                            val success: Boolean = false) {
    public enum class Type {
        Update, Remove, Unchanged
    }
}
