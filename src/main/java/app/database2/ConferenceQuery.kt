/*
 * Loads every conference row into Conference objects and wipes the conference table, running both
 * on the dispatcher held by ConferenceTable.
 */
package app.database2

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.Conference
import kotlinx.coroutines.withContext

class ConferenceQuery(private val table: ConferenceTable) {

    suspend fun getConferences(): List<Conference> = withContext(table.dispatcher) {
        val cursor = table.sqLite.readableDatabase.rawQuery("SELECT * FROM conference", emptyArray())

        val results = mutableListOf<Conference>()
        // moveToNext returns false at once on an empty table, which leaves an empty list.
        while (cursor.moveToNext()) {
            // Each row becomes one Conference, and college_division is checked with isNull first
            // so an empty cell reaches CollegeDivision.fromDatabase as null.
            results +=
                Conference(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    leagueId = cursor.getInt(cursor.getColumnIndexOrThrow("league_id")),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    shortName = cursor.getString(cursor.getColumnIndexOrThrow("short_name")),
                    collegeDivision = CollegeDivision.fromDatabase(
                        cursor.getColumnIndexOrThrow("college_division").let { index ->
                            if (cursor.isNull(index)) null else cursor.getString(index)
                        }
                    )
                )
        }
        cursor.close()
        results
    }

    suspend fun deleteAll(): Int = withContext(table.dispatcher) {
        // A null where clause deletes every row, and the returned Int is the number of rows
        // removed, which is 0 for an empty table.
        table.sqLite.writableDatabase.delete(
            "conference",
            null,
            null
        )
    }
}
