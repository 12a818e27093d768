/*
 * Answers whether any scheduled or delayed game is starting right now by counting matching rows in
 * the game table on the DAO's dispatcher. The time bounds are compared as strings produced by
 * instantToDbString, so the check depends on that format sorting in time order.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.instantToDbString
import com.selterex.domain.model.game.GameStatus
import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.withContext

// Counts scheduled or delayed games whose start lies within a minute around now.
internal suspend fun GameDao.anyGamesInProgress(): Boolean = withContext(dispatcher) {
    val futureMills = 1.minutes
        .inWholeMilliseconds
    // Each bound calls Instant.now() separately, so the two bounds can be a few milliseconds more
    // than two minutes apart.
    val oneMinFuture = Instant
        .now()
        .plusMillis(futureMills)
    val pastMills = 1.minutes
        .inWholeMilliseconds
    val oneMinPast = Instant
        .now()
        .minusMillis(pastMills)
    // The window excludes its past bound and includes its future bound, so with now at 12:00:00 a
    // game qualifies if it starts after 11:59:00 and at or before 12:01:00.
    val selection = "(status = ? OR status = ?) AND start_time_str <= ? AND start_time_str > ?"
    val selectionArgs = arrayOf(
        GameStatus.Scheduled.name,
        GameStatus.Delayed.name,
        oneMinFuture.instantToDbString(),
        oneMinPast.instantToDbString(),
    )
    val query = "SELECT COUNT(id) FROM game WHERE $selection"
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, selectionArgs)
    // COUNT without GROUP BY always yields exactly one row, so column 0 can be read without
    // checking what moveToFirst returns.
    cursor.moveToFirst()
    val count = cursor.getInt(0)
    cursor.close()
    count > 0
}
