/*
 * Writes a list of teams into the team table inside one transaction, storing chosen fields as
 * columns and the whole team as serialized JSON. Any row that conflicts on a unique key is
 * replaced. Any failure is logged and rethrown, and the transaction is then ended without success.
 */
package com.selterex.database.dao

import android.content.ContentValues
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineScope
import xb.Logger2

internal class TeamDaoSaveSuspend(
   private val dao: TeamDao,
   private val teams: List<Team>
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      val database = dao.databaseHelper.writableDatabase
      database.beginTransaction()
      try {
         for (team in teams) {
            val values = ContentValues()
            values.put("id", team.id)
            values.put("conference_id", team.conferenceId)
            values.put("division_id", team.divisionId)
            values.put("name", team.primaryName)
            values.put("short_name", team.shortName)
            values.put("temporary", team.temporary)
            val serializer = dao.jsonSerializer
            values.put("json", serializer.serialize(team, Team::class.java))
            // replaceOrThrow throws on failure rather than returning -1, so a bad row reaches the
            // catch block.
            database.replaceOrThrow("team", null, values)
         }
         database.setTransactionSuccessful()
      } catch (e: Throwable) {
         // The failure is reported and rethrown; ending the transaction without success rolls it back.
         Logger2.logError(database, e, null)
         throw e
      } finally {
         database.endTransaction()
      }
   }
}
