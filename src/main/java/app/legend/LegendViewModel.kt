/*
 * Reads the legend route from saved state into a key and league id, then follows the repository's
 * legend flow for that league within viewModelScope. Each successful result is mapped with that
 * key into a LegendState and published through the read-only uiState.
 */
package app.legend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.selterex.app.navigation.Route
import com.selterex.domain.response.LegendKey
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.data.LegendsRepository

internal class LegendViewModel(
  savedState: SavedStateHandle,
  legendsRepository: LegendsRepository,
) : ViewModel() {

  val legendKey: LegendKey
  private val state: MutableStateFlow<LegendState?>
  val uiState: StateFlow<LegendState?>

  init {
    val route = savedState.toRoute<Route.Sheet.Legend>()
    legendKey = LegendKey(route.key)
    val leagueId = route.leagueId
    // Stays null until the first emission or failure, so collectors see no state before loading.
    state = MutableStateFlow(null)
    uiState = state.asStateFlow()

    // A failed Result makes getOrThrow throw inside onEach, which catch intercepts; collection
    // then ends, so later emissions are never applied.
    legendsRepository.legendFlow(leagueId)
      .onEach { state.value = it.getOrThrow().toLegendState(legendKey) }
      .catch {
        // Show the fallback text only when no sections were loaded before the failure.
        if (state.value?.sections.isNullOrEmpty()) {
          // If nothing was ever emitted, the fallback text is shown with no sections.
          state.value = LegendState(
            sections = state.value?.sections ?: persistentListOf(),
            emptyText = "Legend is currently unavailable",
          )
        }
      }
      .launchIn(viewModelScope)
  }
}
