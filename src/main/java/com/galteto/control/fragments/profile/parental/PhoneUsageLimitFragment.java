/*
 * Runs a parental-control screen that edits one child profile's daily phone-usage limits, its bed
 * time, and three device switches. The profile's configuration is parsed from the fragment
 * arguments and then fetched again through configurationHelper. Each GetSingleConfigurationEvent
 * with SUCCESS replaces it and rebuilds the screen through eventConfigResponse and initView. Limit
 * edits stay in the shared configuration object until finish or the whole-week dialog sends the
 * full configuration under TAG, and ConfigurationSendEvent reports the outcome. Bed-time edits go
 * out at once through endpointService.setBedTime. The recent-apps, battery-saver and hate-speech
 * switches each send a single configuration element.
 */
package com.galteto.control.fragments.profile.parental;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.FragmentPhoneUsageBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.StatusUpdatedEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.BackFromOptions;
import com.galteto.control.models.BedTime;
import com.galteto.control.models.DashboardViewModel;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.Day;
import com.galteto.control.models.LimitReload;
import com.galteto.control.models.configuration.AccessTime;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.elements.ConfigurationApplicationElement;
import com.galteto.control.models.configuration.elements.ConfigurationDeviceElement;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationHateSpeechElement;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.adapters.LimitWeekAdapterWithDur;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PhoneUsageLimitFragment extends BaseFragment {
    public static final String TAG = "PhoneUsageLimitFragment";

    /**
     * View binding created in onCreateView; every UI method here reads it, so none of them may run
     * before the view exists.
     */
    private FragmentPhoneUsageBinding binding;
    /**
     * Mutable profile configuration shared by all handlers; fetch results and LimitReload events
     * replace it, and both finish and the whole-week dialog send it as a whole.
     */
    private Configuration configuration;
    private String deviceId;
    /**
     * Raw JSON taken from the "configuration" argument, kept alongside the parsed object.
     */
    private String originalConfiguration;
    DashboardViewModel model;
    /**
     * Chooses the back behaviour: pop this fragment off the back stack when true, or restart the
     * home activity when false.
     */
    private boolean fromMenu;

    /**
     * Seven day checkboxes in order; a box's position is the bit it controls in the bed-time
     * week-day mask (position 0 is bit 0, position 6 is bit 6).
     */
    private List<CheckBox> daysButtons;
    /**
     * Seek-bar progress bounds from resources, used only by the plus and minus ten-minute buttons;
     * they are in progress steps, not minutes.
     */
    private int minValue;
    private int maxValue;
    /**
     * Start and end of the usage time range, shown on the range buttons; only the hour and minute
     * are ever read.
     */
    private DateTime selectedTimeFrom;
    private DateTime selectedTimeTo;
    private List<AccessTime> daysAccessTime;
    /**
     * Day models parallel to daysButtons; their selected flags mirror the checkbox states.
     */
    private List<Day> daysValues;
    /**
     * First entry of the global access-time list; the seek bar and the time-range pickers read and
     * write this object.
     */
    private AccessTime accessTime;

    public ConfigurationHelper configurationHelper;

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        switch (event.getStatus()) {
            case "SUCCESS":
                // The configuration is replaced before the view is rebuilt because
                // eventConfigResponse and initView read it from the field.
                disableLoading();
                this.configuration = event.getConfiguration();
                eventConfigResponse();
                break;
            case "NO_LICENSE":
            case "ERROR":
            case "DEVICE_NOT_REGISTERED":
            case "WRONG_AUTH":
            case "NO_CONFIGURATION":
                showSnackBar(getString(R.string.error_unknow_network_error));
                onBackPressed();
                break;
            default:
                throw new UnsupportedOperationException("Wrong status: " + event.getStatus());
        }
    }

    /**
     * Delivered on the main thread, and also delivered on registration if it was posted as sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LimitReload reload) {
        Timber.d("limit reload fix");
        if (reload != null && eventBus != null) {
            // Removing the sticky event stops it being delivered again to the next subscriber that
            // registers.
            eventBus.removeStickyEvent(reload);
            eventBus.unregister(reload);
        }
        if (reload != null) {
            // Only the field is replaced; the views keep showing the old values until the next
            // rebuild.
            configuration = reload.getConfiguration();
        }
    }

    /**
     * Rebuilds the limit and bed-time views from the current configuration, and must run on the
     * main thread because it touches views. initView runs first and fills in missing access-time
     * entries, so by the next check the list normally holds at least seven entries. The bed-time
     * state that initView already set up is then applied a second time here.
     */
    private void eventConfigResponse() {
        initView();
        if (configuration != null &&
                configuration.getProfile() != null &&
                configuration.getProfile().getApplicationControl() != null &&
                configuration.getProfile().getApplicationControl().getGlobalAccessTime() != null &&
                !configuration.getProfile().getApplicationControl().getGlobalAccessTime().isEmpty()) {
            // The first entry alone drives the seek bar and the time-range buttons; the other
            // entries are edited through the list adapter.
            accessTime = configuration.getProfile().getApplicationControl().getGlobalAccessTime().get(0);
        }
        model = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
        if (accessTime == null) {
            // Fallback entry: 127 has all seven low bits set, 60*60*24-1 is 86399 (the last second
            // of a day) and 60*60*2 is 7200 seconds (two hours).
            accessTime = new AccessTime(127, 0, 60 * 60 * 24 - 1, 60 * 60 * 2);
            configuration.getProfile().getApplicationControl().getGlobalAccessTime().add(accessTime);
        }
        minValue = getResources().getInteger(R.integer.time_min_range);
        maxValue = getResources().getInteger(R.integer.time_max_range);
        if (accessTime == null) {
            accessTime = new AccessTime(127, 0,
                    60 * 60 * 24 - 1, 60 * 60 * 2);
        }
        // Seconds from midnight become a time of day; for example 79200 seconds gives 22:00 today.
        selectedTimeFrom = new DateTime().withTimeAtStartOfDay().plusSeconds(accessTime.getDayTimePeriodSecondsFrom());
        selectedTimeTo = new DateTime().withTimeAtStartOfDay().plusSeconds(accessTime.getDayTimePeriodSecondsTo());
        initDayButtonsBedTime();
        updateMoreButtonText();
        updateTimeRangeButtons();
        addSeekBarHandling();
        disableLoading();
        // A week-day mask of 0 means bed time is off, so the switch is cleared and the day boxes
        // are greyed out.
        if (this.configuration.getProfile().getBedTime().getWeekDay() == 0) {
            binding.setBedTime.setChecked(false);
            setDaysEnabled(false);
        } else {
            binding.setBedTime.setChecked(true);
            setDaysEnabled(true);
        }
        int dayTimeFrom = this.configuration.getProfile().getBedTime().getDayTimePeriodSecondsFrom();
        // Splits the seconds into hours and minutes; 81000 s gives 22 h and (81000-79200)/60 = 30
        // min. Only the minutes are zero-padded, so 7:05 shows as "7:05".
        final int hourFrom = dayTimeFrom / 3600;
        final int minutesFrom = (dayTimeFrom - hourFrom * 3600) / 60;
        binding.alarmFrom.setText(hourFrom + ":" + (minutesFrom < 10 ? "0" + minutesFrom : minutesFrom));
        int dayTimeTo = this.configuration.getProfile().getBedTime().getDayTimePeriodSecondsTo();
        final int hourTo = dayTimeTo / 3600;
        final int minutesTo = (dayTimeTo - hourTo * 3600) / 60;
        binding.alarmTo.setText(hourTo + ":" + (minutesTo < 10 ? "0" + minutesTo : minutesTo));
        // These listeners replace the ones initView attached, which open the same dialogs.
        binding.alarmFrom.setOnClickListener(v -> pickBedTimeFrom(v));
        binding.alarmTo.setOnClickListener(v -> pickBedTimeTo(v));
    }

    private void initView() {
        // A null list is replaced by an empty one so the isEmpty checks and the add calls below
        // cannot fail on null.
        if (configuration != null && configuration.getProfile() != null &&
                configuration.getProfile().getApplicationControl() != null &&
                configuration.getProfile().getApplicationControl().getGlobalAccessTime() == null)
            configuration.getProfile().getApplicationControl().setGlobalAccessTime(new ArrayList<>());

        // The strict-limit box shows the first entry's flag. On the first pass this runs before
        // the listener further down is attached, so loading the value does not send anything.
        if (configuration != null && configuration.getProfile() != null &&
                configuration.getProfile().getApplicationControl() != null &&
                configuration.getProfile().getApplicationControl().getGlobalAccessTime() != null &&
                !configuration.getProfile().getApplicationControl().getGlobalAccessTime().isEmpty() &&
                configuration.getProfile().getApplicationControl().getGlobalAccessTime().get(0) != null)
            binding.blockPhoneLimit.setChecked(configuration.getProfile().getApplicationControl().getGlobalAccessTime().get(0).isStrictLimit());
        else if (configuration != null && configuration.getProfile() != null &&
                configuration.getProfile().getApplicationControl() != null &&
                configuration.getProfile().getApplicationControl().getGlobalAccessTime() != null) {
            binding.blockPhoneLimit.setChecked(false);
            // With no entries at all, a default entry with the strict flag false is added so the
            // steps below have an entry to work on.
            configuration.getProfile().getApplicationControl().getGlobalAccessTime().add(new AccessTime(127, 0,
                    60 * 60 * 24 - 1, 60 * 60 * 2, false));
        }

        // Pads the list to seven entries, one per week day, each a copy of the all-days, two-hour
        // default; a list that already has seven or more entries is left alone.
        if (configuration != null && configuration.getProfile() != null &&
                configuration.getProfile().getApplicationControl() != null &&
                !configuration.getProfile().getApplicationControl().getGlobalAccessTime().isEmpty() &&
                configuration.getProfile().getApplicationControl().getGlobalAccessTime().get(0) != null)
            while (configuration.getProfile().getApplicationControl().getGlobalAccessTime().size() < 7)
                configuration.getProfile().getApplicationControl().getGlobalAccessTime().add(new AccessTime(127, 0,
                        60 * 60 * 24 - 1, 60 * 60 * 2));


        if (configuration != null && configuration.getProfile() != null &&
                configuration.getProfile().getApplicationControl() != null &&
                !configuration.getProfile().getApplicationControl().getGlobalAccessTime().isEmpty()) {

            // The adapter is built over the configuration's own list, and saveChanges lets it call
            // finish to send the configuration.
            binding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recylerView.setHasFixedSize(true);
            limitsAdapter = new LimitWeekAdapterWithDur(getContext(), configuration.getProfile().getApplicationControl().getGlobalAccessTime(),
                    getDaysArray(), getLongDaysArray(), saveChanges);
            binding.recylerView.setAdapter(limitsAdapter);

        }
        // Toggling strict limit writes the flag onto the first entry and sends the whole
        // configuration at once through finish.
        binding.blockPhoneLimit.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            configuration.getProfile().getApplicationControl().getGlobalAccessTime().get(0).setStrictLimit(isChecked);
            finish();
        });
        model = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
        if (configuration != null) {
            if (configuration.getProfile() != null &&
                    configuration.getProfile().getApplicationControl() != null &&
                    configuration.getProfile().getApplicationControl().getGlobalAccessTime() != null &&
                    !configuration.getProfile().getApplicationControl().getGlobalAccessTime().isEmpty()) {
                // Takes the first entry, which after the padding above is normally non-null.
                accessTime = configuration.getProfile().getApplicationControl().getGlobalAccessTime().get(0);
            }
            if (accessTime == null) {
                accessTime = new AccessTime(127, 0, 60 * 60 * 24 - 1, 60 * 60 * 2);
                configuration.getProfile().getApplicationControl().getGlobalAccessTime().add(accessTime);
            }
            // The rest of this block repeats the same steps as eventConfigResponse, so when
            // initView is called from there, the seek bar and bed-time views are set up twice.
            minValue = getResources().getInteger(R.integer.time_min_range);
            maxValue = getResources().getInteger(R.integer.time_max_range);
            selectedTimeFrom = new DateTime().withTimeAtStartOfDay().plusSeconds(accessTime.getDayTimePeriodSecondsFrom());
            selectedTimeTo = new DateTime().withTimeAtStartOfDay().plusSeconds(accessTime.getDayTimePeriodSecondsTo());
            initDayButtonsBedTime();
            updateMoreButtonText();
            updateTimeRangeButtons();
            addSeekBarHandling();
            disableLoading();
            AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            if (this.configuration.getProfile().getBedTime().getWeekDay() == 0) {
                binding.setBedTime.setChecked(false);
                setDaysEnabled(false);
            } else {
                binding.setBedTime.setChecked(true);
                setDaysEnabled(true);
            }
            int dayTimeFrom = this.configuration.getProfile().getBedTime().getDayTimePeriodSecondsFrom();
            final int hourFrom = dayTimeFrom / 3600;
            final int minutesFrom = (dayTimeFrom - hourFrom * 3600) / 60;
            binding.alarmFrom.setText(hourFrom + ":" + (minutesFrom < 10 ? "0" + minutesFrom : minutesFrom));
            int dayTimeTo = this.configuration.getProfile().getBedTime().getDayTimePeriodSecondsTo();
            final int hourTo = dayTimeTo / 3600;
            final int minutesTo = (dayTimeTo - hourTo * 3600) / 60;
            binding.alarmTo.setText(hourTo + ":" + (minutesTo < 10 ? "0" + minutesTo : minutesTo));
            binding.alarmFrom.setOnClickListener(v -> pickBedTimeFromInit(v));
            binding.alarmTo.setOnClickListener(v -> pickBedTimeToInit(v));

            // Keys of the three configuration elements shown as switches below.
            ArrayList<String> configurationElementKeyArrayList = new ArrayList<>();
            configurationElementKeyArrayList.add("APPLICATION");
            configurationElementKeyArrayList.add("DEVICE");
            configurationElementKeyArrayList.add("HATE_SPEECH");

            if (this.configuration.getProfile() != null) {
                // The request runs on an IO thread and the result is handled on the main thread,
                // where the switches can be changed.
                endpointService.getConfigurationElements(configurationElementKeyArrayList, this.configuration.getProfile().getDeviceId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {
                            if (res.getElements() != null) {
                                if (!res.getElements().getList().isEmpty()) {
                                    List<ConfigurationElement> conf = res.getElements().getList();
                                    Timber.d(new Gson().toJson(conf));
                                    for (ConfigurationElement configurationElement : conf) {
                                        Timber.d("test configuration element" + configurationElement.getKey().toString());
                                        // Each element is cast to the class that matches its key,
                                        // so a key whose element is of another class would throw a
                                        // ClassCastException inside the subscriber.
                                        switch (configurationElement.getKey()) {
                                            case APPLICATION:
                                                ConfigurationApplicationElement conf1 = (ConfigurationApplicationElement) configurationElement;
                                                Timber.d("%s", conf1.isRecentApplicationsBlock());
                                                // A missing value counts as blocked, so the switch
                                                // is checked when the server sends null. Because the
                                                // change handlers check isPressed, setting it here
                                                // sends nothing back.
                                                binding.blockRecentApps.setChecked(
                                                        conf1.isRecentApplicationsBlock() == null || conf1.isRecentApplicationsBlock());
                                                break;
                                            case DEVICE:
                                                ConfigurationDeviceElement conf2 = (ConfigurationDeviceElement) configurationElement;
                                                Timber.d("%s", conf2.getBlockUltraBatterySaveXiaomi());
                                                // Treats a missing value as blocked, as for recent
                                                // apps above.
                                                binding.blockUltrabatteryXiaomi.setChecked(
                                                        conf2.getBlockUltraBatterySaveXiaomi() == null || conf2.getBlockUltraBatterySaveXiaomi());
                                                break;
                                            case HATE_SPEECH:
                                                ConfigurationHateSpeechElement conf3 = (ConfigurationHateSpeechElement) configurationElement;
                                                Timber.d("test hate speech %s", conf3.ishateSpeechDetectorEnabled());
                                                // Unlike the other two switches, a missing value
                                                // means off.
                                                binding.hateSpeech.setChecked(conf3.ishateSpeechDetectorEnabled() != null && conf3.ishateSpeechDetectorEnabled());
                                                break;
                                        }
                                    }

                                }
                            }
                        }, res -> {
                        });
            }
        }
    }

    private void pickBedTimeFrom(View v) {
        showTimeDialog(this.configuration.getProfile().getBedTime());
    }

    private void pickBedTimeTo(View v) {
        showTimeDialogTo(this.configuration.getProfile().getBedTime());
    }

    /**
     * Ticks each day box whose bit is set in the bed-time mask; for example, mask 5 (binary 101)
     * ticks day1 and day3. The lists are rebuilt and the listeners re-attached on every call.
     * Checkbox changes made here do not send anything because onDayButtonChecked ignores changes
     * that are not pressed.
     */
    private void initDayButtonsBedTime() {
        setDaysCollections();
        for (CheckBox c : daysButtons) {
            int index = daysButtons.indexOf(c);
            // Each day is one bit of the bed time week-day mask
            int dayOfTheWeekValue = (1 << index);

            if ((configuration.getProfile().getBedTime().getWeekDay() & dayOfTheWeekValue) == dayOfTheWeekValue) {
                c.setChecked(true);
                daysValues.get(index).setSelected(true);
            } else {
                c.setChecked(false);
                daysValues.get(index).setSelected(false);
            }
            c.setOnCheckedChangeListener((v, isChecked) -> onDayButtonChecked(index, dayOfTheWeekValue, v, isChecked));
        }
    }

    private void onDayButtonChecked(int index, int dayOfTheWeekValue, CompoundButton buttonView, boolean isChecked) {
        // Ignores changes made in code, such as those from initDayButtonsBedTime, so only a real
        // tap changes and sends the mask.
        if (!buttonView.isPressed()) {
            return;
        }

        daysValues.get(index).setSelected(isChecked);

        // Sets or clears this day's bit; for example, mask 3 with day2 (value 2) unticked gives ~2
        // & 3 = 1.
        if (isChecked)
            this.configuration.getProfile().getBedTime().setWeekDay(dayOfTheWeekValue | this.configuration.getProfile().getBedTime().getWeekDay());
        else
            this.configuration.getProfile().getBedTime().setWeekDay(~dayOfTheWeekValue & this.configuration.getProfile().getBedTime().getWeekDay());

        // Each tap sends the bed time to the server at once.
        sendBedTime(this.configuration.getProfile().getBedTime(), this.configuration.getProfile().getDeviceId());
        if (this.configuration.getProfile().getBedTime().getWeekDay() != 0)
            sharedPreferences.edit().putInt("prevBedTime" + deviceId, this.configuration.getProfile().getBedTime().getWeekDay()).apply();
        // The change is still sent; the snackbar only warns that bed time is on with no days
        // picked.
        if (binding.setBedTime.isChecked() && this.configuration.getProfile().getBedTime().getWeekDay() == 0) {
            showSnackBar(getString(R.string.geofencing_no_days_selected));
        }
    }


    private void pickBedTimeFromInit(View v) {
        showTimeDialog(configuration.getProfile().getBedTime());
    }

    private void pickBedTimeToInit(View v) {
        showTimeDialogTo(configuration.getProfile().getBedTime());
    }

    /**
     * One progress step is ten minutes. The listener only refreshes the label, and nothing here
     * writes the progress back into accessTime.
     */
    private void addSeekBarHandling() {
        binding.timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateProgressText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Converts seconds into ten-minute steps; 7200 s / 60 / 10 = 12 steps.
        binding.timeSeekBar.setProgress(accessTime.getDuration() / 60 / 10);
    }

    private void finish() {
        for (Day day : daysValues) {
            if (day.isSelected()) {
                day.getValue();
            }
        }

        // Puts the adapter's list back into the profile so that edits held by the adapter are
        // included in the send.
        if (limitsAdapter != null && limitsAdapter.getGlobalAccessTime() != null) {
            Timber.d("global access time: %s", new Gson().toJson(limitsAdapter.getGlobalAccessTime()));
            configuration.getProfile().getApplicationControl().setGlobalAccessTime(limitsAdapter.getGlobalAccessTime());
        }

        showLoading();
        // The TAG source lets onEvent(ConfigurationSendEvent) pick out the reply to this screen's
        // own request.
        configurationHelper.sendConfiguration(configuration, TAG);
    }

    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        // Replies to requests from other screens, and replies with no source, are ignored.
        if (event.getSource() == null || (event.getSource().compareTo(TAG) != 0)) {
            return;
        }
        Timber.d("Send configuration");
        switch (event.getStatus()) {
            case "SUCCESS":
                // On success the shared view model and other subscribers get the configuration.
                // The status event is sticky, so subscribers that register later still receive it.
                model.setConfiguration(configuration);
                disableLoading();
                eventBus.postSticky(new StatusUpdatedEvent(configuration));
                eventBus.post(new UpdateConfiguration(configuration));
                eventBus.post(new UpdateConfigurationChange(configuration));
                FirebaseAnalytics.send(getContext(), "zak_limits_ust");
                disableLoading();
                break;
            default:
                showSnackBar(getString(R.string.configuration_not_send));
                disableLoading();
        }
    }

    public void onFinichButtonClick(View v) {
        finish();
    }

    /**
     * Formats a time as zero-padded HH:mm; 7:05 becomes "07:05".
     */
    private String getTimeString(DateTime time) {
        int localHourOfDay = time.getHourOfDay();
        int localMinute = time.getMinuteOfHour();
        StringBuilder ret = new StringBuilder();
        if (localHourOfDay < 10) {
            ret.append(0);
        }
        ret.append(localHourOfDay).append(":");
        if (localMinute < 10) {
            ret.append(0);
        }
        ret.append(localMinute);
        return ret.toString();
    }

    private void setDaysCollections() {
        // Box order day1..day7 sets the bit order used by the mask, and the labels come from
        // getDaysArray indices 0..6.
        daysButtons = getCheckboxList(binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6, binding.day7);
        String[] days = getDaysArray();
        daysValues = getDaysValues();
        binding.day1.setText(days[0]);
        binding.day2.setText(days[1]);
        binding.day3.setText(days[2]);
        binding.day4.setText(days[3]);
        binding.day5.setText(days[4]);
        binding.day6.setText(days[5]);
        binding.day7.setText(days[6]);
    }

    private void setDaysEnabled(boolean enabled) {
        binding.day1.setEnabled(enabled);
        binding.day2.setEnabled(enabled);
        binding.day3.setEnabled(enabled);
        binding.day4.setEnabled(enabled);
        binding.day5.setEnabled(enabled);
        binding.day6.setEnabled(enabled);
        binding.day7.setEnabled(enabled);
    }

    /**
     * Opens only while the bed-time switch is on. The picker starts at the stored start time, and
     * the chosen time is saved as seconds: 22:30 becomes 22*3600 + 30*60 = 81000. It is then sent
     * at once.
     */
    private void showTimeDialog(BedTime bedTime) {
        if (binding.setBedTime.isChecked()) {
            int dayTime = bedTime.getDayTimePeriodSecondsFrom();
            int hour = dayTime / 3600;
            int minutes = (dayTime - hour * 3600) / 60;
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    bedTime.setDayTimePeriodSecondsFrom(60 * hour * 60 + minute * 60);
                    binding.alarmFrom.setText(hour + ":" + (minute < 10 ? "0" + minute : minute));
                    sendBedTime(bedTime, configuration.getProfile().getDeviceId());
                }
            }, hour, minutes, DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
        }
    }

    private void sendBedTime(BedTime bedTime, String deviceId) {
        // The request runs on an IO thread with the result on the main thread; success is ignored
        // and errors go to onBedTimeError.
        endpointService.setBedTime(deviceId, bedTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(v -> {
                }, err -> onBedTimeError(err));
    }

    /**
     * Same as showTimeDialog but for the end time: the chosen time is stored in the "to" seconds
     * and sent at once.
     */
    private void showTimeDialogTo(BedTime bedTime) {
        if (binding.setBedTime.isChecked()) {
            int dayTime = bedTime.getDayTimePeriodSecondsTo();
            int hour = dayTime / 3600;
            int minutes = (dayTime - hour * 3600) / 60;
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    bedTime.setDayTimePeriodSecondsTo(60 * hour * 60 + minute * 60);
                    binding.alarmTo.setText(hour + ":" + (minute < 10 ? "0" + minute : minute));
                    sendBedTime(bedTime, configuration.getProfile().getDeviceId());
                }
            }, hour, minutes, DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
        }
    }

    /**
     * Edits the start (from == true) or end of the usage range on accessTime. The change is held
     * locally and only reaches the server through finish. The picker opens only while the bed-time
     * switch is on.
     */
    private void showTimePicker(final boolean from, DateTime dateTime) {
        if (binding.setBedTime.isChecked()) {
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    // The fixed date is only a holder: getTimeString reads just the hour and
                    // minute back.
                    DateTime dateTimeAfter = new DateTime(2015, 1, 1, hour, minute);
                    Timber.d("Datetime after: " + hour + ":" + minute);
                    // For example, 18:45 gives (18*60 + 45)*60 = 67500 seconds.
                    int timeSeconds = (hour * 60 + minute) * 60;
                    if (from) {
                        selectedTimeFrom = dateTimeAfter;
                        accessTime.setDayTimePeriodSecondsFrom(timeSeconds);
                    } else {
                        selectedTimeTo = dateTimeAfter;
                        accessTime.setDayTimePeriodSecondsTo(timeSeconds);
                    }
                    updateTimeRangeButtons();
                }
            }, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                    DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
        }
    }

    private void updateProgressText() {
        // Turns progress steps into hours and minutes; progress 14 is 140 minutes, which shows as
        // "02h 20m".
        int timeMinutes = binding.timeSeekBar.getProgress() * 10;
        int timeHours = timeMinutes / 60;
        timeMinutes = timeMinutes - timeHours * 60;
        StringBuilder text = new StringBuilder();
        if (timeHours < 10) {
            text.append(0);
        }
        text.append(timeHours).append("h ");
        if (timeMinutes < 10) {
            text.append(0);
        }
        text.append(timeMinutes).append("m");
        binding.timeLimitTitle.setText(text.toString());
    }

    private void updateMoreButtonText() {
        binding.showMoreButton.setText(getString(binding.moreLayout.getVisibility() == View.VISIBLE ? R.string.show_less : R.string.show_more));
    }

    private void updateTimeRangeButtons() {
        binding.timeRangeLayout.timeButtonFrom.setText(getTimeString(selectedTimeFrom));
        binding.timeRangeLayout.timeButtonTo.setText(getTimeString(selectedTimeTo));
    }

    /**
     * Moves the limit up by one step (ten minutes) while the progress is below maxValue; the
     * seek-bar listener then refreshes the label.
     */
    public void addTenMinutesButtonClick(View view) {
        int value = binding.timeSeekBar.getProgress();
        if (value < maxValue)
            binding.timeSeekBar.setProgress(++value);
    }

    /**
     * Moves the limit down by one step while the progress is above minValue.
     */
    public void subtractTenMinutesButtonClick(View view) {
        int value = binding.timeSeekBar.getProgress();
        if (value > minValue)
            binding.timeSeekBar.setProgress(--value);
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Timber.d("FragmentDashboardChildNew onbackpressed");
        if (fromMenu) {
            if (isAdded()) {
                Timber.d("FragmentDashboardChildNew onbackpressed popbackstack");
                getParentFragmentManager().popBackStack();
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                if (configuration != null &&
                        configuration.getProfile() != null &&
                        configuration.getProfile().getDeviceId() != null) {
                    intent.putExtra("deviceId", configuration.getProfile().getDeviceId());
                    intent.setAction("openProfile");
                    intent.putExtra("update_state", true);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * The configuration argument is a JSON string, which onCreate parses into a Configuration.
     */
    public static Fragment newInstance(String configuration, Boolean selection, Boolean fromMenu) {
        Fragment fragment = new PhoneUsageLimitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("configuration", configuration);
        bundle.putBoolean("selection", selection);
        bundle.putBoolean("fromMenu", fromMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes only a device id, so onCreate finds no configuration and requests it from
     * configurationHelper.
     */
    public static Fragment newInstance_test(String deviceId) {
        Fragment fragment = new PhoneUsageLimitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because configurationHelper is used further down in this
        // method.
        App.getInstance()
                .getAppComponent()
                .inject(this);

        if (getArguments() != null) {
            originalConfiguration = getArguments().getString("configuration");
            this.configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
            deviceId = getArguments().getString("deviceId");
            fromMenu = getArguments().getBoolean("fromMenu", false);
        }

        daysAccessTime = new ArrayList<>();
        for (int i = 0; i < 7; ++i)
            daysAccessTime.add(new AccessTime(127, 0,
                    60 * 60 * 24 - 1, 60 * 60 * 2));
        // Without a configuration the screen waits for the fetch; the SUCCESS event then builds
        // the view.
        if (configuration == null) {
            configurationHelper.getConfiguration(deviceId, 5124);
        }
        if (deviceId != null)
            new DatebaseHelper(getContext()).removeOnEnter(deviceId, "limits");
        FirebaseAnalytics.send(getContext(), "zak_limits");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhoneUsageBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setToolbar(binding.toolbar);
        showLoading();
        if (configuration != null &&
                configuration.getProfile() != null &&
                configuration.getProfile().getName() != null)
            binding.title.setText(getString(R.string.limits_title) + ": " + configuration.getProfile().getName());

        if (configuration != null &&
                configuration.getProfile() != null &&
                configuration.getProfile().getDeviceId() != null) {
            configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 10);
        }

        // The hate-speech switch and its help icon appear only for languages that Utils reports as
        // supported.
        if (Utils.isHateSpeechSupportedLanguage(requireContext())) {
            binding.hateSpeech.setVisibility(View.VISIBLE);
            binding.questionHate.setVisibility(View.VISIBLE);
        } else {
            binding.hateSpeech.setVisibility(View.GONE);
            binding.questionHate.setVisibility(View.GONE);
        }
        binding.questionHate.setOnClickListener((v) -> showHateInfoDialog(inflater, v));

        binding.wholeWeek.setOnClickListener(v -> openLimitDialog(v));
        binding.finish.setOnClickListener(v -> onFinichButtonClick(v));
        binding.timeRangeLayout.timeButtonFrom.setOnClickListener(v -> onFromButtonClick(v));
        binding.timeRangeLayout.timeButtonTo.setOnClickListener(v -> onToButtonClick(v));
        binding.showMoreButton.setOnClickListener(v -> onShowButtonClick(v));

        binding.blockRecentApps.setOnCheckedChangeListener((buttonView, isChecked) -> handleBlockRecentChange(buttonView, isChecked));
        binding.hateSpeech.setOnCheckedChangeListener((buttonView, isChecked) -> handleHateSpeechChange(buttonView, isChecked));
        binding.blockUltrabatteryXiaomi.setOnCheckedChangeListener((buttonView, isChecked) -> handleBatterySaverChange(buttonView, isChecked));

        binding.addTenButton.setOnClickListener(v -> addTenMinutesButtonClick(v));
        binding.subtractTenButton.setOnClickListener(v -> subtractTenMinutesButtonClick(v));
        binding.setBedTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made in code, so only a user tap turns bed time on or off.
                if (!buttonView.isPressed()) {
                    return;
                }

                setDaysEnabled(isChecked);
                if (!isChecked) {
                    // Turning bed time off clears the whole mask. Turning it on restores the saved
                    // mask, or 127 (all seven days) when none was saved.
                    configuration.getProfile().getBedTime().setWeekDay(0);
                } else {
                    configuration.getProfile().getBedTime().setWeekDay(sharedPreferences.getInt("prevBedTime" + deviceId, 127));
                }
                // Redraws the day boxes from the new mask before it is sent.
                initDayButtonsBedTime();
                sendBedTime(configuration.getProfile().getBedTime(), configuration.getProfile().getDeviceId());
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The snackbar is dismissed while its view still exists.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.postSticky(new BackFromOptions());
    }

    public void onFromButtonClick(View view) {
        showTimePicker(true, selectedTimeFrom);
    }

    public void onToButtonClick(View view) {
        showTimePicker(false, selectedTimeTo);
    }

    public void onBlockXiaomiBatterySaver() {
        // Ignores changes made in code, such as the state loaded in initView, so only a tap sends
        // the element.
        if (!binding.blockUltrabatteryXiaomi.isPressed()) {
            return;
        }
        sendUltraBatteryChange();
    }

    public void onHateSpeechClick() {
        if (!binding.hateSpeech.isPressed()) {
            return;
        }
        // Turning the switch on first asks for a language; turning it off sends the change at
        // once.
        setupHateSpeechChange(binding.hateSpeech.isChecked());
    }

    public void onBlockRecentClick() {
        if (!binding.blockRecentApps.isPressed()) {
            return;
        }
        sendRecentAppsChange();
    }

    private void sendConfigurationElements(Map<String, ConfigurationElement> mapConfigurationElement) {
        // The element map goes to the server for this profile's device; replies are handled on the
        // main thread and errors are turned to a string and dropped.
        endpointService.setConfigurationElements(mapConfigurationElement, configuration.getProfile().getDeviceId(), parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                    logConfigElementsResponse(res);
                }, res -> Objects.toString(res));
    }

    private void sendHateSpeechChange(boolean isChecked, String hateStopLanguage) {
        ConfigurationHateSpeechElement hateSpeechConf =
                new ConfigurationHateSpeechElement(ConfigurationElement.ConfigurationElementKey.HATE_SPEECH, isChecked);
        // A language is attached only when one is given, which happens only when detection is
        // turned on.
        if (hateStopLanguage != null) {
            hateSpeechConf.setHateStopLanguage(hateStopLanguage);
        }
        Map<String, ConfigurationElement> mapConfigurationElement = new HashMap<>();
        mapConfigurationElement.put("configurationHateSpeechElement", hateSpeechConf);
        sendConfigurationElements(mapConfigurationElement);
    }

    private void sendRecentAppsChange() {
        // The profile is updated too, so later full sends of the configuration carry the same
        // value.
        configuration.getProfile().setRecentApplicationsBlock(binding.blockRecentApps.isChecked());
        ConfigurationApplicationElement configurationApplicationElement =
                new ConfigurationApplicationElement(ConfigurationElement.ConfigurationElementKey.APPLICATION,
                        binding.blockRecentApps.isChecked());
        Map<String, ConfigurationElement> mapBlockRecentApplicatations =
                new HashMap<>();
        mapBlockRecentApplicatations.put("configurationApplicationElement", configurationApplicationElement);
        sendConfigurationElements(mapBlockRecentApplicatations);
    }

    private void sendUltraBatteryChange() {
        // As with recent apps, the profile keeps the new value in addition to the element that is
        // sent.
        configuration.getProfile().setBlockUltraBatterySaveXiaomi(binding.blockUltrabatteryXiaomi.isChecked());
        ConfigurationDeviceElement configurationDeviceElement = new ConfigurationDeviceElement(
                ConfigurationElement.ConfigurationElementKey.DEVICE, binding
                .blockUltrabatteryXiaomi.isChecked(), null, 0.0F, null, null, null
        );
        Map<String, ConfigurationElement> mapBlockUltraBattery = new HashMap<>();
        mapBlockUltraBattery.put("configurationDeviceElement", configurationDeviceElement);
        sendConfigurationElements(mapBlockUltraBattery);


    }

    /**
     * Enables hate speech detection after a language is chosen, or disables it.
     */
    private void setupHateSpeechChange(boolean b) {
        // A true value shows the language dialog, and that dialog's choice performs the actual
        // send.
        if (b) {
            showHateSpeechLanguageDialog();
        } else {
            sendHateSpeechChange(false, null);
        }
    }

    /**
     * Acts as the error consumer for bed-time requests so RxJava does not raise an unhandled-error
     * exception; the error is otherwise dropped.
     */
    static void onBedTimeError(Throwable throwable) {
        Objects.toString(throwable);
    }

    static void ignoreBedTimeStatus(Object status) {
    }

    static void onRequestError(Throwable throwable) {
        Objects.toString(throwable);
    }

    static void ignoreInitError(Throwable throwable) {
    }

    private void openLimitDialog(View v) {
        showDialog();
    }

    /**
     * Shows the hate-speech help text in a custom dialog whose exit icon closes it.
     */
    public void showHateInfoDialog(LayoutInflater inflater, View v) {
        AlertDialog.Builder dialogLabelBuilder = new AlertDialog.Builder(getContext(), R.style.Dialog_Alert);
        final View alertLabelView = inflater.inflate(R.layout.alert_label, null);
        TextView content = (TextView) alertLabelView.findViewById(R.id.content);
        TextView title = (TextView) alertLabelView.findViewById(R.id.title);
        content.setText(R.string.stopHateContent);
        title.setText(getString(R.string.stop_hejt) + " (beta)");
        ImageView exit = (ImageView) alertLabelView.findViewById(R.id.exit);
        dialogLabelBuilder.setView(alertLabelView);
        AlertDialog d = dialogLabelBuilder.show();
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
    }

    /**
     * Delegates to onBlockRecentClick, which makes the isPressed check.
     */
    void handleBlockRecentChange(CompoundButton buttonView, boolean isChecked) {
        onBlockRecentClick();
    }

    void handleHateSpeechChange(CompoundButton buttonView, boolean isChecked) {
        onHateSpeechClick();
    }

    void handleBatterySaverChange(CompoundButton buttonView, boolean isChecked) {
        onBlockXiaomiBatterySaver();
    }

    /**
     * Besides logging, posts the configuration as a sticky status event so that later subscribers
     * see the element changes.
     */
    private void logConfigElementsResponse(StatusResponse res) {
        Timber.d("send configurationElement: %s", res.getStatus());
        eventBus.postSticky(new StatusUpdatedEvent(configuration));
    }

    /**
     * Sets one limit for the whole week using an hours bar (0 to 23) and a minutes bar (0 to 59).
     * The dialog opens at 2 h 0 m, matching the "2h" and "0m" labels. OK passes both bars to
     * applyLimitDialog.
     */
    public void showDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.filter_limit_layout, null);
        ((TextView) dialogView.findViewById(R.id.forDay)).setText(getContext().getString(R.string.chng_limit) + " " + getString(R.string.whole_week));
        AppCompatSeekBar seekBar = (AppCompatSeekBar) dialogView.findViewById(R.id.seekBarSetMaxSpeed);
        seekBar.setMin(0);
        seekBar.setMax(24 - 1);
        // The later setProgress(2) overrides this one, so the dialog opens at 2 h.
        seekBar.setProgress(12);
        seekBar.setProgress(2);
        AppCompatSeekBar seekBar2 = (AppCompatSeekBar) dialogView.findViewById(R.id.seekBarSetMaxSpeed2);
        seekBar2.setMin(0);
        seekBar2.setMax(60 - 1);
        seekBar2.setProgress(0);
        ((TextView) dialogView.findViewById(R.id.speed)).setText("2h");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) dialogView.findViewById(R.id.speed)).setText("" + progress + "h");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((TextView) dialogView.findViewById(R.id.speed2)).setText("0m");
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) dialogView.findViewById(R.id.speed2)).setText("" + progress + "m");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        dialogBuilder.setView(dialogView);
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> applyLimitDialog(seekBar, seekBar2, dialog, which)
        );
        dialogBuilder.show();
    }

    /**
     * Gives every access-time entry the same duration and a single day bit taken from its
     * position, then sends the whole configuration. For example, 1 h 30 m gives 3600 + 1800 = 5400
     * seconds; entry 0 gets mask 1 and entry 6 gets mask 64.
     */
    private void applyLimitDialog(AppCompatSeekBar seekBar, AppCompatSeekBar seekBar2, DialogInterface dialog, int which) {
        try {
            if (configuration != null &&
                    configuration.getProfile() != null &&
                    configuration.getProfile().getApplicationControl() != null &&
                    configuration.getProfile().getApplicationControl().getGlobalAccessTime() != null
            ) {

                int checked = 0;
                int h = seekBar.getProgress() * 3600;
                int m = seekBar2.getProgress() * 60;
                int summ = h + m;
                for (AccessTime accessTime : configuration.getProfile().getApplicationControl().getGlobalAccessTime()) {
                    accessTime.setDuration(summ);
                    accessTime.setWeekDay((1 << checked));
                    checked++;
                }
                // The list is refreshed so its rows show the new durations before the send.
                if (limitsAdapter != null) {
                    binding.recylerView.removeAllViewsInLayout();
                    limitsAdapter.notifyDataSetChanged();
                }
                configurationHelper.sendConfiguration(configuration, TAG);
            }
        } catch (Exception e) {
        }
    }

    public void onShowButtonClick(View v) {
        // Toggles the extra options section and then updates the button text to match.
        binding.moreLayout.setVisibility(binding.moreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        updateMoreButtonText();
    }

    public void showSnackBarWithButton(String s, View recylerView) {
        if (recylerView != null) {
            // The snackbar stays until OK is tapped and is kept in the field so onDestroyView can
            // dismiss it.
            snackbar = Snackbar.make(recylerView, s, Snackbar.LENGTH_INDEFINITE);
            View snackBarView = snackbar.getView();
            snackbar.setAction(android.R.string.ok, v -> dismissSnackBar(v));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.icons));
            snackbar.show();
        }
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void dismissSnackBar(View v) {
        snackbar.dismiss();
    }

    private void showHateSpeechLanguageDialog() {
        // The two arrays are parallel: the dialog shows entries, and the item at the same index in
        // values is what gets sent.
        String[] hateEntries = getResources().getStringArray(R.array.stop_hate_language_entries);
        String[] hateEntryValues = getResources().getStringArray(R.array.stop_hate_language_values);

        AlertDialog.Builder hateDialogBuilder = new AlertDialog.Builder(requireContext());
        TextView textView = new TextView(requireContext());
        textView.setText(getString(R.string.settings_choose_language).toUpperCase());
        textView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        textView.setPadding(30, 20, 20, 20);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(22);
        hateDialogBuilder.setCustomTitle(textView);

        // No item starts selected (-1); choosing one sends at once.
        hateDialogBuilder.setSingleChoiceItems(hateEntries, -1, (dialog, which) -> selectHateLanguage(hateEntryValues, dialog, which));
        Dialog dialog = hateDialogBuilder.create();
        // The dialog cannot be cancelled, so the user has to pick a language.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void selectHateLanguage(String[] hate_entries, DialogInterface dialog, int which) {
        // The array passed in is the values array, so the language sent is the value at the tapped
        // index.
        sendHateSpeechChange(true, hate_entries[which]);
        dialog.dismiss();
    }

    //region variables
    View.OnClickListener saveChanges = v ->
            finish();
    /**
     * Created in initView; finish and the whole-week dialog use it only when it is non-null.
     */
    LimitWeekAdapterWithDur limitsAdapter;
    Snackbar snackbar;
    //endregion
}
