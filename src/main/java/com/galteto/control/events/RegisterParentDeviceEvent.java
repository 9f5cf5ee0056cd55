package com.galteto.control.events;

public class RegisterParentDeviceEvent {
    private final String status;

    public RegisterParentDeviceEvent(String status) {
        this.status = status;
    }
}
