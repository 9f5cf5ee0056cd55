/*
 * A single Action1 class used for ProfileOptionsFragment's response and error streams. Each
 * subscription builds its own instance, and the index fixes both how the emitted value is cast and
 * which static handler receives it. An index paired with a stream of the wrong value type fails
 * with ClassCastException on the first emission.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.network.ResponseDndStatus;
import com.galteto.control.responses.SimConfigResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class ProfileOptionsDispatcher implements Action1 {
    public final int index;
    public final ProfileOptionsFragment fragment;

    public ProfileOptionsDispatcher(ProfileOptionsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // Index 0 takes a received DND status, 1 a DND error, 2 and 5 a StatusResponse, and 6 a
        // status-update error. Indices 3 and 7 take a DeviceStatusResponse, with 4 and 8 their
        // errors. Index 9 takes configuration elements and 10 a SIM config. Any other index,
        // including negatives, is treated as a DND status change.
        switch (this.index) {
            case 0:
                ProfileOptionsFragment.onDndStatusReceived(this.fragment, (ResponseDndStatus) value);
                break;
            case 1:
                ProfileOptionsFragment.onDndStatusError(this.fragment, (Throwable) value);
                break;
            case 2:
                ProfileOptionsFragment.onStatusResponse(this.fragment, (StatusResponse) value);
                break;
            case 3:
                ProfileOptionsFragment.onDeviceStatusReceived(this.fragment, (DeviceStatusResponse) value);
                break;
            case 4:
                ProfileOptionsFragment.onDeviceStatusError(this.fragment, (Throwable) value);
                break;
            case 5:
                ProfileOptionsFragment.onStatusUpdated(this.fragment, (StatusResponse) value);
                break;
            case 6:
                ProfileOptionsFragment.onStatusUpdateError(this.fragment, (Throwable) value);
                break;
            case 7:
                ProfileOptionsFragment.onDeviceStatusRefreshed(this.fragment, (DeviceStatusResponse) value);
                break;
            case 8:
                ProfileOptionsFragment.onDeviceStatusRefreshError(this.fragment, (Throwable) value);
                break;
            case 9:
                ProfileOptionsFragment.onConfigurationElementsReceived(this.fragment, (ConfigurationElementsResponse) value);
                break;
            case 10:
                ProfileOptionsFragment.onSimConfigReceived(this.fragment, (SimConfigResponse) value);
                break;
            default:
                ProfileOptionsFragment.onDndStatusChanged(this.fragment, (ResponseDndStatus) value);
                break;
        }
    }
}
