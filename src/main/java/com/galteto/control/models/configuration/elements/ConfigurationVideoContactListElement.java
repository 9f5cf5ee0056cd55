package com.galteto.control.models.configuration.elements;

import com.galteto.control.models.vcall.VideoContact;
import java.util.List;

public class ConfigurationVideoContactListElement extends ConfigurationElement {

    private List<VideoContact> videoContacts;

    public List<VideoContact> getVideoContacts() {
        return videoContacts;
    }

    public ConfigurationVideoContactListElement(ConfigurationElementKey key) {
        super(key);
    }
}
