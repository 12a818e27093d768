/*
 * Builds the game stats screen state from the game that GameViewModel publishes, and lets a button
 * bar switch between the whole game and either team's player tables. Each game emission, and each
 * tap, runs parseStats on the injected dispatcher. parseStats reads the selected tab and either
 * builds the team-versus-team list (linescore, stat sections, game notes) or hands off to
 * loadPlayerStats for one side. Both paths write one ScreenState into statsState, which the UI
 * reads through statsFlow. The tab selection in tabState is shared state: the tap handler sets it
 * before rebuilding, and every later game update reuses it.
 */
package app.gamestats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.Boxscore
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.hasLimitedCoverage
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.substituteBatter
import com.selterex.domain.model.stats.game.order
import com.selterex.domain.model.stats.game.secondary
import com.selterex.domain.response.LegendKey

import app.callback.ButtonBarState
import app.data.LegendsRepository
import app.scoreboard.model.toHandType
import app.scoreboard.model.HighlightSide
import app.scoreboard.model.PlayerScreenLink
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.GameViewModel
import app.settings2.ThemeProvider
import app.tablestats.Header
import app.tablestats.HorizontalScrollSectionState
import app.tablestats.PlainText
import app.tablestats.PlayerItem
import app.tablestats.PlayerLink
import app.tablestats.TableRowStat
import app.collections.RowList
import analytics.events.Event
import appinfo.AppInfo
import sport.SportFormatter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.legends.legendFor
import ui.buttonbar.ButtonBarItem

/**
 * Holds two observable states, the screen content and the button bar, and rebuilds the content
 * from whatever game value is current.
 */
class  GameStatsViewModel(
    private val gameSource: GameViewModel,
    private val appConfig: AppConfig,
    private val resources: DateLabelFormatter,
    private val appInfo: Event,
    private val themeProvider: ThemeProvider,
    private val legendsRepository: LegendsRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Key passed to legendFor with the team's league id to pick the legend rows shown under the
     * player tables.
     */
    private val legendKey = LegendKey("gp")
    /**
     * Starts as an empty-string message, and stays that way until the first non-null game is
     * parsed.
     */
    private val statsState = MutableStateFlow<ScreenState>(Message(R.string.empty_string))
    val statsFlow = statsState.asStateFlow()
    /**
     * Built once, from the game value at construction. With limited coverage the bar is null, so
     * taps are ignored and parseStats always falls back to the Game tab. Team labels are shortened
     * to 6 characters and fall back to "Away" or "Home" when the team is missing. The Game entry
     * starts selected.
     */
    private val tabState = MutableStateFlow(
        if (currentGame?.hasLimitedCoverage != true) ButtonBarState(
            labels = ButtonBarItem.entries.map {
                when (it) {
                    ButtonBarItem.Away -> currentGame?.awayTeam?.let {
                        SportFormatter.shortName(
                            it,
                            6
                        )
                    } ?: "Away"

                    ButtonBarItem.Game -> resources.getFormattedString(R.string.game)
                    ButtonBarItem.Home -> currentGame?.homeTeam?.let {
                        SportFormatter.shortName(
                            it,
                            6
                        )
                    } ?: "Home"
                }
            }.toImmutableList(),
            selectedIndex = ButtonBarItem.entries.indexOf(ButtonBarItem.Game),
            scrollable = false,
            expandIndex = null,
        ) else null
    )
    val tabFlow = tabState.asStateFlow()

    /**
     * Every game emission rebuilds the state for the current tab, and collection lasts as long as
     * viewModelScope.
     */
    init {
        gameSource.game
            .onEach(::parseStats)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * A null game leaves the previous state in place. The Away and Home tabs are fully handled by
     * loadPlayerStats.
     */
    private suspend fun parseStats(game: Game?) {
        game ?: return
        // Null when there is no button bar, which the when below treats as the Game tab.
        val selectedTab =
            tabFlow.value?.selectedIndex?.let { ButtonBarItem.entries[it] }
        when (selectedTab ?: ButtonBarItem.Game) {
            ButtonBarItem.Away -> return loadPlayerStats(game, false)
            ButtonBarItem.Home -> return loadPlayerStats(game, true)
            ButtonBarItem.Game -> {}
        }
        // Entries are appended in display order: the linescore, then each stat section's header
        // and rows, then the notes.
        val stats = mutableListOf<TeamState>()

        // Linescore
        game.boxscore?.linescore?.takeIf { it.isNotEmpty() }?.let {
            val labels = mutableListOf<String>()
            val homes = mutableListOf<String>()
            val aways = mutableListOf<String>()
            game.boxscore?.linescore?.forEach { segment ->
                labels.add(segment.label ?: "")
                homes.add(segment.values?.home ?: "")
                aways.add(segment.values?.away ?: "")
            }
            if (labels.isNotEmpty()) {
                stats.add(
                    Linescore(
                        headers = labels.toImmutableList(),
                        home = homes.toImmutableList(),
                        away = aways.toImmutableList()
                    )
                )
            }
        }

        // Team vs Team stats
        game.boxscore?.stats?.forEachIndexed { sectionIndex, section ->
            if (section.stats.isEmpty()) return@forEachIndexed
            stats.add(StatsHeader(
                key = "section-$sectionIndex",
                homeName = game.homeTeam?.let { SportFormatter.shortName(it, 6) } ?: "",
                awayName = game.awayTeam?.let { SportFormatter.shortName(it, 6) } ?: "",
                label = section.label,
            ))
            stats.addAll(section.stats.mapIndexed { index, item ->
                val leader = HighlightSide.compare(
                    away = item.awayValue,
                    home = item.homeValue,
                    order = item.order
                )
                Row(
                    key = "stat-$sectionIndex-$index",
                    homeStat = TableRowStat(
                        value = item.homeValue,
                        extra = null,
                        advantage = leader == HighlightSide.Home
                    ),
                    awayStat = TableRowStat(
                        value = item.awayValue,
                        extra = null,
                        advantage = leader == HighlightSide.Away
                    ),
                    label = item.label,
                    indent = item.secondary,
                )
            })
        }

        //Notes
        game.boxscore?.notes?.game?.let { sections ->
            sections.forEach { section ->
                section.toNotesSection()?.let { notesSection ->
                    stats.add(notesSection)
                }
            }
        }
        // Message priority when nothing was built: limited coverage first, then an empty-string
        // message while the game is active, and otherwise the empty-stats text. Night mode is read
        // once here, so a later theme change is only picked up on the next rebuild.
        statsState.value = if (stats.isEmpty()) {
            Message(if (game.hasLimitedCoverage) {
                R.string.game_stats_not_available
            } else if (gameSource.isGameActive) {
                R.string.empty_string
            } else {
                R.string.game_empty_stats
            })
        } else {
            GameStats(stats.toImmutableList(), themeProvider.themeState.value.nightMode)
        }
    }

    /**
     * The header defaults to "Notes". Notes with a null or blank label or value are dropped, and
     * the method returns null when the list is null or nothing is left, so callers never get an
     * empty section.
     */
    private fun Boxscore.Notes.Section.toNotesSection(): app.gamestats.NotesSection? {
        val header = label ?: "Notes"
        val notes = this.notes?.mapNotNull { note ->
            val label = note.label
            val value = note.value
            if (label.isNullOrBlank() || value.isNullOrBlank()) return@mapNotNull null
            Note(
                label = label,
                text = value
            )
        }
            ?.takeIf { it.isNotEmpty() } ?: return null
        return app.gamestats.NotesSection(
            header = header,
            notes = notes.toImmutableList()
        )
    }

    /** A tap on the button bar: the game's stats or a team's players, rebuilt from the current game. */
    fun onButtonBarTap(index: Int) {
        // Without a bar (limited coverage) the tap changes nothing. The new index is stored before
        // the rebuild so that parseStats sees it.
        val bar = tabState.value ?: return
        tabState.value = bar.withSelectedIndex(index)
        // Rebuilds from the latest game value. If there is no game yet, parseStats returns and the
        // state stays as it is.
        viewModelScope.launch(dispatcher) { parseStats(currentGame) }
    }

    /**
     * Reads the game flow's current value on every access, so it can differ from the game being
     * parsed if a new one arrived.
     */
    private val currentGame
        get() = gameSource.game.value

    /**
     * If the side's team is missing, the method returns without touching statsState.
     */
    private suspend fun loadPlayerStats(game: Game, isHome: Boolean) {
        val team = (if (isHome) game.homeTeam else game.awayTeam) ?: return
        // Sections with no rows for this side are dropped. Keys include the team id and the
        // original section index, so both teams' tables and gaps between sections still get
        // distinct keys.
        val stats = game.boxscore?.playerStats?.mapIndexedNotNull { sectionIndex, section ->
            val rows = if (isHome) section.homePlayers else section.awayPlayers
            if (rows.isNullOrEmpty()) return@mapIndexedNotNull null
            HorizontalScrollSectionState(
                key = "player-${team.id}-$sectionIndex",
                header = Header(
                    key = "header-${team.id}-$sectionIndex",
                    labels = persistentListOf(section.label.uppercase()),
                    items = section.headers.toImmutableList(),
                    topHeader = null,
                ),
                rows = rows.mapIndexed { index, item ->
                    val playerLink = if (
                        (appInfo as AppInfo).app.hasPlayerDetails &&
                        !item.player.id.isNullOrBlank()
                    ) PlayerScreenLink(
                        playerId = item.player.id!!,
                        teamId = team.id
                    ) else null

                    // Only the first section of a baseball game gets the decision subtitle, the
                    // indent exception and the accent background below.
                    val isBaseballStarter = game.isBaseball && sectionIndex == 0

                    // The jersey is followed by W, L or S and that pitcher's record, taken from
                    // currentGame's listComplete. For example, jersey "45" with a winning record
                    // of "10-3" gives "45 • W 10-3". Other players get just the jersey.
                    val subtitle = if (isBaseballStarter) {
                        val current = currentGame
                        if (current != null) {
                            val position = item.player.jersey ?: ""
                            when (item.player.id) {
                                current.listComplete?.winningPitcher?.id -> {
                                    "$position • W ${current.listComplete?.winningPitcher?.stats?.record ?: ""}"
                                }
                                current.listComplete?.losingPitcher?.id -> {
                                    "$position • L ${current.listComplete?.losingPitcher?.stats?.record ?: ""}"
                                }
                                current.listComplete?.savingPitcher?.id -> {
                                    "$position • S ${current.listComplete?.savingPitcher?.stats?.record ?: ""}"
                                }
                                else -> position
                            }
                        } else {
                            ""
                        }
                    } else {
                        // Outside that case, position and jersey are joined with a space and nulls
                        // are left out, so "SS" and "12" become "SS 12", and only a position gives
                        // "SS".
                        listOfNotNull(item.player.position, item.player.jersey).joinToString(" ")
                    }

                    val items = persistentListOf(
                        PlayerItem(
                            name = item.player.firstInitialLast,
                            extra = subtitle,
                            headshotUrl = item.player.headshotUrl(team),
                            order = null,
                            hand = item.player.hand?.toHandType(),
                            indent = item.player.substituteBatter && !isBaseballStarter,
                        )
                    )
                    app.tablestats.Row(
                        id = playerLink?.let { PlayerLink(it) },
                        labels = items,
                        items = item.stats.map {
                            PlainText(it)
                        }.toImmutableList(),
                        background = if (isBaseballStarter && !item.player.id.isNullOrBlank() && listOf(
                                game.listComplete?.winningPitcher?.id,
                                game.listComplete?.losingPitcher?.id,
                                game.listComplete?.savingPitcher?.id,
                            ).contains(item.player.id)) {
                            themeProvider.buildThemeState().accent
                        } else {
                            null
                        }
                    )
                }.toPersistentList(),
                showHeadshots = appConfig.showHeadshots(),
                showLogos = appConfig.showLogos(),
            )
        }
        // Team-specific notes are chosen by the same side flag as the player rows.
        val notes = if (isHome) game.boxscore?.notes?.homeTeam else game.boxscore?.notes?.awayTeam
        val noteSections = notes?.mapNotNull { it.toNotesSection() }
        // The same message priority as the game tab, using the player-stats texts. Notes alone do
        // not count as content.
        if (stats.isNullOrEmpty()) {
            statsState.value = Message(if (game.hasLimitedCoverage) {
                R.string.game_player_stats_not_available
            } else if (gameSource.isGameActive) {
                R.string.empty_string
            } else {
                R.string.game_empty_player_stats
            })
        } else {
            // Note sections are flattened into "label: text" strings with their headers dropped.
            // The list is null when the side has no notes data, and empty when every section was
            // dropped.
            statsState.value = PlayerStats(
                teamId = team.id,
                sections = stats.toImmutableList(),
                notes = noteSections?.flatMap { section -> section.notes.map { "${it.label}: ${it.text}" } }?.toImmutableList(),
                legendRowState = legendsRepository.legendFor(team.leagueId, legendKey),
                isDarkMode = themeProvider.themeState.value.nightMode
            )
        }
    }
}
