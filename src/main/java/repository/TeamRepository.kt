/*
 * Mirrors the team table in a StateFlow map keyed by id, which is read on the first lookup and
 * replaced after every save or refresh, so collectors of teams and teamsView see each new
 * snapshot. Once the map is loaded, lookups go through cache() and never touch the table; refresh
 * reads it again on the dispatcher. saveTeams upserts rows in one transaction and does not delete
 * teams that are missing from the list. currentWeek queries the game table directly: it finds the
 * team's next or last week_id and turns it into a ScheduleWeek bounded by that week's first and
 * last start in the league.
 */
package repository

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.database.sqlite.transaction
import com.selterex.domain.ext.instantToDbString
import com.selterex.domain.model.app.App
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.team.Team
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The teams of the app's leagues, kept in the team table (app.database.SportsDatabaseHelper) and
 * held in memory for the screens' lookups. The app update (app.data.AppUpdateProcessor) saves them.
 */
class TeamRepository(
    private val dbHelper: SQLiteOpenHelper,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Stays null until the first read; cache(), refresh and saveTeams set it.
     */
    private val teamsState = MutableStateFlow<Map<Int, Team>?>(null)

    /** The stored teams by id; a new map after each save or refresh. */
    val teams: StateFlow<Map<Int, Team>?> = teamsState.asStateFlow()

    /** The stored teams as a list, in name order. */
    val teamsView: Flow<List<Team>> = teamsState.map { it?.values?.sortedBy(Team::name).orEmpty() }

    /** The stored teams; the table is read on first use. */
    private fun cache(): Map<Int, Team> = teamsState.value ?: read().also { teamsState.value = it }

    /**
     * A null id returns null without loading the table.
     */
    fun findTeam(id: Int?): Team? = id?.let { cache()[it] }

    // The screens look a team up under these names too.
    fun find(id: Int?): Team? = findTeam(id)

    fun team(id: Int?): Team? = findTeam(id)

    fun teamForId(id: Int?): Team? = findTeam(id)

    /** The teams that are not temporary, in name order. */
    fun getTeams(): List<Team> = cache().values.filterNot { it.isTemporary() }.sortedBy(Team::name)

    /** The teams of the given app's leagues. */
    fun getTeams(app: App): List<Team> = getTeams().filter { it.appLeague in app.leagues }

    /** Reads the table again, e.g. after another part of the app wrote it. */
    suspend fun refresh() {
        // The read runs on the dispatcher, and the new map is published from the calling coroutine
        // once it returns.
        teamsState.value = withContext(dispatcher) { read() }
    }

    /** NotificationChannelRunner refreshes the college teams before the channels: the stored table read again. */
    suspend fun refreshCollege() = refresh()

    /** Replaces or adds the given teams, in one transaction. */
    suspend fun saveTeams(teams: List<Team>) {
        withContext(dispatcher) {
            val db = dbHelper.writableDatabase
            // Rows are upserted inside one transaction: any replaceOrThrow failure rolls back the
            // whole batch, and teams that are not in the list keep their rows.
            db.transaction {
                for (team in teams) {
                    val values = ContentValues()
                    values.put("id", team.id)
                    values.put("league_id", team.leagueId)
                    values.put("conference_id", team.conferenceId)
                    values.put("division_id", team.divisionId)
                    values.put("name", team.name)
                    values.put("location", team.location)
                    values.put("short_name", team.shortName)
                    values.put("unique_name", team.uniqueName)
                    values.put("color_primary", team.colorHexCode)
                    values.put("color_secondary", team.colorSecondaryHexCode)
                    values.put("temporary", team.temporary)
                    db.replaceOrThrow("team", null, values)
                }
            }
            // The whole table is reloaded, so the map also holds teams that were saved earlier and
            // are absent from this call.
            teamsState.value = read()
        }
    }

    /**
     * The week of the team's next game (or of its last one when the season is over), spanning the
     * first to the last start of that week's games in the team's league; null when it has no games.
     */
    suspend fun currentWeek(team: Team): ScheduleWeek? = withContext(dispatcher) {
        val db = dbHelper.readableDatabase
        val id = team.id.toString()
        // start_time_str is compared as text with the current time, which works only if
        // instantToDbString produces strings that sort in time order. When the team has no game
        // from now on, the week of its latest game is used, and the result is null when none of
        // its games has a week.
        val weekId = db.rawQuery(
            "SELECT week_id FROM game WHERE (home_id = ? OR away_id = ?) AND week_id IS NOT NULL AND start_time_str >= ? ORDER BY start_time_str ASC LIMIT 1",
            arrayOf(id, id, Instant.now().instantToDbString()),
        ).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: db.rawQuery(
                "SELECT week_id FROM game WHERE (home_id = ? OR away_id = ?) AND week_id IS NOT NULL ORDER BY start_time_str DESC LIMIT 1",
                arrayOf(id, id),
            ).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: return@withContext null
        // week_id is split at its first underscore: the part before it has to match a GameType key
        // and the part after it has to be a number, or the result is null. A week_id with no
        // underscore gives the whole string to both halves, so it passes only if that string is
        // both a key and an integer.
        val gameType = GameType.entries.firstOrNull { it.key == weekId.substringBefore('_') } ?: return@withContext null
        val number = weekId.substringAfter('_').toIntOrNull() ?: return@withContext null
        // The week spans the earliest and latest start among all of the league's games with this
        // week_id, not only the team's games. An aggregate over no rows still returns one row of
        // nulls, which is why the isNull check is needed.
        db.rawQuery(
            "SELECT min(start_time_str), max(start_time_str) FROM game WHERE league_id = ? AND week_id = ?",
            arrayOf(team.leagueId.toString(), weekId),
        ).use { cursor ->
            if (!cursor.moveToFirst() || cursor.isNull(0)) return@use null
            // Instant.parse requires both stored bounds to be ISO-8601 instants; any other string
            // makes it throw.
            ScheduleWeek(number, gameType, "", Instant.parse(cursor.getString(0)), Instant.parse(cursor.getString(1)))
        }
    }

    /**
     * Rows come sorted by name and go into a LinkedHashMap keyed by id, so the map iterates in
     * name order; a repeated id keeps the position of its first row but the values of its last.
     */
    private fun read(): Map<Int, Team> =
        dbHelper.readableDatabase.rawQuery("SELECT * FROM team ORDER BY name ASC", emptyArray()).use { cursor ->
            val teams = LinkedHashMap<Int, Team>()
            while (cursor.moveToNext()) {
                val team = Team(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    leagueId = cursor.getInt(cursor.getColumnIndexOrThrow("league_id")),
                    conferenceId = cursor.intOrNull("conference_id"),
                    divisionId = cursor.intOrNull("division_id"),
                    shortName = cursor.getString(cursor.getColumnIndexOrThrow("short_name")),
                    uniqueName = cursor.stringOrNull("unique_name"),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    location = cursor.getString(cursor.getColumnIndexOrThrow("location")),
                    colorHexCode = cursor.stringOrNull("color_primary"),
                    colorSecondaryHexCode = cursor.stringOrNull("color_secondary"),
                    temporary = cursor.getInt(cursor.getColumnIndexOrThrow("temporary")),
                )
                teams[team.id] = team
            }
            teams
        }

    /**
     * isNull is checked first because getInt does not return null for a NULL column, so a team
     * with no conference or division gets null rather than a number.
     */
    private fun Cursor.intOrNull(column: String): Int? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

    private fun Cursor.stringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
}
