package com.galteto.control.models;

public class HateReportResponse {

    private String status;
    private ReportHateSpeech report;

    public String getStatus() {
        return status;
    }

    public ReportHateSpeech getReport() {
        return report;
    }
}
