/*
 * Forwards a snackbar action click to one of two static FragmentMapAuto handlers chosen by kind,
 * passing the fragment, report id and report captured at construction together with the clicked
 * snackbar.
 */
package com.galteto.control.fragments;

import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.utils.OnSnackbarClickListener;
import com.google.android.material.snackbar.Snackbar;

public final class ReportSnackbarClickListener implements OnSnackbarClickListener {
    // Selects which FragmentMapAuto handler the click is forwarded to.
    public final int kind;
    public final FragmentMapAuto fragment;
    public final long reportId;
    public final LocalizationReportRespons report;

    public ReportSnackbarClickListener(FragmentMapAuto fragment, long reportId, LocalizationReportRespons localizationReportRespons, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.reportId = reportId;
        this.report = localizationReportRespons;
    }

    @Override
    public final void onClick(Snackbar snackbar) {
        // Only kind 0 reaches invokeLocalizationReportSnackbar; every other value, including
        // negatives, goes to showLocalizationReportSnackbarAction.
        switch (kind) {
            case 0:
                FragmentMapAuto.invokeLocalizationReportSnackbar(fragment, reportId, report, snackbar);
                return;
            default:
                FragmentMapAuto.showLocalizationReportSnackbarAction(fragment, reportId, report, snackbar);
                return;
        }
    }
}
