/*
 * Lists the distinct local calendar days that have at least one game, in ascending order. It
 * parses each stored start string as an ISO-8601 instant.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.instantToLocalDate
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.scheduleDays(): List<LocalDate> = withContext(dispatcher) {
    val name = "game"
    val startTime = "start_time_str"
    val query = "SELECT $startTime FROM $name ORDER BY $startTime ASC"
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, emptyArray())
    val dates = mutableListOf<LocalDate>()
    while (cursor.moveToNext()) {
        val dateOrNull: String? = cursor.getString(cursor.getColumnIndexOrThrow(startTime))
        // Null or blank start strings are skipped, since Instant.parse would throw on them.
        if (dateOrNull.isNullOrBlank()) {
            continue
        }
        val instant = Instant.parse(dateOrNull)
        val localDate = instant.instantToLocalDate()
        // Rows arrive sorted, so each new day is appended after earlier ones. The contains check
        // drops repeats, such as three games on one day.
        if (dates.contains(localDate).not()) {
            dates.add(localDate)
        }
    }
    cursor.close()
    dates
}
