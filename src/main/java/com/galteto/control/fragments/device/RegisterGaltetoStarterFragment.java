/*
 * Lets the user register a starter device by entering a name and a device ID, either typed or
 * filled from a scanned QR code, and sending them with the local time zone to the activation
 * endpoint. The scan path runs from finish through an Rx hop to the main thread, then the camera
 * permission check and the scanner dialog, and ends in handleBarcodeValue, which writes the ID
 * field. The activation path runs from finishFlow, which validates both fields, to activateDevice.
 * Its reply, or an error turned into an ERROR status, goes to onActivateSuccess, which on SUCCESS
 * opens the contacts screen with the configuration as JSON. A WebView built with the view loads
 * the shop URL and is shown inside a dialog on demand.
 */
package com.galteto.control.fragments.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.RegisterDeviceActivity;
import com.galteto.control.databinding.FragmentGaltetoStarterBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.RegisteredDeviceEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.tutorial.ShopFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.ActivateDeviceResponse;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.TimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegisterGaltetoStarterFragment extends BaseFragment {

    private final static String TAG = RegisterGaltetoStarterFragment.class.getName();
    private FragmentGaltetoStarterBinding binding;

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Display name taken from the arguments. It is prefilled into the name field when the view is
     * created.
     */
    String userName;

    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Shop page URL taken from the arguments. When it is null, the WebView is never given a page
     * to load.
     */
    private String galteto_starter_shop_url;
    /**
     * Created in onCreateView and reused by every shop dialog. A view can have only one parent,
     * which is why the dialog checks its parent before adding it.
     */
    WebView webView;
    public static Fragment newInstance() {
        return new RegisterGaltetoStarterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        // Asks for camera and storage together, with request code 211, only when camera is not yet
        // granted. The scan path checks camera again before it opens the scanner.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 211);
        // Arguments are read here, before onCreateView, so the name and URL are ready when the
        // view is built.
        if (getArguments() != null) {
            if (getArguments().getString("USER_NAME") != null) {
                userName = getArguments().getString("USER_NAME");
            }
            if (getArguments().getString("GALTETO_STARTER_URL") != null) {
                galteto_starter_shop_url = getArguments().getString("GALTETO_STARTER_URL");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be assigned before hideProgressBar runs, because that method reads its
        // progress bar.
        binding = FragmentGaltetoStarterBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        hideProgressBar();
        // Built in code rather than taken from the layout, so it can later be placed inside the
        // shop dialog. Loading starts now, before any dialog is shown.
        webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollContainer(false);
        if (galteto_starter_shop_url != null) {
            webView.loadUrl(galteto_starter_shop_url);
        }
        if (userName != null) {
            binding.deviceName.setText(userName);
        }
        binding.finish.setOnClickListener(this::onFinishClick);
        binding.finishButton.setOnClickListener(this::onFinishFlowClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.shopButton.setOnClickListener(this::onShopClick);
        binding.shopButtonStarter.setOnClickListener(this::onShopStarterClick);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress indicator left over from a scan or request when the screen resumes.
        hideProgressBar();
    }

    @Override
    public void onBackPressed() {
        // Going back leaves this flow: it opens RegisterDeviceActivity and finishes the host
        // activity.
        super.onBackPressed();
        startActivity(new Intent(requireContext(), RegisterDeviceActivity.class));
        requireActivity().finish();
    }

    /**
     * Sends the ID, name and zone ID on an IO thread and handles the reply on the main thread. Any
     * error becomes a response with status ERROR. So onActivateSuccess still receives a value and
     * shows the network error message for it.
     */
    public void activateDevice(String deviceId, String registerName, String deviceTimeZone) {
        endpointService
                .activateDevice(deviceId, registerName, deviceTimeZone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(RegisterGaltetoStarterFragment::toErrorResponse)
                .subscribe(this::onActivateResponse);
    }

    private static ActivateDeviceResponse toErrorResponse(Throwable throwable) {
        return buildErrorResponse(throwable);
    }

    public void backButton() {
        requireActivity().onBackPressed();
    }

    /**
     * Shows progress and logs the scan start. It then emits the constant 1 through Rx so that
     * startCameraScan runs on the main thread, and errors in that chain go to ignoreThrowable. The
     * 1 travels as deviceId, but checkCameraPermission does not use it.
     */
    public void finish() {
        showProgressBar();
        FirebaseAnalytics.send(getContext(), "galteto_starter_skan_start");
        Integer integer = 1;
        Observable.just(integer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(this::startCameraScan, RegisterGaltetoStarterFragment::ignoreThrowable)
        ;
    }

    /**
     * Validates the name first, then the device ID, and stops at the first empty field. With both
     * empty, only the name shows an error. Progress, the request and the analytics event start
     * only when both fields are filled.
     */
    public void finishFlow() {
        if (binding.deviceName != null && !binding.deviceName.getText().toString().isEmpty()) {
            binding.deviceName.setError(null);
        } else {
            if (binding.deviceName != null)
                binding.deviceName.setError(getString(R.string.this_field_cannot_be_empty));
            return;
        }
        if (binding.deviceSim != null && !binding.deviceSim.getText().toString().isEmpty()) {
            binding.deviceSim.setError(null);
        } else {
            if (binding.deviceSim != null)
                binding.deviceSim.setError(getString(R.string.wrong_device_id));
            return;
        }
        showProgressBar();
        // The zone ID is the device's default time zone identifier, sent with the typed ID and
        // name.
        activateDevice(binding.deviceSim.getText().toString(), binding.deviceName.getText().toString(), TimeZone.getDefault().getID());
        FirebaseAnalytics.send(getContext(), "galteto_starter_akt_start");
    }

    private static void ignoreThrowable(Throwable throwable) {
    }

    /**
     * The throwable is not inspected, so every failure maps to the same ERROR status.
     */
    private static ActivateDeviceResponse buildErrorResponse(Throwable throwable) {
        return new ActivateDeviceResponse("ERROR");
    }

    private void startCameraScan(Integer deviceId) {
        checkCameraPermission(deviceId);
    }

    private void onFinishClick(View view) {
        finish();
    }

    private void onFinishFlowClick(View view) {
        finishFlow();
    }

    private void onBackClick(View view) {
        backButton();
    }

    private void onShopClick(View view) {
        shopButton();
    }

    private void onShopStarterClick(View view) {
        shopButtonStarter();
    }

    /**
     * Without camera permission, it hides progress and asks for camera with request code 43253.
     * With permission, it opens the scanner dialog. The scanned text goes to postBarcodeResult,
     * and the dialog's second callback does nothing.
     */
    private void checkCameraPermission(Integer deviceId) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            hideProgressBar();
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 43253);
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 43253);
            }

        } else {
            showQrScannerDialog(this::postBarcodeResult, () -> {
            });
        }
    }

    private void postBarcodeResult(String barcode) {
        runBarcodeOnUi(barcode);
    }

    private void onActivateResponse(ActivateDeviceResponse response) {
        onActivateSuccess(response);
    }

    private void runBarcodeOnUi(String barcode) {
        // Handling is posted to the UI thread because handleBarcodeValue writes to views.
        requireActivity().runOnUiThread(() -> handleBarcodeValue(barcode));
    }

    /**
     * Removing all views detaches the shared WebView, so the next dialog can add it again.
     */
    private static void closeDialogWebView(LinearLayout linearLayout, AlertDialog dialog, View view) {
        linearLayout.removeAllViews();
        dialog.dismiss();
    }

    /**
     * A null response or a null status shows the network error snackbar. For any non-null status,
     * progress is hidden first. Statuses not listed in the switch then show nothing, and ERROR is
     * also what failed requests arrive as.
     */
    private void onActivateSuccess(ActivateDeviceResponse response) {
        if (response != null && response.getStatus() != null) {
            Timber.d("Activate device response status: %s", response.getStatus());
            hideProgressBar();
            switch (response.getStatus()) {
                case "SUCCESS":
                    sharedPreferences.edit().putBoolean("picture_update_flag", true).apply();
                    // SUCCESS first sets picture_update_flag. It then throws
                    // IllegalArgumentException if the configuration is missing, before any
                    // analytics, navigation or event happens.
                    if(response.getConfiguration() == null) throw new IllegalArgumentException("MISSING configuration");
                    FirebaseAnalytics.send(getContext(), "galteto_starter_akt_sukces");
                    goToContacts(response.getConfiguration());
                    // The sticky event and the add-watch log both read the device ID from the
                    // configuration's profile.
                    eventBus.postSticky(new RegisteredDeviceEvent(response.getConfiguration().getProfile().getDeviceId()));
                    AnalyticsEventGrabberEvent.logAddWatch(response.getConfiguration().getProfile().getDeviceId());
                    break;
                case "ALREADY_REGISTERED":
                    showSnackBar(getString(R.string.already_registered));
                    break;
                case "NO_LICENSE":
                    showSnackBar(getString(R.string.wrong_device_id));
                    break;
                case "ERROR":
                    showSnackBar(getString(R.string.error_unknow_network_error));
                    break;
                case "ALREADY_ACCOUNT_REGISTERED":
                    showSnackBar(getString(R.string.already_registered));
                    break;
                case "ACCOUNT_ALREADY_REGISTERED":
                    showSnackBar(getString(R.string.already_registered));
                    break;
                case "LICENSE_DEVICE_REJECT":
                    showSnackBar(getString(R.string.device_rejected));
                    break;
            }
        } else {
            showSnackBar(getString(R.string.error_unknow_network_error));
            hideProgressBar();
        }
    }

    /**
     * Passes the configuration to the contacts fragment as a Gson JSON string. The replace is
     * skipped if this fragment is no longer added, for example when the reply arrives after it was
     * removed.
     */
    private void goToContacts(Configuration configuration) {
        final Gson gson = new Gson();
        final String store = gson.toJson(configuration);
        if (isAdded()) {
            if (getParentFragmentManager() != null) {
                getParentFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, DeviceMainContactsFragment.newInstance(store, true, true), null)
                        .commit();
            }
        }
    }


    /**
     * Replaces the container through the activity's fragment manager, unlike goToContacts, which
     * uses the parent fragment manager.
     */
    public void shopButton() {
        final ShopFragment fragment = new ShopFragment();
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, null)
                .commit();
    }

    public void shopButtonStarter() {
        showDialogWebView();
    }

    private void showDialogWebView(){
        Timber.d("show dialog");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.rodo_content_label_www, null);
        ImageButton exit = dialogView.findViewById(R.id.exit);
        LinearLayout ll = dialogView.findViewById(R.id.main_view);
        // Adds the WebView only when it has no parent, since adding a view that already has a
        // parent is rejected. Closing the dialog clears the parent.
        if (webView.getParent() == null) ll.addView(webView);
        dialogBuilder.setView(dialogView);
        // Create and show a dialog from the builder
        AlertDialog dialog = dialogBuilder.show();
        exit.setOnClickListener(view -> closeDialogWebView(ll, dialog, view));
    }

    private void hideProgressBar() {
        Timber.d("hide progreess");
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        Timber.d("show progreess");
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Splitting on ';' only feeds the log; the whole scanned text goes into the ID field. For
     * example, 0123;X becomes 123;X, while 123 stays 123. Any exception raised here is caught and
     * nothing further is done.
     */
    private void handleBarcodeValue(String qrBarcodeContent) {
        try {
            final String[] barcode = qrBarcodeContent.split(";");
            for(int i = 0, len = barcode.length; i < len; ++i){
                Timber.d("barcode %s", barcode[i]);
            }
            // A leading zero is dropped from the scanned value
            if (qrBarcodeContent.startsWith("0")) {
                binding.deviceSim.setText(qrBarcodeContent.substring(1));
            } else {
                binding.deviceSim.setText(qrBarcodeContent);
            }
            hideProgressBar();
        } catch (Exception e) {

        }
    }
}
