/*
 * Groups team ids by the week they play in, using only games whose week_id starts with the Regular
 * game type key. DISTINCT lists each team once per week, and the ids keep the cursor's order.
 */
package com.selterex.database.dao

import com.selterex.domain.model.game.GameType
import kotlinx.coroutines.CoroutineScope

internal class TeamDaoTeamsPlayingOnWeeksSuspend(
   private val dao: TeamDao
) : suspend (CoroutineScope) -> Map<String, List<Int>> {

   override suspend fun invoke(scope: CoroutineScope): Map<String, List<Int>> {
      val query = StringBuilder("SELECT distinct t.id, g.week_id FROM team as t inner join game as g on g.home_id = t.id or g.away_id = t.id where g.week_id like \"")
      query.append(GameType.Regular.key)
      query.append("%\"")
      val cursor = dao.databaseHelper.readableDatabase.rawQuery(query.toString(), arrayOf<String>())
      val weeks = LinkedHashMap<String, MutableList<Int>>()

      while (cursor.moveToNext()) {
         val id = cursor.getInt(cursor.getColumnIndex("id"))
         val weekId: String = cursor.getString(cursor.getColumnIndex("week_id"))
         // A list is made on the first row of each week, so weeks with no matching games never get
         // a key.
         if (!weeks.containsKey(weekId)) {
            weeks[weekId] = ArrayList()
         }

         val teamIds = weeks[weekId]
         if (teamIds != null) {
            teamIds.add(id)
         }
      }

      cursor.close()
      return weeks
   }
}
