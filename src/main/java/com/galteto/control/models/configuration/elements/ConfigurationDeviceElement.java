package com.galteto.control.models.configuration.elements;

public class ConfigurationDeviceElement extends ConfigurationElement {

    private Boolean blockUltraBatterySaveXiaomi;
    private Boolean sosEnabled;
    private Float vibrationSensitivityLevel;
    private Boolean phoneDialEnabled;
    private Boolean voiceMenuReaderEnabled;
    private Boolean voiceClockReaderEnabled;

    public Boolean getBlockUltraBatterySaveXiaomi() {
        return blockUltraBatterySaveXiaomi;
    }

    public Float getVibrationSensitivityLevel() {
        return vibrationSensitivityLevel;
    }

    public Boolean getPhoneDialEnabled() {
        return phoneDialEnabled;
    }

    public Boolean getVoiceMenuReaderEnabled() {
        return voiceMenuReaderEnabled;
    }

    public Boolean getVoiceClockReaderEnabled() {
        return voiceClockReaderEnabled;
    }

    public ConfigurationDeviceElement(ConfigurationElementKey key, Boolean blockUltraBatterySaveXiaomi, Boolean sosEnabled, Float vibrationSensitivityLevel, Boolean phoneDialEnabled, Boolean voiceMenuReaderEnabled, Boolean voiceClockReaderEnabled) {
        super(key);
        this.blockUltraBatterySaveXiaomi = blockUltraBatterySaveXiaomi;
        this.sosEnabled = sosEnabled;
        this.vibrationSensitivityLevel = vibrationSensitivityLevel;
        this.phoneDialEnabled = phoneDialEnabled;
        this.voiceMenuReaderEnabled = voiceMenuReaderEnabled;
        this.voiceClockReaderEnabled = voiceClockReaderEnabled;
    }
}
