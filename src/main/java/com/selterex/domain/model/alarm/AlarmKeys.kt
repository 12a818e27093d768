package com.selterex.domain.model.alarm

import com.selterex.domain.model.team.Team

/** The key of the alarm set on every game of this team. */
val Team.alarmKey: AlarmKey get() = getAlarmKey(this)
