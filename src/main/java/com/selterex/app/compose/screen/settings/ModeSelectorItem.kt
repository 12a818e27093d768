/*
 * Builds a bottom sheet item that lets the user pick one ModeSetting. Both the option labels and
 * the selected index come from ModeSetting.values(), so a row's position maps straight back to the
 * enum entry it stands for. Choosing a row stores that entry through accountStatus inside
 * viewModelScope.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.BottomSheetSelectorState
import com.selterex.domain.model.config.ModeSetting
import labels.ListUtils
import kotlinx.coroutines.launch

/** Builds the bottom sheet selector for choosing the app mode. */
internal class ModeSelectorItem(
    private val viewModel: SettingsViewModel,
) : () -> BottomSheetSelectorItem {
    override fun invoke(): BottomSheetSelectorItem {
        val state =
            BottomSheetSelectorState(
                title = viewModel.resources.getString(R.string.pref_mode),
                selectedIndex = ModeSetting.values().indexOf(viewModel.accountStatus.currentMode()),
                options = ModeSetting.values().map { value ->
                    BottomSheetSelectorState.Option(
                        viewModel.resources.getString(ListUtils.modeLabelRes(value)),
                    )
                },
            )
        val handleClick: (Int) -> Unit = { index ->
            viewModel.viewModelScope.launch {
                // The index comes from the same values() order that built the options list, so row
                // 0 maps to the first ModeSetting entry. The launch runs in viewModelScope, so the
                // write is cancelled if the view model is cleared.
                viewModel.accountStatus.setMode(ModeSetting.values()[index])
            }
        }
        return BottomSheetSelectorItem(
            selectorState = state,
            action = handleClick,
        )
    }
}
