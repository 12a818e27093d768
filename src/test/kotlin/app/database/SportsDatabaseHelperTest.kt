/*
 * Exercises SportsDatabaseHelper in three ways: rows written straight into the alarm table read
 * back through AlarmQuery and AlarmTable, CacheDao replaces and deletes JSON by key, and opening
 * at version 28 upgrades files built at versions 22, 24 and 27. Each upgrade test writes a named
 * file with the old tables, sets its version and closes it. It then opens the file through the
 * helper so that the helper's upgrade runs. Each named file is deleted first, so a run never
 * starts from a file that an earlier run left behind.
 */
package app.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database2.AlarmQuery
import app.database2.AlarmTable
import com.selterex.database.dao.CacheDao
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SportsDatabaseHelperTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Builds one alarm row and leaves every other column null; the first test shows how game_start
     * and score values come back as Alarm fields.
     */
    private fun alarmRow(key: String, gameStart: Int, score: Int) = ContentValues().apply {
        put("compound_id", key)
        put("game_start", gameStart)
        put("score", score)
    }

    // the settings and alarm tables as versions before 25 left them (no period_start/penalty), holding one team alarm
    private fun SQLiteDatabase.createOldSettingsAndAlarms() {
        execSQL("create table settings (class text not null unique, json text)")
        execSQL("create table alarm (compound_id text unique, game_start integer, score integer, game_end integer, period_end integer, close_game integer, overtime integer, lead_change integer, red_zone integer)")
        execSQL("INSERT INTO alarm (compound_id, game_start) VALUES (?, ?)", arrayOf<Any>("team_3", 30))
    }

    /**
     * Reads the alarms through the query layer on this helper and expects only the team_3 row from
     * createOldSettingsAndAlarms, as TeamAlarm(3) with a gameStart of 30 and every other Alarm
     * field at its default.
     */
    private fun SportsDatabaseHelper.assertTeamAlarmKept() =
        assertEquals(mapOf(AlarmKey.TeamAlarm(3) to Alarm(gameStart = 30)), runBlocking { AlarmQuery(AlarmTable(this@assertTeamAlarmKept, Dispatchers.IO)).getAlarms() })

    @Test
    fun alarmRowsReadBackByKey() = runBlocking {
        // The fourth argument is the schema version the helper opens at, the same 28 the upgrade
        // tests reach.
        val helper = SportsDatabaseHelper(context, null, null, 28, 1)
        val db = helper.writableDatabase
        db.replaceOrThrow("alarm", null, alarmRow("game_12", 15, 0))
        // compound_id is unique: a second row for the key replaces the first
        db.replaceOrThrow("alarm", null, alarmRow("game_12", -1, 1))
        db.replaceOrThrow("alarm", null, alarmRow("team_3", 30, 0))
        // A key of neither the game_ nor the team_ form is left out of the result, as the expected
        // map shows.
        db.replaceOrThrow("alarm", null, alarmRow("unknown", 30, 0))

        // The game_12 entry holds only the replacing row: its game_start of -1 reads back as a
        // null gameStart and its score of 1 as score = true.
        val alarms = AlarmQuery(AlarmTable(helper, Dispatchers.IO)).getAlarms()
        assertEquals(
            mapOf(AlarmKey.GameAlarm(12) to Alarm(gameStart = null, score = true), AlarmKey.TeamAlarm(3) to Alarm(gameStart = 30)),
            alarms,
        )
        helper.close()
    }

    @Test
    fun storedJsonIsReplacedAndRemoved() = runBlocking {
        val helper = SportsDatabaseHelper(context, null, null, 28, 1)
        val cache = CacheDao(helper, Dispatchers.IO)
        // The second save under the same key overwrites the first.
        cache.save("[1]", "standings2", false)
        cache.save("[2]", "standings2", false)
        assertEquals("[2]", cache.jsonFor("standings2"))
        // a null value keeps the row unless asked to remove it
        cache.save(null, "standings2", false)
        assertEquals("[2]", cache.jsonFor("standings2"))
        // With the flag set, the null value deletes the row, so jsonFor returns null.
        cache.save(null, "standings2", true)
        assertNull(cache.jsonFor("standings2"))
        helper.close()
    }

    @Test
    fun upgradeTo28RebuildsLeaguesAndKeepsSettings() {
        val name = "upgrade-test.db"
        context.deleteDatabase(name)
        // Creating the file at version 27 and writing one league row and one settings row gives
        // the upgrade something to drop and something to keep.
        SportsDatabaseHelper(context, name, null, 27, 1).apply {
            writableDatabase.execSQL(
                "INSERT INTO league VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(1, "League", "L", "2026", "football", "2026-08-06", "2026-09-10", "2027-01-09", "2027-02-07"),
            )
            writableDatabase.execSQL("INSERT INTO settings (class, json) VALUES (?, ?)", arrayOf<Any>("standings2", "[]"))
            close()
        }
        // Reopening at 28 runs the upgrade: the league table comes back empty while the settings
        // row survives.
        SportsDatabaseHelper(context, name, null, 28, 1).apply {
            val db = readableDatabase
            assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(db, "league"))
            assertEquals(1L, android.database.DatabaseUtils.queryNumEntries(db, "settings"))
            close()
        }
    }

    @Test
    fun upgradeFrom24AddsTheAlarmColumnsAndKeepsAlarmsAndGames() {
        val name = "upgrade24-test.db"
        context.deleteDatabase(name)
        // the tables as version 24 left them: alarms without period_start/penalty, teams without league_id
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null).apply {
            createOldSettingsAndAlarms()
            execSQL("create table game (id integer not null primary key, league_id integer, home_id integer, away_id integer, status text, start_time_str text, week_id text, json text)")
            for (table in listOf("team", "division", "conference", "league")) execSQL("create table $table (id integer not null primary key, name text)")
            execSQL("INSERT INTO team (id, name) VALUES (?, ?)", arrayOf<Any>(3, "Old"))
            execSQL("INSERT INTO game (id, json) VALUES (?, ?)", arrayOf<Any>(1001, "{}"))
            // With the file's version set to 24, the helper's open at 28 has to upgrade from 24.
            version = 24
            close()
        }
        SportsDatabaseHelper(context, name, null, 28, 1).apply {
            // the alarm reads back through the new period_start and penalty columns
            assertTeamAlarmKept()
            val db = readableDatabase
            assertEquals(1L, android.database.DatabaseUtils.queryNumEntries(db, "game"))
            // teams are rebuilt empty in the current layout
            assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(db, "team"))
            // The query throws if the rebuilt team table lacks a location or temporary column; the
            // cursor is closed without being read.
            db.rawQuery("SELECT location, temporary FROM team", null).close()
            close()
        }
    }

    @Test
    fun upgradeFrom22RebuildsTheTablesAndKeepsAlarms() {
        val name = "upgrade22-test.db"
        context.deleteDatabase(name)
        // the tables as version 22 left them: teams with a favorite column, alarms without period_start/penalty
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null).apply {
            createOldSettingsAndAlarms()
            execSQL("create table team (id integer not null primary key, name text, favorite integer)")
            for (table in listOf("game", "division", "conference", "league")) execSQL("create table $table (id integer not null primary key, name text)")
            version = 22
            close()
        }
        SportsDatabaseHelper(context, name, null, 28, 1).apply {
            assertTeamAlarmKept()
            // Selecting league_id and temporary fails unless the team table was rebuilt, because
            // the version 22 table has neither column.
            readableDatabase.rawQuery("SELECT league_id, temporary FROM team", null).close()
            close()
        }
    }
}
