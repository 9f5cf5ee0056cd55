/*
 * Shows and edits the vehicle settings of one device: make, model, year, company, fuel type, fuel
 * consumption, unit system and route break time. When the view is created it requests the VEHICLE
 * configuration element for the device ID. The response is kept in a shared field and rendered
 * into the row text views. Tapping a row opens a single dialog routine that picks its input widget
 * from the tapped view, writes the chosen value into that shared element on save and sends the
 * whole element back. A SUCCESS status reloads it from the server, and every tap does nothing
 * until the first load has filled the element.
 */
package com.galteto.control.fragments.profile;

import android.icu.util.LocaleData;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentVehicleDataBinding;
import com.galteto.control.databinding.TextInputDialogBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationVehicleElement;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.AutoUnitsUtils;
import com.galteto.control.utils.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VehicleDataFragment extends BaseFragment {
    
    private FragmentVehicleDataBinding binding;
    /**
     * Read from the fragment arguments and passed to both endpoint calls and to AutoUnitsUtils;
     * while it is null no load request is made.
     */
    private String deviceId;
    /**
     * Null until applyConfigurationResponse assigns it. Dialogs change this object in place, and
     * it is the object sent by saveData.
     */
    private ConfigurationVehicleElement configurationVehicleElement;
    /**
     * Snapshot taken in updateViews at the last load. The units dialog compares the new choice
     * against it, the old system, to decide whether consumption must be converted.
     */
    private boolean isMetric;
    /**
     * True only when the stored fuel type is exactly "Electric"; it picks the kWh or fuel labels
     * and conversions.
     */
    private boolean isElectric;
    private String name;
    /**
     * Break times are milliseconds: 30 × 60 × 1000 = 1800000.
     */
    private static final long DefaultRouteBreakTime = 1800000;//30min
    /**
     * Upper bound for a stored break time; 60 min = 3600000 ms.
     */
    private static final long MaxRouteBreakTime = 3600000;//60min
    /**
     * Lower bound; 15 min = 900000 ms. updateViews resets values outside 15–60 min to the default.
     */
    private static final long MintRouteBreakTime = 900000;//15min
   
    /**
     * The two argument keys written here are the ones onCreate reads back.
     */
    public static Fragment newInstance(String deviceId, String name){
        Fragment fragment = new VehicleDataFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("PROFILE_NAME", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected dependencies before any request or preference access can run.
        App.getInstance().getAppComponent().inject(this);
        // Without arguments deviceId stays null, so initView sends no request and the loading
        // overlay stays visible.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
            name = getArguments().getString("PROFILE_NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVehicleDataBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        // The profile name is appended only when one was supplied.
        if(name != null)
            binding.title.setText(getString(R.string.vehicle_data_title) + ": " + name);

        setToolbar(binding.toolbar);

        // Each row passes its own view to showEditDataDialog, which later branches on that view's
        // identity to choose the widget and the field to update.
        binding.vehicleMark.setOnClickListener(view -> vehicleMarkClick());
        binding.vehicleModel.setOnClickListener(view -> vehicleModelClick());
        binding.vehicleCompany.setOnClickListener(view -> vehicleCompanyClick());
        binding.vehicleYear.setOnClickListener(view -> vehicleYearClick());
        binding.vehiclePetrolType.setOnClickListener(view -> vehicleFuelTypeClick());
        binding.fuelConsumption.setOnClickListener(view -> vehiclePetrolClick());
        binding.units.setOnClickListener(view -> vehicleUnitsClick());
        binding.routeBreakTime.setOnClickListener(view -> vehicleBreakTimeClick());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An analytics event is sent each time the view is created, before loading starts.
        FirebaseAnalytics.send(getContext(), "vehicle_data_config_open");

        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // getParentFragmentManager throws when the fragment is no longer attached, so the pop is
        // guarded.
        if(isAdded())
            getParentFragmentManager().popBackStack();
    }

    /**
     * Maps a stored fuel code to its localized label, for example "LPG" to fuel_lpg, and maps
     * unknown codes to "". The fuel dialog also uses it to compare radio tags with the label on
     * screen.
     */
    private String getFuelTypeDesc(String fuelType) {
        switch (fuelType) {
            case "PB95":
                return getString(R.string.fuel_pb95);
            case "PB98":
                return getString(R.string.fuel_pb98);
            case "ON":
                return getString(R.string.fuel_on);
            case "LPG":
                return getString(R.string.fuel_lpg);
            case "CNG":
                return getString(R.string.fuel_cng);
            case "Other":
                return getString(R.string.fuel_other);
            case "Electric":
                return getString(R.string.fuel_electric);
            default:
                return "";
        }
    }

    /**
     * The progress overlay is shown for each load and save and hidden by every response and error
     * handler.
     */
    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each text dialog caps input through a LengthFilter of the given size, here 20 characters.
     */
    public void vehicleMarkClick() {
        showEditDataDialog(binding.vehicleMark, getString(R.string.vehicle_mark), InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                20);
    }

    public void vehicleModelClick() {
        showEditDataDialog(binding.vehicleModel, getString(R.string.vehicle_model), InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                20);
    }

    public void vehicleCompanyClick() {
        showEditDataDialog(binding.vehicleCompany, getString(R.string.vehicle_company), InputType.TYPE_CLASS_TEXT, 20);
    }

    /**
     * The year dialog swaps the text field for a number picker, so the input type and length only
     * affect the hidden field.
     */
    public void vehicleYearClick() {
        showEditDataDialog(binding.vehicleYear, getString(R.string.vehicle_year), InputType.TYPE_CLASS_NUMBER, 4);
    }

    /**
     * As with units and break time, the length of 1 applies only to the hidden text field; a radio
     * group is shown instead.
     */
    public void vehicleFuelTypeClick() {
        showEditDataDialog(binding.vehiclePetrolType, getString(R.string.vehicle_fuel_type_title),
                InputType.TYPE_CLASS_TEXT, 1);
    }

    /**
     * The title follows the last loaded unit system and fuel kind. A length of 5 fits the largest
     * accepted value, "99.99".
     */
    public void vehiclePetrolClick() {
        if (isMetric)
            showEditDataDialog(binding.fuelConsumption,
                    getString(isElectric ? R.string.vehicle_fuel_consumption_electric :
                            R.string.vehicle_fuel_consumption),
                    InputType.TYPE_CLASS_NUMBER, 5);
        else
            showEditDataDialog(binding.fuelConsumption,
                    getString(isElectric ? R.string.vehicle_fuel_consumption_electric_miles :
                            R.string.vehicle_fuel_consumption_mpg),
                    InputType.TYPE_CLASS_NUMBER, 5);
    }

    public void vehicleUnitsClick() {
        showEditDataDialog(binding.units, getString(R.string.vehicle_units),
                InputType.TYPE_CLASS_TEXT, 1);
    }

    public void vehicleBreakTimeClick() {
        showEditDataDialog(binding.routeBreakTime, getString(R.string.route_break_time_dialog_title), InputType.TYPE_CLASS_TEXT,
                1);
    }

    /**
     * Builds one dialog for any row. It chooses the widget from the view v (text field, year
     * picker, unit radios, break seek bar or fuel radios), preloads it from the shared element,
     * and on save updates only the matching field before sending the whole element.
     */
    private void showEditDataDialog(TextView v, String title, int inputType, int maxLength) {
        // Taps before the first successful load are ignored, because every branch reads or writes
        // the element.
        if (configurationVehicleElement == null)
            return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        final TextInputDialogBinding dialogBinding = TextInputDialogBinding.inflate(getLayoutInflater());

        dialogBinding.inputDialogTitle.setText(title);

        InputFilter.LengthFilter maxTextLengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = maxTextLengthFilter;

        dialogBinding.inputText.setInputType(inputType);
        dialogBinding.inputText.setFilters(filters);

        // Numeric input is widened to accept decimals, so a consumption such as 7.5 can be typed.
        if (inputType == InputType.TYPE_CLASS_NUMBER)
            dialogBinding.inputText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // "-" is the placeholder for a missing value, so the lowercased title is shown as a hint
        // instead of "-" being prefilled.
        if (v.getText() == null || v.getText().toString().equals("-"))
            dialogBinding.inputText.setHint(title.toLowerCase());
        else
            dialogBinding.inputText.setText(v.getText());

        if (v.equals(binding.vehicleYear)) {
            dialogBinding.inputText.setVisibility(View.GONE);
            dialogBinding.yearPicker.setVisibility(View.VISIBLE);

            // The picker range runs from 1900 to the current year of the device clock, taken from
            // Joda-Time's DateTime.
            dialogBinding.yearPicker.setMinValue(1900);

            final DateTime dateTime = new DateTime();
            final int maxYear = dateTime.getYear();

            dialogBinding.yearPicker.setMaxValue(maxYear);

            if (configurationVehicleElement.getYear() != null) {

                final int currentYear = configurationVehicleElement.getYear();

                // A stored year outside the range, for example 1850, starts the picker at the
                // current year rather than at a clamped edge.
                if (currentYear < 1900 || currentYear > maxYear) {
                    dialogBinding.yearPicker.setValue(maxYear);
                } else {
                    dialogBinding.yearPicker.setValue(currentYear);
                }
            } else {
                dialogBinding.yearPicker.setValue(maxYear);
            }

            // NumberPicker.setTextColor exists only from API 29 (Q).
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                dialogBinding.yearPicker.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
            }
        }

        if (v.equals(binding.units)) {
            dialogBinding.inputText.setVisibility(View.GONE);
            dialogBinding.unitLayout.setVisibility(View.VISIBLE);

            // Only an explicit false selects imperial; a null flag starts on metric, matching the
            // default that updateViews applies.
            if (configurationVehicleElement.getMetric() != null && !configurationVehicleElement.getMetric())
                dialogBinding.unitLayout.check(R.id.imperial);
            else
                dialogBinding.unitLayout.check(R.id.metric);

        }

        if (v.equals(binding.routeBreakTime)) {
            dialogBinding.inputText.setVisibility(View.GONE);
            dialogBinding.seekBarLayout.setVisibility(View.VISIBLE);

            // The slider works in whole minutes, 15 to 60, the same range as the millisecond
            // bounds above.
            dialogBinding.seekBar.setMin(15);
            dialogBinding.seekBar.setMax(60);

            // Converts milliseconds to minutes: 2700000 / 1000 / 60 = 45. A null value starts at
            // 30.
            dialogBinding.seekBar.setProgress(configurationVehicleElement.getRouteBreakTime() == null ?
                    30 : (int) ((configurationVehicleElement.getRouteBreakTime() / 1000 / 60)));

            // The label is set once from the initial position, and the listener keeps it in step
            // while the user drags.
            String breakTime = dialogBinding.seekBar.getProgress() + " min";

            dialogBinding.currentBreakTime.setText(breakTime);

            dialogBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    String breakTime = i + " min";

                    dialogBinding.currentBreakTime.setText(breakTime);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        if (v.equals(binding.vehiclePetrolType)) {
            dialogBinding.inputText.setVisibility(View.GONE);
            dialogBinding.fuelTypesLayout.setVisibility(View.VISIBLE);

            // Each radio button's tag holds a fuel code. Its label is compared with the row text,
            // and the matching button is checked, for example tag "ON" when the row shows the
            // fuel_on text. With "-" shown, nothing is checked.
            for (int i = 0; i < dialogBinding.fuelTypesLayout.getChildCount(); i++) {
                String fuelType = getFuelTypeDesc(dialogBinding.fuelTypesLayout.getChildAt(i).getTag().toString());
                if (fuelType.equals(binding.vehiclePetrolType.getText().toString()))
                    dialogBinding.fuelTypesLayout.check(dialogBinding.fuelTypesLayout.getChildAt(i).getId());
            }
        }

        builder.setView(dialogBinding.getRoot());
        // Only the branch matching v applies. Every path ends in saveData except the consumption
        // errors, which return early so nothing is sent. An empty text leaves make, model or
        // company unchanged but is still sent.
        builder.setPositiveButton(R.string.save, (dialog, which) -> {

            if (v.equals(binding.vehicleMark) && dialogBinding.inputText.getText() != null && !dialogBinding.inputText.getText().toString().isEmpty()) {
                configurationVehicleElement.setMake(dialogBinding.inputText.getText().toString());
            }

            if (v.equals(binding.vehicleModel) && dialogBinding.inputText.getText() != null && !dialogBinding.inputText.getText().toString().isEmpty()) {
                configurationVehicleElement.setModel(dialogBinding.inputText.getText().toString());
            }

            if (v.equals(binding.vehicleYear)) {
                configurationVehicleElement.setYear((int) dialogBinding.yearPicker.getValue());
            }

            if (v.equals(binding.vehiclePetrolType)) {
                // With no radio checked the id is -1, findViewById returns null and the fuel type
                // stays unchanged. isElectric updates only after the reload.
                RadioButton radioButton = dialogBinding.fuelTypesLayout.findViewById(dialogBinding.fuelTypesLayout.getCheckedRadioButtonId());
                if (radioButton != null) {
                    String fuelInputTag = radioButton.getTag().toString();
                    configurationVehicleElement.setFuelType(fuelInputTag);
                }
            }

            if (v.equals(binding.fuelConsumption)) {

                if (dialogBinding.inputText.getText() != null && !dialogBinding.inputText.getText().toString().isEmpty()) {
                    try {
                        // Accepts 0 < val ≤ 99.99. Input such as "." or "1.2.3" throws
                        // NumberFormatException, and 0 or 120 fails the range check. Each case
                        // shows the warning and skips the save, and the dialog still closes.
                        double val = Double.parseDouble(dialogBinding.inputText.getText().toString());
                        if (val <= 0 || val > 99.99) {
                            showSnackBar(getString(R.string.invalid_input_warning));
                            return;
                        }

                        configurationVehicleElement.setFuelConsumption(val);

                    } catch (Exception e) {
                        showSnackBar(getString(R.string.invalid_input_warning));
                        return;
                    }
                } else {
                    showSnackBar(getString(R.string.invalid_input_warning));
                    return;
                }
            }

            if (v.equals(binding.vehicleCompany) && dialogBinding.inputText.getText() != null && !dialogBinding.inputText.getText().toString().isEmpty()) {
                configurationVehicleElement.setCompany(dialogBinding.inputText.getText().toString());
            }

            if (v.equals(binding.routeBreakTime)) {
                // Minutes back to milliseconds, computed in long: 45 × 1000 × 60 = 2700000.
                final long breakTime = ((long) dialogBinding.seekBar.getProgress() * 1000) * 60;


                configurationVehicleElement.setRouteBreakTime(breakTime);
            }

            if (v.equals(binding.units)) {


                // The consumption is converted only when the selection differs from the last
                // loaded system. Picking the same system leaves the number as it is, and
                // AutoUnitsUtils chooses the kWh or fuel formula.
                if (isMetric) {
                    if (dialogBinding.unitLayout.getCheckedRadioButtonId() == R.id.imperial) {
                        if (isElectric)
                            configurationVehicleElement.setFuelConsumption(AutoUnitsUtils.kwhToImperial(configurationVehicleElement.getFuelConsumption()));
                        else
                            configurationVehicleElement.setFuelConsumption(AutoUnitsUtils.lkmToMpg(configurationVehicleElement.getFuelConsumption()));
                    }

                } else {
                    if (dialogBinding.unitLayout.getCheckedRadioButtonId() == R.id.metric) {
                        if (isElectric)
                            configurationVehicleElement.setFuelConsumption(AutoUnitsUtils.kwhToMetric(configurationVehicleElement.getFuelConsumption()));
                        else
                            configurationVehicleElement.setFuelConsumption(AutoUnitsUtils.mpgToKm(configurationVehicleElement.getFuelConsumption()));
                    }
                }

                // The flag is written after the conversion, so the stored number and its unit
                // match when sent.
                configurationVehicleElement.setMetric(dialogBinding.unitLayout.getCheckedRadioButtonId() == R.id.metric);
            }

            saveData(configurationVehicleElement);
        });

        // Cancel only dismisses the dialog; the element is left untouched.
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.show();
    }

    /**
     * Shows the overlay and asks for the VEHICLE key only. The work runs on the io scheduler and
     * the results are delivered on the main thread, where both handlers hide the overlay.
     */
    private void initView() {
        showLoading();

        ArrayList<String> configurationElementsNames = new ArrayList<>();
        configurationElementsNames.add(ConfigurationElement.ConfigurationElementKey.VEHICLE.toString());

        if (deviceId != null) {
            endpointService.getConfigurationElements(configurationElementsNames, deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::applyConfigurationResponse,
                            this::logConfigurationError);
        }
    }

    /**
     * Only VEHICLE entries are handled, and the cast relies on the response giving that key a
     * ConfigurationVehicleElement. If several arrive, the last one wins. A null or empty list
     * leaves the element unset, so dialogs stay disabled.
     */
    void applyConfigurationResponse(ConfigurationElementsResponse configurationElementsResponse) {
        disableLoading();

        if (configurationElementsResponse.getElements() != null && !configurationElementsResponse.getElements().getList().isEmpty()) {
            for (ConfigurationElement configurationElement : configurationElementsResponse.getElements().getList()) {
                Timber.d(configurationElement.getKey().toString());

                switch (configurationElement.getKey()) {
                    case VEHICLE:
                        configurationVehicleElement = (ConfigurationVehicleElement) configurationElement;

                        updateViews(configurationVehicleElement);

                        break;
                }
            }
        }
    }

    /**
     * True only when make, model, company and fuel type are all null; year, consumption and break
     * time are not checked.
     */
    private boolean isEmptyData(ConfigurationVehicleElement data) {
        return data.getMake() == null && data.getModel() == null && data.getCompany() == null
                && data.getFuelType() == null;
    }

    /**
     * Normalizes the element in place and then fills every row. From API 28 the ICU measurement
     * system of the default locale is read: UK forces imperial on every load, even over a stored
     * metric choice, and US does so only for a vehicle with no data. After that, a null flag
     * becomes metric.
     */
    private void updateViews(ConfigurationVehicleElement data) {

        if (Build.VERSION.SDK_INT >= 28) {
            LocaleData.MeasurementSystem ms = LocaleData.getMeasurementSystem(ULocale.getDefault());
            if (ms == LocaleData.MeasurementSystem.UK) {
                Timber.d("MeasurementSystem.UK");
            } else if (ms == LocaleData.MeasurementSystem.US) {
                Timber.d("MeasurementSystem.US");
            } else if (ms == LocaleData.MeasurementSystem.SI) {
                Timber.d("MeasurementSystem.SI");
            }

            if (LocaleData.MeasurementSystem.UK == ms || (LocaleData.MeasurementSystem.US == ms && isEmptyData(data))) {
                data.setMetric(false);
            }
        }

        if (data.getMetric() == null) {
            data.setMetric(true);
        }

        // Read after the locale and null rules, so the dialogs see the normalized system.
        isMetric = data.getMetric();

        isElectric = "Electric".equals(data.getFuelType());

        // The raw double is shown through string concatenation, for example 7.5 as "7.5"; null
        // shows "-".
        binding.fuelConsumption.setText(data.getFuelConsumption() == null ? "-" :
                ("" + data.getFuelConsumption()));

        if (isMetric) {
            binding.vehicleFuelConsumptionHeader.setText(getString(isElectric ? R.string.vehicle_fuel_consumption_electric :
                    R.string.vehicle_fuel_consumption));
        } else {
            binding.vehicleFuelConsumptionHeader.setText(getString(isElectric ? R.string.vehicle_fuel_consumption_electric_miles :
                    R.string.vehicle_fuel_consumption_mpg));
        }

        binding.vehicleMark.setText(data.getMake() == null ? "-" : data.getMake());
        binding.vehicleModel.setText(data.getModel() == null ? "-" : data.getModel());
        binding.vehicleYear.setText(data.getYear() == null ? "-" : "" + data.getYear());
        binding.vehicleCompany.setText(data.getCompany() == null ? "-" : data.getCompany());
        binding.vehiclePetrolType.setText(data.getFuelType() == null ? "-" : getFuelTypeDesc(data.getFuelType()));
        binding.units.setText(getString(data.getMetric() ? R.string.metric : R.string.imperial));
        // Shown in minutes with 30 as the default, for example 3600000 ms as "60".
        binding.routeBreakTime.setText(String.valueOf(data.getRouteBreakTime() == null ? 30 : (int) (data.getRouteBreakTime() / 1000 / 60)));

        // This runs after the label is set, and data is the shared element here. Out-of-range
        // values, such as 600000 ms (10 min), are reset to 30 min in memory only and reach the
        // server with the next save.
        if (data.getRouteBreakTime() == null || data.getRouteBreakTime() < MintRouteBreakTime || data.getRouteBreakTime() > MaxRouteBreakTime) {
            configurationVehicleElement.setRouteBreakTime(DefaultRouteBreakTime);
        }

        // The normalized element, the device ID and the injected preferences are handed to
        // AutoUnitsUtils.
        AutoUnitsUtils.storeBasicAutoData(sharedPreferences, data, deviceId);
    }

    /**
     * A failed load logs the error and hides the overlay; the element keeps whatever it held
     * before.
     */
    void logConfigurationError(Throwable throwable) {
        Timber.e(throwable, "getConfigurationElements error");
        disableLoading();
    }

    /**
     * The whole element is sent under the "configurationVehicleElement" key, together with the
     * device and parent device IDs.
     */
    private void saveData(ConfigurationVehicleElement data) {

        FirebaseAnalytics.send(getContext(), "vehicle_data_config_change");

        showLoading();

        final HashMap<String, ConfigurationElement> elements = new HashMap<>();
        elements.put("configurationVehicleElement", data);

        endpointService.setConfigurationElements(elements, deviceId, parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSaveSucceeded(data, response), this::onSaveFailed);
    }

    private void onSaveSucceeded(ConfigurationVehicleElement data, StatusResponse response) {

        // Only the exact status "SUCCESS" counts. The unit choice is then stored and the element
        // reloaded, which refreshes the rows, isMetric and isElectric.
        if ("SUCCESS".equals(response.getStatus())) {
            Timber.d("Vehicle data updated");

            AutoUnitsUtils.setMeasureSystem(deviceId, data.getMetric(), sharedPreferences);
            initView();
        } else {
            showSnackBar(getString(R.string.error_unknow_network_error));
        }

        disableLoading();
    }

    /**
     * On a transport error the local edits stay in the element but no reload happens, so the rows
     * keep showing the previous values.
     */
    void onSaveFailed(Throwable throwable) {
        Timber.d(throwable);

        showSnackBar(getString(R.string.error_unknow_network_error));
        disableLoading();
    }
}
