/*
 * Adds or edits one phone-book contact in a watch profile whose configuration arrives as JSON,
 * then sends the profile's whole contact list to the server. onCreate parses the arguments, and
 * onCreateView either appends a blank contact to the list or loads the one at the given index. It
 * also wires the country code picker to the phone field and sets the name length limit from device
 * types, cached in shared preferences or fetched. Finishing checks the number locally, then on the
 * server, then checks the name, before writing into the contact and posting the list; the 112
 * button skips those checks. onResponse handles the server result and, on success, posts
 * UpdateConfiguration and leaves the screen.
 */
package com.galteto.control.fragments.profile.watch;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentWatchContactBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.RequestContactPermissionEvent;
import com.galteto.control.events.ui.PickContactEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.StatusResponsePhoneNumber;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Contact;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WatchContactFragment extends BaseFragment {

    /**
     * Compared with ConfigurationSendEvent sources so that onEvent reacts only to events carrying
     * this exact string.
     */
    private static final String TAG = "WatchContactFragment";

    private static final String CONFIGURATION_KEY = "configuration_key";
    private static final String CONTACT_ID_KEY = "contact_id_key";
    private static final String SHOW_122_BUTTON = "show_122_button";
    private FragmentWatchContactBinding binding;
    private Configuration configuration;
    private String originalConfiguration;
    /**
     * Refers to the same object held in the configuration's contact list, so its setters change
     * the list that setContactControl sends.
     */
    private Contact contact;

    /**
     * Maximum name length used by validateName; stays 5 unless setContactLimitations finds a
     * device type matching the profile.
     */
    int maxLinesGlobal = 5;

    @Inject
    public ConfigurationHelper configurationHelper;
    /**
     * String form of the contact's index in the list; null selects add mode in onCreateView.
     */
    private String id;
    private int contactId;
    private boolean show122Button;

    public WatchContactFragment() {
        // Required empty public constructor
    }

    /**
     * Leaves CONTACT_ID_KEY out, so the fragment opens in add mode.
     */
    public static WatchContactFragment newInstance(String configuration, boolean show122Button) {
        WatchContactFragment fragment = new WatchContactFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putBoolean(SHOW_122_BUTTON, show122Button);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The index is stored as a string and parsed back with Integer.valueOf in onCreateView, so
     * position 2 travels as "2".
     */
    public static WatchContactFragment newInstance(String configuration, int positionOfContactOnList, boolean show122Button) {
        WatchContactFragment fragment = new WatchContactFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putString(CONTACT_ID_KEY, String.valueOf(positionOfContactOnList));
        args.putBoolean(SHOW_122_BUTTON, show122Button);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        // Reset first so that missing arguments also mean add mode.
        id = null;
        if (getArguments() != null) {
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            // Gson builds a new Configuration here, so edits touch this fragment's object until
            // they are sent.
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
            id = getArguments().getString(CONTACT_ID_KEY);
            show122Button = getArguments().getBoolean(SHOW_122_BUTTON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentWatchContactBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setToolbar(binding.toolbar);

        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_number)));
        // Links in the HTML privacy text are clickable only with LinkMovementMethod set.
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());

        if (!show122Button) {
            binding.addContact112Layout.setVisibility(View.GONE);
        }

        // The country defaults to the stored "lang" value, or "PL" when none is stored.
        binding.countryCodePickerAddContacts.setDefaultCountryUsingNameCode(sharedPreferences.getString("lang", "PL"));
        binding.countryCodePickerAddContacts.setCountryForNameCode(sharedPreferences.getString("lang", "PL"));
        // Registering the phone field lets the picker read the number from it and report validity
        // changes.
        binding.countryCodePickerAddContacts.registerCarrierNumberEditText(binding.phoneInputLayout);

        binding.countryCodePickerAddContacts.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                // A locally valid number is also checked by the server; a network error leaves the
                // field's current error as it is.
                if (isValidNumber) {
                    endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), binding.countryCodePickerAddContacts.getFullNumberWithPlus(), binding.countryCodePickerAddContacts.getSelectedCountryNameCode())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if (response.getStatus().equals("SUCCESS")) {
                                    binding.phoneInputLayout.setError(null);
                                } else {
                                    binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                                }
                            }, error -> {
                                //Ignore
                            });
                } else {
                    binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                }
            }
        });

        // The "null" default makes Gson return null, which triggers the network fetch below.
        List<DeviceType> deviceTypes = new Gson().fromJson(sharedPreferences.getString("deviceTypes", "null"), new TypeToken<ArrayList<DeviceType>>() {
        }.getType());

        if (deviceTypes != null) {
            setContactLimitations(deviceTypes);
        } else {
            endpointService.getDeviceTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onDeviceTypesReceived(response), error -> {
                        //Ignore
                    });
        }

        // In add mode the blank contact is appended now, so the later setContactControl call
        // carries it once its name and value are filled.
        if (id == null) {
            contact = new Contact();
            contact.setName("");
            contact.setValue("");
            contact.selected = true;
            configuration.getProfile().getContactControl().getContact().add(contact);
        } else {
            contactId = Integer.valueOf(id);
            // The index must be inside the list, or get throws.
            contact = configuration.getProfile().getContactControl().getContact().get(contactId);
            binding.contactName.setText(contact.getName());
            binding.countryCodePickerAddContacts.setFullNumber(contact.getValue());
        }


        setupUI();
        disableLoading();
        Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        binding.finish.startAnimation(animShake);

        binding.addContactButton.setOnClickListener(this::onPickContactClick);

        binding.contactsListText.setOnClickListener(this::onPickContactTextClick);

        binding.addContact112Button.setOnClickListener(v -> {
            onAddContact112();
        });

        binding.finish.setOnClickListener(v -> {
            onFinishClick(v);
        });

        return view;
    }

    /**
     * On a non-SUCCESS status the defaults stay in place; on success the list is cached so later
     * screens skip this request.
     */
    private void onDeviceTypesReceived(DeviceTypesResponse response) {
        if (!response.getStatus().equals("SUCCESS")) {
            Timber.d("Failed: %s", response);
            return;
        }
        sharedPreferences.edit().putString("deviceTypes", new Gson().toJson(response.getDeviceTypes())).apply();
        setContactLimitations(response.getDeviceTypes());
    }

    /**
     * Uses the first device type whose name equals the profile's device type. For example, a
     * phoneBookEntrySize of 12 gives a 12-character filter and counter, and validateName then
     * rejects a 13-character name. Without a match the filter is 5 and maxLinesGlobal is left
     * unchanged.
     */
    private void setContactLimitations(List<DeviceType> response) {
        int limitations = 5;
        for (DeviceType deviceType : response) {
            if (deviceType.getName().equals(configuration.getProfile().getDeviceType())) {
                limitations = deviceType.getPhoneBookEntrySize();
                maxLinesGlobal = limitations;
                break;
            }
        }
        binding.contactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitations)});
        binding.contactParent.setCounterMaxLength(limitations);
        binding.contactParent.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitations)});
        // Setting the name again after the filters are installed lets it pass through the new
        // length filter.
        if (contact != null && contact.getName() != null) {
            binding.contactName.setText(contact.getName());
        }
    }

    private void setupUI() {
        binding.contactName.setOnFocusChangeListener(this);
        binding.phoneInputLayout.setOnFocusChangeListener(this);
        binding.phoneInputLayout.setHint(R.string.enter_contact_phone);
    }


    /**
     * Cheap local checks come first: an empty or invalid number, or a blank name, shows the phone
     * error and returns without a network call. A blank name is also reported on the phone field.
     */
    public void onFinishClick(View view) {
        hideSoftKeyboard();
        Editable text = binding.contactName.getText();

        if (binding.countryCodePickerAddContacts.getFullNumber() == null ||
                binding.countryCodePickerAddContacts.getFullNumber().isEmpty() ||
                !binding.countryCodePickerAddContacts.isValidFullNumber() ||
                text == null || text.toString().trim().isEmpty()) {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
            return;
        }

        // The Editable is passed along live, so onPhoneValidated reads the name as it is when the
        // reply arrives.
        endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), binding.countryCodePickerAddContacts.getFullNumberWithPlus(), binding.countryCodePickerAddContacts.getSelectedCountryNameCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onPhoneValidated(text, response), error -> onFinishClickFailed(error));
    }

    /**
     * getString throws when the fragment is no longer attached, so the fallback shows the
     * exception message instead.
     */
    private void onFinishClickFailed(Throwable response) {
        try {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
        } catch (Exception e) {
            showSnackBarError(e.getMessage());
        }
    }

    private void onPhoneValidated(Editable text, StatusResponsePhoneNumber response) {
        String phoneNumber;
        Timber.d("response ssss %s", response.getStatus());
        // The name is checked only after the server accepts the number. validateName counts the
        // untrimmed text, so with a limit of 5 "Mom" passes and "Grandma" (7 characters) fails.
        if (response.getStatus().equals("SUCCESS") && validateName(text.toString())) {
            binding.phoneInputLayout.setError(null);
            // Hiding the finish button while loading stops repeated taps from sending twice.
            showLoading();
            phoneNumber = binding.countryCodePickerAddContacts.getFullNumberWithPlus();
            contact.setValue(phoneNumber);
            contact.setName(binding.contactName.getText().toString());
            // A fresh UUID is assigned on every save, including edits of an existing contact.
            contact.setUuid(UUID.randomUUID().toString());
            endpointService.setContactControl(configuration.getProfile().getDeviceId(), configuration.getProfile().getContactControl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onResponse, this::onFinishError);
            // Posted right after subscribing, before the server replies, so listeners get the
            // change even if the send later fails.
            eventBus.post(new UpdateConfigurationChange(configuration));
        } else {
            binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
        }
    }

    /**
     * Maps any transport error to an ERROR status so onResponse treats it like a rejected send.
     */
    private void onFinishError(Throwable response) {
        onResponse(new StatusResponse("ERROR"));
    }

    /**
     * Skips both the number and name checks and stores "112" as the name and the number.
     */
    public void onAddContact112() {
        binding.phoneInputLayout.setError(null);
        showLoading();
        contact.setValue("112");
        contact.setName("112");
        contact.setUuid(UUID.randomUUID().toString());
        endpointService.setContactControl(configuration.getProfile().getDeviceId(), configuration.getProfile().getContactControl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponse, this::onAddContact112Error);
        eventBus.post(new UpdateConfigurationChange(configuration));
    }

    private void onAddContact112Error(Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }

    /**
     * The progress layout and the finish button are always toggled opposite to each other.
     */
    private void disableLoading() {
        binding.progressBarLayout.setVisibility(RelativeLayout.GONE);
        binding.finish.setVisibility(RelativeLayout.VISIBLE);
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(RelativeLayout.VISIBLE);
        binding.finish.setVisibility(RelativeLayout.GONE);
    }

    /**
     * SUCCESS posts UpdateConfiguration, logs the analytics event and pops the screen. Failure
     * feedback is shown only while the fragment is added, since getString needs an attached
     * fragment.
     */
    private void onResponse(StatusResponse response) {
        if (response.getStatus().equals("SUCCESS")) {
            Timber.d("setContact control Retrofit");
            eventBus.post(new UpdateConfiguration(configuration));
            AnalyticsEventGrabberEvent.logAddContact();
            onBackPressed();
        } else if (isAdded()) {
            showSnackBar(getString(R.string.configuration_not_send));
            disableLoading();
        }
    }

    /**
     * The button and the text both post the same permission request; the chosen contact comes back
     * as a PickContactEvent.
     */
    public void onPickContactClick(View view) {
        eventBus.post(new RequestContactPermissionEvent());
    }

    public void onPickContactTextClick(View view) {
        eventBus.post(new RequestContactPermissionEvent());
    }

    /**
     * Whitespace is stripped, and numbers longer than 9 characters are taken as already holding a
     * country code. "+48600123456" (12 characters) is used as is, while "600 123 456" becomes
     * "600123456" (9 characters) and gets the selected code prepended, giving "48600123456" with
     * Poland selected.
     */
    @Subscribe
    public void onEvent(PickContactEvent event) {
        binding.contactName.setText(event.getContactName());
        String phone = event.getContactPhone().replaceAll("\\s+", "");
        if (phone.length() > 9) {
            binding.countryCodePickerAddContacts.setFullNumber(phone);
        } else {
            binding.countryCodePickerAddContacts.setFullNumber(binding.countryCodePickerAddContacts.getSelectedCountryCode() + phone);
        }
    }

    @Override
    public void onBackPressed() {
        // The back stack is popped only while the fragment is still added, since
        // getParentFragmentManager needs an attached fragment.
        super.onBackPressed();
        if (this.isAdded()) {
            this.getParentFragmentManager().popBackStack();
        }
    }

    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        // Events from other sources are ignored. SUCCESS posts UpdateConfiguration and goes back;
        // any other status shows a snack bar and restores the finish button.
        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
            Timber.d("Send configuration");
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
     * An empty name gets the empty-name error, and a name longer than maxLinesGlobal gets the
     * length error. Otherwise the error is cleared and the name is accepted.
     */
    private boolean validateName(String name) {
        if (name.length() == 0) {
            binding.contactName.setError(getString(R.string.watch_error_name_empty_hint));
            return false;
        } else if (name.length() > maxLinesGlobal) {
            binding.contactName.setError(getString(R.string.watch_name_error_hint));
            return false;
        } else {
            binding.contactName.setError(null);
        }

        return true;
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

}
