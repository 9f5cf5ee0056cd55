/*
 * Acts as every RxJava callback for WatchMainContactFragment requests, picking one of four static
 * handlers by a fixed int and passing the fragment first. Value 0 expects a DeviceTypesResponse, 1
 * a StatusResponse, and 2 a Throwable for handlePhoneValidationError. Any other value expects a
 * StatusResponsePhoneNumber for handlePhoneValidation.
 */
package com.galteto.control.fragments.profile.watch;

import com.galteto.control.models.StatusResponsePhoneNumber;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class WatchMainContactResponseAction implements Action1 {
    // Selects which response or error handler of the fragment is invoked.
    public final int switchingField;
    public final WatchMainContactFragment fragment;

    public WatchMainContactResponseAction(WatchMainContactFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        // The numbering differs from WatchContactResponseAction, where 0 is the status response
        // and the default is device types, so switch values cannot be moved between the two
        // classes.
        switch (this.switchingField) {
            case 0:
                WatchMainContactFragment.handleDeviceTypesResponse(this.fragment, (DeviceTypesResponse) obj);
                return;
            case 1:
                WatchMainContactFragment.handleStatusResponse(this.fragment, (StatusResponse) obj);
                return;
            case 2:
                WatchMainContactFragment.handlePhoneValidationError(this.fragment, (Throwable) obj);
                return;
            default:
                WatchMainContactFragment.handlePhoneValidation(this.fragment, (StatusResponsePhoneNumber) obj);
        }
    }
}
