package com.selterex.app.compose.screen.settings

/**
 * Collects [viewModel]'s [PurchaseManager.adsRequests] for the subscription-restore action.
 */
private suspend fun collectRestoreSubscriptionRequests(viewModel: SettingsViewModel): Nothing {
    // Passes 2 to the shared action collector and ends only by throwing.
    viewModel.purchaseManager.adsRequests.collect(PurchaseActionCollector(viewModel, 2))
}
