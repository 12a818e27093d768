package app.schedule.items

import com.selterex.domain.model.alarm.AlarmKey

/**
 * Exhaustive over both key kinds, so a new AlarmKey subtype fails compilation here.
 */
internal fun AlarmKey.toKeyState(): AlarmKeyState = when (this) {
    is AlarmKey.GameAlarm -> GameId(gameId)
    is AlarmKey.TeamAlarm -> TeamId(teamId)
}
