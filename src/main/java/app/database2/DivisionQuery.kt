/*
 * Reads the whole division table into Division objects and deletes all of its rows, both on
 * Dispatchers.IO, taking only the SQLite helper from DivisionTable.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DivisionQuery(private val table: DivisionTable) {

    suspend fun getDivisions(): List<Division> = withContext(Dispatchers.IO) {
        val cursor = table.sqLite.readableDatabase.rawQuery("SELECT * FROM division", emptyArray())
        val results = mutableListOf<Division>()
        while (cursor.moveToNext()) {
            // Each row maps to one Division carrying its league and conference ids, the list keeps
            // the cursor's row order, and an empty table gives an empty list.
            results +=
                Division(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    leagueId = cursor.getInt(cursor.getColumnIndexOrThrow("league_id")),
                    conferenceId = cursor.getInt(cursor.getColumnIndexOrThrow("conference_id")),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    shortName = cursor.getString(cursor.getColumnIndexOrThrow("short_name")),
                )
        }

        cursor.close()
        results
    }

    suspend fun deleteAll(): Int = withContext(Dispatchers.IO) {
        // Passing null as the where clause removes every row, and the count of deleted rows is
        // returned.
        table.sqLite.writableDatabase.delete(
            "division",
            null,
            null
        )
    }
}
