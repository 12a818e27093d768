package com.selterex.app.ui.activities

/**
 * Fails fast when no billing client has been provided.
 */
private object LocalBillingClientDefault : () -> BillingClient {

    override fun invoke(): BillingClient {
        error("LocalBillingClient not set")
    }
}
