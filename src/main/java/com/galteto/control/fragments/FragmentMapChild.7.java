package com.galteto.control.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.b;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.LocationHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentMapChild extends BaseFragment {
    private FusedLocationProviderClient fusedLocationClient;
    protected ConcurrentHashMap<String, Marker> markersGlobal = new ConcurrentHashMap<>();

    ArrayList<Polyline> polilynesToClear;
    int pointToAnimate;
    Boolean isLowRam = false;
    private Marker mainMarkerObject;

    private BasicLocationInfo zoomAutoFallBack;

    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;

    public ConfigurationHelper configurationHelper;
    private boolean animate;
    Boolean mainView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        Timber.a("onCreateTest");
        filterActive = false;
        isLowRam = isLowRamDevice();
        if (getArguments() != null) {
            activeProfile = new Gson().fromJson(getArguments().getString("activeProfile"), BasicConfigurationInfo.class);
            animate = getArguments().getBoolean("animate", true);
            mainView = getArguments().getBoolean("main", false);
            if (LocationsProvider.CLASSIC.equals(currentLocationPrivider))
                configurationHelper.getLastLocations(activeProfile.getDeviceId());
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        maxAllowedSpeed = sharedPreferences.getInt("maxAllowedSpeed" + activeProfile.getDeviceId(), 40);
        isAlertEnabled = sharedPreferences.getBoolean("isAlertEnabledSpeed" + activeProfile.getDeviceId(), true);
        sharedPreferences.edit().putBoolean("onBackMap", true).apply();
        canEditCamera = false;
        if (animator != null) {
            animator.end();
        }
        animator = new Animator() {
            @Override
            public long getStartDelay() {
                return 0;
            }

            @Override
            public void setStartDelay(long startDelay) {

            }

            @Override
            public Animator setDuration(long duration) {
                return null;
            }

            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public void setInterpolator(TimeInterpolator timeInterpolator) {

            }

            @Override
            public boolean isRunning() {
                return false;
            }
        };
        resetDateTime();
        markersToClear = new ArrayList<>();
        markersLocations = new ArrayList<>();
        polilynesToClear = new ArrayList<>();
        lastZoom = 1;
        lastZoomLBS = 1;
        if (activeProfile != null && activeProfile.getDeviceId() != null)
            configurationHelper.getConfiguration(activeProfile.getDeviceId(), 37);
        getRemoteConfig();
        activeChat = true;
        dontTurnOffLoading = false;
        showAnimation = false;
        ask_first_time = true;
        update = false;
        activeProfilesCounter = 0;
        Type deviceTypes = new TypeToken<List<DeviceType>>() {
        }.getType();
        if (deviceTypeList == null) {
            deviceTypeList = new Gson().fromJson(sharedPreferences.getString("deviceTypes", ""), deviceTypes);
        }
    }

    boolean filterActive;

    private Subscription starterSub;

    protected FragmentMapChildBinding binding;

    protected void createMarkers() {
        try {
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET) return;
            if (map == null) {
                return;
            }
            if (animator.isRunning()) return;

            if (!"AUTO_GPS".equals(activeProfile.getPresentationGroup()) && !markersMap.isEmpty()) {
                return;
            }
            markersMap.clear();
            Timber.a("redraw markers clear1");
            if (map != null) {
                map.clear();
                Timber.a("redraw markers clear");
            }

            if (ask_first_time) {
                ask_first_time = false;
                if (map != null) {
                    if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        map.getUiSettings().setZoomControlsEnabled(false);
                        map.setMyLocationEnabled(true);
                    }
                }
                setIdZoomControls();
            }


            if (activeProfile != null && isAdded()) {
                List<BasicLocationInfo> positionsList = locationsMap.get(activeProfile.getDeviceId());

                if (positionsList != null && !animator.isRunning()) {
                    mainMarkersCounter = 0;

                    for (int k = positionsList.size() - 1; k >= 0; k--) {
                        PolylineOptions polylineOptions = new PolylineOptions().width(6).color(getResources().getColor(R.color.primary));

                        if (k == 0 && currentLocationPrivider == LocationsProvider.CLASSIC) {
                            zoomAutoFallBack = positionsList.get(k);
                            addMarker(activeProfile, positionsList.get(k), polylineOptions, true);

                        }


                        BasicLocationInfo location = positionsList.get(k);

                        if ("AUTO_GPS".equals(activeProfile.getPresentationGroup())) {
                            if (currentLocationPrivider == LocationsProvider.CLASSIC && positionsList.get(k).getSpeed() > maxSpeedValue) {
                                maxSpeedValue = positionsList.get(k).getSpeed();
                            }
                            avgSpeedValue += positionsList.get(k).getSpeed();
                            if (positionsList.get(k).getSpeed() > 0) {
                                avgCounter++;
                            }
                            if (k != pointToAnimate || positionsList.size() - 1 < pointToAnimate + 1 || location.wasAnimated || animator.isRunning()) {
                                if (k != positionsList.size() - 1) {
                                    polylineOptions.add(new LatLng(positionsList.get(k + 1).getLatitude(),
                                            positionsList.get(k + 1).getLongitude()));
                                    Timber.a(" auto polyline add %s", k);
                                }
                                addMarker(activeProfile, location, polylineOptions, k == 0);

                            }

                            if (k == 0) {
                                polylineOptions.add(new LatLng(positionsList.get(k + 1).getLatitude(),
                                        positionsList.get(k + 1).getLongitude()));
                                Timber.a(" auto polyline add %s", k);
                            }

                            polilynesToClear.add(map.addPolyline(polylineOptions));

                        } else {

                            if (k != positionsList.size() - 1) {
                                polylineOptions.add(new LatLng(positionsList.get(k + 1).getLatitude(), positionsList.get(k + 1).getLongitude()));
                            }
                            addMarker(activeProfile, location, polylineOptions, k == 0);
                            if (k == 0) {
                                zoomAutoFallBack = location;
                                polylineOptions.add(new LatLng(positionsList.get(k).getLatitude(), positionsList.get(k).getLongitude()));
                            }
                        }
                        polilynesToClear.add(map.addPolyline(polylineOptions));

                    }
                }
                if (binding.markerAddingProgress != null)
                    binding.markerAddingProgress.setVisibility(View.GONE);
            }
            zoomOut();
        } catch (
                Exception e) {
            Timber.b(e, "create marker error");
        }
    }

    protected BasicConfigurationInfo activeProfile;
    ArrayList<Marker> markersLocations;
    float lastZoom;
    float lastZoomLBS;

    private ArrayList<Marker> markersToClear;

    public BitmapDescriptor createPureTextIcon(String text, float scale) {
        Timber.a("change zoom map text %s", scale);
        Paint textPaint = new Paint();
        textPaint.setTextSize(scale * 1.8f);
        if (getContext() != null)
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.lbs_text));
        float textWidth = textPaint.measureText(text);
        int textHeight = (int) textPaint.getTextSize();
        Bitmap bitmap = Bitmap.createBitmap((int) (textWidth), textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, textHeight);
        canvas.drawText(text, 0, 0, textPaint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    protected GoogleMap map;

    protected HashMap<String, String> locationNamesMap = new HashMap<>();
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();

    protected ConcurrentHashMap<String, Marker> markersMap = new ConcurrentHashMap<>();

    protected Boolean activeChat;

    Animator animator;
    protected Boolean showAnimation;
    protected Boolean dontTurnOffLoading;
    protected int mainMarkersCounter;
    protected int activeProfilesCounter;


    protected Boolean ask_first_time;


    protected Subscription zonesSubscription;

    protected boolean update;

    protected void downloadLocation(int values) {
        Timber.a("downloadLocation %d", values);
        if (!isInteractive()) return;
        Subscription s = Observable.r(1)
                .u(AndroidSchedulers.b())
                .K(Schedulers.d())
                .H(x -> _lambda$downloadLocation$96(x));
        subscriptions.a(s);
    }

    protected void disableLoading() {
        Subscription s = Observable.r(1)
                .u(AndroidSchedulers.b())
                .K(AndroidSchedulers.b())
                .I(x -> _lambda$disableLoading$42(x),
                        e -> _lambda$disableLoading$43(e));
        subscriptions.a(s);

    }


    protected void downloadGeofence() {
        if (activeProfile == null) return;
        zonesSubscription = endpointService.getZones(activeProfile.getDeviceId())
                .u(AndroidSchedulers.b())
                .K(Schedulers.c())
                .I(this::onGetZonesSuccess, this::onGetZonesError);
        subscriptions.a(zonesSubscription);
    }


    CompositeSubscription subscriptions = new CompositeSubscription();
    boolean canEditCamera = true;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return b.a(this);
    }

    protected void getMarkerTitle(Marker marker, boolean isLBS, boolean showInfo) {
        if (marker == null || marker.getTag() == null) {
            return;
        }
        BasicLocationInfo info = (BasicLocationInfo) marker.getTag();
        if (info == null) return;
        if (info.getLatitude() == null) return;
        if (info.getLongitude() == null) return;
        String locationId = LocationHelper.generateLocationId(marker.getPosition());
        if (isAdded()) {
            locationNamesMap.put(locationId, "");
            info.setLocationName("");
        }
        if (locationNamesMap.containsKey(locationId)) {
            info.setLocationName(locationNamesMap.get(locationId));
            String title = generateMarkerTitle(info, isLBS);
            marker.setTitle(title);

            StringBuffer buff = new StringBuffer();
            for (int i = 0; i < title.length() / 2; i++)
                buff.append("  ");
            marker.setSnippet(buff + info.getDate().substring(11, 16) + buff);
        }
        if (showInfo) {
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            } else {
                marker.hideInfoWindow();
            }
        }
    }

    void initPetAndPendantViews() {
        try {
            if (activeProfile != null && (activeProfile.getPresentationGroup().equals("CS_PENDANT") || activeProfile.getPresentationGroup().equals("CS_PET") || activeProfile.getPresentationGroup().equals("PET") || activeProfile.getPresentationGroup().equals("PENDANT"))) {

                Subscription s = endpointService.getLocalizationUploadInterval(activeProfile.getDeviceId())
                        .u(Schedulers.d())
                        .K(Schedulers.c())
                        .I(response -> _lambda$initPetAndPendantViews$30(response),
                                e -> _lambda$initPetAndPendantViews$31(e));
                subscriptions.a(s);

            }
        } catch (Exception ignored) {

        }
    }

    public void initRegistrationSummary(BasicConfigurationInfo info, Configuration configuration) {
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().isGaltetoStarter()) {
            if (starterSub != null && !starterSub.isUnsubscribed()) {
                starterSub.unsubscribe();
            }
            if (activeProfile != null) {
                starterSub = endpointService.getDeviceStatusStarter(info.getDeviceId())
                        .u(AndroidSchedulers.b())
                        .K(Schedulers.c())
                        .m(response -> _lambda$initRegistrationSummary$52(info, response))
                        .I(response -> _lambda$initRegistrationSummary$56(configuration, info, response),
                                e -> _lambda$initRegistrationSummary$57(e));
                subscriptions.a(starterSub);
            }
        }
    }


    protected String generateMarkerDesc(BasicLocationInfo basicLocationInfo) {
        StringBuilder res = new StringBuilder();
        if (basicLocationInfo.isLBSType()) {
            res.append(basicLocationInfo.getRadiusDescription()).append("m");
            res.append(" ");
        }
        return res.toString();
    }



    protected String generateMarkerTitle(BasicLocationInfo basicLocationInfo, boolean aprox) {
        return " " + getString(R.string.aprox_message).replace("%RADIUS", basicLocationInfo.getRadiusDescription()) + " ";
    }

    public boolean isInteractive() {
        try {
            if (getContext() != null)
                return ((PowerManager) getContext().getSystemService(Context.POWER_SERVICE)).isInteractive();
        } catch (Exception e) {
            Timber.d(e);
        }
        return false;
    }

    public double maxAllowedSpeed = 40;
    public float maxSpeedValue = 0;
    public float avgSpeedValue = 0;
    public int avgCounter = 0;


    public boolean isAlertEnabled = false;

    void localLocationUpdate() {
        if (currentLocationPrivider.equals(LocationsProvider.CLASSIC)) {
            DateTime now = DateTime.now();
            DateTime from = now.withTime(0, 0, 0, 0);
            DateTime to = now.withTime(23, 59, 59, 0);
            DateTimeFormatter formatableGetRequestDateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

            Subscription s = endpointService.takeLastLocations(activeProfile.getDeviceId(), formatableGetRequestDateTimeFormat.print(from), formatableGetRequestDateTimeFormat.print(to), 20, 0)
                    .u(AndroidSchedulers.b())
                    .K(Schedulers.c())
                    .I(this::onLocationsSuccess, e -> _lambda$localLocationUpdate$97(e));
            subscriptions.a(s);
        }
    }

    public void mapsInfo() {
        showMapLegend();
    }

    public void mapsTypeClick() {
        switchMapType(map);
    }

    public void mapsZoomIn() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(2);
        map.animateCamera(cameraUpdate);
    }


    public void mapsZoomOut() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-2);
        map.animateCamera(cameraUpdate);
    }

    public FragmentMapChild newInstance(BasicConfigurationInfo basicConfigurationInfo, Boolean main, int position) {
        FragmentMapChild myFragment = new FragmentMapChild();
        Bundle args = new Bundle();
        args.putString("activeProfile", new Gson().toJson(basicConfigurationInfo));
        args.putBoolean("main", main);
        myFragment.setArguments(args);
        Timber.a("start fragment %s", position);
        return myFragment;
    }

    public void myLocationClick() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), location -> {
                        _lambda$myLocationClick$107(location);
                    });
        } else {
            ActivityCompat.g(getActivity(), new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 2913);
        }
    }

    List<DeviceType> deviceTypeList;

    Marker nearestMarker;

    protected void findNearestMarker(LatLng latLng) {
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2);
            selectedBasicLocationInfo = null;
        }
        float distance = 0;

        if (mainMarkerObject != null) {
            BasicLocationInfo data = (BasicLocationInfo) mainMarkerObject.getTag();
            distance = LocationHelper.getLocationDistance(mainMarkerObject.getPosition(), latLng);
            selectedBasicLocationInfo = data;
            nearestMarker = mainMarkerObject;
        }
        for (Marker marker : markersGlobal.values()) {
            BasicLocationInfo data = (BasicLocationInfo) marker.getTag();
            if (data == null) continue;
            float testDistance = LocationHelper.getLocationDistance(data.getPosition(), latLng);
            if (distance == 0) {
                distance = testDistance;
                selectedBasicLocationInfo = data;
                nearestMarker = marker;
            }
            if (testDistance < distance) {
                distance = testDistance;
                selectedBasicLocationInfo = data;
                nearestMarker = marker;
            }
        }

        if (selectedBasicLocationInfo != null) {
            long time = 0;

            SimpleDateFormat inputDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            try {
                Date date = inputDF.parse(selectedBasicLocationInfo.getDate());
                if (date != null) {
                    time = date.getTime();
                    Timber.a("findNearestMarker %s", time);
                }
            } catch (ParseException e) {
                // fall back to the format without milliseconds
                try {
                    inputDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
                    Date date = inputDF.parse(selectedBasicLocationInfo.getDate());
                    if (date != null) {
                        time = date.getTime();
                        Timber.a("findNearestMarker %s", time);
                    }
                } catch (ParseException ee) {
                    Timber.e(ee, "ParseException");
                    return;
                }

            }

            float selectedDistance = LocationHelper.getLocationDistance(selectedBasicLocationInfo.getPosition(), latLng);
            Timber.a("findNearestMarker %f", selectedDistance);
            if (selectedDistance <= 100) {
                if (nearestMarker != null) {
                    setMarketIcon(R.drawable.ic_orion_selected_marker_2);
                }
                Timber.a("findNearestMarker %s", selectedBasicLocationInfo.getDate());
                long finalTime = time;
                binding.reportLocationButton.setOnClickListener(v -> _lambda$findNearestMarker$59(finalTime, v));
                binding.reportLocationButton.setVisibility(View.VISIBLE);
            }

        }
    }


    private BasicLocationInfo selectedBasicLocationInfo;


}
