// Stand-in for the Play Billing client, which is not rebuilt here: only the members the app calls.
package com.android.billingclient.api;

/** What a billing flow is to sell; the stand-in sells every item alike. */
public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(@BillingClient.SkuType String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
