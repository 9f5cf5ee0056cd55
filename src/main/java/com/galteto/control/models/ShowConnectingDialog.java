package com.galteto.control.models;

public class ShowConnectingDialog {

    private String address;

    public ShowConnectingDialog(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
