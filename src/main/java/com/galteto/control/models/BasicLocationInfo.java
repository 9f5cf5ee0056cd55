package com.galteto.control.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

public class BasicLocationInfo {

    public Double latitude;
    public Double longitude;
    public boolean wasAnimated;
    public Long timestamp;
    private String deviceId;
    private String date;
    private float speed;
    private String type;
    private String locationName;
    private String profileImageUUID;
    private boolean mainMarker;
    private Map<String, String> properties;

    public String getDeviceId() {
        return deviceId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public float getSpeed() {
        return speed;
    }

    public String getType() {
        return type;
    }

    public void setLocalizationType(String localizationType) {
        this.type = localizationType;
    }

    public boolean isLBSType() {
        return type != null && type.startsWith("LBS");
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public int getRadius() {
        if (properties == null || properties.get("RADIUS") == null) {
            return 0;
        }
        return (int) Double.parseDouble(properties.get("RADIUS"));
    }

    public String getRadiusDescription() {
        return String.valueOf(getRadius());
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setProfileImageUUID(String profileImageUUID) {
        this.profileImageUUID = profileImageUUID;
    }

    public void setMainMarker(boolean mainMarker) {
        this.mainMarker = mainMarker;
    }
}
