package com.galteto.control.responses;

public class OrderSourceResponse extends StatusResponse {
    private String externalOrderId;
    private String orderSource;
    private Boolean reminderClicked;

    public String getExternalOrderId() {
        return externalOrderId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public Boolean getReminderClicked() {
        return reminderClicked;
    }
}
