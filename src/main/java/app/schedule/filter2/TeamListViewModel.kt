/*
 * Holds the team filter screen's state as a StateFlow of TeamState. The state starts with no rows
 * and the stored list settings, then gets its rows from loadTeamItems once the view model is
 * created. Row taps and clear-all each save the selected team ids to AppConfig first and then
 * rebuild every row, so the selected flags follow the saved ids.
 */
package app.schedule.filter2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AnalyticsDispatcher
import repository.TeamRepository
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamLogoResolver
import app.util.toggle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeamListViewModel @Inject constructor(
    analyticsDispatcher: AnalyticsDispatcher,
    internal val teamRepository: TeamRepository,
    favoriteTeamsProvider: FavoriteTeamsProvider,
    internal val appConfig: AppConfig,
    teamLogoResolver: TeamLogoResolver,
    internal val dispatcher: CoroutineDispatcher
) :
    ViewModel() {
    private val tracker = analyticsDispatcher
    internal val teamFavoritesProvider = favoriteTeamsProvider
    internal val teamResources = teamLogoResolver

    private var favoriteTeamIds: Set<Int> = emptySet()

    /**
     * Items stay empty until the first load finishes, and the list settings are read only once,
     * here.
     */
    private val variantData = MutableStateFlow(
        TeamState(persistentListOf(), appConfig.teamListSettings())
    )

    val teamsFlow: StateFlow<TeamState> = variantData.asStateFlow()

    init {
        // The two launches are independent coroutines with no set order between them.
        viewModelScope.launch {
            val items = loadTeamItems()
            // copy replaces only the items and keeps the list settings.
            variantData.update { it.copy(items = items) }
        }
        viewModelScope.launch {
            favoriteTeamIds = teamFavoritesProvider.favoriteIds
        }
    }

    /** A tap on a team's row: the team joins or leaves the draft filter (the stored team ids), the rows follow. */
    fun onItemTap(item: FilterStateItem) {
        viewModelScope.launch {
            // Saving before reloadItems in the same coroutine lets the reload read the new set of
            // ids.
            appConfig.saveSelectedTeamIds(appConfig.selectedTeamIds().toggle(item.item.teamId))
            reloadItems()
        }
    }

    /** Clear all: no team chosen, so the draft shows every team's picks. */
    fun onClear() {
        viewModelScope.launch {
            appConfig.saveSelectedTeamIds(emptySet())
            reloadItems()
        }
    }

    /**
     * Rebuilds every row rather than patching only the tapped one.
     */
    private suspend fun reloadItems() {
        val items = loadTeamItems()
        variantData.update { it.copy(items = items) }
    }
}
