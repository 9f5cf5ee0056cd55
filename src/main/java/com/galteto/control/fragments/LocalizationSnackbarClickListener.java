/*
 * Handles a tap on a Snackbar action for a localization report. It passes the captured watch, time
 * and report, plus the tapped Snackbar, to FragmentMapWatch: selector 0 goes to
 * onReportSnackbarClick and any other value to onReportSnackbarRetry.
 */
package com.galteto.control.fragments;

import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.utils.OnSnackbarClickListener;
import com.google.android.material.snackbar.Snackbar;

public final class LocalizationSnackbarClickListener implements OnSnackbarClickListener {
    public final int selector;
    public final FragmentMapWatch watch;
    public final long time;
    /**
     * Captured when the listener is built, so a click always sees this report even if a newer one
     * has arrived since.
     */
    public final LocalizationReportRespons report;

    public LocalizationSnackbarClickListener(FragmentMapWatch watch, long time, LocalizationReportRespons report, int selector) {
        this.selector = selector;
        this.watch = watch;
        this.time = time;
        this.report = report;
    }

    @Override
    public final void onClick(Snackbar snackbar) {
        switch (selector) {
            case 0 -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportSnackbarClick(watch, time, report, snackbar);
            }
            default -> {
                long time = this.time;
                LocalizationReportRespons report = this.report;
                FragmentMapWatch.onReportSnackbarRetry(watch, time, report, snackbar);
            }
        }
    }
}
