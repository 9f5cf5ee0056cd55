package com.galteto.control.models.configuration.elements;

import com.galteto.control.models.configuration.HolterConfig;

public class ConfigurationHealthElement extends ConfigurationElement {

    private HolterConfig holterConfig;
    private CalibrationDate healthBloodPressureCalibrationDate;

    public CalibrationDate getHealthBloodPressureCalibrationDate() {
        return healthBloodPressureCalibrationDate;
    }

    public ConfigurationHealthElement(ConfigurationElementKey key, HolterConfig holterConfig) {
        super(key);
        this.holterConfig = holterConfig;
    }

    public static class CalibrationDate {

        private Long val;

        public Long getVal() {
            return val;
        }
    }
}
