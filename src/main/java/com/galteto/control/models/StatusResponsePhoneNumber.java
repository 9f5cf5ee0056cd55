package com.galteto.control.models;

public class StatusResponsePhoneNumber {

    private String status;

    public String getStatus() {
        return status;
    }
}
