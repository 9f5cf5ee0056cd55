/*
 * Carries a worker and one extra argument into three callbacks: an Rx error mapper, a Google Play
 * services Task listener and a billing acknowledge listener. RegisterGCMWorker passes itself with
 * a WorkerCallback both for registration's `onErrorReturn` and for the Firebase token task. The
 * acknowledge path instead needs a PurchaseWorker with a String argument.
 */
package com.galteto.control.workers;

import androidx.work.ListenableWorker;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rx.functions.Func1;

public final class WorkerTaskAdapter implements Func1, OnCompleteListener, AcknowledgePurchaseResponseListener {

    public final ListenableWorker worker;
    /**
     * Its type follows the entry point: a WorkerCallback for the first two methods and a String
     * for acknowledgement.
     */
    public final Object argument;

    public WorkerTaskAdapter(ListenableWorker worker, Object obj) {
        this.worker = worker;
        this.argument = obj;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Returns the ERROR response produced by the worker, so the Rx stream continues to its
        // subscriber instead of erroring.
        return RegisterGCMWorker.onParentDeviceRegisterError((RegisterGCMWorker) this.worker, (RegisterGCMWorker.WorkerCallback) this.argument, (Throwable) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        RegisterGCMWorker.onRegisterTaskComplete((RegisterGCMWorker) this.worker, (RegisterGCMWorker.WorkerCallback) this.argument, task);
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PurchaseWorker.acknowledgePayment((PurchaseWorker) this.worker, (String) this.argument, billingResult);
    }
}
