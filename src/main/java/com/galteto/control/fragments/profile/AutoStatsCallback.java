/*
 * One object adapts AutoStatsFragment to four callback interfaces: Rx Action1, the units-utility
 * CallBack, an activity-result callback and a date-picker listener. Only the Action1 path reads
 * index. The other three always forward to a single fragment handler, so one instance can be
 * registered wherever any of those callbacks is needed.
 */
package com.galteto.control.fragments.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galteto.control.utils.AutoUnitsUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import rx.functions.Action1;

public final class AutoStatsCallback implements Action1, AutoUnitsUtils.CallBack, ActivityResultCallback, DatePickerDialog.OnDateSetListener {
    public final int index;
    public final AutoStatsFragment fragment;

    public AutoStatsCallback(AutoStatsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        AutoStatsFragment.onStatsDateSet(this.fragment, view, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void call(Object value) {
        // Index 0 treats the emitted value as a Long timer tick, and any other index treats it as
        // a Throwable. The index must match the stream it is subscribed to, or the cast fails.
        switch (this.index) {
            case 0:
                AutoStatsFragment.onTimerTick(this.fragment, (Long) value);
                break;
            default:
                AutoStatsFragment.onStatsError(this.fragment, (Throwable) value);
                break;
        }
    }

    @Override
    public void done() {
        AutoStatsFragment.onUnitsLoaded(this.fragment);
    }

    @Override
    public void onActivityResult(Object value) {
        AutoStatsFragment.onActivityResultReceived(this.fragment, (ActivityResult) value);
    }
}
