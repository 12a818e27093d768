/*
 * Replaces the UI state with a copy whose showClearNotificationsConfirmation is false and keeps
 * every other field as it was.
 */
package com.selterex.app.compose.screen.settings

internal class SettingsScreenHideClearNotificationsAction(private val viewModel: SettingsViewModel) : Function0<Unit> {
    override fun invoke() { viewModel.uiState.value = viewModel.uiState.value.copy(showClearNotificationsConfirmation = false) }
}
