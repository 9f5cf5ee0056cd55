package com.galteto.control.viewmodel;

import androidx.lifecycle.ViewModel;

import com.galteto.control.responses.StatusResponse;

import timber.log.Timber;

/** View model of the child dashboard; logs the status of the requests it makes for a device. */
public class DashboardChildViewModel extends ViewModel {

    public static void handleStatusResponse(DashboardChildViewModel viewModel, String deviceId, StatusResponse response) {
        Timber.d("status for %s: %s", deviceId, response.getStatus());
    }
}
