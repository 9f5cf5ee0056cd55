/*
 * Routes a view click to one of four static WeekReportHateSpeech actions chosen by kind, passing
 * the clicked view along.
 */
package com.galteto.control.fragments;

import android.view.View;

public final class WeekReportHateSpeechClickListener implements View.OnClickListener {
    // Selects which WeekReportHateSpeech handler the click is forwarded to.
    public final int kind;
    public final WeekReportHateSpeech speech;

    public WeekReportHateSpeechClickListener(WeekReportHateSpeech weekReportHateSpeech, int kind) {
        this.kind = kind;
        this.speech = weekReportHateSpeech;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 each pick one action; any other value, not only 3, loads the next week.
        switch (kind) {
            case 0:
                WeekReportHateSpeech.toggleCensoring(speech, view);
                return;
            case 1:
                WeekReportHateSpeech.navigateBack(speech, view);
                return;
            case 2:
                WeekReportHateSpeech.loadPreviousWeek(speech, view);
                return;
            default:
                WeekReportHateSpeech.loadNextWeek(speech, view);
                return;
        }
    }
}
