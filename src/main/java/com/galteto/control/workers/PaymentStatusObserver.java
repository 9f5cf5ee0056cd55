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

    public static void acceptConsumeResult(String res, BillingResult billingResult, String token) {
        if (billingResult.a_2 == 0) {
            Timber.a(TextHelpers.concatThreeStrings("IAB: ", res, " consumed"));
        } else {
            Timber.a(TextHelpers.buildStringChain("IAB: ", res, " not consumed: ").append(billingResult.a_2).toString());
        }

    }


    @Override
    public void onCompleted() {
        Timber.a("IAB GPPayment completed");
    }


    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable, "IAB GPayment error");
    }


    @Override
    public void onNext(StatusResponse statusResponse) {
        Timber.a("IAB GPPayment: %s", statusResponse.getStatus());
        if (statusResponse.getStatus().equals("OK")) {
            PurchaseWorker.markSkuProcessed(this.worker, this.sku);
        }

        if (this.purchase.b().get(0).contains("minut")) {
            Timber.a("IAB sku quantity: %s", this.purchase.c.optInt("quantity", 1));
            String token = this.purchase.a();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.a = token;
                String res = this.sku;
                RegisterWorkerAdapter listener = new RegisterWorkerAdapter(res);
                this.worker.billingClient.consumeAsync(consumeParams, listener);
            }
        }

    }
}
