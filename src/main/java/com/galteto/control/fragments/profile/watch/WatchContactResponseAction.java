/*
 * Serves as every RxJava callback a WatchContactFragment uses, with a fixed int picking one of
 * five static handlers that each take the fragment first. Value 0 expects a StatusResponse, and
 * values 1 to 3 expect a Throwable and route to separate error handlers. Any other value expects a
 * DeviceTypesResponse.
 */
package com.galteto.control.fragments.profile.watch;

import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class WatchContactResponseAction implements Action1 {
    // Selects which response or error handler of the fragment is invoked.
    public final int switchingField;
    public final WatchContactFragment fragment;

    public WatchContactResponseAction(WatchContactFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        switch (this.switchingField) {
            case 0:
                WatchContactFragment.deliverResponse(this.fragment, (StatusResponse) obj);
                return;
            case 1:
                WatchContactFragment.handleFinishError(this.fragment, (Throwable) obj);
                return;
            case 2:
                WatchContactFragment.handleAddContact112Error(this.fragment, (Throwable) obj);
                return;
            case 3:
                WatchContactFragment.handleFinishClickError(this.fragment, (Throwable) obj);
                return;
            default:
                // The default also catches unknown values, so passing 5 with a Throwable, for
                // example, fails the DeviceTypesResponse cast.
                WatchContactFragment.handleDeviceTypesResponse(this.fragment, (DeviceTypesResponse) obj);
        }
    }
}
