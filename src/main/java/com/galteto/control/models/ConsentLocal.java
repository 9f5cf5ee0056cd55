package com.galteto.control.models;

public class ConsentLocal {

    private Long appId;
    private Long permissionId;
    private String permissionType;
    private String description;
    private String appName;
    private Boolean mandatory;
    private String language;
    private String createDate;
    private Boolean confirmed;

    public ConsentLocal() {
    }

    public ConsentLocal(Long appId, Long permissionId, String permissionType, String description, String appName, Boolean mandatory, String language, String createDate, Boolean confirmed) {
        this.appId = appId;
        this.permissionId = permissionId;
        this.permissionType = permissionType;
        this.description = description;
        this.appName = appName;
        this.mandatory = mandatory;
        this.language = language;
        this.createDate = createDate;
        this.confirmed = confirmed;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }
}
