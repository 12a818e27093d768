package com.selterex.app.compose.screen.settings

/**
 * Collects [viewModel]'s [PurchaseManager.purchaseEvents] and hands each one to the view model.
 */
private suspend fun collectPurchaseActions(viewModel: SettingsViewModel): Nothing {
    // With return type Nothing, this ends only by throwing, such as on cancellation, so it needs
    // its own coroutine.
    viewModel.purchaseManager.purchaseEvents.collect(PurchaseActionCollector(viewModel, 0))
}
