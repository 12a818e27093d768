/*
 * Reloads one game's report, signals the weeks flow when the game has just finished, stores the
 * game and returns it joined with its teams.
 */
package app.data

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isCompleteOrForfeit
import kotlinx.coroutines.withContext

class GameRefreshTask(
    private val repository: GameRepository,
    private val gameId: Int,
    private val staleGame: Game?,
) {
    suspend fun run(): Result<Game> {
        // A failed load returns at once, before any emit or save.
        val freshGame = repository.gameService.loadReport(gameId).getOrElse { return Result.failure(it) }

        // A null staleGame gives null == false, which is false, so only a known incomplete game
        // turning complete triggers the signal.
        val becameComplete = freshGame.isCompleteOrForfeit && staleGame?.isCompleteOrForfeit == false
        if (becameComplete) repository.weeksFlow.emit(Unit)
        val scope = repository.dispatcher
        withContext(scope) { repository.saveGame(freshGame) }

        return Result.success(repository.withTeams(freshGame))
    }
}
