/*
 * Collects the distinct start instants of games on a given date, from that date's string through
 * the next day's, inclusive.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.localDateToDbString
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.startTimesForDate(date: LocalDate): Set<Instant> = withContext(dispatcher) {
    val startTime = "start_time_str"
    val name = "game"
    val query = "SELECT $startTime FROM $name WHERE $startTime >= ? AND $startTime  <= ? ORDER BY $startTime asc"
    val args = arrayOf(date.localDateToDbString(), date.plusDays(1).localDateToDbString())
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, args)
    // The set removes equal start times, so two games kicking off together yield one instant. It
    // keeps the ascending insertion order.
    val result = mutableSetOf<Instant>()
    while (cursor.moveToNext()) {
        val startTimeOrNull: String? = cursor.getString(cursor.getColumnIndexOrThrow(startTime))
        // Null start strings are skipped. Any other value must parse as an ISO-8601 instant.
        startTimeOrNull?.let { startTimeStr ->
            val startInstantStr = Instant.parse(startTimeStr)
            result.add(startInstantStr)
        }
    }
    cursor.close()
    result
}
