/*
 * Routes two kinds of asynchronous results back into static methods on PurchaseWorker, picking the
 * target by the integer mode fixed at construction. The Rx callback `call` casts its value to a
 * response type, and the billing query callback forwards the result and purchase list. Mode is
 * read separately by each entry point, so one instance only makes sense for the interface its mode
 * was chosen for.
 */
package com.galteto.control.workers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.StatusResponse;

import java.util.List;

import rx.functions.Action1;

public final class PurchaseWorkerListener implements PurchasesResponseListener, Action1 {

    public final int mode;

    public final PurchaseWorker worker;

    public PurchaseWorkerListener(PurchaseWorker purchaseWorker, int mode) {
        this.mode = mode;
        this.worker = purchaseWorker;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Mode 2 expects a DeviceTypesResponse and 3 a StatusResponse. Every other mode, including
        // 0 and 1, is treated as an export status, so a wrong value object fails at the cast.
        switch (this.mode) {
            case 2:
                PurchaseWorker.acceptDeviceTypes(this.worker, (DeviceTypesResponse) obj);
                return;
            case 3:
                PurchaseWorker.acceptVersionUpdate(this.worker, (StatusResponse) obj);
                return;
            default:
                PurchaseWorker.acceptExportStatus(this.worker, (StatusResponse) obj);
                return;
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Only mode 0 is handled as subscription purchases; any other mode, such as 2 or 3, falls
        // through to in-app handling.
        switch (this.mode) {
            case 0:
                PurchaseWorker.handleSubsPurchases(this.worker, billingResult, list);
                return;
            default:
                PurchaseWorker.handleInappPurchases(this.worker, billingResult, list);
                return;
        }
    }
}
