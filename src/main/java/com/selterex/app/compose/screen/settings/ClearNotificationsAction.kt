package com.selterex.app.compose.screen.settings

/** Settings item action that marks notifications as cleared in the screen state. */
internal class ClearNotificationsAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // Copying the current value and assigning the result emits a new state, and the other
        // fields are kept unchanged.
        viewModel.state.value = viewModel.state.value.copy(notificationsCleared = true)
        viewModel.analyticsTracker.logEvent("clear_notifications")
    }
}
