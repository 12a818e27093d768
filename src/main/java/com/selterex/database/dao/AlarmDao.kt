/*
 * Stores per-key alarm settings in the SQLite table "alarm" and reads them back, with each suspend
 * method running its database work on the injected dispatcher. Rows are keyed by compound_id, the
 * string form of an AlarmKey; save and alarms apply the same encoding in opposite directions,
 * storing each flag as 1 or 0 and a null game start as -1. Deleting a set of keys goes out in
 * batches of 30 bound parameters, while save writes the whole map inside one transaction.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.d

class AlarmDao(private val helper: SQLiteOpenHelper, private val dispatcher: CoroutineDispatcher) {
    /**
     * Builds a fresh map on each call; if two rows parse to equal keys, the later row overwrites
     * the earlier one.
     */
    suspend fun alarms(): Map<AlarmKey, Alarm> = withContext(dispatcher) {
        val map = mutableMapOf<AlarmKey, Alarm>()
        val db = helper.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM alarm", arrayOf())
        while (cursor.moveToNext()) {
            // Rows whose key can't be parsed are skipped
            val key = cursor.getString(cursor.getColumnIndexOrThrow("compound_id")).let { AlarmKey.from(it) } ?: continue
            // The -1 sentinel written by save turns back into null, so a stored 0 stays a real
            // start value of 0.
            val gameStart = cursor.getInt(cursor.getColumnIndexOrThrow("game_start")).let { start -> if (start == -1) null else start }
            // Only the value 1 reads as true; 0 or any other stored integer reads as false, and
            // the same holds for the flags below.
            val score = cursor.getInt(cursor.getColumnIndexOrThrow("score")) == 1
            val gameEnd = cursor.getInt(cursor.getColumnIndexOrThrow("game_end")) == 1
            val periodEnd = cursor.getInt(cursor.getColumnIndexOrThrow("period_end")) == 1
            val closeGame = cursor.getInt(cursor.getColumnIndexOrThrow("close_game")) == 1
            val overtime = cursor.getInt(cursor.getColumnIndexOrThrow("overtime")) == 1
            val leadChange = cursor.getInt(cursor.getColumnIndexOrThrow("lead_change")) == 1
            val redZone = cursor.getInt(cursor.getColumnIndexOrThrow("red_zone")) == 1
            val periodStart = cursor.getInt(cursor.getColumnIndexOrThrow("period_start")) == 1
            val penalty = cursor.getInt(cursor.getColumnIndexOrThrow("penalty")) == 1
            map[key] = Alarm(
                score = score,
                gameStart = gameStart,
                gameEnd = gameEnd,
                periodEnd = periodEnd,
                periodStart = periodStart,
                overtime = overtime,
                closeGame = closeGame,
                leadChange = leadChange,
                redZone = redZone,
                penalty = penalty
            )
        }
        cursor.close()
        map
    }

    /**
     * Returns the number of rows that delete reports, which is 0 when the key has no row.
     */
    suspend fun remove(alarmKey: AlarmKey) = withContext(dispatcher) {
        helper.writableDatabase.delete("alarm", "compound_id=?", arrayOf(alarmKey.key))
    }

    /**
     * Keys become strings first, so the batches bind plain text parameters; an empty set issues no
     * delete at all.
     */
    suspend fun remove(alarmKeys: Set<AlarmKey>): Unit = withContext(dispatcher) {
        val db = helper.writableDatabase
        alarmKeys.map { p -> p.key } //To Strings
                .toMutableList()
                .also { l ->
                    while (l.isNotEmpty()) {
                        // For example, 65 keys give batches of 30, 30 and 5, and each batch's
                        // placeholder count matches its argument array.
                        val removeList = l.take(30) // Next batch of at most 30 keys
                        // Dropping the batch from the working list is what ends the loop; every
                        // string equal to one in the batch is removed.
                        l.removeAll(removeList)
                        db.delete(
                                "alarm",
                                "compound_id IN (" + removeList.joinToString(",") { "?" } + ")",//parameters
                                removeList.toTypedArray()
                        )
                    }
                }
    }

    /**
     * Returns the row count reported by the delete.
     */
    suspend fun removeAll(): Int = withContext(dispatcher) {
        helper.writableDatabase.delete("alarm", "compound_id!=?", arrayOf(""))
    }

    /**
     * Returns nothing, so callers cannot tell whether the rows were written.
     */
    suspend fun save(alarms: Map<AlarmKey, Alarm>) {
        withContext(dispatcher) {
            helper.writableDatabase.let { db ->
                db.beginTransaction()
                try {
                    for (a in alarms) {
                        val values = ContentValues().apply {
                            put("compound_id", a.key.key)
                            put("game_start", a.value.gameStart ?: -1)
                            put("score", if (a.value.score) 1 else 0)
                            put("game_end", if (a.value.gameEnd) 1 else 0)
                            put("period_end", if (a.value.periodEnd) 1 else 0)
                            put("close_game", if (a.value.closeGame) 1 else 0)
                            put("overtime", if (a.value.overtime) 1 else 0)
                            put("lead_change", if (a.value.leadChange) 1 else 0)
                            put("red_zone", if (a.value.redZone) 1 else 0)
                            put("period_start", if (a.value.periodStart) 1 else 0)
                            put("penalty", if (a.value.penalty) 1 else 0)

                        }
                        // replaceOrThrow issues an INSERT OR REPLACE, so a row clashing on a
                        // unique constraint is replaced rather than duplicated.
                        db.replaceOrThrow("alarm", null, values)
                    }
                    db.setTransactionSuccessful()
                } catch (t: Throwable) {
                    // Because the error is passed to d and not rethrown, setTransactionSuccessful
                    // is skipped and endTransaction then rolls back every row of this call.
                    db.d(t, null)
                } finally {
                    db.endTransaction()
                }
            }
        }
    }

}
