package com.galteto.control.models.vcall;

public class VideoCallSessionResponse {

    private String status;
    private String videoCallRoomId;
    private int maxSecondsDuration;

    public String getVideoCallRoomId() {
        return videoCallRoomId;
    }

    public int getMaxSecondsDuration() {
        return maxSecondsDuration;
    }
}
