package com.galteto.control.enums;

public enum LicenseStatus {
    MISSING
}
