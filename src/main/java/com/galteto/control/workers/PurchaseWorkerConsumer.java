package com.galteto.control.workers;

import com.android.billingclient.api.BillingResult;

import timber.log.Timber;

/** Logs the result of consuming a Play Billing purchase. */
public final class PurchaseWorkerConsumer {

    private PurchaseWorkerConsumer() {
    }

    public static void acceptConsumeResult(String sku, BillingResult billingResult, String purchaseToken) {
        Timber.d("IAB Billing consume sku: %s token: %s with result: %d", sku, purchaseToken, billingResult.getResponseCode());
    }
}
