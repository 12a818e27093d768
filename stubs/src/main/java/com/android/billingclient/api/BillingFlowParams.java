// Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing Library): what a purchase flow
// would buy; the stand-in store never starts one.
package com.android.billingclient.api;

public final class BillingFlowParams {
}
