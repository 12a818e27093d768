/*
 * Runs a suspend block picked by case number when invoked; case 2 is the only one, and any other
 * case throws IllegalArgumentException. Case 2 starts the billing client's connection and returns
 * at once. Setup results go to manager.onBillingSetupFinished, and a disconnect clears
 * manager.connected and launches PurchaseDelayCoroutine case 0 in the given scope.
 */
package app.coroutine

import app.billing.BillingManager
import app.billing.PurchaseDelayCoroutine
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspend blocks of several owners under one class, picked by [case] (R8 merged them): launched
 * as a coroutine's block or run in a scope.
 * - 2: the billing manager connects its client; a lost connection is retried after a pause.
 */
class ActionContinuation(
    private val owner: Any?,
    private val extra: Any?,
    private val case: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * For blocks that need no extra value: extra is null.
     */
    constructor(owner: Any?, case: Int) : this(owner, null, case)

    suspend fun run(scope: CoroutineScope) = invoke(scope)

    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            2 -> connectBilling(scope, owner as BillingManager)
            else -> throw IllegalArgumentException("no block for case $case")
        }
    }

    private fun connectBilling(scope: CoroutineScope, manager: BillingManager) {
        manager.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                manager.onBillingSetupFinished(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                manager.connected = false
                // Launched in the scope handed to invoke, so the retry stops once that scope is
                // cancelled.
                scope.launch { PurchaseDelayCoroutine(manager, 0).run(this) }
            }
        })
    }
}
