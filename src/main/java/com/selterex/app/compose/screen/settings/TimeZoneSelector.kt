/*
 * Builds the time-zone bottom sheet from the view model's prepared options. It saves the picked
 * zone both to the time-zone manager's cache and to preferences.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.BottomSheetSelectorState
import kotlinx.coroutines.launch
import util.indexOfOrNull

class TimeZoneSelector(private val viewModel: SettingsViewModel) : () -> BottomSheetSelectorItem {
    override operator fun invoke(): BottomSheetSelectorItem {
        val options = viewModel.timeZoneOptions.value
        val labels = viewModel.timeZones.value.map { it.id }
        val selectedId = viewModel.timeZoneManager.currentId()
        // A current id that is not found among the zone ids falls back to the first row.
        val selectedIndex = labels.indexOfOrNull(selectedId) ?: 0

        val state = BottomSheetSelectorState(
            title = viewModel.resourceProvider.getString(R.string.pref_time_zone),
            selectedIndex = selectedIndex,
            options = options,
        )

        return BottomSheetSelectorItem(state) { which: Int ->
            viewModel.viewModelScope.launch {
                val time = viewModel.timeZones.value.getOrNull(which)
                // An out-of-range row or a blank id becomes null, and that null is still cached
                // and stored.
                val timeZoneId = time?.id?.ifBlank { null }

                viewModel.timeZoneManager.cacheTimeZone(timeZoneId)
                viewModel.timeZoneManager.preferenceRepository.setTimeZoneId(timeZoneId)
            }
        }
    }
}
