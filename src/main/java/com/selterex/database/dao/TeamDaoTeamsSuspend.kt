/*
 * Reads the JSON column of every team, sorted by name, and passes the cursor to TeamDao.getTeams
 * with true.
 */
package com.selterex.database.dao

import kotlinx.coroutines.CoroutineScope

internal class TeamDaoTeamsSuspend(
   private val dao: TeamDao
) : suspend (CoroutineScope) -> Any? {

   override suspend fun invoke(scope: CoroutineScope): Any? {
      val cursor = dao.databaseHelper.readableDatabase
         .rawQuery("SELECT json FROM team  ORDER BY name ASC", arrayOf<String>())
      return dao.getTeams(cursor, true)
   }
}
