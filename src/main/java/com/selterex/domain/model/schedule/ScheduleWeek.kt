/*
 * Holds one schedule week and its game type. The first and last game start instants are turned
 * into system-local date-times once, at construction, and a short display name and a week id are
 * derived on each read.
 */
package com.selterex.domain.model.schedule

import app.util.toSystemLocalDateTime
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.league.Week
import java.time.Instant
import java.time.LocalDateTime

data class ScheduleWeek(
    val number: Int,
    val gameType: GameType,
    val name: String,
    val firstGameStart: Instant,
    val lastGameStart: Instant,
)  {

    /**
     * These are set when the object is built, so later changes to the system time zone do not
     * alter them.
     */
    val firstGameStartDate: LocalDateTime = toSystemLocalDateTime(firstGameStart)
    val lastGameStartDate: LocalDateTime = toSystemLocalDateTime(lastGameStart)

    // Shortens "Preseason <x>" names to "Pre <x>"
    val displayShort: String
        get() = if (name.startsWith("Preseason")) "Pre " + name.substring(10) else name

    val weekId: String
        get() = Week.weekId(gameType, number)

    companion object {
        // Each Instant.now() call runs separately, so the two start times can differ slightly.
        val Empty = ScheduleWeek(1, GameType.Regular, "Week 1", Instant.now(), Instant.now())
    }

}
