/*
 * Loads injury reports for the game the game provider currently holds and turns them into list
 * rows for the injuries screen. A refresh finds the game's week, then collects the injury flow for
 * that week in one job. Each emission rebuilds the away section and then the home section. The job
 * starts on lifecycle start and on each connectivity event, and stops on lifecycle stop. Each
 * result is published as one InjuryState through uiState.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.model.TeamDisplay
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.GameProvider
import com.selterex.app.provider.MessagingService
import com.selterex.data.repository.LeagueRepositoryImpl
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameType
import com.selterex.domain.model.player.getFullName
import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.model.stats.headshotUrl
import com.selterex.domain.response.TeamInjury
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.ScheduleRepository
import com.selterex.domain.usecase.TeamLookup
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import listutils.ScoreListFactory
import repositories.InjuryRepository
import repositories.LeagueRepository

internal class GameInjuriesViewModel(
    private val gameProvider: GameProvider,
    private val leagueRepository: LeagueRepository,
    private val scheduleRepository: ScheduleRepository,
    private val injuryRepository: InjuryRepository,
    private val messaging: MessagingService,
    private val appConfigProvider: AppConfigProvider,
    private val teamRepository: TeamLookup,
    accountStatus: AccountStatus,
    connectivityObserver: ConnectivityObserver,
) : ViewModel(),
    DefaultLifecycleObserver {
    private val uiStateMutable =
        MutableStateFlow(InjuryState(message = null, items = persistentListOf(), showHeadshots = false))

    val uiState: StateFlow<InjuryState> = uiStateMutable.asStateFlow()

    /**
     * Evaluated once, when the view model is built. It is stored in each published state and
     * passed to buildInjuryRows to decide whether headshot URLs are built.
     */
    val showHeadshots = appConfigProvider.headshotsEnabled && accountStatus.isPremium

    /**
     * At most one collection runs at a time, because startRefresh cancels the previous job before
     * it launches a new one.
     */
    private var refreshJob: Job? = null

    /**
     * Read again on every access, so each use sees the provider's latest game.
     */
    private val game: Game
        get() = gameProvider.gameFlow().value

    init {
        val scope = viewModelScope

        // Refresh on connectivity events
        connectivityObserver
            .onConnected { startRefresh() }
            .launchIn(scope)
    }

    override fun onStart(owner: LifecycleOwner) {
        startRefresh()
    }

    override fun onStop(owner: LifecycleOwner) {
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun startRefresh() {
        // Looks up the week by id first. If that fails, it uses the week whose range from first to
        // last game start contains the game's start. If neither matches, the method returns and
        // leaves any running job as it is.
        val week = scheduleRepository.findWeek(game.weekId)
            ?: scheduleRepository.weeks().find { game.start in (it.firstGameStart..it.lastGameStart) }
            ?: return

        refreshJob?.cancel()
        refreshJob =
            viewModelScope.launch {
                // Collection continues until onStop, a new refresh or the clearing of the view
                // model cancels the job.
                asInjuryFlow(injuryRepository.injuries(week)).collect(::onInjuriesLoaded)
            }
    }

    private fun onInjuriesLoaded(injuries: List<TeamInjury>) {
        // Only players whose injury has a status count. A team missing from the result gives null,
        // which is handled like an empty list.
        val homeInjuries = injuries.find { it.teamId == game.homeId }?.players?.filter { it.injury?.status != null }
        val awayInjuries = injuries.find { it.teamId == game.awayId }?.players?.filter { it.injury?.status != null }
        val injuryItems = mutableListOf<ListItem>()

        // If either team has injuries, both sections are built, away first. A team with none gets
        // its header plus EmptyRow.
        if (!homeInjuries.isNullOrEmpty() || !awayInjuries.isNullOrEmpty()) {
            injuryItems += buildInjuryRows(awayInjuries, game.awayId, showHeadshots, "away")
            injuryItems += buildInjuryRows(homeInjuries, game.homeId, showHeadshots, "home")
        }

        // When neither team has injuries, the items already shown are kept, so an empty emission
        // never clears a list that was already filled.
        val resolvedItems =
            if (injuryItems.isEmpty()) {
                uiState.value.items
            } else {
                ScoreListFactory.fromList(injuryItems)
            }

        // The message appears only when there are still no rows. For example, a preseason game
        // whose first load has no statuses gets no_injuries_preseason.
        val message =
            if (resolvedItems.isEmpty()) {
                if (game.gameType == GameType.Preseason) R.string.no_injuries_preseason
                else R.string.no_injuries_yet
            } else {
                null
            }

        uiStateMutable.value =
            InjuryState(
                message = message,
                items = resolvedItems,
                showHeadshots = showHeadshots,
            )
    }

    private fun buildInjuryRows(
        injuries: List<RosterPlayer>?,
        teamId: Int,
        showHeadshots: Boolean,
        keyPrefix: String,
    ): MutableList<ListItem> {
        val team = teamRepository.getTeam(teamId)
        val team2 = team?.let { TeamDisplay(team, appConfigProvider.locale()) }
        val teamName = team2?.displayName(false).orEmpty()

        val rows = mutableListOf<ListItem>()
        // The header key carries the side, for example injury-header-away. An unknown team gives
        // an empty title.
        rows += HeaderRow(key = "injury-header-$keyPrefix", title = teamName)

        if (injuries.isNullOrEmpty()) {
            rows += EmptyRow
            return rows
        }

        // Row keys combine the side and the list position, so the second away player is
        // injury-away-1 and keys stay unique across both sections.
        val injuries = injuries.mapIndexed { index, it ->
            InjuryRowState(
                key = "injury-$keyPrefix-$index",
                name = it.getFullName(),
                number = it.jersey,
                position = it.position,
                statusTextRes = it.injury?.status?.let { s -> injuryStatusTextRes(s) },
                practiceTextRes = it.injury?.practice?.let { p -> injuryPracticeTextRes(p) },
                injuryName = it.injury?.description,
                headshotUrl = if (showHeadshots) {
                    // Headshots need the league from LeagueRepositoryImpl. The cast or the !!
                    // throws if the repository is another type or its league is unset.
                    val league = (leagueRepository as LeagueRepositoryImpl).league!!
                    it.headshotUrl(league).orEmpty()
                } else {
                    null
                },
            )
        }

        rows += injuries

        return rows
    }
}
