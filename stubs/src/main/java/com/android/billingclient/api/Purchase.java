// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library): a purchase the stand-in store
// reports. Only tests make one (see BillingClient.setOwnedPurchasesForTest).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    final String productType;
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;
    private final String packageName;

    /**
     * This is built from plain fields; the real Purchase is made from the store's JSON and its
     * signature.
     */
    public Purchase(String productType, List<String> products, int purchaseState, String purchaseToken, String packageName) {
        this.productType = productType;
        this.products = Collections.unmodifiableList(products);
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
    }

    public List<String> getProducts() { return products; }

    public int getPurchaseState() { return purchaseState; }

    public String getPurchaseToken() { return purchaseToken; }

    public String getPackageName() { return packageName; }

    @Override
    public String toString() { return "Purchase(products=" + products + ", state=" + purchaseState + ")"; }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }
}
