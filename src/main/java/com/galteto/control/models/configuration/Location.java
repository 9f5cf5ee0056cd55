package com.galteto.control.models.configuration;

public class Location {

    private String id;
    private String uuid;
    private String name;
    private boolean enabled;
    private Geofence geofence;
    private int monitorType;
    private MonitorTime monitorTime;
    private int notifyLocationInterval;
    private int listViewType;
    private int categoryId;
    private Boolean autoArmed;
    private Boolean connectionMonitoring;
    private int armedMinutes;

    public Location(String name, int listViewType, int categoryId) {
        this.name = name;
        this.listViewType = listViewType;
        this.categoryId = categoryId;
    }

    public Location(String name, boolean enabled, Geofence geofence, int monitorType, MonitorTime monitorTime) {
        this.name = name;
        this.enabled = enabled;
        this.geofence = geofence;
        this.monitorType = monitorType;
        this.monitorTime = monitorTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public MonitorTime getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(MonitorTime monitorTime) {
        this.monitorTime = monitorTime;
    }

    public void setNotifyLocationInterval(int notifyLocationInterval) {
        this.notifyLocationInterval = notifyLocationInterval;
    }

    public int getListViewType() {
        return listViewType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean getAutoArmed() {
        return autoArmed;
    }

    public void setAutoArmed(Boolean autoArmed) {
        this.autoArmed = autoArmed;
    }

    public Boolean getConnectionMonitoring() {
        return connectionMonitoring;
    }

    public void setConnectionMonitoring(Boolean connectionMonitoring) {
        this.connectionMonitoring = connectionMonitoring;
    }

    public int getArmedMinutes() {
        return armedMinutes;
    }

    public void setArmedMinutes(int armedMinutes) {
        this.armedMinutes = armedMinutes;
    }

    public boolean isMonitorTypeNotIn() {
        return (monitorType & 1) != 0;
    }

    public boolean isMonitorTypeOut() {
        return (monitorType & 2) != 0;
    }

    public boolean isMonitorTypeIn() {
        return (monitorType & 4) != 0;
    }

    public boolean isMonitorTypeSound() {
        return (monitorType & 8) != 0;
    }

    public boolean isMonitorTypeSilent() {
        return (monitorType & 0x20) != 0;
    }

    @Override
    public String toString() {
        return "Location{uuid='" + uuid + "', name='" + name + "', enabled=" + enabled + ", monitorType=" + monitorType + "}";
    }
}
