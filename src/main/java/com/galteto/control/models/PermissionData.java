package com.galteto.control.models;

public class PermissionData {

    private String num;
    private String name;
    private Boolean enabled;

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
