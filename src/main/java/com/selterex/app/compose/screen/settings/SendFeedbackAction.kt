/*
 * In viewModelScope, calls sendFeedbackEmail and then logs "feedback". The event is skipped if
 * that call throws.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Settings item action that sends a feedback e-mail. */
internal class SendFeedbackAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.emailProvider.sendFeedbackEmail()
            viewModel.analyticsTracker.logEvent("feedback")
        }
    }
}
