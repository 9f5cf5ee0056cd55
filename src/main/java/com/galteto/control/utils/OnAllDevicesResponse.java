package com.galteto.control.utils;

/** Called once the list of all the account's devices has been downloaded successfully. */
public interface OnAllDevicesResponse {
    void onAllDevicesResponse();
}
