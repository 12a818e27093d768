package com.selterex.app.compose.screen.settings

/** Settings item action that requests the consent form again. */
internal class ConsentAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // This only sets a flag, and the consent form is shown when consentManager acts on it.
        viewModel.consentManager.isConsentRequired = true
        viewModel.analyticsTracker.logEvent("consent")
    }
}
