/*
 * Looks up one game by id on the api's dispatcher. Kinds 0 and 1 run a league query and, when it
 * yields a game, return it with teams added by owner.withTeams. Any other kind runs a team query
 * and returns Unit.
 */
package app.data

import app.database2.LeagueGameQuery
import app.database2.TeamGameQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GameLookupLambda(private val kind: Int, private val owner: GameRepository, private val gameId: Int) {
	suspend fun run(): Any? {
		val environment = owner.api
		return when (kind) {
			0 -> withContext(environment.dispatcher as CoroutineDispatcher, LeagueGameQuery(environment, gameId, null, 0))?.let { g -> owner.withTeams(g) }
			1 -> withContext(environment.dispatcher as CoroutineDispatcher, LeagueGameQuery(environment, gameId, null, 1))?.let { g -> owner.withTeams(g) }
			else -> {
				withContext(environment.dispatcher as CoroutineDispatcher, TeamGameQuery(environment, gameId, null, 0))
				Unit
			}
		}
	}
}
