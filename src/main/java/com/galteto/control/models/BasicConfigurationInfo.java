package com.galteto.control.models;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.Date;

public class BasicConfigurationInfo {

    public String deviceId;
    public String name;
    public String profileImageUUID;
    private String presentationGroup;
    private String deviceType;
    private License license;
    private Integer battery;
    private boolean active;
    private Date lastActivityDate;
    private BasicLocationInfo lastLocation;
    private String checkInMessage;
    private String simSupport = "DEFAULT";
    private String registrationCode;
    private String paymentProvider;
    private String mail;
    private String msisdn;
    private String model;
    private transient Bitmap icon;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImageUUID() {
        return profileImageUUID;
    }

    public void setProfileImageUUID(String profileImageUUID) {
        this.profileImageUUID = profileImageUUID;
    }

    public String getPresentationGroup() {
        return presentationGroup;
    }

    public void setPresentationGroup(String presentationGroup) {
        this.presentationGroup = presentationGroup;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public License getLicense() {
        return license;
    }

    public License getLicense(SharedPreferences sharedPreferences) {
        return license;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getLastActivityDate() {
        return lastActivityDate;
    }

    public void setLastActivityDate(Date lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    public void setDeviceActivity(DeviceActivity deviceActivity) {
        this.active = deviceActivity.isActive();
        this.lastActivityDate = deviceActivity.getLastActivityDate().toDate();
    }

    public BasicLocationInfo getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(BasicLocationInfo lastLocation) {
        this.lastLocation = lastLocation;
    }

    public String getCheckInMessage() {
        return checkInMessage;
    }

    public void setCheckInMessage(String checkInMessage) {
        this.checkInMessage = checkInMessage;
    }

    public String getSimSupport() {
        return simSupport;
    }

    public void setSimSupport(String simSupport) {
        this.simSupport = simSupport;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public boolean isAuto() {
        return "AUTO_GPS".equals(presentationGroup);
    }

    public boolean isBtTag() {
        return "BTTAG".equals(presentationGroup);
    }

    public boolean isChildApp() {
        return "CHILD_APP".equals(presentationGroup);
    }

    public boolean isParentApp() {
        return "PARENT_APP".equals(presentationGroup);
    }

    public boolean isSilverLinkApp() {
        return "SENIOR_APP".equals(presentationGroup);
    }

    public boolean isCarTrackMobileApp() {
        return "CAR_TRACK_APP".equals(presentationGroup);
    }
}
