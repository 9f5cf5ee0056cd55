/*
 * Presents the menu of things a user can add and sends each tile to its registration screen. QR
 * and share tiles are delegated to the host: a HomeActivity handles them directly, while an
 * AddDeviceActivity is closed with a result code for its caller. onCreate injects dependencies and
 * reads the arguments set by newInstance, and onCreateView then uses those values and the
 * shared-preference flags to style the tiles, show the toolbar and send analytics. A sticky
 * ReloadConfigurationAndViews event shows a progress overlay and forces a configuration download.
 * When the download completes, onChildAddedAction records that the account has children and
 * restarts HomeActivity in a fresh task.
 */
package com.galteto.control.fragments.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.AddCTMActivity;
import com.galteto.control.activities.AddDeviceActivity;
import com.galteto.control.activities.AddSLActivity;
import com.galteto.control.activities.BleTagRegisterActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.RegisterDeviceActivity;
import com.galteto.control.activities.TutorialActivity;
import com.galteto.control.databinding.FragmentAddDeviceBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.ui.ReloadConfigurationAndViews;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.network.EndpointFirebaseDynamicLinks;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class AddDeviceFragment extends BaseFragment {

    /**
     * Argument key for noConfigurations. When that flag is true, back navigation and PC
     * registration finish the host activity instead of returning to the home screen.
     */
    private static final String LAUNCH_KEY = "launch_key";
    private boolean noConfigurations, showToolbar;
    private int view;
    @Inject
    public EndpointFirebaseDynamicLinks endpointFirebaseDynamicLinks;
    @Inject
    ConfigurationHelper configurationHelper;
    /**
     * Passed to AddDeviceActivity.exitWithResult so the caller can tell a QR-scan request from a
     * share-account request; the two values must stay distinct.
     */
    public static final int RESULT_CODE_QR_SCANNER = 43132;
    public static final int RESULT_CODE_SHARE_ACCOUNT = 54311;

    FragmentAddDeviceBinding binding;

    private void onDeviceClick(View view) {
        registerDevice();
    }

    private void onPcClick(View view) {
        registerPC();
    }

    private void onBleClick(View view) {
        registerBle();
    }

    private void onCtmClick(View view) {
        registerCTM();
    }

    private void onSlClick(View view) {
        registerSL();
    }

    /**
     * Hosts of any other type get no action from this tile.
     */
    private void onQrClick(View view) {
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).showQrScanner();
        }
        if (requireActivity() instanceof AddDeviceActivity) {
            ((AddDeviceActivity) requireActivity()).exitWithResult(RESULT_CODE_QR_SCANNER);
        }
    }

    private void onShareClick(View view) {
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).showShareAccountDialog();
        }
        if (requireActivity() instanceof AddDeviceActivity) {
            ((AddDeviceActivity) requireActivity()).exitWithResult(RESULT_CODE_SHARE_ACCOUNT);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Called once the configurations are downloaded again: restart the home screen in a fresh task
    private void onChildAddedAction() {
        // The flag is stored before the restart so the new HomeActivity and later reads in this
        // class see an account with children. This affects toolbar handling and which analytics
        // variant is sent.
        sharedPreferences.edit().putBoolean("HAS_CHILDS", true).apply();

        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK discards the whole existing back stack, including this
        // screen, so pressing back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * launchKey becomes noConfigurations in onCreate. withToolbar is boxed, and putBoolean unboxes
     * it, so a null value throws NullPointerException.
     */
    public static Fragment newInstance(boolean launchKey, Boolean withToolbar) {
        Fragment fragment = new AddDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAUNCH_KEY, launchKey);
        bundle.putBoolean("toolbar", withToolbar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base handling may already have detached the fragment, and requireActivity throws
        // when it is not added, so the guard must come first.
        if (isAdded()) {
            if (noConfigurations) {
                requireActivity().finish();
            } else {
                if (requireActivity() instanceof HomeActivity) {
                    ((HomeActivity) requireActivity()).selectHomeMapFragment(1);
                } else {
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    requireActivity().finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before anything reads sharedPreferences, eventBus or
        // configurationHelper, all of which are filled by this call.
        App.getInstance().getAppComponent().inject(this);

        Bundle bundle = getArguments();
        // Any missing key falls back to its default: false for the flags and -1 for viewID.
        if (bundle != null) {
            noConfigurations = bundle.getBoolean(LAUNCH_KEY);
            showToolbar = bundle.getBoolean("toolbar", false);
            view = bundle.getInt("viewID", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddDeviceBinding.inflate(getLayoutInflater());

        String welcomeScreenFlag = sharedPreferences.getString("selected_welcome_screen", null);
        Timber.d("from welcome screen: %s", welcomeScreenFlag);

        // Highlights the tile that matches the welcome slides the user came from. Null or any
        // other value leaves the default styling. registerPC and registerCTM clear the value so
        // the highlight does not persist.
        if (welcomeScreenFlag != null) {
            switch (welcomeScreenFlag) {
                case "pc_slides":
                    binding.addPcLayout.setBackgroundResource(R.drawable.rounded_bg_add_device_green);
                    binding.pcTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_800));
                    break;
                case "ctm_slides":
                    binding.addCtmLayout.setBackgroundResource(R.drawable.rounded_bg_add_device_green);
                    binding.ctmTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_800));
                    break;
            }
        }

        if (requireActivity() instanceof TutorialActivity) {
            ((TutorialActivity) getActivity()).showTutorialProgres(false);
        }

        // With no children yet, the toolbar is hidden and no event is sent. The later visibility
        // call based on showToolbar overrides this, so the final visibility follows the argument.
        if (!sharedPreferences.getBoolean("HAS_CHILDS", false)) {
            binding.toolbar.setVisibility(View.GONE);
        } else {
            FirebaseAnalytics.sendADDDEVICE(getContext(), "wroc");
        }

        // A missing key counts as true, so a fresh install sends this event.
        if (sharedPreferences.getBoolean("first_time_register", true)) {
            FirebaseAnalytics.send(getContext(), "rej_dodaj_urzadzenie");
        }

        binding.addWatchLayout.setOnClickListener(this::onDeviceClick);
        binding.addPcLayout.setOnClickListener(this::onPcClick);
        binding.addBtLayout.setOnClickListener(this::onBleClick);
        binding.addCtmLayout.setOnClickListener(this::onCtmClick);
        binding.addSlLayout.setOnClickListener(this::onSlClick);
        binding.qrCodeScanner.setOnClickListener(this::onQrClick);
        binding.addInviteLayout.setOnClickListener(this::onShareClick);
        binding.toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        return binding.getRoot();
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registers is
     * still delivered once it does. Removing the sticky copy stops it from being delivered again
     * to later registrations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ReloadConfigurationAndViews event) {
        if (event != null) {
            if (eventBus != null) {
                eventBus.removeStickyEvent(event);
                eventBus.unregister(event);
            }
        }
        showLoading();
        // onChildAddedAction runs as the completion callback, and parentDeviceId comes from
        // BaseFragment.
        configurationHelper.forceDownloadConfigurationsInfo(this::onChildAddedAction, parentDeviceId);
    }

    public void registerBle() {
        Intent intent = new Intent(requireActivity(), BleTagRegisterActivity.class);
        startActivity(intent);
    }

    public void registerCTM() {
        // Clear the stored welcome screen selection
        sharedPreferences.edit().putString("selected_welcome_screen", null).apply();
        FirebaseAnalytics.send(requireContext(), "p_wybierz_button_ctm");

        Intent intent = new Intent(requireActivity(), AddCTMActivity.class);
        startActivity(intent);
    }

    public void registerDevice() {
        // Two different analytics events separate choosing a watch for the first profile from
        // adding one to an account that already has children.
        if (!sharedPreferences.getBoolean("HAS_CHILDS", false)) {
            FirebaseAnalytics.send(getContext(), "p_wybierz_pierwszy_profil_button_zegarek");
        } else {
            FirebaseAnalytics.send(getContext(), "p_wybierz_button_zegarek");
        }
        Intent intent = new Intent(requireActivity(), RegisterDeviceActivity.class);
        startActivity(intent);
    }

    public void registerPC() {
        // Clear the stored welcome screen selection
        sharedPreferences.edit().putString("selected_welcome_screen", null).apply();

        Intent intent = new Intent(requireActivity(), TutorialActivity.class);
        intent.putExtra("tutorial_type_key", "PHONE");
        startActivity(intent);

        // The analytics are sent after the tutorial has been started, so the navigation does not
        // wait on them.
        if (!sharedPreferences.getBoolean("HAS_CHILDS", false)) {
            AnalyticsEventGrabberEvent.logPhoneOrDevice("phone");
            FirebaseAnalytics.send(getContext(), "p_wybierz_pierwszy_profil_button_telefon");
        } else {
            FirebaseAnalytics.send(getContext(), "p_wybierz_button_telefon");
        }
        // In the no-configurations flow the host is finished, so returning from the tutorial does
        // not land back on this menu.
        if (isAdded()) {
            if (noConfigurations) {
                requireActivity().finish();
            }
        }
    }

    public void registerSL() {
        FirebaseAnalytics.send(requireContext(), "p_wybierz_button_sl");
        Intent i = new Intent(requireActivity(), AddSLActivity.class);
        startActivity(i);
    }

}
