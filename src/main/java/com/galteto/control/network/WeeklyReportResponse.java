package com.galteto.control.network;

import com.galteto.control.models.Report;

public class WeeklyReportResponse {
    private String status;
    private Report report;

    public String getStatus() {
        return status;
    }

    public Report getReport() {
        return report;
    }
}
