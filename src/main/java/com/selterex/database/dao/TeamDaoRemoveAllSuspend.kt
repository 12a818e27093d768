/*
 * Deletes every row of the team table on the writable database and returns how many rows were
 * removed.
 */
package com.selterex.database.dao

import kotlinx.coroutines.CoroutineScope

internal class TeamDaoRemoveAllSuspend(
   private val dao: TeamDao
) : suspend (CoroutineScope) -> Int {

   override suspend fun invoke(scope: CoroutineScope): Int {
      return dao.databaseHelper.writableDatabase.delete("team", null, null)
   }
}
