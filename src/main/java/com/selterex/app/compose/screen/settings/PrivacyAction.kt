package com.selterex.app.compose.screen.settings

/** Settings item action that opens the privacy policy page. */
internal class PrivacyAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // The link goes through the same openUrl path as TermsAction.
        viewModel.resources.openUrl("https://www.appmaker.example/privacy")
        viewModel.analyticsTracker.logEvent("privacy")
    }
}
