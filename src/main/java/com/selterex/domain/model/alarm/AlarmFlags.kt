package com.selterex.domain.model.alarm

/** A start alert is set when the alarm names minutes before the start (gameStart). */
val Alarm.hasGameStartNotification: Boolean get() = gameStart != null

/** True when the alarm asks for at least one notification (a start alert or any of its flags). */
val Alarm.hasAnyNotification: Boolean
    get() = hasGameStartNotification || score || gameEnd || periodEnd || periodStart || overtime ||
        closeGame || leadChange || redZone || penalty
