package com.galteto.control.models.configuration;

public class Contact {

    public boolean selected;
    private String uuid;
    private String name;
    private String value;
    private String type;
    private String accessType;

    public Contact() {
    }

    public Contact(String name, String value, String type, String accessType) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.accessType = accessType;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

}
