/*
 * Loads one team's games that start inside a date window, earliest first. load adds dayCount days
 * to startDate to get the end, formats both dates as instant strings and selects the JSON of games
 * where the team is home or away. It then hands the cursor to database.readGames.
 */
package app.database2

import android.database.sqlite.SQLiteOpenHelper
import app.storage.TaggedHolder
import app.util.formatLocalDateAsInstant
import com.selterex.domain.model.game.Game
import java.time.LocalDate

class GamesInDateRangeQuery(
    private val startDate: LocalDate,
    private val dayCount: Int,
    private val database: TaggedHolder,
    private val teamId: Int
) {
    suspend fun load(): List<Game> {
        // With dayCount 7, the end is seven days after startDate; both bounds are compared as text
        // with >= and <=.
        val endDate = startDate.plusDays(dayCount.toLong())
        val db = (database.first as SQLiteOpenHelper).readableDatabase
        return database.readGames(
            db.rawQuery(
                "SELECT json FROM game WHERE start_time_str >= ? AND start_time_str <= ? AND (home_id = ? OR away_id = ?) ORDER BY start_time_str asc",
                arrayOf(
                    startDate.formatLocalDateAsInstant(),
                    endDate.formatLocalDateAsInstant(),
                    teamId.toString(),
                    teamId.toString()
                )
            )
        )
    }
}
