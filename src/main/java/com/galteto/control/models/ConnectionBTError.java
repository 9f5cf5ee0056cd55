package com.galteto.control.models;

public class ConnectionBTError {

    private String error;

    public ConnectionBTError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
