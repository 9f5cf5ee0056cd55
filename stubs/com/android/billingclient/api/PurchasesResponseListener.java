// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Play Billing 5+ is not
// served by the registry and the Play Store is absent under Robolectric): receives the purchases
// the user owns.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
