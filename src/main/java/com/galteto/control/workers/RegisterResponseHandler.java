/*
 * Delivers RxJava results from the registration requests back into RegisterGCMWorker through its
 * static bridges. It carries the worker, the token and the callback that belong to one request.
 * The mode set at construction decides how the emitted object is cast and which bridge receives
 * it.
 */
package com.galteto.control.workers;

import com.galteto.control.responses.RegisterDeviceResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class RegisterResponseHandler implements Action1 {

    public final int mode;

    public final RegisterGCMWorker worker;

    public final String gcmId;

    public final RegisterGCMWorker.WorkerCallback callback;

    public RegisterResponseHandler(RegisterGCMWorker registerGCMWorker, String gcmId, RegisterGCMWorker.WorkerCallback callback, int mode) {
        this.mode = mode;
        this.worker = registerGCMWorker;
        this.gcmId = gcmId;
        this.callback = callback;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Mode 0 is the upload's StatusResponse and 1 its error. Any other value, 2 in the
        // registration request, is a RegisterDeviceResponse.
        switch (this.mode) {
            case 0:
                RegisterGCMWorker.onGCMIdRegistered(this.worker, this.gcmId, this.callback, (StatusResponse) obj);
                return;
            case 1:
                RegisterGCMWorker.onGCMIdError(this.worker, this.gcmId, this.callback, (Throwable) obj);
                return;
            default:
                RegisterGCMWorker.onParentDeviceRegistered(this.worker, this.gcmId, this.callback, (RegisterDeviceResponse) obj);
                return;
        }
    }
}
