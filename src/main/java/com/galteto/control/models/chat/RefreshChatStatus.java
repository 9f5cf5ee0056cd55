package com.galteto.control.models.chat;

public class RefreshChatStatus {

    private String deviceId;

    public RefreshChatStatus(String deviceId) {
        this.deviceId = deviceId;
    }
}
