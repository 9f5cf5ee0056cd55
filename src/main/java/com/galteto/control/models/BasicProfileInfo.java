package com.galteto.control.models;

public class BasicProfileInfo {

    private String deviceId;
    private String name;
    private String deviceType;
    private boolean hiddenProfile;
    private String profileImageUuid;

    public BasicProfileInfo(String deviceId, String name, String deviceType, boolean hiddenProfile, String profileImageUuid) {
        this.deviceId = deviceId;
        this.name = name;
        this.deviceType = deviceType;
        this.hiddenProfile = hiddenProfile;
        this.profileImageUuid = profileImageUuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public boolean isHiddenProfile() {
        return hiddenProfile;
    }

    public void setProfileImageUuid(String profileImageUuid) {
        this.profileImageUuid = profileImageUuid;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUuid() {
        return profileImageUuid;
    }

    public void setHiddenProfile(boolean hiddenProfile) {
        this.hiddenProfile = hiddenProfile;
    }
}
