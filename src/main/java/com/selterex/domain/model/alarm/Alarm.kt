package com.selterex.domain.model.alarm

/**
 * The notifications chosen for a game or team; gameStart is the minutes before the start, null for
 * no start alarm.
 */
data class Alarm(
    val gameStart: Int? = null,
    val score: Boolean = false,
    val gameEnd: Boolean = false,
    val periodEnd: Boolean = false,
    val periodStart: Boolean = false,
    val overtime: Boolean = false,
    val closeGame: Boolean = false,
    val leadChange: Boolean = false,
    val redZone: Boolean = false,
    val penalty: Boolean = false,
)
