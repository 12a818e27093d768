// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library): the Play Store can't be
// had here. Only the members the app calls. It connects at once and answers unpaid: no purchase is owned and a
// purchase flow can't be started. Only a test's own call to setOwnedPurchasesForTest may make it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static volatile List<Purchase> ownedForTest = Collections.emptyList();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the purchases the stand-in store reports as owned from now on. */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        ownedForTest = Collections.unmodifiableList(new ArrayList<>(purchases));
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return ready; }

    /**
     * This marks the client ready and calls back with OK before returning; the real client binds
     * to the Play Store service and reports setup asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    }

    public void endConnection() { ready = false; }

    /**
     * This answers synchronously from the test list; real queries go to the Play Store and call
     * back later.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedForTest) {
            if (purchase.productType.equals(params.getProductType())) owned.add(purchase);
        }
        responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned);
    }

    /** The stand-in store has no catalog: the query succeeds and finds no product. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    /** No store to buy from: the flow never starts. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "Play Store not available");
    }

    PurchasesUpdatedListener listener() { return listener; }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The argument is ignored, and build() below never checks for it, whereas the real builder
         * refuses to build unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) { return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {}
    }
}
