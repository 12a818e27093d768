/*
 * Reads and deletes the settings rows whose class column equals the className given at
 * construction, using the SQLite helper in MultiRoleHolder's primary property on Dispatchers.IO.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.store.MultiRoleHolder

class SettingsQuery(private val database: MultiRoleHolder, private val className: String) {

    suspend fun getSettingsJson(): String? = withContext(Dispatchers.IO) {
        val cursor = (database.primary as SQLiteOpenHelper).readableDatabase
            .rawQuery(
                "SELECT * FROM settings WHERE class = ?",
                arrayOf(className)
            )
        var settings: String? = null

        // The last matching row wins
        while (cursor.moveToNext()) {
            settings =
                cursor.getString(cursor.getColumnIndexOrThrow("json"))
        }
        cursor.close()
        // A blank json value is reported as null, the same as having no matching row.
        settings?.ifBlank { null }
    }

    /**
     * Deletes only this class's rows and returns how many were removed.
     */
    suspend fun deleteByClassName(): Int = withContext(Dispatchers.IO) {
        (database.primary as SQLiteOpenHelper).writableDatabase.delete(
            "settings",
            "class=?",
            arrayOf(className)
        )
    }
}
