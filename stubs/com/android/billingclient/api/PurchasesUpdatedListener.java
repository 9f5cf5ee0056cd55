// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing 5+ is not
// served by the registry and the Play Store is absent under Robolectric): told of purchases made in
// a billing flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
