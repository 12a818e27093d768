/*
 * Finds one team's next game, from today on, whether the team plays at home or away, and
 * deserializes it through gamesFrom.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.instantToDbString
import com.selterex.domain.ext.localDateToDbString
import com.selterex.domain.model.game.Game
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.withContext

    internal suspend fun GameDao.gameTodayOrFuture(teamId: Int): Game? = withContext(dispatcher) {
    val startTime = "start_time_str"
    val json = "json"
    val homeId = "home_id"
    val awayId = "away_id"
    val name = "game"
    // Ascending order with LIMIT 1 keeps only the earliest match. Whether games from earlier today
    // are included depends on how the date string sorts against stored start strings.
    val query = "SELECT $json FROM $name WHERE $startTime >= ? AND ($homeId == ? OR $awayId == ?) ORDER BY $startTime asc LIMIT 1"
    val today = LocalDate
        .now()
        .localDateToDbString()
    val teamIdStr = teamId.toString()
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, arrayOf(today, teamIdStr, teamIdStr))
    // gamesFrom closes the cursor. The result is null when the team has no game from today on.
    gamesFrom(cursor).run {
        val beforeTime = Instant.now().instantToDbString()
        firstOrNull()
    }
}
