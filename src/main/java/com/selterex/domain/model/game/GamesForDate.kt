/*
 * Loads games for one calendar day by delegating to a date-range query, which returns deserialized
 * games in start-time order.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.localDateToDbString
import com.selterex.domain.model.game.Game
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForDate(date: LocalDate): List<Game> = withContext(dispatcher) {
    // The range runs from the given date's string to the next day's, so date D covers start
    // strings from D through D+1.
    val tomorrow = date.plusDays(1)
    gamesForDateRange(date, tomorrow)
}

private suspend fun GameDao.gamesForDateRange(start: LocalDate, end: LocalDate): List<Game> = withContext(dispatcher) {
    val startTime = "start_time_str"
    val json = "json"
    val name = "game"
    // Both ends are inclusive, so a start string exactly equal to the next day's date string is
    // returned for both days.
    val query = "SELECT $json FROM $name WHERE $startTime >= ? AND $startTime  <= ? ORDER BY $startTime asc"
    val args = arrayOf(start.localDateToDbString(), end.localDateToDbString())
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, args)
    gamesFrom(cursor)
}
