/*
 * Loads the games whose IDs are in the given set, with the IDs written directly into an IN list.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.Game
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForIds(gameIds: Set<Int>) : List<Game> = withContext(dispatcher) {
    val name = "game"
    val selectionId = "id"
    val selectionJson = "json"
    val items = gameIds.joinToString(separator = ",")
    // No ORDER BY is given, so the row order is whatever SQLite returns. IDs with no row are
    // simply absent from the result.
    val query = "SELECT $selectionJson FROM $name WHERE $selectionId IN ($items)"
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, emptyArray())
    gamesFrom(cursor)
}
