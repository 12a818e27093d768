package com.selterex.app.compose.screen.schedule

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** OnClearFiltersTap: launches the filter reset in the view model scope. */
internal class OnClearFiltersTapFunction(
    private val `model`: ScheduleViewModel,
) : Function0<Unit> {
  /**
   * The handler suspends, so it runs in the view model scope that ends with the view model.
   */
  override fun invoke() {
    model.viewModelScope.launch { model.onClearFiltersTapped() }
  }
}
