package com.galteto.control.models.configuration.elements;

public class ConfigurationHateSpeechElement extends ConfigurationElement {

    private Boolean hateSpeechDetectorEnabled;
    private String hateStopLanguage;

    public void setHateStopLanguage(String hateStopLanguage) {
        this.hateStopLanguage = hateStopLanguage;
    }

    public ConfigurationHateSpeechElement(ConfigurationElementKey key, Boolean hateSpeechDetectorEnabled) {
        super(key);
        this.hateSpeechDetectorEnabled = hateSpeechDetectorEnabled;
    }

    public Boolean ishateSpeechDetectorEnabled() {
        return hateSpeechDetectorEnabled;
    }
}
