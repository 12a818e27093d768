/*
 * Creates and migrates a local SQLite schema of leagues, conferences, divisions, teams, games,
 * alarm flags and JSON settings through the SQLiteOpenHelper callbacks. The mode field decides
 * what every callback does. In mode 0 no tables are created or upgraded, and a downgrade drops
 * every schema object. Any other mode builds the tables in onCreate and moves an older database
 * forward step by step in onUpgrade, and mode 1 also turns on write-ahead logging each time the
 * database opens. The table definitions in onCreate appear again word for word in the onUpgrade
 * steps that rebuild those tables.
 */
package app.database

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The first four parameters go straight to SQLiteOpenHelper. It compares version with the version
 * stored in the file and calls onCreate, onUpgrade or onDowngrade as needed. mode is fixed at
 * construction and read by every override.
 */
class SportsDatabaseHelper(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    val mode: Int
) : SQLiteOpenHelper(
    context,
    name,
    factory,
    version
) {
    /**
     * SQLiteOpenHelper calls this only for a database with no schema version yet, inside a
     * transaction, so if any statement fails, all the tables are rolled back together.
     */
    override fun onCreate(db: SQLiteDatabase) {
        when (mode) {
            // Mode 0 leaves the new database with no tables at all.
            0 -> {}
            else -> {
                // Every league column is not null, so an insert must supply all nine values or it
                // fails.
                db.execSQL(
                    "\n" +
                            "                create table league ( \n" +
                            "                    id integer not null primary key,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    season text not null,\n" +
                            "                    sport text not null,\n" +
                            "                    pre_start text not null,\n" +
                            "                    reg_start text not null,\n" +
                            "                    pst_start text not null,\n" +
                            "                    pst_end text not null);\n" +
                            "            "
                )
                // conference_id is the only nullable column, so a division may be stored without a
                // conference.
                db.execSQL(
                    "\n" +
                            "                create table division (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    conference_id integer,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null);\n" +
                            "            "
                )
                // college_division may be null; the other three columns must be set.
                db.execSQL(
                    "\n" +
                            "                create table conference (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    college_division text)\n" +
                            "            "
                )
                // Only id is required here; every other game column, including the json payload,
                // may be null.
                db.execSQL(
                    "create table game ( " +
                            "id integer not null primary key," +
                            "league_id integer," +
                            "home_id integer," +
                            "away_id integer," +
                            "status text," +
                            "start_time_str text," +
                            "week_id text," +
                            "json text );" +
                            ""
                )
                // temporary is stored as an integer and is not null, so each insert must give it
                // even though the colour and unique_name columns may be left out.
                db.execSQL(
                    "\n" +
                            "            create table team (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    conference_id integer,\n" +
                            "                    division_id integer,\n" +
                            "                    name text not null,\n" +
                            "                    location text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    unique_name text,\n" +
                            "                    color_primary text,\n" +
                            "                    color_secondary text,\n" +
                            "                    temporary integer not null);\n" +
                            "            "
                )
                // The unique constraint on class allows at most one settings row per class value;
                // a second plain insert with the same class fails.
                db.execSQL("" +
                        "create table settings ( " +
                        "class text not null unique," +
                        "json text );" +
                        "")
                // compound_id is unique but nullable, and SQLite lets several rows hold NULL in a
                // unique column, so only non-null ids are kept distinct.
                db.execSQL("" +
                        "create table alarm ( " +
                        "compound_id text unique," +
                        "game_start integer," +
                        "score integer," +
                        "game_end integer," +
                        "period_end integer," +
                        "close_game integer," +
                        "overtime integer," +
                        "lead_change integer," +
                        "red_zone integer," +
                        "period_start integer," +
                        "penalty integer );" +
                        "")
            }
        }
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is higher than the requested one, and
     * runs it inside a transaction.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (mode) {
            // The drop loop is not followed by a rebuild, and onCreate creates nothing in mode 0,
            // so the file is left without user tables.
            0 -> {
                // Drop every schema object except the internal sequence table.
                db.query("sqlite_master", arrayOf("type", "name"), null, null, null, null, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        // The type column holds values such as table, index, view or trigger,
                        // which fit straight into the DROP statement.
                        val type = cursor.getString(0)
                        val name = cursor.getString(1)
                        // SQLite refuses to drop sqlite_sequence, so trying it would only log an
                        // error on every downgrade.
                        if ("sqlite_sequence" != name) {
                            // IF EXISTS makes a later DROP INDEX a no-op when its table, dropped
                            // earlier in the loop, already took the index with it.
                            val sql = "DROP " + type + " IF EXISTS " + name
                            try {
                                db.execSQL(sql)
                            } catch (e: SQLException) {
                                // A failed statement is logged and the loop goes on, so one error
                                // does not stop the remaining objects from being dropped.
                                androidx.media3.common.util.Log.e("SADatabaseProvider", "Error executing " + sql, e)
                            }
                        }
                    }
                }
            }
            else -> super.onDowngrade(db, oldVersion, newVersion)
        }
    }

    /**
     * This runs on every open, after any create or upgrade. Modes other than 1 do not enable
     * write-ahead logging here.
     */
    override fun onOpen(db: SQLiteDatabase) {
        when (mode) {
            1 -> db.enableWriteAheadLogging()
            else -> super.onOpen(db)
        }
    }

    /**
     * Steps run in rising version order and most apply when oldVersion is below their threshold,
     * so an old database runs the later steps in turn. For example, version 22 runs steps 23, 24,
     * 25, 27 and 28.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // In mode 0 no step runs; SQLiteOpenHelper still records the new version afterwards.
        when (mode) {
            0 -> {}
            else -> {
                // This creates the same definition onCreate uses, so a database from before
                // version 14 gains the table its code expects.
                if (oldVersion < 14) {
                    db.execSQL("" +
                            "create table settings ( " +
                            "class text not null unique," +
                            "json text );" +
                            "")
                }
                // A table created here already has period_start and penalty. That is why the later
                // ALTER step starts at 18: for oldVersion 15 it is skipped and the columns are not
                // added a second time.
                if (oldVersion < 18) {
                    db.execSQL("" +
                            "create table alarm ( " +
                            "compound_id text unique," +
                            "game_start integer," +
                            "score integer," +
                            "game_end integer," +
                            "period_end integer," +
                            "close_game integer," +
                            "overtime integer," +
                            "lead_change integer," +
                            "red_zone integer," +
                            "period_start integer," +
                            "penalty integer );" +
                            "")
                }
                // The favorite team ids are read first, while the old team table still exists,
                // because the DROP statements below remove every row.
                if (oldVersion < 23) {
                    // save favorite
                    val teams = mutableListOf<Int>()
                    // The query reads a favorite column on the old team table. If that column is
                    // missing, rawQuery throws and the upgrade transaction is rolled back.
                    db.rawQuery("SELECT id FROM team WHERE favorite = 1", arrayOf<String>()).let {
                        while (it.moveToNext()) {
                            teams += it.getInt(it.getColumnIndexOrThrow("id"))
                        }
                        it.close()
                    }
                    // These drops have no IF EXISTS, so each table must exist; a missing one
                    // throws SQLException and undoes the whole upgrade.
                    db.execSQL("DROP TABLE team")
                    db.execSQL("DROP TABLE game")
                    db.execSQL("DROP TABLE conference")
                    db.execSQL("DROP TABLE division")
                    db.execSQL("DROP TABLE league")

                    // The five tables are rebuilt with the definitions onCreate uses, so they
                    // start empty.
                    db.execSQL("create table game ( " +
                            "id integer not null primary key," +
                            "league_id integer," +
                            "home_id integer," +
                            "away_id integer," +
                            "status text," +
                            "start_time_str text," +
                            "week_id text," +
                            "json text );" +
                            "")
                    db.execSQL("\n" +
                            "            create table team (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    conference_id integer,\n" +
                            "                    division_id integer,\n" +
                            "                    name text not null,\n" +
                            "                    location text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    unique_name text,\n" +
                            "                    color_primary text,\n" +
                            "                    color_secondary text,\n" +
                            "                    temporary integer not null);\n" +
                            "            ")
                    db.execSQL("\n" +
                            "                create table league ( \n" +
                            "                    id integer not null primary key,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    season text not null,\n" +
                            "                    sport text not null,\n" +
                            "                    pre_start text not null,\n" +
                            "                    reg_start text not null,\n" +
                            "                    pst_start text not null,\n" +
                            "                    pst_end text not null);\n" +
                            "            ")
                    db.execSQL("\n" +
                            "                create table division (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    conference_id integer,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null);\n" +
                            "            ")
                    db.execSQL("\n" +
                            "                create table conference (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    college_division text)\n" +
                            "            ")
                }

                // For oldVersion below 23, the step above has just created game, so this DROP
                // always finds it. For example, oldVersion 22 builds game twice and ends with the
                // second copy.
                if (oldVersion < 24) {
                    db.execSQL("DROP TABLE game")
                    db.execSQL("create table game ( " +
                            "id integer not null primary key," +
                            "league_id integer," +
                            "home_id integer," +
                            "away_id integer," +
                            "status text," +
                            "start_time_str text," +
                            "week_id text," +
                            "json text );" +
                            "")
                }

                // This covers alarm tables made before these columns existed. For oldVersion 20,
                // both columns are added, and existing rows hold NULL in them.
                if (oldVersion in 18..24) {
                    db.execSQL("ALTER TABLE alarm ADD COLUMN period_start integer")
                    db.execSQL("ALTER TABLE alarm ADD COLUMN penalty integer")
                }

                // Every version in 23 to 25 is also below 27, so the three tables altered here are
                // dropped and rebuilt by the next step.
                if (oldVersion in 23..25) {
                    db.execSQL("ALTER TABLE team ADD COLUMN league_id integer")
                    db.execSQL("ALTER TABLE division ADD COLUMN league_id integer")
                    db.execSQL("ALTER TABLE conference ADD COLUMN league_id integer")
                }

                // game is left out of this rebuild. For oldVersion 24 to 26, game rows survive,
                // while team, conference, division and league rows are lost.
                if (oldVersion < 27) {
                    db.execSQL("DROP TABLE team")
                    db.execSQL("DROP TABLE conference")
                    db.execSQL("DROP TABLE division")
                    db.execSQL("DROP TABLE league")

                    db.execSQL("\n" +
                            "            create table team (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    conference_id integer,\n" +
                            "                    division_id integer,\n" +
                            "                    name text not null,\n" +
                            "                    location text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    unique_name text,\n" +
                            "                    color_primary text,\n" +
                            "                    color_secondary text,\n" +
                            "                    temporary integer not null);\n" +
                            "            ")
                    db.execSQL("\n" +
                            "                create table league ( \n" +
                            "                    id integer not null primary key,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    season text not null,\n" +
                            "                    sport text not null,\n" +
                            "                    pre_start text not null,\n" +
                            "                    reg_start text not null,\n" +
                            "                    pst_start text not null,\n" +
                            "                    pst_end text not null);\n" +
                            "            ")
                    db.execSQL("\n" +
                            "                create table division (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    conference_id integer,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null);\n" +
                            "            ")
                    db.execSQL("\n" +
                            "                create table conference (\n" +
                            "                    id integer not null primary key,\n" +
                            "                    league_id integer not null,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    college_division text)\n" +
                            "            ")
                }

                // For oldVersion below 27, league was rebuilt just above and is still empty. Only
                // oldVersion 27 reaches this step alone, and it loses its existing league rows.
                if (oldVersion < 28) {
                    db.execSQL("DROP TABLE league")

                    db.execSQL("\n" +
                            "                create table league ( \n" +
                            "                    id integer not null primary key,\n" +
                            "                    name text not null,\n" +
                            "                    short_name text not null,\n" +
                            "                    season text not null,\n" +
                            "                    sport text not null,\n" +
                            "                    pre_start text not null,\n" +
                            "                    reg_start text not null,\n" +
                            "                    pst_start text not null,\n" +
                            "                    pst_end text not null);\n" +
                            "            ")
                }
            }
        }
    }
}
