/*
 * Shows one player's detail screen: it reads the player and team ids from the navigation route,
 * fetches the player's details on creation and on every later return to visibility, and turns each
 * response into toolbar state and screen state. Each fetch runs through loadStats into
 * applyPlayerDetails, which builds the bio card, the stat categories (via buildSections and
 * teamLabelFor) and the header info, then publishes them. The mutable team is shared by all these
 * steps: it is set from the route, replaced by the player's current team after each response, and
 * read for the season id, legends, headshots and team badges. Connectivity is watched only to show
 * an offline notice.
 */
package app.ads.layout

import app.ads.AnalyticsDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lifecycle.VisibilityObserver
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.player.PlayerPictureType
import com.selterex.domain.model.player.details.BaseballPlayerDetailResponse
import com.selterex.domain.model.player.details.HockeyPlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerStatsCategoryType
import com.selterex.domain.model.player.details.PlayerStatsRow
import com.selterex.domain.model.player.details.PlayerStatsSection
import com.selterex.domain.model.player.details.headshotId
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.team.Team
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.legends.legendFor
import app.data.LegendsRepository
import app.data.StatLeaderFetcher
import season.SwitchMaps
import sport.SportFormatter
import app.tablestats.GameId
import app.tablestats.Header
import app.tablestats.HorizontalScrollSectionState
import app.tablestats.LogoItem
import app.tablestats.PlainText
import app.tablestats.Row
import app.tablestats.SectionItem
import app.tablestats.TextItem
import repository.TeamRepository
import app.scoreboard.model.NicknameWithLocation
import app.scoreboard.model.toTeamDisplayName
import app.scoreboard.model.toTeamDisplayOptions
import toolbar.ToolbarState

/**
 * Loads a player's details and maps the bio, summary and stat sections into screen state.
 *
 * Stats load on creation and reload each time the screen becomes visible again.
 */
class PlayerDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val playerDetailsRepository: StatLeaderFetcher,
    private val legendsRepository: LegendsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val teamResources: TeamLogoResolver,
    private val messaging: NoInternetNotifier,
    private val resources: DateLabelFormatter,
    private val themeProvider: ThemeProvider,
    private val track: AnalyticsDispatcher,
    connectivityObserver: NetworkMonitor,
) : VisibilityObserver() {

    /**
     * Keeps the running fetch so each new loadStats call can cancel it; without this an older
     * response could finish after a newer one and overwrite its state.
     */
    private var statsJob: Job? = null
    private val playerId: String
    /**
     * Null makes loadStats return without fetching and makes currentSeasonId fall back to the
     * league season.
     */
    private var team: Team?

    init {
        // This block runs before the _uiState initializer below because Kotlin runs property
        // initializers and init blocks in declaration order, so currentSeasonId there already sees
        // the route team.
        val player = savedStateHandle.toRoute<Route.Screen.Player>()
        val teamId = player.teamId
        playerId = player.playerId
        team = teamRepository.findTeam(teamId)
    }

    /**
     * The toolbar title stays null until the first response with info replaces this whole state.
     */
    private val _uiState = MutableStateFlow(
        ToolbarState(
            title = null, isRefreshing = false, seasonId = currentSeasonId()
        )
    )
    val uiState: StateFlow<ToolbarState> = _uiState.asStateFlow()

    /**
     * Holds a placeholder TaskState until applyPlayerDetails publishes the first PlayerState.
     */
    private val _title = MutableStateFlow<PlayerScreenState>(TaskState(R.string.empty_string))
    val title: StateFlow<PlayerScreenState> = _title.asStateFlow()

    /**
     * Lets onVisible skip the first visibility, which init has already covered.
     */
    private var isFirstStart = true

    /**
     * Declared after both flows so that loadStats and applyPlayerDetails can write to them.
     */
    init {
        loadStats()

        viewModelScope.launch {
            track.trackPlayerScreen()
        }

        // Only a disconnect acts here; a reconnect is ignored and does not reload stats by itself.
        connectivityObserver.startCollecting(viewModelScope) { isConnected ->

            if (isConnected) return@startCollecting

            messaging.showNoInternetIfOffline()
        }
    }

    override fun onHidden(owner: LifecycleOwner) {

    }

    override fun onVisible(owner: LifecycleOwner) {
        // The first visible start is skipped because init already loaded the stats.
        if (!isFirstStart) {
            loadStats()
        }
        // Cleared after the first call, so every later onVisible reloads.
        isFirstStart = false
    }

    private fun loadStats() {

        // The cancel runs before the null check, so a pending fetch is dropped even when team is
        // null and no new fetch starts.
        statsJob?.cancel()

        val team = team ?: return

        // Only the full ToolbarState replacement in applyPlayerDetails sets this back to false,
        // and that runs only when the response carries info.
        _uiState.value = _uiState.value.copy(isRefreshing = true)

        statsJob = viewModelScope.launch {
            // Uses the team captured when the fetch started, not any later change to the field.
            val response = playerDetailsRepository.fetchPlayerDetails(team, playerId)
            applyPlayerDetails(response)
        }
    }

    /**
     * A known team gives the season through SportFormatter; with no team, the season comes from
     * the configured league.
     */
    private fun currentSeasonId(): Long = team?.let { t ->
        SportFormatter.seasonId(t)
    } ?: SwitchMaps.seasonFor(appConfig.league, teamRepository)

    /**
     * Chooses the team cell: a logo with the display name when both team and logo resolve,
     * otherwise the team's short name, otherwise the row's own team label, and "-" when that is
     * null as well.
     */
    private fun teamLabelFor(row: PlayerStatsRow): SectionItem {
        val teamLabel = teamRepository.findTeam(row.teamId)
        val teamLogo = teamLabel?.let { SportFormatter.logoResId(teamLabel, teamResources) }
        if (teamLabel != null && teamLogo != null) return LogoItem(
            teamLogo, prepend = null, teamLabel.toTeamDisplayName(
                NicknameWithLocation
            ).displayName(false)
        )
        val fallback = teamLabel?.shortName
        return if (fallback != null) TextItem(fallback) else TextItem(row.teamLabel ?: "-")
    }

    private suspend fun applyPlayerDetails(response: PlayerDetailResponse) {

        // A response without info publishes nothing and leaves both flows as they were.
        val info = response.info ?: return

        // The team is resolved again from the player's current team, and the result feeds every
        // later step and the next loadStats; a null result stops later reloads.
        team = teamRepository.findTeam(info.currentTeam)

        _uiState.value = ToolbarState(
            title = "", isRefreshing = false, seasonId = currentSeasonId()
        )

        // Tags keep the summary type plus the experience only when it equals "Rookie" or
        // "Freshman"; for example, an experience of "Veteran" leaves just the summary type, and
        // null entries are dropped.
        val tags = listOfNotNull(
            response.summary?.type,
            info.experience.takeIf { it == "Rookie" || it == "Freshman" }
        ).toImmutableList()

        val bioTitle = resources.getFormattedString(R.string.player_tab_bio)
        // The bio rows keep a fixed order. Height, college, draft, experience and bats/throws are
        // skipped when blank, while weight, birthday and age are skipped only when null.
        val bioStats = buildList {
            if (response is BaseballPlayerDetailResponse) {
                response.formatBothBatsAndThrows().takeIf { !it.isBlank() }?.let { data ->
                    val title = resources.getFormattedString(R.string.player_info_bats_throws)
                    add(
                        Stat(stat = data, label = title)
                    )
                }
            }
            info.height?.takeIf { !it.isBlank() }?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_height)
                add(
                    Stat(stat = data.toString(), label = title)
                )
            }
            info.weight?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_weight)
                // The raw weight gets a pound suffix, so 225 shows as "225 lbs".
                add(
                    Stat(
                        stat = "$data lbs", label = title
                    )
                )
            }
            // A birthplace row is added only when formatBirthPlace returns non-null for the birth
            // data.
            info.birthPlace?.let { bp -> formatBirthPlace(bp) }?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_birthplace)
                add(
                    Stat(
                        stat = data.toString(), label = title
                    )
                )
            }
            info.birthPlace?.date?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_birthday)
                add(
                    Stat(
                        stat = resources.formatLongDate(data), label = title
                    )
                )
            }
            info.birthPlace?.age?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_age)
                add(
                    Stat(stat = data.toString(), label = title)
                )
            }
            info.college?.takeIf { !it.isBlank() }?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_college)
                add(
                    Stat(stat = data.toString(), label = title)
                )
            }
            // When the draft team resolves, the row also carries its logo and name; otherwise it
            // holds only the draft text.
            info.draft?.takeIf { !it.isBlank() }?.let { data ->
                val draftTeam = teamRepository.findTeam(info.draftTeam)
                val title = resources.getFormattedString(R.string.player_info_draft)
                add(
                    Stat(
                        teamLogo = draftTeam?.let { team ->
                            SportFormatter.logoResId(
                                team,
                                teamResources
                            )
                        },
                        stat = data.toString(),
                        label = title,
                        teamName = draftTeam?.name
                    )
                )
            }
            info.experience?.takeIf { !it.isBlank() }?.let { data ->
                val title = resources.getFormattedString(R.string.player_info_experience)
                add(
                    Stat(stat = data.toString(), label = title)
                )
            }
            // Baseball-specific: MLB debut date on info card
            if (response is BaseballPlayerDetailResponse) {
                response.debutDate?.let { data ->
                    val title = resources.getFormattedString(R.string.player_info_mlb_debut)
                    add(
                        Stat(stat = resources.formatLongDate(data), label = title)
                    )
                }
            }
            // Hockey-specific: catching hand for goalies, shooting hand for everyone else
            if (response is HockeyPlayerDetailResponse) {
                // Position code "G" selects the catches label and every other code the shoots
                // label; a missing hand still adds the row, with an empty value.
                if (info.positionCode == "G") {
                    val title = resources.getFormattedString(R.string.player_info_catches)
                    add(
                        Stat(stat = response.hand?.handName() ?: "", label = title)
                    )
                } else {
                    val title = resources.getFormattedString(R.string.player_info_shoots)
                    add(
                        Stat(stat = response.hand?.handName() ?: "", label = title)
                    )
                }
            }
        }
        val bioCategory = Bio(bioTitle, bioStats.toImmutableList())

        // A category is dropped when its type or sections are null, its type is Unknown or it has
        // no sections, so stats may end up empty.
        val statCategories = response.stats?.mapNotNull { category ->

            val includeHeadshots = appConfig.showHeadshots()
            val includeTeamLabels = appConfig.showLogos()
            val categoryType = category.type ?: return@mapNotNull null
            val sections = category.sections ?: return@mapNotNull null

            if (categoryType == PlayerStatsCategoryType.Unknown || sections.isEmpty()) return@mapNotNull null

            val sectionStates = buildSections(
                categoryType,
                sections,
                includeHeadshots,
                includeTeamLabels
            )

            Stats(
                label = category.label ?: "",
                sections = sectionStates.toImmutableList(),
                legendRowState = legendsRepository.legendFor(
                    leagueId = team?.leagueId, legendKey = category.legendKey
                )
            )
        }

        // The bio card always comes after the stat categories; when stats are null it is the only
        // category.
        val categories = statCategories?.let { it + bioCategory } ?: listOf(bioCategory)
        val playerInfo = info.let { pi ->
            val playerName = when {
                !pi.first.isNullOrBlank() -> pi.first.toString()
                else -> ""
            }
            var displayName = playerName
            val nickname = pi.nickname
            if (!nickname.isNullOrBlank() && nickname != pi.first) {
                displayName = if (displayName.isBlank()) nickname else "$displayName \"$nickname\""
            }
            // The headshot is built only when headshots are enabled and a team is known, with 200
            // by 200 as the size when dimensions are missing. The jersey gets a "#" prefix, and
            // header stats pair each summary value with the label at the same index, or "" when
            // there is none.
            PlayerInfo(
                firstName = displayName, lastName = pi.last ?: "", headshot = (if (appConfig.showHeadshots()) team else null)
                    ?.let { headshotTeam ->
                        headshotTeam.headshotUrl(
                            pi.headshotId,
                            PlayerPictureType.PlayerDetailScreen
                        )
                    }
                    ?.let { headshotUrl ->
                        Headshot(
                            url = headshotUrl, width = pi.headshot?.width ?: 200,
                            height = pi.headshot?.height ?: 200
                        )
                    }, position = pi.position, jersey = pi.jersey
                    ?.let { "#$it" }, currentTeam = team?.let {
                    Team2(
                        id = it.id, teamName = it.toTeamDisplayOptions(
                            appConfig, false, true
                        ), logo = SportFormatter.teamLogoUrl(
                            it, teamResources, true
                        )
                    )
                }, active = pi.active, summaryTypes = tags, headerStats = response.summary
                    ?.let { summary ->
                        summary.stats?.mapIndexed { index, stat ->
                            Stat(
                                stat = stat,
                                label = summary.labels?.getOrNull(index) ?: ""
                            )

                        }
                    }
                    ?.toImmutableList()
                    ?: persistentListOf()
            )
        }

        // Published last, after all parts are built, so observers never see a partly filled
        // screen.
        _title.value = PlayerState(
            seasonId = currentSeasonId(),
            headshotEnabled = appConfig.showHeadshots(),
            info = playerInfo,
            screenStats = categories.toImmutableList(),
        )
    }

    /**
     * Turns stats sections into scrollable table states and drops sections with null or empty
     * headers. Keys join the section index with the category, so section 1 of a category gives
     * "row-1-" followed by that category's string form, which keeps keys distinct across sections
     * and categories.
     */
    private fun buildSections(
        category: PlayerStatsCategoryType,
        sections: List<PlayerStatsSection>,
        headshotEnabled: Boolean,
        logosEnabled: Boolean
    ): List<HorizontalScrollSectionState> = sections.mapIndexedNotNull { sectionIdx, section ->

        if (section.headers.isNullOrEmpty()) return@mapIndexedNotNull null

        val rowKey = "row-$sectionIdx-$category"
        val headerKey = "header-$sectionIdx-$category"

        val firstHeader = section.headerLabel ?: ""
        // Career tables pin a Team column and game logs pin Team and OPP as well. Those names are
        // then filtered out of the scrolling headers so the columns do not appear twice.
        val rowHeaderTitles = when (category) {
            PlayerStatsCategoryType.Career -> listOf(firstHeader, "Team")
            PlayerStatsCategoryType.GameLogs -> listOf(firstHeader, "Team", "OPP")
            else -> listOf(firstHeader)
        }.toImmutableList()

        val statHeaders = section.headers
            ?.filterNot { it == "Team" || it == "OPP" }
            .orEmpty()
            .toImmutableList()

        val header = Header(
            key = headerKey, labels = rowHeaderTitles, items = statHeaders, topHeader = section.label
        )

        val rows = section.stats?.mapNotNull { row ->
            val values = row.stats?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

            // Rows without a game id get a null id.
            val rowId = row.gameId?.let { GameId(it.toLong()) }
            val rowTitle = row.label ?: ""

            val rowHeader = when (category) {
                PlayerStatsCategoryType.Career -> listOf(TextItem(rowTitle), teamLabelFor(row))
                PlayerStatsCategoryType.GameLogs -> {
                    val opp = teamRepository.findTeam(row.opponentId)
                    // A homeGame value of 1 means a home game and any other value an away game, so
                    // an away row against a team with short name "BOS" and no logo shows "@ BOS";
                    // an unresolved opponent falls back to the row's team label or "-".
                    val prefix = if (row.homeGame == 1) "vs " else "@ "
                    val oppLogo = opp?.let { SportFormatter.logoResId(it, teamResources) }
                    val oppShortName = opp?.shortName
                    val oppItem: SectionItem = when {
                        opp != null && oppLogo != null -> LogoItem(
                            logoRes = oppLogo,
                            prepend = prefix,
                            contentDescription = opp.toTeamDisplayName(
                                NicknameWithLocation
                            ).displayName(false)
                        )

                        oppShortName != null -> TextItem(prefix + oppShortName)
                        else -> TextItem(row.teamLabel ?: "-")
                    }
                    listOf(TextItem(rowTitle), teamLabelFor(row), oppItem)
                }

                else -> listOf(TextItem(rowTitle))
            }.toImmutableList()

            val rowValues = values.map { PlainText(it) }.toImmutableList()
            // Only rows with secondary equal to 1 get the theme's accent as background; all other
            // rows get null.
            val rowColor = row.takeIf { row.secondary == 1 }?.let {
                val themeState = themeProvider.buildThemeState()
                themeState.accent
            }

            Row(
                id = rowId, labels = rowHeader, items = rowValues, background = rowColor
            )
        }?.toImmutableList() ?: persistentListOf()

        HorizontalScrollSectionState(
            key = rowKey,
            header = header,
            rows = rows,
            showHeadshots = headshotEnabled,
            showLogos = logosEnabled
        )
    }
}
