package com.selterex.domain.model.alarm

import com.selterex.domain.model.team.Team

/** The key of the team's own alarm. */
val Team.alarmKey: AlarmKey get() = AlarmKey.TeamAlarm(id)
