// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing 5+ is not
// served by the registry and the Play Store is absent under Robolectric): told when the connection
// to the store is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
