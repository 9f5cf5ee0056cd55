package com.galteto.control.responses;

import com.galteto.control.models.PaymentMethod;
import java.util.List;

public class PaymentMethodView {
    private String viewCode;
    private List<PaymentMethod> paymentMethodsList;

    public String getViewCode() {
        return viewCode;
    }

    public List<PaymentMethod> getPaymentMethodsList() {
        return paymentMethodsList;
    }
}
