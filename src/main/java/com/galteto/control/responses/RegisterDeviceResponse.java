package com.galteto.control.responses;

public class RegisterDeviceResponse extends StatusResponse {

    public RegisterDeviceResponse(String status) {
        super(status);
    }
}
