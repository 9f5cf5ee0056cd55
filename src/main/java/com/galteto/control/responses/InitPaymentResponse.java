package com.galteto.control.responses;

public class InitPaymentResponse {
    private String id;

    public InitPaymentResponse(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
