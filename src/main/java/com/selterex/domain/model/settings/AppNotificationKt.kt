/*
 * Reports whether a notification concerns a team: a null team never matches, favorite changes
 * always match, and team and alarm changes match by id or key.
 */
package com.selterex.domain.model.settings

import com.selterex.domain.model.alarm.getAlarmKey
import com.selterex.domain.model.team.Team

fun AppNotification.isForTeam(team: Team?): Boolean {
    if (team == null) return false
    return when (this) {
        is AppNotification.TeamFavorites -> true
        is AppNotification.Teams -> team.id in changedTeamIds
        is AppNotification.Alarms -> getAlarmKey(team) in changedAlarmIds
        else -> false
    }
}
