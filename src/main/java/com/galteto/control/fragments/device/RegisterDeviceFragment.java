/*
 * Lets the user register a device by typing or scanning its numeric ID and a name, then sends both
 * with the default time zone to the backend. The response status decides what happens next: a
 * snackbar, a warning dialog, the starter-license screen, or, on success, a switch to the contacts
 * fragment plus queued local messages and a scheduled order-source alarm. Remote config, fetched
 * when the view is created, sets the starter-license toggle, its shop URL and whether the optional
 * dialog is shown. The fields binding, animation, regCode and the two starter fields are shared by
 * the view, network and scan callbacks. The QR button goes through a camera-permission check
 * before the scanner opens.
 */
package com.galteto.control.fragments.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentRegisterDeviceBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.RegisteredDeviceEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.receivers.AllegroProductReceiver;
import com.galteto.control.responses.ActivateDeviceResponse;
import com.galteto.control.responses.OrderSourceResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegisterDeviceFragment extends BaseFragment {

    public static final String TAG = "RegisterDeviceFragment";

    /**
     * Argument key under which newInstance stores the pre-filled device ID; onCreate reads it back
     * from the same key.
     */
    private static final String KEY_REGCODE ="key_reg_code";

    /**
     * Assigned in onCreateView; every view access in this class, including async callbacks, goes
     * through it.
     */
    private FragmentRegisterDeviceBinding binding;
    /**
     * The arrow animation from the latest onResume, which onPause cancels.
     */
    private Animation animation;

    @Inject
    public ConfigurationHelper configurationHelper;

    /**
     * Device ID passed to newInstance, or null; when set it pre-fills the ID field.
     */
    private String regCode;

    /**
     * Starts from a built-in default in onCreateView and is replaced by the "starter_shop_url"
     * remote value once the config callback runs.
     */
    private String galtetoStarterShopURL;

    /**
     * Starts true in onCreate; the config callback can only switch it to false, never back to
     * true.
     */
    private Boolean galtetoStarterShow;

    /**
     * Passing the code through the arguments bundle, not a field, keeps it available when the
     * system recreates the fragment.
     */
    public static RegisterDeviceFragment newInstance(String code){
        RegisterDeviceFragment registerDeviceFragment = new RegisterDeviceFragment();

        Bundle args = new Bundle();

        args.putString(KEY_REGCODE, code);
        registerDeviceFragment.setArguments(args);

        return registerDeviceFragment;
    }

    /**
     * Legacy mode separates block-level HTML elements with blank lines, as the older Html.fromHtml
     * did.
     */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().getAppComponent().inject(this);

        // Default before remote config answers, so a NO_LICENSE result that arrives first still
        // opens the starter screen.
        galtetoStarterShow = true;

        Bundle extras = this.getArguments();
        if (extras != null) {
            regCode = extras.getString(KEY_REGCODE, null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflate call is given the fragment's own inflater, not the inflater parameter, and
        // the view is not attached to the container.
        binding = FragmentRegisterDeviceBinding.inflate(getLayoutInflater());
        RelativeLayout root = binding.getRoot();

        setToolbar(binding.toolbar);

        binding.watchId.setOnFocusChangeListener(this);
        binding.watchName.setOnFocusChangeListener(this);

        binding.regDevText.setText(fromHtml(getString(R.string.device_id_instruction)));

        // Set before the config fetch so that, if the fetch fails or is slow, the starter screen
        // still gets a URL.
        galtetoStarterShopURL = "https://shop.example/offer/starter-license";
        getRemoteConfig();

        // Runs after the listeners are set, so pre-filling the field still goes through them.
        if (regCode != null) {
            binding.watchId.setText(regCode);
        }
        binding.finish.setOnClickListener(v -> onFinishButtonClick(v));
        binding.qr.setOnClickListener(v -> finish());

        return root;
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the whole host activity, not just this fragment, so back leaves the
        // registration flow.
        requireActivity().finish();
    }

    @Override
    public void onPause() {
        animation.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startArrowAnimation();
    }

    /**
     * Slides the arrow image left along X by 70 dp, converted to pixels, over 2.5 seconds while Y
     * stays at 0. It plays once, and because fillAfter is false it jumps back to its start.
     * onResume starts it again each time.
     */
    private void startArrowAnimation(){
        float from = 0f;
        float to = -getPixelsFromDp(70);
        animation = new TranslateAnimation(0,to,0,from);
        animation.setDuration(2500);
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.arrowImage.startAnimation(animation);
    }

    /**
     * Sets or clears the field error itself. An empty string gets the empty-ID message; any
     * non-digit, e.g. "12a" or "-5", gets the format message. The analytics event is sent only
     * when the ID passes.
     */
    private boolean validateId(String id) {
        if (id.length() == 0) {
            binding.watchId.setError(getString(R.string.watch_error_id_empty_hint));
            return false;
        } else {
            if (!id.matches("^[0-9]+$")) {
                binding.watchId.setError(getString(R.string.watch_error_hint));
                return false;
            }

            binding.watchId.setError(null);
        }
        FirebaseAnalytics.send(getContext(), "menu_tut_urz_ID");
        return true;
    }

    /**
     * Accepts 1 to 20 characters: a 20-character name passes and a 21-character one shows the
     * length error. The analytics event is sent only on success.
     */
    private boolean validateName(String name) {
        if (name.length() == 0) {
            binding.watchName.setError(getString(R.string.watch_error_name_empty_hint));
            return false;
        }
        if (name.length() > 20) {
            binding.watchName.setError(getString(R.string.watch_name_error_hint));
            return false;
        }
        binding.watchName.setError(null);
        FirebaseAnalytics.send(getContext(), "menu_tut_urz_kontakt_gl");
        return true;
    }

    public void onFinishButtonClick(View v) {
        String id = binding.watchId.getText().toString();
        String name = binding.watchName.getText().toString();
        hideSoftKeyboard();
        // && short-circuits, so when the ID is invalid the name is not checked and its error stays
        // unchanged.
        boolean valid = validateId(id) && validateName(name);
        if (valid) {
            showLoading();
            // Sends the device's current zone ID, such as "Europe/Warsaw", as the watch's time
            // zone.
            String tz = TimeZone.getDefault().getID();
            activateDevice(id, name, tz, requireContext());
        }
    }

    /**
     * Every network error becomes a response with status "ERROR", so onActivateSuccess handles
     * failures with the same switch. The context is passed through to the order-source step on
     * success.
     */
    public void activateDevice(String id, String name, String tz, Context context) {
        endpointService.activateDevice(id, name, tz)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> new ActivateDeviceResponse("ERROR"))
                .subscribe(r -> onActivateSuccess(r, context), throwable -> { });
    }

    /**
     * Runs on the main thread. Each branch except SUCCESS hides the loading layout; SUCCESS
     * replaces this fragment instead.
     */
    private void onActivateSuccess(ActivateDeviceResponse response, Context context) {
        if (response == null || response.getStatus() == null) {
            showSnackBar(getString(R.string.error_unknow_network_error));
            disableLoading();
            return;
        }
        Timber.d("Activate device response status: %s", response.getStatus());
        Intent intent;
        switch (response.getStatus()) {
            case "NO_LICENSE":
                // The starter screen opens only while remote config has not turned the
                // "galteto_starter" toggle off; otherwise NO_LICENSE is shown as a wrong device
                // ID.
                if (!galtetoStarterShow) {
                    showSnackBar(getString(R.string.wrong_device_id));
                } else {
                    intent = new Intent(getActivity(), RegisterGaltetoStarterActivity.class);
                    intent.putExtra("USER_NAME", binding.watchName.getText().toString());
                    intent.putExtra("GALTETO_STARTER_URL", galtetoStarterShopURL);
                    startActivity(intent);
                }
                disableLoading();
                break;
            // Both statuses share the dialog telling the user to ask the account admin for an
            // invite.
            case "ALREADY_REGISTERED":
            case "ACCOUNT_DIFFER":
                disableLoading();
                showDeviceRegisteredDialog();
                break;
            case "ACCOUNT_ALREADY_REGISTERED":
                showSnackBar(getString(R.string.already_registered));
                disableLoading();
                break;
            case "ALREADY_ACCOUNT_REGISTERED":
                showSnackBar(getString(R.string.already_registered));
                disableLoading();
                break;
            case "LICENSE_DEVICE_REJECT":
                showSnackBar(getString(R.string.device_rejected));
                disableLoading();
                break;
            case "ERROR":
                showSnackBar(getString(R.string.error_unknow_network_error));
                disableLoading();
                break;
            case "SUCCESS":
                // Starts the separate order-source request before navigation; its callbacks use
                // the context passed in, not the fragment.
                checkIfAllegroPurchase(response.getConfiguration().getProfile().getDeviceId(), context);
                sharedPreferences.edit()
                        .putBoolean("picture_update_flag", true)
                        .apply();

                if (response.getConfiguration() != null) {

                    // Navigates before the local messages and the event are recorded; the rest of
                    // this branch still runs after the transaction is committed.
                    goToContacts(response.getConfiguration());

                    // Queues per-device local messages in order: buy, profile, zones, temp (only
                    // when the presentation group ends with "WATCH_TEMP"), then qr.
                    DatebaseHelper datebaseHelper = new DatebaseHelper(getContext());
                    datebaseHelper.addLocalMessage("buy", response.getConfiguration().getProfile().getDeviceId(), false);
                    datebaseHelper.addLocalMessage("profile", response.getConfiguration().getProfile().getDeviceId(), false);
                    datebaseHelper.addLocalMessage("zones", response.getConfiguration().getProfile().getDeviceId(), false);
                    if(response.getConfiguration() != null && response.getConfiguration().getProfile() != null &&
                            response.getConfiguration().getProfile().getPresentationGroup() != null &&
                            response.getConfiguration().getProfile().getPresentationGroup().endsWith("WATCH_TEMP")) {
                        datebaseHelper.addLocalMessage("temp", response.getConfiguration().getProfile().getDeviceId(), false);
                    }
                    datebaseHelper.addLocalMessage("qr", response.getConfiguration().getProfile().getDeviceId(), false);
                    // The key has the device ID appended, e.g. "alreadyShowedProfile123" for
                    // device 123, so each device keeps its own flag.
                    sharedPreferences.edit()
                            .putBoolean("alreadyShowedProfile" + response.getConfiguration().getProfile().getDeviceId(), true)
                            .apply();
                    // Posted sticky so subscribers that register later still receive the newly
                    // registered device ID.
                    eventBus.postSticky(new RegisteredDeviceEvent(response.getConfiguration().getProfile().getDeviceId()));
                    AnalyticsEventGrabberEvent.logAddWatch(response.getConfiguration().getProfile().getDeviceId());
                } else {
                    throw new IllegalArgumentException("MISSING configuration");
                }
        }

    }

    private void showDeviceRegisteredDialog() {
        // A local dialog binding that hides the fragment's binding field inside this method.
        InfoDialogLayoutMultilineBinding binding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        binding.image.setBackgroundResource(R.drawable.ic_baseline_warning_amber_24);
        binding.infoDialogTitle.setText(R.string.device_registered);
        binding.messageLine1.setText(R.string.ask_admin_text);
        // Builds a menu path such as "My account > Invite" from two string resources, shown as the
        // dialog's second line.
        String line2 = getString(R.string.my_account) + " > " + getString(R.string.invite_alias);
        binding.messageLine2.setText(line2);
        binding.messageLine2.setVisibility(View.VISIBLE);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(),
                R.style.Dialog_Alert);
        alertDialogBuilder.setView(binding.getRoot());
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
        });
        alertDialogBuilder.create().show();
    }

    /**
     * The configuration is passed to the contacts fragment as Gson JSON. commitAllowingStateLoss
     * lets the replace go through even after the activity has saved its state. The isAdded check
     * skips navigation when the fragment is already detached.
     */
    private void goToContacts(Configuration configuration) {
        String configurationJson = new Gson().toJson(configuration);
        if (isAdded() && getParentFragmentManager() != null) {
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.replace(R.id.container, DeviceMainContactsFragment.newInstance(configurationJson, true), null);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Only runs with a non-null device ID. The request runs on the IO scheduler and its result is
     * handled on the main thread; errors are only logged.
     */
    private void checkIfAllegroPurchase(String deviceId, Context context) {
        if(deviceId != null) {
            endpointService.getOrderSource4Device(deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(r -> saveAllegroPurchase(context, deviceId, r), RegisterDeviceFragment::logOrderSourceError);
        }
    }

    /**
     * Acts only when the status is "SUCCESS", the reminder has not been clicked (null counts as
     * not clicked), and both the external order ID and the order source are present. Any other
     * source is only logged.
     */
    private void saveAllegroPurchase(Context context, String deviceId, OrderSourceResponse r) {
        if("SUCCESS".equals(r.getStatus()) && (r.getReminderClicked()==null || !r.getReminderClicked())) {
            if(r.getExternalOrderId()!=null && r.getOrderSource()!=null) {
                switch (r.getOrderSource()) {
                    case "allegro":
                        FirebaseAnalytics.send(context, "allegro_purchase_detected");
                        Timber.d("ALLEGRO_PURCHASE_DETECTED detected");

                        // Stored under a per-device key, e.g. "external_order_id123" for device
                        // 123.
                        sharedPreferences.edit().putString(
                                "external_order_id" + deviceId, r.getExternalOrderId()).apply();

                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, AllegroProductReceiver.class);
                        intent.putExtra("purchase_detected",true);
                        intent.putExtra("deviceId",deviceId);
                        PendingIntent contentIntent;
                        // From Android 12 (S) a PendingIntent must declare its mutability, so
                        // FLAG_MUTABLE is added there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one
                            // PendingIntent and updates its extras, so a later registration
                            // replaces the earlier alarm.
                            contentIntent = PendingIntent.getBroadcast(context, 0, intent,
                                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            contentIntent = PendingIntent.getBroadcast(context, 0, intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // The remote value is read as whole days; e.g. "3" schedules the broadcast
                        // three days from now.
                        Integer daysOfDelay = Integer.parseInt(FirebaseRemoteConfig.getInstance()
                                .getString("allegro_dialog_setup_delay_days"));
                        if (alarmManager != null) {
                            alarmManager.set(android.app.AlarmManager.RTC_WAKEUP,
                                    new DateTime(DateTime.now()).plusDays(daysOfDelay).getMillis(),
                                    contentIntent);
                            Timber.d("ALLEGRO alarm 1 set");
                        }
                        break;
                    default: Timber.d("Order source not recognized: %s", r.getOrderSource());
                }
            }
        }
    }

    private static void logOrderSourceError(Throwable throwable) {
        Timber.e(throwable, "getOrderSource4Device error");
    }

    /**
     * Handler of the QR button: shows loading, then checks the camera permission on the main
     * thread through a one-item observable that is emitted from a new thread.
     */
    public void finish() {
        showLoading();
        try {
            FirebaseAnalytics.send(getContext(), "galteto_starter_skan_start");
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(this::handleCameraPermission, throwable -> { });
        }
        catch (Exception e) {
        }
    }

    /**
     * The scan callback is posted to the UI thread before the ID field is touched.
     */
    private void runScanResultOnUi(String barcodes) {
        requireActivity().runOnUiThread(() -> showScannedBarcode(barcodes));
    }

    /**
     * The parameter is the item emitted by finish() and is not read. Request code 43253 must match
     * the case in onRequestPermissionsResult.
     */
    private void handleCameraPermission(Integer r) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
            // When Android says a rationale should be shown, no request is made and only the
            // loading layout is hidden.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)requireContext(), Manifest.permission.CAMERA)) {
                disableLoading();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 43253);
            }
        } else
        {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED) {
                showQrScannerDialog(this::runScanResultOnUi, this::disableLoading);
            }
        }
    }

    /**
     * Decides from the current permission state, not from grantResults. A denial only hides the
     * loading layout.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED) {

            switch (requestCode)
            {
                // camera permission requested from the QR scan button
                case 43253:
                {
                    disableLoading();

                    // Opens the scanner with the after-permission result handler; the second
                    // callback is disableLoading.
                    showQrScannerDialog(this::runScanResultAfterPermissionOnUi, this::disableLoading);
                    break;
                }
            }

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        else {
            disableLoading();
        }
    }

    private void runScanResultAfterPermissionOnUi(String barcodes) {
        requireActivity().runOnUiThread(() -> showScannedBarcodeAfterPermission(barcodes));
    }

    /**
     * The split on ";" is only used for logging; the whole string goes into the field. One leading
     * "0" is dropped: "0123" becomes "123", while "00123" becomes "0123".
     */
    private void showScannedBarcode(String barcodes) {
        try {
            String[] allBarcodes = barcodes.split(";");
            for (String b : allBarcodes) {
                Timber.d("barcode %s", b);
            }

            if (barcodes.startsWith("0")) {
                binding.watchId.setText(barcodes.substring(1));
            } else {
                binding.watchId.setText(barcodes);
            }

            FirebaseAnalytics.send(getContext(), "galteto_starter_skan_sukces");
            disableLoading();
        } catch (Exception ignored) {
        }
    }

    private void showScannedBarcodeAfterPermission(String barcodes) {
        try {
            String[] allBarcodes = barcodes.split(";");
            for (String b : allBarcodes) {
                Timber.d("barcode %s", b);
            }

            if (barcodes.startsWith("0")) {
                binding.watchId.setText(barcodes.substring(1));
            } else {
                binding.watchId.setText(barcodes);
            }
            FirebaseAnalytics.send(getContext(), "galteto_starter_skan_sukces");
            disableLoading();
        } catch (Exception ignored) {
        }
    }

    /**
     * fetch(0) asks for fresh values with no cache expiration. A synchronous failure hides the
     * optional dialog and leaves the defaults.
     */
    public void getRemoteConfig() {
        try {
            configurationHelper.getRemoteConfig().fetch(0).addOnCompleteListener(this::applyRemoteConfig);
        } catch (Exception err) {
            binding.optionalDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Runs whether or not the fetch succeeded and reads the values active at that moment;
     * fetchAndActivate completes asynchronously.
     */
    private void applyRemoteConfig(Task<Void> task) {
        if (task.isSuccessful()) {
            configurationHelper.getRemoteConfig().fetchAndActivate();
        }
        Boolean galtetoStarterToggle = configurationHelper.getRemoteConfig().getBoolean("galteto_starter");
        galtetoStarterShopURL = configurationHelper.getRemoteConfig().getString("starter_shop_url");

        if (galtetoStarterToggle == false) {
            galtetoStarterShow = galtetoStarterToggle;
        }

        // Each key is expected to hold two comma-separated epoch-millisecond values, start then
        // end. From the hours pair only the time of day is used.
        String[] optionalDialogDate = configurationHelper.getRemoteConfig().getString("optional_dialog_show_date").split(",");
        String[] optionalDialogHours = configurationHelper.getRemoteConfig().getString("optional_dialog_hours").split(",");
        String optionalDialogHourAfter = optionalDialogHours[0];
        String optionalDialogHourBefore = optionalDialogHours[1];
        DateTime hourAfter = new DateTime(Long.parseLong(optionalDialogHourAfter));
        DateTime hourBefore = new DateTime(Long.parseLong(optionalDialogHourBefore));
        DateTime dateAfter = new DateTime(Long.parseLong(optionalDialogDate[0]));
        DateTime dateBefore = new DateTime(Long.parseLong(optionalDialogDate[1]));
        DateTime now = DateTime.now();
        String dialogText = configurationHelper.getRemoteConfig().getString("optional_dialog_text");
        String dialogTitle = configurationHelper.getRemoteConfig().getString("optional_dialog_title");

        // Both checks are strict. With hours of 08:00 (minute 480) and 20:00 (minute 1200), the
        // dialog shows at 08:01 but not at exactly 08:00 or 20:00, and only between the two dates.
        if (dateAfter.getMillis() < now.getMillis() && dateBefore.getMillis() > now.getMillis()) {
            if (now.getMinuteOfDay() > hourAfter.getMinuteOfDay() && now.getMinuteOfDay() < hourBefore.getMinuteOfDay()) {
                binding.optionalDialog.setVisibility(View.VISIBLE);
                binding.optionalDialogText.setText(dialogText);
                binding.optionalDialogTitle.setText(dialogTitle);
            } else {
                binding.optionalDialog.setVisibility(View.GONE);
            }
        } else {
            binding.optionalDialog.setVisibility(View.GONE);
        }
    }

    /**
     * isAdded guards against callbacks that arrive after the fragment is detached.
     */
    private void showLoading() {
        if (isAdded()) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void disableLoading(){
        if (isAdded()) {
            binding.loadingLayout.setVisibility(View.GONE);
        }
    }
}
