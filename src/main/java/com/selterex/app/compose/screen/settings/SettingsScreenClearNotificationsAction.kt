/*
 * Click action that asks the view model to clear notifications.
 */
package com.selterex.app.compose.screen.settings

internal class SettingsScreenClearNotificationsAction(private val viewModel: SettingsViewModel) : Function0<Unit> {
    override fun invoke() { viewModel.clearNotifications() }
}
