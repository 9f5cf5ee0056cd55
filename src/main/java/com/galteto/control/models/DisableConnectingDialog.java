package com.galteto.control.models;

public class DisableConnectingDialog {

    private String address;

    public DisableConnectingDialog(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
