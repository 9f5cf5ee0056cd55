package com.galteto.control.models.configuration.elements;

import com.galteto.control.models.configuration.DndPeriod;

public class ConfigurationDndControlElement extends ConfigurationElement {

    private DndPeriod[] dndPeriods;

    public DndPeriod[] getDndPeriods() {
        return dndPeriods;
    }

    public ConfigurationDndControlElement(ConfigurationElementKey key, DndPeriod[] dndPeriods) {
        super(key);
        this.dndPeriods = dndPeriods;
    }
}
