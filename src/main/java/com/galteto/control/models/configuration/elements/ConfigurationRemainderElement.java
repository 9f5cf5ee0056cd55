package com.galteto.control.models.configuration.elements;

import com.galteto.control.models.vcall.Schedule;

public class ConfigurationRemainderElement extends ConfigurationElement {

    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }

    public ConfigurationRemainderElement(ConfigurationElementKey key, Schedule schedule) {
        super(key);
        this.schedule = schedule;
    }
}
