// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing 5+
// is not served by the registry and the Play Store is absent under Robolectric): told when a
// purchase was acknowledged.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
