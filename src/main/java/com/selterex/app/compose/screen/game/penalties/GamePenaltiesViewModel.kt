/*
 * Keeps the penalties tab's state in step with the shared game. Every non-null game the shared
 * view model emits is handed to one GamePenaltiesGameUpdate, which is built with this view model
 * and so reaches uiState and the team providers.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.themeColor
import com.selterex.domain.model.game.isLive
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.TeamRepository
import app.settings2.GameViewModel as GameInstanceProvider

/**
 * The penalties tab of a hockey game: its penalties by period, rebuilt by [GamePenaltiesGameUpdate] on each update
 * of the game the tabs share.
 */
class GamePenaltiesViewModel(
    private val gameViewModel: GameInstanceProvider,
    val teamProvider: TeamRepository,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts with no rows and no message, so the tab shows an empty frame until the first game
     * arrives.
     */
    val uiState = MutableStateFlow(GamePenaltiesUiState(emptyList(), null))
    val teamCacheProvider = PenaltyTeamColors

    /** Whether the game is being played now (the empty message says penalties will come). */
    val gameStatus: PenaltiesGameStatus
        get() = PenaltiesGameStatus(gameViewModel.game.value?.isLive == true)

    init {
        val update = GamePenaltiesGameUpdate(this)
        // flowOn puts the update on the dispatcher because onEach sits upstream of it; collection
        // stops when viewModelScope is cleared.
        gameViewModel.game.filterNotNull().onEach { update(it) }.flowOn(dispatcher).launchIn(viewModelScope)
    }
}

class PenaltiesGameStatus(val isInGame: Boolean)

/** A penalised team's colour: its primary colour, null when it has none. */
object PenaltyTeamColors {
    /**
     * A null team also gives null, and the row then falls back to the theme's outline colour.
     */
    fun color(team: Team?): Color? = team?.themeColor()
}
