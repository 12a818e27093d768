/*
 * Looks up games of a team in the game table and returns Any?: a single game or null for modes 0
 * and 1, and a list for any other mode. Mode 0 passes teamId as text to queryGameById. The other
 * modes select only the JSON column, ordered by start time, and give the cursor to
 * database.readGames.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import app.storage.TaggedHolder
import app.util.formatLocalDateAsInstant
import java.time.LocalDate

// mode 0: game by id, 1: next game of the team from today on, else: all games of the team
class TeamGameQuery(
    private val mode: Int,
    private val database: TaggedHolder,
    private val teamId: Int
) {
    suspend fun load(): Any? {
        return when (mode) {
            0 -> database.queryGameById(teamId.toString())
            1 -> {
                val db = (database.first as SQLiteOpenHelper).readableDatabase
                database
                    .readGames(
                        db.rawQuery(
                            "SELECT json FROM game WHERE start_time_str >= ? AND (home_id == ? OR away_id == ?) ORDER BY start_time_str asc LIMIT 1",
                            arrayOf(
                                LocalDate.now().formatLocalDateAsInstant(),
                                teamId.toString(),
                                teamId.toString()
                            )
                        )
                    )
                    .firstOrNull()
            }
            else -> {
                val db = (database.first as SQLiteOpenHelper).readableDatabase
                database
                    .readGames(
                        db.rawQuery(
                            "SELECT json FROM game WHERE home_id = ? OR away_id = ? ORDER BY start_time_str asc",
                            arrayOf(teamId.toString(), teamId.toString()),
                        )
                    )
            }
        }
    }
}
