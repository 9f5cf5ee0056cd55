/*
 * Serves as an RxJava Action1 for either the success or the error callback of a weekly report
 * load, forwarding to the matching static WeekReport handler.
 */
package com.galteto.control.fragments;

import com.galteto.control.network.WeeklyReportResponse;

import rx.functions.Action1;

public final class WeekReportAction implements Action1 {
    // 0 handles a loaded weekly report, anything else a load error.
    public final int kind;
    public final WeekReport weekReport;

    public WeekReportAction(WeekReport weekReport, int kind) {
        this.kind = kind;
        this.weekReport = weekReport;
    }

    @Override
    public final void call(Object obj) {
        // The casts tie kind to the callback slot: kind 0 must only receive WeeklyReportResponse
        // values and any other kind only Throwables, or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                WeekReport.handleWeeklyResponse(weekReport, (WeeklyReportResponse) obj);
                return;
            default:
                WeekReport.handleLoadError(weekReport, (Throwable) obj);
                return;
        }
    }
}
