// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Play Billing 5+ is not
// served by the registry and the Play Store is absent under Robolectric): receives the details of
// the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
