package com.galteto.control.responses;

import com.galteto.control.models.configuration.AlertEmail;

public class EmailVerifyResponse extends StatusResponse {
    private AlertEmail email;
    private boolean verified;

    public AlertEmail getEmail() {
        return email;
    }

    public boolean getVerified() {
        return verified;
    }
}
