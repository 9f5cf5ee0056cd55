package com.galteto.control.fragments;

import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.utils.Const;

import java.util.List;

/** The home of the family's devices opened again from an alert; opens the device the alert names ("openProfileDeviceID"). */
public class HomeDashboardFragment extends HomeMapFragment {

    public static HomeDashboardFragment newInstance() {
        return new HomeDashboardFragment();
    }

    @Override
    void showDevices(List<BasicConfigurationInfo> infos) {
        super.showDevices(infos);
        String deviceId = getArguments() != null ? getArguments().getString(Const.OPEN_PROFILE_DEVICE_ID) : null;
        if (deviceId == null) {
            return;
        }
        getArguments().remove(Const.OPEN_PROFILE_DEVICE_ID);
        for (BasicConfigurationInfo info : infos) {
            if (deviceId.equals(info.getDeviceId())) {
                openDevice(info);
            }
        }
    }
}
