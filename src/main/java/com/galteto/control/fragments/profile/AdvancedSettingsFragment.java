/*
 * Shows and edits the phone number tied to a device profile's SIM. The profile arrives as JSON in
 * the arguments and is parsed once in onCreate. onCreateView asks the endpoint service for the
 * current SIM settings unless the profile's isBtTag is true, and onSimConfigResult and
 * onSetupLicenseFailure both end in setupUI, which decides which inputs, texts and toggles are
 * visible. The parsed configuration and currentPhoneNumber are the state every view update reads.
 * Saving validates the number in the country picker and sends a new SimConfig, and leaving the
 * screen follows the ExitPath given at creation.
 */
package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.ActivityArgListener;
import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.databinding.FragmentAdvancedSettingsBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.models.SimConfig;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.SetSimConfigResponse;
import com.galteto.control.responses.SimConfigResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.Utils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AdvancedSettingsFragment extends BaseFragment {
    private static final String TAG = "AdvancedSettingsFragment";
    /**
     * Argument keys: newInstance writes them and onCreate reads them, so both must use the same
     * constants.
     */
    private final static String CONFIGURATION_KEY = "configuration_key";
    private final static String EXIT_PATH_ID_KEY = "exit_path_key";
    /**
     * Package-private rather than private, so the members injector in this package can assign it
     * directly.
     */
    ConfigurationHelper configurationHelper;
    private FragmentAdvancedSettingsBinding binding;
    /**
     * Read by onBackPressed to choose where to go; it stays null if the fragment is created
     * without arguments.
     */
    ExitPath exitPath;
    private String originalConfiguration;
    /**
     * Number from the last SIM config response, or null until that response arrives; one branch of
     * setupUI also treats the literal string "null" as no number.
     */
    String currentPhoneNumber;
    private Configuration configuration;
    /**
     * Held so onDestroyView can cancel the pending SIM config request.
     */
    private Subscription simConfigSubscription;

    /**
     * Packs the configuration JSON, the exit path and expireDate into the arguments; ExitPath is
     * an enum and so Serializable, which putSerializable requires.
     */
    public static Fragment newInstance(String configuration, ExitPath exitState, String expireDate) {
        Fragment fragment = new AdvancedSettingsFragment();

        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putSerializable(EXIT_PATH_ID_KEY, exitState);
        args.putString("expireDate", expireDate);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView, because setupLicense uses the injected
        // endpointService there.
        App.getInstance().getAppComponent().inject(this);

        Bundle args = getArguments();
        if (args != null) {
            exitPath = (ExitPath) args.getSerializable(EXIT_PATH_ID_KEY);
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            // Parsed once here and read by every later UI decision; setupLicense reads its
            // profile, so the arguments must carry a configuration with a profile.
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
        }
        // Starts unknown, so setupUI relies on the profile until the SIM config response sets a
        // value.
        currentPhoneNumber = null;
        Timber.d("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before setupLicense runs below, because setupLicense attaches a
        // listener to binding.checkChangeSim.
        binding = FragmentAdvancedSettingsBinding.inflate(getLayoutInflater());
        RelativeLayout root = binding.getRoot();
        // Both the default and the current country come from the device's country code, so the
        // picker starts on the device's country.
        binding.countryCodePickerAdvancedSim.setDefaultCountryUsingNameCode(Utils.getCountryCode(requireContext()));
        binding.countryCodePickerAdvancedSim.setCountryForNameCode(Utils.getCountryCode(requireContext()));
        // Links the text field to the picker, so isValidFullNumber and getFullNumberWithPlus in
        // finish combine the typed digits with the selected country.
        binding.countryCodePickerAdvancedSim.registerCarrierNumberEditText(binding.phoneInputLayout);
        setupLicense();
        // The string resource holds HTML; fromHtml turns its links into spans, and
        // LinkMovementMethod makes them respond to taps.
        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_sim)));
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());
        setToolbar(binding.toolbar);
        // The title gets the profile name only when the configuration, the profile and the name
        // are all present; otherwise the layout's own title stays.
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null)
            binding.geofencesTitle.setText(getString(R.string.sim_settings) + ": " + configuration.getProfile().getName());
        binding.finish.setOnClickListener(this::onFinishClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the request stops its callbacks from touching binding after the view is gone.
        if (simConfigSubscription != null) {
            simConfigSubscription.unsubscribe();
            simConfigSubscription = null;
        }
        super.onDestroyView();
    }

    public void onFinishClick(final View v) {
        hideSoftKeyboard();
        // With the change-SIM toggle on, the entered number is validated and sent; otherwise the
        // screen is left through onBackPressed.
        if (binding.checkChangeSim.isChecked()) {
            finish();
        } else onBackPressed();
    }

    public void onSaveClick(final View v) {
        hideSoftKeyboard();
        if (binding.checkChangeSim.isChecked()) {
            finish();
        } else onBackPressed();
    }

    /**
     * Sets the picker from the full number before reading its selected code, so the prefix that is
     * stripped is the one the picker chose for this number. Example: with "+441234567890" and the
     * picker on +44, the field gets "1234567890". replace removes every occurrence of the prefix,
     * not only the leading one. Null or empty input leaves both views untouched.
     */
    private void setPhoneLayoutTextAndPicker(String currentPhone) {
        if (currentPhone != null && !currentPhone.isEmpty()) {
            binding.countryCodePickerAdvancedSim.setFullNumber(currentPhone);
            String numberWithoutCode = currentPhone.replace(binding.countryCodePickerAdvancedSim.getSelectedCountryCodeWithPlus(), "");
            binding.phoneInputLayout.setText(numberWithoutCode);
        }
    }

    private void setupLicense() {
        // When isBtTag is true there is no request and no toggle listener, so setupUI is not
        // reached from here.
        if (!configuration.getProfile().isBtTag()) {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // which the view updates need. The first callback receives the response and the second
            // receives any error.
            simConfigSubscription = endpointService.getSimConfig(configuration.getProfile().getDeviceId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(
                            new AdvancedSettingsCallback(this, 0), new AdvancedSettingsCallback(this, 1));
            // Once this listener is attached, changes to checkChangeSim, including setChecked
            // calls made in code, run through CheckedChangeListener.
            binding.checkChangeSim.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        }
    }

    /**
     * Called from onSimConfigResult and onSetupLicenseFailure, after currentPhoneNumber holds its
     * final value for this load; every path ends by hiding the progress overlay.
     */
    private void setupUI() {
        if (configuration == null || configuration.getProfile() == null) {
            binding.phoneInputLayout.setVisibility(View.GONE);
            binding.countryCodePickerAdvancedSim.setVisibility(View.GONE);
        } else {
            binding.accountEmail.setOnFocusChangeListener(this);
            if (configuration.getProfile().supportsNumberChange()) {
                // Only when neither the server response nor the profile gives a number is the
                // toggle switched on and the number inputs shown.
                if (currentPhoneNumber == null && configuration.getProfile().getMsisdn() == null) {
                    // setChecked fires the checked-change listener attached in setupLicense, but
                    // only if the state actually changes.
                    binding.checkChangeSim.setChecked(true);
                    setPhoneLayoutTextAndPicker(configuration.getProfile().getMsisdn());
                    binding.phoneInputLayout.setVisibility(View.VISIBLE);
                    binding.countryCodePickerAdvancedSim.setVisibility(View.VISIBLE);
                    binding.phoneInputLayout.setOnFocusChangeListener(this);
                }
            }
        }
        if (configuration != null && configuration.getProfile() != null) {
            // No number anywhere and a simSupport other than "DEFAULT" forces the entry form: the
            // toggle is checked and then hidden, so the user cannot switch the form off.
            if (configuration.getProfile().getMsisdn() == null && currentPhoneNumber == null && !configuration.getProfile().getSimSupport().equals("DEFAULT")) {
                binding.checkChangeSim.setChecked(true);
                binding.licTextView.setText(R.string.no_telphone_number);
                binding.phoneInputLayout.setText("");
                binding.accountEmail.setVisibility(View.VISIBLE);
                binding.phoneInputLayout.setVisibility(View.VISIBLE);
                binding.countryCodePickerAdvancedSim.setVisibility(View.VISIBLE);
                binding.additionalInfo1.setVisibility(View.VISIBLE);
                binding.saveButton.setVisibility(View.VISIBLE);
                binding.checkChangeSim.setVisibility(View.GONE);
            } else {
                // Skipped while the fragment has no activity, because getString below needs a
                // host.
                if (getActivity() != null) {
                    binding.checkChangeSim.setVisibility(View.VISIBLE);
                    // currentPhoneNumber takes precedence over the profile's msisdn, and the
                    // string "null" counts as missing; with both missing, nothing in this branch
                    // changes.
                    if (currentPhoneNumber == null || currentPhoneNumber.equals("null")) {
                        if (configuration.getProfile().getMsisdn() != null) {
                            binding.licTextView.setText(getString(R.string.current_phone_number) + "\n " + configuration.getProfile().getMsisdn());
                            setPhoneLayoutTextAndPicker(configuration.getProfile().getMsisdn());

                            binding.phoneInputLayout.setVisibility(View.GONE);
                            binding.countryCodePickerAdvancedSim.setVisibility(View.GONE);
                        }
                    } else if (currentPhoneNumber != null) {
                        binding.licTextView.setText(getString(R.string.current_phone_number) + "\n " + currentPhoneNumber);
                        setPhoneLayoutTextAndPicker(currentPhoneNumber);
                        binding.phoneInputLayout.setVisibility(View.GONE);
                        binding.countryCodePickerAdvancedSim.setVisibility(View.GONE);
                    }

                }

            }
        }
        disableLoading();
    }

    /**
     * While the overlay is up, the finish button is hidden; disableLoading only hides the overlay
     * and leaves the button as it is.
     */
    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.finish.setVisibility(View.GONE);
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    private void finish() {
        // Validation uses the picker's view of the linked field; on failure the error is shown and
        // nothing is sent.
        if (!binding.countryCodePickerAdvancedSim.isValidFullNumber()) {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
            return;
        } else binding.phoneInputLayout.setError(null);
        showLoading();

        // The number is sent in +country format, with null as the second value and TRUE as the
        // third; handleOriginalConfToggle sends FALSE instead.
        SimConfig simConfig = new SimConfig(binding.countryCodePickerAdvancedSim.getFullNumberWithPlus(), null, Boolean.TRUE);
        // Success goes to an ActivityArgListener that holds this fragment and the same SimConfig.
        // Failure logs the error, clears the overlay and restores the finish button that
        // showLoading hid.
        endpointService.setSimConfig(configuration.getProfile().getDeviceId(), simConfig).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ActivityArgListener(this, simConfig, 19), th -> {
                    Timber.e(th);
                    disableLoading();
                    binding.finish.setVisibility(View.VISIBLE);
                    // The snackbar needs an attached fragment, so it is skipped once the user has
                    // left.
                    if (isAdded()) {
                        showSnackBar(getString(R.string.configuration_not_send));
                    }
                });

    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Base handling runs first; if it detaches the fragment, no navigation happens here.
        super.onBackPressed();
        if (!isAdded()) return;
        // Switching on a null enum throws NullPointerException, so the fragment must be created
        // through newInstance with a non-null exit path.
        switch (exitPath) {
            case HOME_SCREEN:
                // HOME_SCREEN puts a new HomeMapFragment into the container without adding to the
                // back stack.
                FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                ft.replace(R.id.container, new HomeMapFragment(), null);
                ft.commit();
                break;
            case CONFIGURATION_SCREEN:
                getParentFragmentManager().popBackStack();
                break;
            default:
                throw new UnsupportedOperationException("Unsupported exit state: " + exitPath);
        }
    }


    /**
     * Takes an error and does nothing with it; reached through ignoreSetupLicenseError.
     */
    private static void ignoreSetupError(Throwable e) {
    }

    /**
     * A failed lookup leaves currentPhoneNumber null, so setupUI falls back to the profile's
     * msisdn.
     */
    private void onSetupLicenseFailure(Throwable e) {
        setupUI();
    }

    private void onSimConfigResult(SimConfigResponse simConfigResponse) {
        // The log line reads fields of the nested SimConfig, so the response must carry a non-null
        // one.
        Timber.d("get msisdn" + simConfigResponse.getStatus() +
                simConfigResponse.getSimConfig().getSimConfigEnabled() +
                " " + simConfigResponse.getSimConfig().getSimConfigMsisdn() +
                " " + simConfigResponse.getSimConfig().getSimConfigOperatorId());
        // Stored before setupUI runs at the end of this method, because setupUI reads it.
        currentPhoneNumber = simConfigResponse.getSimConfig().getSimConfigMsisdn();
        if (currentPhoneNumber != null) {
            // When the profile supports number change, the entry form is prefilled with the
            // current number and the toggle is turned on; otherwise the number is only shown as
            // text.
            if (configuration.getProfile().supportsNumberChange()) {
                binding.licTextView.setText(getString(R.string.current_phone_number) + "\n " + currentPhoneNumber);
                binding.additionalInfo1.setVisibility(View.GONE);
                binding.checkChangeSim.setVisibility(View.VISIBLE);
                binding.accountEmail.setVisibility(View.GONE);
                binding.checkChangeSim.setChecked(true);
                setPhoneLayoutTextAndPicker(currentPhoneNumber);
                binding.phoneInputLayout.setVisibility(View.VISIBLE);
                binding.countryCodePickerAdvancedSim.setVisibility(View.VISIBLE);
                binding.phoneInputLayout.setOnFocusChangeListener(this);
            } else {
                binding.licTextView.setText(getString(R.string.current_phone_number) + "\n " + currentPhoneNumber);
                setPhoneLayoutTextAndPicker(currentPhoneNumber);
                binding.countryCodePickerAdvancedSim.setVisibility(View.GONE);
                binding.phoneInputLayout.setVisibility(View.GONE);
            }
        }
        // setupUI can change visibility again. Example: with a number present and number change
        // supported, it skips its first block, then takes the branch that shows checkChangeSim,
        // and because currentPhoneNumber is set it hides the input field and picker that were just
        // shown.
        setupUI();
    }

    private void onSimConfigSetResult(SetSimConfigResponse response) {
        // Only the exact status "SUCCESS" counts as success; any other status shows the failure
        // snackbar.
        if (response.getStatus().equals("SUCCESS")) {
            showSnackBar(getString(R.string.hint_configuration_success));
            disableLoading();
            // The label shows the profile's stored msisdn, not the number that was just sent.
            binding.licTextView.setText(getString(R.string.current_phone_number) + "\n " + configuration.getProfile().getMsisdn());
            setPhoneLayoutTextAndPicker(configuration.getProfile().getMsisdn());
            binding.phoneInputLayout.setVisibility(View.GONE);
            binding.countryCodePickerAdvancedSim.setVisibility(View.GONE);
            // Unchecking both toggles fires their checked-change listeners when the state changes.
            binding.checkChangeSim.setChecked(false);
            binding.originalConf.setChecked(false);
            // If the profile supports number change but has no msisdn (null or the string "null"),
            // the entry form reopens with the toggle checked and hidden.
            if (configuration.getProfile().supportsNumberChange() && (configuration.getProfile().getMsisdn() == null || configuration.getProfile().getMsisdn().equals("null"))) {
                binding.checkChangeSim.setChecked(true);
                binding.licTextView.setText(R.string.no_telphone_number);
                binding.phoneInputLayout.setText("");
                binding.accountEmail.setVisibility(View.VISIBLE);
                binding.phoneInputLayout.setVisibility(View.VISIBLE);
                binding.countryCodePickerAdvancedSim.setVisibility(View.VISIBLE);
                binding.additionalInfo1.setVisibility(View.VISIBLE);
                binding.saveButton.setVisibility(View.VISIBLE);
                binding.checkChangeSim.setVisibility(View.GONE);
            }
        } else {
            showSnackBar(getString(R.string.configuration_not_send));
            disableLoading();
        }
    }

    /**
     * Checking clears the field, then refills it from currentPhoneNumber or, failing that, from
     * the profile's msisdn, so an existing number appears ready to edit. Unchecking hides every
     * part of the form.
     */
    private void handleChangeSimToggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.phoneInputLayout.setText("");
            binding.phoneInputLayout.setVisibility(View.VISIBLE);
            binding.countryCodePickerAdvancedSim.setVisibility(View.VISIBLE);
            binding.phoneInputParent.setVisibility(View.VISIBLE);
            if (currentPhoneNumber != null) {
                setPhoneLayoutTextAndPicker(currentPhoneNumber);
            } else if (configuration.getProfile().getMsisdn() != null) {
                setPhoneLayoutTextAndPicker(configuration.getProfile().getMsisdn());
            }
            binding.additionalInfo1.setVisibility(View.VISIBLE);
            binding.saveButton.setVisibility(View.VISIBLE);
            // For profiles without number change, originalConf is unchecked before its listener is
            // attached, so that reset does not send a request.
            if (!configuration.getProfile().supportsNumberChange()) {
                binding.additionalInfo.setVisibility(View.VISIBLE);
                binding.originalConf.setChecked(false);
                binding.originalConf.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            }
        } else {

            binding.additionalInfo1.setVisibility(View.GONE);
            binding.additionalInfo.setVisibility(View.GONE);
            binding.accountEmail.setVisibility(View.GONE);
            binding.phoneInputLayout.setVisibility(View.GONE);
            binding.phoneInputParent.setVisibility(View.GONE);
            binding.countryCodePickerAdvancedSim.setVisibility(View.GONE);
            binding.saveButton.setVisibility(View.GONE);
            binding.originalConf.setVisibility(View.GONE);
        }
    }

    // Static entry points used by the listener and callback classes of this package.
    public static void handleSetupLicenseError(AdvancedSettingsFragment advancedSettingsFragment, Throwable th) {
        advancedSettingsFragment.onSetupLicenseFailure(th);
    }

    public static void handleSimConfigSet(AdvancedSettingsFragment advancedSettingsFragment, SetSimConfigResponse setSimConfigResponse) {
        advancedSettingsFragment.onSimConfigSetResult(setSimConfigResponse);
    }

    public static void onSimConfigLoaded(AdvancedSettingsFragment advancedSettingsFragment, SimConfigResponse simConfigResponse) {
        advancedSettingsFragment.onSimConfigResult(simConfigResponse);
    }

    /**
     * Drops the throwable through onFinishFailure, which has an empty body.
     */
    public static void ignoreError(Throwable th) {
        onFinishFailure(th);
    }

    public static void ignoreSetupLicenseError(Throwable th) {
        ignoreSetupError(th);
    }

    public static void onSetMsisdnResponse(AdvancedSettingsFragment advancedSettingsFragment, SimConfig simConfig, SetSimConfigResponse setSimConfigResponse) {
        advancedSettingsFragment.onSetMsisdnResult(simConfig, setSimConfigResponse);
    }

    public static void onOriginalConfToggled(AdvancedSettingsFragment fragment, CompoundButton compoundButton, boolean z) {
        fragment.handleOriginalConfToggle(compoundButton, z);
    }

    /**
     * Only checking sends a request; unchecking does nothing. The profile's msisdn is sent with
     * FALSE as the third SimConfig value, where finish sends TRUE.
     */
    private void handleOriginalConfToggle(CompoundButton compoundButton, boolean z) {
        if (z) {
            SimConfig simConfig = new SimConfig(configuration.getProfile().getMsisdn(), "TMOBILE", Boolean.FALSE);
            endpointService.setSimConfig(configuration.getProfile().getDeviceId(), simConfig).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new AdvancedSettingsCallback(this, 2), new CallbackDispatcher(8));
        }
    }

    public static void onChangeSimToggled(AdvancedSettingsFragment fragment, CompoundButton compoundButton, boolean z) {
        fragment.handleChangeSimToggle(compoundButton, z);
    }

    private static void onFinishFailure(Throwable th) {
    }

    /**
     * On success the label shows the number from the SimConfig that was sent; in both cases the
     * overlay is cleared.
     */
    private void onSetMsisdnResult(SimConfig simConfig, SetSimConfigResponse response) {
        Timber.d("get set msisdn %s", response.getStatus());
        if (response.getStatus().equals("SUCCESS")) {
            binding.licTextView.setText(getString(R.string.current_phone_number) + "\n " + simConfig.getSimConfigMsisdn());
            showSnackBar(getString(R.string.hint_configuration_success));
        } else showSnackBar(getString(R.string.configuration_not_send));
        disableLoading();
    }

    /**
     * Stored in the arguments by newInstance and read in onBackPressed: HOME_SCREEN replaces the
     * container, and CONFIGURATION_SCREEN pops the back stack.
     */
    public enum ExitPath {
        HOME_SCREEN,
        CONFIGURATION_SCREEN
    }
}
