/*
 * Loads the details of one baseball play once, when the view model is created, and exposes them
 * alongside a loading flag. The game and play ids are read from the navigation route stored in the
 * saved state. The repository call runs in viewModelScope, so it is cancelled if the view model is
 * cleared before it returns.
 */
package app.baseball2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.data.GameRepository
import appinfo.AppInfo
import app.settings2.AppConfig
import com.selterex.app.navigation.Route
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BaseballPlayDetailsViewModel(
    savedState: SavedStateHandle,
    private val gameRepository: GameRepository,
    private val appConfig: AppConfig,
    private val appInfo: AppInfo,
) : ViewModel() {
    private val gameId: Int
    private val playId: String

    /**
     * Starts as null, so observers see nothing until the load assigns a result.
     */
    private val detailsState = MutableStateFlow<BaseballPlayDetailsState?>(null)
    val details = detailsState.asStateFlow()

    private val loading = MutableStateFlow(false)
    val isLoading = loading.asStateFlow()

    init {
        val route = savedState.toRoute<Route.Sheet.BaseballPlayDetails>()
        gameId = route.gameId
        playId = route.playId
        viewModelScope.launch {
            // Set before the call and cleared only after the result is stored, so the flag
            // brackets the whole load.
            loading.value = true
            detailsState.value = gameRepository.baseballPlayDetails(gameId, playId, appConfig)
            loading.value = false
        }
    }
}
