/*
 * Reads games back from the SQLite game table through the helper's readable database.
 */
package com.selterex.domain.model.game

import android.database.sqlite.SQLiteOpenHelper
import com.selterex.data.serialization.JsonSerializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The game table (see app.database.SportsDatabaseHelper): each row keeps the game's JSON beside the
 * columns it is looked up by. Its queries are the extension functions beside this file.
 */
class GameDao(
    val dbHelper: SQLiteOpenHelper,
    val serializer: JsonSerializer,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Returns the first game gamesFrom yields for rows with this id, or null when it yields none.
     * The id is bound as a query argument, not spliced into the SQL.
     */
    suspend fun getGame(id: Int): Game? =
        gamesFrom(dbHelper.readableDatabase.rawQuery("SELECT json FROM game WHERE id = ?", arrayOf(id.toString()))).firstOrNull()
}
