package com.galteto.control.fragments.profile.watch;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galteto.control.R;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.DateTimeHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Adds or edits one alarm clock of the watch: name, time and the days it rings. */
public class WatchAlarmFragment extends BaseFragment {

    private static final String CONFIGURATION_KEY = "configuration";
    private static final String ALARM_INDEX_KEY = "alarm_index";

    TextInputEditText alarmName;
    Button alarmTimeButton;
    ImageButton finishButton;
    CheckBox day1, day2, day3, day4, day5, day6, day7;
    RelativeLayout progressLayout;
    ScrollView scrollView;

    private Unbinder unbinder;
    private Configuration configuration;
    private List<Remainder> remainders;
    private Remainder remainder;
    private CheckBox[] days;

    public static WatchAlarmFragment newInstance(String configuration) {
        return newInstance(configuration, -1);
    }

    public static WatchAlarmFragment newInstance(String configuration, int index) {
        WatchAlarmFragment fragment = new WatchAlarmFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putInt(ALARM_INDEX_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = -1;
        if (getArguments() != null) {
            configuration = new Gson().fromJson(getArguments().getString(CONFIGURATION_KEY), Configuration.class);
            index = getArguments().getInt(ALARM_INDEX_KEY, -1);
        }
        remainders = configuration.getProfile().getRemainderControl().getRemainder();
        if (index >= 0 && index < remainders.size()) {
            remainder = remainders.get(index);
        } else {
            // a new alarm rings at noon every day
            remainder = new Remainder();
            remainder.setName("");
            remainder.setDaySeconds(43200);
            remainder.setWeekDay(127);
            remainder.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_alarm, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar(toolbar);

        alarmName.setText(remainder.getName());
        alarmName.setOnFocusChangeListener(this);
        alarmTimeButton.setText(DateTimeHelper.daySecondsToText(remainder.getDaySeconds()));
        alarmTimeButton.setOnClickListener(new WatchAlarmClickListener(this, 0));

        // each bit of the week day mask belongs to the day at the same index, Monday first
        days = new CheckBox[]{day1, day2, day3, day4, day5, day6, day7};
        String[] dayNames = getDaysArray();
        for (int i = 0; i < days.length; i++) {
            days[i].setText(dayNames[i]);
            days[i].setChecked((remainder.getWeekDay() & (1 << i)) != 0);
        }

        disableLoading();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /** The time button: picks the hour the alarm rings. */
    public static void handleClick(WatchAlarmFragment fragment, View view) {
        int daySeconds = fragment.remainder.getDaySeconds();
        new TimePickerDialog(fragment.getActivity(), (timePicker, hourOfDay, minute) -> {
            fragment.remainder.setDaySeconds(hourOfDay * 3600 + minute * 60);
            fragment.alarmTimeButton.setText(DateTimeHelper.daySecondsToText(fragment.remainder.getDaySeconds()));
        }, daySeconds / 3600, daySeconds % 3600 / 60, DateFormat.is24HourFormat(fragment.getContext())).show();
    }

    public void onFinishClick(View view) {
        hideSoftKeyboard();
        String name = alarmName.getText() == null ? "" : alarmName.getText().toString().trim();
        if (name.isEmpty()) {
            alarmName.setError(getString(R.string.this_field_cannot_be_empty));
            return;
        }
        int weekDay = 0;
        for (int i = 0; i < days.length; i++) {
            if (days[i].isChecked()) {
                weekDay |= 1 << i;
            }
        }
        if (weekDay == 0) {
            showSnackBar(getString(R.string.geofencing_no_days_selected));
            return;
        }
        alarmName.setError(null);
        remainder.setName(name);
        remainder.setWeekDay(weekDay);
        if (remainder.getUuid() == null) {
            remainder.setUuid(UUID.randomUUID().toString());
        }
        if (!remainders.contains(remainder)) {
            remainders.add(remainder);
        }

        showLoading();
        endpointService.setReminderControl(configuration.getProfile().getDeviceId(), configuration.getProfile().getRemainderControl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchAlarmResponseAction(this, 0), new WatchAlarmResponseAction(this, 1));
    }

    public static void handleStatusResponse(WatchAlarmFragment fragment, StatusResponse response) {
        if (response.getStatus().equals("SUCCESS")) {
            fragment.eventBus.post(new UpdateConfiguration(fragment.configuration));
            fragment.eventBus.post(new UpdateConfigurationChange(fragment.configuration));
            fragment.onBackPressed();
        } else {
            if (!fragment.isAdded()) {
                return;
            }
            fragment.showSnackBar(fragment.getString(R.string.configuration_not_send));
            fragment.disableLoading();
        }
    }

    public static void handleError(WatchAlarmFragment fragment, Throwable throwable) {
        handleStatusResponse(fragment, new StatusResponse("ERROR"));
    }

    private void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);
    }

    private void disableLoading() {
        progressLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.VISIBLE);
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
