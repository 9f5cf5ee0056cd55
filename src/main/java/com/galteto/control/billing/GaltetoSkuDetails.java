package com.galteto.control.billing;

import com.android.billingclient.api.ProductDetails;
import com.galteto.control.models.LicenseProfile;

import java.util.ArrayList;
import java.util.List;

public class GaltetoSkuDetails {
    public transient boolean isActive;
    private final Boolean isChildApp;
    private final boolean showGratisProfile;
    private ArrayList<LicenseProfile> licenseProfiles;
    private LicenseComponentTypes licenseComponentTypes;
    private long priceMicro;
    private String mSku;
    private String mType;
    private String mPrice;
    private String mDescription;
    private String subscriptionPeriod = "";
    private String promoText;

    public GaltetoSkuDetails(ProductDetails productDetails) {
        this(productDetails, false, false);
    }

    public GaltetoSkuDetails(ProductDetails productDetails, Boolean showGratisProfile, Boolean isChildApp) {
        mSku = productDetails.getProductId();
        mType = productDetails.getProductType();
        mDescription = productDetails.getDescription();
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            ProductDetails.PricingPhase phase = offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
            mPrice = phase.getFormattedPrice();
            priceMicro = phase.getPriceAmountMicros();
            subscriptionPeriod = phase.getBillingPeriod();
        } else if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            mPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            priceMicro = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
        }
        this.showGratisProfile = showGratisProfile;
        this.isChildApp = isChildApp;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceMicro() {
        return priceMicro;
    }

    public String getSku() {
        return mSku;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getType() {
        return mType;
    }

    public void setLicenseComponentTypes(LicenseComponentTypes licenseComponentTypes) {
        this.licenseComponentTypes = licenseComponentTypes;
    }

    public void setLicenseProfiles(ArrayList<LicenseProfile> licenseProfiles) {
        this.licenseProfiles = licenseProfiles;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }
}
