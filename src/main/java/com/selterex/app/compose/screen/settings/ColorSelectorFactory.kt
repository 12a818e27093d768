/*
 * Builds the theme bottom sheet and handles its selection. The selected row is where the current
 * theme sits in the themes list. Picking an option starts a coroutine in the view model's scope
 * that saves the theme at that index, rebuilds the settings items and logs the choice. The same
 * index reads both themes and options.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.BottomSheetSelectorState
import com.selterex.data.repository.AppThemeDataRepository
import kotlinx.coroutines.launch

internal class ColorSelectorFactory(
    private val viewModel: SettingsViewModel
) : () -> SettingsViewModel.State.BottomSheet.Selector? {
    /**
     * Builds the theme selector sheet; selectedIndex is the position of the active theme in themes,
     * so themes and options must list the same entries in the same order.
     */
    override fun invoke(): SettingsViewModel.State.BottomSheet.Selector {
        // If the current theme is missing from themes, indexOf gives -1 and no row is marked.
        return BottomSheetSelectorItem(
            state = BottomSheetSelectorState(
                title = viewModel.stringProvider.getString(R.string.pref_color),
                selectedIndex = viewModel.themes.value.indexOf(
                    viewModel.themeProvider.current()
                ),
                options = viewModel.options.value
            ),
            onSelect = { index ->
                viewModel.viewModelScope.launch {
                    (viewModel.appThemeRepository as AppThemeDataRepository).saveTheme(
                        viewModel.themes.value[index]
                    )

                    // The items are rebuilt only after saveTheme returns, so the list shows the
                    // saved theme. The copy keeps all other state fields.
                    viewModel.state.value = viewModel.state.value.copy(
                        items = viewModel.buildItems()
                    )

                    // The event records the option's label, not the theme value.
                    viewModel.analyticsTracker.logEvent(
                        eventName = "theme",
                        info = viewModel.options.value[index].label
                    )
                }
            }
        )
    }
}
