package com.galteto.control.models.vcall;

public class VideoCallParams {

    private Integer maxBitrate;

    public Integer getMaxBitrate() {
        return maxBitrate;
    }
}
