/*
 * Summarizes each week that has games as its week ID paired with its earliest and latest start
 * instant. Games without a week ID are left out.
 */
package com.selterex.domain.model.game

import java.time.Instant
import kotlinx.coroutines.withContext

suspend fun GameDao.scheduleWeekIds(): List<Pair<String, Pair<Instant, Instant>>> = withContext(dispatcher) {
    val minColumn = "min(start_time_str)"
    val maxColumn = "max(start_time_str)"
    val selection = "SELECT week_id, $minColumn, $maxColumn FROM game WHERE week_id IS NOT NULL GROUP BY week_id"
    val orderByAsc = "ORDER BY start_time_str ASC"
    val query = "$selection $orderByAsc"
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, emptyArray())
    val result = mutableListOf<Pair<String, Pair<Instant, Instant>>>()
    while (cursor.moveToNext()) {
        // Column indexes follow the SELECT order: 0 is week_id, 1 the minimum start and 2 the
        // maximum start.
        val startTimeIndex = 1
        val startTimeStr = cursor.getString(startTimeIndex)
        val startTime = Instant.parse(startTimeStr)

        val endTimeIndex = 2
        val endTimeStr = cursor.getString(endTimeIndex)
        val endTime = Instant.parse(endTimeStr)
        // For a week with games starting at 13:00 and 20:00, the pair is (13:00, 20:00).
        val timeRange = startTime to endTime

        val weekIdIndex = 0
        val weekId = cursor.getString(weekIdIndex)
        result.add(weekId to timeRange)
    }
    cursor.close()
    result
}
