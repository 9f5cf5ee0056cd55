package com.galteto.control.models.notification;

import com.galteto.control.models.vcall.VideoContact;

public class CallNotification extends BaseNotification {

    private String roomId;
    private String status;
    private VideoContact videoContact;

    public String getRoomId() {
        return roomId;
    }

    public String getStatus() {
        return status;
    }

    public VideoContact getVideoContact() {
        return videoContact;
    }
}
