/*
 * Loads every game the team plays, at home or away, ordered by start time.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForTeam(teamId: Int): List<Game> = withContext(dispatcher) {
    val name = "game"
    val startTime = "start_time_str"
    val json = "json"
    val homeId = "home_id"
    val awayId = "away_id"
    val query = "SELECT $json FROM $name WHERE $homeId = ? OR $awayId = ? ORDER BY $startTime asc"
    // The team ID is bound twice, once for each placeholder: home_id and away_id.
    val selectionArgs = arrayOf(teamId.toString(), teamId.toString())
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, selectionArgs)
    gamesFrom(cursor)
}
