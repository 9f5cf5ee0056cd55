package com.galteto.control.models.notification;

import com.google.android.gms.maps.model.LatLng;

public class AlertNotification extends BaseNotification {

    private String deviceId;
    private String title;
    private String content;
    private String alertContent;
    private String alertCode;
    private String type;
    private String profileName;
    private String statusName;
    private String createdDate;
    private String healthTemperatureMeasurement;
    private String geofenceName;
    private int geofenceRadius;
    private LatLng geofenceLatLng;
    private LatLng lastLocationLatLng;
    private int locationRadius;
    private String locationType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAlertContent() {
        return alertContent;
    }

    public String getAlertCode() {
        return alertCode;
    }

    public String getType() {
        return type;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHealthTemperatureMeasurement() {
        return healthTemperatureMeasurement;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public int getGeofenceRadius() {
        return geofenceRadius;
    }

    public LatLng getGeofenceLatLng() {
        return geofenceLatLng;
    }

    public LatLng getLastLocationLatLng() {
        return lastLocationLatLng;
    }

    public int getLocationRadius() {
        return locationRadius;
    }

    public String getLocationType() {
        return locationType;
    }

    public boolean isChildApp() {
        return "CHILD_APP".equals(presentationGroup);
    }
}
