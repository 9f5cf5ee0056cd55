/*
 * Shows and edits the medicine reminders of one device configuration. The configuration arrives as
 * a JSON string in the arguments and is parsed in onCreate, before onCreateView uses it. Adding or
 * tapping a reminder opens DrugItemFragmentAdding on top with a JSON copy of the configuration,
 * and deleting one goes through a confirmation dialog whose OK listener removes the reminder and
 * keeps it in removedRemainder. Finish sends the configuration through ConfigurationHelper tagged
 * with TAG, and the matching ConfigurationSendEvent either forgets the kept reminder or puts it
 * back. Back navigation follows the ExitPath given to newInstance.
 */
package com.galteto.control.fragments.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentDrugsListBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.models.DeleteMedEvent;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.models.configuration.RemainderControl;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.PictureFileManager;
import com.galteto.control.views.adapters.DrugsAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class DrugsListFragment extends BaseFragment {
    private static final String CONFIGURATION_KEY;
    private static final String EXIT_PATH_ID_KEY;
    /**
     * TAG is also the source tag passed to sendConfiguration; the ConfigurationSendEvent handler
     * skips events whose source differs.
     */
    private static final String TAG;
    @Inject
    public ConfigurationHelper configurationHelper;
    public PictureFileManager pictureFileManager;
    ImageButton finishButton;
    TextView title;
    ListView recyclerView;
    FloatingActionButton addButton;

    /**
     * The caller of newInstance chooses the value, and onBackPressed dispatches on its ordinal, so
     * reordering these constants changes navigation.
     */
    public enum ExitPath {
        HOME_SCREEN,
        CONFIGURATION_SCREEN
    }

    static {
        TAG = "DrugsListFragment";
        EXIT_PATH_ID_KEY = "exit_path_key";
        CONFIGURATION_KEY = "configuration_key";
    }

    // Entry points used by the listener classes of this fragment.
    public static void handleItemClick(DrugsListFragment drugsListFragment, AdapterView adapterView, View view, int i, long j) {
        drugsListFragment.openEditor(adapterView, view, i, j);
    }

    public static void handleAddClick(DrugsListFragment drugsListFragment, View view) {
        drugsListFragment.onAddButtonClick(view);
    }

    /**
     * Returns the fragment's own Configuration object rather than a copy, so edits made through it
     * are seen by this fragment.
     */
    public static Configuration getConfiguration(DrugsListFragment drugsListFragment) {
        return drugsListFragment.configuration;
    }

    public static Remainder getRemovedRemainder(DrugsListFragment drugsListFragment) {
        return drugsListFragment.removedRemainder;
    }

    public static void setRemovedRemainder(DrugsListFragment drugsListFragment, Remainder remainder) {
        drugsListFragment.removedRemainder = remainder;
    }

    private FragmentDrugsListBinding binding;
    private Configuration configuration;
    AlertDialog dialog;
    private ExitPath exitPath;
    /**
     * Set from the medicineRemainderMaxDS feature for the device type; when true, the add button
     * hides once more than two reminders exist.
     */
    private boolean isLimitedHours;
    private DrugsAdapter medicineAdapter;
    private String originalConfiguration;
    /**
     * Holds the reminder removed by the last confirmed delete until the send result arrives; it is
     * null when no delete is pending.
     */
    private Remainder removedRemainder;

    @Subscribe
    public void onEvent(UpdateConfiguration updateconfiguration) {
        // Events without a configuration are ignored; otherwise the list is rebuilt against the
        // new object.
        if (updateconfiguration.getConfiguration() != null) {
            this.configuration = updateconfiguration.getConfiguration();
            setupUI();
        }
    }

    @Subscribe
    public void onEvent(DeleteMedEvent deleteMedEvent) {
        // Bus events can arrive while the fragment is not on screen, and only a visible fragment
        // shows the dialog.
        if (!isVisible()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(getResources().getString(R.string.delete_alarm));
        builder.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton(getResources().getString(android.R.string.ok), new DeleteReminderClickListener(this, deleteMedEvent));
        Dialog create = builder.create();
        // Because the dialog is not cancelable, it closes only through OK, which runs the
        // deletion, or Cancel, which does nothing.
        create.setCancelable(false);
        create.show();
    }

    @Subscribe
    public void onEvent(ConfigurationSendEvent configurationSendEvent) {
        // finish() passes TAG as the source, and events with a null or different source are
        // skipped.
        if (configurationSendEvent.getSource() != null && configurationSendEvent.getSource().compareTo(TAG) == 0) {
            Timber.d("Send configuration", new Object[0]);
            String status = configurationSendEvent.getStatus();
            // Any status other than SUCCESS counts as failure. The removed reminder is appended
            // back at the end of the list, not at its old position, the adapter redraws, and a
            // snack bar reports that the send failed.
            if (!status.equals("SUCCESS")) {
                if (this.removedRemainder != null) {
                    this.configuration.getProfile().getRemainderControl().getMedicineReminder().add(this.removedRemainder);
                }
                this.removedRemainder = null;
                this.medicineAdapter.notifyDataSetChanged();
                showSnackBar(getString(R.string.configuration_not_send));
                return;
            }
            // On success the pending reminder is forgotten and the configuration is broadcast
            // again; this class's UpdateConfiguration handler then rebuilds the list.
            this.removedRemainder = null;
            this.eventBus.post(new UpdateConfiguration(this.configuration));
        }
    }

    private void disableLoading() {
        // 0 is View.VISIBLE, so this shows the finish button again.
        this.binding.finish.setVisibility(0);
    }

    private void finish() {
        // Passing TAG as the source lets the ConfigurationSendEvent handler recognise the reply to
        // this call.
        this.configurationHelper.sendConfiguration(this.configuration, TAG);
        disableLoading();
    }

    private void onAddButtonClick(View view) {
        onAdd();
    }

    private void openEditor(AdapterView<?> adapterView, View view, int i, long j) {
        // The editor receives a JSON snapshot and the tapped position i, so its edits do not
        // change this fragment's configuration object directly. Using add with addToBackStack
        // keeps this fragment underneath and returns to it on back.
        String json = new Gson().toJson(this.configuration);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.container, DrugItemFragmentAdding.newInstance(json, i), null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static Fragment newInstance(String str, ExitPath path) {
        Fragment fragment = new DrugsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONFIGURATION_KEY, str);
        bundle.putSerializable(EXIT_PATH_ID_KEY, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupUI() {
        // A new adapter is built on every call, including on each UpdateConfiguration event, over
        // the reminder list of the current configuration.
        DrugsAdapter drugsAdapter = new DrugsAdapter(getContext(), this.configuration.getProfile().getRemainderControl().getMedicineReminder(), this.eventBus, this.configuration, this.endpointService);
        this.medicineAdapter = drugsAdapter;
        this.binding.recylerView.setAdapter(drugsAdapter);
        this.binding.recylerView.setOnItemClickListener(new DrugsListItemClickListener(this, 2));
        // The add button shows only when the list holds at most 100 reminders and, on limited
        // devices, at most 2. For example, a limited device with 3 reminders hides it, while an
        // unlimited device shows it with 50 reminders and hides it with 101.
        if ((!this.isLimitedHours || this.configuration.getProfile().getRemainderControl().getMedicineReminder().size() <= 2) && this.configuration.getProfile().getRemainderControl().getMedicineReminder().size() <= 100) {
            this.binding.add.show();
        } else {
            this.binding.add.hide();
        }
    }

    public boolean isBackPressable() {
        return true;
    }

    public void onAdd() {
        // getParentFragmentManager throws when the fragment is not attached, so in that case no
        // transaction is made; -1 is passed where openEditor passes the tapped position.
        if (isAdded()) {
            String json = new Gson().toJson(this.configuration);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.container, DrugItemFragmentAdding.newInstance(json, -1), null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override // com.galteto.control.fragments.BaseFragment
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            // HOME_SCREEN replaces the container with the home map and leaves the back stack
            // alone. CONFIGURATION_SCREEN pops back to the previous entry, and any other constant
            // throws.
            int ordinal = this.exitPath.ordinal();
            if (ordinal == 0) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new HomeMapFragment(), null);
                transaction.commit();
            } else if (ordinal == 1) {
                getParentFragmentManager().popBackStack();
            } else {
                throw new UnsupportedOperationException("Unsupported exit state: " + this.exitPath);
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to happen before anything uses configurationHelper.
        App.getInstance().getAppComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.exitPath = (ExitPath) arguments.getSerializable(EXIT_PATH_ID_KEY);
            this.originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            // Without arguments, exitPath and configuration both stay null.
            this.configuration = (Configuration) new Gson().fromJson(this.originalConfiguration, Configuration.class);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentDrugsListBinding.inflate(getLayoutInflater());
        LinearLayout root = this.binding.getRoot();
        Configuration titleConfiguration = this.configuration;
        // The profile name is added to the title only when the configuration, the profile and the
        // name all exist.
        if (!(titleConfiguration == null || titleConfiguration.getProfile() == null || this.configuration.getProfile().getName() == null)) {
            this.binding.geofencesTitle.setText(getString(R.string.med_reminder) + ": " + this.configuration.getProfile().getName());
        }
        setToolbar(this.binding.toolbar);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        this.binding.finish.startAnimation(loadAnimation);
        if (getContext() != null) {
            FirebaseAnalytics.sendHealthClicked(getContext());
        }
        Configuration featureConfiguration = this.configuration;
        if (featureConfiguration != null) {
            this.isLimitedHours = FeaturesUtils.isFeatureExist(featureConfiguration.getProfile().getDeviceType(), "medicineRemainderMaxDS", requireContext());
            if (this.configuration.getProfile() != null) {
                // A missing reminder control or reminder list is created here, so that setupUI,
                // called below, and the adapter receive a non-null list; this runs only when both
                // the configuration and the profile exist.
                if (this.configuration.getProfile().getRemainderControl() == null) {
                    this.configuration.getProfile().setRemainderControl(new RemainderControl());
                }
                if (this.configuration.getProfile().getRemainderControl().getMedicineReminder() == null) {
                    this.configuration.getProfile().getRemainderControl().setMedicineReminder(new ArrayList());
                }
            }
        }
        // Listener type 0 handles the finish button and type 1 handles the add button.
        this.binding.finish.setOnClickListener(new DrugsListClickListener(this, 0));
        this.binding.add.setOnClickListener(new DrugsListClickListener(this, 1));
        setupUI();
        return root;
    }

    public void onFinishClick(View view) {
        hideSoftKeyboard();
        // The edited configuration is posted on the bus before it is sent; the send result comes
        // back later as a ConfigurationSendEvent.
        this.eventBus.post(new UpdateConfigurationChange(this.configuration));
        finish();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }
}
