/*
 * Turns the view model's current theme list into bottom-sheet options, each pairing a label with
 * the theme's id.
 */
package com.selterex.app.compose.screen.settings

import com.selterex.app.compose.component.BottomSheetSelectorState

class SettingsViewModelColorThemeLabels(private val viewModel: SettingsViewModel) : () -> Any {
    /**
     * Reads the value on each call, so every invoke reflects the latest themes and dark mode.
     */
    override fun invoke(): Any = viewModel.themeLabels.value.map { theme ->
        BottomSheetSelectorState.Option(
            label = theme.themeLabel(
                context = viewModel.resourceProvider.resources,
                teamRepository = viewModel.teamLookup,
                isDarkMode = viewModel.appearance.isDarkMode(),
            ),
            id = theme.themeId(viewModel.teamLookup, viewModel.defaultThemeId),
        )
    }
}
