/*
 * Builds the header state for a game's matchup screen: venue, weather, broadcast and ticket info,
 * team records, probable pitchers and season stat comparisons between the two teams. Three
 * triggers call loadMatchupState: connectivity coming back, each emission of the shared game flow,
 * and each non-null season-stats emission from the repository observation that observeGame starts.
 * Every run reads the current game from gameStateHolder and assembles a Content. It publishes that
 * Content to headerStateFlow, or an EmptyMessage when the Content has no items. Season stat
 * sections come only from stats emissions, so the other triggers reuse the sections already
 * published. onPause stops the stats observation and onResume starts it again.
 */
package app.gamedetail

import androidx.glance.appwidget.protobuf.y0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.moloco.sdk.internal.publisher.d0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.getLastRecordGames
import com.selterex.domain.model.game.getStartDay
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.game.isCancelledOrPostponed
import com.selterex.domain.model.game.isCollege
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isHockey
import com.selterex.domain.model.game.isNFL
import com.selterex.domain.model.game.isPreseason
import com.selterex.domain.model.game.isWNBA
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotId
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.StatsOrder
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.hasRanks
import com.selterex.domain.model.stats.season.matchupConfig
import com.selterex.domain.model.stats.season.teamRow
import com.selterex.domain.model.team.isDiv1OrFBS
import com.selterex.domain.model.team.sameConference
import com.selterex.domain.model.team.sameDivision

import analytics.events.Event
import app.settings2.AppConfig
import app.settings2.hasHeadshots
import app.settings2.isTestMode
import app.settings2.showRadioNetworks
import app.settings2.showTvNetworks
import app.settings2.temperatureUnit
import appinfo.AppInfo
import app.settings2.DateLabelFormatter
import app.settings2.GameViewModel
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.TeamLogoResolver
import format.decimalFormat
import repository.ConferenceRepository
import app.data.DivisionRepository as DivisionLookup
import app.scoreboard.model.PlayerScreenLink
import matchup.TeamSide
import app.scoreboard.model.toHandType
import records.teamRecord
import app.data.TeamScheduleRepository
import app.lifecycle.LifecycleCallbacks
import app.schedule.TeamMode
import app.tablestats.TableRowStat
import app.teamstats.toRankText
import teams.shortName as teamLabel
import weather.formatTemperature
import weather.getWeatherIconRes

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import java.time.LocalDate
import java.util.Locale

/**
 * Implements LifecycleCallbacks so the host can pause and resume the season-stats observation. The
 * connectivity and game-flow collectors started in init keep running in viewModelScope whatever
 * those callbacks do.
 */
class GameDetailViewModel(
    connectivityObserver: NetworkMonitor,
    private val teamSeasonStatsRepository: TeamScheduleRepository,
    private val messaging: NoInternetNotifier,
    private val appConfig: AppConfig,
    private val resourceProvider: DateLabelFormatter,
    private val conferenceRepository: ConferenceRepository,
    private val divisionRepository: DivisionLookup,
    private val teamResources: TeamLogoResolver,
    private val appInfo: Event,
    private val gameStateHolder: GameViewModel,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {

    /**
     * Cancels and clears the stats job so that no stat emissions rebuild the header while paused.
     * onResume creates a fresh job because a cancelled Job cannot be restarted.
     */
    override fun onPause() {
        observeJob?.cancel()
        observeJob = null
    }

    /**
     * observeGame cancels any job still set, so repeated resumes keep only one collector.
     */
    override fun onResume() {
        observeGame()
    }

    /**
     * Holds either an EmptyMessage or a Content, hence the Any type, and consumers must check
     * which one they got. It starts as an EmptyMessage with the empty string until the first build
     * publishes.
     */
    private val _headerState: MutableStateFlow<Any> = MutableStateFlow(
        EmptyMessage(R.string.empty_string)
    )
    val headerStateFlow: StateFlow<Any> = _headerState.asStateFlow()

    /**
     * The single running season-stats collection, or null while paused or when no game was
     * available to observe.
     */
    private var observeJob: Job? = null

    init {
        // Rebuilds each time connectivity reports available. A false signal leaves the current
        // state as it is.
        connectivityObserver.startCollecting(viewModelScope) { available ->
            if (available) loadMatchupState()
        }
        // Each game emission rebuilds without season stats, so existing stat sections carry over
        // while records, weather and links follow the updated game.
        gameStateHolder.game.onEach {
            loadMatchupState()
        }.flowOn(dispatcher).launchIn(viewModelScope)

        // If the game is still null here, no stats job starts. The game-flow collector above does
        // not call observeGame, so observation begins at the next onResume.
        observeGame()

    }
    private fun observeGame() {
        // A game is needed to know which league's season stats to observe.
        val currentGame = getGame() ?: return
        observeJob?.cancel()

        // Observes by league id, passing null for the second parameter. filterNotNull skips null
        // emissions, so only real stat lists rebuild the sections.
        observeJob = teamSeasonStatsRepository.observeSeasonStats(currentGame.leagueId, null)
            .filterNotNull()
            .onEach {
                loadMatchupState(it)
            }.flowOn(dispatcher).launchIn(viewModelScope)
    }

    /**
     * Builds every part of the header from the current game and publishes the result. It returns
     * without touching state when there is no game yet.
     */
    private suspend fun loadMatchupState(seasonStats: List<TeamSeasonStatsSection>? = null) {
        val currentGame = getGame() ?: return

        // The locale feeds the temperature unit and the check that hides a venue's country when it
        // matches the user's country.
        val locale = y0_2.A(resourceProvider.context)

        val gameInfo = buildGameInfo(locale, currentGame)
        val records = buildRecords()
        // Stat sections are built from a season-stats emission; the other triggers carry them over
        // from the previous Content, so a switch to EmptyMessage drops them until the next emission.
        val statSections = seasonStats?.let { buildStatSections(currentGame, it) }
            ?: (headerStateFlow.value as? Content)?.statSections
        val probablePitchers = buildProbablePitchers()

        val content = Content(
            matchupInfo = gameInfo,
            recordsInfo = records,
            statSections = statSections,
            probablePitchers = probablePitchers
        )

        // The game is read again after the suspending builders, so the empty message matches the
        // game as it is now rather than at the start of this run. A null game is treated like a
        // cancelled one.
        val latestGame = getGame()
        // Checks run in order, so a cancelled preseason game gets the empty string and a baseball
        // game far ahead still gets the baseball message. Example: a regular-season football game
        // starting 10 days from today reaches the check-back message, while one starting exactly 7
        // days out is not after the limit and gets the generic one.
        val emptyMessage = when {
            latestGame == null ||
                    latestGame.isCancelledOrPostponed -> R.string.empty_string

            latestGame.isPreseason -> R.string.game_empty_matchup_preseason
            latestGame.isBaseball -> R.string.game_empty_matchup_mlb
            latestGame.getStartDay().isAfter(LocalDate.now().plusDays(7)) -> R.string.game_empty_matchup_check_back

            else -> R.string.game_empty_matchup
        }

        // Content is published only when it reports items. Otherwise the message chosen above
        // replaces it, which also drops any carried-over stat sections.
        _headerState.value = if (content.allItems.isEmpty()) {
            EmptyMessage(emptyMessage)
        } else {
            content
        }
    }

    private fun getGame(): Game? {
        return gameStateHolder.game.value
    }

    // ── Builders ──────────────────────────────────────────────────────────────

    private suspend fun buildGameInfo(
        locale: Locale,
        game: Game): Info {
        // TV and radio are each suppressed by their own config flag, giving null rather than an
        // empty value.
        val networks = appConfig.showTvNetworks()
        val tv = if (networks) {
            game.tv
        } else {
            null
        }

        val radio = if (appConfig.showRadioNetworks()) {
            game.radio
        } else {
            null
        }

        // Weather is built only when there is a description, an icon or a temperature. Winds alone
        // are not enough.
        val weather = game.weather?.let { weather ->
            val unit = appConfig.temperatureUnit(locale)
            if (!weather.description.isNullOrBlank() || weather.icon != null || weather.temperature != null) {
                var weatherText = formatTemperature(weather, unit)
                // The description is appended only when there is no icon to convey it. A space
                // separates it only when the temperature text is not blank.
                if (weather.icon == null) {
                    weather.description?.let { description ->
                        val separator = if (weatherText.isNotBlank()) " " else ""
                        weatherText += separator + description
                    }
                }
                weather.winds?.let { winds ->
                    val windMetric = when (unit) {
                        // Metric units show the wind speed converted from mph to m/s
                        TeamMode.Celsius -> {
                            // Example: winds "12 mph NW" split into "12 " and " NW", and 12 times
                            // 0.447 is about 5.36. That is formatted with decimalFormat, giving
                            // "wind " plus the number, "mps NW". A first part that isn't a whole
                            // number, such as "calm" or "5.5 mph", falls back to "wind" plus the
                            // raw text.
                            val speedStr = winds.split("mph").firstOrNull()?.trim()
                                ?.toIntOrNull()
                            speedStr?.toInt()?.times(0.447f)?.let { ms ->
                                val mps = decimalFormat.format(ms) ?: ""
                                val bearing = winds.split("mph").getOrNull(1)?.trim() ?: ""
                                "wind ${mps}mps $bearing"
                            } ?: "wind $winds"
                        }

                        else -> "wind $winds"
                    }
                    // Wind text is joined with a comma, unlike the space used for the description.
                    val separator = if (weatherText.isNotBlank()) ", " else ""
                    weatherText += separator + windMetric
                }
                // Null when the game has no icon; otherwise getWeatherIconRes maps the icon key to
                // a resource.
                val iconResId = weather.icon?.let { getWeatherIconRes(it) }
                Weather(
                    description = weatherText,
                    icon = iconResId
                )
            } else {
                null
            }
        }

        val stadiumName = game.venue?.name

        // A location is built only when the venue has a city. The country is dropped for USA or
        // US, and when it equals the locale's country, both compared in upper case. Example:
        // Toronto, state ON, country "can" with a US locale gives "Toronto, ON CAN". London with
        // no state and country "gbr" gives "London, GBR".
        val stadiumLocation = game.venue?.let { venue ->
            if (!venue.city.isNullOrBlank()) {
                val temp = venue.country?.uppercase()
                val country = if (temp == "USA" || temp == "US") {
                    null
                } else if (locale.country?.uppercase() == temp) {
                    null
                } else {
                    temp
                }
                if (!venue.state.isNullOrBlank()) {
                    listOfNotNull("${venue.city}, ${venue.state}", country).joinToString(" ")
                } else {
                    listOfNotNull(venue.city, country).joinToString(", ")
                }
            } else {
                null
            }
        }

        val bowlName = game.bowl
        // Order matters here. Finished, cancelled, postponed or forfeited games and test mode
        // never get a link, even with a price. A ticket price picks the label that includes it,
        // and otherwise the league decides.
        val link = when {
            game.isCompleteCancelledPostponedOrForfeit || appConfig.isTestMode() -> null
            game.ticketPrice != null -> {
                TicketLink(
                    url = d0_2.K(game),
                    label = resourceProvider.getFormattedString(R.string.buy_tickets_from, game.ticketPrice!!)
                )
            }

            else -> when (game.appLeague) {
                // For CFB and CBB a link appears only when the home team passes isDiv1OrFBS
                // against the conference data. AppLeague.WCBB never gets a link, and every other
                // league gets the plain label.
                AppLeague.CFB, AppLeague.CBB ->
                    game.homeTeam?.takeIf { isDiv1OrFBS(it, conferenceRepository) }?.let {
                        TicketLink(url = d0_2.K(game), label = resourceProvider.getFormattedString(R.string.buy_tickets))
                    }

                AppLeague.WCBB -> null
                else -> TicketLink(url = d0_2.K(game), label = resourceProvider.getFormattedString(R.string.buy_tickets))
            }
        }

        return Info(
            stadium = stadiumName,
            stadiumLocation = stadiumLocation,
            bowl = bowlName,
            weather = weather,
            tv = tv,
            radio = radio,
            ticketLink = link
        )
    }

    /**
     * Returns null unless both teams and both records exist and each team has played at least one
     * game. Rows are added in display order: conference (college only), overall, then conference
     * or division for other leagues, last N, and streak.
     */
    private suspend fun buildRecords(): Records? {
        val currentGame = getGame() ?: return null
        val homeTeam = currentGame.homeTeam ?: return null
        val awayTeam = currentGame.awayTeam ?: return null
        val homeRecord = homeTeam.teamRecord(teamResources) ?: return null
        val awayRecord = awayTeam.teamRecord(teamResources) ?: return null

        if (awayRecord.gamesPlayed <= 0 || homeRecord.gamesPlayed <= 0) return null

        val items = mutableListOf<Record>()

        buildRecordRow(
            resourceProvider.getFormattedString(R.string.record_conference),
            homeRecord.conferenceRecord,
            awayRecord.conferenceRecord,
            show = currentGame.isCollege
        )?.let(items::add)
        buildRecordRow(
            resourceProvider.getFormattedString(R.string.record),
            homeRecord.record,
            awayRecord.record
        )?.let(items::add)
        // College and WNBA games skip this row. Teams in different divisions but the same
        // conference get a conference row, and teams in the same division get a division row.
        // Teams sharing neither get nothing.
        when {
            currentGame.isCollege || currentGame.isWNBA -> Unit
            !sameDivision(homeTeam, awayTeam) -> {
                if (sameConference(homeTeam, awayTeam)) {
                    buildOptionalRecordRow(
                        label = getConferenceLabel(homeTeam.conferenceId ?: 0)
                            ?: resourceProvider.getFormattedString(R.string.record_conference),
                        home = homeRecord.conferenceRecord,
                        away = awayRecord.conferenceRecord
                    )?.let(items::add)
                }
            }

            else -> {
                buildOptionalRecordRow(
                    label = getDivisionLabel(homeTeam.divisionId ?: 0)
                        ?: resourceProvider.getFormattedString(R.string.record_division),
                    home = homeRecord.divisionRecord,
                    away = awayRecord.divisionRecord
                )?.let(items::add)
            }
        }

        // Only a window of 5 gets the last-5 label, and any other value gets the last-10 label.
        // The row shows only when both teams have played more games than the window; with 5, each
        // needs at least 6.
        val games = currentGame.getLastRecordGames()
        buildRecordRow(
            if (games == 5) {
                resourceProvider.getFormattedString(R.string.record_last_5)
            } else {
                resourceProvider.getFormattedString(R.string.record_last_10)
            },
            homeRecord.lastRecord,
            awayRecord.lastRecord,
            homeRecord.gamesPlayed > games && awayRecord.gamesPlayed > games
        )?.let(items::add)
        buildRecordRow(
            resourceProvider.getFormattedString(R.string.record_streak),
            homeRecord.streak,
            awayRecord.streak
        )?.let(items::add)

        val records = items.toImmutableList()
        // An empty list yields null, the same as the early returns above.
        if (records.isEmpty()) return null

        return Records(
            records = records,
            homeName = homeTeam.teamLabel(4),
            awayName = awayTeam.teamLabel(4)
        )
    }

    /**
     * Expands short conference names for display, so "AL" becomes "American". Any other name
     * passes through unchanged, as does null when the conference isn't found.
     */
    private suspend fun getConferenceLabel(conferenceId: Int): String? {
        val conf = conferenceRepository.findConference(conferenceId)?.shortName
        return when (conf) {
            "E" -> "East"
            "W" -> "West"
            "AL" -> "American"
            "NL" -> "National"
            else -> conf
        }
    }

    private suspend fun getDivisionLabel(divisionId: Int): String? {
        // NFL games use the division's full name and other games its short name. Two Central names
        // are then abbreviated; for example "NL Central" becomes "NL Cent".
        val division = divisionRepository.findDivision(divisionId)?.run { if (getGame()?.isNFL == true) name else shortName }
        return when (division) {
            "AL Central" -> "AL Cent"
            "NL Central" -> "NL Cent"
            else -> division
        }
    }

    private fun buildRecordRow(
        label: String,
        home: String?,
        away: String?,
        show: Boolean = true,
    ): Record? {
        // Returns null when hidden or when both sides are null or blank. A single null side shows
        // as "-", while a blank but non-null side stays blank.
        if (!show || (home.isNullOrBlank() && away.isNullOrBlank())) {
            return null
        }
        return Record(title = label, home = home ?: "-", away = away ?: "-")
    }

    /**
     * Same as buildRecordRow with show forced to true, so only the check for both sides empty can
     * drop the row.
     */
    private fun buildOptionalRecordRow(
        label: String,
        home: String?,
        away: String?,
    ): Record? = buildRecordRow(
        label = label,
        home = home,
        away = away,
        show = true
    )

    /**
     * Null when neither probable pitcher is known. Otherwise the list holds a header, a names row
     * and seven stat rows, in that order. A missing pitcher still gets a row named "Unknown" with
     * empty stats.
     */
    private suspend fun buildProbablePitchers(): ImmutableList<PitchersItem>? {
        val currentGame = getGame() ?: return null
        val home = currentGame.probablePitchers?.home
        val away = currentGame.probablePitchers?.away
        if (home == null && away == null) return null

        val items = mutableListOf<PitchersItem>()
        val homeTeam = currentGame.homeTeam
        items.add(
            Header(
                key = "pp-header",
                label = resourceProvider.getFormattedString(R.string.probable_pitchers),
                homeName = homeTeam?.shortName ?: "",
                awayName = currentGame.awayTeam?.shortName ?: ""
            )
        )

        // The home headshot needs headshots enabled and a known home team. The player link needs
        // an app with player details and a non-blank pitcher id.
        val homePitcher = Pitcher(
            name = home?.firstInitialLast ?: "Unknown",
            extra = home?.jersey,
            hand = home?.hand?.toHandType(),
            headshotUrl = if (appConfig.hasHeadshots() && homeTeam != null)
                homeTeam.headshotUrl(home?.headshotId)
            else null,
            playerLink = (appInfo as AppInfo).app.takeIf { it.hasPlayerDetails }?.let { app ->
                val pitcherId = home?.id
                if (pitcherId != null && !pitcherId.isBlank()) {
                    PlayerScreenLink(playerId = pitcherId, teamId = currentGame.homeId)
                } else {
                    null
                }
            },
        )

        // Mirrors the home pitcher, with the away team's id in the link and a safe call on the
        // away team for the headshot.
        val awayPitcher = Pitcher(
            name = away?.firstInitialLast ?: "Unknown",
            extra = away?.jersey,
            hand = away?.hand?.toHandType(),
            headshotUrl = if (appConfig.hasHeadshots())
                currentGame.awayTeam?.headshotUrl(away?.headshotId)
            else null,
            playerLink = (appInfo as AppInfo).app.takeIf { it.hasPlayerDetails }?.let { app ->
                val pitcherId = away?.id
                if (pitcherId != null && !pitcherId.isBlank()) {
                    PlayerScreenLink(playerId = pitcherId, teamId = currentGame.awayId)
                } else {
                    null
                }
            },
        )

        items.add(
            PitchersRow(
                key = "pp-names",
                homePitcher = homePitcher,
                awayPitcher = awayPitcher
            )
        )
        // Only the record row uses the default hockey rule. Every other row compares by
        // StatsOrder, with innings pitched left at the Unordered default.
        items.add(buildStatRow("pp-record", resourceProvider.getFormattedString(R.string.record), home?.stats?.record, away?.stats?.record))
        items.add(buildStatRow("pp-ip", resourceProvider.getFormattedString(R.string.innings_pitched), home?.stats?.inningsPitched, away?.stats?.inningsPitched, useHockeyRule = false))
        items.add(buildStatRow("pp-era", resourceProvider.getFormattedString(R.string.era), home?.stats?.era, away?.stats?.era, StatsOrder.Ascending, useHockeyRule = false))
        items.add(buildStatRow("pp-whip", resourceProvider.getFormattedString(R.string.whip), home?.stats?.whip, away?.stats?.whip, StatsOrder.Ascending, useHockeyRule = false))
        items.add(buildStatRow("pp-k", resourceProvider.getFormattedString(R.string.strike_outs), home?.stats?.strikeOuts, away?.stats?.strikeOuts, StatsOrder.Descending, useHockeyRule = false))
        items.add(buildStatRow("pp-hits", resourceProvider.getFormattedString(R.string.hits), home?.stats?.hits, away?.stats?.hits, StatsOrder.Ascending, useHockeyRule = false))
        items.add(buildStatRow("pp-walks", resourceProvider.getFormattedString(R.string.walks), home?.stats?.walks, away?.stats?.walks, StatsOrder.Ascending, useHockeyRule = false))
        return items.toImmutableList()
    }

    /**
     * Builds one StatSection per season-stats section in which both teams have a row. Stat values,
     * ranks and matchupConfig entries are matched by position, so config entry i describes
     * stats[i] and ranks[i].
     */
    private fun buildStatSections(
        game: Game,
        seasonStats: List<TeamSeasonStatsSection>
    ): ImmutableList<StatSection>? {
        val sections = seasonStats.mapIndexedNotNull { index, section ->
            // A section appears only when both teams have a row in it.
            val home = section.teamRow(game.homeId) ?: return@mapIndexedNotNull null
            val away = section.teamRow(game.awayId) ?: return@mapIndexedNotNull null
            // Ranks are shown for sections that have them, never for college games.
            val showRanks = section.hasRanks && !game.isCollege
            val rows = section.matchupConfig.mapIndexedNotNull { statIndex, config ->
                val homeValue = home.stats.getOrNull(statIndex)
                val awayValue = away.stats.getOrNull(statIndex)
                // A row is dropped for an excluded config, or when either team lacks a value at
                // that index.
                if (config.excluded || homeValue == null || awayValue == null) return@mapIndexedNotNull null
                // The away value is passed first, as in buildStatRow, and the result decides which
                // side gets the advantage flag.
                val winner = TeamSide.forOrder(awayValue, homeValue, config.order)
                Row(
                    key = "stat-$index-$statIndex",
                    label = config.label,
                    indent = config.secondary,
                    homeStat = TableRowStat(
                        value = homeValue,
                        extra = if (showRanks) home.ranks?.getOrNull(statIndex)?.toRankText() else null,
                        advantage = winner == TeamSide.Home
                    ),
                    awayStat = TableRowStat(
                        value = awayValue,
                        extra = if (showRanks) away.ranks?.getOrNull(statIndex)?.toRankText() else null,
                        advantage = winner == TeamSide.Away
                    )
                )
            }
            // A section whose rows were all dropped is omitted.
            if (rows.isEmpty()) return@mapIndexedNotNull null
            StatSection(
                header = Header(
                    key = "stat-header-$index",
                    label = section.name.ifEmpty { resourceProvider.getFormattedString(R.string.stats) },
                    homeName = game.homeTeam?.shortName ?: "",
                    awayName = game.awayTeam?.shortName ?: ""
                ),
                multiline = showRanks,
                rows = rows.toImmutableList()
            )
        }
        // With no section for both teams the previous sections stay.
        return sections.takeIf { it.isNotEmpty() }?.toImmutableList()
    }

    /**
     * Builds a probable-pitcher row. With useHockeyRule, the advantage comes from
     * TeamSide.forHockey, given whether the current game is hockey. Otherwise it comes from
     * forOrder with the given order. Null values show as empty text.
     */
    private fun buildStatRow(
        id: String,
        label: String?,
        home: String?,
        away: String?,
        order: StatsOrder = StatsOrder.Unordered,
        useHockeyRule: Boolean = true,
    ): Row {
        val winner = if (useHockeyRule) {
            TeamSide.forHockey(away, home, getGame()?.isHockey == true)
        } else {
            TeamSide.forOrder(away, home, order)
        }
        return Row(
            key = id,
            label = label ?: "",
            indent = false,
            homeStat = TableRowStat(
                value = home ?: "",
                extra = null,
                advantage = winner == TeamSide.Home
            ),
            awayStat = TableRowStat(
                value = away ?: "",
                extra = null,
                advantage = winner == TeamSide.Away
            )
        )
    }
}
