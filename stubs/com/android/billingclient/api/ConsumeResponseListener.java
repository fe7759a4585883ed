// Stand-in for the Play Billing client, which is not rebuilt here: only the members the app calls.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(@BillingClient.BillingResponse int responseCode, String purchaseToken);
}
