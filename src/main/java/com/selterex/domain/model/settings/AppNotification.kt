package com.selterex.domain.model.settings

import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmSave
import com.selterex.domain.model.config.ModeSetting

/**
 * Signals that user data has changed and may need to be refetched.
 */
sealed interface AppNotification {
    /** Favorite team(s) toggled; carries all favorite team ids. */
    data class TeamFavorites(
        val allFavoriteIds: Set<Int>,
    ) : AppNotification

    /** Teams changed; carries the affected team ids. */
    data class Teams(
        val changedTeamIds: List<Int>,
    ) : AppNotification

    /** Alarms added/removed/updated; carries the affected alarm keys. */
    data class Alarms(
        val changedAlarmIds: Set<AlarmKey>,
    ) : AppNotification

    /** Saved mode changed */
    data class Mode(val mode: ModeSetting) : AppNotification

    /** Timezone changed */
    data class TimeZone(val timeZoneId: String?) : AppNotification

    /** Game data changed */
    object Games : AppNotification

    /** An alarm was saved */
    data class AlarmSaved(val alarmSave: AlarmSave) : AppNotification
}
