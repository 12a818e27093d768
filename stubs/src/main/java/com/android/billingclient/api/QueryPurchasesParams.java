// Stand-in for com.android.billingclient.api.QueryPurchasesParams (Google Play Billing Library).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) { this.productType = productType; }

    public static Builder newBuilder() { return new Builder(); }

    String getProductType() { return productType; }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * This accepts an unset type; the real builder throws when no product type was set.
         */
        public QueryPurchasesParams build() { return new QueryPurchasesParams(productType); }
    }
}
