/*
 * Reads, deletes and writes rows of the SQLite "division" table through the open helper, with
 * reads and deletes handed to DivisionQuery. It also drives a standings load through
 * StandingsRepository.
 */
package app.database2

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.database.sqlite.transaction
import app.data.StandingsRepository
import com.selterex.domain.model.league.Division
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect

/**
 * The division table, and the standings the divisions are ranked in (the source DivisionRepository
 * keeps its copy from).
 */
class DivisionTable(
    val sqLite: SQLiteOpenHelper,
    private val standings: StandingsRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun loadDivisions(): List<Division> = DivisionQuery(this).getDivisions()

    suspend fun deleteDivisions(): Int = DivisionQuery(this).deleteAll()

    /** Replaces or adds the given divisions, in one transaction. */
    fun saveDivisions(divisions: List<Division>) {
        val db = sqLite.writableDatabase
        // The transaction makes the batch all-or-nothing: if any replace throws, none of the rows
        // from this call are kept.
        db.transaction {
            for (division in divisions) {
                val values = ContentValues()
                values.put("id", division.id)
                values.put("league_id", division.leagueId)
                values.put("conference_id", division.conferenceId)
                values.put("name", division.name)
                values.put("short_name", division.shortName)
                // replaceOrThrow removes any row that conflicts on a unique key before inserting,
                // and it throws instead of returning -1, which aborts the whole transaction.
                db.replaceOrThrow("division", null, values)
            }
        }
    }

    /** Fetches the season's standings (the standings store keeps them). */
    suspend fun updateStandings(seasonYear: Int) {
        // Collecting with no action runs the flow to its end and discards what it emits. The call
        // suspends until the flow completes or throws.
        standings.standingsFlow(seasonYear).collect()
    }
}
