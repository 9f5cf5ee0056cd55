// Stand-in for com.android.billingclient.api.ConsumeParams (Play Billing 5+ is not served by the
// registry and the Play Store is absent under Robolectric): which purchase to consume.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new ConsumeParams(purchaseToken);
        }
    }
}
