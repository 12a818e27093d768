package com.selterex.app.compose.screen.settings

import com.scores.schedule.stats.football.nfl.R

/**
 * Clears the notifications, tracks the event and shows a message describing the outcome.
 */
private suspend fun clearNotifications(viewModel: SettingsViewModel) {
    val cleared = viewModel.pushTokenRepository.unregister()
    viewModel.analyticsTracker.track("clear_notifications")

    // A successful unregister wins even when offline. The offline message is chosen only when it
    // failed.
    val msgId = when {
        cleared -> R.string.notifications_cleared
        !viewModel.entitlementChecker.isOnline -> R.string.notification_clear_offline
        else -> R.string.notification_clear_error
    }

    viewModel.messagingService.showMessage(msgId)
}
