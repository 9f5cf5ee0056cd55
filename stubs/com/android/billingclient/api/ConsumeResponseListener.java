// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing 5+ is not served
// by the registry and the Play Store is absent under Robolectric): told when a purchase was
// consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
