package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer

/**
 * Captures view model and a nullable selection index for SettingsScreen.
 */
internal class SettingsScreenContent(
    private val viewModel: SettingsViewModel,
    private val selectionIndex: Int?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { SettingsScreen(viewModel = viewModel, selectionIndex = selectionIndex) }
}
