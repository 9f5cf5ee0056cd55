package com.galteto.control.models.configuration.elements;

import com.galteto.control.models.configuration.Application;
import java.util.ArrayList;

public class ConfigurationApplicationListElement extends ConfigurationElement {

    private ArrayList<Application> applications;

    public ArrayList<Application> getApplications() {
        return applications;
    }

    public ConfigurationApplicationListElement(ConfigurationElementKey key) {
        super(key);
    }
}
