/*
 * Holds the scores tab's UI state and keeps it in step with the game that the tabs share. The init
 * block subscribes to the provider's game flow and skips null values. Each game then goes through
 * a GameScoresUpdateHandler built over this view model; the handler reads the public providers and
 * writes to mutableState, and screens read uiState. currentGame throws IllegalStateException while
 * the shared game is still null.
 */
package com.selterex.app.compose.screen.game.scores

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.logoRes
import app.settings2.NetworkMonitor
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.TeamRepository
import app.settings2.GameViewModel as GameInstanceProvider

/**
 * The scores tab of a game: its scoring plays by period, rebuilt by [GameScoresUpdateHandler] on each update of
 * the game the tabs share.
 */
class GameScoresViewModel(
    private val gameViewModel: GameInstanceProvider,
    val teamProvider: TeamRepository,
    val teamCacheProvider: TeamLogoResolver,
    val resourceProvider: Resources,
    networkMonitor: NetworkMonitor,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {
    val connectivity = GameScoresConnectivity(networkMonitor)
    /**
     * Starts as an empty list and null until the first non-null game arrives; only writers use
     * mutableState, and readers get the read-only uiState view of the same flow.
     */
    val mutableState = MutableStateFlow(GameScoresUiState(emptyList(), null))
    val uiState: StateFlow<GameScoresUiState> = mutableState.asStateFlow()

    init {
        // The handler receives this view model, so it must be built after the fields above are
        // set, which is why the init block comes after them in declaration order.
        val update = GameScoresUpdateHandler(this)
        // flowOn moves the upstream work, including the onEach update, onto dispatcher; launchIn
        // collects in viewModelScope, so collection stops when the view model is cleared.
        gameViewModel.game.filterNotNull().onEach { update(it) }.flowOn(dispatcher).launchIn(viewModelScope)
    }

    /** The game being shown; the update runs only once the shared game has loaded. */
    fun currentGame(): Game = checkNotNull(gameViewModel.game.value)
}

/** Whether the device is online, as the empty message asks it. */
class GameScoresConnectivity(private val monitor: NetworkMonitor) {
    /**
     * Reads the monitor on every call, so each answer reflects its current value.
     */
    fun isConnected(): Boolean = monitor.isConnected
}

/**
 * A plain getString by id; an unknown id throws Resources.NotFoundException.
 */
fun Resources.string(id: Int): String = getString(id)

/** The key of the team's logo image: the app's logo drawable for the team (null: none). */
fun TeamLogoResolver.cacheKey(team: Team?): Int? = team?.logoRes(this, false)
