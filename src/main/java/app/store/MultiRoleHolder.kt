/*
 * Reads, writes and deletes keyed text in the settings table. Reads and deletes go through
 * SettingsQuery; writes replace a row directly through primary's writable database on the IO
 * dispatcher. The extra methods are only aliases onto getString and setString.
 */
package app.store

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import app.database2.SettingsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's small stored values (JSON texts): rows of the settings table, one per key in its class
 * column. [primary] is the database's SQLiteOpenHelper.
 */
class MultiRoleHolder(@JvmField val primary: Any?) {

    /** The stored text for the key; null when none is stored (or it is blank). */
    suspend fun getString(key: String): String? = SettingsQuery(this, key).getSettingsJson()

    /** Stores the text under the key, replacing what was there; null removes it. */
    suspend fun setString(key: String, value: String?) {
        // A null value deletes the key's row instead of storing one, so a null is never written.
        if (value == null) {
            SettingsQuery(this, key).deleteByClassName()
            return
        }
        // The write runs off the caller's thread; primary must be a SQLiteOpenHelper or the cast
        // throws, and replaceOrThrow throws when the write fails.
        withContext(Dispatchers.IO) {
            val values = ContentValues()
            values.put("class", key)
            values.put("json", value)
            (primary as SQLiteOpenHelper).writableDatabase.replaceOrThrow("settings", null, values)
        }
    }

    // The repositories read and write under these names too.
    suspend fun fetchSuspend(key: String): String? = getString(key)

    suspend fun emitSuspend(key: String, value: String?) = setString(key, value)

    // MigrationRunner's names for the same.
    suspend fun get(key: String): String? = getString(key)

    suspend fun delete(key: String) = setString(key, null)

    suspend fun emit(key: String, value: String?) = setString(key, value)
}
