/*
 * Builds the radio-channel bottom sheet: each ChannelSetting value becomes an option labelled from
 * its string resource, and the current radio setting marks the selected row. The returned item's
 * callback saves the tapped choice to the preference repository on the view model's scope.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.BottomSheetSelectorState
import com.selterex.domain.model.config.ChannelSetting
import kotlinx.coroutines.launch
import util.channelLabelRes

class RadioChannelSelector(private val viewModel: SettingsViewModel) : () -> BottomSheetSelectorItem {
    override operator fun invoke(): BottomSheetSelectorItem {
        val state = BottomSheetSelectorState(
            title = viewModel.resourceProvider.getString(R.string.pref_show_radio),
            selectedIndex = ChannelSetting.values().indexOf(viewModel.accountStatus.radioSetting()),
            options = ChannelSetting.values().map {
                BottomSheetSelectorState.Option(
                    label = viewModel.resourceProvider.getString(it.channelLabelRes())
                )
            },
        )
        return BottomSheetSelectorItem(state) { which: Int ->
            viewModel.viewModelScope.launch {
                // The tapped row maps back through values() in the same order the options were
                // built, so row 0 saves the first constant.
                val setting = ChannelSetting.values()[which]
                viewModel.accountStatus.preferenceRepository.setRadioChannel(setting)
            }
        }
    }
}
