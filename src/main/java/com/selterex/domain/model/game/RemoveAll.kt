/*
 * Deletes every stored game and returns the number of deleted rows.
 */
package com.selterex.domain.model.game

import kotlinx.coroutines.withContext

internal suspend fun GameDao.removeAll(): Int = withContext(dispatcher) {
    val rowsAffected = dbHelper
        .writableDatabase
        .delete("game", null, null)
    rowsAffected
}
