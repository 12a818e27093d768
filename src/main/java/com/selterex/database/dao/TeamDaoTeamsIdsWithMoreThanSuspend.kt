/*
 * Returns the ids of teams that play in more than a given number of games, home or away, by
 * counting the joined game rows for each team.
 */
package com.selterex.database.dao

import kotlinx.coroutines.CoroutineScope

internal class TeamDaoTeamsIdsWithMoreThanSuspend(
   private val dao: TeamDao,
   private val games: Int
) : suspend (CoroutineScope) -> Set<Int> {

   override suspend fun invoke(scope: CoroutineScope): Set<Int> {
      val query = StringBuilder("SELECT team.id, count(game.id) as ct FROM team INNER JOIN game ON (game.away_id = team.id OR game.home_id = team.id) GROUP BY team.id HAVING ct > ")
      // Appending 10 yields HAVING ct > 10, so a team with exactly 10 games is left out, and the
      // inner join never returns teams with no games.
      query.append(games)
      val cursor = dao.databaseHelper.readableDatabase.rawQuery(query.toString(), arrayOf<String>())
      val ids = LinkedHashSet<Int>()

      while (cursor.moveToNext()) {
         val id = cursor.getInt(cursor.getColumnIndex("id"))
         ids.add(id)
      }

      cursor.close()
      return ids
   }
}
