package com.galteto.control.fragments;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.RoutesListActivity;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.enums.MenuItemType;
import com.galteto.control.events.Consents;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.ChangeScreen;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.LocalizationReport;
import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.vcall.WebsocketLocationClient;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentMapChild extends BaseFragment {
    public CustomMarkerIconCreator customMarkerIconCreator;
    public GoogleMap.OnMyLocationButtonClickListener locationEnabledClick;
    Marker tempMarker;
    Boolean isLowRam = false;
    protected FragmentMapChildBinding binding;
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, Marker> markersMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, Marker> markersGlobal = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, LatLng> positionsGlobal = new ConcurrentHashMap<>();
    CompositeSubscription subscriptions = new CompositeSubscription();
    protected boolean isReportedMode = false;
    protected GoogleMap map;
    Animator animator;
    Marker nearestMarker;
    private DatebaseHelper databaseHelper;
    protected BasicConfigurationInfo activeProfile;
    private WebsocketLocationClient websocketClient;

    private void onDatePicked(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        DateTime date = new DateTime(year, monthOfYear + 1, dayOfMonth, 23, 59);
        final DateTime now = DateTime.now();
        if (now.isBefore(date)) {
            date = now;
        }
        if ("AUTO_GPS".equals(activeProfile.getPresentationGroup())) {
            Intent intent = new Intent(getActivity(), RoutesListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("activeProfile", new Gson().toJson(this.activeProfile));
            bundle.putString("deviceId", this.activeProfile.getDeviceId());
            bundle.putString("PROFILE_NAME", this.activeProfile.getName());
            bundle.putLong("pickedDateFrom", date.withTimeAtStartOfDay().getMillis());
            bundle.putLong("pickedDateTo", date.withTimeAtStartOfDay().withTime(23, 59, 59, 999).getMillis());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            websocketClient = null;
            updateDateTime(date);
            if (map != null && (this.animator == null || !this.animator.isRunning())) {
                map.clear();
                locationsMap.clear();
                markersMap.clear();
            }
            if (animator != null) {
                animator.cancel();
            }
            downloadLocation(4);
            if (getContext() != null) {
                FirebaseAnalytics.sendDatePicked(getContext());
            }
        }
    }

    private String explanationReport = "";

    private void confirmLocalizationPoint(long uid, LocalizationReportRespons locationReportForm, Snackbar snack) {
        if (this.tempMarker != null) {
            sendNewLocalization(uid, locationReportForm.getFormCode());
            this.map.setOnMapClickListener(null);
            clearTempMarker();
            snack.dismiss();
        } else {
            Toast.makeText(requireContext(), getResources().getString(R.string.select_point), Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelLocalizationReport(View view) {
        map.setOnMapClickListener(null);
        clearTempMarker();
        isReportedMode = false;
        binding.reportLocationButton.setVisibility(View.GONE);
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2);
        }
    }

    private void proceedToNextStep1(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        getNextStep(uid, locationReportForm.getFormCode());
    }

    private void proceedToNextStep2(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        getNextStep(uid, locationReportForm.getFormCode());
    }

    private void confirmLocalizationPointAgain(long uid, LocalizationReportRespons locationReportForm, Snackbar snack) {
        if (this.tempMarker != null) {
            sendNewLocalization(uid, locationReportForm.getFormCode());
            this.map.setOnMapClickListener(null);
            clearTempMarker();
            snack.dismiss();
        } else {
            Toast.makeText(requireContext(), getResources().getString(R.string.select_point), Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelLocalizationReportAgain(View view) {
        map.setOnMapClickListener(null);
        clearTempMarker();
        isReportedMode = false;
        binding.reportLocationButton.setVisibility(View.GONE);
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2);
        }
    }

    private void proceedToNextStep3(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        getNextStep(uid, locationReportForm.getFormCode());
    }

    private void proceedToNextStep4(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        getNextStep(uid, locationReportForm.getFormCode());
    }

    private void proceedToNextStep5(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        getNextStep(uid, locationReportForm.getFormCode());
    }


    private void onLocalizationReportSuccess(long uid, LocalizationReportRespons locationReportResponse) {
        onLocalizationReportResponse(locationReportResponse, uid);
    }

    private void onLocalizationReportError(Throwable throwable) {
        showError();
    }

    private void sendLocalizationReport(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        reportLocalizationLoading(0);
        HashMap<String, LocalizationReport> data = createLocalizationReportJson(uid);
        Subscription sub = calemanMapsApiService.reportLocalization(data, activeProfile.getDeviceId(), locationReportForm.getFormCode(), false, explanationReport).K(Schedulers.c()).u(AndroidSchedulers.b()).I((locationReportResponse) -> {
            onLocalizationReportSuccess(uid, locationReportResponse);
        }, (throwable) -> {
            onLocalizationReportError(throwable);
        });
        subscriptions.a(sub);
    }

    private void proceedToNextStep6(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        getNextStep(uid, locationReportForm.getFormCode());
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    private void onSendLocalizationSuccess(long uid, LocalizationReportRespons locationReportResponse) {
        onLocalizationReportResponse(locationReportResponse, uid);
    }

    private void onSendLocalizationError(Throwable throwable) {
        showError();
    }

    private void placeTempMarker(LatLng position) {
        clearTempMarker();

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(position);
        markerOptions.title(position.latitude + " : " + position.longitude);

        map.animateCamera(CameraUpdateFactory.newLatLng(position));


        tempMarker = map.addMarker(markerOptions);
    }

    private void findNearestMarkerIfEnabled(boolean reportedMode, LatLng position) {
        if (reportedMode) {
            findNearestMarker(position);
        }
    }

    private boolean onMarkerTitleClick(Marker marker) {
        getMarkerTitle(marker, false, true);
        return false;
    }

    private void onCameraChange(GoogleMap googleMap, CameraPosition cameraPosition) {
        CameraPosition position = googleMap.getCameraPosition();
        Timber.a("Camera zoom: %s", position.zoom);
        if (position.zoom != 2) {
            sharedPreferences.edit().putFloat("cameraZoom", position.zoom).apply();
        }
    }

    // Thins out the visible markers: every maxMarkers-th one is shown, the others are hidden
    private void reloadMarkers(List latLngsCamera) {
        synchronized (latLngsCamera) {
            int size = latLngsCamera.size();
            int maxMarkers = size / 3;
            if (maxMarkers == 1)
                maxMarkers = 3;

            int index = 0;
            for (int i = 0; i < latLngsCamera.size(); i++) {
                if (maxMarkers == 0) {
                    Timber.a("map reload " + 0);
                    Marker marker = markersGlobal.get("" + ((LatLng) latLngsCamera.get(index)).latitude + ((LatLng) latLngsCamera.get(index)).longitude);
                    if (marker != null && marker.getTag() != null) {
                        marker.setVisible(true);
                        Bitmap bitmap = customMarkerIconCreator.createSecondaryMarkerIconBitmap((BasicLocationInfo) marker.getTag(), "", R.drawable.ic_orion_remove_marker_2);
                        pulseMarkerShow(bitmap, marker, 1000);
                    }

                } else {
                    Marker marker = markersGlobal.get("" + ((LatLng) latLngsCamera.get(index)).latitude + ((LatLng) latLngsCamera.get(index)).longitude);
                    if (marker != null && marker.getTag() != null) {
                        Bitmap bitmap = customMarkerIconCreator.createSecondaryMarkerIconBitmap((BasicLocationInfo) marker.getTag(), "", R.drawable.ic_orion_remove_marker_2);
                        if (index % maxMarkers == 0) {
                            Timber.a("map reload show: " + index + " % " + maxMarkers + " = " + index % maxMarkers);
                            if (!marker.isVisible()) {
                                marker.setVisible(true);
                                pulseMarkerShow(bitmap, marker, 1000);
                            }
                        } else {
                            if (marker.isVisible() && !marker.isInfoWindowShown()) {
                                Timber.a("map reload hide:" + index + " % " + maxMarkers + " = " + index % maxMarkers);
                                if (isLowRam) {
                                    marker.setVisible(false);
                                }
                                pulseMarkerHide(bitmap, marker, 1000);
                            }
                        }
                    }
                }
                index++;
            }
        }
    }

    private void postReloadMarkers(List latLngsCamera) {
        binding.mapOrigin.post(() -> {
            reloadMarkers(latLngsCamera);
        });
    }

    private static void onMarkersLoadError(Throwable throwable) {
        Timber.d(throwable);
    }

    private void onCameraIdle() {

        Timber.a("map reload start");


        final LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        Observable.n(positionsGlobal.values()).u(Schedulers.c()).m((latLng) -> {
            return latLngBounds.contains(latLng);
        }).P().K(AndroidSchedulers.b()).I((latLngsCamera) -> {
            postReloadMarkers(latLngsCamera);
        }, (throwable) -> {
            onMarkersLoadError(throwable);
        });
    }

    private void onCameraMoveStarted(int reason) {
        clearIcons();
        if (!isReportedMode) {
            binding.reportLocationButton.setVisibility(View.GONE);
            if (nearestMarker != null) {
                setMarketIcon(R.drawable.ic_orion_remove_marker_2);
            }
        }
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            canEditCamera = true;
            if (binding.canEditCamera != null && getContext() != null) {
                binding.canEditCamera.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.camera_not_following));
            }
        }
    }

    boolean canEditCamera = true;

    private void onMapReady(GoogleMap googleMap) {
        Timber.a("test clikc map loaded");
        this.map = googleMap;
        map.setBuildingsEnabled(false);

        if (map != null) {
            map.setOnMarkerClickListener(marker -> {
                return onMarkerTitleClick(marker);
            });
            map.setOnCameraChangeListener(position -> {
                onCameraChange(googleMap, position);
            });
            map.setOnCameraIdleListener(() -> {
                onCameraIdle();
            });
            map.setOnCameraMoveStartedListener(reason -> {
                onCameraMoveStarted(reason);
            });
        }

        if (map != null) {
            setUpMap();

            if (this.activeProfile != null && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
                map.setOnMyLocationButtonClickListener(locationEnabledClick);
            }
        }
    }

    DeviceType deviceType;

    private void onConsentsLoaded(List consents) {
        if (consents != null && !consents.isEmpty()) {
            Iterator iterator = consents.iterator();
            while (iterator.hasNext()) {
                Consents cons = (Consents) iterator.next();
                if ("MARKETING".equals(cons.getConsent().getPermissionType())) {
                    boolean permission = cons.getConsent().getConfirmed();
                    sharedPreferences.edit().putString("MARKETING_CONSENT_PERMISSION", String.valueOf(permission)).apply();
                    setupInAppMessages();
                }
            }
        }
    }

    private void onBlackWeekCancelClick(View view) {
        databaseHelper.removeOnEnter(activeProfile.deviceId, "black_week");
        binding.push.getRoot().setVisibility(View.GONE);
        EventBus.c().m(new RefreshMessagingValues());
        FirebaseAnalytics.send(getContext(), "black_week_message_cancel");
    }

    private void onInAppMessageClick(Map<String, String> map, View view) {
        switch (map.get("action")) {
            case "qr":
                openInviteToShareAccountDialog();
                break;
            case "url":
                openURL(map.get("actionValue"));
                break;
            case "contacts":
                EventBus.c().p(new ChangeScreen(MenuItemType.CONTACTS));
                break;
            case "applications":
                EventBus.c().p(new ChangeScreen(MenuItemType.APPLICATIONS));
                break;
            case "limits":
                EventBus.c().p(new ChangeScreen(MenuItemType.LIMITS));
                break;
            case "add_profile":
                EventBus.c().p(new ChangeScreen(MenuItemType.ADDPROFILE));
                break;
            case "alarms":
                EventBus.c().p(new ChangeScreen(MenuItemType.ALARMS));
                break;
            case "buy":
                EventBus.c().p(new ChangeScreen(MenuItemType.BUY_LICENSE));
                break;
            case "zones":
                EventBus.c().p(new ChangeScreen(MenuItemType.ZONES));
                break;
            case "temp":
                EventBus.c().p(new ChangeScreen(MenuItemType.TEMPERATURE));
                break;
            case "notifications":
                EventBus.c().p(new ChangeScreen(MenuItemType.NOTIFICATIONS));
                break;
            case "profile":
                EventBus.c().p(new ChangeScreen(MenuItemType.PROFILE));
                break;
            case "allegro":
                showAllegroRateDialog();
                break;
            case "black_week":
                if (Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                    String url = FirebaseRemoteConfig.getInstance().getString("black_week_url");
                    if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches()) {
                        url = "https://www.shop.example/sklep/";
                    }
                    openURL(url);
                    FirebaseAnalytics.send(getContext(), "black_week_message_click");
                }
                break;
        }
        binding.push.getRoot().setVisibility(View.GONE);
        if (!"allegro".equals(map.get("action")) && !"black_week".equals(map.get("action"))) {
            databaseHelper.removeOnEnter(activeProfile.getDeviceId(), map.get("action"));
        }
        FirebaseAnalytics.send(getContext(), "in_app_message_click_" + map.get("action"));
        EventBus.c().m(new RefreshMessagingValues());
    }

    private static void onOrderSourceError(Throwable throwable) {
        Timber.e(throwable, "getOrderSource4Device error");
    }

    private void onAllegroRateConfirm(String orderSourceId, DialogInterface dialog, int which) {
        String allegroUrl = FirebaseRemoteConfig.getInstance().getString("allegro_rating_url") + orderSourceId;
        this.openURL(allegroUrl);
        FirebaseAnalytics.send(this.requireActivity(), "allegro_rate_url_click");
        userRatedProductFromExternalSource(orderSourceId);
    }

    private void onAllegroRateShow(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.d(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.d(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.d(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
    }

    private void showAllegroBadRateDialog(String title, String body, String orderSourceId, DialogInterface dialog, int which) {
        AlertDialog.Builder bAlert = new AlertDialog.Builder(requireActivity());
        bAlert.setTitle(title);
        bAlert.setMessage(body);

        FirebaseAnalytics.send(this.requireActivity(), "allegro_bad_rate_click");
        userRatedProductFromExternalSource(orderSourceId);

        bAlert.setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("plain/text");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact+order@shop.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Opinia: " + (deviceType != null ? deviceType.getProductName() : activeProfile.getDeviceType()));

                email.putExtra(android.content.Intent.EXTRA_TEXT, "Wpisz tutaj swoją opinię o zakupionym urządzeniu Norvalo..\n\n\n\n" +
                        "----------------------------------------------------------- \n" +
                        "device: " + activeProfile.getDeviceType() + "\n" +
                        "ID: " + activeProfile.getDeviceId());

                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).getEmailIntentResult().a(Intent.createChooser(email, "Send mail..."));
                }
            }
        });

        bAlert.setNegativeButton(getString(android.R.string.cancel), null);
        AlertDialog alert = bAlert.create();
        alert.setOnShowListener(dialogInterface -> onAllegroRateShow(alert, dialogInterface));
        alert.show();
    }

    private void onAllegroRateSkip(DialogInterface dialog, int which) {
        FirebaseAnalytics.send(this.requireActivity(), "allegro_rate_skip_click");
        if (databaseHelper != null) {
            databaseHelper.removeOnEnter(activeProfile.getDeviceId(), "allegro");
        }
    }

    private void onAllegroRateShowAgain(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.d(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.d(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.d(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
    }
}
