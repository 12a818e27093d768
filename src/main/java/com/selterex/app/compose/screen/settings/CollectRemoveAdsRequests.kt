package com.selterex.app.compose.screen.settings

/**
 * Collects [viewModel]'s [PurchaseManager.adsRequests] for the remove-ads action.
 */
private suspend fun collectRemoveAdsRequests(viewModel: SettingsViewModel): Nothing {
    // Passes 1 to the shared action collector and ends only by throwing.
    viewModel.purchaseManager.adsRequests.collect(PurchaseActionCollector(viewModel, 1))
}
