package com.galteto.control.models.configuration;

public class AlertMsisdn {

    private String value;
    private String label;
    private String name;
    private Boolean primary;

    public AlertMsisdn(String value, String label, Boolean primary) {
        this.value = value;
        this.label = label;
        this.primary = primary;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
