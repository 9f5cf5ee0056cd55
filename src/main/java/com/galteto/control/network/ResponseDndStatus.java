package com.galteto.control.network;

public class ResponseDndStatus {
    private String status;
    private boolean dndModeEnabled;
    private boolean dndScheduleEnabled;

    public String getStatus() {
        return status;
    }

    public boolean getDndModeEnabled() {
        return dndModeEnabled;
    }

    public boolean getDndScheduleEnabled() {
        return dndScheduleEnabled;
    }
}
