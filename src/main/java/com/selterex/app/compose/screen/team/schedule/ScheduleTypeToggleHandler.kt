/*
 * Reacts to a schedule type toggle by asking the view model to load the chosen schedule.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ScheduleTypeToggleHandler(
    private val model: TeamScheduleViewModel
) : (toggleOptionId: Int) -> Unit {

    override fun invoke(toggleOptionId: Int) {
        val selectedOption = model.uiStateFlow.value.selectedOption

        // Tapping the already selected option does nothing; with no option selected yet, any id
        // starts a load.
        if (selectedOption == null || toggleOptionId != selectedOption.id) {
            model.viewModelScope.launch {
                model.setSchedule(optionId = toggleOptionId)
            }
        }
    }
}
