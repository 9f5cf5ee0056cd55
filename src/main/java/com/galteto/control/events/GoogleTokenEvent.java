package com.galteto.control.events;

public class GoogleTokenEvent {
    private final String status;

    public GoogleTokenEvent(String status) {
        this.status = status;
    }
}
