package com.galteto.control.events;

public class VideoCallEvent {
    private final String status;

    public VideoCallEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
