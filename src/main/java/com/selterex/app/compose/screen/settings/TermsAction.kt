package com.selterex.app.compose.screen.settings

/** Settings item action that opens the terms page. */
internal class TermsAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The link is opened through resources.openUrl rather than with an explicit intent.
        viewModel.resources.openUrl("https://www.appmaker.example/terms")
        viewModel.analyticsTracker.logEvent("terms")
    }
}
