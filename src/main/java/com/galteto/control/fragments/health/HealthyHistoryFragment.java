/*
 * Shows the history of one health measure (body temperature, heart rate, blood pressure, blood
 * oxygen, steps, step distance or calories) for a device over a day, week or month, and edits that
 * device's alert thresholds and pedometer settings. newInstance stores the device and measure as
 * arguments, and onCreate reads them back. onCreateView then sets up the screen for that measure
 * and calls loadData, which requests the history for the window currentDayFrom..currentDayTo; on
 * the first load it also requests the alert or pedometer configuration. Each history reply is
 * sorted and stored in healthHistoryResponse, and prepareData turns it into a line, candle or bar
 * chart plus min/max or total summaries. Arrows and period chips move the window and reload, while
 * alert switches and dialogs send thresholds and, on a SUCCESS reply, write them into the
 * HealthAlertConfigResponse bound to the layout.
 */
package com.galteto.control.fragments.health;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentHealthyHistoryBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.BloodOxygenModel;
import com.galteto.control.models.BloodPressureModel;
import com.galteto.control.models.HealthHistoryResponse;
import com.galteto.control.models.HealthModel;
import com.galteto.control.models.HeartRateModel;
import com.galteto.control.models.PedometerModel;
import com.galteto.control.models.TemperatureModel;
import com.galteto.control.responses.HealthAlertConfigResponse;
import com.galteto.control.responses.HealthConfigResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.HealthHistoryUtils;
import com.galteto.control.views.CustomCandleEntry;
import com.galteto.control.views.CustomCandleStickRenderer;
import com.galteto.control.views.HealthIndicator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * The fields below are shared by every callback: the window and period drive both loading and
 * chart building, healthHistoryResponse holds the latest reply, and the HealthAlertConfigResponse
 * bound to the layout holds the thresholds that switches and dialogs read and update.
 */
public class HealthyHistoryFragment extends BaseFragment {

    /**
     * Length of the shown window. DAY charts place readings or hours along x, WEEK and MONTH place
     * one position per calendar day, except blood pressure weeks, which place one position per
     * reading.
     */
    public enum Period {DAY, WEEK, MONTH}

    private String deviceId;
    private String deviceType;
    private String deviceName;
    private HealthIndicator.Type dataType;
    /**
     * Latest SUCCESS history reply for the current measure; it stays null until one arrives, which
     * prepareData checks before drawing.
     */
    private HealthHistoryResponse healthHistoryResponse;
    /**
     * Pedometer settings (weight and step length). Null until a SUCCESS reply or a save fills it;
     * the pedometer dialog and its confirm handler both allow for null.
     */
    private HealthConfigResponse healthConfigResponse;
    /**
     * Valid only between onCreateView and onDestroyView; every handler that touches views goes
     * through it.
     */
    private FragmentHealthyHistoryBinding binding;
    /**
     * Starts at DAY to match the initial one-day window below. Period changes go through
     * handlePeriodChipChecked, which resets the period and both window edges together.
     */
    private Period dataPeriod = Period.DAY;
    /**
     * Formats the window edges sent to the server as local date and time followed by a numeric
     * zone offset, so the start of a day is sent as 00:00:00 plus an offset such as +0100.
     */
    private final DateTimeFormatter dateTimeRequestFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Display patterns: this one titles a day and ends a week title; the ones below label hours
     * (HH:mm), start week titles and week/month tooltips (d MMM), label days on axes (d), and
     * title a month (MMM yyyy).
     */
    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("d MMM yyyy");
    private final DateTimeFormatter dateTimeFormatterTime = DateTimeFormat.forPattern("HH:mm");
    private final DateTimeFormatter dateTimeWeekFormatter = DateTimeFormat.forPattern("d MMM");
    private final DateTimeFormatter dateTimeDayOfMonthFormatter = DateTimeFormat.forPattern("d");
    private final DateTimeFormatter dateTimeMonthFormatter = DateTimeFormat.forPattern("MMM yyyy");
    /**
     * One decimal place with a dot separator regardless of the device locale, so 36.5 prints as
     * 36.5 and 2.345 prints as 2.3. Used for temperatures and for distances of 1000 m or more.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
    private final String CelsiusDegree = "\u00B0C";
    /**
     * The initial window is today from 00:00:00 to 23:59:59. The end is the next midnight minus
     * one second, which keeps both edges inside the same day.
     */
    private DateTime currentDayFrom = DateTime.now().withTimeAtStartOfDay();
    private DateTime currentDayTo = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
    /**
     * Read once in onCreate from the device type's features. It decides whether the blood pressure
     * calibration entry is shown and made clickable.
     */
    private boolean isPressureCalibrationAvailable;
    /**
     * Collects the history and configuration loads, so that onDestroyView can cancel them before
     * binding is set to null.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Puts the four values into the argument Bundle under the keys onCreate reads back, so the two
     * places must use the same keys. A Bundle survives fragment recreation by the system, which
     * plain constructor fields would not.
     */
    public static Fragment newInstance(String deviceId, String deviceType, String deviceName, HealthIndicator.Type dataType) {
        Fragment fragment = new HealthyHistoryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("device_type", deviceType);

        bundle.putString("device_name", deviceName);
        bundle.putSerializable("dataType", dataType);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs the base back handling and then pops the parent fragment manager's back stack to leave
     * this screen. The isAdded check avoids getParentFragmentManager on a detached fragment, which
     * throws IllegalStateException.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here in onCreate, ahead of onCreateView, which issues the first requests
        // through endpointService.
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", null);
            deviceType = getArguments().getString("device_type", null);
            deviceName = getArguments().getString("device_name", null);
            // getSerializable returns null when the key is absent, which is why the analytics call
            // below checks dataType first.
            dataType = (HealthIndicator.Type) getArguments().getSerializable("dataType");
            // requireContext is valid here because onCreate runs only once the fragment is
            // attached.
            isPressureCalibrationAvailable = FeaturesUtils.isFeatureAvailable(deviceType, FeaturesUtils.FEATURE_HEALTH_BLOOD_PRESSURE_CALIBRATION, requireContext());
        }
        if (dataType != null) {
            // The event name ends with the lowercased enum name, so HEART_RATE sends
            // health_hist_open_heart_rate.
            FirebaseAnalytics.send(requireContext(), "health_hist_open_" + dataType.name().toLowerCase());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHealthyHistoryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Toolbar navigation goes through onBackPressed, so it leaves the screen the same way as
        // the system back action.
        binding.toolbar.setNavigationOnClickListener(v -> handleToolbarBackClick(v));
        // The title and the measure-specific sections are set up before loadData, so the reply
        // handlers find the right views visible and wired.
        setTitle(dataType);
        setupCommonUiElements();
        binding.setHealthAlertConfig(new HealthAlertConfigResponse()); // no alert set until the device's alert settings come
        // true makes the first load also fetch the alert thresholds, or the weight and step length
        // for the pedometer measures. Reloads from the arrows and chips pass false.
        loadData(currentDayFrom, currentDayTo, true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the pending loads before binding becomes null, so their callbacks cannot
        // reach a null binding. In RxJava 1, clear(), unlike unsubscribe(), leaves the composite
        // usable when a new view is created.
        subscriptions.clear();
        binding = null;
    }

    private void handleToolbarBackClick(View v) {
        onBackPressed();
    }

    /**
     * Hides the progress overlay on the UI thread. It is skipped once the fragment is detached,
     * because requireActivity would throw there.
     */
    private void disableLoading() {
        if (isAdded()) {
            requireActivity().runOnUiThread(this::hideProgressBarView);
        }
    }

    /**
     * Counterpart of disableLoading; loadData and every save request call it before going to the
     * network.
     */
    private void showLoading() {
        if (isAdded()) {
            requireActivity().runOnUiThread(this::showProgressBarView);
        }
    }

    /**
     * Reached through disableLoading and showLoading. It touches binding directly, so it must run
     * while the view exists.
     */
    void hideProgressBarView() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    void showProgressBarView() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The title reads as the measure's title, a colon, then the device name. A null type leaves
     * the title as the layout defines it.
     */
    private void setTitle(HealthIndicator.Type type) {
        if (type != null) {
            switch (type) {
                case BODY_TEMP:
                    binding.title.setText(requireContext().getText(R.string.body_temp_title) + ": " + deviceName);
                    break;
                case HEART_RATE:
                    binding.title.setText(requireContext().getText(R.string.heart_rate_title) + ": " + deviceName);
                    break;
                case BLOOD_PRESSURE:
                    binding.title.setText(requireContext().getText(R.string.blood_press_title) + ": " + deviceName);
                    break;
                case BLOOD_OXYGEN:
                    binding.title.setText(requireContext().getText(R.string.blood_oxy_title) + ": " + deviceName);
                    break;
                case STEPS:
                    binding.title.setText(requireContext().getText(R.string.steps_title) + ": " + deviceName);
                    break;
                case STEP_DISTANCE:
                    binding.title.setText(requireContext().getText(R.string.steps_distance_title) + ": " + deviceName);
                    break;
                case KCAL:
                    binding.title.setText(requireContext().getText(R.string.calories_title) + ": " + deviceName);
                    break;
            }
        }
    }

    /**
     * The arrows and chips are wired for every measure. The switch then shows only the summary,
     * alert and input sections that belong to dataType and hooks their clicks. A click on a value
     * opens a threshold dialog, while a click on a switch sends the current threshold with the
     * switch's new on/off state.
     */
    private void setupCommonUiElements() {
        binding.arrowLeft.setOnClickListener(this::handlePreviousPeriodClick);
        binding.arrowRight.setOnClickListener(this::handleNextPeriodClick);
        binding.chipGroup.setOnCheckedChangeListener(this::handlePeriodChipChecked);
        switch (dataType) {
            case STEPS:
                binding.chartIcon.setImageResource(R.drawable.ico_square_steps);
                binding.totalPedoTitle.setText(R.string.total_steps);
                setUiForPedometer();
                break;
            case BODY_TEMP:
                binding.alerts.setVisibility(View.VISIBLE);
                binding.disclaimerHealth.setVisibility(View.VISIBLE);
                binding.stats.setVisibility(View.VISIBLE);
                binding.titleMins.setText(requireContext().getText(R.string.summary_title));
                binding.tempMinTitle.setText(R.string.min_body_temp);
                binding.tempMaxTitle.setText(R.string.max_body_temp);
                binding.chartIcon.setImageResource(R.drawable.ico_square_termo);
                binding.disclaimerHealth.setText(R.string.temp_values_may_differ);
                // The value labels open the dialog for a new threshold; the switches below only
                // turn the existing threshold on or off.
                binding.lowTempValue.setOnClickListener(this::handleMinTempDialogClick);
                binding.highTempValue.setOnClickListener(this::handleMaxTempDialogClick);
                binding.lowTempSwitch.setOnClickListener(this::handleLowTempSaveClick);
                binding.highTempSwitch.setOnClickListener(this::handleMaxTempSaveClick);
                break;
            case HEART_RATE:
                binding.alertsHeartrate.setVisibility(View.VISIBLE);
                binding.statsHeartrate.setVisibility(View.VISIBLE);
                binding.heartrateTitleSummary.setText(R.string.summary_title);
                binding.heartrateMinTitle.setText(R.string.heart_rate_lowest);
                binding.heartrateMaxTitle.setText(R.string.heart_rate_highest);
                binding.chartIcon.setImageResource(R.drawable.ico_square_heartrate);
                binding.disclaimerHealth.setVisibility(View.VISIBLE);
                binding.disclaimerHealth.setText(R.string.temp_values_may_differ);
                binding.lowHrValue.setOnClickListener(this::handleMinHrDialogClick);
                binding.highHrValue.setOnClickListener(this::handleMaxHrDialogClick);
                binding.lowHrSwitch.setOnClickListener(this::handleLowHrSaveClick);
                binding.highHrSwitch.setOnClickListener(this::handleMaxHrAlertClick);
                break;
            case STEP_DISTANCE:
                binding.chartIcon.setImageResource(R.drawable.ico_square_ruler);
                binding.totalPedoTitle.setText(R.string.total_step_dist);
                setUiForPedometer();
                break;
            case KCAL:
                binding.chartIcon.setImageResource(R.drawable.ico_square_kcal);
                binding.totalPedoTitle.setText(R.string.total_kcal);
                setUiForPedometer();
                break;
            case BLOOD_PRESSURE:
                // Blood pressure has no month view: the chip is hidden here, and
                // prepareDataForBloodPressure has no MONTH branch.
                binding.chipMonth.setVisibility(View.GONE);
                binding.statsBloodpressure.setVisibility(View.VISIBLE);
                // The calibration section appears only when the device type supports calibration,
                // read once in onCreate.
                if (isPressureCalibrationAvailable) {
                    binding.calibrationLayoutBloodpressure.setVisibility(View.VISIBLE);
                    binding.calibrationTitleBloodpressure.setOnClickListener(this::handleCalibrationClick);
                }
                binding.bloodpressureTitleSummary.setText(R.string.summary_title);
                binding.bloodpressureMinTitleDiastolic.setText(R.string.diastolic_lowest);
                binding.bloodpressureMaxTitleDiastolic.setText(R.string.diastolic_highest);
                binding.bloodpressureMinTitleSystolic.setText(R.string.systolic_lowest);
                binding.bloodpressureMaxTitleSystolic.setText(R.string.systolic_highest);
                binding.chartIcon.setImageResource(R.drawable.ico_square_blood_press);
                binding.disclaimerHealth.setVisibility(View.VISIBLE);
                binding.disclaimerHealth.setText(R.string.temp_values_may_differ);
                binding.alertsPressure.setVisibility(View.VISIBLE);
                binding.lowPressureValue.setOnClickListener(this::handleMinPressureDialogClick);
                binding.highPressureValue.setOnClickListener(this::handleMaxPressureAlertClick);
                binding.lowPressureSwitch.setOnClickListener(this::handleMinPressureSaveClick);
                binding.highPressureSwitch.setOnClickListener(this::handleMaxPressureSaveClick);
                break;
            case BLOOD_OXYGEN:
                binding.alertsOxy.setVisibility(View.VISIBLE);
                binding.statsBloodoxy.setVisibility(View.VISIBLE);
                binding.bloodoxyTitleSummary.setText(R.string.summary_title);
                binding.bloodoxyMinTitle.setText(R.string.oxy_lowest);
                binding.bloodoxyMaxTitle.setText(R.string.oxy_highest);
                binding.chartIcon.setImageResource(R.drawable.ico_square_blood_oxy);
                binding.disclaimerHealth.setVisibility(View.VISIBLE);
                binding.disclaimerHealth.setText(R.string.temp_values_may_differ);
                // Blood oxygen has only a low alert, so it needs one value label and one switch.
                binding.lowOxyValue.setOnClickListener(this::handleOxyAlertClick);
                binding.lowOxySwitch.setOnClickListener(this::handleLowOxySaveClick);
            default:
                break;
        }
        // Sets the title for the initial DAY window before any data arrives.
        updateDateTitle();
    }

    /**
     * Weight and step size share showDialogPedometer; the boolean tells the dialog which of the
     * two settings the entered number replaces.
     */
    private void handleBodyWeightClick(View view) {
        showDialogPedometer(getString(R.string.set_body_weight_dialog), true);
    }

    private void handleStepSizeClick(View view) {
        showDialogPedometer(getString(R.string.set_step_size_dialog), false);
    }

    /**
     * Shared by steps, distance and calories, which differ only in the icon and the total title
     * the caller sets.
     */
    private void setUiForPedometer() {
        binding.disclaimerHealth.setVisibility(View.VISIBLE);
        binding.disclaimerHealth.setText(R.string.pedometer_disclaimer);
        binding.pedoSummary.setVisibility(View.VISIBLE);
        binding.pedoSummaryTitle.setText(R.string.summary_title);
        binding.pedoInputs.setVisibility(View.VISIBLE);
        binding.stepSize.setOnClickListener(this::handleStepSizeClick);
        binding.weightTitle.setOnClickListener(this::handleBodyWeightClick);
    }

    /**
     * Moves the window back one period and reloads it. The right arrow becomes visible because a
     * later period now exists. For DAY and WEEK both ends shift by the period, and the end keeps
     * its 23:59:59 time.
     */
    private void handlePreviousPeriodClick(View view) {
        binding.arrowRight.setVisibility(View.VISIBLE);
        switch (dataPeriod) {
            case DAY:
                currentDayTo = currentDayTo.minusDays(1);
                currentDayFrom = currentDayFrom.minusDays(1).withTimeAtStartOfDay();
                break;
            case WEEK:
                currentDayTo = currentDayTo.minusWeeks(1);
                currentDayFrom = currentDayFrom.minusWeeks(1).withTimeAtStartOfDay();
                break;
            case MONTH:
                // The end is pinned to the last day of the new month, because minusMonths alone
                // can keep an earlier day. Going back from day 30 of a 30-day month, minusMonths
                // gives day 30 of a 31-day month, and withDayOfMonth moves it to day 31 at
                // 23:59:59.
                currentDayTo = currentDayTo.minusMonths(1).withDayOfMonth(currentDayTo.minusMonths(1).dayOfMonth().getMaximumValue());
                currentDayFrom = currentDayFrom.minusMonths(1).withTimeAtStartOfDay();
                break;
        }
        // Clears the tooltip text, since any selection belonged to the chart of the previous
        // window.
        binding.currentValueSelected.setText(null);
        updateDateTitle();
        loadData(currentDayFrom, currentDayTo, false);
    }

    /**
     * Moves the window forward one period and reloads it. The right arrow is hidden once the
     * window becomes the one that contains today, so paging cannot go past the current period.
     */
    private void handleNextPeriodClick(View view) {
        switch (dataPeriod) {
            case DAY:
                currentDayTo = currentDayTo.plusDays(1);
                currentDayFrom = currentDayFrom.plusDays(1).withTimeAtStartOfDay();
                // The check compares day of year: if the shifted window now ends on today's day,
                // the arrow hides.
                if (currentDayTo.getDayOfYear() == DateTime.now().getDayOfYear()) {
                    binding.arrowRight.setVisibility(View.GONE);
                }
                break;

            case WEEK:
                currentDayTo = currentDayTo.plusWeeks(1);
                currentDayFrom = currentDayFrom.plusWeeks(1).withTimeAtStartOfDay();
                // A week counts as current when its start matches the Monday of this week; in
                // Joda, day of week 1 is Monday.
                if (currentDayFrom.getDayOfYear() == DateTime.now().withDayOfWeek(1).getDayOfYear())
                    binding.arrowRight.setVisibility(View.GONE);
                break;
            case MONTH:
                // Pins the end to the month's last day the same way as going back. From day 30 of
                // a 30-day month, plusMonths gives day 30 of the next month, and withDayOfMonth
                // moves it to day 31 when that month has 31 days.
                currentDayTo = currentDayTo.plusMonths(1).withDayOfMonth(currentDayTo.plusMonths(1).dayOfMonth().getMaximumValue());
                currentDayFrom = currentDayFrom.plusMonths(1).withTimeAtStartOfDay();
                // A month counts as current when its start matches the first day of this month.
                if (currentDayFrom.getDayOfYear() == DateTime.now().withDayOfMonth(1).getDayOfYear())
                    binding.arrowRight.setVisibility(View.GONE);
                break;
        }
        binding.currentValueSelected.setText(null);
        updateDateTitle();
        loadData(currentDayFrom, currentDayTo, false);
    }

    /**
     * Rewrites the header text for the current window. It runs after every window change, and once
     * during setup.
     */
    private void updateDateTitle() {
        switch (dataPeriod) {
            case DAY:
                String today = dateTimeDayFormatter.print(currentDayFrom);
                binding.todayTitle.setText(today);
                break;
            case WEEK:
                // The week title puts the start as day and short month before the end as day,
                // short month and year, following the pattern d MMM - d MMM yyyy.
                String week = dateTimeWeekFormatter.print(currentDayFrom) + " - " + dateTimeDayFormatter.print(currentDayTo);
                binding.todayTitle.setText(week);
                break;
            case MONTH:
                String month = dateTimeMonthFormatter.print(currentDayFrom);
                binding.todayTitle.setText(month);
                break;
        }
    }

    /**
     * Each chip resets the window to the period that contains now, so nothing later exists and the
     * right arrow is hidden. Any other id, such as View.NO_ID when the group ends up unchecked,
     * keeps the previous period and window but still reloads.
     */
    private void handlePeriodChipChecked(ChipGroup buttonView, int checkedId) {
        binding.arrowRight.setVisibility(View.GONE);
        if (checkedId == binding.chipDay.getId()) {
            dataPeriod = Period.DAY;
            currentDayTo = DateTime.now().withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
            currentDayFrom = DateTime.now().withTimeAtStartOfDay();
        } else if (checkedId == binding.chipWeek.getId()) {
            dataPeriod = Period.WEEK;
            // The week runs from Monday 00:00:00 to Sunday 23:59:59. withDayOfWeek(7) moves to
            // this week's Sunday, since Joda weeks start on Monday, then the end becomes the next
            // midnight minus one second, and the start is the Monday of that same week.
            currentDayTo = DateTime.now().withDayOfWeek(7).withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
            currentDayFrom = currentDayTo.withDayOfWeek(1).withTimeAtStartOfDay();
        } else if (checkedId == binding.chipMonth.getId()) {
            dataPeriod = Period.MONTH;
            // The month runs from day 1 at 00:00:00 to the last day at 23:59:59; in a 30-day month
            // the end is day 30 at 23:59:59.
            currentDayTo = DateTime.now().withDayOfMonth(DateTime.now().dayOfMonth().getMaximumValue()).withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
            currentDayFrom = currentDayTo.withDayOfMonth(1).withTimeAtStartOfDay();
        }
        binding.currentValueSelected.setText(null);
        updateDateTitle();
        loadData(currentDayFrom, currentDayTo, false);
    }

    /**
     * The low and high temperature labels share one dialog; the boolean selects the high one.
     */
    private void handleMinTempDialogClick(View view) {
        showDialogWithAlertTemp(false);
    }

    private void handleMaxTempDialogClick(View view) {
        showDialogWithAlertTemp(true);
    }

    /**
     * Toggling the low temperature switch sends its new state together with the stored threshold.
     * A stored 0.0 counts as no threshold yet and is replaced by 35.5, the same value the dialog
     * starts from.
     */
    private void handleLowTempSaveClick(View view) {
        boolean filterState = binding.lowTempSwitch.isChecked();
        showLoading();
        double tempValue = binding.getHealthAlertConfig().getMinTemperatureAlertCelsiusDegrees() == 0.0 ? 35.5 : binding.getHealthAlertConfig().getMinTemperatureAlertCelsiusDegrees();
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the handlers touch binding. The handlers receive the switch state and value captured
        // here.
        endpointService.setHealthAlertConfigTempMin(deviceId, filterState, tempValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(statusResponse -> handleMinTempAlertSaved(filterState, tempValue, statusResponse), rx -> handleMinTempSaveError(rx));
    }

    /**
     * Same as the low switch, for the high threshold; 37.5 is sent when none is stored yet.
     */
    private void handleMaxTempSaveClick(View view) {
        boolean filterState = binding.highTempSwitch.isChecked();
        showLoading();
        double tempValue = binding.getHealthAlertConfig().getMaxTemperatureAlertCelsiusDegrees() == 0.0 ? 37.5 : binding.getHealthAlertConfig().getMaxTemperatureAlertCelsiusDegrees();
        endpointService.setHealthAlertConfigTempMax(deviceId, filterState, tempValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(statusResponse -> handleMaxTempAlertSaved(filterState, tempValue, statusResponse), rx -> handleMaxTempSaveError(rx));
    }

    /**
     * Used after the threshold dialog, whose request always enables the alert. On SUCCESS it marks
     * the alert enabled, stores the chosen value in the config object captured when OK was
     * pressed, and rebinds it so the bound views refresh. The spinner is hidden whatever the
     * status.
     */
    private void handleMinTempAlertSet(HealthAlertConfigResponse healthAlertConfigResponse, double minValue, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            healthAlertConfigResponse.setMinTemperatureAlertEnabled(true);
            healthAlertConfigResponse.setMinTemperatureAlertCelsiusDegrees(minValue);
            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMaxTempAlertSet(HealthAlertConfigResponse healthAlertConfigResponse, double maxValue, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            healthAlertConfigResponse.setMaxTemperatureAlertEnabled(true);
            healthAlertConfigResponse.setMaxTemperatureAlertCelsiusDegrees(maxValue);
            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    /**
     * A failed save is logged and the spinner hidden; the bound config is not changed.
     */
    private void handleMaxTempSaveError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    private void handleMinTempSaveError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Used after a switch toggle. On SUCCESS it copies the sent state and value into the bound
     * config, so a threshold that was unset now holds the 35.5 default that was sent.
     */
    private void handleMinTempAlertSaved(boolean enabled, double value, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            HealthAlertConfigResponse healthAlertConfigResponse = binding.getHealthAlertConfig();
            healthAlertConfigResponse.setMinTemperatureAlertEnabled(enabled);
            healthAlertConfigResponse.setMinTemperatureAlertCelsiusDegrees(value);

            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    /**
     * High temperature counterpart of handleMinTempAlertSaved; the reply parameter carries only
     * the status here.
     */
    private void handleMaxTempAlertSaved(boolean enabled, double value, HealthAlertConfigResponse healthAlertConfigResponse) {
        if ("SUCCESS".equals(healthAlertConfigResponse.getStatus())) {
            HealthAlertConfigResponse alertConfigResponse = binding.getHealthAlertConfig();
            alertConfigResponse.setMaxTemperatureAlertEnabled(enabled);
            alertConfigResponse.setMaxTemperatureAlertCelsiusDegrees(value);

            binding.setHealthAlertConfig(alertConfigResponse);
        }
        disableLoading();
    }

    /**
     * The low and high heart rate labels share one dialog; the boolean selects the high one.
     */
    private void handleMinHrDialogClick(View view) {
        showDialogWithAlertHR(false);
    }

    private void handleMaxHrDialogClick(View view) {
        showDialogWithAlertHR(true);
    }

    /**
     * Used after the heart rate dialog: on SUCCESS it marks the low alert enabled and stores the
     * chosen bpm in the captured config, then rebinds it.
     */
    private void handleMinHrAlertSet(HealthAlertConfigResponse healthAlertConfigResponse, double minValue, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            healthAlertConfigResponse.setMinHeartRateAlertEnabled(true);
            healthAlertConfigResponse.setMinHeartRateAlert(minValue);
            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMaxHrAlertSet(HealthAlertConfigResponse healthAlertConfigResponse, double maxValue, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            healthAlertConfigResponse.setMaxHeartRateAlertEnabled(true);
            healthAlertConfigResponse.setMaxHeartRateAlert(maxValue);
            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMaxHrSaveError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    private void handleMinHrSaveError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Low heart rate switch: it sends the new state with the stored threshold.
     */
    private void handleLowHrSaveClick(View view) {
        boolean filterState = binding.lowHrSwitch.isChecked();
        showLoading();
        // A stored 0.0 means no threshold yet, so 50 bpm is sent instead, matching the low
        // dialog's starting value.
        double hrValue = binding.getHealthAlertConfig().getMinHeartRateAlert() == 0.0 ? 50.0 : binding.getHealthAlertConfig().getMinHeartRateAlert();
        endpointService.setHealthAlertConfigHrMin(deviceId, filterState, hrValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(status -> handleMinHrAlertSaved(filterState, hrValue, status), rx -> {
                    handleMinHrSaveError(rx);
                });
    }

    /**
     * Wired to the high heart rate switch: it sends the switch state with the stored high
     * threshold, or 100 bpm when none is stored.
     */
    private void handleMaxHrAlertClick(View view) {
        boolean filterState = binding.highHrSwitch.isChecked();
        showLoading();
        double hrValue = binding.getHealthAlertConfig().getMaxHeartRateAlert() == 0.0 ? 100.0 : binding.getHealthAlertConfig().getMaxHeartRateAlert();
        endpointService.setHealthAlertConfigHrMax(deviceId, filterState, hrValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(statusResponse -> handleMaxHrAlertSaved(filterState, hrValue, statusResponse), rx -> {
                    handleMaxHrSaveError(rx);
                });
    }

    /**
     * On SUCCESS it copies the sent state and value into the bound config, so the shown threshold
     * matches what the server accepted.
     */
    private void handleMinHrAlertSaved(boolean enabled, double value, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            HealthAlertConfigResponse healthAlertConfigResponse = binding.getHealthAlertConfig();
            healthAlertConfigResponse.setMinHeartRateAlertEnabled(enabled);
            healthAlertConfigResponse.setMinHeartRateAlert(value);

            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMaxHrAlertSaved(boolean enabled, double value, HealthAlertConfigResponse healthAlertConfigResponse) {
        if ("SUCCESS".equals(healthAlertConfigResponse.getStatus())) {
            HealthAlertConfigResponse alertConfigResponse = binding.getHealthAlertConfig();
            alertConfigResponse.setMaxHeartRateAlertEnabled(enabled);
            alertConfigResponse.setMaxHeartRateAlert(value);

            binding.setHealthAlertConfig(alertConfigResponse);
        }
        disableLoading();
    }

    /**
     * Oxygen has a single threshold, so one dialog serves it.
     */
    private void handleOxyAlertClick(View view) {
        showDialogWithAlertOxy();
    }

    /**
     * Low oxygen switch: it sends the new state with the stored SpO2 threshold, or 96 when the
     * stored value is 0.0.
     */
    private void handleLowOxySaveClick(View view) {
        showLoading();
        boolean filterState = binding.lowOxySwitch.isChecked();
        double sp02Value = binding.getHealthAlertConfig().getMinBloodOxygenAlertSPO2() == 0.0 ? 96.0 : binding.getHealthAlertConfig().getMinBloodOxygenAlertSPO2();
        endpointService.setHealthAlertConfigOxyMin(deviceId, filterState, sp02Value)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(status -> handleMinOxygenAlertSaved(filterState, sp02Value, status), rx -> {
                    handleMinOxygenAlertError(rx);
                });
    }

    /**
     * On SUCCESS it copies the sent state and SpO2 value into the bound config and rebinds it.
     */
    private void handleMinOxygenAlertSaved(boolean enabled, double value, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            HealthAlertConfigResponse healthAlertConfigResponse = binding.getHealthAlertConfig();
            healthAlertConfigResponse.setMinBloodOxygenAlertEnabled(enabled);
            healthAlertConfigResponse.setMinBloodOxygenAlertSPO2(value);

            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMinOxygenAlertError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Opens the calibration dialog unless the stored last calibration time plus one minute is
     * still ahead of now; in that case the due dialog is shown instead. The stored value is epoch
     * milliseconds. When nothing is stored, the default 0 is the 1970 epoch, so the calibration
     * dialog opens.
     */
    private void handleCalibrationClick(View view) {
        DateTime calibrationDate = new DateTime(sharedPreferences.getLong("last_calibration_date_stored", 0));
        if (calibrationDate.plusMinutes(1).isAfterNow()) {
            showCalibrationIsDueDialog();
        } else {
            showCalibrationDialog(deviceId);
        }
    }

    /**
     * The low and high blood pressure labels share one two-bar dialog; the boolean selects the
     * high alert.
     */
    private void handleMinPressureDialogClick(View view) {
        showDialogWithAlertPressure(false);
    }

    private void handleMaxPressureAlertClick(View view) {
        showDialogWithAlertPressure(true);
    }

    /**
     * Low blood pressure switch: a single switch drives both the upper and the lower enable flags.
     * A stored 0.0 falls back to 100 for the upper value and 70 for the lower.
     */
    private void handleMinPressureSaveClick(View view) {
        boolean filterState = binding.lowPressureSwitch.isChecked();
        showLoading();
        double maxValue = binding.getHealthAlertConfig().getMinBloodPressureUpperAlertMMHg() == 0.0 ? 100.0 : binding.getHealthAlertConfig().getMinBloodPressureUpperAlertMMHg();
        double minValue = binding.getHealthAlertConfig().getMinBloodPressureLowerAlertMMHg() == 0.0 ? 70.0 : binding.getHealthAlertConfig().getMinBloodPressureLowerAlertMMHg();
        // The arguments are both enable flags, then the upper value (named maxValue here), then
        // the lower value (named minValue).
        endpointService.setHealthAlertConfigBloodPressureMin(deviceId, filterState, filterState, maxValue, minValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(status -> handleMinPressureAlertSaved(filterState, status), rx -> {
                    handleMinPressureAlertError(rx);
                });
    }

    /**
     * On SUCCESS both low-alert enable flags take the switch state; the threshold values in the
     * bound config are not touched here.
     */
    void handleMinPressureAlertSaved(boolean enabled, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            HealthAlertConfigResponse healthAlertConfigResponse = binding.getHealthAlertConfig();
            healthAlertConfigResponse.setMinBloodPressureLowerAlertEnabled(enabled);
            healthAlertConfigResponse.setMinBloodPressureUpperAlertEnabled(enabled);

            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMinPressureAlertError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * High blood pressure switch: a stored 0.0 falls back to 160 for the upper value and 120 for
     * the lower, sent in the same argument order as the low alert.
     */
    private void handleMaxPressureSaveClick(View view) {
        boolean filterState = binding.highPressureSwitch.isChecked();
        showLoading();
        double maxValue = binding.getHealthAlertConfig().getMaxBloodPressureUpperAlertMMHg() == 0.0 ? 160.0 : binding.getHealthAlertConfig().getMaxBloodPressureUpperAlertMMHg();
        double minValue = binding.getHealthAlertConfig().getMaxBloodPressureLowerAlertMMHg() == 0.0 ? 120.0 : binding.getHealthAlertConfig().getMaxBloodPressureLowerAlertMMHg();
        endpointService.setHealthAlertConfigBloodPressureMax(deviceId, filterState, filterState, maxValue, minValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(status -> handleMaxPressureAlertSaved(filterState, status), rx -> {
                    handleMaxPressureSaveError(rx);
                });
    }

    /**
     * On SUCCESS both high-alert enable flags take the switch state; the thresholds stay as they
     * are in the bound config.
     */
    void handleMaxPressureAlertSaved(boolean enabled, HealthAlertConfigResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            HealthAlertConfigResponse healthAlertConfigResponse = binding.getHealthAlertConfig();
            healthAlertConfigResponse.setMaxBloodPressureLowerAlertEnabled(enabled);
            healthAlertConfigResponse.setMaxBloodPressureUpperAlertEnabled(enabled);

            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleMaxPressureSaveError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Issues the requests for one window. Both edges are printed with dateTimeRequestFormatter,
     * the history endpoint depends on dataType, and shouldGetAlertConfig adds a configuration
     * request that runs alongside. Without a deviceId nothing is requested and the spinner is not
     * shown.
     */
    private void loadData(DateTime currentDayFrom, DateTime currentDayTo, boolean shouldGetAlertConfig) {
        if (deviceId != null) {
            showLoading();
            String dateFrom = dateTimeRequestFormatter.print(currentDayFrom);
            String dateTo = dateTimeRequestFormatter.print(currentDayTo);
            switch (dataType) {
                case STEPS:
                case STEP_DISTANCE:
                case KCAL:
                    // The pedometer measures need weight and step length rather than alert
                    // thresholds; the reply fills the inputs through handleHealthConfigLoaded.
                    if (shouldGetAlertConfig) {
                        subscriptions.add(endpointService.getHealthConfiguration(deviceId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(healthConfigResponse -> handleHealthConfigLoaded(healthConfigResponse),
                                        rx -> handleHealthConfigError(rx)));
                    }
                    subscriptions.add(endpointService.getHealthPedometerMeasurement(deviceId, dateFrom, dateTo)
                            .observeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> handlePedometerHistoryLoaded(response),
                                    rx -> handlePedometerHistoryError(rx)));
                    break;
                // Heart rate, blood oxygen, body temperature and blood pressure load their alert
                // thresholds on the first load and then their own history list.
                case HEART_RATE:
                    if (shouldGetAlertConfig) {
                        loadHealthAlertConfig();
                    }
                    subscriptions.add(endpointService.getHealthHeartRateMeasurement(deviceId, dateFrom, dateTo)
                            .observeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> handleHeartRateHistoryLoaded(response),
                                    rx -> handleHeartRateHistoryError(rx)));
                    break;
                case BLOOD_OXYGEN:
                    if (shouldGetAlertConfig) {
                        loadHealthAlertConfig();
                    }
                    subscriptions.add(endpointService.getHealthBloodOxygenMeasurement(deviceId, dateFrom, dateTo)
                            .observeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> handleBloodOxygenHistoryLoaded(response),
                                    rx -> handleBloodOxygenHistoryError(rx)));
                    break;
                case BODY_TEMP:
                    if (shouldGetAlertConfig) {
                        loadHealthAlertConfig();
                    }
                    subscriptions.add(endpointService.getHealthTemperatureMeasurement(deviceId, dateFrom, dateTo)
                            .observeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> handleBodyTempHistoryLoaded(response),
                                    rx -> handleBodyTempHistoryError(rx)));
                    break;
                case BLOOD_PRESSURE:
                    if (shouldGetAlertConfig) {
                        loadHealthAlertConfig();
                    }
                    subscriptions.add(endpointService.getHealthBloodPressureMeasurement(deviceId, dateFrom, dateTo)
                            .observeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> handleBloodPressureHistoryLoaded(response),
                                    rx -> handleBloodPressureHistoryError(rx)));
                    break;
                // Any other dataType has no history endpoint, so the spinner shown above is hidden
                // again.
                default:
                    Timber.d("Unknown data type");
                    disableLoading();
            }
        }
    }

    /**
     * Fetches the thresholds for the device; a SUCCESS reply replaces the empty placeholder bound
     * in onCreateView.
     */
    private void loadHealthAlertConfig() {
        subscriptions.add(endpointService.getHealthAlertConfig(deviceId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(data -> handleHealthAlertConfigLoaded(data),
                        rx -> handleHealthAlertConfigError(rx)));
    }

    private void handleHealthAlertConfigError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * A reply with another status keeps the placeholder, so save clicks and dialogs keep seeing
     * zero thresholds and use their built-in defaults.
     */
    private void handleHealthAlertConfigLoaded(HealthAlertConfigResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            binding.setHealthAlertConfig(response);
        }
    }

    /**
     * Keeps the reply and sorts its blood pressure list in place by the models' natural order
     * before drawing. The chart code walks the list in that order and numbers the entries by
     * position. prepareView then draws the chart and hides the spinner.
     */
    private void handleBloodPressureHistoryLoaded(HealthHistoryResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            healthHistoryResponse = response;
            if (healthHistoryResponse.getBloodPressureMeasurementList() != null) {
                Collections.sort(healthHistoryResponse.getBloodPressureMeasurementList());
            }
            prepareView();
        }
    }

    private void handleBloodPressureHistoryError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Same flow as the blood pressure handler, applied to the temperature list.
     */
    private void handleBodyTempHistoryLoaded(HealthHistoryResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            healthHistoryResponse = response;
            if (healthHistoryResponse.getTemperatureMeasurementList() != null) {
                Collections.sort(healthHistoryResponse.getTemperatureMeasurementList());
            }
            prepareView();
        }
    }

    private void handleBodyTempHistoryError(Throwable throwable) {
        Timber.e(throwable, "error getHealthPedometerMeasurement");
        disableLoading();
    }

    /**
     * Same flow for the blood oxygen list.
     */
    private void handleBloodOxygenHistoryLoaded(HealthHistoryResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            healthHistoryResponse = response;
            if (healthHistoryResponse.getBloodOxygenMeasurementList() != null) {
                Collections.sort(healthHistoryResponse.getBloodOxygenMeasurementList());
            }
            prepareView();
        }
    }

    private void handleBloodOxygenHistoryError(Throwable throwable) {
        Timber.e(throwable, "error getHealthBloodOxygenMeasurement");
        disableLoading();
    }

    /**
     * Same flow for the heart rate list.
     */
    private void handleHeartRateHistoryLoaded(HealthHistoryResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            healthHistoryResponse = response;
            if (healthHistoryResponse.getHeartRateMeasurementList() != null) {
                Collections.sort(healthHistoryResponse.getHeartRateMeasurementList());
            }
            prepareView();
        }
    }

    private void handleHeartRateHistoryError(Throwable throwable) {
        Timber.e(throwable, "error getHealthHeartRateMeasurement");
        disableLoading();
    }

    /**
     * Same flow for the pedometer list, which serves steps, distance and calories alike.
     */
    private void handlePedometerHistoryLoaded(HealthHistoryResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            healthHistoryResponse = response;
            if (healthHistoryResponse.getPedometerMeasurementList() != null) {
                Collections.sort(healthHistoryResponse.getPedometerMeasurementList());
            }
            prepareView();
        }
    }

    private void handlePedometerHistoryError(Throwable throwable) {
        Timber.e(throwable, "error getHealthPedometerMeasurement");
        disableLoading();
    }

    /**
     * Keeps a SUCCESS reply, which becomes the source both for the weight and step inputs and for
     * prefilling the pedometer dialog.
     */
    private void handleHealthConfigLoaded(HealthConfigResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            healthConfigResponse = response;
            refreshView();
        }
    }

    private static void handleHealthConfigError(Throwable throwable) {
        Timber.e(throwable, "error getHealthConfiguration");
    }

    /**
     * Only the pedometer measures show configuration values; for other types this does nothing.
     */
    private void refreshView() {
        switch (dataType) {
            case STEPS:
            case STEP_DISTANCE:
            case KCAL:
                updatePedoConfig(healthConfigResponse);
                break;
        }
    }

    /**
     * Shows values such as 72 kg and 65 cm, or a dash for any value the reply left null.
     */
    private void updatePedoConfig(HealthConfigResponse healthConfigResponse) {
        if (healthConfigResponse != null) {
            String weightValue = "-";
            if (healthConfigResponse.getWeight() != null) {
                weightValue = healthConfigResponse.getWeight() + " kg";
            }
            binding.weightValue.setText(weightValue);
            String stepSizeValue = "-";
            if (healthConfigResponse.getStepLength() != null) {
                stepSizeValue = healthConfigResponse.getStepLength() + " cm";
            }
            binding.stepSizeValue.setText(stepSizeValue);
        }
    }

    /**
     * Draws the current healthHistoryResponse and then hides the spinner that loadData showed.
     */
    private void prepareView() {
        prepareData();
        disableLoading();
    }

    /**
     * Dispatches on dataType. Each builder reads the window and period fields, so the chart is
     * built for the window that is current when the reply is processed.
     */
    private void prepareData() {
        if (healthHistoryResponse != null) {
            switch (dataType) {
                case STEPS:
                case STEP_DISTANCE:
                case KCAL:
                    prepareDataForPedometer();
                    break;
                case HEART_RATE:
                    prepareDateForHeartRate();
                    break;
                case BODY_TEMP:
                    prepareDataForBodyTemp();
                    break;
                case BLOOD_PRESSURE:
                    prepareDataForBloodPressure();
                    break;
                case BLOOD_OXYGEN:
                    prepareDataForBloodOxygen();
                    break;
            }
        }

    }

    /**
     * DAY draws a line through the day's readings in list order. WEEK and MONTH draw one candle
     * per calendar day, from the lowest to the highest reading of that day. A day without readings
     * still gets a candle, a CustomCandleEntry flagged not visible, so x keeps one position per
     * day. The period's lowest and highest readings fill the summary.
     */
    private void prepareDataForBloodOxygen() {
        Double minOxy = null;
        Double maxOxy = null;
        if (healthHistoryResponse.getBloodOxygenMeasurementList() != null) {
            List<HealthModel> data = new ArrayList<>();
            ArrayList<CandleEntry> entries = new ArrayList<>();

            int index = 1;
            switch (dataPeriod) {
                case DAY:
                    // day
                    data = HealthHistoryUtils.getDataForDay(currentDayTo, dataType, healthHistoryResponse);
                    // Period extremes for the summary text; both are null when the period has no
                    // readings.
                    minOxy = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxOxy = HealthHistoryUtils.getHighestValue(data, dataType);
                    // x starts at 1 and counts readings, not hours; HourValueFormatter maps each x
                    // back to its reading's time for the axis label.
                    ArrayList<Entry> entries2 = new ArrayList<>();
                    for (HealthModel model : data) {
                        BloodOxygenModel oxyModel = (BloodOxygenModel) model;
                        entries2.add(new Entry(index, oxyModel.getBloodOxygen().floatValue(), new DateTime(model.getMeasurementDate())));
                        index++;
                    }
                    setUpLineChart(entries2);
                    break;
                case WEEK:
                    // week
                    data = HealthHistoryUtils.getDataForWeek(currentDayFrom, dataType, healthHistoryResponse);
                    minOxy = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxOxy = HealthHistoryUtils.getHighestValue(data, dataType);
                    // Week candles use x 0 to 6, one per day counted from currentDayFrom, the
                    // week's Monday.
                    index = 0;
                    // Value given to the hidden candles when the whole period has no reading, that
                    // is when minOxy and maxOxy are null.
                    double invalid = 98.0;
                    for (int i = 0; i < 7; i++) {
                        Double minValueFromDay = HealthHistoryUtils.getLowestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        CandleEntry candleEntry;
                        if (minValueFromDay != null && maxValueFromDay != null) {
                            // The arguments are x, shadow high, shadow low, open and close. Open
                            // at the day's minimum and close at its maximum make a rising candle
                            // that spans the day's range, so readings of 95, 97 and 99 give a
                            // candle from 95 to 99.
                            candleEntry = new CandleEntry(index, maxValueFromDay.floatValue(), minValueFromDay.floatValue(), minValueFromDay.floatValue(), maxValueFromDay.floatValue(), currentDayFrom.plusDays(i));
                            entries.add(candleEntry);
                        } else {
                            // A day without readings borrows the period's lowest and highest
                            // values, or 98 when the period is empty, and the last argument flags
                            // the candle as not visible.
                            candleEntry = new CustomCandleEntry(index, maxOxy == null ? (float) invalid : maxOxy.floatValue(), minOxy == null ? (float) invalid : minOxy.floatValue(), minOxy == null ? (float) invalid : minOxy.floatValue(), maxOxy == null ? (float) invalid : maxOxy.floatValue(), currentDayFrom.plusDays(i), false);
                            entries.add(candleEntry);
                        }
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
                case MONTH:
                    // month
                    data = HealthHistoryUtils.getDataForMonth(currentDayFrom, dataType, healthHistoryResponse);
                    minOxy = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxOxy = HealthHistoryUtils.getHighestValue(data, dataType);
                    index = 0;
                    // Number of days in the window's month; for 30 days the candles take x 0 to
                    // 29.
                    int daysInMonth = currentDayFrom.dayOfMonth().getMaximumValue();
                    for (int i = 0; i < daysInMonth; i++) {
                        Double minValueFromDay = HealthHistoryUtils.getLowestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        CandleEntry candleEntry;
                        invalid = 98.0;
                        if (minValueFromDay != null && maxValueFromDay != null) {
                            candleEntry = new CandleEntry(index, maxValueFromDay.floatValue(), minValueFromDay.floatValue(), minValueFromDay.floatValue(), maxValueFromDay.floatValue(), currentDayFrom.plusDays(i));
                            entries.add(candleEntry);
                        } else {
                            candleEntry = new CustomCandleEntry(index, maxOxy == null ? (float) invalid : maxOxy.floatValue(), minOxy == null ? (float) invalid : minOxy.floatValue(), minOxy == null ? (float) invalid : minOxy.floatValue(), maxOxy == null ? (float) invalid : maxOxy.floatValue(), currentDayFrom.plusDays(i), false);
                            entries.add(candleEntry);
                        }
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
            }
            // Percentages are truncated, so 97.8 shows as 97%. A dash is shown when the period had
            // no reading.
            binding.minimalMeasureBloodoxy.setText(minOxy == null ? "-" : minOxy.intValue() + "%");
            binding.maximalMeasureBloodoxy.setText(maxOxy == null ? "-" : maxOxy.intValue() + "%");
        }
    }

    /**
     * DAY and WEEK both draw one candle per reading, from the diastolic (lower) value to the
     * systolic (upper) value, with no grouping by day. There is no MONTH branch because the month
     * chip is hidden for this measure, so data would stay empty. Four extremes for the summary are
     * then taken from the period's readings.
     */
    private void prepareDataForBloodPressure() {
        Double minSystolicValue = null;
        Double maxSystolicValue = null;
        Double minDiastolicValue = null;
        Double maxDiastolicValue = null;
        if (healthHistoryResponse.getBloodPressureMeasurementList() != null) {
            List<HealthModel> data = new ArrayList<>();
            ArrayList<CandleEntry> entries = new ArrayList<>();
            int index;

            switch (dataPeriod) {
                case DAY:
                    // day
                    data = HealthHistoryUtils.getDataForDay(currentDayTo, dataType, healthHistoryResponse);
                    // Day candles count from x 0, one per reading in sorted order.
                    index = 0;
                    for (HealthModel model : data) {
                        BloodPressureModel bloodPressureModel = (BloodPressureModel) model;
                        entries.add(new CandleEntry(index, bloodPressureModel.getUpperMMHg().floatValue(), bloodPressureModel.getLowerMMHg().floatValue(), bloodPressureModel.getLowerMMHg().floatValue(), bloodPressureModel.getUpperMMHg().floatValue(), new DateTime(model.getMeasurementDate())));
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
                case WEEK:
                    // week
                    data = HealthHistoryUtils.getDataForWeek(currentDayFrom, dataType, healthHistoryResponse);
                    index = 0;
                    for (HealthModel model : data) {
                        BloodPressureModel bpModel = ((BloodPressureModel) model);
                        // Week candles skip readings whose lower or upper value is not positive. x
                        // counts only the kept readings, and DayValueFormatter labels each candle
                        // with its reading's day.
                        if (bpModel.getLowerMMHg() <= 0 || bpModel.getUpperMMHg() <= 0) {
                            continue;
                        }
                        entries.add(new CandleEntry(index, bpModel.getUpperMMHg().floatValue(), bpModel.getLowerMMHg().floatValue(), bpModel.getLowerMMHg().floatValue(), bpModel.getUpperMMHg().floatValue(), new DateTime(bpModel.getMeasurementDate())));
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
            }
            // The extremes come from the whole period list, including readings the week chart
            // skipped. With an empty list all four stay null and show as a dash.
            if (!data.isEmpty()) {
                // Each scan starts from the first reading and moves to any reading whose value is
                // strictly lower, or strictly higher in the max scans. Systolic values 130, 118
                // and 125 give a minimum of 118 and a maximum of 130.
                HealthModel minSystolicModel = data.get(0);
                for (HealthModel model : data) {
                    if (((BloodPressureModel) model).getUpperMMHg() != null && ((BloodPressureModel) model).getUpperMMHg() < ((BloodPressureModel) minSystolicModel).getUpperMMHg()) {
                        minSystolicModel = model;
                    }
                }
                minSystolicValue = ((BloodPressureModel) minSystolicModel).getUpperMMHg();
                HealthModel maxSystolicModel = data.get(0);
                for (HealthModel model : data) {
                    if (((BloodPressureModel) model).getUpperMMHg() != null && ((BloodPressureModel) model).getUpperMMHg() > ((BloodPressureModel) maxSystolicModel).getUpperMMHg()) {
                        maxSystolicModel = model;
                    }
                }
                maxSystolicValue = ((BloodPressureModel) maxSystolicModel).getUpperMMHg();
                HealthModel minDiastolicModel = data.get(0);
                for (HealthModel model : data) {
                    if (((BloodPressureModel) model).getLowerMMHg() != null && ((BloodPressureModel) model).getLowerMMHg() < ((BloodPressureModel) minDiastolicModel).getLowerMMHg()) {
                        minDiastolicModel = model;
                    }
                }
                minDiastolicValue = ((BloodPressureModel) minDiastolicModel).getLowerMMHg();
                HealthModel maxDiastolicModel = data.get(0);
                for (HealthModel model : data) {
                    if (((BloodPressureModel) model).getLowerMMHg() != null && ((BloodPressureModel) model).getLowerMMHg() > ((BloodPressureModel) maxDiastolicModel).getLowerMMHg()) {
                        maxDiastolicModel = model;
                    }
                }
                maxDiastolicValue = ((BloodPressureModel) maxDiastolicModel).getLowerMMHg();
            }

            // Values are truncated to whole mmHg, so 84.6 shows as 84 mmHg.
            binding.minimalMeasureBloodpressureDiastolic.setText(minDiastolicValue == null ? "-" : minDiastolicValue.intValue() + " mmHg");
            binding.maximalMeasureBloodpressureDiastolic.setText(maxDiastolicValue == null ? "-" : maxDiastolicValue.intValue() + " mmHg");
            binding.minimalMeasureBloodpressureSystolic.setText(minSystolicValue == null ? "-" : minSystolicValue.intValue() + " mmHg");
            binding.maximalMeasureBloodpressureSystolic.setText(maxSystolicValue == null ? "-" : maxSystolicValue.intValue() + " mmHg");
        }
    }

    /**
     * Works like the blood oxygen builder: a line for DAY, and for WEEK and MONTH one candle per
     * day with hidden placeholders for empty days. 36.0 stands in for the placeholders when the
     * whole period is empty.
     */
    private void prepareDataForBodyTemp() {
        Double minTemp = null;
        Double maxTemp = null;
        if (healthHistoryResponse.getTemperatureMeasurementList() != null) {
            List<HealthModel> data = new ArrayList<>();
            ArrayList<CandleEntry> entries = new ArrayList<>();

            int index = 1;
            switch (dataPeriod) {
                case DAY:
                    // day
                    data = HealthHistoryUtils.getDataForDay(currentDayTo, dataType, healthHistoryResponse);
                    minTemp = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxTemp = HealthHistoryUtils.getHighestValue(data, dataType);
                    ArrayList<Entry> entries2 = new ArrayList<>();
                    for (HealthModel model : data) {
                        TemperatureModel tempModel = (TemperatureModel) model;
                        entries2.add(new Entry(index, tempModel.getCelsiusDegrees().floatValue(), new DateTime(tempModel.getMeasurementDate())));
                        index++;
                    }
                    setUpLineChart(entries2);
                    break;
                case WEEK:
                    // week
                    data = HealthHistoryUtils.getDataForWeek(currentDayFrom, dataType, healthHistoryResponse);
                    minTemp = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxTemp = HealthHistoryUtils.getHighestValue(data, dataType);
                    index = 0;
                    // Value given to the hidden candles when no temperature reading exists in the
                    // week.
                    double invalid = 36.0;
                    for (int i = 0; i < 7; i++) {
                        Double minValueFromDay = HealthHistoryUtils.getLowestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        CandleEntry candleEntry;
                        if (minValueFromDay != null && maxValueFromDay != null) {
                            candleEntry = new CandleEntry(index, maxValueFromDay.floatValue(), minValueFromDay.floatValue(), minValueFromDay.floatValue(), maxValueFromDay.floatValue(), currentDayFrom.plusDays(i));
                            entries.add(candleEntry);
                        } else {
                            // The placeholder borrows the week's extremes, so hidden candles sit
                            // within the range of the visible ones.
                            candleEntry = new CustomCandleEntry(index, maxTemp == null ? (float) invalid : maxTemp.floatValue(), minTemp == null ? (float) invalid : minTemp.floatValue(), minTemp == null ? (float) invalid : minTemp.floatValue(), maxTemp == null ? (float) invalid : maxTemp.floatValue(), currentDayFrom.plusDays(i), false);
                            entries.add(candleEntry);
                        }
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
                case MONTH:
                    // month
                    data = HealthHistoryUtils.getDataForMonth(currentDayFrom, dataType, healthHistoryResponse);
                    minTemp = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxTemp = HealthHistoryUtils.getHighestValue(data, dataType);
                    index = 0;
                    int daysInMonth = currentDayFrom.dayOfMonth().getMaximumValue();
                    for (int i = 0; i < daysInMonth; i++) {
                        Double minValueFromDay = HealthHistoryUtils.getLowestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        CandleEntry candleEntry;
                        invalid = 36.0;
                        if (minValueFromDay != null && maxValueFromDay != null) {
                            candleEntry = new CandleEntry(index, maxValueFromDay.floatValue(), minValueFromDay.floatValue(), minValueFromDay.floatValue(), maxValueFromDay.floatValue(), currentDayFrom.plusDays(i));
                            entries.add(candleEntry);
                        } else {
                            candleEntry = new CustomCandleEntry(index, maxTemp == null ? (float) invalid : maxTemp.floatValue(), minTemp == null ? (float) invalid : minTemp.floatValue(), minTemp == null ? (float) invalid : minTemp.floatValue(), maxTemp == null ? (float) invalid : maxTemp.floatValue(), currentDayFrom.plusDays(i), false);
                            entries.add(candleEntry);
                        }
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
            }
            // Temperatures keep one decimal through decimalFormat, for example 36.6°C.
            binding.minimalMeasure.setText(minTemp == null ? "-" : decimalFormat.format(minTemp) + CelsiusDegree);
            binding.maximalMeasure.setText(maxTemp == null ? "-" : decimalFormat.format(maxTemp) + CelsiusDegree);
        }
    }

    /**
     * Pedometer values become bars: DAY has 24 hourly bars, WEEK has 7 and MONTH one per day. The
     * total under the chart is the day's highest reading for DAY and getValueSummaryForPeriod for
     * WEEK and MONTH.
     */
    private void prepareDataForPedometer() {
        if (healthHistoryResponse.getPedometerMeasurementList() != null) {
            List<HealthModel> data = new ArrayList<>();
            ArrayList<BarEntry> entries = new ArrayList<>();
            DateTime currentDay;
            switch (dataPeriod) {
                case DAY:
                    data = HealthHistoryUtils.getDataForDay(currentDayTo, dataType, healthHistoryResponse);
                    PedometerModel previousHealthModelAvailable = null;
                    // i is both the hour (0 to 23) and the bar's x; each bar carries the start of
                    // its hour as data for the tooltip and the axis.
                    for (int i = 0; i < 24; i++) {
                        // The reading HealthHistoryUtils returns for hour i, or null for an hour
                        // without one.
                        PedometerModel healthModel = HealthHistoryUtils.getHealthModelDataForHour(data, i, dataType);
                        float value = 0;
                        // each hour shows the increase over the last earlier reading; the first reading is shown as is
                        switch (dataType) {
                            case STEPS:
                                // Example for steps: readings of 1200 at 08:00, 1500 at 09:00,
                                // none at 10:00 and 1400 at 11:00 give bars of 1200, 300, 0 and 0.
                                // A drop gives 0, never a negative bar.
                                int difference = healthModel != null && previousHealthModelAvailable != null && (healthModel.getSteps() > previousHealthModelAvailable.getSteps()) ? (healthModel.getSteps() - previousHealthModelAvailable.getSteps()) : 0;
                                value = healthModel != null ? previousHealthModelAvailable == null ? healthModel.getSteps() : difference : 0;
                                currentDay = currentDayTo.withTimeAtStartOfDay().plusHours(i);
                                entries.add(new BarEntry(i, value, currentDay));
                                break;
                            case STEP_DISTANCE:
                                difference = healthModel != null && previousHealthModelAvailable != null && (healthModel.getDistance() > previousHealthModelAvailable.getDistance()) ? (healthModel.getDistance() - previousHealthModelAvailable.getDistance()) : 0;
                                value = healthModel != null ? previousHealthModelAvailable == null ? healthModel.getDistance() : difference : 0;
                                currentDay = currentDayTo.withTimeAtStartOfDay().plusHours(i);
                                entries.add(new BarEntry(i, value, currentDay));
                                break;
                            case KCAL:
                                difference = healthModel != null && previousHealthModelAvailable != null && (healthModel.getKcalories() > previousHealthModelAvailable.getKcalories()) ? (healthModel.getKcalories() - previousHealthModelAvailable.getKcalories()) : 0;
                                value = healthModel != null ? previousHealthModelAvailable == null ? healthModel.getKcalories() : difference : 0;
                                currentDay = currentDayTo.withTimeAtStartOfDay().plusHours(i);
                                entries.add(new BarEntry(i, value, currentDay));
                                break;
                        }
                        // The comparison base moves only on hours that have a reading, so an empty
                        // hour does not reset it; in the example the 11:00 reading is compared
                        // with 09:00.
                        if (healthModel != null) {
                            previousHealthModelAvailable = healthModel;
                        }
                    }


                    // The day total shown is the highest reading of the day, not the sum of the
                    // bars; it is 0 when the day has no reading.
                    Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayTo, dataType);
                    updateSummaries(maxValueFromDay == null ? 0 : maxValueFromDay.intValue());
                    setupBarChart(entries);
                    break;
                case WEEK:
                    data = HealthHistoryUtils.getDataForWeek(currentDayFrom, dataType, healthHistoryResponse);
                    for (int i = 0; i < 7; i++) {
                        // Each week bar is the day's highest reading truncated to int, or 0 when
                        // the day has none.
                        Double maxValue = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        int maxValueInt = maxValue == null ? 0 : maxValue.intValue();
                        currentDay = currentDayFrom.plusDays(i);
                        entries.add(new BarEntry(i, maxValueInt, currentDay));
                    }
                    // Total for the 7 days counted from currentDayFrom.
                    int sum = HealthHistoryUtils.getValueSummaryForPeriod(data, currentDayFrom, 7, dataType);
                    updateSummaries(sum);
                    setupBarChart(entries);
                    break;
                case MONTH:
                    data = HealthHistoryUtils.getDataForMonth(currentDayFrom, dataType, healthHistoryResponse);
                    // The month has one bar per day, and its total covers the same number of days.
                    int daysInMonth = currentDayFrom.dayOfMonth().getMaximumValue();
                    for (int i = 0; i < daysInMonth; i++) {
                        Double maxValue = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        int maxValueInt = maxValue == null ? 0 : maxValue.intValue();
                        currentDay = currentDayFrom.plusDays(i);
                        entries.add(new BarEntry(i, maxValueInt, currentDay));
                    }
                    int sumMonth = HealthHistoryUtils.getValueSummaryForPeriod(data, currentDayFrom, daysInMonth, dataType);
                    updateSummaries(sumMonth);
                    setupBarChart(entries);
                    break;
            }
        }
    }

    /**
     * Works like the blood oxygen builder, with 60 bpm standing in for the hidden candles when the
     * whole period is empty.
     */
    private void prepareDateForHeartRate() {
        Double minHR = null;
        Double maxHR = null;
        if (healthHistoryResponse.getHeartRateMeasurementList() != null) {
            List<HealthModel> data = new ArrayList<>();
            ArrayList<CandleEntry> entries = new ArrayList<>();
            int index;
            switch (dataPeriod) {
                case DAY:
                    // day
                    index = 1;
                    // DAY plots every heart rate reading as a point on the line, numbered from x
                    // 1.
                    data = HealthHistoryUtils.getDataForDay(currentDayTo, dataType, healthHistoryResponse);
                    minHR = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxHR = HealthHistoryUtils.getHighestValue(data, dataType);
                    ArrayList<Entry> entries2 = new ArrayList<>();
                    for (HealthModel model : data) {
                        HeartRateModel hrModel = (HeartRateModel) model;
                        entries2.add(new Entry(index, hrModel.getHeartRate().floatValue(), new DateTime(hrModel.getMeasurementDate())));
                        index++;
                    }
                    setUpLineChart(entries2);
                    break;

                case WEEK:
                    // week
                    index = 0;
                    data = HealthHistoryUtils.getDataForWeek(currentDayFrom, dataType, healthHistoryResponse);
                    minHR = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxHR = HealthHistoryUtils.getHighestValue(data, dataType);
                    // Value given to the hidden candles when no heart rate reading exists in the
                    // week.
                    double invalid = 60.0;
                    for (int i = 0; i < 7; i++) {
                        Double minValueFromDay = HealthHistoryUtils.getLowestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        CandleEntry candleEntry;
                        if (minValueFromDay != null && maxValueFromDay != null) {
                            candleEntry = new CandleEntry(index, maxValueFromDay.floatValue(), minValueFromDay.floatValue(), minValueFromDay.floatValue(), maxValueFromDay.floatValue(), currentDayFrom.plusDays(i));
                            entries.add(candleEntry);
                        } else {
                            candleEntry = new CustomCandleEntry(index, maxHR == null ? (float) invalid : maxHR.floatValue(), minHR == null ? (float) invalid : minHR.floatValue(), minHR == null ? (float) invalid : minHR.floatValue(), maxHR == null ? (float) invalid : maxHR.floatValue(), currentDayFrom.plusDays(i), false);
                            entries.add(candleEntry);
                        }
                        index++;
                    }
                    setupCandleChart(entries);
                    break;

                case MONTH:
                    // month
                    index = 0;
                    data = HealthHistoryUtils.getDataForMonth(currentDayFrom, dataType, healthHistoryResponse);
                    minHR = HealthHistoryUtils.getLowestValue(data, dataType);
                    maxHR = HealthHistoryUtils.getHighestValue(data, dataType);
                    int daysInMonth = currentDayFrom.dayOfMonth().getMaximumValue();
                    for (int i = 0; i < daysInMonth; i++) {
                        invalid = 60.0;
                        Double minValueFromDay = HealthHistoryUtils.getLowestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        Double maxValueFromDay = HealthHistoryUtils.getHighestValueFromDay(data, currentDayFrom.plusDays(i), dataType);
                        CandleEntry candleEntry;
                        if (minValueFromDay != null && maxValueFromDay != null) {
                            candleEntry = new CandleEntry(index, maxValueFromDay.floatValue(), minValueFromDay.floatValue(), minValueFromDay.floatValue(), maxValueFromDay.floatValue(), currentDayFrom.plusDays(i));
                            entries.add(candleEntry);
                        } else {
                            candleEntry = new CustomCandleEntry(index, maxHR == null ? (float) invalid : maxHR.floatValue(), minHR == null ? (float) invalid : minHR.floatValue(), minHR == null ? (float) invalid : minHR.floatValue(), maxHR == null ? (float) invalid : maxHR.floatValue(), currentDayFrom.plusDays(i), false);
                            entries.add(candleEntry);
                        }
                        index++;
                    }
                    setupCandleChart(entries);
                    break;
            }
            // Shown as whole beats per minute, truncated, followed by the bpm string; a dash when
            // the period is empty.
            binding.minimalMeasureHeartrate.setText(minHR == null ? "-" : minHR.intValue() + " " + getString(R.string.bpm));
            binding.maximalMeasureHeartrate.setText(maxHR == null ? "-" : maxHR.intValue() + " " + getString(R.string.bpm));
        }
    }

    /**
     * Formats the total for the pedometer summary. Steps and kcal show the number as it is.
     */
    private void updateSummaries(int value) {
        switch (dataType) {
            case STEPS:
                String steps = value + " " + requireContext().getString(R.string.steps);
                binding.totalPedoValue.setText(steps);
                break;
            case STEP_DISTANCE:
                // Distances below 1000 stay in metres, such as 850 m. From 1000 on they are
                // divided by 1000 and shown with one decimal, so 2345 becomes 2.3 km.
                String distance = value < 1000 ? value + " m" : decimalFormat.format((float) value / 1000) + " km";
                binding.totalPedoValue.setText(distance);
                break;
            case KCAL:
                String kcal = value + " kcal";
                binding.totalPedoValue.setText(kcal);
                break;
        }
    }

    /**
     * Draws the pedometer bars. The chart is cleared first, so an empty period leaves the no-data
     * text instead of the previous bars.
     */
    private void setupBarChart(ArrayList<BarEntry> entries) {
        Timber.d("setup BarChart");
        binding.lineChart.setVisibility(View.GONE);
        binding.candleChart.setVisibility(View.GONE);
        binding.barChart.setVisibility(View.VISIBLE);
        binding.barChart.setNoDataText(getString(R.string.no_data));
        binding.barChart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.barChart.clear();
        binding.currentValueSelected.setText(null);

        // A list whose bars are all 0 counts as empty: a day with no readings gives 24 zero bars
        // and returns here.
        if (entries == null || entries.isEmpty() || !entriesHasValue(entries)) {
            return;
        }
        Description desc = new Description();
        desc.setText("");
        binding.barChart.setDescription(desc);

        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDoubleTapToZoomEnabled(false);

        binding.barChart.getAxisLeft().setDrawGridLines(false);
        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getAxisRight().setDrawGridLines(false);
        // Values are labelled on the right axis; the left one is disabled.
        binding.barChart.getAxisLeft().setEnabled(false);
        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        binding.barChart.getXAxis().setDrawLabels(true);
        binding.barChart.getAxisRight().setDrawLabels(true);

        binding.barChart.getAxisRight().setAxisMinimum(1.0f);
        binding.barChart.getLegend().setEnabled(false);

        binding.barChart.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        // A count of 0 keeps value labels off the bars.
        binding.barChart.setMaxVisibleValueCount(0);

        binding.barChart.getAxisRight().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));

        // The right axis's final minimum is 0, because this call comes after the 1.0 set above.
        AxisBase leftAxis = binding.barChart.getAxisRight();
        leftAxis.setAxisMinimum(0f);
        // Right-axis labels are truncated to whole numbers, so 1250.7 becomes 1250.
        binding.barChart.getAxisRight().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                StringBuilder builder = new StringBuilder();
                int iValue = (int) value;
                return builder.append(iValue).append("").toString();
            }
        });

        // Unit for the tooltip: the steps string, m or kcal. Distances in tooltips stay in metres
        // even when the total shows km.
        String valueName = "";

        switch (dataType) {
            case STEPS:
                valueName = requireContext().getString(R.string.steps);
                break;
            case STEP_DISTANCE:
                valueName = "m";
                break;
            case KCAL:
                valueName = "kcal";
                break;
        }

        switch (dataPeriod) {
            case DAY:
                String finalValueName1 = valueName;
                binding.barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // The tooltip for an hourly bar covers the whole hour: a bar at 14:00 with
                        // 320 steps shows 14:00 - 15:00, then 320 and the unit.
                        String dataString = dateTimeFormatterTime.print((DateTime) e.getData()) + " - " + dateTimeFormatterTime.print(((DateTime) e.getData()).plusHours(1)) + "        " + (int) e.getY() + " " + finalValueName1;
                        binding.currentValueSelected.setText(dataString);
                    }

                    @Override
                    public void onNothingSelected() {
                        binding.currentValueSelected.setText(null);
                    }
                });
                // The x labels are the hour times stored on the bars.
                binding.barChart.getXAxis().setValueFormatter(new HourValueFormatter(entries));
                break;
            case WEEK:
            case MONTH:
                String finalValueName3 = valueName;
                binding.barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Week and month tooltips show the day as d MMM followed by that day's
                        // value.
                        String dataString = dateTimeWeekFormatter.print((DateTime) e.getData()) + "        " + (int) e.getY() + " " + finalValueName3;
                        binding.currentValueSelected.setText(dataString);
                    }

                    @Override
                    public void onNothingSelected() {
                        binding.currentValueSelected.setText(null);
                    }
                });
                binding.barChart.getXAxis().setValueFormatter(new DayValueFormatter(entries));
                break;
        }


        // The dataset has no label, since the legend is disabled above.
        BarDataSet dataSet = new BarDataSet(entries, null);
        dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.primaryLightColor));
        dataSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        BarData data = new BarData(dataSet);
        binding.barChart.setData(data);
        binding.barChart.invalidate();
    }

    /**
     * Returns true as soon as any bar is above 0.
     */
    private boolean entriesHasValue(ArrayList<BarEntry> entries) {
        for (BarEntry entry : entries) {
            if (entry.getY() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws candles for blood pressure days and for the week and month views of the other
     * measures. Each call installs a new CustomCandleStickRenderer in place of the chart's current
     * renderer.
     */
    private void setupCandleChart(List<CandleEntry> entries) {
        binding.lineChart.setVisibility(View.GONE);
        binding.candleChart.setVisibility(View.VISIBLE);
        binding.candleChart.clear();
        binding.currentValueSelected.setText(null);
        binding.candleChart.setRenderer(new CustomCandleStickRenderer(binding.candleChart, binding.candleChart.getAnimator(),
                binding.candleChart.getViewPortHandler()));

        Description desc = new Description();
        desc.setText("");
        binding.candleChart.setDescription(desc);

        binding.candleChart.setDrawGridBackground(false);
        binding.candleChart.setPinchZoom(false);
        binding.candleChart.setDoubleTapToZoomEnabled(false);
        binding.candleChart.getLegend().setEnabled(false);
        binding.candleChart.setNoDataText(getString(R.string.no_data));
        binding.candleChart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.candleChart.getXAxis().setDrawGridLines(false);
        binding.candleChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.candleChart.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        binding.candleChart.getAxisLeft().setEnabled(false);
        binding.candleChart.getAxisRight().setDrawGridLines(false);
        binding.candleChart.getAxisRight().setDrawLabels(true);
        binding.candleChart.getAxisRight().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        binding.candleChart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return formatRightAxisValue(value);
            }
        });
        binding.candleChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                setCurrentSelectedValueFormat(e);
            }

            @Override
            public void onNothingSelected() {
                binding.currentValueSelected.setText(null);
            }
        });
        // With no entries the chart is cleared and shows its no-data text.
        if (!entries.isEmpty()) {
            CandleDataSet dataSet = new CandleDataSet(entries, null);
            dataSet.setShadowWidth(3f);
            dataSet.setShowCandleBar(true);
            dataSet.setBarSpace(0.1f);
            // Several styles and colours are set twice, and the later calls win: rising and
            // falling candles both end up filled in the light primary colour.
            dataSet.setIncreasingPaintStyle(Paint.Style.STROKE);
            dataSet.setDecreasingPaintStyle(Paint.Style.FILL);
            dataSet.setNeutralColor(1122868);
            dataSet.setIncreasingColor(1122868);
            dataSet.setDecreasingColor(1122868);
            dataSet.setShadowColor(1122868);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setHighlightEnabled(true);
            dataSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.primaryLightColor));
            dataSet.setColor(getResources().getColor(R.color.primaryLightColor));
            dataSet.setShadowColor((getResources().getColor(R.color.primaryLightColor)));
            dataSet.setDecreasingColor((getResources().getColor(R.color.primaryLightColor)));
            dataSet.setDecreasingPaintStyle(Paint.Style.FILL);
            dataSet.setIncreasingColor((getResources().getColor(R.color.primaryLightColor)));
            dataSet.setIncreasingPaintStyle(Paint.Style.FILL);
            dataSet.setNeutralColor((getResources().getColor(R.color.primaryLightColor)));
            // Values are not drawn next to the candles; selection shows them in the text above the
            // chart.
            dataSet.setDrawValues(false);

            // The axis floor is 0.1 for temperature and 1.0 for the other types.
            switch (dataType) {
                case STEPS:
                case STEP_DISTANCE:
                case KCAL:
                    binding.candleChart.getAxisRight().setAxisMinimum(1.0f);
                    break;
                case BODY_TEMP:
                    binding.candleChart.getAxisRight().setAxisMinimum(0.1f);
                    break;
                case BLOOD_PRESSURE:
                    binding.candleChart.getAxisRight().setAxisMinimum(1.0f);
                    break;
                case BLOOD_OXYGEN:
                    binding.candleChart.getAxisRight().setAxisMinimum(1.0f);
                    break;
                case HEART_RATE:
                    binding.candleChart.getAxisRight().setAxisMinimum(1.0f);
                    break;
            }

            // Bar space is the gap left in each candle's slot: 0.4 for the few candles of a day or
            // week, 0.1 for a month's 28 to 31.
            switch (dataPeriod) {
                case DAY:
                    dataSet.setBarSpace(0.4f);
                    binding.candleChart.getXAxis().setValueFormatter(new CandleHourValueFormatter(entries));
                    switch (dataType) {
                        case BLOOD_PRESSURE:
                            // Each blood pressure day candle gets its own label, showing the
                            // reading's time.
                            binding.candleChart.getXAxis().setLabelCount(entries.size());
                            break;
                    }
                    break;
                case WEEK:
                    dataSet.setBarSpace(0.4f);
                    binding.candleChart.getXAxis().setValueFormatter(new DayValueFormatter(entries));
                    switch (dataType) {
                        case BODY_TEMP:
                        case HEART_RATE:
                        case BLOOD_OXYGEN:
                            // Week views of temperature, heart rate and oxygen always have 7
                            // candles, so they get 7 labels; blood pressure weeks get one label
                            // per reading.
                            binding.candleChart.getXAxis().setLabelCount(7);
                            break;
                        case BLOOD_PRESSURE:
                            binding.candleChart.getXAxis().setLabelCount(entries.size());
                    }
                    break;
                case MONTH:
                    dataSet.setBarSpace(0.1f);
                    binding.candleChart.getXAxis().setValueFormatter(new DayValueFormatter(entries));
                    // A month asks for 15 labels, so roughly every other day is named.
                    binding.candleChart.getXAxis().setLabelCount(15);
                    break;
            }

            CandleData data = new CandleData(dataSet);
            binding.candleChart.setData(data);
            binding.candleChart.invalidate();
        } else {
            binding.candleChart.clear();
        }

    }

    /**
     * Draws the line chart for the DAY views of temperature, heart rate and blood oxygen. Only DAY
     * is handled, and only DAY branches call this.
     */
    private void setUpLineChart(List<Entry> entries) {
        Timber.d("setup LineChart");
        for (Entry entry : entries) {
            Timber.d("Entry: " + entry.getX() + " " + entry.getY());
        }
        // The candle chart is cleared and hidden below because the line replaces it.
        binding.candleChart.clear();
        binding.currentValueSelected.setText(null);
        switch (dataPeriod) {
            case DAY:
                binding.lineChart.setVisibility(View.VISIBLE);
                binding.barChart.setVisibility(View.GONE);
                binding.candleChart.setVisibility(View.GONE);

                Description desc = new Description();
                desc.setText("");
                binding.lineChart.setDescription(desc);

                binding.lineChart.setDrawGridBackground(false);
                binding.lineChart.setPinchZoom(false);
                binding.lineChart.setDoubleTapToZoomEnabled(false);

                binding.lineChart.getAxisLeft().setDrawGridLines(false);
                binding.lineChart.getXAxis().setDrawGridLines(false);
                binding.lineChart.getAxisRight().setDrawGridLines(false);
                binding.lineChart.getAxisLeft().setEnabled(false);
                binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                binding.lineChart.setNoDataText(getString(R.string.no_data));
                binding.lineChart.setNoDataTextColor(R.color.primaryDarkColor);

                binding.lineChart.getXAxis().setDrawLabels(true);
                binding.lineChart.getAxisLeft().setDrawLabels(true);
                binding.lineChart.getLegend().setEnabled(false);

                binding.lineChart.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                binding.lineChart.setMaxVisibleValueCount(0);
                binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        setCurrentSelectedValueFormat(e);
                    }

                    @Override
                    public void onNothingSelected() {
                        binding.currentValueSelected.setText(null);
                    }
                });
                binding.lineChart.getAxisRight().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));

                binding.lineChart.getAxisRight().setValueFormatter(new ValueFormatter() {

                    @Override
                    public String getFormattedValue(float value) {
                        return formatRightAxisValue(value);
                    }
                });

                // Axis labels come from each reading's time through HourValueFormatter.
                binding.lineChart.getXAxis().setValueFormatter(new HourValueFormatter(entries));
                if (!entries.isEmpty()) {
                    LineDataSet dataSet = new LineDataSet(entries, null);
                    dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.primaryLightColor));
                    // CUBIC_BEZIER smooths the line between readings; the area under it is filled
                    // and the point circles are hidden.
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setDrawHorizontalHighlightIndicator(false);
                    dataSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.primaryLightColor));
                    dataSet.setDrawFilled(true);
                    dataSet.setDrawCircles(false);
                    LineData data = new LineData(dataSet);
                    binding.lineChart.setData(data);
                    binding.lineChart.invalidate();
                } else {
                    binding.lineChart.clear();
                }
                break;
        }
    }

    /**
     * Right-axis label text. Temperature gets one decimal and °C (36.5°C); heart rate and pressure
     * are truncated to whole numbers (72.9 gives 72); oxygen is truncated and gets % (97%). Other
     * types print the raw float.
     */
    private String formatRightAxisValue(float value) {
        switch (dataType) {
            case BODY_TEMP:
                return decimalFormat.format(value) + CelsiusDegree;
            case HEART_RATE:
                StringBuilder builderHR = new StringBuilder();
                int iValueHR = (int) value;
                return builderHR.append(iValueHR).append("").toString();
            case BLOOD_PRESSURE:
                StringBuilder builder = new StringBuilder();
                int iValue = (int) value;
                return builder.append(iValue).append("").toString();
            case BLOOD_OXYGEN:
                StringBuilder builderOxy = new StringBuilder();
                int iValueOxy = (int) value;
                return builderOxy.append(iValueOxy).append("%").toString();
        }
        return String.valueOf(value);
    }

    /**
     * Builds the text shown above the chart for a tapped entry. It starts as the raw y value and
     * is replaced according to measure and period. For candles, low and high are the day's range
     * or, for blood pressure, the diastolic and systolic values.
     */
    private void setCurrentSelectedValueFormat(Entry entry) {
        String dataString = String.valueOf(entry.getY());
        switch (dataType) {
            case BODY_TEMP:
                switch (dataPeriod) {
                    case DAY:
                        dataString = dateTimeFormatterTime.print((DateTime) entry.getData()) + "        " + entry.getY() + CelsiusDegree;
                        break;
                    case MONTH:
                    case WEEK:
                        // A hidden placeholder candle is reported as its date plus the lowercased
                        // no-data string, instead of the range it borrowed.
                        if (entry instanceof CustomCandleEntry) {
                            if (!((CustomCandleEntry) entry).isVisible())
                                dataString = dateTimeWeekFormatter.print((DateTime) entry.getData()) + "   " + getString(R.string.no_data).toLowerCase();
                            break;
                        }
                        // Shows the day label followed by the day's lowest and highest
                        // temperature, each with one decimal and °C.
                        dataString = dateTimeWeekFormatter.print((DateTime) entry.getData()) + "        " + decimalFormat.format(((CandleEntry) entry).getLow()) + CelsiusDegree + " - " + decimalFormat.format(((CandleEntry) entry).getHigh()) + CelsiusDegree;
                        break;
                }
                break;
            case HEART_RATE:
                switch (dataPeriod) {
                    case DAY:
                        dataString = dateTimeFormatterTime.print((DateTime) entry.getData()) + "        " + (int) entry.getY() + " " + getString(R.string.bpm);
                        break;
                    case MONTH:
                    case WEEK:
                        if (entry instanceof CustomCandleEntry) {
                            if (!((CustomCandleEntry) entry).isVisible())
                                dataString = dateTimeWeekFormatter.print((DateTime) entry.getData()) + "   " + getString(R.string.no_data).toLowerCase();
                            break;
                        }
                        dataString = dateTimeWeekFormatter.print((DateTime) entry.getData()) + "        " + (int) ((CandleEntry) entry).getLow() + " " + getString(R.string.bpm) + " - " + (int) ((CandleEntry) entry).getHigh() + " " + getString(R.string.bpm);
                        break;
                }
                break;
            case BLOOD_PRESSURE:
                switch (dataPeriod) {
                    case DAY:
                        StringBuilder builder = new StringBuilder();
                        // Shows the time, then systolic over diastolic, such as 08:30 followed by
                        // 128/84 mmHg, because a candle's high holds the upper value.
                        builder.append(dateTimeFormatterTime.print((DateTime) entry.getData())).append("        ")
                                .append((int) ((CandleEntry) entry).getHigh())
                                .append("/");
                        dataString = builder.append((int) ((CandleEntry) entry).getLow()).append(" mmHg").toString();
                        break;
                    case MONTH:
                    case WEEK:
                        StringBuilder builderWeek = new StringBuilder();
                        // Blood pressure week entries are single readings, so both the day and the
                        // time are shown.
                        builderWeek.append(dateTimeWeekFormatter.print((DateTime) entry.getData())).append("  ").append(dateTimeFormatterTime.print((DateTime) entry.getData())).append("     ")
                                .append((int) ((CandleEntry) entry).getHigh())
                                .append("/");
                        dataString = builderWeek.append((int) ((CandleEntry) entry).getLow()).append(" mmHg").toString();
                        break;
                }
                break;
            case BLOOD_OXYGEN:
                switch (dataPeriod) {
                    case DAY:
                        StringBuilder builder = new StringBuilder();
                        builder.append(dateTimeFormatterTime.print((DateTime) entry.getData())).append("        ");
                        dataString = builder.append((int) entry.getY()).append("%").toString();
                        break;
                    case MONTH:
                    case WEEK:
                        StringBuilder builderWeek = new StringBuilder();
                        // Oxygen week and month text gives the day's range as low% - high%, for
                        // example 95% - 99%.
                        builderWeek.append(dateTimeWeekFormatter.print((DateTime) entry.getData())).append("        ")
                                .append((int) ((CandleEntry) entry).getLow())
                                .append("% - ");
                        dataString = builderWeek.append((int) ((CandleEntry) entry).getHigh()).append("%").toString();
                        break;
                }
                break;
        }
        binding.currentValueSelected.setText(dataString);
    }

    /**
     * Axis formatter that turns an x position back into the HH:mm time stored as the data of the
     * entry at that position. It is built from line entries or bar entries; an instance built from
     * candle entries has neither list and yields empty labels.
     */
    public class HourValueFormatter extends ValueFormatter {

        List<Entry> entries;
        List<BarEntry> barEntries;
        List<CandleEntry> candleEntries;

        public HourValueFormatter(List<Entry> entries) {
            this.entries = entries;
        }

        public HourValueFormatter(ArrayList<BarEntry> barEntries) {
            this.barEntries = barEntries;
        }

        public HourValueFormatter(LinkedList<CandleEntry> candleEntries) {
            this.candleEntries = candleEntries;
        }

        @Override
        public String getFormattedValue(float value) {
            if (entries != null) {
                DateTime currentEntry = null;
                for (Entry entry : entries) {
                    // Matching truncates both sides to int, so an axis value of 3.6 finds the
                    // entry at x 3.
                    if ((int) entry.getX() == (int) value) {
                        currentEntry = (DateTime) entry.getData();
                        break;
                    }
                }
                return dateTimeFormatterTime.print(currentEntry);
            } else if (barEntries != null) {
                DateTime currentEntry = null;
                for (Entry entry : barEntries) {
                    if ((int) entry.getX() == (int) value) {
                        currentEntry = (DateTime) entry.getData();
                        break;
                    }
                }
                return dateTimeFormatterTime.print(currentEntry);
            } else return "";
        }
    }

    /**
     * Gives HH:mm labels for blood pressure day candles, looking entries up by x the same way as
     * HourValueFormatter.
     */
    public class CandleHourValueFormatter extends ValueFormatter {

        List<CandleEntry> candleEntries;

        public CandleHourValueFormatter(List<CandleEntry> candleEntries) {
            this.candleEntries = candleEntries;
        }

        @Override
        public String getFormattedValue(float value) {
            if (candleEntries != null) {
                DateTime currentEntry = null;
                for (CandleEntry entry : candleEntries) {
                    if ((int) entry.getX() == (int) value) {
                        currentEntry = (DateTime) entry.getData();
                        break;
                    }
                }
                return dateTimeFormatterTime.print(currentEntry);
            } else return "";
        }
    }

    /**
     * Labels week and month positions with the day of month from the entry's stored DateTime; a
     * position with no entry gets an empty label.
     */
    public class DayValueFormatter extends ValueFormatter {

        ArrayList<Entry> entries;
        ArrayList<BarEntry> barEntries;
        List<CandleEntry> candleEntries;


        /**
         * The List<CandleEntry> and ArrayList<BarEntry> overloads are chosen by the argument's
         * declared type, as passed from setupCandleChart and setupBarChart.
         */
        public DayValueFormatter(List<CandleEntry> candleEntries) {
            this.candleEntries = candleEntries;
        }

        public DayValueFormatter(ArrayList<BarEntry> entries) {
            this.barEntries = entries;
        }

        @Override
        public String getFormattedValue(float value) {
            if (entries != null) {
                DateTime currentEntry = null;
                for (Entry entry : entries) {
                    if ((int) entry.getX() == (int) value) {
                        currentEntry = (DateTime) entry.getData();
                        break;
                    }
                }
                if (currentEntry == null) return "";
                return dateTimeDayOfMonthFormatter.print(currentEntry);
            } else if (candleEntries != null) {
                DateTime currentEntry = null;
                for (CandleEntry entry : candleEntries) {
                    if ((int) entry.getX() == (int) value) {
                        currentEntry = (DateTime) entry.getData();
                        break;
                    }
                }
                if (currentEntry == null) return "";
                return dateTimeDayOfMonthFormatter.print(currentEntry);
            } else if (barEntries != null) {
                DateTime currentEntry = null;
                for (BarEntry entry : barEntries) {
                    if ((int) entry.getX() == (int) value) {
                        currentEntry = (DateTime) entry.getData();
                        break;
                    }
                }
                if (currentEntry == null) return "";
                return dateTimeDayOfMonthFormatter.print(currentEntry);
            } else return "";
        }
    }

    /**
     * Dialog for the low or high temperature threshold. It starts from the stored threshold when
     * above 0, otherwise from 35.5 for low and 37.5 for high. value is a one-element array because
     * the seek bar listener and the OK lambda share it, and captured locals must be effectively
     * final.
     */
    private void showDialogWithAlertTemp(boolean isMax) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.filter_temp_layout, null);
        String[] value = new String[]{"35.5"};
        if (isMax) {
            value[0] = "37.5";
            if (binding.getHealthAlertConfig().getMaxTemperatureAlertCelsiusDegrees() > 0) {
                value[0] = String.valueOf(binding.getHealthAlertConfig().getMaxTemperatureAlertCelsiusDegrees());
            }
        } else {
            if (binding.getHealthAlertConfig().getMinTemperatureAlertCelsiusDegrees() > 0) {
                value[0] = String.valueOf(binding.getHealthAlertConfig().getMinTemperatureAlertCelsiusDegrees());
            }
        }

        TextView title = dialogView.findViewById(R.id.setup_title);

        if (title != null) {
            title.setText(R.string.body_temp_title);
        }

        // the seek bar works in tenths of a degree
        AppCompatSeekBar seekBar = dialogView.findViewById(R.id.seekBarSetMaxSpeed);
        if (isMax) {
            // The high range is 37.5 to 40.0 °C and the low range 30.0 to 35.5 °C.
            seekBar.setMin(375);
            seekBar.setMax(400);
        } else {
            seekBar.setMin(300);
            seekBar.setMax(355);
        }
        TextView currentTemp = dialogView.findViewById(R.id.speed);
        // A stored 35.2 becomes progress 352.
        seekBar.setProgress((int) (Double.parseDouble(value[0]) * 10));
        currentTemp.setText(value[0] + CelsiusDegree);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 362 becomes 36.2, stored as text for handleTempAlertConfirmed to parse.
                float number = progress / 10.0f;
                value[0] = String.valueOf(number);
                currentTemp.setText(number + CelsiusDegree);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setView(dialogView);
        // OK sends the chosen threshold with the alert enabled; Cancel only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> handleTempAlertConfirmed(value, isMax, dialogInterface, i));
        builder.setNegativeButton(android.R.string.cancel, HealthyHistoryFragment::handleDismissTempDialog);
        builder.show();
    }

    /**
     * Heart rate threshold dialog, in whole beats. It starts from the stored threshold when above
     * 0, otherwise from 50 for low and 100 for high. The ranges are 20 to 50 bpm for low and 100
     * to 200 bpm for high.
     */
    private void showDialogWithAlertHR(boolean isMax) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.filter_temp_layout, null);
        String[] value = new String[]{"50"};
        if (isMax) {
            value[0] = "100";
            if (binding.getHealthAlertConfig().getMaxHeartRateAlert() > 0) {
                value[0] = String.valueOf(binding.getHealthAlertConfig().getMaxHeartRateAlert());
            }
        } else {
            if (binding.getHealthAlertConfig().getMinHeartRateAlert() > 0) {
                value[0] = String.valueOf(binding.getHealthAlertConfig().getMinHeartRateAlert());
            }
        }

        TextView title = dialogView.findViewById(R.id.setup_title);

        if (title != null) {
            title.setText(R.string.heart_rate_title);
        }

        AppCompatSeekBar seekBar = dialogView.findViewById(R.id.seekBarSetMaxSpeed);
        if (isMax) {
            seekBar.setMin(100);
            seekBar.setMax(200);
        } else {
            seekBar.setMin(20);
            seekBar.setMax(50);
        }
        TextView currentTemp = dialogView.findViewById(R.id.speed);
        // A stored 72.0 becomes 72. setProgress clamps to the bar's range, so the text reads
        // getProgress back rather than the stored value.
        int number = (int) Double.parseDouble(value[0]);
        seekBar.setProgress(number);
        currentTemp.setText(seekBar.getProgress() + " " + getString(R.string.bpm));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The dialog keeps the bpm as an integer string, which handleHrAlertConfirmed
                // parses back as a double.
                value[0] = String.valueOf(progress);
                currentTemp.setText(progress + " " + getString(R.string.bpm));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> handleHrAlertConfirmed(value, isMax, dialogInterface, i));
        builder.setNegativeButton(android.R.string.cancel, HealthyHistoryFragment::handleDismissHrDialog);
        builder.show();
    }

    /**
     * SpO2 threshold dialog: it starts from the stored value when above 0, otherwise from 96, and
     * the range is 90 to 96 %.
     */
    private void showDialogWithAlertOxy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.filter_temp_layout, null);
        String[] value = new String[]{"96"};
        if (binding.getHealthAlertConfig().getMinBloodOxygenAlertSPO2() > 0) {
            value[0] = String.valueOf(binding.getHealthAlertConfig().getMinBloodOxygenAlertSPO2());
        }

        TextView title = dialogView.findViewById(R.id.setup_title);

        if (title != null) {
            title.setText(R.string.blood_oxy_title);
        }

        AppCompatSeekBar seekBar = dialogView.findViewById(R.id.seekBarSetMaxSpeed);
        seekBar.setMin(90);
        seekBar.setMax(96);
        TextView currentTemp = dialogView.findViewById(R.id.speed);
        // The value is truncated to a whole percentage and clamped to the 90 to 96 range before it
        // is shown.
        seekBar.setProgress((int) Double.parseDouble(value[0]));
        currentTemp.setText(seekBar.getProgress() + "%");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                value[0] = String.valueOf(progress);
                currentTemp.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> handleOxyAlertConfirmed(value, dialogInterface, i));
        builder.setNegativeButton(android.R.string.cancel, HealthyHistoryFragment::handleDismissOxyDialog);
        builder.show();
    }

    /**
     * Two-bar dialog for the upper and lower blood pressure thresholds. It starts from the stored
     * values when above 0, otherwise from 160/100 for the high alert and 120/50 for the low one.
     */
    private void showDialogWithAlertPressure(boolean isMax) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_setup_blood_pressure_alert, null);
        String[] upperValue = new String[]{"120"};
        String[] lowerValue = new String[]{"50"};
        if (isMax) {
            upperValue[0] = "160";
            lowerValue[0] = "100";
            if (binding.getHealthAlertConfig().getMaxBloodPressureUpperAlertMMHg() > 0) {
                upperValue[0] = String.valueOf(binding.getHealthAlertConfig().getMaxBloodPressureUpperAlertMMHg());
            }
            if (binding.getHealthAlertConfig().getMaxBloodPressureLowerAlertMMHg() > 0) {
                lowerValue[0] = String.valueOf(binding.getHealthAlertConfig().getMaxBloodPressureLowerAlertMMHg());
            }
        } else {
            if (binding.getHealthAlertConfig().getMinBloodPressureUpperAlertMMHg() > 0) {
                upperValue[0] = String.valueOf(binding.getHealthAlertConfig().getMinBloodPressureUpperAlertMMHg());
            }
            if (binding.getHealthAlertConfig().getMinBloodPressureLowerAlertMMHg() > 0) {
                lowerValue[0] = String.valueOf(binding.getHealthAlertConfig().getMinBloodPressureLowerAlertMMHg());
            }
        }

        AppCompatSeekBar seekBarUpper = dialogView.findViewById(R.id.seekBarUpper);
        AppCompatSeekBar seekBarLower = dialogView.findViewById(R.id.seekBarLower);

        if (isMax) {
            // High alert ranges are 150 to 220 mmHg for the upper value and 100 to 160 for the
            // lower; low alert ranges are 80 to 120 and 50 to 80.
            seekBarUpper.setMin(150);
            seekBarUpper.setMax(220);
            seekBarLower.setMin(100);
            seekBarLower.setMax(160);
        } else {
            seekBarUpper.setMin(80);
            seekBarUpper.setMax(120);
            seekBarLower.setMin(50);
            seekBarLower.setMax(80);
        }

        TextView currentSet = dialogView.findViewById(R.id.currentSet);
        // The stored or default values are clamped to the ranges, and the text reads them back,
        // for example 120/50 mmHg.
        seekBarUpper.setProgress((int) Double.parseDouble(upperValue[0]));
        seekBarLower.setProgress((int) Double.parseDouble(lowerValue[0]));
        StringBuilder builderText = new StringBuilder();
        currentSet.setText(builderText
                .append(seekBarUpper.getProgress())
                .append("/")
                .append(seekBarLower.getProgress())
                .append(" ")
                .append(getString(R.string.mmhg))
                .toString());

        // Each bar updates its own array and redraws the combined upper/lower text using the other
        // bar's current progress.
        seekBarUpper.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                upperValue[0] = String.valueOf(progress);
                StringBuilder builderUpper = new StringBuilder();
                currentSet.setText(builderUpper.append(progress).append("/")
                        .append(seekBarLower.getProgress()).append(" ")
                        .append(getString(R.string.mmhg))
                        .toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBarLower.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lowerValue[0] = String.valueOf(progress);
                currentSet.setText(seekBarUpper.getProgress() + "/" + progress + " " + getString(R.string.mmhg));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setView(dialogView);
        // OK sends both values as the bars last reported them; Cancel only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> handlePressureAlertConfirmed(upperValue, lowerValue, isMax, dialogInterface, i));
        builder.setNegativeButton(android.R.string.cancel, HealthyHistoryFragment::handleDismissPressureDialog);
        builder.show();
    }

    /**
     * Dialog for a single pedometer setting. The field is prefilled only when both weight and step
     * length are known. There is no cancel button; the OK handler checks the number.
     */
    private void showDialogPedometer(String title, boolean isWeight) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.pedo_config_dialog, null);
        String info = "";
        TextView dialogTitle = dialogView.findViewById(R.id.pedo_config_title);

        TextInputEditText dialogInput = dialogView.findViewById(R.id.pedo_dialog_value);
        dialogTitle.setText(title);

        if (healthConfigResponse != null && healthConfigResponse.getStepLength() != null && healthConfigResponse.getWeight() != null) {
            info = isWeight ? String.valueOf(healthConfigResponse.getWeight()) : String.valueOf(healthConfigResponse.getStepLength());
            dialogInput.setText(info);
        }

        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> handlePedometerDialogConfirmed(dialogInput, isWeight, dialogInterface, i));

        builder.show();
    }

    /**
     * Closes the dialog, then sends the threshold with the alert enabled. The config object is
     * read now and passed to the reply handler, which updates and rebinds it on SUCCESS.
     */
    void handleTempAlertConfirmed(String[] value, boolean isMax, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showLoading();
        // value[0] holds a decimal string such as 36.2 written by the dialog, so parseDouble
        // accepts it.
        double alertValue = Double.parseDouble(value[0]);
        HealthAlertConfigResponse alertConfigResponse = binding.getHealthAlertConfig();
        if (isMax) {
            endpointService.setHealthAlertConfigTempMax(deviceId, true, alertValue)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handleMaxTempAlertSet(alertConfigResponse, alertValue, statusResponse),
                            rx -> {
                                handleMaxTempSaveError(rx);
                            });
        } else {
            endpointService.setHealthAlertConfigTempMin(deviceId, true, alertValue)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handleMinTempAlertSet(alertConfigResponse, alertValue, statusResponse),
                            rx -> {
                                handleMinTempSaveError(rx);
                            });
        }
    }

    private static void handleDismissTempDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Heart rate version of handleTempAlertConfirmed: it sends the chosen bpm with the alert
     * enabled and hands the captured config to the reply handler.
     */
    void handleHrAlertConfirmed(String[] value, boolean isMax, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showLoading();
        double alertValue = Double.parseDouble(value[0]);
        HealthAlertConfigResponse alertConfigResponse = binding.getHealthAlertConfig();
        if (isMax) {
            endpointService.setHealthAlertConfigHrMax(deviceId, true, alertValue)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handleMaxHrAlertSet(alertConfigResponse, alertValue, statusResponse),
                            rx -> {
                                handleMaxHrSaveError(rx);
                            });
        } else {
            endpointService.setHealthAlertConfigHrMin(deviceId, true, alertValue)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handleMinHrAlertSet(alertConfigResponse, alertValue, statusResponse),
                            rx -> {
                                handleMinHrSaveError(rx);
                            });
        }
    }

    private static void handleDismissHrDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * On SUCCESS it enables the low oxygen alert with the chosen SpO2 value in the bound config
     * and rebinds it.
     */
    private void handleOxyAlertSaved(double alertValue, HealthAlertConfigResponse statusResponse) {
        if ("SUCCESS".equals(statusResponse.getStatus())) {
            HealthAlertConfigResponse healthAlertConfigResponse = binding.getHealthAlertConfig();
            healthAlertConfigResponse.setMinBloodOxygenAlertEnabled(true);
            healthAlertConfigResponse.setMinBloodOxygenAlertSPO2(alertValue);

            binding.setHealthAlertConfig(healthAlertConfigResponse);
        }
        disableLoading();
    }

    private void handleOxyAlertDialogError(Throwable rx) {
        Timber.d(rx);
        disableLoading();
    }

    /**
     * Closes the dialog and sends the chosen SpO2 threshold with the alert enabled.
     */
    private void handleOxyAlertConfirmed(String[] value, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showLoading();
        double alertValue = Double.parseDouble(value[0]);
        endpointService.setHealthAlertConfigOxyMin(deviceId, true, alertValue)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(statusResponse -> handleOxyAlertSaved(alertValue, statusResponse),
                        rx -> {
                            handleOxyAlertDialogError(rx);
                        });
    }

    private static void handleDismissOxyDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The config was already updated before the request, so SUCCESS only rebinds it and the views
     * show the new values.
     */
    private void handlePressureAlertSet(HealthAlertConfigResponse alertConfigResponse, HealthAlertConfigResponse statusResponse) {
        if ("SUCCESS".equals(statusResponse.getStatus())) {
            binding.setHealthAlertConfig(alertConfigResponse);
        }
        disableLoading();
    }

    /**
     * Writes both enable flags and both thresholds into the bound config before sending, then
     * sends them with the upper value before the lower one, the same argument order the switch
     * handlers use.
     */
    private void handlePressureAlertConfirmed(String[] upperValue, String[] lowerValue, boolean isMax, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showLoading();
        double upperAlertValue = Double.parseDouble(upperValue[0]);
        double lowerAlertValue = Double.parseDouble(lowerValue[0]);
        // The object changed below is the same one the layout is bound to, so its fields already
        // hold the new thresholds when the reply arrives.
        HealthAlertConfigResponse alertConfigResponse = binding.getHealthAlertConfig();
        if (isMax) {
            alertConfigResponse.setMaxBloodPressureLowerAlertEnabled(true);
            alertConfigResponse.setMaxBloodPressureUpperAlertEnabled(true);
            alertConfigResponse.setMaxBloodPressureLowerAlertMMHg(lowerAlertValue);
            alertConfigResponse.setMaxBloodPressureUpperAlertMMHg(upperAlertValue);
            endpointService.setHealthAlertConfigBloodPressureMax(deviceId, true, true, upperAlertValue, lowerAlertValue)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handlePressureAlertSet(alertConfigResponse, statusResponse),
                            rx -> {
                                handleMaxPressureSaveError(rx);
                            });
        } else {
            alertConfigResponse.setMinBloodPressureLowerAlertEnabled(true);
            alertConfigResponse.setMinBloodPressureUpperAlertEnabled(true);
            alertConfigResponse.setMinBloodPressureLowerAlertMMHg(lowerAlertValue);
            alertConfigResponse.setMinBloodPressureUpperAlertMMHg(upperAlertValue);
            endpointService.setHealthAlertConfigBloodPressureMin(deviceId, true, true, upperAlertValue, lowerAlertValue)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handlePressureAlertSet(alertConfigResponse, statusResponse),
                            rx -> {
                                handleMinPressureAlertError(rx);
                            });
        }
    }

    private static void handleDismissPressureDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Copies the sent pair into the local config and refreshes the inputs. The status in the reply
     * is not checked, so any request that completes counts as saved.
     */
    private void handlePedometerConfigSaved(int stepsValue, int weightValue, StatusResponse statusResponse) {
        if (healthConfigResponse == null) { // saved before the settings had loaded: both values are the ones sent
            healthConfigResponse = new HealthConfigResponse();
        }
        // Both values are stored, because the request always carries both.
        healthConfigResponse.setStepLength(stepsValue);
        healthConfigResponse.setWeight(weightValue);

        updatePedoConfig(healthConfigResponse);
        disableLoading();
    }

    private void handlePedometerSaveError(Throwable rx) {
        Timber.e(rx, "error setHealthConfiguration");
        disableLoading();
    }

    /**
     * Reads the typed number for the chosen setting and sends it with the other setting's known
     * value. Weight 72 with a stored step length of 65 sends step length 65 and weight 72; an
     * unknown other value is sent as 0.
     */
    void handlePedometerDialogConfirmed(TextInputEditText input, boolean isWeight, DialogInterface dialogInterface, int i) {

        int dialogValue;
        int stepLength = 0;
        int weight;
        try {
            // Empty or non-numeric text makes parseInt throw, and the value becomes 0, which the
            // check below rejects.
            dialogValue = Integer.parseInt(Objects.requireNonNull(input.getText()).toString());
        } catch (Exception e) {
            Timber.d(e);
            dialogValue = 0;
        }

        // the entered value replaces one setting, the other keeps its stored value
        if (isWeight) {
            stepLength = healthConfigResponse == null || healthConfigResponse.getStepLength() == null ? 0 : healthConfigResponse.getStepLength();
            weight = dialogValue;
        } else {
            weight = healthConfigResponse == null || healthConfigResponse.getWeight() == null ? 0 : healthConfigResponse.getWeight();
            stepLength = dialogValue;
        }

        int finalStepLength = stepLength;
        int finalWeight = weight;
        // Zero or negative input, or a missing deviceId, shows the invalid-input snack bar instead
        // of sending a request.
        if (dialogValue > 0 && deviceId != null) {
            showLoading();
            endpointService.setHealthConfiguration(deviceId, finalStepLength, finalWeight)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> handlePedometerConfigSaved(finalStepLength, finalWeight, statusResponse),
                            rx -> handlePedometerSaveError(rx));
        } else {
            showSnackBar(requireContext().getString(R.string.invalid_input_warning));
        }

        // The dialog is closed in both cases, after the request or the warning.
        dialogInterface.dismiss();
    }
}
