/*
 * Builds the lineup screen for one game and one chosen side, Away or Home. Each game emission
 * refreshes the button-bar labels and then rebuilds the lineup. A tap changes the selected index
 * in the button-bar state and rebuilds from the current game value. parseLineup reads the side
 * from that shared state, turns the game's preview lineup into table sections of player rows, and
 * publishes either those sections or a subtitle message through placeholderState.
 */
package app.lineups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ButtonBarState
import app.data.LegendsRepository
import app.legends.toLegendRowState
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.toHandType
import app.scoreboard.model.toTeamDisplayOptions
import app.scoreboard.model.label
import app.settings2.AppConfig
import app.settings2.DeviceAppInfo
import app.settings2.GameViewModel
import app.tablestats.Header
import app.tablestats.Row as HorizontalRowState
import app.tablestats.HorizontalScrollSectionState
import app.tablestats.PlainText
import app.tablestats.PlayerItem
import app.tablestats.PlayerLink
import analytics.events.Event
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasStarted
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.substituteBatter
import com.selterex.domain.response.LegendKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.buttonbar.ButtonBarSide

class LineupViewModel(
    private val gameRepository: GameViewModel,
    private val appConfig: AppConfig,
    private val appInfo: Event,
    private val legendsRepository: LegendsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Holds the screen content: either a GameSubtitleLive message or a Lineups value. It starts as
     * an empty-string subtitle until the first parse finishes.
     */
    private val placeholder = MutableStateFlow<LineupsState>(GameSubtitleLive(R.string.empty_string))
    val placeholderState: StateFlow<LineupsState> = placeholder.asStateFlow()

    /**
     * Passed with the game's league id to build the legend row shown under the lineup.
     */
    private val legendKey = LegendKey("lu")

    /**
     * One label per ButtonBarSide entry, in entries order, so selectedIndex indexes the labels and
     * the sides alike.
     */
    private fun initialLabels(): ImmutableList<String> {
        return ButtonBarSide.entries.map {
            val game = gameRepository.game.value
            when (it) {
                ButtonBarSide.Home -> game?.homeTeam?.toTeamDisplayOptions(appConfig)?.label(false) ?: ""
                ButtonBarSide.Away -> game?.awayTeam?.toTeamDisplayOptions(appConfig)?.label(false) ?: ""
            }
        }.toImmutableList()
    }

    /**
     * Starts on the Away side. Labels come from the latest game emission and are empty
     * strings until a game is known.
     */
    private val lineupsFlow: MutableStateFlow<ButtonBarState> = MutableStateFlow(
        ButtonBarState(
            labels = initialLabels(),
            selectedIndex = ButtonBarSide.entries.indexOf(ButtonBarSide.Away),
            scrollable = false,
            null
        )
    )
    val lineupsState = lineupsFlow.asStateFlow()

    /**
     * A null game returns early and leaves the previous state in place.
     */
    private suspend fun parseLineup(game: Game?) {
        game ?: return

        val lineup = game.preview?.lineup

        // The chosen side decides which team supplies the teamId and the headshot urls.
        val side = ButtonBarSide.entries[lineupsFlow.value.selectedIndex]
        val team = when (side) {
            ButtonBarSide.Away -> game.awayTeam
            ButtonBarSide.Home -> game.homeTeam
        }

        // Sections with no players for the side are dropped, but keys keep the original index. If
        // section 1 is empty, the keys are row-0 and row-2.
        val sections = lineup?.mapIndexedNotNull { index, section ->
            // The selected side is read again for every section
            val players = when (ButtonBarSide.entries[lineupsFlow.value.selectedIndex]) {
                ButtonBarSide.Away -> section.awayPlayers
                ButtonBarSide.Home -> section.homePlayers
            }?.takeIf { it.isNotEmpty() } ?: return@mapIndexedNotNull null

            HorizontalScrollSectionState(
                key = "row-$index",
                header = Header("header-$index", persistentListOf(section.label.uppercase()),
                    section.headers.toImmutableList(), null),
                rows = players.mapIndexed { playerIndex, player ->
                    val app = (appInfo as DeviceAppInfo).app
                    // A null or blank player id, a null team id, or an app without player details
                    // gives a row with no link.
                    val playerId = player.player.id
                    val teamId = team?.id
                    // Player screen is only linked when the app supports it and both ids are known
                    val screenLink = if (app.hasPlayerDetails && playerId != null && !playerId.isBlank() && teamId != null) {
                        PlayerScreenLink(playerId, teamId)
                    } else {
                        null
                    }
                    // Only section 0 numbers its players, by position in the list, so the third
                    // player shows "3". Position and jersey are joined with a space, and a null
                    // one is left out, giving "SS 7" or just "SS".
                    HorizontalRowState(
                        screenLink?.let { PlayerLink(it) },
                        persistentListOf(
                            PlayerItem(
                                player.player.firstInitialLast,
                                listOfNotNull(
                                    player.player.position, player.player.jersey
                                ).joinToString(separator = " "),
                                player.player.headshotUrl(team),
                                if (index == 0) "${playerIndex + 1}" else null,
                                player.player.hand?.toHandType(),
                                player.player.substituteBatter
                            )
                        ),
                        player.stats.map { stat ->
                            PlainText(stat)
                        }.toImmutableList(),
                        null
                    )
                }.toImmutableList(),
                showHeadshots = appConfig.showHeadshots(),
                showLogos = appConfig.showLogos()
            )
        }

        // With no sections left, the message depends on game state: a started game gets the
        // unavailable text, otherwise the empty-lineup text.
        val newState = if (sections.isNullOrEmpty()) {
            GameSubtitleLive(
                if (game.hasStarted) R.string.game_lineup_unavailable
                else R.string.game_empty_lineup
            )
        } else {
            Lineups(
                sections = sections.toImmutableList(),
                teamId = team?.id,
                legendLink = legendsRepository.toLegendRowState(game.leagueId, legendKey)
            )
        }

        placeholder.value = newState
    }

    /** A tap on the button bar's side: that team's lineup. */
    fun onButtonBarTap(index: Int) {
        // The index is stored before the launch, so parseLineup reads the newly chosen side.
        lineupsFlow.value = lineupsFlow.value.copy(selectedIndex = index)
        viewModelScope.launch(dispatcher) { parseLineup(gameRepository.game.value) }
    }

    /**
     * Labels are refreshed before parsing, so team names follow the latest game. flowOn runs the
     * onEach work on the given dispatcher, and the collection ends with viewModelScope.
     */
    init {
        gameRepository.game.onEach {
            lineupsFlow.update { state -> state.copy(labels = initialLabels()) }
            parseLineup(it)
        }.flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}
