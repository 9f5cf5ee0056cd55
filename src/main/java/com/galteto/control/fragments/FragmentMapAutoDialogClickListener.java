/*
 * Forwards a dialog button click to one of seven static FragmentMapAuto handlers, chosen by the
 * kind code fixed at construction. The fragment, report id and report captured when the listener
 * was built are passed on together with the dialog and the pressed button index.
 */
package com.galteto.control.fragments;

import android.content.DialogInterface;

import com.galteto.control.models.LocalizationReportRespons;

public final class FragmentMapAutoDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which FragmentMapAuto handler the click is forwarded to.
    public final int kind;
    public final FragmentMapAuto fragment;
    public final long reportId;
    public final LocalizationReportRespons report;

    /**
     * Stores the values as given, with no null checks; every field is final, so one listener
     * always routes to the same handler with the same report.
     */
    public FragmentMapAutoDialogClickListener(FragmentMapAuto fragment, long reportId, LocalizationReportRespons localizationReportRespons, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.reportId = reportId;
        this.report = localizationReportRespons;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 through 5 each map to exactly one handler; any other value, including negatives,
        // falls through to invokeLocalizationReportDialog.
        switch (kind) {
            case 0:
                FragmentMapAuto.onLocalizationReportDialogClick(fragment, reportId, report, dialog, which);
                return;
            case 1:
                FragmentMapAuto.onLocalizationReportDialogDismiss(fragment, reportId, report, dialog, which);
                return;
            case 2:
                FragmentMapAuto.onLocalizationReportDialogRetry(fragment, reportId, report, dialog, which);
                return;
            case 3:
                FragmentMapAuto.onLocalizationReportDialogNeutral(fragment, reportId, report, dialog, which);
                return;
            case 4:
                FragmentMapAuto.onLocalizationReportCancelClick(fragment, reportId, report, dialog, which);
                return;
            case 5:
                FragmentMapAuto.handleLocalizationReportDialog(fragment, reportId, report, dialog, which);
                return;
            default:
                FragmentMapAuto.invokeLocalizationReportDialog(fragment, reportId, report, dialog, which);
                return;
        }
    }
}
