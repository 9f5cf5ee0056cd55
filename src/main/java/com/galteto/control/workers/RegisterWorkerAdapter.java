/*
 * Adapts one stored object to three unrelated callback interfaces: a future Resolver, a billing
 * consume listener and an Rx error mapper. Each method casts the target to the type its path
 * needs. The worker itself is passed for `startWork`, and a WorkerCallback for the token upload's
 * `onErrorReturn`.
 */
package com.galteto.control.workers;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import rx.functions.Func1;

public final class RegisterWorkerAdapter implements ConsumeResponseListener, Func1, CallbackToFutureAdapter.Resolver {

    /**
     * Its runtime type must match the interface being used; a mismatch fails with a
     * ClassCastException at the cast.
     */
    public final Object target;

    public RegisterWorkerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return RegisterGCMWorker.resolveStartWork((RegisterGCMWorker) this.target, completer);
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public void onConsumeResponse(BillingResult billingResult, String str) {
        PurchaseWorkerConsumer.acceptConsumeResult((String) this.target, billingResult, str);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return RegisterGCMWorker.onGcmRegisterError((RegisterGCMWorker.WorkerCallback) this.target, (Throwable) obj);
    }
}
