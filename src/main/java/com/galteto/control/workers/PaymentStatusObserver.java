/*
 * Receives the backend status for one in-app purchase posted by PurchaseWorker. When the status is
 * "OK" it records the SKU as processed in the worker's preferences. It then asks the worker's
 * billing client to consume any purchase whose first product id contains "minut", so the pack can
 * be bought again. acceptConsumeResult only logs the consumption result.
 */
package com.galteto.control.workers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.galteto.control.responses.StatusResponse;

import app.text.TextHelpers;

import rx.Observer;

import timber.log.Timber;

// Handles the backend answer for a one-time purchase and consumes minute packs.
class PaymentStatusObserver implements Observer<StatusResponse> {

    final String sku;

    final Purchase purchase;

    final PurchaseWorker worker;

    public PaymentStatusObserver(PurchaseWorker worker, String sku, Purchase purchase) {
        this.worker = worker;
        this.sku = sku;
        this.purchase = purchase;
    }

    /**
     * Response code 0 is the billing library's OK code. Any other code is logged with its number
     * and is not retried.
     */
    public static void acceptConsumeResult(String res, BillingResult billingResult, String token) {
        if (billingResult.getResponseCode() == 0) {
            Timber.d(TextHelpers.concatThreeStrings("IAB: ", res, " consumed"));
        } else {
            Timber.d(TextHelpers.buildStringChain("IAB: ", res, " not consumed: ").append(billingResult.getResponseCode()).toString());
        }

    }


    @Override
    public void onCompleted() {
        Timber.d("IAB GPPayment completed");
    }


    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable, "IAB GPayment error");
    }


    @Override
    public void onNext(StatusResponse statusResponse) {
        Timber.d("IAB GPPayment: %s", statusResponse.getStatus());
        // Only an exact "OK" status marks the SKU, but the consumption below runs whatever the
        // status was.
        if (statusResponse.getStatus().equals("OK")) {
            PurchaseWorker.markSkuProcessed(this.worker, this.sku);
        }

        // Only the first product of the purchase is checked, with a case-sensitive substring test.
        if (this.purchase.getProducts().get(0).contains("minut")) {
            Timber.d("IAB sku quantity: %s", this.purchase.getQuantity());
            String token = this.purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(token);
                String res = this.sku;
                RegisterWorkerAdapter listener = new RegisterWorkerAdapter(res);
                this.worker.billingClient.consumeAsync(consumeParams.build(), listener);
            }
        }

    }
}
