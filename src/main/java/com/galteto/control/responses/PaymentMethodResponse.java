package com.galteto.control.responses;

import com.galteto.control.models.PaymentMethod;
import java.util.List;

public class PaymentMethodResponse extends StatusResponse {
    private List<PaymentMethod> paymentMethods;
    private Boolean activeSubscription;
    private String redirectProfile;

    public PaymentMethodResponse(String status, List<PaymentMethod> paymentMethods) {
        super(status);
        this.paymentMethods = paymentMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public Boolean getActiveSubscription() {
        return activeSubscription;
    }

    public String getRedirectProfile() {
        return redirectProfile;
    }
}
