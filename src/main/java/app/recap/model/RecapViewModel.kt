/*
 * Turns each game emitted by the game view model into the recap screen's state. Collection starts
 * in the constructor and runs until the view model is cleared. Each emission goes through
 * onGameUpdated, which publishes a message chosen by game status or, for a finished game with a
 * recap, the display model built by buildRecap.
 */
package app.recap.model

import analytics.events.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.logoRes as logoId
import repository.TeamRepository
import app.scoreboard.model.toBettingLineKind
import app.settings2.hideAds
import appinfo.AppInfo
import app.scoreboard.model.PlayerScreenLink
import app.settings2.AppConfig
import app.settings2.GameViewModel
import app.settings2.TeamLogoResolver
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import app.recap.model.Recap
import com.selterex.domain.model.game.headshotId
import com.selterex.domain.model.player.headshotUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecapViewModel(
    gameViewModel: GameViewModel,
    val appConfig: AppConfig,
    val teamResources: TeamLogoResolver,
    val teamRepository: TeamRepository,
    val appInfo: Event,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Holds a message item before the first game arrives; afterwards only onGameUpdated replaces
     * it.
     */
    private val _state =
        MutableStateFlow<RecapItem?>(MessageItem(R.string.empty_string))
    val uiState = _state.asStateFlow()

    init {
        // flowOn covers the operators above it, so onGameUpdated and its team lookups run on the
        // dispatcher; launchIn binds collection to viewModelScope.
        gameViewModel.game.onEach(::onGameUpdated).flowOn(dispatcher).launchIn(viewModelScope)
    }

    private suspend fun onGameUpdated(
        game: Game?
    ) {
        val g = game?.status
        // A null game or status keeps the state shown last.
        if (g == null) {
            return
        }
        // A status not listed here also leaves the state unchanged.
        when (g) {
            GameStatus.Cancelled -> _state.value =
                MessageItem(R.string.recap_game_cancelled)

            GameStatus.Scheduled, GameStatus.Delayed, GameStatus.Suspended, GameStatus.Postponed -> _state.value =
                MessageItem(R.string.recap_game_scheduled)

            GameStatus.Completed, GameStatus.Forfeit -> {
                val recap = game?.recap
                // A completed or forfeited game can still lack a recap, which gets its own
                // message.
                if (recap == null) {
                    _state.value =
                        MessageItem(R.string.recap_game_completed_no_recap)
                    return
                }
                _state.value = buildRecap(recap)
            }
        }
    }

    /**
     * Maps the domain recap to the display model, resolving teams through the repository;
     * headline, summary, recap text and next pass through unchanged, nulls included.
     */
    suspend fun buildRecap(
        recap: com.selterex.domain.model.game.Recap
    ): RecapItem {
        val headline = recap.headline
        val summary = recap.summary
        val recapText = recap.recap
        // An unknown team leaves headshot URL and logo null and the short name empty.
        val keyPerformances = recap.keyPerformances?.map {
            var team = teamRepository.findTeam(it.teamId)
            var url = team?.let { team2 ->
                team2.headshotUrl(it.headshotId)
            }
            val playerId = it.playerId
            val teamId = it.teamId
            // A player link is only offered when the app shows player details
            var hasLink = (appInfo as AppInfo).app.hasPlayerDetails && playerId != null && !playerId.isBlank()
                    && teamId != null

            var link = null
            // Example: a playerId of only spaces counts as blank, so no link is made even with
            // player details enabled.
            Performance(
                url,
                if (hasLink && playerId != null && teamId != null) {
                    PlayerScreenLink(playerId, teamId)
                } else link,
                team?.let { team2 ->
                    team2.logoId(teamResources, false)
                },
                team?.shortName ?: "", it.playerName ?: "", it.playerPosition,
                it.playerJersey, it.impact ?: ""
            )
        }
        val betSections = recap.betSections?.map {
            // A null section or title is shown as "Game Recap"; a null section also yields null
            // bets.
            BetSection(it?.title ?: "Game Recap", it?.bets?.map {
                val team = teamRepository.findTeam(it.teamId)
                // Missing bet and notes become empty strings; a null line type stays null.
                BetBreakdown(
                    team.let { team2 ->
                        team2?.logoId(teamResources, false) },
                    team.let { team2 -> team2?.shortName } ?: "",
                    it.lineType?.toBettingLineKind(), it.bet ?: "",
                    it.notes ?: ""
                )
            })
        }
        val next = recap.next
        // Flags are read on every build, so a config change shows only after the next game
        // emission.
        return app.recap.model.Recap(
            headline, summary, recapText, keyPerformances, betSections, next,
            appConfig.showLogos(), appConfig.showHeadshots(), appConfig.hideAds()
        )
    }

}
