package com.galteto.control.models;

import com.galteto.control.enums.LicenseStatus;

public class License {

    private LicenseStatus licenseType;
    private String validTo;

    public LicenseStatus getLicenseType() {
        return licenseType;
    }

    public String getValidTo() {
        return validTo;
    }

    @Override
    public String toString() {
        return "License{licenseType=" + licenseType + ", validTo='" + validTo + "'}";
    }
}
