/*
 * Writes a batch of games into the game table as a single SQLite transaction. upsert first turns
 * every game into JSON on the IO dispatcher, then opens a transaction and builds, for each game, a
 * row of lookup columns plus that JSON. Each row is inserted with conflicts ignored; when the
 * insert returns -1, the row with the same id is updated instead. Any throwable is reported,
 * logged and rethrown, and endTransaction runs in every case.
 */
package app.database2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.serialization.Serializer
import app.storage.TaggedHolder
import app.util.ErrorLogger
import app.util.createLogger
import app.util.formatInstantUtc
import app.util.logError
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.getWeekId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameUpsertTransaction(
    private val store: TaggedHolder,
    private val games: List<Game>
) {
    suspend fun upsert() {
        // store.first must be an SQLiteOpenHelper and store.second a Serializer, or these casts
        // throw ClassCastException.
        val db = (store.first as SQLiteOpenHelper).writableDatabase
        // Serialization finishes before beginTransaction, so the transaction body never suspends
        // while the transaction is open.
        val jsons = this@GameUpsertTransaction.games.map { g ->
            withContext(Dispatchers.IO) {
                (store.second as Serializer).serializeGame(game = g)
            }
        }
        db.beginTransaction()
        try {
            this@GameUpsertTransaction.games.forEachIndexed { i, g ->
                val values = ContentValues().apply {
                    put("id", g.id)
                    put("league_id", g.leagueId)
                    put("home_id", g.homeId)
                    put("away_id", g.awayId)
                    put("status", g.status.name)
                    put("week_id", g.getWeekId())
                    put("start_time_str", g.start.formatInstantUtc())
                    // jsons was built by mapping this same list, so index i holds the JSON of game
                    // g.
                    put("json", jsons[i])
                }
                // insert, or update the existing row when the id is already present
                val insertId = db.insertWithOnConflict(
                    "game",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_IGNORE
                )
                if (insertId == -1L) {
                    db.update("game", values, "id=?", arrayOf(g.id.toString()))
                }
            }
            // This is reached only when every row was written; without it, endTransaction rolls
            // back the whole batch.
            db.setTransactionSuccessful()
        } catch (t: Throwable) {
            // Errors are logged and rethrown, so callers can tell a failed, rolled-back
            // upsert from a successful one.
            val logger = createLogger(db)
            ErrorLogger.report(t = t)
            logError("transaction", t, logger = logger, writeLog = true)
            throw t
        } finally {
            db.endTransaction()
        }
    }
}
