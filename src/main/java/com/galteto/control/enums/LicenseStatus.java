package com.galteto.control.enums;

/** A device's licence as the backend reports it: MISSING (unpaid), or ACTIVE (a licence in force until its validTo). */
public enum LicenseStatus {
    MISSING,
    ACTIVE
}
