package com.tellato.personaldata.api;

public class Permission {
    private Long appId;
    private String appName;
    private Long permissionId;
    private String permissionType;
    private String description;
    private String language;
    private Boolean mandatory;
    private Boolean input;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Long getPermissionId() {
        return permissionId;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public String getDescription() {
        return description;
    }

    public String getLanguage() {
        return language;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Boolean getInput() {
        return input;
    }
}
