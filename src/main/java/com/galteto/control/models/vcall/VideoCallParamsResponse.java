package com.galteto.control.models.vcall;

public class VideoCallParamsResponse {

    private String status;
    private VideoCallParams videoCallParams;
    private int maxSecondsDuration;

    public VideoCallParams getVideoCallParams() {
        return videoCallParams;
    }

    public int getMaxSecondsDuration() {
        return maxSecondsDuration;
    }
}
