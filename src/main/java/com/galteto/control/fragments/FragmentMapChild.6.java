package com.galteto.control.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import at.blogc.android.views.ExpandableTextView;
import com.galteto.control.R;
import com.galteto.control.databinding.DialogHolterOffBinding;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.LocalizationReport;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.models.configuration.HolterConfig;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationHealthElement;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.LatLngInterpolator;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.BatteryIndicator;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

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
    public BatteryIndicator batteryIndicator;
    public double maxAllowedSpeed = 40;

    int counterPolis = 0;
    protected BasicConfigurationInfo activeProfile;
    protected FragmentMapChildBinding binding;
    protected GoogleMap map;
    protected int locationValue;
    protected Map<String, BasicConfigurationInfo> configurationsMap = new HashMap<>();
    protected ConcurrentHashMap<String, Marker> markersMap = new ConcurrentHashMap<>();
    protected List<Location> geofenceList;
    protected boolean update;
    protected boolean isReportedMode = false;
    Animator animator;
    CompositeSubscription subscriptions = new CompositeSubscription();
    boolean canEditCamera = true;
    BasicLocationInfo lbsOptLocInfo;
    private CircleOptions circleOptions;
    private boolean animate;
    private PolylineOptions polylineOptionsLBS;
    private ArrayList<Marker> markersToClear;
    private Marker mainMarkerObject;
    private DatebaseHelper databaseHelper;
    @SuppressLint("SetTextI18n")
    private void showDialog(String message, int expandLines, boolean isShort, boolean isYesOrNoDialog, DialogInterface.OnClickListener onPositiveButtonClickListener) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.info_dialog_layout, null);

        ExpandableTextView expandableTextView = dialogView.findViewById(R.id.expandableTextView);
        EditText explanation = dialogView.findViewById(R.id.explanation);
        TextView textView = dialogView.findViewById(R.id.button_toggle);

        expandableTextView.setText(message);
        expandableTextView.setMaxLines(expandLines);
        if (!isShort) {
            textView.setVisibility(View.GONE);
        }
        textView.setOnClickListener(v -> _lambda$showDialog$104(textView, expandableTextView, v));

        if (isYesOrNoDialog) {
            explanation.setVisibility(View.VISIBLE);
            materialAlertDialogBuilder.setPositiveButton(R.string.yes_text, null);
            materialAlertDialogBuilder.setNegativeButton(R.string.no_text, (dialog, which) -> _lambda$showDialog$105(dialog, which));
        } else {
            materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, onPositiveButtonClickListener);
        }

        materialAlertDialogBuilder.setView(dialogView);
        materialAlertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = materialAlertDialogBuilder.show();

        if (isYesOrNoDialog) {
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            Button positiveButton = alertDialog.d(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(view -> _lambda$showDialog$106(explanation, materialAlertDialogBuilder,
                    onPositiveButtonClickListener, alertDialog, view));
        }
    }

    private void showError() {
                reportLocalizationLoading(View.GONE);
        isReportedMode = false;
        showSnackBar(R.string.service_unavailable, 0);
        map.setOnMapClickListener(null);
        clearTempMarker();
        binding.reportLocationButton.setVisibility(View.GONE);
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2);
        }
    }

    private void showHolterDialogOff(String deviceId) {

        long timePause = Utils.getActiveHolterTime(deviceId, sharedPreferences);

        if (timePause > System.currentTimeMillis()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);

            DialogHolterOffBinding binding1 = DialogHolterOffBinding.inflate(getLayoutInflater());
            builder.setView(binding1.getRoot_2());

            long dateLong = timePause - System.currentTimeMillis();
            String time = DateTimeHelper.convertMillisToDays(dateLong, false);
            binding1.messageLine2.setText(time);

            builder.setPositiveButton(android.R.string.ok, null);
            builder.setNegativeButton(R.string.turnOff, (dialog, which) -> _lambda$showHolterDialogOff$27(deviceId, dialog, which));
            builder.create().show();
        } else {
            hideActiveHolterIcon();
        }
    }

    private void showProgressLocationBeforeRefresh(int progress) {
        binding.beforeLocationUpdateProgress.setVisibility(View.VISIBLE);
        binding.beforeLocationUpdateProgress.setProgress(progress);
    }

    private void showProgressRefresh() {
        binding.locationUpdateProgress.setVisibility(View.VISIBLE);
        binding.locationUpdateProgress.setProgress(0);
        locationValue = 0;

        Subscription s = Observable.q(150, TimeUnit.MILLISECONDS)
                .u(AndroidSchedulers.b())
                .M(aLong -> _lambda$showProgressRefresh$98(aLong))
                .x(1000L)
                .K(Schedulers.d())
                .I(aLong -> _lambda$showProgressRefresh$99(aLong),
                        throwable -> _lambda$showProgressRefresh$100(throwable));
        subscriptions.a(s);
    }

    private void startReportLocation(long timestamp) {
        reportLocalizationLoading(View.VISIBLE);
        HashMap<String, LocalizationReport> json = createLocalizationReportJson(timestamp);
        Subscription s = calemanMapsApiService.reportLocalization(json, activeProfile.getDeviceId(), null, null)
                .K(Schedulers.c())
                .u(AndroidSchedulers.b())
                .I(localizationReportRespons -> _lambda$startReportLocation$61(timestamp, localizationReportRespons),
                        throwable -> _lambda$startReportLocation$62(throwable));
        subscriptions.a(s);
    }

    private void turnOffHolterMode(String deviceId) {
        if (deviceId != null) {
            HolterConfig holt = new HolterConfig(null);
            ConfigurationHealthElement he = new ConfigurationHealthElement(ConfigurationElement.ConfigurationElementKey.HEALTH, holt);
            Map<String, ConfigurationElement> mapConf = new HashMap<>();
            mapConf.put("configurationHealthElement", he);
            endpointService.setConfigurationElements(mapConf, deviceId, parentDeviceId)
                    .u(AndroidSchedulers.b())
                    .K(Schedulers.c())
                    .I(statusResponse -> _lambda$turnOffHolterMode$28(deviceId, statusResponse),
                            throwable -> _lambda$turnOffHolterMode$29(throwable));
        }
    }

    private void updateBatteryLevel() {
        if (batteryIndicator != null) {
            batteryIndicator.setBatteryLevel(activeProfile.getBattery());
        }

    }

    private void updateMainMarkerView() {
        BasicConfigurationInfo newMarkerUUID = configurationsMap.get(activeProfile.getDeviceId());

        if (newMarkerUUID != null && markersMap.containsKey(newMarkerUUID.getDeviceId())) {
            Marker markerUUID = markersMap.get(newMarkerUUID.getDeviceId());

            if (markerUUID != null && newMarkerUUID.getProfileImageUUID() != null && !newMarkerUUID.getProfileImageUUID().equals(activeProfile.getProfileImageUUID())) {
                markerUUID.setIcon(customMarkerIconCreator.createMainMarkerIcon(newMarkerUUID, false));
            }
        }
    }

    private void userRatedProductFromExternalSource(String idReminder) {
        if (databaseHelper != null)
            databaseHelper.removeOnEnter(activeProfile.getDeviceId(), "allegro");

        EventBus.c().m(new RefreshMessagingValues());

        if (idReminder != null) {
            FirebaseAnalytics.send(requireActivity(), "allegro_user_rated");

            endpointService.updateReminder(idReminder).u(Schedulers.c()).K(Schedulers.c())
                    .I(statusResponse -> _lambda$userRatedProductFromExternalSource$11(statusResponse),
                            throwable -> _lambda$userRatedProductFromExternalSource$12(throwable));
        }
    }

    protected void addMarker(BasicConfigurationInfo basicConfigurationInfo, BasicLocationInfo prevLocationInfo, PolylineOptions polylineOptions, boolean isMainMarker) {
        Timber.a("try to add marker 3 websocket");

        if (map == null) {
            return;
        }

        if (!isAdded() || getContext() == null) {
            return;
        }
        LatLng latLng = new LatLng(prevLocationInfo.getLatitude(), prevLocationInfo.getLongitude());
        // Longitudes shifted east by the full and half LBS radius, for the range line and its label
        double posY = prevLocationInfo.longitude +
                (prevLocationInfo.getRadius() * m) / Math.cos(prevLocationInfo.latitude * (pi / 180.0));

        double posYMiddle = prevLocationInfo.longitude +
                ((prevLocationInfo.getRadius() / 2.0) * m) / Math.cos(prevLocationInfo.latitude * (pi / 180.0));

        LatLng latLngPoly = new LatLng(prevLocationInfo.getLatitude(), posY);
        LatLng latLngPolyLabel = new LatLng(prevLocationInfo.getLatitude(), posYMiddle);
        final MarkerOptions markerOptions = new MarkerOptions();
        final MarkerOptions markerOptionsLBS = new MarkerOptions();

        markerOptions.position(latLng);
        markerOptionsLBS.position(latLngPolyLabel);

        circleOptions = new CircleOptions();

        polylineOptionsLBS = new PolylineOptions()
                .width(6)
                .color(ContextCompat.getColor(getContext(), R.color.text_white));

        if (prevLocationInfo.isLBSType()) {
            circleOptions.center(latLng);
            circleOptions.radius(prevLocationInfo.getRadius());
            circleOptions.fillColor(getResources().getColor(R.color.lbs_transparent));
            circleOptions.strokeColor(getResources().getColor(R.color.primary_dark));
            circleOptions.strokeWidth(0.5f);
            circleOptions.zIndex(1f);

            markerOptionsLBS.title("LBS");
            String label = generateMarkerDesc(prevLocationInfo);

            float currentZoomLevel = map.getCameraPosition().zoom;
            markerOptionsLBS.icon(createPureTextIcon(label, currentZoomLevel));
            polylineOptionsLBS = polylineOptionsLBS.zIndex(7F);
            polylineOptionsLBS = polylineOptionsLBS.add(latLng, latLngPoly);
            markerOptionsLBS.zIndex(1f);
            markerOptionsLBS.anchor(0, 1.3f);

            lbsOptLocInfo = prevLocationInfo;
        }

        if (activeProfile != null) {

            if (!sharedPreferences.getString("profileImage" + basicConfigurationInfo.deviceId, "error").equals("error"))
                basicConfigurationInfo.setProfileImageUUID(sharedPreferences.getString("profileImage" + basicConfigurationInfo.deviceId, "error"));

            markerOptions.icon(((isMainMarker) ? customMarkerIconCreator.createMainMarkerIconWithLocationdesc(basicConfigurationInfo,
                    prevLocationInfo, false) : customMarkerIconCreator
                    .createSecondaryMarkerIcon(prevLocationInfo, activeProfile.getPresentationGroup(), R.drawable.ic_orion_remove_marker_2)));

            if (isMainMarker) {
                markerOptions.zIndex(6f);
            } else {
                markerOptions.zIndex(0.5f);
            }

            if (isMainMarker) {
                prevLocationInfo.setMainMarker(isMainMarker);
            }
        }

        Subscription s = Observable.r(1)
                .K(Schedulers.d())
                .u(AndroidSchedulers.b())
                .I(integer -> _lambda$addMarker$37(prevLocationInfo, polylineOptions, isMainMarker, markerOptions, integer),
                        throwable -> _lambda$addMarker$38(throwable));
        subscriptions.a(s);
    }

    protected void addPolilyne(BasicLocationInfo prevLocationInfo, BasicLocationInfo nextLocationInfo, PolylineOptions polylineOptions) {

        if (map == null) {
            return;
        }

        if (nextLocationInfo == null) {
            return;
        }

        final PolylineOptions polylineOptionsHistory = new PolylineOptions()
                .color(R.color.primary)
                .width(6);

        if (!isAdded() || getContext() == null) {
            return;
        }

        if (prevLocationInfo.getSpeed() > maxAllowedSpeed) {
            if (counterPolis % 2 == 0) {
                polylineOptionsHistory.color(Color.RED);
            }
        }

        if (prevLocationInfo.getSpeed() <= maxAllowedSpeed) {
            if (counterPolis % 2 == 0) {
                if (getContext() != null) {
                    polylineOptionsHistory.color(ContextCompat.getColor(getContext(), R.color.primary));
                    if (activeProfile != null && "AUTO_GPS".equals(activeProfile.getPresentationGroup()))
                        polylineOptionsHistory.endCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.arrow_ok), 16));
                }
            }
        }

        counterPolis++;

        if (prevLocationInfo.getLatitude() == null || prevLocationInfo.getLongitude() == null || nextLocationInfo.getLongitude() == null || nextLocationInfo.getLatitude() == null) {
            return;
        }
        LatLng latLngNext = new LatLng(prevLocationInfo.getLatitude(), prevLocationInfo.getLongitude());
        LatLng latLngLast = new LatLng(nextLocationInfo.getLatitude(), nextLocationInfo.getLongitude());

        Subscription s = Observable.r(1)
                .K(Schedulers.d())
                .u(AndroidSchedulers.b())
                .I(integer -> _lambda$addPolilyne$35(nextLocationInfo, prevLocationInfo, polylineOptionsHistory, latLngLast, latLngNext, integer),
                        throwable -> _lambda$addPolilyne$36(throwable));
        subscriptions.a(s);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void animateMarkerToICS(Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator, final PolylineOptions polylineOptions, float rotation) {
        final PolylineOptions polyline = new PolylineOptions()
                .width(4)
                .color(getResources().getColor(R.color.primary));
        polyline.zIndex(3f);

        TypeEvaluator<LatLng> typeEvaluator = (fraction, startValue, endValue) ->
                _lambda$animateMarkerToICS$39(polyline, latLngInterpolator, fraction, startValue, endValue);
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");

        if (animator.isRunning()) {
            animator.end();
            animator = null;
        }
        animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(22000);
        animator.start();
    }

    protected void animateToMeters(LatLng goToCamera) {
        if (!isAdded()) {
            return;
        }

        if (canEditCamera) {
            return;
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(goToCamera, sharedPreferences.getFloat("cameraZoom", 18));

        if (map != null) {
            if (animate) {
                Timber.a("move camera 4");

                if (mainMarkerObject != null) {
                    BasicLocationInfo basicLocationInfo = (BasicLocationInfo) mainMarkerObject.getTag();
                    if (basicLocationInfo != null && basicLocationInfo.isLBSType() && basicLocationInfo.getRadius() > 0) {
                        Timber.a("move camera 4a %s", 14.3f + " " + basicLocationInfo.getRadius());
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(goToCamera, 14.3f));
                    } else {
                        Timber.a("move camera 4b");
                        map.moveCamera(cameraUpdate);
                    }
                } else {
                    Timber.a("move camera 4c");
                    map.moveCamera(cameraUpdate);
                }
            } else {
                Timber.a("move camera 5");

                map.moveCamera(cameraUpdate);
            }
        }
    }

    public void changeCanEditCamera() {
        canEditCamera = !canEditCamera;

        if (binding.canEditCamera != null && getContext() != null) {
            if (canEditCamera) {
                binding.canEditCamera.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

            } else {
                if (mainMarkerObject != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mainMarkerObject.getPosition(), sharedPreferences.getFloat("cameraZoom", 18));

                    map.moveCamera(cameraUpdate);
                }
                binding.canEditCamera.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.util_light_trans));

            }
        }
    }

    public void changeFollowCamera() {
        changeCanEditCamera();

        if (canEditCamera) {
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.camera_not_following));
        } else {
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.follow_camera));
        }
    }

    public void closeMap() {
        requireActivity().getSupportFragmentManager().X0();
    }

    void createIcons(int updTime) {
        Timber.a("create icons %d", updTime);

        if (geofenceList == null || geofenceList.isEmpty()) {
            return;
        }
        for (Location location : geofenceList) {

            if (location.getGeofence() != null && location.getGeofence().getLatitude() != null && location.getGeofence().getLongitude() != null) {
                BitmapDescriptor bitmap;
                DateTime dateTime = DateTime.now();
                int currentSeconds = dateTime.getSecondOfDay();
                double latitude = location.getGeofence().getLatitude();
                double longitude = location.getGeofence().getLongitude();
                boolean isSilent = location.isMonitorTypeSilent();
                LatLng geofencePos = new LatLng(latitude, longitude);

                String hourFrom, minuteFrom, hourTo, minuteTo;

                if (location.getMonitorTime().getDayTimePeriodSecondsFrom() / 3600 <= 9) {
                    hourFrom = "0" + location.getMonitorTime().getDayTimePeriodSecondsFrom() / 3600;
                } else {
                    hourFrom = String.valueOf(location.getMonitorTime().getDayTimePeriodSecondsFrom() / 3600);
                }
                if (((location.getMonitorTime().getDayTimePeriodSecondsFrom() % 3600) / 60) <= 9) {
                    minuteFrom = "0" + ((location.getMonitorTime().getDayTimePeriodSecondsFrom() % 3600) / 60);
                } else {
                    minuteFrom = String.valueOf(((location.getMonitorTime().getDayTimePeriodSecondsFrom() % 3600) / 60));
                }
                if (location.getMonitorTime().getDayTimePeriodSecondsTo() / 3600 <= 9) {
                    hourTo = "0" + location.getMonitorTime().getDayTimePeriodSecondsTo() / 3600;
                } else {
                    hourTo = String.valueOf(location.getMonitorTime().getDayTimePeriodSecondsTo() / 3600);
                }
                if (((location.getMonitorTime().getDayTimePeriodSecondsTo() % 3600) / 60) <= 9) {
                    minuteTo = "0" + ((location.getMonitorTime().getDayTimePeriodSecondsTo() % 3600) / 60);
                } else {
                    minuteTo = String.valueOf(((location.getMonitorTime().getDayTimePeriodSecondsTo() % 3600) / 60));
                }

                if (location.isEnabled() && currentSeconds >= location.getMonitorTime().getDayTimePeriodSecondsFrom()
                        && currentSeconds <= location.getMonitorTime().getDayTimePeriodSecondsTo()) {
                    bitmap = customMarkerIconCreator.createGeofenceMarkerIcon(location.getName(), hourFrom + ":" + minuteFrom + " - " + hourTo + ":" + minuteTo, true, isSilent);
                } else {
                    bitmap = customMarkerIconCreator.createGeofenceMarkerIcon(location.getName(), hourFrom + ":" + minuteFrom + " - " + hourTo + ":" + minuteTo, false, isSilent);
                }
                final MarkerOptions markerOpt = new MarkerOptions();

                markerOpt.position(geofencePos);
                markerOpt.anchor(0.5f, 0.5f);
                markerOpt.icon(bitmap);

                if (map != null && isAdded()) {

                    CircleOptions geofenceCircle = new CircleOptions();
                    geofenceCircle.center(geofencePos);
                    geofenceCircle.radius(location.getGeofence().getRadius());

                    if (location.isEnabled() && currentSeconds >= location.getMonitorTime().getDayTimePeriodSecondsFrom()
                            && currentSeconds <= location.getMonitorTime().getDayTimePeriodSecondsTo()) {
                        geofenceCircle.fillColor(getResources().getColor(R.color.geofence_green));
                    } else {
                        geofenceCircle.fillColor(getResources().getColor(R.color.dark_grey_transparent));
                    }
                    geofenceCircle.strokeColor(Color.WHITE);
                    geofenceCircle.strokeWidth(2.0f);
                    map.addCircle(geofenceCircle);
                    markersToClear.add(map.addMarker(markerOpt));
                }
            }
        }
    }
    Marker nearestMarker;
}
