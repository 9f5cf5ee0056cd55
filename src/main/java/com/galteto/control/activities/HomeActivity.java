package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.ActivityHomeBinding;
import com.galteto.control.enums.MenuItemType;
import com.galteto.control.events.HideProfileEvent;
import com.galteto.control.events.LogoutAfterExpiredTokenEvent;
import com.galteto.control.events.LogoutEvent;
import com.galteto.control.events.OpenProfileEventBT;
import com.galteto.control.events.RefreshBottomToolbar;
import com.galteto.control.events.RegisteredDeviceEvent;
import com.galteto.control.events.ReloadImages;
import com.galteto.control.events.ui.OpenSpeedAlarmsDialog;
import com.galteto.control.events.ui.ReloadConfigurationAndViews;
import com.galteto.control.fragments.FragmentMapAuto;
import com.galteto.control.fragments.FragmentMapBle;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.ChangeScreen;
import com.galteto.control.models.UpdateHomeMapFragmentTitle;
import com.galteto.control.models.chat.RefreshChatStatus;
import com.galteto.control.utils.ChangeName;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.Const;
import com.galteto.control.utils.ShowActivities;
import com.galteto.control.utils.Utils;
import com.galteto.control.workers.PurchaseWorker;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The signed-in home of the app: the family's devices, the drawer with the screens of the chosen device and the
 * app settings, and the PIN lock. Notifications open it with "openProfile" (a device's options), "CHAT" + device id
 * (the chat) or "ADD_NEW_DEVICE_ACTION" (what to add). Signed out (as after a logout's restart), it goes to sign-in.
 */
public class HomeActivity extends BaseActivity {
    private ActivityHomeBinding binding;
    private ActivityResultLauncher<Intent> emailIntentResult;
    private BasicConfigurationInfo activeProfile;
    private final StringBuilder enteredPin = new StringBuilder();
    private Intent pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        // a logout asked for before this start is done with
        eventBus.removeStickyEvent(LogoutEvent.class);
        if (!sharedPreferences.getBoolean("log_state", false)) {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (sharedPreferences.getBoolean(Const.PREFS_KEEP_SCREEN_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        binding.accountEmail.setText(sharedPreferences.getString("login", ""));
        emailIntentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> hideProgressBar(this));
        binding.drawerToolbar.setNavigationOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.nvView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawers();
            if (item.getItemId() == R.id.settings) {
                startActivity(new Intent(this, SettingsActivity.class));
            } else {
                openMenuItem(MenuItemType.valueOf(getResources().getResourceEntryName(item.getItemId()).toUpperCase(Locale.ROOT)));
            }
            return true;
        });
        binding.toolbarScanIco.setOnClickListener(v -> showQrScanner());
        setupPinLock();
        if (savedInstanceState == null) {
            if (!sharedPreferences.getBoolean("RODO", false)) {
                getRodoObservable(false, binding.progressBarLayout);
            }
            checkNoticifationPermission(true);
            // device types and Play purchases are synced in the background on each start (as on logout)
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(PurchaseWorker.class).build());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeMapFragment()).commit();
            handleAction(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    private void handleAction(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (binding.pinlockLayout.getVisibility() == View.VISIBLE) {
            pendingAction = intent;
            return;
        }
        String deviceId = intent.getStringExtra("deviceId");
        if (action.equals("openProfile") && deviceId != null) {
            startActivity(new Intent(this, ProfileActivity.class).putExtra("device_id_key", deviceId));
        } else if (action.startsWith("CHAT") && deviceId != null) {
            startActivity(new Intent(this, ChatActivity.class).putExtra("deviceId", deviceId));
        } else if (action.equals("ADD_NEW_DEVICE_ACTION")) {
            openMenuItem(MenuItemType.ADDPROFILE);
        }
    }

    /** The device whose screens the drawer and the screens' menus open (the one chosen on the home, else the first). */
    public void setActiveProfile(BasicConfigurationInfo activeProfile) {
        this.activeProfile = activeProfile;
    }

    private BasicConfigurationInfo activeProfile() {
        Map<String, BasicConfigurationInfo> family = Utils.getBasicConfigurationsMap(sharedPreferences);
        if (activeProfile == null && !family.isEmpty()) {
            activeProfile = family.values().iterator().next();
        }
        return activeProfile;
    }

    /** Opens what a drawer entry, a screen's menu or a promo banner names, for the chosen device. */
    void openMenuItem(MenuItemType type) {
        BasicConfigurationInfo info = activeProfile();
        if (type != MenuItemType.ADDPROFILE && info == null) {
            return;
        }
        Fragment screen = null;
        switch (type) {
            case PROFILE:
                startActivity(new Intent(this, ProfileActivity.class).putExtra("device_id_key", info.getDeviceId()));
                break;
            case CONTACTS:
                screen = ProfileOptionsFragment.newInstance(info.getDeviceId(), false, false, false, true, false, true);
                break;
            case ALARMS:
                screen = ProfileOptionsFragment.newInstance(info.getDeviceId(), false, false, false, false, true, true);
                break;
            case APPLICATIONS:
                screen = ProfileOptionsFragment.newInstance(info.getDeviceId(), false, true, false, false, false, true);
                break;
            case NOTIFICATIONS:
                screen = ProfileOptionsFragment.newInstance(info.getDeviceId(), false, false, true, false, false, true);
                break;
            case ZONES:
                screen = ProfileOptionsFragment.newInstance(info.getDeviceId(), true, false, false, null, 0, false, info, null, false);
                break;
            case LIMITS:
                screen = PhoneUsageLimitFragment.newInstance_test(info.getDeviceId());
                break;
            case TEMPERATURE:
                startActivity(new Intent(this, TemperatureHealthActivity.class).putExtra("device_id", info.getDeviceId())
                        .putExtra("isActive", info.isActive()));
                break;
            case BUY_LICENSE:
                Intent buy = new Intent(this, BuySubscriptionActivity.class).putExtra("configuration_key", new Gson().toJson(info))
                        .putExtra("trial", false);
                if (info.getLicense() != null && info.getLicense().getValidTo() != null) {
                    buy.putExtra("expireDate", info.getLicense().getValidTo().substring(0, 10));
                }
                startActivity(buy);
                break;
            case ADDPROFILE:
                screen = AddDeviceFragment.newInstance(false, true);
                break;
        }
        if (screen != null) {
            show(screen);
        }
    }

    /** Opens the screen over the home's content; back returns to it. */
    private void show(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeScreen event) {
        eventBus.removeStickyEvent(event);
        openMenuItem(event.getMenuItemType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowActivities event) {
        BasicConfigurationInfo info = activeProfile();
        if (info != null) {
            // with the device's configuration, as its options' ACTIVITIES row passes it to the statistics
            endpointService.getConfiguration(info.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(ConfigurationHelper::toConfigurationErrorResponse)
                    .subscribe(response -> startActivity(new Intent(this, ProfileActionActivity.class).putExtra("action_type_key", event.getActionType())
                            .putExtra("basic_configuration_key", new Gson().toJson(info))
                            .putExtra("configurations", new Gson().toJson(response.getConfiguration()))));
        }
    }

    /** "Hide profile" in a device's options: the home no longer lists it (the settings can show it again). */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HideProfileEvent event) {
        eventBus.removeStickyEvent(event);
        Utils.hideProfile(sharedPreferences, event.getProfile().getDeviceId());
        activeProfile = null;
        selectHomeMapFragment(0);
        eventBus.postSticky(new ReloadConfigurationAndViews());
    }

    /** A BT tag's notification button: the home opens that tag's screen. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OpenProfileEventBT event) {
        eventBus.removeStickyEvent(event);
        BasicConfigurationInfo info = Utils.getBasicConfigurationInfo(event.getDeviceId(), sharedPreferences);
        if (info != null) {
            activeProfile = info;
            show(HomeMapFragment.withProfile(new FragmentMapBle(), info));
        }
    }

    // a device added, renamed or with a new picture, a chat line or a protection change: the home lists the devices anew
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RegisteredDeviceEvent event) {
        eventBus.removeStickyEvent(event);
        eventBus.postSticky(new ReloadConfigurationAndViews());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateHomeMapFragmentTitle event) {
        eventBus.removeStickyEvent(event);
        eventBus.postSticky(new ReloadConfigurationAndViews());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadImages event) {
        eventBus.postSticky(new ReloadConfigurationAndViews());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshChatStatus event) {
        eventBus.postSticky(new ReloadConfigurationAndViews());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBottomToolbar event) {
        eventBus.postSticky(new ReloadConfigurationAndViews());
    }

    /** The speed-alarm bar of the car's map: the car's speed levels (the map's filter dialog). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenSpeedAlarmsDialog event) {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentMapAuto) {
            ((FragmentMapAuto) getSupportFragmentManager().findFragmentById(R.id.container)).clickFilter();
        }
    }

    /** The title a screen of the home gives itself. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeName event) {
        binding.drawerToolbar.setTitle(event.getName());
    }

    /** Back from the app settings after a change (language, hidden profiles, keep screen on): the home starts anew. */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreferences.getBoolean(SettingsActivity.PREFS_RELOAD_AFTER_APP_SETTINGS_CHANGE, false)) {
            sharedPreferences.edit().putBoolean(SettingsActivity.PREFS_RELOAD_AFTER_APP_SETTINGS_CHANGE, false).apply();
            recreate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutAfterExpiredTokenEvent event) {
        logoutOnce();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        eventBus.removeStickyEvent(event);
        logoutOnce();
    }

    /** An expired session (HTTP 401) or a refused phone registration signs out, once for the events a 401 posts together. */
    private void logoutOnce() {
        if (sharedPreferences.getBoolean("log_state", false)) {
            logoutWithoutAsking();
        }
    }

    /** With the PIN lock on, the home starts behind the pad until the PIN the settings stored (or the biometric unlock) is given. */
    private void setupPinLock() {
        String pin = sharedPreferences.getString(SettingsActivity.PREFS_APP_PIN, null);
        if (!sharedPreferences.getBoolean(SettingsActivity.PREFS_PIN_LOCK, false) || pin == null) {
            return;
        }
        binding.pinlockLayout.setVisibility(View.VISIBLE);
        for (Button key : new Button[]{binding.pin0, binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5,
                binding.pin6, binding.pin7, binding.pin8, binding.pin9}) {
            key.setOnClickListener(v -> onPinKey(pin, key.getText().toString()));
        }
        binding.pinPadClear.setOnClickListener(v -> clearPin());
        binding.forgetPin.setOnClickListener(v -> showForgetPinDialog());
        if (sharedPreferences.getBoolean(SettingsActivity.PREFS_BIOMETRICS_LOCK, false)) {
            binding.fingerprintButtonLayout.setVisibility(View.VISIBLE);
            binding.fingerprintButton.setOnClickListener(v -> showBiometricPrompt());
        }
    }

    private void onPinKey(String pin, String digit) {
        enteredPin.append(digit);
        ImageView[] dots = pinDots();
        dots[enteredPin.length() - 1].setEnabled(true);
        if (enteredPin.length() < dots.length) {
            return;
        }
        if (pin.equals(enteredPin.toString())) {
            unlock();
        } else {
            showErrorSnackBar(getString(R.string.invalid_pin_code));
        }
        clearPin();
    }

    private void unlock() {
        binding.pinlockLayout.setVisibility(View.GONE);
        if (pendingAction != null) {
            Intent action = pendingAction;
            pendingAction = null;
            handleAction(action);
        }
    }

    private void clearPin() {
        enteredPin.setLength(0);
        for (ImageView dot : pinDots()) {
            dot.setEnabled(false);
        }
    }

    private ImageView[] pinDots() {
        return new ImageView[]{binding.pinDot1, binding.pinDot2, binding.pinDot3, binding.pinDot4};
    }

    private void showBiometricPrompt() {
        new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                unlock();
            }
        }).authenticate(new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.pin_code))
                .setNegativeButtonText(getString(android.R.string.cancel)).build());
    }

    public ActivityResultLauncher<Intent> getEmailIntentResult() {
        return emailIntentResult;
    }

    /** Back to the home content: closes the screens opened over it. */
    public void selectHomeMapFragment(int position) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Invites another parent to the account (the QR invitation). */
    public void showShareAccountDialog() {
        startActivity(new Intent(this, HealthActivity.class).putExtra("qrInvite", true));
    }

    /** Adds a device by its QR code. */
    public void showQrScanner() {
        startActivity(new Intent(this, RegisterDeviceActivity.class));
    }

    public static void showProgressBar(HomeActivity activity) {
        activity.binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    public static void hideProgressBar(HomeActivity activity) {
        activity.binding.progressBarLayout.setVisibility(View.GONE);
    }
}
