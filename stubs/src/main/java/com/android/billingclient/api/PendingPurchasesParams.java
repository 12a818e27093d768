// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Google Play Billing Library).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private PendingPurchasesParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        /**
         * Records nothing in this stub, unlike Play Billing, where it enables pending purchases
         * for one-time products.
         */
        public Builder enableOneTimeProducts() { return this; }

        public PendingPurchasesParams build() { return new PendingPurchasesParams(); }
    }
}
