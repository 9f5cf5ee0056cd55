/*
 * Runnable that hides the WeekReport loading indicator for kind 0 and shows it for any other kind,
 * so a single class covers both calls.
 */
package com.galteto.control.fragments;

public final class WeekReportRunnable implements Runnable {
    // Selects which WeekReport handler is run.
    public final int kind;
    public final WeekReport weekReport;

    public WeekReportRunnable(WeekReport weekReport, int kind) {
        this.kind = kind;
        this.weekReport = weekReport;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WeekReport.hideLoadingIndicator(weekReport);
                return;
            default:
                WeekReport.showLoadingIndicator(weekReport);
                return;
        }
    }
}
