package com.galteto.control.models;

import com.galteto.control.billing.LicenseComponentTypes;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethod {

    private String type;
    private String sku;
    private String licenseTypeName;
    private String billingPeriodType;
    private Integer billingPeriodValue;
    private Long amount;
    private String paymentCode;
    private LicenseComponentTypes licenseComponentTypes;
    private ArrayList<LicenseProfile> licenseProfiles;
    private List<PaymentMethod> subscriptions;
    private Boolean promo;
    private String promoText;

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    public String getLicenseTypeName() {
        return licenseTypeName;
    }

    public String getBillingPeriodType() {
        return billingPeriodType;
    }

    public Integer getBillingPeriodValue() {
        return billingPeriodValue;
    }

    public Long getAmount() {
        return amount;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public LicenseComponentTypes getLicenseComponentTypes() {
        return licenseComponentTypes;
    }

    public ArrayList<LicenseProfile> getLicenseProfiles() {
        return licenseProfiles;
    }

    public List<PaymentMethod> getSubscriptions() {
        return subscriptions;
    }

    public Boolean getPromo() {
        return promo;
    }

    public String getPromoText() {
        return promoText;
    }

    @Override
    public String toString() {
        return "PaymentMethod{type='" + type + "', sku='" + sku + "', licenseTypeName='" + licenseTypeName + "', amount=" + amount + "}";
    }
}
