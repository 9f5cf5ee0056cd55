package com.galteto.control.utils;

import com.galteto.control.responses.DeviceActivityResponse;

/**
 * Mutable holder for one DeviceActivityResponse. The setter lets a receiver replace the payload
 * after the event is built.
 */
public class DeviceActivityResponseEvent {

    DeviceActivityResponse deviceActivityResponse;

    public DeviceActivityResponseEvent(DeviceActivityResponse deviceActivityResponse) {
        this.deviceActivityResponse = deviceActivityResponse;
    }

    public DeviceActivityResponse getDeviceActivityResponse() {
        return deviceActivityResponse;
    }

    public void setDeviceActivityResponse(DeviceActivityResponse deviceActivityResponse) {
        this.deviceActivityResponse = deviceActivityResponse;
    }
}
