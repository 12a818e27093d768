/*
 * Keeps JSON strings in the SQLite table "settings", one per value in its class column, with
 * jsonFor, save and remove each running on the injected dispatcher. Save either writes the string
 * with replace semantics or, when given null, can delete the row for that key.
 */
package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.d

class CacheDao(private val helper: SQLiteOpenHelper, private val dispatcher: CoroutineDispatcher) {
    suspend fun jsonFor(key: String): String? = withContext(dispatcher) {
        var s: String? = null
        val cursor = helper.readableDatabase.rawQuery("SELECT * FROM settings WHERE class = ?", arrayOf(key))
        // If several rows match, the json of the last row read wins.
        while (cursor.moveToNext()) {
            s = cursor.getString(cursor.getColumnIndex("json"))
        }
        cursor.close()
        // Blank or missing JSON is reported as null, so callers see no difference between an empty
        // entry and no entry.
        if (s.isNullOrBlank()) null else s
    }

    suspend fun remove(key: String): Int = withContext(dispatcher) {
        helper.writableDatabase.delete("settings", "class=?", arrayOf(key))
    }

    suspend fun save(json: String?, key: String, removeIfNull: Boolean): Unit = withContext(dispatcher) {
        json?.let {
            withContext(dispatcher) {
                helper.writableDatabase
                        .run {
                            try {
                                ContentValues().apply {
                                    put("json", json)
                                    put("class", key)
                                }.also { contentValues -> replaceOrThrow("settings", null, contentValues) }
                            } catch (t: Throwable) {
                                // Write errors are passed to d and not propagated, so save still
                                // completes normally.
                                this@withContext.d(t, null)
                            }
                        }
            }
        } ?: if (removeIfNull) remove(key) else Unit
    }
}
