package com.selterex.app.compose.screen.settings

/**
 * Collects [viewModel]'s [PurchaseRestorer.restoreResults] and hands each one to the view model.
 */
private suspend fun collectRestoreResults(viewModel: SettingsViewModel): Nothing {
    // Passes 2 to the shared collector class. Like the other collectors, it ends only by throwing.
    viewModel.restorer.restoreResults.collect(PurchaseStateCollector(viewModel, 2))
}
