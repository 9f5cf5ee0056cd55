/*
 * An RxJava Action1 that casts each emitted item to LocalizationReportRespons and passes it, with
 * the time captured at construction, to one of four FragmentMapWatch handlers. Selector 0 goes to
 * received, 1 to refreshed, 2 to updated, and anything else to loaded.
 */
package com.galteto.control.fragments;

import com.galteto.control.models.LocalizationReportRespons;

import rx.functions.Action1;

public final class LocalizationReportAction implements Action1 {
    public final int selector;
    public final FragmentMapWatch watch;
    /**
     * Fixed for the life of the action, so every emission of a stream is reported against the same
     * time.
     */
    public final long time;

    public LocalizationReportAction(FragmentMapWatch watch, long time, int selector) {
        this.selector = selector;
        this.watch = watch;
        this.time = time;
    }

    @Override
    public final void call(Object o) {
        switch (selector) {
            case 0 -> {
                LocalizationReportRespons respons = (LocalizationReportRespons) o;
                FragmentMapWatch.onReportReceived(watch, time, respons);
            }
            case 1 -> {
                LocalizationReportRespons respons = (LocalizationReportRespons) o;
                FragmentMapWatch.onReportRefreshed(watch, time, respons);
            }
            case 2 -> {
                LocalizationReportRespons respons = (LocalizationReportRespons) o;
                FragmentMapWatch.onReportUpdated(watch, time, respons);
            }
            // Any selector above 2 or below 0 ends up here.
            default -> {
                LocalizationReportRespons respons = (LocalizationReportRespons) o;
                FragmentMapWatch.onReportLoaded(watch, time, respons);
            }
        }
    }
}
