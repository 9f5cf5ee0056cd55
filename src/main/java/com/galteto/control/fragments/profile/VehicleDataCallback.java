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
        switch (mode) {
            case 0:
                VehicleDataFragment.handleConfigurationResponse(fragment, (ConfigurationElementsResponse) obj);
                return;
            case 1:
                VehicleDataFragment.handleInitViewError(fragment, (Throwable) obj);
                return;
            default:
                VehicleDataFragment.handleSaveDataError(fragment, (Throwable) obj);
                return;
        }
    }

}
