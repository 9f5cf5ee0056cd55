/*
 * Shows and edits a watch's phone book: two main alert contacts plus a bounded list of regular
 * contacts, built from a Configuration passed in as JSON. createData flattens the configuration
 * into one list of headers, main contacts, contacts and "add" placeholders, and setupUI binds that
 * list to a new adapter; both run again whenever a configuration arrives through the event bus.
 * Adding the "112" contact and deleting a contact change the shared configuration first, send the
 * change to the endpoint service, and undo it through a revert callback if the answer is not
 * SUCCESS. Taps open detail fragments on top of this one, each given the configuration serialized
 * as JSON.
 */
package com.galteto.control.fragments.profile.watch;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentWatchContactListBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.ui.DeleteWatchContactEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.ContactAlarmClick;
import com.galteto.control.models.ContactClick;
import com.galteto.control.models.ListItem;
import com.galteto.control.models.configuration.AlertEmail;
import com.galteto.control.models.configuration.AlertMsisdn;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Contact;
import com.galteto.control.models.configuration.ContactControl;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.MainContact;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.adapters.WatchContactAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class WatchContactListFragment extends BaseFragment {
    private static final String CONFIGURATION_KEY = "configuration";
    public static final String TAG = WatchContactListFragment.class.getSimpleName();
    private FragmentWatchContactListBinding binding;
    private List<Contact> contacts;
    /**
     * Fallback phone book size when the device type gives no positive "phoneBookSize"; it is also
     * always the denominator in the contacts header.
     */
    Integer defaultContactSize = 8;
    private WatchContactAdapter watchContactAdapter;
    /**
     * Flat list shown by the adapter, laid out as header, primary main contact, secondary main
     * contact, header, then each contact, then placeholders; the delete and resend code rely on
     * this order through the offset of 4.
     */
    private ArrayList<ListItem> data;
    private Configuration configuration;
    /**
     * Set when a delete is confirmed and read again by the ConfigurationSendEvent handler to
     * restore the item; it is cleared on success, on revert and on failure.
     */
    private ListItem<Contact> removedContact;
    private int removedDataIndex;
    /**
     * Must be set before onCreateView runs, because that method asks it for a fresh configuration.
     */
    public ConfigurationHelper configurationHelper;
    private DeviceType deviceType;

    @Subscribe
    public void onEvent(ContactClick event) {
        // The same handler as a direct tap on the list, so a position from the event indexes into
        // data.
        onItemClick(event.getPosition());
    }

    @Subscribe
    public void onEvent(ContactAlarmClick event) {
        // The dialog is shown only while this fragment is visible, and it cannot be dismissed by
        // touching outside, so the user has to pick cancel or OK.
        if (isVisible()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.addemergency));

            builder.setNegativeButton(getResources().getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            builder.setPositiveButton(getResources().getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // The new contact is added to the shared configuration before the
                            // server answers; revert removes this exact instance if the answer is
                            // not SUCCESS.
                            Contact myContact = new Contact("112", "112", "112", null);
                            myContact.setUuid(UUID.randomUUID().toString());
                            configuration.getProfile().getContactControl().getContact().add(myContact);

                            Runnable revert = () -> configuration.getProfile().getContactControl().getContact().remove(myContact);
                            // The whole ContactControl is sent, not only the new entry; a failed
                            // request is turned into a StatusResponse with status ERROR so that
                            // both paths end in onContactChangeResponse.
                            endpointService.setContactControl(configuration.getProfile().getDeviceId(), configuration.getProfile().getContactControl())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> onContactChangeResponse(response, revert)
                                            , throwable -> {
                                                onContactChangeResponse(new StatusResponse("ERROR"), revert);
                                            });
                            // Broadcasts the optimistic change right away, before the request
                            // finishes, then hides the list behind the progress view until
                            // onResponse calls disableLoading.
                            eventBus.post(new UpdateConfiguration(configuration));
                            eventBus.post(new UpdateConfigurationChange(configuration));
                            showLoading();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }
    }

    @Subscribe
    public void onEvent(UpdateConfiguration event) {
        Timber.d("Update configuration");
        if (event.getConfiguration() != null) {
            configuration = event.getConfiguration();
            // Replaces the contact list reference with the one from the new configuration, so
            // later removals and indexOf lookups work on that list.
            contacts = configuration.getProfile().getContactControl().getContact();
            data = createData();
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            setupUI();
            disableLoading();

        }
    }

    @Subscribe
    public void onEvent(DeleteWatchContactEvent event) {
        if (isVisible()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(R.string.delete_contact));

            builder.setNegativeButton(getResources().getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            builder.setPositiveButton(getResources().getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Position and item are kept in fields as well, so that a failed
                            // ConfigurationSendEvent can put the item back at the same place.
                            removedContact = event.getContactItem();
                            removedDataIndex = event.getPosition();

                            // The list starts with two headers and the two main contacts
                            contacts.remove(removedDataIndex - 4);
                            data.remove(removedDataIndex);

                            final Contact removedObject = removedContact.getObject();
                            final int removedContactIndex = removedDataIndex - 4;
                            // Reverting puts the contact back into contacts only, at the index it
                            // was removed from, and clears removedContact so the
                            // ConfigurationSendEvent handler does not insert it a second time.
                            Runnable revert = () -> {
                                contacts.add(removedContactIndex, removedObject);
                                removedContact = null;
                            };
                            // Deletes on the server by the removed contact's UUID; this runs after
                            // the local removal, so the list already looks updated while loading
                            // is shown.
                            endpointService.removeContact(configuration.getProfile().getDeviceId(), removedContact.getObject().getUuid())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> onContactChangeResponse(response, revert)
                                            , throwable -> {
                                                onContactChangeResponse(new StatusResponse("ERROR"), revert);
                                            });
                            eventBus.post(new UpdateConfiguration(configuration));
                            eventBus.post(new UpdateConfigurationChange(configuration));
                            showLoading();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }
    }


    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        // Only events whose source equals this fragment's TAG are handled; disableLoading at the
        // end still runs for every event.
        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
            Timber.d("Send configuration");
            switch (event.getStatus()) {
                case "SUCCESS": {
                    removedContact = null;
                    // On success the whole configuration is sent again under this TAG and then
                    // broadcast to other listeners.
                    configurationHelper.sendConfiguration(configuration, TAG);
                    eventBus.post(new UpdateConfiguration(configuration));
                    eventBus.post(new UpdateConfigurationChange(configuration));
                    break;
                }
                default: {
                    // Put the removed contact back into both lists
                    if (removedContact != null) {
                        // Restores the removed item at both its contacts index and its data index,
                        // following the same offset of 4 used when deleting.
                        contacts.add(removedDataIndex - 4, removedContact.getObject());
                        data.add(removedDataIndex, removedContact);
                    }
                    removedContact = null;
                    watchContactAdapter.notifyDataSetChanged();
                    showSnackBar(getString(R.string.configuration_not_send));
                    disableLoading();
                    break;
                }
            }
        }
        disableLoading();
    }

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        // SUCCESS replaces the configuration and rebuilds everything; any status not listed here
        // throws UnsupportedOperationException, so a new status value must be added to this
        // switch.
        switch (event.getStatus()) {
            case "SUCCESS":
                configuration = event.getConfiguration();
                validateConfiguration();
                contacts = configuration.getProfile().getContactControl().getContact();
                // createData runs before contacts gets its empty-list fallback;
                // validateConfiguration above has already made sure the contact list is not null.
                data = createData();
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                setupUI();
                disableLoading();
                break;

            case "NO_LICENSE":
            case "ERROR":
            case "DEVICE_NOT_REGISTERED":
            case "WRONG_AUTH":
            case "NO_CONFIGURATION":
                // Each listed failure shows the same generic network error and leaves the screen.
                showSnackBar(getString(R.string.error_unknow_network_error));
                onBackPressed();
                break;
            default:
                throw new UnsupportedOperationException("Wrong status: " + event.getStatus());
        }
    }

    /**
     * Builds the adapter rows and may also add missing PRIMARY or SECONDARY alert entries to the
     * configuration. It reads the field contacts when counting placeholders, so callers set
     * contacts before calling it.
     */
    private ArrayList<ListItem> createData() {
        ArrayList<ListItem> data = new ArrayList<>();

        AlertMsisdn primaryContact = null;
        AlertMsisdn secondaryContact = null;
        // Later entries with the same name overwrite earlier ones until both are found: for
        // [PRIMARY A, PRIMARY B, SECONDARY C] the primary is B and the secondary is C.
        for (int i = 0; i < configuration.getProfile().getAlertMsisdn().size(); i++) {
            AlertMsisdn tempContact = configuration.getProfile().getAlertMsisdn().get(i);
            if (primaryContact != null && secondaryContact != null) {
                break;
            }
            if ("PRIMARY".equals(tempContact.getName())) {
                primaryContact = tempContact;
            } else if ("SECONDARY".equals(tempContact.getName())) {
                secondaryContact = tempContact;
            }
        }

        AlertEmail primaryEmail = null;
        AlertEmail secondaryEmail = null;
        for (int i = 0; i < configuration.getProfile().getAlertEmail().size(); i++) {
            AlertEmail tempEmail = configuration.getProfile().getAlertEmail().get(i);
            if (primaryEmail != null && secondaryEmail != null) {
                break;
            }
            if ("PRIMARY".equals(tempEmail.getName())) {
                primaryEmail = tempEmail;
            } else if ("SECONDARY".equals(tempEmail.getName())) {
                secondaryEmail = tempEmail;
            }
        }

        // Any main entry that is missing is created with empty values and appended to the
        // configuration, so the configuration that is later sent always holds both.
        if (primaryEmail == null) {
            primaryEmail = new AlertEmail("", true);
            configuration.getProfile().getAlertEmail().add(primaryEmail);
        }
        if (secondaryEmail == null) {
            secondaryEmail = new AlertEmail("", false);
            configuration.getProfile().getAlertEmail().add(secondaryEmail);
        }
        if (primaryContact == null) {
            primaryContact = new AlertMsisdn("", "", true);
            configuration.getProfile().getAlertMsisdn().add(primaryContact);
        }
        if (secondaryContact == null) {
            secondaryContact = new AlertMsisdn("", "", false);
            configuration.getProfile().getAlertMsisdn().add(secondaryContact);
        }

        MainContact primaryMainContact = new MainContact(primaryContact.getLabel(), primaryContact.getValue(), primaryEmail.getValue(), true);
        MainContact secondaryMainContact = new MainContact(secondaryContact.getLabel(), secondaryContact.getValue(), secondaryEmail.getValue(), false);

        Timber.d("contactaaa " + primaryMainContact.getName() + " " + secondaryMainContact.getName() + " " + secondaryMainContact.getNumber() + " " + secondaryMainContact.getEmail());

        // Counts main contacts whose name is not empty; a null name still counts as set. Example:
        // primary named and secondary empty gives the header "1/2".
        int primarySize = 2;
        if (primaryMainContact.getName() != null && primaryMainContact.getName().isEmpty()) {
            primarySize--;
        }
        if (secondaryMainContact.getName() != null && secondaryMainContact.getName().isEmpty()) {
            primarySize--;
        }

        data.add(new ListItem(getContext().getString(R.string.primary_contacts_title) + " " + primarySize + "/2", true));
        data.add(new ListItem(primaryMainContact, false));
        data.add(new ListItem(secondaryMainContact, false));


        // This header counts the contacts in the configuration against defaultContactSize, even
        // when the device reports a different phone book size.
        String mainText = getContext().getString(R.string.contacts_list) + " " + configuration.getProfile().getContactControl().getContact().size() + "/" + defaultContactSize;

        data.add(new ListItem(mainText, true));
        for (Contact contact : configuration.getProfile().getContactControl().getContact()) {
            Timber.d("contact 112 " + contact.getName() + "  " + contact.getValue());
            data.add(new ListItem(contact, false));
        }
        deviceType = Utils.getDeviceType(configuration, sharedPreferences);
        Integer maxSize = 0;
        if (deviceType != null) {
            maxSize = FeaturesUtils.getIntValueForFeature(deviceType.getFeatures(), "phoneBookSize");
        }

        // A feature value that is missing or 0 falls back to 8 slots.
        if (maxSize == null || maxSize == 0) {
            maxSize = defaultContactSize;
        }

        // Fill the free phone book slots with "add new contact" placeholders
        for (int i = 0; i < maxSize - contacts.size(); i++) {
            data.add(new ListItem(new Contact(getString(R.string.add_new_contact), "test", " ", null), false));
        }
        return data;
    }


    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.contactsLayout.setVisibility(View.VISIBLE);
    }

    public static WatchContactListFragment newInstance(String configuration) {
        WatchContactListFragment fragment = new WatchContactListFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The status is not read; the list is rebuilt from the current data and the progress view is
     * hidden.
     */
    private void onResponse(StatusResponse statusResponse) {
        Timber.d("load contacts Retrofit");
        setupUI();
        disableLoading();
    }

    /**
     * Called on the main thread for both answers and errors; a non-SUCCESS status runs revert,
     * broadcasts the restored configuration and shows a snackbar only if the fragment is still
     * attached, and every path ends in onResponse.
     */
    private void onContactChangeResponse(StatusResponse statusResponse, Runnable revert) {
        if (!"SUCCESS".equals(statusResponse.getStatus())) {
            revert.run();
            eventBus.post(new UpdateConfiguration(configuration));
            eventBus.post(new UpdateConfigurationChange(configuration));
            if (isAdded()) {
                showSnackBar(getString(R.string.configuration_not_send));
            }
        }
        onResponse(statusResponse);
    }

    /**
     * A new adapter is created on each call. The 112 button starts visible and is hidden if any
     * contact has the value "112"; when there is no device type the button stays visible and the
     * plain adapter is used.
     */
    private void setupUI() {
        binding.buttonLayout112.setVisibility(View.VISIBLE);
        deviceType = Utils.getDeviceType(configuration, sharedPreferences);
        if (deviceType != null) {
            Timber.d("device type contact list %s", new Gson().toJson(deviceType.getFeatures()));
            Boolean can112 = true;
            for (Contact contact : configuration.getProfile().getContactControl().getContact()) {
                if (contact.getValue().equals("112")) {
                    can112 = false;
                    binding.buttonLayout112.setVisibility(View.GONE);
                }
            }
            // The adapter's extra flag is true only when the device has the feature "alarmNumber"
            // set to the string "true" and no "112" contact exists yet.
            Boolean isKK112 = deviceType.getFeatures().containsKey("alarmNumber") && deviceType.getFeatures().get("alarmNumber").equals("true");

            if (isKK112 && can112) {
                watchContactAdapter = new WatchContactAdapter(getContext(), data, eventBus, true);
            } else {
                watchContactAdapter = new WatchContactAdapter(getContext(), data, eventBus);
            }
        } else {
            watchContactAdapter = new WatchContactAdapter(getContext(), data, eventBus);
        }

        binding.contactsList.setAdapter(watchContactAdapter);
    }


    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.contactsLayout.setVisibility(View.GONE);
    }

    /**
     * A null configuration is skipped, while a configuration without a profile throws. Missing
     * lists are replaced with empty ones, and both alert lists are padded to at least two entries;
     * lists with two or more entries are left alone.
     */
    private void validateConfiguration() {
        if (configuration != null) {
            if (configuration.getProfile() == null) {
                throw new IllegalArgumentException("MISSING profile in configuration: " + configuration.toString());
            }

            if (configuration.getProfile().getContactControl() == null) {
                configuration.getProfile().setContactControl(new ContactControl());
            }
            if (configuration.getProfile().getContactControl().getContact() == null) {
                configuration.getProfile().getContactControl().setContact(new ArrayList<Contact>());
            }
            if (configuration.getProfile().getAlertEmail() == null) {
                configuration.getProfile().setAlertEmail(new ArrayList<AlertEmail>());
            }
            if (configuration.getProfile().getAlertMsisdn() == null) {
                configuration.getProfile().setAlertMsisdn(new ArrayList<AlertMsisdn>());
            }

            int contactListSize = configuration.getProfile().getAlertMsisdn().size();
            if (contactListSize == 0) {
                for (int i = 0; i < 2; i++) {
                    boolean isPrimary = i == 0;
                    configuration.getProfile().getAlertMsisdn().add(new AlertMsisdn("", "", isPrimary));
                }
            } else if (contactListSize == 1) {
                AlertMsisdn contact = configuration.getProfile().getAlertMsisdn().get(0);
                if (!"PRIMARY".equals(contact.getName())) {
                    contact.setName("PRIMARY");
                }
                configuration.getProfile().getAlertMsisdn().add(new AlertMsisdn("", "", false));
            }

            int emailListSize = configuration.getProfile().getAlertEmail().size();
            if (emailListSize == 0) {
                for (int i = 0; i < 2; i++) {
                    boolean isPrimary = i == 0;
                    configuration.getProfile().getAlertEmail().add(new AlertEmail("", isPrimary));
                }
            } else if (emailListSize == 1) {
                AlertEmail contact = configuration.getProfile().getAlertEmail().get(0);
                if (!"PRIMARY".equals(contact.getName())) {
                    contact.setName("PRIMARY");
                }
                configuration.getProfile().getAlertEmail().add(new AlertEmail("", false));
            }
        }
    }


    public void add112() {
        // Posts to the default EventBus instead of the injected eventBus, with position 0, and
        // reaches the ContactAlarmClick handler above.
        EventBus.getDefault().post(new ContactAlarmClick(0));
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * The detail fragment is added on top of this one instead of replacing it, and is given the
     * 112 state from the button's current visibility, so setupUI has to run first.
     */
    public void onAddButtonClick(View view) {
        if (isAdded()) {
            Gson gson = new Gson();
            String configurationString = gson.toJson(configuration);
            boolean is112Enabled = binding.buttonLayout112.getVisibility() == View.VISIBLE;
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.container, WatchContactFragment.newInstance(configurationString, is112Enabled), null);
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            // After the base handling, the top back stack entry is popped, but only while the
            // fragment is attached.
            getParentFragmentManager().popBackStack();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            String configurationString = getArguments().getString(CONFIGURATION_KEY);
            // The configuration is rebuilt from the JSON string stored by newInstance; it stays
            // null without arguments, and onCreateView then cannot read the device id.
            configuration = new Gson().fromJson(configurationString, Configuration.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWatchContactListBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        setToolbar(binding.toolbar);

        // Runs before createData so that the profile's lists are not null and both alert lists
        // have at least two entries.
        validateConfiguration();

        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null) {
            binding.alarmsTitle.setText(getString(R.string.contacts) + ": " + configuration.getProfile().getName());
        }

        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getContactControl() != null) {
            contacts = configuration.getProfile().getContactControl().getContact();
        }

        data = createData();
        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        setupUI();
        disableLoading();

        binding.add112.setOnClickListener((view) -> {
            add112();
        });

        binding.contactsList.setOnItemClickListener((parent, v, position, id) -> {
            onItemClick(position);
        });

        // Asks for a fresh copy of the configuration for this device; the screen first shows the
        // values passed in.
        configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 14);
        return rootView;
    }

    /**
     * Header rows hold a String object and fall through both branches, so tapping them does
     * nothing.
     */
    public void onItemClick(int position) {

        ListItem listItem = data.get(position);
        if (listItem != null) {

            if (listItem.getObject() instanceof Contact) {
                Contact selectedContact = (Contact) (listItem.getObject());
                // The position handed to the detail fragment is the index in contacts, not in
                // data; items whose indexOf lookup returns -1, such as placeholders, open the add
                // screen instead.
                int selectedPosition = contacts.indexOf(selectedContact);
                if (isAdded() && selectedPosition >= 0) {
                    Gson gson = new Gson();
                    String configurationString = gson.toJson(configuration);
                    boolean is112Enabled = binding.buttonLayout112.getVisibility() == View.VISIBLE;
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.add(R.id.container, WatchContactFragment.newInstance(configurationString, selectedPosition, is112Enabled), null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    onAddButtonClick(getView());
                }
            } else if (listItem.getObject() instanceof MainContact) {
                MainContact mainContact = (MainContact) listItem.getObject();
                Gson gson = new Gson();
                String configurationString = gson.toJson(configuration);
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // A main contact opens the main contact editor, told only whether it is the
                // primary entry.
                transaction.add(R.id.container, WatchMainContactFragment.newInstance(configurationString, mainContact.isPrimary()), null);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }

    }
}
