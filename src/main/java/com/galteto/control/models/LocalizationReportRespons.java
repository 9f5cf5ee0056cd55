package com.galteto.control.models;

public class LocalizationReportRespons {

    private String status;
    private CODE formCode;

    public String getStatus() {
        return status;
    }

    public CODE getFormCode() {
        return formCode;
    }

    public enum CODE {
        GPS1,
        GPS2,
        GPS3,
        WIFI1,
        WIFI2,
        LBS_L1,
        LBS_LG1,
        LBS_LGW1,
        Q1,
        R1
    }
}
