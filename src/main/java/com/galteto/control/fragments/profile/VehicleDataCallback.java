/*
 * Adapts VehicleDataFragment methods to RxJava's Action1, so one class can serve as both the
 * success callback and the error callback of a subscription, depending on the mode it is built
 * with.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;

import rx.functions.Action1;

public final class VehicleDataCallback implements Action1 {
    public final int mode;
    public final VehicleDataFragment fragment;

    public VehicleDataCallback(VehicleDataFragment vehicleDataFragment, int mode) {
        this.mode = mode;
        this.fragment = vehicleDataFragment;
    }

    @Override
    public void call(Object obj) {
        // Mode 0 casts the item to ConfigurationElementsResponse, mode 1 logs it as a Throwable,
        // and every other mode reports a failed save. A value of the wrong type for the mode
        // throws ClassCastException.
        switch (mode) {
            case 0:
                fragment.applyConfigurationResponse((ConfigurationElementsResponse) obj);
                return;
            case 1:
                fragment.logConfigurationError((Throwable) obj);
                return;
            default:
                fragment.onSaveFailed((Throwable) obj);
                return;
        }
    }

}
