/*
 * Loads all games stored under one week ID, ordered by start time.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForWeek(weekId: String): List<Game> = withContext(dispatcher) {
    val name = "game"
    val weekIdColumn = "week_id"
    val startTime = "start_time_str"
    val json = "json"
    val query = "SELECT $json FROM $name WHERE $weekIdColumn = ? ORDER BY $startTime asc"
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, arrayOf(weekId))
    gamesFrom(cursor)
}
