package com.galteto.control.models;

public class SimBalance {

    private String status;
    private Double balance;
    private String validDate;

    public String getStatus() {
        return status;
    }

    public Double getBalance() {
        return balance;
    }

    public String getValidDate() {
        return validDate;
    }
}
