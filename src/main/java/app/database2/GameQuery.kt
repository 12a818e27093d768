/*
 * Answers schedule questions from the game table through the SQLite helper cast from the
 * TaggedHolder's first slot on each call. isValidGameInWindow and nextGameDate share one filter:
 * status Scheduled or Delayed, with a start time after one day ago and no later than five minutes
 * from now.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import datetime.formatInstantUtc
import datetime.minusDuration
import datetime.plusDuration
import datetime.toLocalDateInZone
import holder.TaggedHolder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameQuery(private val table: TaggedHolder) {

    suspend fun isValidGameInWindow(): Boolean = withContext(Dispatchers.Default) {
        // Start times are compared as text, so the window holds only if stored values match
        // formatInstantUtc's format; with now at T, a game at T plus 3 minutes counts, but one at
        // T plus 10 minutes or T minus 25 hours does not.
        val cursor = (table.first as SQLiteOpenHelper).readableDatabase.rawQuery(
            "SELECT COUNT(id) FROM game " +
                    "WHERE (status = ? OR status = ?) AND start_time_str <= ? AND start_time_str > ?",
            arrayOf(
                "Scheduled",
                "Delayed",
                formatInstantUtc(
                    Instant.now().plusDuration(5.minutes)
                ),
                formatInstantUtc(
                    Instant.now().minusDuration(1.days)
                )
            )
        )
        // COUNT always yields one row, so moveToFirst and column 0 are valid even when nothing
        // matches.
        cursor.moveToFirst()
        val count = cursor.getInt(0)
        cursor.close()

        count > 0
    }

    suspend fun nextGameDate(): LocalDate? = withContext(Dispatchers.Default) {
        val cursor = (table.first as SQLiteOpenHelper).readableDatabase.rawQuery(
            "SELECT start_time_str FROM game " +
                    "WHERE (status = ? OR status = ?) AND start_time_str <= ? AND start_time_str > ? " +
                    "ORDER BY start_time_str ASC " +
                    "LIMIT 1",
            arrayOf(
                "Scheduled",
                "Delayed",
                formatInstantUtc(
                    Instant.now().plusDuration(5.minutes)
                ),
                formatInstantUtc(
                    Instant.now().minusDuration(1.days)
                )
            )
        )
        // LIMIT 1 on the ascending order picks the earliest start in the window, and a count of 0
        // yields null.
        val nextDate = if (cursor.count == 1) {
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndexOrThrow("start_time_str"))
        } else null
        cursor.close()

        if (!nextDate.isNullOrEmpty()) {
            // The UTC instant is shifted into the device zone before taking its date, so a late
            // UTC start can fall on the next day east of UTC.
            Instant.parse(nextDate).toLocalDateInZone(ZoneId.systemDefault())
        } else null
    }

    suspend fun deleteAll(): Int = withContext(Dispatchers.IO) {
        (table.first as SQLiteOpenHelper).writableDatabase.delete(
            "game",
            null,
            null
        )
    }

    suspend fun getDistinctStartDates(): Set<LocalDate> = withContext(Dispatchers.Default) {
        val cursor =
            (table.first as SQLiteOpenHelper).readableDatabase.rawQuery(
                "SELECT DISTINCT start_time_str FROM game ORDER BY start_time_str ASC",
                arrayOf()
            )
        val sortedDates = mutableSetOf<String>()
        while (cursor.moveToNext()) {
            val str = cursor.getString(cursor.getColumnIndexOrThrow("start_time_str"))
            // Each kept value must be at least 14 characters long, reaching the colon after the
            // hour, or substring throws.
            if (!str.isNullOrBlank()) {
                // Round the start time down to the full hour
                sortedDates += "${str.substring(0, 14)}00:00Z"
            }
        }
        cursor.close()

        val zoneId = ZoneId.systemDefault()
        // mutableSetOf keeps insertion order, so the ascending query order survives, and hours
        // sharing a local date collapse into one entry.
        sortedDates.mapTo(mutableSetOf()) {
            Instant.parse(it).toLocalDateInZone(zoneId)
        }
    }

}
