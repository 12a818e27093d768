/*
 * Turns a notification-permission outcome into a user message for case 0, or otherwise persists
 * the current game-start option through scopedAction case 4.
 */
package app.compose.ui

import kotlinx.coroutines.withContext

suspend fun promptNotificationPermission(viewModel: NotificationsViewModel, caseId: Int) {
    when (caseId) {
        0 -> {
            viewModel.messaging.showMessage("You will need to allow the notifications permissions to receive alerts")
        }
        else -> {
            val appConfig = viewModel.appConfig
            val gameStart = viewModel.stateFlow.value.gameStartOption.caseId
            // Case 4 then moves to the settings repository's dispatcher.
            withContext(appConfig.dispatcher) {
                scopedAction(4, appConfig, gameStart)
            }
        }
    }
}
