/*
 * Time-picker listener that forwards the chosen time to one of two drug fragments with an hour
 * value fixed at construction. The handler sees both the captured hour and the picked hourOfDay
 * and minute.
 */
package com.galteto.control.fragments.profile;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galteto.control.fragments.BaseFragment;

public final class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int index;
    public final BaseFragment fragment;
    public final int hour;

    public TimePickerSetListener(BaseFragment fragment, int hour, int index) {
        this.index = index;
        this.fragment = fragment;
        this.hour = hour;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Index 0 casts the fragment to AddDrugFragmentSL, and any other index casts it to
        // DrugItemFragmentAdding; a mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onReminderTimeSet((AddDrugFragmentSL) this.fragment, this.hour, picker, hourOfDay, minute);
                break;
            default:
                DrugItemFragmentAdding.onReminderTimeSet((DrugItemFragmentAdding) this.fragment, this.hour, picker, hourOfDay, minute);
                break;
        }
    }
}
