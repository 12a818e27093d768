/*
 * Reads and clears the alarm table on the dispatcher supplied by AlarmTable, switching to it
 * through withContext on each call. getAlarms turns each row into an Alarm keyed by its parsed
 * compound id, and deleteAll removes rows through the writable database.
 */
package app.database2

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.withContext

class AlarmQuery(private val table: AlarmTable) {

    suspend fun getAlarms(): Map<AlarmKey, Alarm> = withContext(table.dispatcher) {
        val cursor = table.database.readableDatabase.rawQuery("SELECT * FROM alarm", emptyArray())
        val results = mutableMapOf<AlarmKey, Alarm>()

        while (cursor.moveToNext()) {
            // Rows whose compound id AlarmKey.from cannot parse are skipped, and when two rows
            // parse to the same key the later row overwrites the earlier one.
            val alarmKey = AlarmKey.from(cursor.getString(cursor.getColumnIndexOrThrow("compound_id"))) ?: continue

            // A flag counts as set only when the stored integer is exactly 1, so 0 and 2 both read
            // as false; game_start 0 stays 0 while -1 becomes null.
            results[alarmKey] = Alarm(
                // Negative values mean no game start alert
                gameStart = cursor.getInt(cursor.getColumnIndexOrThrow("game_start"))
                    .takeIf { it > -1 },
                score = cursor.getInt(cursor.getColumnIndexOrThrow("score")) == 1,
                gameEnd = cursor.getInt(cursor.getColumnIndexOrThrow("game_end")) == 1,
                periodEnd = cursor.getInt(cursor.getColumnIndexOrThrow("period_end")) == 1,
                periodStart = cursor.getInt(cursor.getColumnIndexOrThrow("period_start")) == 1,
                overtime = cursor.getInt(cursor.getColumnIndexOrThrow("overtime")) == 1,
                closeGame = cursor.getInt(cursor.getColumnIndexOrThrow("close_game")) == 1,
                leadChange = cursor.getInt(cursor.getColumnIndexOrThrow("lead_change")) == 1,
                redZone = cursor.getInt(cursor.getColumnIndexOrThrow("red_zone")) == 1,
                penalty = cursor.getInt(cursor.getColumnIndexOrThrow("penalty")) == 1
            )
        }

        cursor.close()
        results
    }

    suspend fun deleteAll(): Int = withContext(table.dispatcher) {
        // Removes every row with a non-empty compound id
        table.database.writableDatabase.delete("alarm", "compound_id!=?", arrayOf(""))
    }

}
