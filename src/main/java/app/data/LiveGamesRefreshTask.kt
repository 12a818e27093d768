/*
 * Refreshes live games for the repository's leagues, at most once per throttle window. It loads
 * the live list, keeps the games of the configured leagues and fetches each game's detail in turn,
 * copying plays, boxscore, preview and lines onto the listed game. It then passes the list to
 * refreshLeagues and emits the weeks signal once if the flag below was set.
 */
package app.data

import app.throttling.isThrottled
import app.util.AppLogger
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.response.LiveGamesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LiveGamesRefreshTask(
    private val repository: GameRepository,
) {
    /** @return true on success */
    suspend fun run(signal: CoroutineScope): Result<Boolean> {
        val throttle = repository.throttle
        if (throttle.isThrottled()) {
            AppLogger.log(AppLogger.tagOf(signal), "liveGames request, skipping", false)
            return Result.success(true)
        }
        // The time is recorded before the request, so a failed load still counts toward the
        // throttle.
        throttle.touch()

        val gamesStore = repository.gamesStore
        val rewardStatus: LiveGamesResponse = gamesStore.loadRewardStatus().getOrElse {
            return Result.failure(it)
        }
        // A null games list ends the run with success and nothing refreshed.
        val games = rewardStatus.games ?: return Result.success(true)
        val lgGames = games.filter { it.leagueId in repository.leagueIds }
        var updatedComplete = false

        lgGames.forEach { game ->
            val api = repository.api
            val response = withContext(api.dispatcher) { api.findGame(game.id) }
            if (response != null) {
                game.plays = response.plays
                game.boxscore = response.boxscore
                game.preview = response.preview
                game.lines = response.lines
                // The flag is set when the listed game is complete or forfeit but the detailed
                // response is not.
                if (game.isCompleteOrForfeit && !response.isCompleteOrForfeit) {
                    updatedComplete = true
                }
            }
        }

        GameRepository.refreshLeagues(repository, lgGames)

        if (updatedComplete) repository.weeksFlow.emit(Unit)
        return Result.success(true)
    }
}
