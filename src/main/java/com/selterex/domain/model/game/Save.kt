/*
 * Upserts a batch of games into the game table inside one transaction. Each game is stored as
 * indexed columns used by the queries, plus its full serialized JSON, which gamesFrom reads back.
 * An insert that conflicts is turned into an update by id.
 */
package com.selterex.domain.model.game

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.selterex.domain.ext.instantToDbString
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext
import logging.Logger2

internal suspend fun GameDao.save(games: List<Game>) {
    withContext(dispatcher) {
        val db = dbHelper.writableDatabase

        // The transaction makes the whole batch commit together, or not at all if any game throws.
        db.beginTransaction()

        try {
            games.forEach { game ->
                val values = ContentValues().apply {
                    put("id", game.id)
                    put("league_id", game.leagueId)
                    put("home_id", game.homeId)
                    put("away_id", game.awayId)
                    put("status", game.status.name)
                    put("week_id", game.weekId)
                    put("start_time_str", game.start.instantToDbString())
                    put("json", serializer.serialize(game, Game::class.java))
                }
                // CONFLICT_IGNORE returns -1 instead of failing when the row conflicts, for
                // example on an existing id.
                val newRow = db.insertWithOnConflict(
                    "game",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_IGNORE
                )
                // On -1 the existing row is overwritten with the new values, so saving the same
                // game twice refreshes it.
                if (newRow == -1L) {
                    val where = "id=?"
                    val whereValue = arrayOf(game.id.toString())
                    db.update("game", values, where, whereValue)
                }
            }
            // Only reached when every game was written. Without this call, endTransaction rolls
            // the batch back.
            db.setTransactionSuccessful()
        } catch (e: Throwable) {
            // Failures are logged and rethrown; the transaction is left unsuccessful
            Logger2.exception(db, e, null)
            throw e
        } finally {
            // endTransaction runs on every path and commits or rolls back depending on whether the
            // batch was marked successful.
            db.endTransaction()
        }
    }
}
