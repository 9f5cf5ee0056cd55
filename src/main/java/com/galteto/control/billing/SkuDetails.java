/*
 * Holds one purchasable item's store listing, read once from a JSON string in the constructor,
 * plus app-side extras (license profiles, component types, promo text, a gratis-profile flag) that
 * callers attach later through setters. Of the parsed values, only the subscription period can be
 * replaced afterwards.
 */
package com.galteto.control.billing;

import com.galteto.control.models.LicenseProfile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SkuDetails {
    /**
     * Transient, so default Java serialization skips it; nothing in this class sets it, so callers
     * toggle it directly.
     */
    public transient boolean isActive;
    private final Boolean isChildApp;
    private ArrayList<LicenseProfile> licenseProfiles;
    private boolean showGratisProfile;
    private LicenseComponentTypes licenseComponentTypes;
    private int priceMicro;
    private String mItemType;
    private String mSku;
    private String mType;
    private String mPrice;
    private String mTitle;
    private String mDescription;
    private String mJson;
    private String subscriptionPeriod;
    private String promoText;

    public SkuDetails(String itemType, String jsonSkuDetails, Boolean showGratisProfile, Boolean isChildApp) throws JSONException {
        Timber.d("test sku details %s", jsonSkuDetails);
        mItemType = itemType;
        mJson = jsonSkuDetails;
        // Only malformed JSON throws JSONException here; the opt reads below fall back to defaults
        // when a key is missing, so absent fields never abort construction.
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPrice = o.optString("price");
        mTitle = o.optString("title");
        // Price in millionths of the currency unit, e.g. 1990000 for a price of 1.99; optInt gives
        // 0 when the key is missing, and an int holds at most 2147483647, i.e. 2147.483647 units.
        priceMicro= o.optInt("price_amount_micros");
        mDescription = o.optString("description");
        subscriptionPeriod = o.optString("subscriptionPeriod");
        // The Boolean argument is unboxed into a primitive, so a null showGratisProfile throws
        // NullPointerException here, while a null isChildApp is kept as is.
        this.showGratisProfile = showGratisProfile;
        this.isChildApp = isChildApp;
    }

    public Boolean getChildApp() {

        return isChildApp;
    }



    public String getDescription() {

        return mDescription;
    }

    public LicenseComponentTypes getLicenseComponentTypes() {
        return licenseComponentTypes;
    }

    /**
     * Null until setLicenseProfiles is called; the setter stores the caller's list by reference,
     * so this returns that same list.
     */
    public ArrayList<LicenseProfile> getLicenseProfiles() {
        return licenseProfiles;
    }

    public String getPrice() {
        return mPrice;
    }

    public int getPriceMicro() {
        return priceMicro;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getSku() {
        return mSku;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public boolean isShowGratisProfile() {
        return showGratisProfile;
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

    public void setShowGratisProfile(boolean showGratisProfile) {
        this.showGratisProfile = showGratisProfile;
    }

    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }


    @Override
     public String toString() {
        // Prints the raw JSON passed to the constructor, not the fields, so values changed through
        // setters do not show up.
        return "SkuDetails:" + mJson;
    }


}
