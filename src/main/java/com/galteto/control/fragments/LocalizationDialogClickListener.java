/*
 * Forwards a dialog button press on a localization report to one of seven static FragmentMapWatch
 * handlers. Each receives the same watch, time value and LocalizationReportRespons, plus the
 * dialog and the button index. Only the handler differs between cases: selectors 0 to 5 each pick
 * one, and any other value goes to onReportDialogClose. Because time and report are final and set
 * at construction, a listener replays the values captured when the dialog was built, not any later
 * report.
 */
package com.galteto.control.fragments;

import android.content.DialogInterface;

import com.galteto.control.models.LocalizationReportRespons;

public final class LocalizationDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final FragmentMapWatch watch;
    /**
     * A raw long handed through untouched; this class applies no unit or conversion to it.
     */
    public final long time;
    public final LocalizationReportRespons report;

    /**
     * The second parameter l is stored as time.
     */
    public LocalizationDialogClickListener(FragmentMapWatch watch, long l, LocalizationReportRespons report, int selector) {
        this.selector = selector;
        this.watch = watch;
        this.time = l;
        this.report = report;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogClick(watch, time, report, dialog, which);
            }
            case 1 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogConfirm(watch, time, report, dialog, which);
            }
            case 2 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogAccept(watch, time, report, dialog, which);
            }
            case 3 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogCancel(watch, time, report, dialog, which);
            }
            case 4 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogDismiss(watch, time, report, dialog, which);
            }
            case 5 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogRetry(watch, time, report, dialog, which);
            }
            // Covers selector 6 and every out-of-range value, negatives included.
            default -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportDialogClose(watch, time, report, dialog, which);
            }
        }
    }
}
