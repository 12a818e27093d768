/*
 * Turns repository game updates into UI state. Each non-null game is mapped by the logo resolver
 * into period and penalty items and published as Content. That replaces the placeholder message
 * shown at start.
 */
package app.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.GameViewModel as GameRepository
import app.settings2.TeamLogoResolver
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GameViewModel(
    val repository: GameRepository,
    val teamResources: TeamLogoResolver,
    locales: CoroutineDispatcher,
) : ViewModel() {
    val state = MutableStateFlow<GameUiState>(
        ResourceMessage(R.string.empty_string)
    )

    val uiState = state.asStateFlow()

    init {
        // Null emissions are dropped, so the last content stays on screen. flowOn runs the mapping
        // on the given dispatcher, and collection ends when viewModelScope is cleared.
        repository.game
            .filterNotNull()
            .onEach(::onGameUpdate)
            .flowOn(locales)
            .launchIn(viewModelScope)
    }

    // Rebuilds the list of periods and penalties from the latest game
    private fun onGameUpdate(game: Game) {
        state.value = Content(teamResources.buildGameItems(game))
    }
}
