package com.galteto.control.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galteto.control.R;
import com.galteto.control.fragments.profile.ProfileDndScheduleFragment.WeekDay;

/** A row of the do-not-disturb schedule: the day, its silent hours (click: pick the hours) and an on/off switch. */
public class SilenceScheduleDay extends LinearLayout {

    public interface OnDayClickListener {
        /** @param timePicker true when the hours were clicked, false when the switch was */
        void onDayClick(SilenceScheduleDay day, boolean timePicker);
    }

    private final WeekDay weekDay;
    private final TextView hours;
    private final SwitchCompat activeSwitch;

    public SilenceScheduleDay(Context context, WeekDay weekDay, String hoursTitle, boolean active, OnDayClickListener onDayClickListener) {
        super(context);
        this.weekDay = weekDay;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(context);
        name.setText(dayName(weekDay));
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        hours = new TextView(context);
        hours.setText(hoursTitle);
        hours.setOnClickListener(v -> onDayClickListener.onDayClick(this, true));
        addView(hours);
        activeSwitch = new SwitchCompat(context);
        activeSwitch.setChecked(active);
        activeSwitch.setOnClickListener(v -> {
            activeSwitch.setChecked(!activeSwitch.isChecked());
            onDayClickListener.onDayClick(this, false);
        });
        addView(activeSwitch);
    }

    public WeekDay getWeekDayType() {
        return weekDay;
    }

    /** The day as the backend's bit flag (Monday 2 .. Friday 32). */
    public int getWeekDay() {
        switch (weekDay) {
            case MONDAY:
                return 2;
            case TUESDAY:
                return 4;
            case WEDNESDAY:
                return 8;
            case THURSDAY:
                return 16;
            case FRIDAY:
                return 32;
            default:
                return 0;
        }
    }

    public boolean isActive() {
        return activeSwitch.isChecked();
    }

    public void setActive(boolean active) {
        activeSwitch.setChecked(active);
    }

    public void setHoursTitle(String title) {
        hours.setText(title);
    }

    private static int dayName(WeekDay weekDay) {
        switch (weekDay) {
            case TUESDAY:
                return R.string.tuesdaylong;
            case WEDNESDAY:
                return R.string.wednesdaylong;
            case THURSDAY:
                return R.string.thursdaylong;
            case FRIDAY:
                return R.string.fridaylong;
            default:
                return R.string.modaylong;
        }
    }
}
