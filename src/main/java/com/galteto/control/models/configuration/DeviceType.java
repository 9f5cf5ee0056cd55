package com.galteto.control.models.configuration;

import java.util.Map;

public class DeviceType {

    private String name;
    private String productName;
    private Integer phoneBookEntrySize;
    private Map<String, String> features;

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getPhoneBookEntrySize() {
        return phoneBookEntrySize;
    }

    public Map<String, String> getFeatures() {
        return features;
    }
}
