/*
 * Action1 for ProfileSettingsNewFragment that handles four kinds of failure and two loaded
 * results. The index decides both the cast and the handler.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.models.SimBalance;
import com.galteto.control.responses.DeviceTypesResponse;

import rx.functions.Action1;

public final class ProfileSettingsErrorCallback implements Action1 {
    public final int index;
    public final ProfileSettingsNewFragment fragment;

    public ProfileSettingsErrorCallback(ProfileSettingsNewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // Throwables arrive at index 0 (save), 2 (device types), 3 (email verification) and 4 (SIM
        // balance). Index 1 expects a DeviceTypesResponse, and any other index a SimBalance.
        switch (this.index) {
            case 0:
                ProfileSettingsNewFragment.onSaveError(this.fragment, (Throwable) value);
                break;
            case 1:
                ProfileSettingsNewFragment.onDeviceTypesLoaded(this.fragment, (DeviceTypesResponse) value);
                break;
            case 2:
                ProfileSettingsNewFragment.onDeviceTypesError(this.fragment, (Throwable) value);
                break;
            case 3:
                ProfileSettingsNewFragment.onEmailVerifyError(this.fragment, (Throwable) value);
                break;
            case 4:
                ProfileSettingsNewFragment.onSimBalanceError(this.fragment, (Throwable) value);
                break;
            default:
                ProfileSettingsNewFragment.onSimBalanceLoaded(this.fragment, (SimBalance) value);
                break;
        }
    }
}
