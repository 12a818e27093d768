/*
 * Deletes the games with the given IDs and returns how many rows were deleted.
 */
package com.selterex.domain.model.game

import kotlinx.coroutines.withContext

internal suspend fun GameDao.remove(gameIds: List<Int>): Int = withContext(dispatcher) {
    val whereClause = "id IN (${gameIds.joinToString(separator = ",")})"
    dbHelper
        .writableDatabase
        .delete("game", whereClause, emptyArray())
}
