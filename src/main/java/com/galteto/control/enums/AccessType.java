package com.galteto.control.enums;

public enum AccessType {
    ENABLED,
    DISABLED,
    GROUP
}
