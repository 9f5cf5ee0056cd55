/*
 * Shows the contacts of one device profile and writes changes back through configurationHelper.
 * onCreate parses the configuration JSON from the arguments with Gson. onCreateView then asks for
 * the device's current configuration and shows a progress overlay until a
 * GetSingleConfigurationEvent arrives. On success the fetched configuration replaces the parsed
 * one, missing contact containers are filled in, and the list is built. A ContactChangedEvent
 * sends the whole configuration tagged with TAG, and the matching ConfigurationSendEvent either
 * posts the update or reverts the changed contact's access type.
 */
package com.galteto.control.fragments.profile.parental;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentParentalContactsListBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.ContactChangedEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Contact;
import com.galteto.control.models.configuration.ContactControl;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.views.adapters.ContactsArrayAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ParentalContactsListFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes the configuration JSON under and that onCreate reads it
     * back from.
     */
    private static final String CONFIGURATION_KEY = "configuration_key";
    /**
     * Passed as the source to sendConfiguration and compared with
     * ConfigurationSendEvent.getSource(), so this fragment handles only replies to its own sends.
     */
    public static final String TAG = ParentalContactsListFragment.class.getSimpleName();
    /**
     * Holds the contact from the last ContactChangedEvent. The failure branch of the send reply
     * flips this contact's access type back.
     */
    public Contact contactChanged;

    private FragmentParentalContactsListBinding binding;

    /**
     * Starts as the Gson copy from the arguments and is replaced by the server copy on a
     * successful fetch. The list rows are the same Contact objects, so an edit to a row also
     * changes what sendConfiguration sends.
     */
    private Configuration configuration;
    private String originalConfiguration;
    /**
     * Set by the members injector during onCreate; it must be in place before onCreateView starts
     * the fetch.
     */
    public ConfigurationHelper configurationHelper;




    private ContactsArrayAdapter adapter;

    /**
     * Sends the whole configuration rather than the single contact, because the rows share their
     * Contact objects with it. The contact is remembered so that a failed send can be undone, and
     * the overlay stays up until the reply arrives.
     */
    @Subscribe
    public void onEvent(ContactChangedEvent contactChangedEvent) {
        configurationHelper.sendConfiguration(configuration, TAG);

        contactChanged = contactChangedEvent.getContact();
        eventBus.post(new UpdateConfigurationChange(configuration));
        showLoading();
    }

    @Subscribe
    public void onEvent(ConfigurationSendEvent configurationChangeEvent) {
        // Drops replies whose source is null or is not TAG; a compareTo result of zero here means
        // the two strings are equal.
        if(configurationChangeEvent.getSource() != null && configurationChangeEvent.getSource().compareTo(TAG) == 0 ) {
            Timber.d("Send configuration");
            switch (configurationChangeEvent.getStatus()){
                // Posts the configuration that was sent as an UpdateConfiguration event, then
                // hides the overlay.
                case "SUCCESS":
                    eventBus.post(new UpdateConfiguration(configuration));
                    disableLoading();
                    break;

                // Any other status undoes the change locally: "0" becomes "1", and any other value
                // becomes "0". For example, "1" is restored to "0". The adapter is then refreshed
                // so the row shows the restored value.
                default:
                    String accessType = contactChanged.getAccessType();
                    contactChanged.setAccessType("0".compareTo(accessType) == 0 ? "1" : "0");
                    adapter.notifyDataSetChanged();
                    showSnackBar(getString(R.string.configuration_not_send));
                    disableLoading();
            }
        }
    }

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent configurationChangeEvent) {
        // Statuses are matched as exact strings. Any status that is neither SUCCESS nor one of the
        // five listed failures throws UnsupportedOperationException.
        switch (configurationChangeEvent.getStatus()){
            case "SUCCESS":
                configuration = configurationChangeEvent.getConfiguration();

                // Must run before setupUI, which reads the contact control and its list without
                // null checks.
                validateConfiguration();
                setupUI();
                disableLoading();
                break;

            case "NO_LICENSE":
            case "ERROR":
            case "DEVICE_NOT_REGISTERED":
            case "WRONG_AUTH":
            case "NO_CONFIGURATION":
                showSnackBar(getString(R.string.error_unknow_network_error));
                onBackPressed();
                break;

            default :
                throw new UnsupportedOperationException("Wrong status: " + configurationChangeEvent.getStatus());
        }
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Only the JSON string goes into the arguments. onCreate rebuilds the Configuration from it,
     * and this also happens when the system recreates the fragment from its saved arguments.
     */
    public static Fragment newInstance(String configuration) {
        Fragment fragment = new ParentalContactsListFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set up all UI elements
     */
    private void setupUI() {
        // Contacts whose type is "temp" are left out of the rows. Each contact's type must be
        // non-null for equals to be called on it.
        ArrayList<Contact> contacts = new ArrayList<>();

        for (Contact contact : configuration.getProfile().getContactControl().getContact()) {
            if (!contact.getType().equals("temp")) {
                contacts.add(contact);
            }
        }

        // A new adapter is built on every successful fetch and replaces the previous one; it
        // receives the shared eventBus.
        adapter = new ContactsArrayAdapter(getActivity(), contacts, eventBus);
        binding.contactsList.setAdapter(adapter);

        if (configuration.getProfile().getContactControl().getContact().isEmpty()) {
            binding.contactsEmptyHint.setVisibility(View.VISIBLE);
        } else {
            binding.contactsEmptyHint.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Validate Configuration
     */
    private void validateConfiguration() {
        // A null configuration is left untouched. A missing profile throws with the
        // configuration's text. A missing contact control or contact list is replaced with an
        // empty one, so setupUI can iterate it.
        if (configuration != null) {
            if (configuration.getProfile() == null){
                throw new IllegalArgumentException("MISSING profile in configuration: " + configuration.toString());
            }
            if (configuration.getProfile().getContactControl() == null){
                configuration.getProfile().setContactControl(new ContactControl());
            }
            if (configuration.getProfile().getContactControl().getContact() == null){
                configuration.getProfile().getContactControl().setContact(new ArrayList<Contact>());
            }
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // getParentFragmentManager throws once the fragment is detached, so popping the back stack
        // is skipped if an error reply arrives after the fragment has been removed.
        if(isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onCreateView uses configurationHelper and the event
        // handlers use eventBus.
        App.getInstance().getAppComponent().inject(this);

        // Without arguments the configuration stays null.
        if (getArguments() != null) {
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the fragment's own inflater and does not attach the view to the container; the
        // binding is kept for the overlay and list helpers.
        binding = FragmentParentalContactsListBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        setToolbar(binding.toolbar);

        // Records the contacts screen in analytics each time the view is created, before the fetch
        // begins.
        FirebaseAnalytics.sendShowContacts(getContext(), "show_all");

        // Fetch the current configuration of the device
        configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 9);



        // update title with profile name
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null) {
            // The title takes its name from the argument copy of the configuration; a later fetch
            // does not change it.
            binding.title.setText(getString(R.string.contacts) + ": " + configuration.getProfile().getName());
        }
        // The overlay stays up until a successful fetch hides it; on the five listed failure
        // statuses the fragment leaves instead.
        showLoading();


        return rootView;
    }
}
