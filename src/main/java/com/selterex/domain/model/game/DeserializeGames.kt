package com.selterex.domain.model.game

import android.database.Cursor
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext
import logging.Logger2

// Reads every row's json column, skipping rows that fail to deserialize; closes the cursor.
internal suspend fun GameDao.gamesFrom(cursor: Cursor): List<Game> = withContext(dispatcher) {
    val games = mutableListOf<Game>()
    while (cursor.moveToNext()) {
        // Throws if the query did not select a json column.
        val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
        // A null result is logged and skipped, so one bad row never drops the rest.
        val elem = serializer.deserialize(json, Game::class.java)
        if (elem != null) {
            games.add(elem)
        } else {
            Logger2.error(this, "deserialization failed\n$json")
        }
    }
    cursor.close()
    games
}
