package com.galteto.control.utils;

import android.content.SharedPreferences;

import com.galteto.control.models.billing.Payment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/** The payments the user started in the app, remembered per device. */
public class PaymentHelper {
    private final SharedPreferences sharedPreferences;

    @Inject
    public PaymentHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** The last payment started for the device (its id and device), or null when there is none. */
    public Payment getPayment(String deviceId) {
        String paymentId = sharedPreferences.getString(Const.LAST_PAYMENT_ID + deviceId, null);
        if (paymentId == null) {
            return null;
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", paymentId);
        payment.addProperty("deviceId", deviceId);
        return new Gson().fromJson(payment, Payment.class);
    }
}
