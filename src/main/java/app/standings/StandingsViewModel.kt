/*
 * Shows the standings table for the team whose id comes from the navigation route. The network
 * monitor's callback and each resume call observeStandings, which restarts a collection of the
 * league's standings flow and skips repeated values. Each emission goes through loadContent, which
 * picks a tab and a section and publishes a table or a message into content. refreshJob holds the
 * live collection; it is cancelled on pause and before every restart. An error in the flow
 * replaces content with the empty-standings message.
 */
package app.standings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.data.LegendsRepository
import app.data.StandingsRepository
import app.lifecycle.LifecycleCallbacks
import app.scrolltable.ScrollableTableState
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.ResourceProvider
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import repository.TeamRepository
import standings.buildStandingsSection
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.headers
import com.selterex.domain.response.useForTeam
import app.legends.toLegendRowState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StandingsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityObserver: NetworkMonitor,
    private val standingsRepository: StandingsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: AppConfig,
    private val teamResources: TeamLogoResolver,
    private val teamFavoritesProvider: FavoriteTeamsProvider,
    resources: ResourceProvider,
    private val messaging: NoInternetNotifier,
    private val themeProvider: ThemeProvider,
    private val legendsRepository: LegendsRepository,
    private val refreshSignal: CoroutineDispatcher,
) : ViewModel(), LifecycleCallbacks {

    val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

    /**
     * Starts with the empty_string message until a load publishes something else.
     */
    private val contentState = MutableStateFlow<StandingsUiState>(
        Message(R.string.empty_string)
    )
    val content = contentState.asStateFlow()

    private var refreshJob: Job? = null

    init {
        connectivityObserver.startCollecting(viewModelScope) { observeStandings() }
    }

    /**
     * Tab choice falls back from a tab with a section where useForTeam(team) holds, to one with a
     * section flagged useForTeam, to the first tab. The section inside that tab is chosen with the
     * same three steps. The method returns without touching content when the team is unknown,
     * there are no tabs, the tab has no sections or headers yields null.
     */
    suspend fun loadContent(tabs: List<StandingsTab>) {
        // Find the team
        val team = teamRepository.findTeam(teamId) ?: return

        // Evaluate every section against the team
        tabs.forEach { tab -> tab.sections?.forEach { it.useForTeam(team) } }

        // Find the first tab with sections for this team
        val tab = tabs.firstOrNull { it.sections.orEmpty().any { it.useForTeam(team) } }
            ?: tabs.firstOrNull { it.sections.orEmpty().any { it.useForTeam } }
            ?: tabs.firstOrNull()
            ?: return

        // Find the first section for this team
        val section = tab.sections.orEmpty().firstOrNull { it.useForTeam(team) }
            ?: tab.sections.orEmpty().firstOrNull { it.useForTeam }
            ?: tab.sections.orEmpty().firstOrNull()
            ?: return

        // Column headers for the section
        val header = section.headers(tab) ?: return

        // Build the table section for the team
        val standingsSection = buildStandingsSection(section, 0, header, team.id, teamRepository, appConfig, teamResources, teamFavoritesProvider, themeProvider)
        val parts = persistentListOf(standingsSection)
        val headshotEnabled = appConfig.showHeadshots()
        val logoEnabled = appConfig.showLogos()
        // Legend rows are looked up from the team's league and the chosen tab's legendKey.
        val legend = legendsRepository.toLegendRowState(team.leagueId, tab.legendKey)
        val tableState = ScrollableTableState(parts, headshotEnabled, logoEnabled, legend)

        // Update content state
        contentState.value = if (parts.isEmpty()) Message(R.string.empty_standings) else Content(tableState)
    }

    /** Load standings for the team's league and refresh using the repository's live flow */
    fun observeStandings() {
        // Cancels any earlier collection first, so repeated calls from resume and the network
        // callback replace the job rather than adding another.
        refreshJob?.cancel()
        // When the team is not found, the old job stays cancelled and no new collection starts.
        val team = teamRepository.findTeam(teamId) ?: return
        val leagueId = team.leagueId
        // flowOn moves everything before it, loadContent included, onto refreshSignal. Because
        // catch sits after onEach, it also handles exceptions thrown by loadContent. After catch
        // runs, the flow completes, so no more updates arrive until observeStandings is called
        // again.
        refreshJob = standingsRepository.standingsFlow(leagueId)
            .distinctUntilChanged()
            .onEach { loadContent(it) }
            .catch { contentState.value = Message(R.string.empty_standings) }
            .flowOn(refreshSignal)
            .launchIn(viewModelScope)
    }

    //region ----- LifecycleCallbacks -----

    override fun onResume() {
        // Restarts collection each time the screen resumes, so it picks up the latest standings.
        observeStandings()
    }

    override fun onPause() {
        // Stops collecting while paused; content keeps its last value until the next resume.
        refreshJob?.cancel()
    }

    //endregion
}
