/*
 * Mirrors the conference table in a volatile list that ConferenceQuery loads on the first read and
 * reloads after each store. The lookups filter that list by id, by college division or by the
 * app's leagues. storeConferences wipes and rewrites the table inside one transaction before
 * reloading.
 */
package repository

import android.content.ContentValues
import androidx.core.database.sqlite.transaction
import app.database2.ConferenceQuery
import app.database2.ConferenceTable
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.Conference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The conferences of the app's leagues: the conference table (app.database2.ConferenceTable), held
 * in memory for the screens. The app update stores them.
 */
class ConferenceRepository(private val table: ConferenceTable) {
    private val query = ConferenceQuery(table)

    /**
     * Volatile, so a list assigned on the table's dispatcher is seen by readers on other threads.
     */
    @Volatile
    private var conferences: List<Conference>? = null

    /** The stored conferences; the table is read on first use. */
    private fun cache(): List<Conference> = conferences ?: runBlocking { query.getConferences() }.also { conferences = it }

    /**
     * A null id returns null without loading the table; otherwise this is a linear scan for the
     * first conference with that id.
     */
    fun findConference(id: Int?): Conference? = id?.let { cache().firstOrNull { c -> c.id == it } }

    // The schedule filter labels look a conference up under this name.
    fun conference(id: Int?): Conference? = findConference(id)

    fun getConferences(): List<Conference> = cache()

    /** The conferences of one college division; null when none is stored. */
    fun getConferences(collegeDivision: CollegeDivision): List<Conference>? =
        cache().filter { it.collegeDivision == collegeDivision }.ifEmpty { null }

    /** The conferences of the given app's leagues. */
    fun getConferences(app: App): List<Conference> = cache().filter { AppLeague.from(it.leagueId) in app.leagues }

    /** Replaces the stored conferences with these, in one transaction. */
    suspend fun storeConferences(conferences: List<Conference>) {
        withContext(table.dispatcher) {
            val db = table.sqLite.writableDatabase
            // The delete and all the inserts share one transaction, so a failing insertOrThrow
            // rolls everything back and the old rows stay.
            db.transaction {
                db.delete("conference", null, null)
                for (conference in conferences) {
                    val values = ContentValues()
                    values.put("id", conference.id)
                    values.put("league_id", conference.leagueId)
                    values.put("name", conference.name)
                    values.put("short_name", conference.shortName)
                    // A conference without a college division stores null in this column.
                    values.put("college_division", conference.collegeDivision?.key)
                    db.insertOrThrow("conference", null, values)
                }
            }
            // The list is read back from the table rather than taken from the argument, so the
            // cache holds exactly what was stored, in the query's order.
            this@ConferenceRepository.conferences = query.getConferences()
        }
    }
}
