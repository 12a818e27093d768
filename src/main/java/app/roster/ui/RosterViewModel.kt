/*
 * Keeps the roster screen state for one team, whose id comes from the navigation route. The view
 * model collects the repository's roster flow while the screen is resumed, and again whenever
 * connectivity reports connected. It turns each non-null response into header and player rows, or
 * into an empty-mode message. A single job holds the collection: pause cancels it, and each
 * restart replaces it. Player rows use the app config for headshots and the team repository for
 * league and headshot lookups.
 */
package app.roster.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.player.fullName
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.stats.PlayerDepthChartInfo
import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.model.stats.isRookie
import com.selterex.domain.model.player.Injury
import com.selterex.domain.response.RosterResponse
import com.selterex.domain.response.RosterSectionResponse
import app.settings2.AppConfig
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import repository.RosterRepository
import app.scoreboard.model.PlayerScreenLink
import appinfo.AppInfo
import injury.practiceLabelRes
import injury.statusLabelRes
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.scores.team.RosterMode
import app.lifecycle.LifecycleCallbacks
import repository.TeamRepository

class RosterViewModel(
  savedStateHandle: SavedStateHandle,
  connectivityObserver: NetworkMonitor,
  private val appConfig: AppConfig,
  private val rosterRepository: RosterRepository,
  private val teamRepository: TeamRepository,
  private val messaging: NoInternetNotifier,
  private val appInfo: AppInfo,
  private val dispatcher: CoroutineDispatcher
) :
  ViewModel(), LifecycleCallbacks {

  /**
   * This one id is used both for the roster flow and for every team lookup.
   */
  private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

  private var collectJob: Job? = null

  /**
   * Updated from each response's type and read through emptyMessageRes. An error that arrives
   * before any data therefore shows the roster empty text.
   */
  private var selectedTab: RosterMode = RosterMode.Roster

  override fun onResume() {
    observeRoster()
  }

  override fun onPause() {
    collectJob?.cancel()
  }

  private fun observeRoster() {
    // Resume and the connectivity callback can both call this method. Cancelling first stops two
    // collectors from writing uiState at the same time.
    collectJob?.cancel()
    collectJob = rosterRepository.rosterFlow(teamId)
      .filterNotNull()
      .onEach { data ->
        buildRoster(data)
      }
      .catch {
        // catch ends the flow, so no further updates arrive until observeRoster runs again.
        uiState.value = RosterMessage(emptyMessageRes)
      }
      .flowOn(dispatcher)
      .launchIn(viewModelScope)
  }

  /**
   * Sections keep their order. A header is added only for a non-empty name, and a null players
   * list adds nothing. Null sections leave items empty.
   */
  private suspend fun buildRoster(data: RosterResponse) {
    val items = mutableListOf<RosterItem>()
    data.sections?.forEach { section: RosterSectionResponse ->
      val headerText = section.name
      if (!headerText.isNullOrEmpty()) {
        items += HeaderItem(headerText)
      }
      val players = section.players.orEmpty()
      players.forEach { player ->
        items += mapPlayer(player)
      }
    }
    // Set before the emptiness check so that the message reflects this response's mode.
    selectedTab = rosterModeFrom(data.type)
    // A section that has a name but no players still adds a header. Such a response shows content
    // made only of headers, not the empty message.
    if (items.isEmpty()) {
      uiState.value = RosterMessage(emptyMessageRes)
    } else {
      val immutableItems = items.toImmutableList()
      val enableHeadshots = appConfig.showHeadshots()
      uiState.value = RosterContent(immutableItems, showHeadshots = enableHeadshots)
    }
  }

  /**
   * Starts with the empty_string message and stays there until the first response or error
   * arrives.
   */
  private val uiState = MutableStateFlow<RosterUiState>(RosterMessage(R.string.empty_string))
  val uiStateFlow: StateFlow<RosterUiState> = uiState.asStateFlow()

  /**
   * Initializers and init blocks run in the order they are written. uiState already exists before
   * this callback can trigger observeRoster.
   */
  init {
    connectivityObserver.startCollecting(viewModelScope) { connected ->
      if (connected) observeRoster()
    }
  }

  // Resolved from the current mode each time it is read.
  private val emptyMessageRes: Int get() = when (selectedTab) {
    RosterMode.Roster -> R.string.team_empty_roster
    RosterMode.DepthChart -> R.string.team_empty_depth_chart
  }

  private suspend fun mapPlayer(player: RosterPlayer): PlayerItem {
    val fullName = player.fullName
    val jersey = player.jersey
    val positionAbbr = player.position
    val shouldLoadHeadshot = appConfig.showHeadshots()
    // When headshots are enabled but no URL resolves, this gives "" rather than null. Null
    // therefore means only that headshots are disabled.
    val headshotUrl = if (shouldLoadHeadshot) {
      player.headshotUrl(teamRepository.findTeam(teamId)).orEmpty()
    } else {
      null
    }
    val injuryUi = player.injury?.let { injury: Injury ->
      val team = teamRepository.findTeam(teamId)
      // A team that is not found counts as not MLB.
      val isMlb = team?.appLeague == AppLeague.MLB
      PlayerInjury(
        status = injury.status?.statusLabelRes(),
        practice = injury.practice?.practiceLabelRes(),
        description = injury.description,
        isMlb = isMlb
      )
    }
    val depthChartInfo: PlayerDepthChartInfo? = player.depthChartInfo
    val heightText = depthChartInfo?.height
    val weightText = depthChartInfo?.weight
    val ageValue = depthChartInfo?.age
    // Absent depth-chart info counts as not a rookie.
    val isRookie = depthChartInfo?.isRookie == true
    val collegeText = depthChartInfo?.collegeYear
    val countryText = depthChartInfo?.country
    // A link is built only when the app supports player details and the id has content. For
    // example, an id of "  " gives no link.
    val deepLink = if (appInfo.app.hasPlayerDetails) {
      val playerId = player.id
      if (!playerId.isNullOrBlank()) {
        PlayerScreenLink(
          playerId = playerId,
          teamId = teamId
        )
      } else {
        null
      }
    } else {
      null
    }
    return PlayerItem(
      fullName = fullName,
      positionAbbr = positionAbbr,
      jersey = jersey,
      injuryUi = injuryUi,
      headshotUrl = headshotUrl,
      height = heightText,
      weight = weightText,
      age = ageValue,
      isRookie = isRookie,
      collegeYear = collegeText,
      country = countryText,
      deepLink = deepLink
    )
  }
}
