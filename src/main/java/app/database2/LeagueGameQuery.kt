/*
 * Runs one of two operations on a league's rows in the game table and returns Any, so callers must
 * cast the result. Mode 0 returns the Int number of deleted rows. Any other mode returns a list of
 * week ids, each paired with the earliest and latest start instant of that week's games. Rows with
 * a null week_id are skipped by the grouping.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import app.storage.TaggedHolder
import java.time.Instant

// mode 0: delete the league's games, else: first and last start time of each week
class LeagueGameQuery(
    private val mode: Int,
    private val database: TaggedHolder,
    private val leagueId: Int
) {
    suspend fun load(): Any {
        return when (mode) {
            0 -> {
                // This return exits load at once with the count of deleted rows.
                return (database.first as SQLiteOpenHelper).writableDatabase
                    .delete("game", "league_id = ?", arrayOf(leagueId.toString()))
            }

            else -> {
                val db = (database.first as SQLiteOpenHelper).readableDatabase
                // The GROUP BY yields one row per week_id, with min and max taken as text over
                // start_time_str.
                val cursor = db.rawQuery(
                    "SELECT week_id, min(start_time_str), max(start_time_str) FROM game WHERE league_id = ? AND week_id IS NOT NULL GROUP BY week_id ORDER BY start_time_str ASC",
                    arrayOf(leagueId.toString())
                )
                val list = ArrayList<Pair<String, Pair<Instant, Instant>>>()
                while (cursor.moveToNext()) {
                    list.add(
                        Pair(
                            cursor.getString(0),
                            Pair(
                                Instant.parse(cursor.getString(1)),
                                Instant.parse(cursor.getString(2))
                            )
                        )
                    )
                }
                cursor.close()
                list
            }
        }
    }
}
