package com.selterex.app.compose.screen.settings

/** Settings item action that restores a previous subscription purchase. */
internal class RestoreSubscriptionAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The analytics event for this action is left to onRestoreSubscriptionTap, because no
        // event is logged here.
        restoreSubscription()
    }

    private fun restoreSubscription() {
        viewModel.onRestoreSubscriptionTap()
    }
}
