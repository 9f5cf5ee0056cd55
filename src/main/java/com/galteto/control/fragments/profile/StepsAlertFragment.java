package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.databinding.FragmentStepsAlertsBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.views.PedometerAlertDayView;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Locale;

/** Steps alerts of a pedometer device: per weekday, the hour by which the wearer's steps are checked. */
public class StepsAlertFragment extends BaseFragment {

    private Configuration configuration;
    private FragmentStepsAlertsBinding binding;
    private final PedometerAlertDayView[] dayViews = new PedometerAlertDayView[7];

    public static Fragment newInstance(String configuration) {
        Fragment fragment = new StepsAlertFragment();
        Bundle args = new Bundle();
        args.putString("configuration", configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            configuration = new Gson().fromJson(getArguments().getString("configuration"), Configuration.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStepsAlertsBinding.inflate(inflater, container, false);
        setToolbar(binding.toolbar);
        binding.toolbarTitle.setText(R.string.option_step_alerts);
        if (configuration != null && configuration.getProfile() != null) {
            binding.titleLayoutSchedule.setText(configuration.getProfile().getName());
        }
        binding.progressBarLayout.setVisibility(View.GONE);
        String[] days = getDaysArray();
        for (int i = 0; i < days.length; i++) {
            PedometerAlertDayView dayView = new PedometerAlertDayView(requireContext(), null);
            TextView text = new TextView(requireContext());
            text.setText(days[i] + "  --:--");
            dayView.addView(text);
            final int dayIndex = i;
            dayView.setOnClickListener(v -> showTimePicker(dayIndex));
            dayViews[i] = dayView;
            binding.daysLayoutSchedule.addView(dayView);
        }
        binding.setWholeWeekSchedule.setOnClickListener(v -> showTimePicker(-1));
        return binding.getRoot();
    }

    /** dayIndex -1 sets the whole week. */
    private void showTimePicker(int dayIndex) {
        TimePickerDialog dialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            for (int i = 0; i < dayViews.length; i++) {
                if (dayIndex == -1 || dayIndex == i) {
                    onAlertTimeSet(this, i, 0, 0, dayViews[i], view, hourOfDay, minute, second);
                }
            }
        }, 12, 0, true);
        dialog.show(getParentFragmentManager(), "TimePickerDialog");
    }

    public static void onAlertTimeSet(StepsAlertFragment fragment, int dayIndex, int slotIndex, int minutes,
                                      PedometerAlertDayView dayView, TimePickerDialog view, int hourOfDay, int minute, int second) {
        ((TextView) dayView.getChildAt(slotIndex)).setText(String.format(Locale.getDefault(), "%s  %02d:%02d",
                fragment.getDaysArray()[dayIndex], hourOfDay, minute + minutes));
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
