/*
 * Displays the given message id through the view model's messaging service.
 */
package com.selterex.app.compose.screen.settings

private suspend fun showPurchaseResult(viewModel: SettingsViewModel, msgId: Int) {
    viewModel.messagingService.showMessage(msgId)
}
