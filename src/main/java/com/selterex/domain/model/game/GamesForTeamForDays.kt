/*
 * Loads one team's games within a span of days from a start date, in start order.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.localDateToDbString
import com.selterex.domain.model.game.Game
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForTeamForDays(
    start: LocalDate,
    days: Int,
    teamId: Int
): List<Game> = withContext(dispatcher) {
    // The end is start plus days. With both bounds inclusive, days = 7 covers start strings from
    // start through start+7, and days = 0 spans only from the start date's string to itself.
    val end = start.plusDays(days.toLong())
    val name = "game"
    val startTime = "start_time_str"
    val json = "json"
    val query = "SELECT $json FROM $name WHERE $startTime >= ? AND $startTime <= ? AND (home_id = ? OR away_id = ?) ORDER BY $startTime asc"
    val selectionArgs = arrayOf(
        start.localDateToDbString(),
        end.localDateToDbString(),
        teamId.toString(),
        teamId.toString(),
    )
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, selectionArgs)
    gamesFrom(cursor)
}
