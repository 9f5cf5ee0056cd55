/*
 * Shows a device's latest health readings (temperature, heart rate, blood pressure, blood oxygen
 * and pedometer values) as rows chosen by the device type's feature map, and lets the user open
 * each reading's history. On creation it reads the device arguments and, if blood-pressure
 * calibration is supported, loads the last calibration date. Building the view triggers
 * getDeviceStatusParams, whose callbacks fill the rows and hide the progress overlay. When
 * interval measurement is supported, a switch opens a dialog that enables timed or permanent
 * automatic measuring through setAutoMeasureInterval. When auto-measuring is off, a spinning
 * refresh icon asks the device to push fresh measurements, and a HealthMeasurement event then
 * reloads the status.
 */
package com.galteto.control.fragments.health;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.databinding.AutoMeasureHealthLayoutBinding;
import com.galteto.control.databinding.DialogSetupHolterBinding;
import com.galteto.control.databinding.FragmentHealthyListBinding;
import com.galteto.control.databinding.HealthListTitleItemBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.AutomeasureIntervalResponse;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationHealthElement;
import com.galteto.control.models.notification.HealthMeasurement;
import com.galteto.control.responses.GetDeviceStatusResponse;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.HealthIndicator;
import com.galteto.control.views.HealthIndicatorItem;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.client.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class HealthyListFragment extends BaseFragment {

    /**
     * The three device fields come from the arguments in onCreate and are reused for every
     * endpoint call and for each history screen.
     */
    private String deviceId;
    private String deviceType;
    private String deviceName;
    /**
     * Stays null until a HEALTH configuration element with a calibration date arrives. While it is
     * null and calibration is supported, each manual refresh also shows the calibration dialog.
     */
    private Long lastPressureCalibrationDate;
    private boolean isPressureCalibrationAvailable;
    /**
     * Set only when the interval-measurement feature is present. Code that reads the interval or
     * writes to it depends on this binding existing.
     */
    private AutoMeasureHealthLayoutBinding autoMeasureHealthLayoutBinding;
    /**
     * Each indicator row stays null when its feature is missing from the device's feature map, so
     * every use in onDeviceStatusLoaded checks it for null first.
     */
    private HealthIndicatorItem healthIndicatorItemTemp;
    private HealthIndicatorItem healthIndicatorItemHeart;
    private HealthIndicatorItem healthIndicatorItemBlood;
    private HealthIndicatorItem healthIndicatorItemOxy;
    private HealthIndicatorItem healthIndicatorItemSteps;
    private HealthIndicatorItem healthIndicatorItemDist;
    private HealthIndicatorItem healthIndicatorItemKcal;
    private FragmentHealthyListBinding binding;
    /**
     * Builds the validTo timestamp sent to the interval endpoint. The Z pattern prints the zone
     * offset with no colon.
     */
    private final DateTimeFormatter dateTimeRequestFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * The argument keys written here ("deviceId", "device_type", "device_name") must match the
     * keys onCreate reads, or the fragment starts with null device fields.
     */
    public static Fragment newInstance(String deviceId, String deviceType, String deviceName) {
        Fragment fragment = new HealthyListFragment();
        Bundle arg = BundleBuilder.of("deviceId", deviceId, "device_type", deviceType);
        arg.putString("device_name", deviceName);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling the whole hosting activity is finished, so back from
        // this list leaves the screen rather than popping to an earlier fragment.
        super.onBackPressed();
        requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any use of endpointService, which
        // checkBloodPressureCalibrationState below needs.
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", null);
            deviceType = getArguments().getString("device_type", null);
            deviceName = getArguments().getString("device_name", null);
            // This is computed before checkBloodPressureCalibrationState runs, because that call
            // skips the request when the flag is false. With no arguments the flag stays false and
            // deviceId stays null, so no request is made.
            isPressureCalibrationAvailable = FeaturesUtils.isFeatureAvailable(deviceType, FeaturesUtils.FEATURE_HEALTH_BLOOD_PRESSURE_CALIBRATION, requireContext());
        }
        checkBloodPressureCalibrationState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHealthyListBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        // deviceName comes from the arguments. If it was absent, the title ends in the text
        // "null".
        binding.title.setText(getString(R.string.health) + ": " + deviceName);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // The feature map is looked up once per view creation and decides which rows are inflated.
        // Rows for missing features are never created, so their fields keep null.
        Map<String, String> features = FeaturesUtils.getFeaturesMapForDeviceType(deviceType, requireContext());

        // Any earlier children are cleared first, so a re-created view does not stack a second
        // copy of every row.
        binding.slotsLayout.removeAllViews();
        // The "health" header is added only inside the thermometer branch. A device with heart
        // rate but no thermometer gets its vital-sign rows with no header above them.
        if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_THERMOMETER)) {
            HealthListTitleItemBinding header = HealthListTitleItemBinding.inflate(getLayoutInflater());
            header.titleText.setText(getString(R.string.health));
            binding.slotsLayout.addView(header.getRoot());
            healthIndicatorItemTemp = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.BODY_TEMP, null);
            healthIndicatorItemTemp.setOnClickListener(this::onTemperatureHistoryClicked);

            binding.slotsLayout.addView(healthIndicatorItemTemp);
        }
        if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_HEART_RATE)) {
            healthIndicatorItemHeart = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.HEART_RATE, null);
            healthIndicatorItemHeart.setOnClickListener(this::onHeartRateHistoryClicked);
            binding.slotsLayout.addView(healthIndicatorItemHeart);
        }
        if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_BLOOD_PRESSURE)) {
            healthIndicatorItemBlood = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.BLOOD_PRESSURE, null);
            healthIndicatorItemBlood.setOnClickListener(this::onBloodPressureHistoryClicked);
            binding.slotsLayout.addView(healthIndicatorItemBlood);
        }
        if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_BLOOD_OXYGEN)) {
            healthIndicatorItemOxy = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.BLOOD_OXYGEN, null);
            healthIndicatorItemOxy.setOnClickListener(this::onOxygenHistoryClicked);
            binding.slotsLayout.addView(healthIndicatorItemOxy);
        }

        // The auto-measure block sits between the vital-sign rows and the pedometer section. Its
        // switch listener is attached as soon as it is added.
        if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_INTERVAL_MEASUREMENT)) {
            autoMeasureHealthLayoutBinding = AutoMeasureHealthLayoutBinding.inflate(getLayoutInflater());
            binding.slotsLayout.addView(autoMeasureHealthLayoutBinding.getRoot());
            setupAutoMeasureView(autoMeasureHealthLayoutBinding);
        }

        if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_PEDOMETER)) {
            healthIndicatorItemSteps = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.STEPS, null);
            healthIndicatorItemSteps.setOnClickListener(this::onStepsHistoryClicked);

            // Kcal is created before distance, but the rows are added in the order steps,
            // distance, kcal. All three read the same pedometer measurement.
            healthIndicatorItemKcal = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.KCAL, null);
            healthIndicatorItemKcal.setOnClickListener(this::onKcalHistoryClicked);

            healthIndicatorItemDist = new HealthIndicatorItem(requireActivity(), HealthIndicator.Type.STEP_DISTANCE, null);
            healthIndicatorItemDist.setOnClickListener(this::onStepDistanceHistoryClicked);
            HealthListTitleItemBinding header = HealthListTitleItemBinding.inflate(getLayoutInflater());
            header.titleText.setText(getString(R.string.step));
            binding.slotsLayout.addView(header.getRoot());

            binding.slotsLayout.addView(healthIndicatorItemSteps);
            binding.slotsLayout.addView(healthIndicatorItemDist);
            binding.slotsLayout.addView(healthIndicatorItemKcal);
        }

        // The first data load starts here rather than in onViewCreated. The callbacks write into
        // the rows and binding created above, so the call has to come after they exist.
        getDeviceStatusParams();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Asks only for the HEALTH configuration key. The result updates lastPressureCalibrationDate
     * and nothing on screen, so it can run in onCreate before any view exists.
     */
    private void checkBloodPressureCalibrationState() {
        if (isPressureCalibrationAvailable && deviceId != null) {
            ArrayList<String> keys = new ArrayList<>();
            keys.add(ConfigurationElement.ConfigurationElementKey.HEALTH.toString());
            endpointService.getConfigurationElements(keys, deviceId).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onCalibrationStateLoaded, new CallbackDispatcher(3));
        }
    }

    /**
     * Turns an offset in hours into an absolute request timestamp. Null or negative gives null,
     * which the interval endpoint receives as "no end time". For example, 13 gives the time 13
     * hours from now, formatted with the pattern above.
     */
    private String formatDateTo(Integer hours) {
        if (hours == null || hours < 0) {
            return null;
        }
        DateTime dt = DateTime.now().plusHours(hours);
        return dateTimeRequestFormatter.print(dt);
    }

    /**
     * Walks the returned elements and keeps the calibration date of a HEALTH element. Any
     * exception, such as a failed cast or a null key, is logged and swallowed, so
     * lastPressureCalibrationDate simply stays unchanged.
     */
    private void onCalibrationStateLoaded(ConfigurationElementsResponse res) {
        try {
            if (res.getElements() != null && !res.getElements().getList().isEmpty()) {
                for (ConfigurationElement element : res.getElements().getList()) {
                    Timber.d(element.getKey().toString());
                    switch (element.getKey()) {
                        case HEALTH:
                            ConfigurationHealthElement healthElement = (ConfigurationHealthElement) element;
                            if (healthElement.getHealthBloodPressureCalibrationDate() != null) {
                                lastPressureCalibrationDate = healthElement.getHealthBloodPressureCalibrationDate().getVal();
                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            Timber.d(ex);
        }
    }

    void hideProgressBar() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Only a response whose status is exactly "SUCCESS" updates the bound interval and the refresh
     * icon. A null or failed response leaves the screen as it was.
     */
    private void onAutoMeasureIntervalLoaded(AutomeasureIntervalResponse res) {
        if (res != null && "SUCCESS".equals(res.getStatus())) {
            autoMeasureHealthLayoutBinding.setTempInterval(res);
            // The enabled flag decides the icon. When auto-measuring is on, the manual refresh
            // icon is hidden.
            setupRefreshIcon(res.getEnabled());
        }
    }

    /**
     * Handles EventBus HealthMeasurement events. A successful measurement reloads the device
     * status so the new values appear. A failed one just stops the spinning refresh icon.
     */
    @Subscribe
    public void onEvent(HealthMeasurement temperatureMeasurement) {
        Timber.d("TemperatureMeasurement");
        if (temperatureMeasurement.isSuccess()) {
            getDeviceStatusParams();
        } else {
            binding.refreshIcon.clearAnimation();
        }
    }

    /**
     * Pushes each latest measurement into its row only when both the measurement and the row
     * exist. The progress overlay is hidden even for a null response.
     */
    private void onDeviceStatusLoaded(GetDeviceStatusResponse gdsr) {
        if (gdsr != null) {
            if (gdsr.getLastTemperatureMeasurement() != null && healthIndicatorItemTemp != null) {
                healthIndicatorItemTemp.setTemperatureMeasurement(gdsr.getLastTemperatureMeasurement());
            }
            if (gdsr.getLastHeartRateMeasurement() != null && healthIndicatorItemHeart != null) {
                healthIndicatorItemHeart.setHeartRateMeasurement(gdsr.getLastHeartRateMeasurement());
            }
            if (gdsr.getLastBloodPressureMeasurement() != null && healthIndicatorItemBlood != null) {
                healthIndicatorItemBlood.setBloodPressureMeasurement(gdsr.getLastBloodPressureMeasurement());
            }
            if (gdsr.getLastBloodOxygenMeasurement() != null && healthIndicatorItemOxy != null) {
                healthIndicatorItemOxy.setBloodOxygenMeasurement(gdsr.getLastBloodOxygenMeasurement());
            }
            // One pedometer measurement feeds all three step-related rows. Each row then shows its
            // own aspect of it according to its type.
            if (gdsr.getLastPedometerMeasurement() != null) {
                if (healthIndicatorItemSteps != null)
                    healthIndicatorItemSteps.setPedometerMeasurement(gdsr.getLastPedometerMeasurement());
                if (healthIndicatorItemKcal != null)
                    healthIndicatorItemKcal.setPedometerMeasurement(gdsr.getLastPedometerMeasurement());
                if (healthIndicatorItemDist != null)
                    healthIndicatorItemDist.setPedometerMeasurement(gdsr.getLastPedometerMeasurement());
            }
        }
        disableLoading();
    }

    private void onDeviceStatusError(Throwable e) {
        Timber.d("getDeviceStatusParams error");
        disableLoading();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Shows the overlay, then sends the interval settings. On success it copies the sent values
     * into the response object before binding it, so the view shows what was requested. It then
     * hides the overlay, updates the refresh icon and stores the holter end time.
     */
    private void setAutoMeasureInterval(String deviceId, boolean enable, int intervalMinutes, String validTo) {
        showLoading();
        endpointService.setHealthMeasurementInterval(deviceId, enable, intervalMinutes, validTo).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                    Timber.d("Auto measure set: %s", enable);
                    res.setIntervalMinutes(intervalMinutes);
                    res.setEnabled(enable);
                    res.setValidTo(validTo);
                    autoMeasureHealthLayoutBinding.setTempInterval(res);
                    disableLoading();
                    setupRefreshIcon(enable);
                    // The end time stored locally is one year from now for an enabled setting with
                    // no validTo (permanent mode). An enabled setting with validTo uses that
                    // parsed time. A disabled setting uses one year ago, so the stored state reads
                    // as already expired.
                    DateTime holterEndTime = enable ? (validTo == null ? DateTime.now().plusYears(1) : new DateTime(validTo)) : DateTime.now().minusYears(1);
                    Utils.storeHolterState(deviceId, sharedPreferences, holterEndTime.getMillis());
                }, this::onAutoMeasureIntervalError);
    }

    private void setupAutoMeasureView(AutoMeasureHealthLayoutBinding auto_measure) {
        auto_measure.autoMeasureCheckbox.setOnClickListener(view -> onAutoMeasureToggled(auto_measure, view));
    }

    /**
     * Both branches clear any running rotation first. Only the disabled branch shows the refresh
     * icon, hides the holter icon and attaches a click handler with a fresh infinitely repeating
     * rotation.
     */
    private void setupRefreshIcon(boolean enabled) {
        if (enabled) {
            binding.refreshIcon.clearAnimation();
            binding.refreshIcon.setVisibility(View.GONE);
        } else {
            binding.refreshIcon.clearAnimation();
            binding.refreshIcon.setVisibility(View.VISIBLE);
            binding.holterIcon.setVisibility(View.GONE);
            Animation fetchAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate);
            fetchAnimation.setRepeatCount(Animation.INFINITE);

            binding.refreshIcon.setOnClickListener(view -> onRefreshIconClicked(fetchAnimation, view));
        }
    }

    /**
     * Builds the auto-measure dialog from two seek bars and a "permanent" switch. The bars index
     * the local arrays, so their max values must stay within those arrays' lengths.
     */
    private void showHolterSetupDialog() {
        DialogSetupHolterBinding dialogSetupDateBinding = DialogSetupHolterBinding.inflate(getLayoutInflater());
        dialogSetupDateBinding.infoDialogTitle.setText(R.string.pomiary_automatyczne);
        dialogSetupDateBinding.image.setBackgroundResource(R.drawable.holter_icon);

        // Timed mode picks minutes from valuesInterval (indices 0–5). Permanent mode picks from
        // valuesIntervalPerm (indices 0–1). valuesTime holds the duration in hours (indices 0–6).
        final int[] valuesInterval = {3, 5, 15, 30, 60, 120};
        final int[] valuesIntervalPerm = {60, 120};
        final int[] valuesTime = {1, 5, 9, 13, 17, 21, 24};

        // The starting index is 3 for both bars, so the dialog opens at 30 min for 13 h.
        dialogSetupDateBinding.seekbarInterval.setProgress(3);
        dialogSetupDateBinding.seekbarTime.setProgress(3);

        String valuesIntervalShow = getString(R.string.interval) + ": " + valuesInterval[dialogSetupDateBinding.seekbarInterval.getProgress()] + getString(R.string.min);
        dialogSetupDateBinding.titleInterval.setText(valuesIntervalShow);

        dialogSetupDateBinding.seekbarInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // In permanent mode the bar's max is 1 (set in onPermanentSwitchChanged), so
                // progress indexes only the two permanent values.
                if (dialogSetupDateBinding.switchPermanent.isChecked()) {
                    String val = getString(R.string.interval) + ": " + valuesIntervalPerm[progress] + getString(R.string.min);
                    dialogSetupDateBinding.titleInterval.setText(val);
                } else {
                    String val = getString(R.string.interval) + ": " + valuesInterval[progress] + getString(R.string.min);
                    dialogSetupDateBinding.titleInterval.setText(val);
                    // Index 0 is the 3-minute interval. It forces a fixed one-hour duration, so
                    // the duration bar is hidden and its value is ignored when the dialog is
                    // confirmed.
                    if (progress == 0) {
                        dialogSetupDateBinding.seekbarTime.setVisibility(View.INVISIBLE);
                        String valHolter = getString(R.string.holter_time) + ": 1h";
                        dialogSetupDateBinding.titleValidTo.setText(valHolter);
                    } else {
                        dialogSetupDateBinding.seekbarTime.setVisibility(View.VISIBLE);
                        String valHolter = getString(R.string.holter_time) + ": " + valuesTime[dialogSetupDateBinding.seekbarTime.getProgress()] + "h";
                        dialogSetupDateBinding.titleValidTo.setText(valHolter);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sets the initial duration label, then overrides it when the interval bar already starts
        // at index 0. The listener above only runs on later changes.
        String valHolter = getString(R.string.holter_time) + ": " + valuesTime[dialogSetupDateBinding.seekbarTime.getProgress()] + "h";
        dialogSetupDateBinding.titleValidTo.setText(valHolter);
        if (dialogSetupDateBinding.seekbarInterval.getProgress() == 0) {
            dialogSetupDateBinding.seekbarTime.setVisibility(View.INVISIBLE);
            String val = getString(R.string.holter_time) + ": 1h";
            dialogSetupDateBinding.titleValidTo.setText(val);
        }
        dialogSetupDateBinding.seekbarTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String val = getString(R.string.holter_time) + ": " + valuesTime[progress] + "h";
                dialogSetupDateBinding.titleValidTo.setText(val);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialogSetupDateBinding.switchPermanent.setOnCheckedChangeListener((compoundButton, b) -> onPermanentSwitchChanged(dialogSetupDateBinding, valuesTime, compoundButton, b));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(dialogSetupDateBinding.getRoot());
        builder.setPositiveButton(getString(android.R.string.ok), (di, i) -> {
            // Confirming always enables auto-measure. Permanent mode sends minutes from
            // valuesIntervalPerm and a null validTo. Timed mode sends minutes from valuesInterval
            // and a validTo from now plus 1 hour (index 0) or plus valuesTime hours. For example,
            // index 3 with duration index 3 sends 30 minutes ending 13 hours from now.
            setAutoMeasureInterval(deviceId, true, dialogSetupDateBinding.switchPermanent.isChecked() ? valuesIntervalPerm[dialogSetupDateBinding.seekbarInterval.getProgress()] : valuesInterval[dialogSetupDateBinding.seekbarInterval.getProgress()],
                    formatDateTo(dialogSetupDateBinding.switchPermanent.isChecked() ? null : (dialogSetupDateBinding.seekbarInterval.getProgress() == 0 ? 1 : valuesTime[dialogSetupDateBinding.seekbarTime.getProgress()])));
        });
        // Cancelling turns the switch back off, since it was already flipped on before the dialog
        // opened.
        builder.setNegativeButton(getString(android.R.string.cancel), this::onHolterSetupCancelled);
        builder.create().show();
    }

    /**
     * Switching limits the interval bar to the array in use and moves it to the last index. That
     * is 120 minutes in both modes, so the bar never points past its array.
     */
    private void onPermanentSwitchChanged(DialogSetupHolterBinding holterBinding, int[] valuesTime, CompoundButton compoundButton, boolean b) {
        holterBinding.seekbarTime.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
        if (b) {
            String val = getString(R.string.holter_time) + ":";
            holterBinding.titleValidTo.setText(val);
            // In permanent mode the duration bar is hidden and the label shows no hours, because
            // no validTo will be sent.
            holterBinding.seekbarInterval.setMax(1);
            holterBinding.seekbarInterval.setProgress(1);
        } else {
            String val = getString(R.string.holter_time) + ": " + valuesTime[holterBinding.seekbarTime.getProgress()] + "h";
            holterBinding.titleValidTo.setText(val);
            holterBinding.seekbarInterval.setMax(5);
            holterBinding.seekbarInterval.setProgress(5);
        }
    }

    /**
     * The switch state has already changed when the click arrives. Turning it on defers the
     * request until the dialog is confirmed. Turning it off sends a disable that reuses the last
     * loaded interval minutes, and sends nothing when no interval has been loaded.
     */
    void onAutoMeasureToggled(AutoMeasureHealthLayoutBinding auto_measure, View view) {
        SwitchMaterial checkBox = (SwitchMaterial) view;
        boolean newState = checkBox.isChecked();
        if (newState) {
            showHolterSetupDialog();
        } else if (auto_measure.getTempInterval() != null) {
            setAutoMeasureInterval(deviceId, newState, auto_measure.getTempInterval().getIntervalMinutes(), null);
        }
    }

    private void onHolterSetupCancelled(DialogInterface dialogInterface, int i) {
        autoMeasureHealthLayoutBinding.autoMeasureCheckbox.setChecked(false);
    }

    /**
     * Runs when the 60-second timer fires and stops the rotation only if the fragment is still
     * added and the icon is showing.
     */
    private void onRefreshIconTick(Long aLong) {
        if (isAdded() && !isDetached()) {
            if (binding.refreshIcon.getVisibility() == View.VISIBLE) {
                binding.refreshIcon.clearAnimation();
            }
        }
    }

    /**
     * A rotation that has already started means a request is in flight, so repeat taps are
     * ignored. Otherwise the spin starts, a 60-second timer is scheduled to stop it, and the
     * device is asked to push measurements.
     */
    void onRefreshIconClicked(Animation fetchAnimation, View outerView) {
        if (outerView.getAnimation() != null && outerView.getAnimation().hasStarted()) {
            Timber.d("Anim active");
        } else {
            outerView.startAnimation(fetchAnimation);
            // stops the spinning icon after 60 seconds
            Observable.timer(60L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshIconTick);
            requestMedicalData();
        }
    }

    /**
     * Only the request is sent here. The new values arrive later through a HealthMeasurement
     * event, which reloads the status. The calibration dialog is offered on each refresh until a
     * calibration date has been loaded.
     */
    private void requestMedicalData() {
        endpointService.pushHealthMeasurements(deviceId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(HealthyListFragment::logTemperatureRequestSent, this::onMedicalRequestError);

        if (isPressureCalibrationAvailable && lastPressureCalibrationDate == null) {
            showCalibrationDialog(deviceId);
        }
    }

    private static void logTemperatureRequestSent(Response res) {
        Timber.d("Temp measure request sent");
    }

    /**
     * A failed push request stops the spinning icon straight away instead of waiting for the
     * 60-second timer.
     */
    private void onMedicalRequestError(Throwable e) {
        Timber.d(e);
        if(binding.refreshIcon.getVisibility() == View.VISIBLE) {
            binding.refreshIcon.clearAnimation();
        }
    }

    /**
     * A failed interval change only logs and hides the overlay. The switch and the bound interval
     * keep whatever state they had.
     */
    private void onAutoMeasureIntervalError(Throwable e) {
        Timber.e(e, "setHealthMeasurementInterval error");
        disableLoading();
    }

    /**
     * Every history handler works the same way. It replaces the shared container with a history
     * screen for its row's indicator type and adds it to the "healthyHistory" back stack entry, so
     * back returns to this list. Each handler is attached only to a row that exists, so its field
     * is non-null when it runs.
     */
    private void onKcalHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemKcal.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    private void onStepDistanceHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemDist.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    private void onStepsHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemSteps.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    private void onOxygenHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemOxy.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    private void onBloodPressureHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemBlood.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    private void onHeartRateHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemHeart.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    private void onTemperatureHistoryClicked(View v) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, HealthyHistoryFragment.newInstance(deviceId,
                deviceType,
                deviceName,
                healthIndicatorItemTemp.getType()), null);
        transaction.addToBackStack("healthyHistory");
        transaction.commit();
    }

    /**
     * Goes through runOnUiThread and skips the call when the fragment is not attached, since
     * requireActivity would throw then.
     */
    private void showLoading() {
        if (isAdded()) {
            requireActivity().runOnUiThread(this::showProgressBar);
        }
    }

    private void disableLoading() {
        if (isAdded()) {
            requireActivity().runOnUiThread(this::hideProgressBar);
        }
    }

    void showProgressBar() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without a device id. The interval request is made only when the auto-measure
     * block was inflated, since its callback writes into that binding. The overlay is hidden by
     * the device-status callbacks, not by the interval request.
     */
    private void getDeviceStatusParams() {
        if (deviceId != null) {
            showLoading();
            if (autoMeasureHealthLayoutBinding != null) {
                endpointService.getHealthMeasurementInterval(deviceId).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onAutoMeasureIntervalLoaded, new CallbackDispatcher(3));
            }
            endpointService.getDeviceStatusParams(deviceId).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onDeviceStatusLoaded, this::onDeviceStatusError);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view binding is released with the view. Callbacks that arrive after this point
        // cannot use it.
        this.binding = null;
    }
}
