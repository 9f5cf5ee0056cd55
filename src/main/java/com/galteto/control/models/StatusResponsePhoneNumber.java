package com.galteto.control.models;

public class StatusResponsePhoneNumber {

    private String status;
    private String msisdnInternational;

    public String getStatus() {
        return status;
    }

    public String getMsisdnInternational() {
        return msisdnInternational;
    }
}
