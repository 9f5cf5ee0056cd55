package com.galteto.control.events;

public class RequestContactPermissionEvent {

    public RequestContactPermissionEvent() {
    }
}
