package com.galteto.control.responses;

import java.util.List;

public class PaymentMethodResponseFake {
    private List<PaymentMethodView> paymentMethods;

    public List<PaymentMethodView> getPaymentMethods() {
        return paymentMethods;
    }
}
