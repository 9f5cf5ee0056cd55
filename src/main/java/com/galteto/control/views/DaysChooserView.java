package com.galteto.control.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.galteto.control.databinding.WeekDaysChooserBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

/** Toggles for the days of the week (1 = Monday .. 7) or of the month (1 .. 31) on which a medicine is taken. */
public class DaysChooserView extends FrameLayout {

    public enum DaysChooserType {
        WEEK, MONTH
    }

    private static final int DAYS_IN_ROW = 7;

    private final List<ToggleButton> dayButtons = new ArrayList<>();

    public DaysChooserView(Context context, DaysChooserType type, String[] daysSelected) {
        super(context);
        WeekDaysChooserBinding binding = WeekDaysChooserBinding.inflate(LayoutInflater.from(context), this, true);
        binding.daysLayout.setOrientation(LinearLayout.VERTICAL);
        List<String> selected = daysSelected != null ? Arrays.asList(daysSelected) : new ArrayList<>();
        int days = type == DaysChooserType.WEEK ? 7 : 31;
        LinearLayout row = null;
        for (int day = 1; day <= days; day++) {
            if ((day - 1) % DAYS_IN_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                binding.daysLayout.addView(row);
            }
            String label = type == DaysChooserType.WEEK
                    ? new LocalDate().withDayOfWeek(day).dayOfWeek().getAsShortText()
                    : String.valueOf(day);
            ToggleButton button = new ToggleButton(context);
            button.setText(label);
            button.setTextOn(label);
            button.setTextOff(label);
            button.setTag(String.valueOf(day));
            button.setChecked(selected.contains(String.valueOf(day)));
            row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            dayButtons.add(button);
        }
    }

    public String[] retrieveDaysSelected() {
        List<String> days = new ArrayList<>();
        for (ToggleButton button : dayButtons) {
            if (button.isChecked()) {
                days.add((String) button.getTag());
            }
        }
        return days.toArray(new String[0]);
    }
}
