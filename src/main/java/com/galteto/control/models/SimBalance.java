package com.galteto.control.models;

public class SimBalance {

    private String status;
    private Double balance;
    private Long validDate;

    public String getStatus() {
        return status;
    }

    public Double getBalance() {
        return balance;
    }

    public Long getValidDate() {
        return validDate;
    }
}
