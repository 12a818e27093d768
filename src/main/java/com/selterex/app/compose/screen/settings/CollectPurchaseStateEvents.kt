package com.selterex.app.compose.screen.settings

/**
 * Collects [viewModel]'s [PurchaseStateSource.stateEvents] and hands each one to the view model.
 */
private suspend fun collectPurchaseStateEvents(viewModel: SettingsViewModel): Nothing {
    // Passes 1 to the shared collector class. It never returns normally, so cancel its coroutine
    // to stop it.
    viewModel.stateSource.stateEvents.collect(PurchaseStateCollector(viewModel, 1))
}
