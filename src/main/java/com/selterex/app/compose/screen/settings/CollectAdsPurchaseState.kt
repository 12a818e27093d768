/*
 * Feeds each purchase state emitted by the ads provider into the settings view model.
 */
package com.selterex.app.compose.screen.settings

import com.selterex.domain.usecase.AdsPurchaseProvider

/**
 * Collects [AdsPurchaseProvider.purchaseState] into [viewModel].
 */
internal suspend fun collectAdsPurchaseState(adsPurchaseProvider: AdsPurchaseProvider, viewModel: SettingsViewModel) {
    // Suspends until the flow completes or is cancelled.
    adsPurchaseProvider.purchaseState.collect(PurchaseStateCollector(viewModel, 0))
}
