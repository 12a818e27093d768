/*
 * Opens the system notification settings screen for this app, then records the action in
 * analytics.
 */
package com.selterex.app.compose.screen.settings

import android.content.Intent
import android.provider.Settings

private fun openNotificationSettings(viewModel: SettingsViewModel) {
    val context = viewModel.resourceProvider.context
    // NEW_TASK lets the launch work from a non-activity context.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    context.startActivity(intent)
    viewModel.analyticsTracker.track("update_notifications")
}
