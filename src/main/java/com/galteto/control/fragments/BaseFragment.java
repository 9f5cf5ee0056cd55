/*
 * Provides a shared fragment base that connects injected services to the Android lifecycle and
 * offers reusable helpers for dialogs, snackbars, maps, day schedules and a camera-based barcode
 * scanner. onCreate injects dependencies and reads the parent device id. onResume and onPause
 * register and unregister the fragment on the event bus, and onAttach and onDetach hand back-press
 * handling to a BaseActivity host. Toolbar titles travel as ToolbarTitle events, so updateTitles
 * posts one and every registered fragment that holds a toolbar applies it. Network helpers call
 * endpointService on an IO scheduler and handle results on the main thread, sending failures to
 * snackbars or callbacks. The scanner dialog binds CameraX preview and analysis to this fragment
 * and feeds each frame to ML Kit until a code is read.
 */
package com.galteto.control.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.BackPressable;
import com.galteto.control.R;
import com.galteto.control.activities.BaseActivity;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.databinding.DialogPressureCalibrationBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.events.ui.ToolbarTitle;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.Dates;
import com.galteto.control.models.Day;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.network.ApiService;
import com.galteto.control.network.CalemanMapsApiService;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.NetworkStateManager;
import com.galteto.control.utils.PlayRingtone;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import app.text.TextHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Subclasses override isBackPressable and getToolbarTitle to opt into back handling and toolbar
 * titles. They must keep calling super in the overridden lifecycle methods, because injection and
 * event-bus registration happen there.
 */
public abstract class BaseFragment extends Fragment implements BackPressable, View.OnFocusChangeListener {

    protected double earth = 6378.137;//WGS 84 Earth's radius in km
    protected double pi = Math.PI;
    /**
     * Converts one meter into degrees of arc on a sphere of radius earth: 2π/360 × 6378.137 ≈
     * 111.32 km per degree, so 1 / 111.32 / 1000 ≈ 0.00000898 degrees per meter.
     */
    protected double m = 1 / (2.0 * pi / 360.0 * earth) / 1000;//degrees per meter

    /**
     * Holds the last view that gained focus through onFocusChange. Only views that register this
     * fragment as their focus listener update it, and hideSoftKeyboard() uses it to find a window
     * token.
     */
    protected View currentFocusedView;
    public ApiService apiService;
    public EndpointService endpointService;
    public EndpointChatService endpointChatService;
    public EndpointPaymentService endpointPaymentService;
    public EndpointCodesService endpointCodesService;
    public CalemanMapsApiService calemanMapsApiService;
    public PlayRingtone playRingtone;

    protected SharedPreferences sharedPreferences;

    public EventBus eventBus;
    public NetworkStateManager networkStateManager;
    public ImageHelper imageHelper;

    /**
     * Filled in onCreate from Utils.getParentDeviceId, so it only holds a value from onCreate
     * onward.
     */
    protected String parentDeviceId;
    protected Toolbar toolbar;

    protected Integer speedAlertT1, speedAlertT2, speedAlertT3, speedAlertT4;

    /**
     * Polyline end caps that are built lazily, each created once by its getter on first request
     * and then reused.
     */
    protected CustomCap endCapRegular, endCapT1, endCapT2, endCapT3, endCapT4;

    /**
     * Does nothing when no tracked view has gained focus yet, since there is then no window token
     * to hide the keyboard from.
     */
    public void hideSoftKeyboard() {
        if (currentFocusedView != null) {
            hideSoftKeyboard(currentFocusedView);
        }
    }

    public void hideSoftKeyboard(View view) {
        // A detached fragment has no activity, so the input method service cannot be reached and
        // the call is skipped.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean isBackPressable() {
        // The default opts out; a subclass returns true to become the activity's back-press
        // handler when it is attached.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens only for BaseActivity hosts and only when the subclass opts in, so
        // other hosts never receive this fragment as a handler.
        if (getActivity() instanceof BaseActivity && isBackPressable()) {
            ((BaseActivity) getActivity()).setBackPressable(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The base behaviour only closes the keyboard; subclasses that opt into back handling
        // extend it.
        hideSoftKeyboard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field injection must run before any lifecycle method touches eventBus, endpointService
        // or sharedPreferences, because none of them is assigned anywhere else in this class.
        App.getInstance().getAppComponent().inject(this);
        parentDeviceId = Utils.getParentDeviceId(requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (getActivity() instanceof BaseActivity) {
            // Clears the handler only if it is still this fragment, so a newer fragment that has
            // already taken over back handling stays registered.
            if (((BaseActivity) getActivity()).getBackPressable() == this) {
                ((BaseActivity) getActivity()).setBackPressable(null);
            }
        }
        hideSoftKeyboard();
        super.onDetach();
    }

    @Subscribe
    public void onEventMainThread(ToolbarTitle toolbarTitle) {
        // Events that arrive before setToolbar is called, or that reach fragments without a
        // toolbar, are ignored.
        if (toolbar != null) {
            // Posting to the toolbar moves the title change onto the UI thread, since this
            // subscriber runs on whatever thread posted the event.
            toolbar.post(() -> toolbar.setTitle(toolbarTitle.title));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gains of focus are recorded, so the last focused view stays tracked after it loses
        // focus.
        if (hasFocus) {
            currentFocusedView = v;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so toolbar title events reach the fragment only
        // while it is resumed.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the runtime subclass's simple name, so each screen is logged under its own class
        // name and not as BaseFragment.
        FirebaseAnalytics.setScreen(getActivity(), this.getClass().getSimpleName());
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen is reported here as well as on each resume.
        FirebaseAnalytics.setScreen(getActivity(), this.getClass().getSimpleName());
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        // Tapping the navigation icon goes through onBackPressed, so any subclass back logic also
        // applies to the toolbar's up arrow.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible the toolbar title is refreshed, and when it is hidden
        // any keyboard left open is closed.
        if (isVisibleToUser) {
            updateTitles();
        } else {
            hideSoftKeyboard();
        }
    }

    public void updateTitles() {
        if (getToolbarTitle() != null) {
            // Posting the title as an event lets every registered fragment holding a toolbar,
            // including this one, apply the same title. A null title posts nothing and leaves the
            // current title in place.
            eventBus.post(new ToolbarTitle(getToolbarTitle()));
        }
    }

    public String getToolbarTitle() {
        // The default of null means the fragment never changes the toolbar title; subclasses
        // override this to supply one.
        return null;
    }

    public String getTitle() {
        // Returns the fully qualified class name, unlike the simple name used for analytics.
        return getClass().getName();
    }

    public void showSnackBar(String message) {
        try {
            // These checks keep a snackbar off a fragment that is hidden, detached or without a
            // view; if any check fails, the message is dropped silently.
            if (isVisible() && getActivity() != null && getView() != null && isAdded()) {
                SnackbarUtils.getInstance().snackbarLightBottom(
                        getActivity(),
                        getView(),
                        message,
                        Snackbar.LENGTH_LONG
                );
            }
        } catch (Exception e) {
            // Any failure while building the snackbar is only logged, so callers need no try block
            // of their own.
            Timber.d(e);
        }
    }

    public void showSnackBarError(String message) {
        try {
            // Uses the same guards as showSnackBar and differs only in the error styling taken
            // from SnackbarUtils.
            if (isVisible() && getActivity() != null && getView() != null && isAdded()) {
                SnackbarUtils.getInstance().snackbarErrorBottom(
                        getActivity(),
                        getView(),
                        message,
                        Snackbar.LENGTH_LONG
                );
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    public void showInfoDialog(String title, String message, int icon) {
        // Reuses the two-line layout with the second line hidden, so only the single message
        // appears under the title and icon.
        InfoDialogLayoutMultilineBinding infoDialogLayoutBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        infoDialogLayoutBinding.image.setBackgroundResource(icon);
        infoDialogLayoutBinding.infoDialogTitle.setText(title);
        infoDialogLayoutBinding.messageLine1.setText(message);
        infoDialogLayoutBinding.messageLine2.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(infoDialogLayoutBinding.getRoot());
        // The empty handler still closes the dialog, because AlertDialog buttons dismiss it on
        // click.
        builder.setPositiveButton(android.R.string.ok, (v, iid) -> {
        });
        builder.create().show();
    }

    public void showMapLegend() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View legendView = null;
        // If the inflater or the layout cannot be obtained, no dialog is shown at all.
        if (inflater != null) {
            legendView = inflater.inflate(R.layout.dialog_map_info, null);
        }
        if (legendView != null) {
            builder.setView(legendView);
            builder.setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    public void showPremiumFeatureDialog(BasicConfigurationInfo basicConfigurationInfo, String message) {
        InfoDialogLayoutMultilineBinding infoDialogLayoutBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        infoDialogLayoutBinding.image.setBackgroundResource(R.drawable.new_info_icon);
        infoDialogLayoutBinding.infoDialogTitle.setText(R.string.premium_feat_title);
        infoDialogLayoutBinding.messageLine1.setText(message);
        // Unlike showInfoDialog, both message lines are used here: the caller's message followed
        // by a fixed description.
        infoDialogLayoutBinding.messageLine2.setText(R.string.premium_feat_desc_sl);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(infoDialogLayoutBinding.getRoot());

        builder.setNegativeButton(android.R.string.cancel, (dialog, s) -> {
        });
        // The buy button opens the subscription screen only when configuration info is present;
        // otherwise the click just closes the dialog.
        builder.setPositiveButton(R.string.buy_license_title, (dialog, i) -> openBuySubscription(basicConfigurationInfo, dialog, i));

        builder.create().show();
    }

    private void openBuySubscription(BasicConfigurationInfo basicConfigurationInfo, DialogInterface dialog, int i) {
        if (basicConfigurationInfo != null) {
            Gson gson = new Gson();
            Intent purchaseIntent = new Intent(getActivity(), BuySubscriptionActivity.class);
            // The configuration travels as a JSON string under "configuration_key", so the
            // receiving activity must read it back with a matching Gson model.
            purchaseIntent.putExtra("configuration_key", gson.toJson(basicConfigurationInfo));
            // Keeps the first ten characters of the license end date, for example the date part of
            // a value of the form yyyy-MM-ddTHH:mm:ss. validTo must therefore have at least ten
            // characters, or substring throws.
            purchaseIntent.putExtra("expireDate", basicConfigurationInfo.getLicense().getValidTo().substring(0, 10));
            // The purchase is always flagged as a trial, whatever the license holds.
            purchaseIntent.putExtra("trial", true);
            startActivity(purchaseIntent);
            dialog.dismiss();
        }
    }

    public String[] getDaysArray() {
        // Returns short day names in Monday-to-Sunday order; getLongDaysArray uses the same order.
        return new String[]{getString(R.string.monday), getString(R.string.tuesday), getString(R.string.wednesday), getString(R.string.thursday), getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)};
    }

    public String[] getLongDaysArray() {
        return new String[]{getString(R.string.modaylong), getString(R.string.tuesdaylong), getString(R.string.wednesdaylong), getString(R.string.thursdaylong), getString(R.string.fridaylong), getString(R.string.saturdaylong), getString(R.string.sundaylong)};
    }

    /**
     * Each day gets a distinct power of two from 1 to 64, so any set of days can be combined into
     * one bitmask. For example, the first three entries together give 1 + 2 + 4 = 7. All days
     * start unchecked.
     */
    public List<Day> getDaysValues() {
        List<Day> days = new ArrayList<>();
        days.add(new Day(1, false));
        days.add(new Day(2, false));
        days.add(new Day(4, false));
        days.add(new Day(8, false));
        days.add(new Day(16, false));
        days.add(new Day(32, false));
        days.add(new Day(64, false));
        return days;
    }

    /**
     * Collects the checkboxes in Sunday-to-Saturday order, which differs from the Monday-first
     * order of getDaysArray, so callers that pair lists by index must use the order each list
     * follows.
     */
    public List<CheckBox> getCheckboxList(CheckBox sunday, CheckBox monday, CheckBox tuesday, CheckBox wednesday, CheckBox thursday, CheckBox friday, CheckBox saturday) {
        List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(sunday);
        checkBoxes.add(monday);
        checkBoxes.add(tuesday);
        checkBoxes.add(wednesday);
        checkBoxes.add(thursday);
        checkBoxes.add(friday);
        checkBoxes.add(saturday);
        return checkBoxes;
    }

    /**
     * Turns nested year, month and day schedule data into Calendar entries appended to
     * calendarList, skipping any day equal to today. The loops run backwards, so entries are
     * appended from the last year, month and day to the first.
     */
    public void prepareUnactiveDays(List<Dates> scheduledDays, List<Calendar> calendarList) {
        for (int i = (scheduledDays.size() - 1); i >= 0; i--) {
            for (int u = (scheduledDays.get(i).getMonths().size() - 1); u >= 0; u--) {
                for (int y = (scheduledDays.get(i).getMonths().get(u).getDays().size() - 1); y >= 0; y--) {
                    String date = scheduledDays.get(i).getYear() + "-";
                    // Months are stored zero-based, so one is added before padding; for example,
                    // stored month 2 becomes "03".
                    if (scheduledDays.get(i).getMonths().get(u).getMonth() + 1 < 10) {
                        date += "0";
                    }
                    date += (scheduledDays.get(i).getMonths().get(u).getMonth() + 1) + "-";
                    // Days are one-based and padded the same way, so day 5 becomes "05". The
                    // result matches the yyyy-MM-dd pattern parsed below.
                    if (scheduledDays.get(i).getMonths().get(u).getDays().get(y) < 10) {
                        date += "0";
                    }
                    date += scheduledDays.get(i).getMonths().get(u).getDays().get(y);

                    Date executionDate = null;
                    try {
                        executionDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
                        // Builds today's date in the same zero-padded yyyy-MM-dd form, so it can
                        // be compared as text with the scheduled date.
                        Calendar currentDate = Calendar.getInstance();
                        String scanIntervalMonthString = String.valueOf(currentDate.get(Calendar.MONTH) + 1);
                        int scanIntervalMonth = Integer.parseInt(scanIntervalMonthString);
                        int scanIntervalDay = currentDate.get(Calendar.DATE);
                        String scanIntervalDayString = String.valueOf(scanIntervalDay);
                        String scanIntervalMonthStringWithZero = "";
                        String scanIntervalDayStringWithZero = "";
                        if (scanIntervalMonth < 10) {
                            scanIntervalMonthStringWithZero += "0";
                        }
                        if (scanIntervalDay < 10) {
                            scanIntervalDayStringWithZero += "0";
                        }
                        scanIntervalMonthStringWithZero += scanIntervalMonthString;
                        scanIntervalDayStringWithZero += scanIntervalDayString;
                        String currentDateString = "";
                        currentDateString += currentDate.get(Calendar.YEAR) + "-";
                        currentDateString += scanIntervalMonthStringWithZero + "-";
                        currentDateString += scanIntervalDayStringWithZero;

                        // Today is left out; every other day, past or future, is added.
                        if (!date.equals(currentDateString)) {
                            if (executionDate != null) {
                                // The Calendar created for today is reused to hold the scheduled
                                // date. Each added entry is therefore a separate instance set to
                                // the start of that day in the default time zone.
                                currentDate.setTime(executionDate);
                            }
                            calendarList.add(currentDate);
                        }
                    } catch (ParseException e) {
                        // A string that fails to parse skips only that day; the loops carry on
                        // with the rest.
                        Timber.d(e);
                    }

                }
            }
        }
    }

    /**
     * Reads the width in pixels from the default display's metrics, so the Context must be able to
     * supply the window service.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Uses the same lookup as getScreenWidth but returns the height.
     */
    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public int getPixelsFromDp(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public void hideMainLoading(final ViewGroup loadingLayout) {
        // Wrapping the change in an Observable observed on the main thread lets callers invoke it
        // from any thread; errors go to a CallbackDispatcher.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> {
                            loadingLayout.setVisibility(View.GONE);
                        },
                        new CallbackDispatcher(3)
                );
    }

    /**
     * Mirrors hideMainLoading, making the loading layout visible on the main thread.
     */
    public void showMainLoading(final ViewGroup loadingLayout) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> {
                            loadingLayout.getMeasuredHeight();
                            loadingLayout.setVisibility(View.VISIBLE);
                        },
                        new CallbackDispatcher(3)
                );
    }

    public void checkAndSetMapType(GoogleMap mGoogleMap) {
        if (mGoogleMap != null) {
            try {
                // The preference defaults to true, so a missing value means the normal map type.
                // The type is only set when it differs from the map's current one.
                if (sharedPreferences.getBoolean("map_type_normal", true) && mGoogleMap.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else if (!sharedPreferences.getBoolean("map_type_normal", true) && mGoogleMap.getMapType() != GoogleMap.MAP_TYPE_SATELLITE) {
                    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
            } catch (Exception exception) {
                // Any map failure is logged, and the map keeps its current type.
                Timber.d(exception);
            }
        }
    }

    public CustomCap getEndCapRegular() {
        if (endCapRegular == null) {
            // The bitmap descriptor is built on first use and then cached in the field.
            endCapRegular = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.arrow_up_new));
        }
        return endCapRegular;
    }

    /**
     * Follows the same lazy pattern as getEndCapRegular, with each tier using its own drawable.
     */
    public CustomCap getEndCapT1() {
        if (endCapT1 == null) {
            endCapT1 = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.endcap_t1));
        }
        return endCapT1;
    }

    public CustomCap getEndCapT2() {
        if (endCapT2 == null) {
            endCapT2 = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.endcap_t2));
        }
        return endCapT2;
    }

    public CustomCap getEndCapT3() {
        if (endCapT3 == null) {
            endCapT3 = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.endcap_t3));
        }
        return endCapT3;
    }

    public CustomCap getEndCapT4() {
        if (endCapT4 == null) {
            endCapT4 = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.endcap_t4));
        }
        return endCapT4;
    }

    /**
     * Requests only the HEALTH configuration element for the device. A null deviceId makes no
     * request and never calls the callback.
     */
    public void checkHolterState(String deviceId, NetworkCallback networkCallback, boolean showSnack) {
        if (deviceId != null) {
            List<String> requiredConfigurationElementsList = new ArrayList<>();
            requiredConfigurationElementsList.add(ConfigurationElement.ConfigurationElementKey.HEALTH.toString());
            // The request runs on the IO scheduler and the result is handled on the main thread,
            // so callbacks and snackbars run on the UI thread. Transport errors go to a
            // CallbackDispatcher, not to networkCallback.
            endpointService.getConfigurationElements(requiredConfigurationElementsList, deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(configurationElementsResponse -> handleHolterState(networkCallback, showSnack, configurationElementsResponse), new CallbackDispatcher(3));
        }
    }

    private void handleHolterState(@Nullable NetworkCallback networkCallback, boolean showSnack, ConfigurationElementsResponse configurationElementsResponse) {
        try {
            // Only an exact "SUCCESS" status counts as success; any other status, including null,
            // is reported as a failure.
            if ("SUCCESS".equals(configurationElementsResponse.getStatus())) {
                if (networkCallback != null) {
                    networkCallback.onSuccess(configurationElementsResponse);
                }
            } else {
                if (networkCallback != null) {
                    networkCallback.onFailed();
                }
                if (showSnack) {
                    // The raw status string is shown as the error text.
                    showSnackBarError(configurationElementsResponse.getStatus());
                }
            }
        } catch (Exception ex) {
            // Exceptions thrown here, including those from the callbacks themselves, are logged
            // and optionally shown, but never rethrown.
            Timber.d(ex);
            if (showSnack) {
                showSnackBarError(ex.getMessage());
            }
        }
    }

    /**
     * Receives the raw value of a decoded code from the scanner dialog.
     */
    public interface OnDecodedQRCodeCallback {
        void onDecoded(String regcode);
    }

    /**
     * Called when the scanner dialog is closed.
     */
    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Reports the outcome of checkHolterState: onSuccess receives the whole response, while
     * onFailed receives nothing.
     */
    public interface NetworkCallback {
        void onSuccess(ConfigurationElementsResponse configurationElement);

        void onFailed();
    }

    public void closeKeyboard(Activity activity) {
        // Unlike hideSoftKeyboard, this uses the activity's current focus, so it works without
        // focus tracking but does nothing when no view is focused.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void switchMapType(GoogleMap googleMap) {
        if (googleMap != null) {
            // Flips the stored map type and applies it at once. With no saved value the map counts
            // as normal, so the first switch goes to satellite.
            if (sharedPreferences.getBoolean("map_type_normal", true)) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                TextHelpers.putBooleanPreference("map_type_normal", sharedPreferences, false);
            } else {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                TextHelpers.putBooleanPreference("map_type_normal", sharedPreferences, true);
            }
        }
    }

    public void showCalibrationIsDueDialog() {
        // Guards against showing a dialog after the fragment has left its activity, for example
        // when a network response arrives late.
        if (isAdded() && !isDetached()) {
            showInfoDialog(getString(R.string.calibration), getString(R.string.calibration_due_message), R.drawable.ic_info_outline_black_48dp);
        }
    }

    public void showCalibrationDialog(String deviceId) {
        DialogPressureCalibrationBinding dialogPressureCalibrationBinding = DialogPressureCalibrationBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        // The gender field opens a menu instead of accepting typed text. Choosing an item writes
        // the localized label into the field, which triggers the text watcher.
        final PopupMenu genderPopup = new PopupMenu(requireContext(), dialogPressureCalibrationBinding.genderInput);
        genderPopup.inflate(R.menu.gender_menu);
        genderPopup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.female) {
                dialogPressureCalibrationBinding.genderInput.setText(getString(R.string.female));
            } else if (item.getItemId() == R.id.male) {
                dialogPressureCalibrationBinding.genderInput.setText(getString(R.string.male));
            }
            return false;
        });

        dialogPressureCalibrationBinding.genderInput.setOnClickListener(view -> genderPopup.show());
        builder.setView(dialogPressureCalibrationBinding.getRoot());
        builder.setPositiveButton(R.string.calibrate_button, (dialogInterface, i) -> submitCalibration(dialogPressureCalibrationBinding, deviceId, dialogInterface, i));
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        // Dialog buttons exist only after show(), so the positive button is fetched and disabled
        // here. It stays disabled until every field passes validation.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setEnabled(false);
        positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500));
        // One watcher is shared by all four inputs and re-checks the whole form on every change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable ageEditable = dialogPressureCalibrationBinding.ageInput.getText();
                Editable genderEditable = dialogPressureCalibrationBinding.genderInput.getText();
                Editable systolicEditable = dialogPressureCalibrationBinding.pressureMax.getText();
                Editable diastolicEditable = dialogPressureCalibrationBinding.pressureMin.getText();
                boolean isGenderValid = false;
                // A field that still holds the gender prompt text counts as invalid without any
                // further check.
                if (genderEditable != null && !genderEditable.toString().contains(getString(R.string.gender))) {
                    isGenderValid = validateGender(genderEditable);
                }
                boolean isAgeValid = ageEditable != null && !ageEditable.toString().isEmpty() && validateAge(ageEditable);
                boolean isSystolicValid = systolicEditable != null && !systolicEditable.toString().isEmpty() && validateUpper(systolicEditable);
                boolean isDiastolicValid = diastolicEditable != null && !diastolicEditable.toString().isEmpty() && validateLower(diastolicEditable);
                // Errors are reported one at a time in a fixed priority: age, then gender,
                // systolic and diastolic. For example, a bad age and a bad systolic value together
                // show only the age error.
                if (isAgeValid && isGenderValid && isSystolicValid && isDiastolicValid) {
                    showError(null, false);
                } else {
                    if (!isAgeValid) {
                        showError(getString(R.string.error_wrong_age), true);
                    } else if (!isGenderValid) {
                        showError(getString(R.string.error_choose_gender), true);
                    } else if (!isSystolicValid) {
                        showError(getString(R.string.error_wrong_systolic), true);
                    } else {
                        showError(getString(R.string.error_wrong_diastolic), true);
                    }
                }
            }

            private boolean validateGender(Editable genderEditable) {
                return genderEditable.toString().contains(getString(R.string.female)) || genderEditable.toString().contains(getString(R.string.male));
            }

            private boolean validateAge(Editable ageEditable) {
                try {
                    int age = Integer.parseInt(ageEditable.toString());
                    // Accepts whole years from 1 to 120; text that is not a number, or is too long
                    // to parse, counts as invalid.
                    return age > 0 && age <= 120;
                } catch (NumberFormatException nfe) {
                    return false;
                }
            }

            private boolean validateUpper(Editable systolicEditable) {
                try {
                    // Accepts a systolic value from 1 to 300.
                    int age = Integer.parseInt(systolicEditable.toString());
                    return age > 0 && age <= 300;
                } catch (NumberFormatException nfe) {
                    return false;
                }
            }

            private boolean validateLower(Editable diastolicEditable) {
                try {
                    // Accepts a diastolic value from 1 to 200. The two pressures are each checked
                    // on their own, not against each other.
                    int age = Integer.parseInt(diastolicEditable.toString());
                    return age > 0 && age <= 200;
                } catch (NumberFormatException nfe) {
                    return false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            // With disableButton false, the error is hidden and the button is enabled in the
            // primary colour; otherwise the button is greyed out and the message is shown.
            private void showError(String message, boolean disableButton) {
                if (disableButton) {
                    positiveButton.setEnabled(false);
                    positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500));
                    dialogPressureCalibrationBinding.calibrationError.setVisibility(View.VISIBLE);
                    dialogPressureCalibrationBinding.calibrationError.setText(message);
                } else {
                    dialogPressureCalibrationBinding.calibrationError.setVisibility(View.GONE);
                    positiveButton.setEnabled(true);
                    positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary));
                }
            }
        };

        // The form is first checked on the first edit to any field; until then the button stays
        // disabled.
        dialogPressureCalibrationBinding.ageInput.addTextChangedListener(textWatcher);
        dialogPressureCalibrationBinding.genderInput.addTextChangedListener(textWatcher);
        dialogPressureCalibrationBinding.pressureMin.addTextChangedListener(textWatcher);
        dialogPressureCalibrationBinding.pressureMax.addTextChangedListener(textWatcher);
    }

    private void submitCalibration(DialogPressureCalibrationBinding dialogPressureCalibrationBinding, @Nullable String deviceId, DialogInterface dialogInterface, int i) {
        // The values are sent as the raw strings the fields hold, which the watcher has already
        // validated before the button could be pressed.
        String pressureMax = dialogPressureCalibrationBinding.pressureMax.getText().toString();
        String pressureMin = dialogPressureCalibrationBinding.pressureMin.getText().toString();
        String age = dialogPressureCalibrationBinding.ageInput.getText().toString();
        String gender = dialogPressureCalibrationBinding.genderInput.getText().toString();

        // Maps the localized labels to fixed API values. The female check runs second, so it wins
        // when the female label contains the male label as a substring.
        if (gender.contains(getString(R.string.male))) {
            gender = "male";
        }
        if (gender.contains(getString(R.string.female))) {
            gender = "female";
        }

        // Sent on the IO scheduler, with the result handled on the main thread; errors go to
        // handleCalibrationError.
        endpointService
                .calibrateHealthBloodPressureMeasurement(deviceId, pressureMax, pressureMin, gender, age)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(statusResponse -> handleCalibrationResponse(statusResponse), throwable -> handleCalibrationError(throwable));
    }

    void handleCalibrationResponse(StatusResponse statusResponse) {
        if ("SUCCESS".equals(statusResponse.getStatus())) {
            long currentTime = DateTime.now().getMillis();
            // Stores the time of the successful calibration in milliseconds under
            // "last_calibration_date_stored".
            sharedPreferences.edit().putLong("last_calibration_date_stored", currentTime).apply();
            showCalibrationIsDueDialog();
        } else {
            // A status other than success is shown as an error snackbar containing the status
            // text.
            showSnackBarError(statusResponse.getStatus());
        }
    }

    void handleCalibrationError(Throwable throwable) {
        Timber.d(throwable);
        // Transport errors show the exception message in the regular snackbar.
        showSnackBar(throwable.getMessage());
    }

    /**
     * Shows the camera preview in a dialog and passes each decoded code to the callback. The
     * camera is bound once the provider is ready, which may be after the dialog appears.
     */
    public void showQrScannerDialog(OnDecodedQRCodeCallback onDecoderQRCodeCallback, DismissCallback dismissCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        View dialogView = View.inflate(getContext(), R.layout.qr_code_scanner_dialog, null);
        builder.setTitle("");
        builder.setView(dialogView);
        builder.setOnDismissListener(dialogInterface -> {
            // Releases all camera use cases whenever the dialog closes, so the camera does not
            // keep running behind the fragment.
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(dialogView.getContext());
            providerFuture.addListener(() -> {
                try {
                    providerFuture.get().unbindAll();
                } catch (Exception e) {
                    Timber.d(e);
                }
            }, ContextCompat.getMainExecutor(dialogView.getContext()));
            if (dismissCallback != null) {
                dismissCallback.onDismissed();
            }
        });
        // Dismissing here also runs the dismiss listener above.
        builder.setNegativeButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (dismissCallback != null) {
                dismissCallback.onDismissed();
            }
        });
        AlertDialog dialog = builder.create();

        // A new single-thread executor is created for each dialog and used for frame analysis.
        ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity());

        ImageAnalyzer analyzer = new ImageAnalyzer(onDecoderQRCodeCallback, dialog);
        PreviewView previewView = dialogView.findViewById(R.id.scanner_view);
        // Binding waits for the provider future and runs on the main executor, since CameraX
        // binding must run on the main thread.
        cameraProviderFuture.addListener(() -> bindScannerPreview(cameraProviderFuture, previewView, cameraExecutor, analyzer), ContextCompat.getMainExecutor(requireActivity()));
        dialog.show();
    }

    private void bindScannerPreview(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, PreviewView previewView, ExecutorService cameraExecutor, ImageAnalyzer analyzer) {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            bindPreview(cameraProvider, previewView, cameraExecutor, analyzer);
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @SuppressLint("RestrictedApi")
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider, PreviewView previewView, ExecutorService cameraExecutor, ImageAnalyzer analyzer) {
        Preview previewR = new Preview.Builder().build();

        CameraSelector cameraSelectorR = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        previewR.setSurfaceProvider(previewView.getSurfaceProvider());

        // Clears earlier bindings, such as those from a previous scanner, before binding the new
        // use cases.
        cameraProvider.unbindAll();

        androidx.camera.core.ImageCapture cameraCapture = new androidx.camera.core.ImageCapture.Builder().build();

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so scanning
        // always works on the newest frame. The 1280x720 size is only a target that CameraX may
        // adjust.
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .setTargetResolution(new Size(1280, 720))
                        .build();
        imageAnalysis.setAnalyzer(cameraExecutor, analyzer);

        // Binding to this fragment's lifecycle stops the camera when the fragment stops, in
        // addition to the unbind that runs on dismiss.
        cameraProvider.bindToLifecycle(BaseFragment.this, cameraSelectorR, previewR, cameraCapture, imageAnalysis);
    }

    /**
     * Passes CameraX frames to scanQrCode, carrying the callback and dialog that each frame needs.
     */
    public class ImageAnalyzer implements ImageAnalysis.Analyzer {

        OnDecodedQRCodeCallback onDecodedQRCodeCallback;
        AlertDialog dialog;

        public ImageAnalyzer(OnDecodedQRCodeCallback onDecodedQRCodeCallback, AlertDialog dialog) {
            this.onDecodedQRCodeCallback = onDecodedQRCodeCallback;
            this.dialog = dialog;
        }

        @Override
        public Size getDefaultTargetResolution() {
            // Returning null leaves the resolution to the ImageAnalysis configuration in
            // bindPreview.
            return null;
        }

        /**
         * Returns 0, and updateTransform ignores its matrix, so barcode positions are never mapped
         * to view coordinates; only the raw values are used.
         */
        public int getTargetCoordinateSystem() {
            return 0;
        }

        public void updateTransform(@NonNull Matrix matrix) {
        }

        @Override
        public void analyze(@NonNull ImageProxy imageProxy) {
            // Runs on the camera executor once for each frame delivered.
            scanQrCode(imageProxy, onDecodedQRCodeCallback, dialog);
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void scanQrCode(ImageProxy imageProxy, OnDecodedQRCodeCallback onDecodedQRCodeCallback, AlertDialog dialog) {

        // getImage() is an experimental CameraX call, which is why the opt-in warning is
        // suppressed. The frame's rotation is passed along so codes are decoded upright.
        Image mediaImage = imageProxy.getImage();
        InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

        // Every barcode format is accepted, not only QR codes.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build();

        // A fresh scanner client is created for each frame and closed once that frame has been
        // processed.
        BarcodeScanner scanner = BarcodeScanning.getClient(options);

        // the frame is released once scanning has finished
        scanner.process(image)
                .addOnSuccessListener(barcodes -> readBarcodes(onDecodedQRCodeCallback, dialog, barcodes))
                .addOnFailureListener(new CallbackDispatcher(17))
                .addOnCompleteListener(task -> {
                    // Closing the ImageProxy lets CameraX deliver the next frame; without it,
                    // analysis would stall after the first frame.
                    imageProxy.close();
                    scanner.close();
                });
    }

    /**
     * A thin adapter for the success listener.
     */
    private void readBarcodes(OnDecodedQRCodeCallback onDecodedQRCodeCallback, AlertDialog dialog, List<Barcode> barcodes) {
        readQRCodeData(barcodes, onDecodedQRCodeCallback, dialog);
    }

    private void readQRCodeData(List<Barcode> barcodeList, OnDecodedQRCodeCallback onDecodedQRCodeCallback, AlertDialog dialog) {
        // An empty list leaves the dialog open, so later frames keep being scanned. Every code
        // found in a frame is reported, each followed by an attempt to dismiss.
        for (Barcode barcode : barcodeList) {
            String regCode = barcode.getRawValue();
            Timber.d("regCode: %s", regCode);
            onDecodedQRCodeCallback.onDecoded(regCode);
            try {
                // Failures to dismiss are only logged, so any remaining codes are still reported.
                dialog.dismiss();
            } catch (Exception exception) {
                Timber.d(exception);
            }

        }
    }
}
