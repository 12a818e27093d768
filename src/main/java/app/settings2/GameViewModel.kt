/*
 * Keeps the current Game for gameId in a StateFlow and fills it from GameRepository. gameId must
 * be set before loadGame or refreshGame is called. loadGame replaces the state unconditionally,
 * while refreshGame passes the known game and stores the result only on success.
 */
package app.settings2

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.game.live
import com.selterex.domain.model.game.isCompleteOrForfeit
import app.data.GameRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameViewModel(
    private val gameRepository: GameRepository
) {
    private val gameState = MutableStateFlow<Game?>(null)
    val game = gameState.asStateFlow()

    var gameId: Int = 0
    /**
     * Returns false when there is no game. It is true when the game has started and live reports
     * isPregame as exactly false, or when the game is complete or forfeit. A null live makes the
     * first branch false.
     */
    val isGameActive: Boolean
        get() = game.value?.let { game ->
            ((game.hasStarted && game.live?.isPregame == false) || game.isCompleteOrForfeit)
        } == true

    suspend fun loadGame() {
        gameState.value = gameRepository.loadGame(gameId)
    }

    suspend fun refreshGame(): Result<Game> {
        // An id of 0 counts as unset, so the call fails without reaching the repository.
        return if (gameId == 0) {
            Result.failure(SelteRexApiException("Game id is 0"))
        } else {
            gameRepository.fetchGameDetails(
                gameId = gameId,
                knownGame = game.value
            ).onSuccess { updatedGame ->
                gameState.value = updatedGame
            }
        }
    }
}
