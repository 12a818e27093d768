package app.schedule.items

import com.selterex.domain.model.alarm.AlarmKey

/**
 * Exhaustive over both key kinds, so a new AlarmKey subtype fails compilation here.
 */
internal fun AlarmKey.toKeyState(): AlarmKeyState = when (this) {
    is AlarmKey.GameAlarm -> GameId(gameId)
    is AlarmKey.TeamAlarm -> TeamId(teamId)
}

/** The alarm a row's key stands for (the team list's bell opens the notifications sheet with it). */
fun AlarmKeyState.toAlarmKey(): AlarmKey = when (this) {
    is GameId -> AlarmKey.GameAlarm(value)
    else -> AlarmKey.TeamAlarm((this as TeamId).value)
}
