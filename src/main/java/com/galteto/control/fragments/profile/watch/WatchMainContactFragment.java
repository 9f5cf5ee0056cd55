/*
 * Edits one emergency contact, primary or secondary, of a device configuration that arrives as
 * JSON in the fragment arguments. onCreate parses the configuration and picks the matching
 * AlertMsisdn and AlertEmail entries, or blank ones if none match. onCreateView fills the form and
 * limits the name length using device types cached in shared preferences or fetched from
 * endpointService. Saving is a chain of steps: local phone check, server phone validation, name
 * and email checks, then setProfileAlertMsisdn. On success the fragment posts UpdateConfiguration
 * and UpdateConfigurationChange and leaves the back stack. Picked contacts arrive through
 * PickContactEvent on the event bus.
 */
package com.galteto.control.fragments.profile.watch;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentWatchMainContactBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.RequestContactPermissionEvent;
import com.galteto.control.events.ui.PickContactEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.StatusResponsePhoneNumber;
import com.galteto.control.models.configuration.AlertEmail;
import com.galteto.control.models.configuration.AlertMsisdn;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WatchMainContactFragment extends BaseFragment {



    /**
     * Also the source key for ConfigurationSendEvent, so only events sent with exactly this string
     * are handled here.
     */
    private static final String TAG = "WatchMainContactFragment";
    private static final String CONFIGURATION_KEY = "configuration";
    private static final String PRIMARY_CONTACT = "primary_contact";
    private Configuration configuration;
    private boolean primaryContact;
    /**
     * Upper bound on the contact name length that validateName checks. It starts at 5 and is
     * replaced by the phoneBookEntrySize of the matching device type.
     */
    int maxLinesGlobal = 5;
    private FragmentWatchMainContactBinding binding;
    private String originalConfiguration;
    private AlertMsisdn alertMsisdn;
    private AlertEmail alertEmail;

    public ConfigurationHelper configurationHelper;

    /**
     * Strips all whitespace from the picked number. Anything longer than 9 characters is assumed
     * to already carry a country code. For example, "600 123 456" becomes "600123456", which has 9
     * characters, so with the selected code "48" the picker receives "48600123456".
     */
    @Subscribe
    public void onEvent(PickContactEvent event) {
        String phone = event.getContactPhone();
        String cleanedPhone = phone.replaceAll("\\s+","");
        if (cleanedPhone.length() > 9) {
            binding.countryCodePickerAddContact.setFullNumber(cleanedPhone);
        } else {
            binding.countryCodePickerAddContact.setFullNumber(binding.countryCodePickerAddContact.getSelectedCountryCode() + cleanedPhone);
        }
    }

    /**
     * Any status other than "SUCCESS" counts as a failure: it shows the error snack bar and brings
     * the finish button back.
     */
    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {

        Timber.d("Send configuration");


        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
            switch (event.getStatus()) {
                case "SUCCESS":
                    eventBus.post(new UpdateConfiguration(configuration));
                    onBackPressed();

                    break;
                default:
                    showSnackBar(getString(R.string.configuration_not_send));
                    disableLoading();
            }
        }
    }



    /**
     * Kept public and empty because Android recreates fragments through the no-argument
     * constructor. State comes only from the arguments set in newInstance.
     */
    public WatchMainContactFragment(){}

    /**
     * Passes the configuration as a JSON string and the contact role as a boolean, so both survive
     * fragment recreation and onCreate can read them back.
     */
    public static WatchMainContactFragment newInstance(String configuration, boolean primaryContact) {
        WatchMainContactFragment watchMainContactFragment = new WatchMainContactFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putBoolean(PRIMARY_CONTACT, primaryContact);
        watchMainContactFragment.setArguments(args);
        return watchMainContactFragment;
    }

    /**
     * The picker's own validity check runs first, so an invalid number shows an error without any
     * network call. A valid number is sent to the server, and the flow continues in
     * onPhoneValidated. Network errors go to onPhoneValidationError, which does nothing, so the
     * form stays as it was.
     */
    public void onFinishClick(View v) {
        hideSoftKeyboard();
        if (binding.countryCodePickerAddContact.getFullNumber() != null &&
                !binding.countryCodePickerAddContact.getFullNumber().isEmpty() &&
                binding.countryCodePickerAddContact.isValidFullNumber())
            endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), binding.countryCodePickerAddContact.getFullNumberWithPlus(), binding.countryCodePickerAddContact.getSelectedCountryNameCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {onPhoneValidated(res);},err -> {onPhoneValidationError(err);});
        else
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));

    }

    /**
     * Handles the save result, and also the synthetic "ERROR" status from onSaveError. On success
     * both update events carry the configuration mutated in onPhoneValidated before the screen
     * closes.
     */
    private void onResponse(StatusResponse response) {

        Timber.d("setMainContact control Retrofit");

        if (response.getStatus().equals("SUCCESS")) {
                eventBus.post(new UpdateConfiguration(configuration));
            eventBus.post(new UpdateConfigurationChange(configuration));
            onBackPressed();
        } else {
            showSnackBar(getString(R.string.configuration_not_send));
            disableLoading();
        }

    }

    /**
     * Stores the list as JSON under "deviceTypes", so the next onCreateView reads it from
     * preferences instead of calling the server.
     */
    private void onDeviceTypesResponse(DeviceTypesResponse response) {
        if (!response.getStatus().equals("SUCCESS")) {
            Timber.d("Failed: %s", response);
        } else {
            sharedPreferences.edit().putString("deviceTypes", new Gson().toJson(response.getDeviceTypes())).apply();
            setContactLimitations(response.getDeviceTypes());
        }
    }

    /**
     * Errors are dropped, and the name limit keeps its default.
     */
    private static void onDeviceTypesError(Throwable e) {
    }

    /**
     * The first device type whose name equals the profile's device type wins. If none matches, the
     * filters use 5, but maxLinesGlobal keeps its current value. For example, with
     * phoneBookEntrySize 12, both text fields accept at most 12 characters and validateName
     * rejects 13.
     */
    private void setContactLimitations(List<DeviceType> deviceTypes) {
        int size = 5;
        for (DeviceType deviceType : deviceTypes){
            if(deviceType.getName().equals(configuration.getProfile().getDeviceType())){
                size = deviceType.getPhoneBookEntrySize();
                maxLinesGlobal = size;
                break;
            }
        }
        // setFilters replaces any filters already on these fields rather than adding to them.
        binding.contactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
        binding.contactParent.setCounterMaxLength(size);
        binding.contactParent.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
        // The label is set after the length filter, and TextView applies filters in setText, so a
        // stored label longer than the limit is cut to it.
        if(alertMsisdn != null){
            if(alertMsisdn.getLabel() != null)
                binding.contactName.setText(alertMsisdn.getLabel());
        }
    }

    /**
     * Continues only if the server says "SUCCESS". Because the && short-circuits, the email is not
     * checked at all, and its error is not updated, when the name fails.
     */
    private void onPhoneValidated(StatusResponsePhoneNumber response) {
        Timber.d("response ssss %s",response.getStatus());
        if (response.getStatus().equals("SUCCESS")) {
            binding.phoneInputLayout.setError(null);
            if(validateName(binding.contactName.getText().toString()) && validateEmail(binding.contactMail.getText().toString())){
                showLoading();

                String name = binding.contactName.getText().toString();
                String email = binding.contactMail.getText().toString();
                String phone = binding.countryCodePickerAddContact.getFullNumberWithPlus();
                // These setters mutate alertMsisdn and alertEmail, which setupContact took from
                // the profile lists when matching entries existed.
                alertMsisdn.setLabel(name);
                alertMsisdn.setValue(phone);
                alertEmail.setValue(email);
                // Copies the profile's lists onto the account so both parts of the configuration
                // carry the same entries before the update events are posted.
                configuration.getAccount().setAlertEmail(configuration.getProfile().getAlertEmail());
                configuration.getAccount().setAlertMsisdn(configuration.getProfile().getAlertMsisdn());
                endpointService.setProfileAlertMsisdn(configuration.getProfile().getDeviceId(),alertMsisdn).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {onResponse(res);},err -> {onSaveError(err);});
            }
        } else {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
        }
    }


    private static void onPhoneValidationError(Throwable throwable) {
    }


    /**
     * Maps any network failure to an "ERROR" status, so failures take the same path as a rejected
     * save: a snack bar and the finish button restored.
     */
    private void onSaveError(Throwable e) {
        onResponse(new StatusResponse("ERROR"));
    }

    /**
     * An empty address is accepted for a secondary contact, or whenever the mail field is hidden,
     * and onCreateView hides it. A non-empty address must always match Patterns.EMAIL_ADDRESS,
     * even when the field is hidden.
     */
    private boolean validateEmail(String email) {
        if (email.isEmpty() && (!primaryContact || binding.contactMail.getVisibility() == View.GONE)) {
            binding.contactMail.setError(null);
            return true;
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.contactMail.setError(null);
            return true;
        } else {
            binding.contactMail.setError(getString(R.string.email_error));
            return false;
        }
    }
    /**
     * Accepts lengths from 1 to maxLinesGlobal. With the default of 5, "Mama" passes, while "" and
     * "Grandma" (7 characters) fail with different messages.
     */
    private boolean validateName(String name) {
        if ((name.length() > maxLinesGlobal)) {
            binding.contactName.setError(getString(R.string.watch_name_error_hint));
            return false;
        } else if ((name.length() == 0)) {
            binding.contactName.setError(getString(R.string.watch_error_name_empty_hint));
            return false;
        } else{
            binding.contactName.setError(null);
            return true;
        }
    }
    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.finish.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the finish button while the save request runs, so it cannot be sent twice.
     */
    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.finish.setVisibility(View.GONE);
    }


    /**
     * The save callbacks arrive asynchronously and call this method. getParentFragmentManager
     * throws when the fragment is not attached, hence the isAdded guard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Injection runs before any field use, because setupContact and later steps read the
        // injected services and preferences.
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
            primaryContact = getArguments().getBoolean(PRIMARY_CONTACT);
            // Runs here rather than in onCreateView, because setupUI reads alertMsisdn and
            // alertEmail.
            setupContact();
        }


    }

    /**
     * For each list, takes the first entry named "PRIMARY" when primaryContact is true, or
     * "SECONDARY" otherwise. An entry created below when nothing matches is not put into the
     * profile lists here.
     */
    private void setupContact() {
        for (int i = 0; i < configuration.getProfile().getAlertMsisdn().size(); i++) {
            AlertMsisdn am = configuration.getProfile().getAlertMsisdn().get(i);
            if (alertMsisdn != null) break;
            if (primaryContact && "PRIMARY".equals(am.getName())) {
                alertMsisdn = am;
                break;
            } else if (!primaryContact && "SECONDARY".equals(am.getName())) {
                alertMsisdn = am;
                break;
            }
        }

        for (int i = 0; i < configuration.getProfile().getAlertEmail().size(); i++) {
            AlertEmail ae = configuration.getProfile().getAlertEmail().get(i);
            if (alertEmail != null) break;
            if (primaryContact && "PRIMARY".equals(ae.getName())) {
                alertEmail = ae;
                break;
            } else if (!primaryContact && "SECONDARY".equals(ae.getName())) {
                alertEmail = ae;
                break;
            }
        }

        if (alertEmail == null)
            alertEmail = new AlertEmail("", primaryContact);
        if (alertMsisdn == null)
            alertMsisdn = new AlertMsisdn("", "", primaryContact);
    }




    /**
     * The default and current country both come from the "lang" preference, falling back to "PL".
     * The validity listener fires as the number is typed. A valid number is checked on the server,
     * but the answer only sets or clears the error text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWatchMainContactBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setToolbar(binding.toolbar);
        binding.countryCodePickerAddContact.setDefaultCountryUsingNameCode( sharedPreferences.getString("lang","PL"));
        binding.countryCodePickerAddContact.setCountryForNameCode( sharedPreferences.getString("lang","PL"));
        binding.countryCodePickerAddContact.registerCarrierNumberEditText(binding.phoneInputLayout);
        binding.countryCodePickerAddContact.setPhoneNumberValidityChangeListener(isValidNumber -> {
            if(isValidNumber) {
                endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(),
                                                    binding.countryCodePickerAddContact.getFullNumberWithPlus(),
                                                    binding.countryCodePickerAddContact.getSelectedCountryNameCode())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(res -> {onValidityResult(res);},err -> {onValidityError(err);});

            }else{
                binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
            }
        });
        setupUI();
        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_number)));
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contactMail.setVisibility(View.GONE);
        Gson gson = new Gson();
        // The default string "null" makes Gson return null, which sends the code down the network
        // fetch path below.
        List<DeviceType> deviceTypesResponse = gson.fromJson(sharedPreferences.getString("deviceTypes", "null"), new TypeToken<ArrayList<DeviceType>>() {}.getType());

        if(deviceTypesResponse != null) {
            setContactLimitations(deviceTypesResponse);
        }else {
            endpointService.getDeviceTypes()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> onDeviceTypesResponse(res), e -> onDeviceTypesError(e));
        }


        // Makes sure the finish button starts visible and the progress layout hidden.
        disableLoading();

        Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        binding.finish.startAnimation(shakeAnim);


        binding.finish.setOnClickListener(res -> onFinishClick(res));
        // The button and the text both post the same RequestContactPermissionEvent.
        binding.addContactButton.setOnClickListener(this::onPickContactClick);
        binding.contactsListText.setOnClickListener(this::onPickContactTextClick);
        return v;
    }

    /**
     * Only changes the error text. It does not block saving, because onFinishClick validates the
     * number again.
     */
    private void onValidityResult(StatusResponsePhoneNumber response) {
        if (response.getStatus().equals("SUCCESS")) {
            binding.phoneInputLayout.setError(null);
        } else {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
        }
    }

    private static void onValidityError(Throwable throwable) {
    }

    public void onPickContactClick(View v) {
        eventBus.post(new RequestContactPermissionEvent());
    }

    public void onPickContactTextClick(View v) {
        eventBus.post(new RequestContactPermissionEvent());
    }

    /**
     * A primary contact hides layoutSecond. The phone is written to the picker only when a
     * non-empty value is stored. The focus listeners pass this fragment, so BaseFragment must
     * implement View.OnFocusChangeListener.
     */
    private void setupUI() {
        binding.primaryTitle.setText(getString(primaryContact ? R.string.main_cont1 : R.string.main_cont2));
        if (primaryContact) {
            binding.layoutSecond.setVisibility(View.GONE);
        }
        binding.contactName.setText(alertMsisdn.getLabel());
        if(alertMsisdn.getValue() != null && !alertMsisdn.getValue().isEmpty())
            binding.countryCodePickerAddContact.setFullNumber(alertMsisdn.getValue());
        binding.contactMail.setText(alertEmail.getValue());


        binding.phoneInputLayout.setHint(R.string.enter_contact_phone);

        binding.contactName.setOnFocusChangeListener(this);
        binding.contactMail.setOnFocusChangeListener(this);
        binding.phoneInputLayout.setOnFocusChangeListener(this);
    }


}
