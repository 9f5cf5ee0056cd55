package com.galteto.control.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galteto.control.R;
import com.galteto.control.databinding.DrugReportWeekViewBinding;
import com.galteto.control.models.DrugConfirmHour;

import java.util.ArrayList;
import java.util.Comparator;

import org.joda.time.DateTime;

/**
 * The week of one medicine in the weekly report: a column a day (the last is dateTo) with a slot for each dose
 * of the day, in the order of the hours, green when confirmed and red when missed.
 */
public class DrugReportWeekView extends RelativeLayout {

    public DrugReportWeekView(Context context, DateTime dateTo, String name, ArrayList<ArrayList<DrugConfirmHour>> daysHours) {
        super(context);
        DrugReportWeekViewBinding binding = DrugReportWeekViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.drugName.setText(name);
        TextView[] days = {binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6, binding.day7};
        LinearLayout[][] slots = {
                {binding.d1slot1, binding.d1slot2, binding.d1slot3, binding.d1slot4, binding.d1slot5},
                {binding.d2slot1, binding.d2slot2, binding.d2slot3, binding.d2slot4, binding.d2slot5},
                {binding.d3slot1, binding.d3slot2, binding.d3slot3, binding.d3slot4, binding.d3slot5},
                {binding.d4slot1, binding.d4slot2, binding.d4slot3, binding.d4slot4, binding.d4slot5},
                {binding.d5slot1, binding.d5slot2, binding.d5slot3, binding.d5slot4, binding.d5slot5},
                {binding.d6slot1, binding.d6slot2, binding.d6slot3, binding.d6slot4, binding.d6slot5},
                {binding.d7slot1, binding.d7slot2, binding.d7slot3, binding.d7slot4, binding.d7slot5}
        };
        for (int day = 0; day < days.length; day++) {
            days[day].setText(dateTo.minusDays(days.length - 1 - day).toString("dd.MM"));
            ArrayList<DrugConfirmHour> hours = daysHours != null && day < daysHours.size() ? daysHours.get(day) : new ArrayList<>();
            hours.sort(Comparator.comparingInt(DrugConfirmHour::getDaySeconds));
            for (int slot = 0; slot < slots[day].length; slot++) {
                if (slot < hours.size()) {
                    slots[day][slot].setVisibility(View.VISIBLE);
                    slots[day][slot].setBackgroundColor(ContextCompat.getColor(context,
                            hours.get(slot).isConfirmed() ? R.color.chart_bars_confirmed : R.color.chart_bars_missed));
                } else {
                    slots[day][slot].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
