/*
 * Reads or clears the league table through the open helper of DatabaseAccess, and returns Any.
 * Mode 0 walks every row of SELECT * and builds one League per row. Columns are found by name, so
 * their order in the table does not matter. Any other mode deletes all league rows and returns the
 * Int count. Callers must cast the result to a list of leagues or to Int.
 */
package app.database2

import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import java.time.LocalDate

// mode 0: read all leagues, else: delete all leagues
class LeagueQuery(
    private val mode: Int,
    private val database: DatabaseAccess
) {
    suspend fun load(): Any {
        return when (mode) {
            0 -> {
                val db = database.openHelper.readableDatabase
                val cursor = db.rawQuery("SELECT * FROM league", arrayOf())
                val list = ArrayList<League>()
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table has no
                    // column of this name.
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    val shortName = cursor.getString(cursor.getColumnIndexOrThrow("short_name"))
                    // The season column is read as text and passed unchanged into League.season.
                    val year = cursor.getString(cursor.getColumnIndexOrThrow("season"))
                    val sport = Sport.fromDatabase(cursor.getString(cursor.getColumnIndexOrThrow("sport")))
                    // The four date columns must hold ISO local dates; a null value or any other
                    // text makes LocalDate.parse throw and ends the read.
                    val preStart = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("pre_start")))
                    val regStart = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("reg_start")))
                    val pstStart = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("pst_start")))
                    val pstEnd = LocalDate.parse(cursor.getString(cursor.getColumnIndexOrThrow("pst_end")))
                    list.add(
                        League(
                            id = id,
                            name = name,
                            shortName = shortName,
                            season = year,
                            sport = sport,
                            preStart = preStart,
                            regStart = regStart,
                            pstStart = pstStart,
                            pstEnd = pstEnd
                        )
                    )
                }
                cursor.close()
                list
            }

            else -> {
                // A null where clause deletes every row, and the call returns how many rows were
                // removed.
                database.openHelper.writableDatabase.delete("league", null, null)
            }
        }
    }
}
