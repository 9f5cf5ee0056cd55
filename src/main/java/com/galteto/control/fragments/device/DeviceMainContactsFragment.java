/*
 * Collects a device's primary alert contact (name, phone number and email), checks it, and sends
 * it back inside the device Configuration. onCreate parses the configuration JSON from the
 * arguments, and onCreateView wires the phone picker, asks the configuration helper for the
 * device's configuration and fetches device types to set the name length limit. The
 * GetSingleConfigurationEvent handler prefills the fields and fills the suggestion lists. The
 * finish button asks the server to validate the number, then checks the fields locally, writes
 * single-entry alert lists and sends the configuration. The ConfigurationSendEvent answer then
 * leads either to the registration summary or subscription purchase, or to profile settings.
 */
package com.galteto.control.fragments.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.activities.RegistrationSummaryActivity;
import com.galteto.control.databinding.FragmentWatchMainContactsBinding;
import com.galteto.control.events.AnalyticsEvent;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.StatusResponsePhoneNumber;
import com.galteto.control.models.configuration.Account;
import com.galteto.control.models.configuration.AlertEmail;
import com.galteto.control.models.configuration.AlertMsisdn;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.SimConfigResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.Utils;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import app.text.TextHelpers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceMainContactsFragment extends BaseFragment {

    /**
     * Also serves as the event source id: sendConfiguration is given TAG, and the
     * ConfigurationSendEvent handler ignores events from any other source.
     */
    private static final String TAG = "DeviceMainContactsFragment";
    private static final String CONFIGURATION_KEY = "configuration_key";
    @Inject
    public ConfigurationHelper configurationHelper;
    private FragmentWatchMainContactsBinding binding;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapterNumbers;
    private ArrayAdapter<String> adapterNames;
    /**
     * The three item lists are final because the adapters keep references to these same instances,
     * so fillContacts adds to them in place rather than replacing them.
     */
    private final ArrayList<String> itemsMail = new ArrayList<>();
    private final ArrayList<String> itemsNumbers = new ArrayList<>();
    private final ArrayList<String> itemsNames = new ArrayList<>();
    /**
     * Parsed from the arguments in onCreate, replaced by the GetSingleConfigurationEvent handler,
     * and changed in handlePhoneNumberStatus just before it is sent.
     */
    private Configuration configuration;
    private String originalConfiguration;
    Boolean register;
    Boolean galtetoStarter;
    /**
     * Set only when a device type matches in setContactLimitations, so it stays null until device
     * types arrive and is passed to the summary as "model_key".
     */
    private String productName;

    /**
     * Puts no "starter" key, so onCreate reads galtetoStarter as false for fragments built here.
     */
    public static DeviceMainContactsFragment newInstance(String configuration, Boolean register) {

        Bundle args = TextHelpers.bundleOf(CONFIGURATION_KEY, configuration);
        args.putBoolean("from_register", register);
        DeviceMainContactsFragment fragment = new DeviceMainContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reacts only to events whose source equals TAG. SUCCESS continues to the summary when
     * register is true and to profile settings otherwise. Any other status shows a snackbar and
     * calls disableLoading so the finish button can be used again.
     */
    @Subscribe

    public void onEvent(ConfigurationSendEvent event) {
        Timber.d("Send configuration");
        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
            switch (event.getStatus()) {
                case "SUCCESS":
                    if (register) {
                        goToSummary();
                    } else {
                        goToProfileSettings();
                    }
                    break;

                default:
                    showSnackBar(getString(R.string.configuration_not_send));
                    disableLoading();
            }
        }
    }

    /**
     * Same as the two-argument factory, but also stores the "starter" flag that decides the
     * prefill in addAdapter and the subscription branch in handleSimConfigResponse.
     */
    public static DeviceMainContactsFragment newInstance(String configuration, Boolean register, Boolean galtetoStarter) {

        Bundle args = TextHelpers.bundleOf(CONFIGURATION_KEY, configuration);
        args.putBoolean("from_register", register);
        args.putBoolean("starter", galtetoStarter);

        DeviceMainContactsFragment fragment = new DeviceMainContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {

        // Only SUCCESS is handled; other statuses leave the configuration parsed from the
        // arguments in place.
        switch (event.getStatus()) {
            case "SUCCESS":

                this.configuration = event.getConfiguration();

                try {
                    // Prefills only when both alert lists exist and are non-empty, using their
                    // first entries. Any exception here, such as a missing account, is logged and
                    // swallowed so fillContacts and setupViews still run.
                    if (configuration.getAccount().getAlertEmail() != null && configuration.getAccount().getAlertEmail().size() > 0 && configuration.getAccount().getAlertMsisdn() != null && configuration.getAccount().getAlertMsisdn().size() > 0) {
                        String msisdn = configuration.getAccount().getAlertMsisdn().get(0).getValue();

                        String mail = configuration.getAccount().getAlertEmail().get(0).getValue();
                        binding.contactMail.setText(mail);
                        binding.countryCodePickerAddContactss.setFullNumber(msisdn);
                    }
                }catch (Exception e){
                    Timber.d(e);
                }
                // Appends to the item lists without clearing them first.
                fillContacts();
                setupViews();

                break;
        }
    }

    private void addAdapter(){

        if(galtetoStarter){
            if(itemsMail != null && !itemsMail.isEmpty())
                binding.contactMail.setText(itemsMail.get(0));
            if(itemsNumbers != null && !itemsNumbers.isEmpty())
                binding.countryCodePickerAddContactss.setFullNumber(itemsNumbers.get(0));
            if(itemsNames != null && !itemsNames.isEmpty())
                binding.contactName.setText(itemsNames.get(0));
        }

        // Each adapter wraps one of the shared item lists, so it must be created before
        // fillContacts runs, because fillContacts calls notifyDataSetChanged on these adapters.
        adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, itemsMail);
        adapterNumbers = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, itemsNumbers);
        adapterNames = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, itemsNames);
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * During registration, back never leaves the screen and only marks empty or invalid fields
     * with errors. Otherwise it finishes the activity, first opening HomeActivity if this is the
     * task root so the user still has a screen to land on.
     */
    @Override
    public void onBackPressed() {
        if(register){
            if (binding.contactName.getText().toString().isEmpty()) {
                binding.contactName.setError(getString(R.string.this_field_cannot_be_empty));
            } else {
                binding.contactName.setError(null);
            }

            if (binding.contactMail.getText().toString().isEmpty()) {
                binding.contactMail.setError(getString(R.string.this_field_cannot_be_empty));
            } else {
                binding.contactMail.setError(null);
            }


            // Checks validity through the picker, but reuses the "cannot be empty" text as the
            // error.
            if (!binding.countryCodePickerAddContactss.isValidFullNumber()) {
                binding.phoneInputLayout.setError(getString(R.string.this_field_cannot_be_empty));
            } else {
                binding.phoneInputLayout.setError(null);
            }
        }else {
            super.onBackPressed();
            if (getActivity() != null) {
                if (getActivity().isTaskRoot()) {
                    Intent i = new Intent(getActivity(), HomeActivity.class);
                    startActivity(i);
                }
                getActivity().finish();
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses configurationHelper.
        App.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            Gson gson = new Gson();
            this.configuration = gson.fromJson(originalConfiguration, Configuration.class);
            Timber.d("konfig: %s", originalConfiguration);
            // Both flags default to false when the keys are absent.
            this.register = getArguments().getBoolean("from_register", false);
            this.galtetoStarter = getArguments().getBoolean("starter", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWatchMainContactsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setToolbar(binding.toolbar);

        // Both the default and the shown country come from the device's country code.
        binding.countryCodePickerAddContactss.setDefaultCountryUsingNameCode(Utils.getCountryCode(requireContext()));
        binding.countryCodePickerAddContactss.setCountryForNameCode(Utils.getCountryCode(requireContext()));
        // Links the text field to the picker, so the full number and its validity combine the
        // chosen country code with the typed digits.
        binding.countryCodePickerAddContactss.registerCarrierNumberEditText(binding.phoneInputLayout);
        // Numbers the picker finds valid are checked again by the server; numbers it finds invalid
        // get the error at once with no request.
        binding.countryCodePickerAddContactss.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                if (isValidNumber) {
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread, because the handlers change views.
                    endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), binding.countryCodePickerAddContactss.getFullNumberWithPlus(), binding.countryCodePickerAddContactss.getSelectedCountryNameCode())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::handleValidityStatus, this::handleValidityError);
                } else {
                    binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                }
            }

            private void handleValidityStatus(StatusResponsePhoneNumber response) {
                if (response.getStatus().equals("SUCCESS")) {
                    binding.phoneInputLayout.setError(null);
                } else {
                    binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                }
            }

            // Request failures leave the current error state of the field as it is.
            private void handleValidityError(Throwable throwable) {
            }
        });

        // Renders the HTML string, and LinkMovementMethod makes its links clickable.
        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_number)));
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());

        // The AUTO_GPS presentation group also lifts the five-character name limit in validateName
        // and skips the subscription branch in handleSimConfigResponse.
        if("AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())){
            binding.primaryTitle.setText(R.string.device_owner);
        }
        configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 2);
        // Creates the adapters here, so they exist before the GetSingleConfigurationEvent handler
        // calls fillContacts.
        addAdapter();
        if (register){
            TextHelpers.putBooleanPreference("has_childs_tutorial", sharedPreferences, true);
        }
        // Device types are fetched on each view creation. Failures are dropped, which leaves the
        // name field without a length filter.
        endpointService.getDeviceTypes().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::handleDeviceTypesResponse,DeviceMainContactsFragment::handleDeviceTypesError);

        binding.finish.setOnClickListener(this::onNextClick);

        return view;
    }

    public void onNextClick(View view) {
        finish();
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.finish.setVisibility(View.VISIBLE);
    }

    private void fillContacts() {
        if (configuration != null && configuration.getAccount() != null ) {
            List<AlertMsisdn> alertMsisdn = configuration.getAccount().getAlertMsisdn();
            if (alertMsisdn != null && !alertMsisdn.isEmpty()) {
                for (int i = 0; i<alertMsisdn.size(); i++) {
                    AlertMsisdn msisdn = alertMsisdn.get(i);
                    if (!msisdn.getValue().equals("")) {
                        itemsNumbers.add(msisdn.getValue());
                        if(msisdn.getLabel() != null)
                            itemsNames.add(msisdn.getLabel());
                    }
                }
                adapterNumbers.notifyDataSetChanged();
                adapterNames.notifyDataSetChanged();
            }


            List<AlertEmail> alertEmail = configuration.getAccount().getAlertEmail();
            if (alertEmail != null && !alertEmail.isEmpty()) {
                for (int i = 0; i < alertEmail.size(); i++) {
                    AlertEmail email = alertEmail.get(i);
                    if (!email.getValue().equals(""))
                        itemsMail.add(email.getValue());
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Validation starts with the server check of the number. The local field checks run only
     * inside the success handler.
     */
    private void finish() {
        hideSoftKeyboard();
        endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), binding.countryCodePickerAddContactss.getFullNumberWithPlus(), binding.countryCodePickerAddContactss.getSelectedCountryNameCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handlePhoneNumberStatus, this::handlePhoneNumberError);
    }

    private void handlePhoneNumberStatus(StatusResponsePhoneNumber response) {
        Timber.d("response ssss %s", response.getStatus());
        // Any status other than SUCCESS marks the phone as wrong, whatever the other fields hold.
        if(response.getStatus().equals("SUCCESS")){
            // validateEmail and validateName also set field errors as a side effect, and they are
            // called again in the else branches to pick which field gets focus.
            if (!binding.phoneInputLayout.getText().toString().isEmpty() && binding.countryCodePickerAddContactss.isValidFullNumber()
                    && validateEmail(binding.contactMail.getText().toString())
                    && validateName(binding.contactName.getText().toString())) {
                Timber.d("Set primary contacts");
                showLoading();
                String phnumber = binding.countryCodePickerAddContactss.getFullNumberWithPlus();
                AlertMsisdn msisdn = new AlertMsisdn(phnumber, binding.contactName.getText().toString(), true);
                AlertEmail email = new AlertEmail(binding.contactMail.getText().toString(), true);


                ArrayList<AlertEmail> mail = new ArrayList<AlertEmail>();
                ArrayList<AlertMsisdn> num = new ArrayList<AlertMsisdn>();
                num.add(msisdn);
                mail.add(email);
                // The same single-entry lists go to both profile and account, replacing any
                // earlier contacts. The account is created first if it is missing.
                configuration.getProfile().setAlertMsisdn(num);
                configuration.getProfile().setAlertEmail(mail);
                if (configuration.getAccount() == null) {
                    configuration.setAccount(new Account());
                }
                configuration.getAccount().setAlertEmail(mail);
                configuration.getAccount().setAlertMsisdn(num);
                // The answer arrives as a ConfigurationSendEvent tagged with TAG, which the
                // handler above matches.
                configurationHelper.sendConfiguration(configuration, DeviceMainContactsFragment.TAG);

            } else if (!validateName(binding.contactName.getText().toString())) {
                binding.contactName.requestFocus();
            } else if (!validateEmail(binding.contactMail.getText().toString())) {
                binding.contactMail.setError(getString(R.string.email_error));
                binding.contactMail.requestFocus();

                // Check phone number
            } else if (binding.phoneInputLayout.getText().toString().isEmpty()) {
                binding.phoneInputLayout.setError(getString(R.string.this_field_cannot_be_empty));

            } else if (!binding.countryCodePickerAddContactss.isValidFullNumber()) {
                binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                binding.phoneInputLayout.requestFocus();
            }
        }else {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
            binding.phoneInputLayout.requestFocus();
        }
    }

    private void handlePhoneNumberError(Throwable throwable) {
        binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
        binding.phoneInputLayout.requestFocus();
    }


    /**
     * Finishes the current activity and opens profile settings for the same device id.
     */
    private void goToProfileSettings() {
        if (getActivity() != null) {
            getActivity().finish();
            Intent intent = new Intent(getActivity(), ProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("device_id_key", configuration.getProfile().getDeviceId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * On failure the loading state is cleared so the user can press finish again. On success the
     * choice of next screen is left to handleSimConfigResponse.
     */
    private void goToSummary() {
        endpointService.getSimConfig(configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSimConfigResponse, th -> {
                    handleSimConfigError(th);
                    disableLoading();
                });
    }

    private static void handleSimConfigError(Throwable th) {
        Timber.d(th);
    }

    private void handleSimConfigResponse(SimConfigResponse response) {

        // For example, status "UNCONFIGURED" with starter true and a group other than AUTO_GPS
        // opens the purchase screen. Any other combination, such as the same status with an
        // AUTO_GPS group, goes to the summary.
        boolean buySubscription = response.getSimConfig().getSimConfigApnConfigurationStatus().equals("UNCONFIGURED");
        if (buySubscription && galtetoStarter && !"AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
            BasicConfigurationInfo info = new BasicConfigurationInfo();
            info.setPresentationGroup(configuration.getProfile().getPresentationGroup());
            info.setDeviceId(configuration.getProfile().getDeviceId());
            info.setName(configuration.getProfile().getName());


            info.setMail(binding.contactMail.getText().toString());
            info.setMsisdn(binding.countryCodePickerAddContactss.getFullNumberWithPlus());
            info.setModel(configuration.getProfile().getDeviceType());
            // Passes true, which BuySubscriptionActivity receives as its "trial" extra.
            showBuySubscriptionActivityWithButton(true, info);
        } else if (getActivity() != null) {
            Intent i = new Intent(getActivity(), RegistrationSummaryActivity.class);
            Bundle b = new Bundle();

            String phNumber = binding.countryCodePickerAddContactss.getFullNumberWithPlus();

            // The email is wrapped in an AlertEmail only to read the value back out of it.
            AlertEmail email = new AlertEmail(binding.contactMail.getText().toString(), true);

            b.putString("name_key", configuration.getProfile().getName());
            b.putString("mail_key", email.getValue());
            b.putString("number_key", phNumber);

            // Holds null if device types have not arrived or no type matched.
            b.putString("model_key", productName);
            b.putString("device_id_key", configuration.getProfile().getDeviceId());
            b.putString("device_type", configuration.getProfile().getDeviceType());
            b.putBoolean("starter", galtetoStarter);
            i.putExtras(b);
            startActivity(i);
            getActivity().finish();
        }
    }

    private void handleDeviceTypesResponse(DeviceTypesResponse response) {
        if (!response.getStatus().equals("SUCCESS")) {
            Timber.d("Failed: %s", response);
        } else {
            // Caches the list as JSON under "deviceTypes" before applying the limits.
            sharedPreferences.edit().putString("deviceTypes", new Gson().toJson(response.getDeviceTypes())).apply();
            setContactLimitations(response.getDeviceTypes());
        }
    }

    private static void handleDeviceTypesError(Throwable th) {
        // errors are ignored
    }

    /**
     * The limit starts at 5 and is replaced by the matching type's phone book entry size. For
     * example, no match keeps 5, a size of 12 gives 12, and a size that is null or 3 becomes 20.
     */
    private void setContactLimitations(List<DeviceType> deviceTypes) {
        Integer maxLength = 5;
        for (DeviceType deviceType : deviceTypes) {
            if (deviceType.getName().equals(configuration.getProfile().getDeviceType())) {
                maxLength = deviceType.getPhoneBookEntrySize();
                productName = deviceType.getProductName();
                break;
            }
        }

        if (maxLength == null || maxLength < 5) {
            maxLength = 20;
        }

        binding.contactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Sets the field's width in ems to the same number as the character limit.
        binding.contactName.setMaxEms(maxLength);
    }

    private void setupViews() {
        Timber.d("Setup views");

        // Passes the fragment itself as the focus listener, so through BaseFragment it must
        // implement View.OnFocusChangeListener.
        binding.phoneInputLayout.setOnFocusChangeListener(this);

    }

    /**
     * An empty name always fails. Outside AUTO_GPS a name longer than five characters fails, so
     * "Mom" passes and "Grandma" (7) fails even if the length filter allows 20. AUTO_GPS accepts
     * any non-empty name.
     */
    private boolean validateName(String name) {
        if (name.length() == 0) {
            binding.contactName.setError(getString(R.string.watch_error_name_empty_hint));
            return false;
        }
        if(!"AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
            if (name.length() > 5) {
                binding.contactName.setError(getString(R.string.watch_name_error_hint));
                return false;
            }
        }

        binding.contactName.setError(null);
        return true;
    }

    /**
     * A non-empty address that fails the pattern returns false without setting an error;
     * handlePhoneNumberStatus sets the email error text in that case.
     */
    private boolean validateEmail(String email) {
        if (email.isEmpty()) {
            binding.contactMail.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Hides the finish button while a send is in progress, so it can't be submitted again until
     * disableLoading shows the button.
     */
    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.finish.setVisibility(View.GONE);
    }

    /**
     * Does nothing without an activity or information. Otherwise it finishes the current activity,
     * sends the info as JSON, always sets "button" and "register" to true, passes the button
     * argument as "trial", and posts an add-to-cart analytics event.
     */
    public void showBuySubscriptionActivityWithButton(boolean button, BasicConfigurationInfo information) {
        if (getActivity() != null) {
            if(information != null) {
                getActivity().finish();
                final Gson gson = new Gson();
                Intent i = new Intent(getActivity(), BuySubscriptionActivity.class);
                i.putExtra("button", true);
                i.putExtra("configuration_key", gson.toJson(information));
                i.putExtra("trial", button);
                i.putExtra("register", true);
                startActivity(i);

                eventBus.post(AnalyticsEvent.addToCart());
            }
        }
    }
}
