package com.galteto.control.responses;

public class SetProfileImageResponse extends StatusResponse {
    private String imageUuid;

    public SetProfileImageResponse(String status) {
        super(status);
    }

    public String getImageUuid() {
        return imageUuid;
    }
}
