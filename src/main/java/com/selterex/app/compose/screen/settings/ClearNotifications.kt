package com.selterex.app.compose.screen.settings

import com.scores.schedule.stats.football.nfl.R

/**
 * Clears the notifications, tracks the event and shows a message describing the outcome.
 */
private suspend fun clearNotifications(viewModel: SettingsViewModel) {
    // Read before unregistering, so the message reflects the value from before that call.
    val favoriteTeams = viewModel.alarmRepository.isNotificationsEnabled()

    viewModel.pushTokenRepository.unregister()
    viewModel.analyticsTracker.track("clear_notifications")

    // A true flag wins even when offline. The offline message is chosen only when the flag was
    // false.
    val msgId = when {
        favoriteTeams -> R.string.notifications_cleared
        !viewModel.entitlementChecker.isOnline -> R.string.notification_clear_offline
        else -> R.string.notification_clear_error
    }

    viewModel.messagingService.showMessage(msgId)
}
