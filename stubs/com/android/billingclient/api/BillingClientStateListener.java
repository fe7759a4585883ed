// Stand-in for the Play Billing client, which is not rebuilt here: only the members the app calls.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(@BillingClient.BillingResponse int resultCode);

    void onBillingServiceDisconnected();
}
