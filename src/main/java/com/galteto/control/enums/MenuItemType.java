package com.galteto.control.enums;

public enum MenuItemType {
    PROFILE,
    CONTACTS,
    ALARMS,
    ZONES,
    LIMITS,
    APPLICATIONS,
    NOTIFICATIONS,
    TEMPERATURE,
    BUY_LICENSE,
    ADDPROFILE
}
