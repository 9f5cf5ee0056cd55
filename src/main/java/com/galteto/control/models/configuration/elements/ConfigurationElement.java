package com.galteto.control.models.configuration.elements;

public class ConfigurationElement {

    private ConfigurationElementKey key;

    public ConfigurationElement(ConfigurationElementKey key) {
        this.key = key;
    }

    public ConfigurationElementKey getKey() {
        return key;
    }

    public enum ConfigurationElementKey {
        APPLICATION,
        APPLICATION_LIST,
        DESKTOP_ITEM,
        DEVICE,
        DND_CONTROL,
        HATE_SPEECH,
        HEALTH,
        REMAINDER,
        VEHICLE,
        VIDEO_CONTACT_LIST
    }
}
