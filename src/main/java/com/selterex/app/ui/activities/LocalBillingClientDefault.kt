/*
 * Default BillingClient supplier; invoking it throws IllegalStateException saying none was set.
 */
package com.selterex.app.ui.activities

import com.android.billingclient.api.BillingClient

private object LocalBillingClientDefault : () -> BillingClient {

    override fun invoke(): BillingClient {
        error("LocalBillingClient not set")
    }
}
