/*
 * Lets a user view and edit a weekday quiet-period schedule for one device, with one period per
 * day from Monday to Friday. onCreate reads either a configuration JSON or a device id and name
 * from the arguments. onCreateView then calls loadData, and generateDaysView turns the loaded
 * DND_CONTROL element into five row views. Tapping a row or the whole-week button opens a start
 * picker and then an end picker, and the chosen times flow through setTimeTitle and setData into
 * the five day fields. saveData sends all five days to the server and redraws the rows once the
 * server reports success.
 */
package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentSilenceScheduleBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DndPeriod;
import com.galteto.control.models.configuration.elements.ConfigurationDndControlElement;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.views.SilenceScheduleDay;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileDndScheduleFragment extends BaseFragment {

  /**
   * "H:mm" prints 24-hour time with no leading zero on the hour, so 6:05 prints as "6:05" and
   * 18:30 as "18:30".
   */
  private final DateTimeFormatter dateTimeFormatterTime = DateTimeFormat.forPattern("H:mm");

  /**
   * Id of the device's default time zone, read once when the fragment is created and stamped into
   * every DndPeriod built here.
   */
  private final String Time_Zone = TimeZone.getDefault().getID();

  /**
   * One listener instance shared by all five day views, routing every click to handleDayClicked.
   */
  private final SilenceScheduleDay.OnDayClickListener onDayClickListener =
      ProfileDndScheduleFragment.this::handleDayClicked;

  private Configuration configuration;
  private String deviceName;
  private String deviceId;
  private FragmentSilenceScheduleBinding binding;

  /**
   * Current period for each day, or null when the day has none; saveData sends these.
   */
  private DndPeriod monday;
  private DndPeriod tuesday;
  private DndPeriod wednesday;
  private DndPeriod thursday;
  private DndPeriod friday;

  /**
   * Used when a full configuration JSON is available; onCreate takes the device id and name from
   * its profile.
   */
  public static Fragment newInstance(String configuration) {
    ProfileDndScheduleFragment fragment = new ProfileDndScheduleFragment();
    Bundle bundle = new Bundle();
    bundle.putString("configuration_key", configuration);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Entry point carrying only a device id and display name; onCreate reads these keys only when no
   * configuration JSON was passed.
   */
  public static Fragment newInstance(String deviceId, String deviceName) {
    ProfileDndScheduleFragment fragment = new ProfileDndScheduleFragment();
    Bundle bundle = new Bundle();
    bundle.putString("device_id_key", deviceId);
    bundle.putString("DEVICE_NAME_FOR_ID", deviceName);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Returns the first non-null period whose week day equals the flag, or null for a null array or
   * no match; any later duplicate for the same day is ignored.
   */
  private DndPeriod findWeekDay(DndPeriod[] dndPeriods, int weekDay) {
    if (dndPeriods == null) {
      return null;
    }
    for (DndPeriod dndPeriod : dndPeriods) {
      if (dndPeriod != null && dndPeriod.getWeekDay() == weekDay) {
        return dndPeriod;
      }
    }
    return null;
  }

  private void disableLoading() {
    // Async callbacks can arrive after the fragment is detached or its view destroyed, when the
    // binding no longer belongs to a live view.
    if (isAdded() && getView() != null) {
      binding.progressBarLayout.setVisibility(View.GONE);
    }
  }

  private void generateDaysView(DndPeriod[] dndPeriods) {
    // Clearing first keeps repeated loads and saves from stacking duplicate rows.
    binding.daysLayoutSchedule.removeAllViews();
    Timber.d("Generate days views");
    // week days are stored as bit flags
    monday = findWeekDay(dndPeriods, 2);
    tuesday = findWeekDay(dndPeriods, 4);
    wednesday = findWeekDay(dndPeriods, 8);
    thursday = findWeekDay(dndPeriods, 16);
    friday = findWeekDay(dndPeriods, 32);

    binding.daysLayoutSchedule.addView(
        new SilenceScheduleDay(
            requireContext(),
            WeekDay.MONDAY,
            monday != null ? getHoursTitle(monday) : getString(R.string.none),
            monday != null,
            onDayClickListener));
    binding.daysLayoutSchedule.addView(
        new SilenceScheduleDay(
            requireContext(),
            WeekDay.TUESDAY,
            tuesday != null ? getHoursTitle(tuesday) : getString(R.string.none),
            tuesday != null,
            onDayClickListener));
    binding.daysLayoutSchedule.addView(
        new SilenceScheduleDay(
            requireContext(),
            WeekDay.WEDNESDAY,
            wednesday != null ? getHoursTitle(wednesday) : getString(R.string.none),
            wednesday != null,
            onDayClickListener));
    binding.daysLayoutSchedule.addView(
        new SilenceScheduleDay(
            requireContext(),
            WeekDay.THURSDAY,
            thursday != null ? getHoursTitle(thursday) : getString(R.string.none),
            thursday != null,
            onDayClickListener));
    binding.daysLayoutSchedule.addView(
        new SilenceScheduleDay(
            requireContext(),
            WeekDay.FRIDAY,
            friday != null ? getHoursTitle(friday) : getString(R.string.none),
            friday != null,
            onDayClickListener));
  }

  /**
   * Only the hour and minute of the period are used, placed on the current date just for
   * formatting, so a 6:00 to 22:00 period yields "6:00 - 22:00".
   */
  private String getHoursTitle(DndPeriod period) {
    DateTime from =
        new DateTime().withHourOfDay(period.getHourFrom()).withMinuteOfHour(period.getMinuteFrom());
    DateTime to =
        new DateTime().withHourOfDay(period.getHourTo()).withMinuteOfHour(period.getMinuteTo());
    return dateTimeFormatterTime.print(from) + " - " + dateTimeFormatterTime.print(to);
  }

  /**
   * Only the DND_CONTROL key is handled and other keys fall through the switch; a null or empty
   * element list leaves the rows as they are.
   */
  private void handleElementsLoaded(ConfigurationElementsResponse configurationElementsResponse) {
    if (!isAdded() || getView() == null) {
      return;
    }
    disableLoading();
    if (configurationElementsResponse.getElements() != null
        && !configurationElementsResponse.getElements().getList().isEmpty()) {
      for (ConfigurationElement element : configurationElementsResponse.getElements().getList()) {
        switch (element.getKey()) {
          case DND_CONTROL:
            // The cast relies on a DND_CONTROL element always being a
            // ConfigurationDndControlElement.
            generateDaysView(((ConfigurationDndControlElement) element).getDndPeriods());
            break;
        }
      }
    }
  }

  private void handleLoadError(Throwable throwable) {
    Timber.e(throwable, "getConfigurationElements error");
    disableLoading();
  }

  /**
   * @param day - day clicked
   * @param timePicker - pick time for this day
   */
  private void handleDayClicked(SilenceScheduleDay day, boolean timePicker) {
    Timber.d("Day clicked: %s", day.getWeekDayType());
    // A picker flag or an inactive day both open the start picker; only a tap on an active day
    // without the flag clears that day and saves at once.
    if (timePicker) {
      showTimePickerFrom(day);
    } else if (day.isActive()) {
      // disactivate time for this day
      day.setActive(false);
      // Clearing the field to null makes saveData fill this day from its template before sending.
      setData(null, day);
    } else {
      showTimePickerFrom(day);
    }
  }

  /**
   * dndPeriods is the exact array that was sent, so on success the rows are rebuilt from it rather
   * than by reloading; any status other than "SUCCESS" shows an error and leaves the rows as they
   * were.
   */
  private void handleSaveResponse(DndPeriod[] dndPeriods, StatusResponse statusResponse) {
    if (!isAdded() || getView() == null) {
      return;
    }
    if ("SUCCESS".equals(statusResponse.getStatus())) {
      Timber.d("DND_CONTROL set success");
      generateDaysView(dndPeriods);
    } else {
      showSnackBar(getString(R.string.error_service_not_responding));
    }
    disableLoading();
  }

  private void handleSaveError(Throwable throwable) {
    Timber.d(throwable);
    if (isAdded() && getActivity() != null) {
      showSnackBar(getString(R.string.error_service_not_responding));
    }
    disableLoading();
  }

  /**
   * The start time is passed on as arguments to the end picker rather than stored in a field.
   */
  private void handleFromPicked(
      SilenceScheduleDay day, TimePickerDialog view, int hourOfDay, int minute, int second) {
    showTimePickerTo(hourOfDay, minute, second, day);
  }

  private void handleToPicked(
      int hourOfDay,
      int minute,
      int second,
      SilenceScheduleDay day,
      TimePickerDialog view,
      int hourOfDayEnd,
      int minuteEnd,
      int secondEnd) {
    // Both ends are put on the same fixed day only so they can be formatted and split back into
    // hour and minute; the date itself is never sent.
    DateTime dateTimeFrom = new DateTime(2022, 1, 1, hourOfDay, minute, second);
    DateTime dateTimeTo = new DateTime(2022, 1, 1, hourOfDayEnd, minuteEnd, secondEnd);
    setTimeTitle(dateTimeFrom, dateTimeTo, day);
  }

  /**
   * Without a device id no request is made and the spinner is never shown.
   */
  private void loadData() {
    if (deviceId != null) {
      showLoading();

      ArrayList<String> elements = new ArrayList<>();
      elements.add(ConfigurationElement.ConfigurationElementKey.DND_CONTROL.toString());
      // subscribeOn runs the network call on the io scheduler, and observeOn delivers the result
      // or error on the main thread, where views may be touched.
      endpointService
          .getConfigurationElements(elements, deviceId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(
              ProfileDndScheduleFragment.this::handleElementsLoaded,
              ProfileDndScheduleFragment.this::handleLoadError);
    }
  }

  private void saveData() {
    // Every day still null gets this same 6:00 to 22:00 instance, so the request always carries
    // five periods.
    final DndPeriod dndPeriodTemplate = new DndPeriod(Time_Zone, 6, 0, 22, 0, 0); // from 6:00 to 22:00
    if (monday == null) {
      monday = dndPeriodTemplate;
    }
    if (tuesday == null) {
      tuesday = dndPeriodTemplate;
    }
    if (wednesday == null) {
      wednesday = dndPeriodTemplate;
    }
    if (thursday == null) {
      thursday = dndPeriodTemplate;
    }
    if (friday == null) {
      friday = dndPeriodTemplate;
    }

    // Fixed Monday-to-Friday order; handleSaveResponse later passes this same array to
    // generateDaysView.
    DndPeriod[] commands = new DndPeriod[] {monday, tuesday, wednesday, thursday, friday};
    showLoading();
    FirebaseAnalytics.send(getContext(), "dnd_periods_set");
    ConfigurationDndControlElement configurationDndControlElement =
        new ConfigurationDndControlElement(
            ConfigurationElement.ConfigurationElementKey.DND_CONTROL, commands);
    // The map holds a single entry, which is sent together with deviceId and the inherited
    // parentDeviceId.
    HashMap<String, ConfigurationElement> configurationElementHashMap = new HashMap<>();
    configurationElementHashMap.put(
        "configurationDndControlElement", configurationDndControlElement);
    endpointService
        .setConfigurationElements(configurationElementHashMap, deviceId, parentDeviceId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            statusResponse -> handleSaveResponse(commands, statusResponse),
            ProfileDndScheduleFragment.this::handleSaveError);
  }

  /**
   * Stores the period, or null to clear it, in the clicked day's field and then saves, so every
   * single-day edit sends the whole week.
   */
  private void setData(DndPeriod dndPeriod, SilenceScheduleDay day) {
    switch (day.getWeekDayType()) {
      case MONDAY:
        monday = dndPeriod;
        break;
      case TUESDAY:
        tuesday = dndPeriod;
        break;
      case WEDNESDAY:
        wednesday = dndPeriod;
        break;
      case THURSDAY:
        thursday = dndPeriod;
        break;
      case FRIDAY:
        friday = dndPeriod;
        break;
    }
    saveData();
  }

  /**
   * A non-null day means one row was edited, and that row is updated before the server answers. A
   * null day comes from the whole-week button and writes the same times into all five fields with
   * flags 2, 4, 8, 16 and 32, then saves.
   */
  private void setTimeTitle(DateTime dateTimeFrom, DateTime dateTimeTo, SilenceScheduleDay day) {
    String title =
        dateTimeFormatterTime.print(dateTimeFrom)
            + " - "
            + dateTimeFormatterTime.print(dateTimeTo);
    if (day != null) {
      day.setHoursTitle(title);
      day.setActive(true);
      // The week-day value comes from the row itself, so the stored period keeps that row's value.
      setData(
          new DndPeriod(
              Time_Zone,
              dateTimeFrom.getHourOfDay(),
              dateTimeFrom.getMinuteOfHour(),
              dateTimeTo.getHourOfDay(),
              dateTimeTo.getMinuteOfHour(),
              day.getWeekDay()),
          day);
    } else {
      monday =
          new DndPeriod(
              Time_Zone,
              dateTimeFrom.getHourOfDay(),
              dateTimeFrom.getMinuteOfHour(),
              dateTimeTo.getHourOfDay(),
              dateTimeTo.getMinuteOfHour(),
              2);
      tuesday =
          new DndPeriod(
              Time_Zone,
              dateTimeFrom.getHourOfDay(),
              dateTimeFrom.getMinuteOfHour(),
              dateTimeTo.getHourOfDay(),
              dateTimeTo.getMinuteOfHour(),
              4);
      wednesday =
          new DndPeriod(
              Time_Zone,
              dateTimeFrom.getHourOfDay(),
              dateTimeFrom.getMinuteOfHour(),
              dateTimeTo.getHourOfDay(),
              dateTimeTo.getMinuteOfHour(),
              8);
      thursday =
          new DndPeriod(
              Time_Zone,
              dateTimeFrom.getHourOfDay(),
              dateTimeFrom.getMinuteOfHour(),
              dateTimeTo.getHourOfDay(),
              dateTimeTo.getMinuteOfHour(),
              16);
      friday =
          new DndPeriod(
              Time_Zone,
              dateTimeFrom.getHourOfDay(),
              dateTimeFrom.getMinuteOfHour(),
              dateTimeTo.getHourOfDay(),
              dateTimeTo.getMinuteOfHour(),
              32);
      saveData();
    }
  }

  private void showLoading() {
    if (isAdded() && getView() != null) {
      binding.progressBarLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A null day means the whole-week flow and is carried through the end picker to setTimeTitle;
   * the start can be picked from 6:00 to 21:59 and the picker opens at 6:00 in 24-hour mode.
   */
  private void showTimePickerFrom(SilenceScheduleDay day) {
    //noinspection ConstantConditions
    final TimePickerDialog datePickerDialog =
        TimePickerDialog.newInstance(
            (view, hourOfDay, minute, second) ->
                handleFromPicked(day, view, hourOfDay, minute, second),
            6, 0, true);
    datePickerDialog.setMinTime(6, 0, 0);
    datePickerDialog.setMaxTime(21, 59, 0);
    datePickerDialog.setTitle("Tryb lekcji  od:");
    datePickerDialog.vibrate(false);
    datePickerDialog.show(getParentFragmentManager(), "TimePickerDialog");
  }

  /**
   * The end picker opens one hour after the start, on the hour, and accepts times from one minute
   * after the start up to 22:00; a start of 8:15 gives an initial 9:00 and a minimum of 8:16.
   */
  private void showTimePickerTo(int hourOfDay, int minute, int second, SilenceScheduleDay day) {
    final TimePickerDialog tpd =
        TimePickerDialog.newInstance(
            (view, hourOfDayEnd, minuteEnd, secondEnd) ->
                handleToPicked(
                    hourOfDay, minute, second, day, view, hourOfDayEnd, minuteEnd, secondEnd),
            hourOfDay + 1, 0, true);
    tpd.setMinTime(hourOfDay, minute + 1, second);
    tpd.setMaxTime(22, 0, 0);
    tpd.setTitle("Tryb lekcji  do:");
    tpd.vibrate(false);
    tpd.show(getParentFragmentManager(), "TimePickerDialog");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (isAdded()) {
      getParentFragmentManager().popBackStack();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getInstance().getAppComponent().inject(this);
    if (getArguments() != null) {
      String configurationString = getArguments().getString("configuration_key", null);
      Timber.d("conf: " + configurationString);
      // A configuration JSON takes priority over the separate id and name keys; with no arguments
      // at all deviceId stays null and loadData requests nothing.
      if (configurationString != null) {
        configuration = new Gson().fromJson(configurationString, Configuration.class);
        deviceId = configuration.getProfile().getDeviceId();
        deviceName = configuration.getProfile().getName();
      } else {
        deviceId = getArguments().getString("device_id_key", null);
        deviceName = getArguments().getString("DEVICE_NAME_FOR_ID", null);
      }
    }
    FirebaseAnalytics.send(getContext(), "dnd_periods_open");
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentSilenceScheduleBinding.inflate(getLayoutInflater());
    // use binding refs
    final View convertView = binding.getRoot();

    binding.toolbarTitleSilence.setText(deviceName);

    super.setToolbar(binding.toolbar);

    // The request runs each time the view is created, so returning to this screen reloads the
    // schedule.
    loadData();

    binding.setWholeWeekSchedule.setOnClickListener(view -> showTimePickerFrom(null));

    return convertView;
  }

  /**
   * Row types for the five weekdays; setData maps each one to its day field.
   */
  public enum WeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY
  }
}
