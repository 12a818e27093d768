package app.billing

import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

private suspend fun delayThenStartConnection(manager: BillingManager) {
        // The connection is started only after a two-second wait.
        kotlinx.coroutines.delay(2.seconds)
        manager.startConnectionIfGoogle()
    }

    private suspend fun queryPurchasesOnScope(manager: BillingManager) {
        // runBeforeQueryPurchases finishes on the manager's scope before queryPurchases starts.
        withContext(manager.scope) { runBeforeQueryPurchases(manager) }
        manager.queryPurchases()
    }
