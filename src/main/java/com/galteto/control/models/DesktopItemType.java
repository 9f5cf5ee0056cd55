package com.galteto.control.models;

public enum DesktopItemType {
    EMPTY,
    APP,
    APPS,
    PHONE,
    SMS,
    SOS,
    SETTINGS,
    MEDICINE,
    CONFIGURATION,
    LOCALIZATION,
    STEPS,
    CONTACT
}
