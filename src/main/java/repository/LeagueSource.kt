/*
 * Mirrors the league table in a volatile list that is read on the first call and replaced after
 * each save. saveLeagues wipes and rewrites the table in one transaction on the dispatcher, then
 * reads it back so that the cache matches the stored rows. read maps each row to a League, turning
 * the sport key into a Sport and the date columns into LocalDate values.
 */
package repository

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.database.sqlite.transaction
import com.selterex.domain.ext.localDateToDbString
import com.selterex.domain.model.league.League
import com.selterex.domain.model.league.Sport
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's leagues (name, season and its dates): the league table, held in memory. The app update
 * saves them.
 */
class LeagueSource(
    private val dbHelper: SQLiteOpenHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Volatile, so a list assigned on the dispatcher thread is seen by readers on other threads.
     */
    @Volatile
    private var leagues: List<League>? = null

    /** The stored leagues; the table is read on first use. */
    fun getLeagues(): List<League> = leagues ?: read().also { leagues = it }

    /** The app's (first) league; throws while none is stored. */
    val league: League get() = getLeagues().first()

    /**
     * True only when more than one league is stored; an empty table gives false.
     */
    fun isMultiLeague(): Boolean = getLeagues().size > 1

    /** Replaces the stored leagues with these, in one transaction. */
    suspend fun saveLeagues(leagues: List<League>) {
        withContext(dispatcher) {
            val db = dbHelper.writableDatabase
            // The delete and the inserts form one transaction, so a failing insertOrThrow restores
            // the previous leagues.
            db.transaction {
                db.delete("league", null, null)
                for (league in leagues) {
                    val values = ContentValues()
                    values.put("id", league.id)
                    values.put("name", league.name)
                    values.put("short_name", league.shortName)
                    values.put("season", league.season)
                    values.put("sport", league.sport.key)
                    // Dates are written with localDateToDbString and read back with
                    // LocalDate.parse, which expects ISO yyyy-MM-dd, so the two formats have to
                    // agree.
                    values.put("pre_start", league.preSeasonStart.localDateToDbString())
                    values.put("reg_start", league.regularSeasonStart.localDateToDbString())
                    values.put("pst_start", league.postSeasonStart.localDateToDbString())
                    values.put("pst_end", league.postSeasonEnd.localDateToDbString())
                    db.insertOrThrow("league", null, values)
                }
            }
            this@LeagueSource.leagues = read()
        }
    }

    /**
     * Rows come in ascending id order, so league, which takes first(), is the league with the
     * lowest id.
     */
    private fun read(): List<League> =
        dbHelper.readableDatabase.rawQuery("SELECT * FROM league ORDER BY id ASC", emptyArray()).use { cursor ->
            val leagues = mutableListOf<League>()
            // getColumnIndexOrThrow makes the read fail when a named column is missing from the
            // table.
            fun text(column: String) = cursor.getString(cursor.getColumnIndexOrThrow(column))
            while (cursor.moveToNext()) {
                // A sport key not found in Sport.entries becomes Sport.Unknown, while a missing or
                // malformed date makes LocalDate.parse throw and aborts the whole read.
                leagues += League(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    name = text("name"),
                    shortName = text("short_name"),
                    season = text("season"),
                    sport = Sport.entries.firstOrNull { it.key == text("sport") } ?: Sport.Unknown,
                    preSeasonStart = LocalDate.parse(text("pre_start")),
                    regularSeasonStart = LocalDate.parse(text("reg_start")),
                    postSeasonStart = LocalDate.parse(text("pst_start")),
                    postSeasonEnd = LocalDate.parse(text("pst_end")),
                )
            }
            leagues
        }
}
