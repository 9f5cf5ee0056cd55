package com.galteto.control.fragments;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import androidx.core.content.ContextCompat;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.enums.LicenseStatus;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.GpsLiveEventChanged;
import com.galteto.control.events.ui.GetBasicConfigurationsEvent;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.DeviceActivity;
import com.galteto.control.models.OpenCalendar;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.views.BottomToolbarElement;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentMapChild extends BaseFragment {

    protected FragmentMapChildBinding binding;
    protected int activeProfilesCounter, mainMarkersCounter, updateCounter;
    protected DateTime pickedDate;
    protected Map<String, BasicConfigurationInfo> configurationsMap = new HashMap<>();
    public CustomMarkerIconCreator customMarkerIconCreator;
    ArrayList<Marker> markersLocations;
    protected HashMap<String, BottomToolbarElement> bottomToolbarElementsMap = new HashMap<>();
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMapWithoutFilter = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, Marker> markersMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, Marker> markersGlobal = new ConcurrentHashMap<>();
    protected List<String> myArray = new ArrayList<>();
    protected BasicConfigurationInfo activeProfile;
    public ConfigurationHelper configurationHelper;
    private boolean animate;
    protected GoogleMap map;
    private BasicLocationInfo selectedBasicLocationInfo;
    protected int mainMarkers = 0;
    Marker nearestMarker;
    private Marker mainMarkerObject;
    Marker lbsOpt;
    BasicLocationInfo lbsOptLocInfo;
    int maxLocSeekBar;
    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;
    private BasicLocationInfo zoomAutoFallBack;
    Animation anim_gps = new AlphaAnimation(0.0F, 1.0F);
    CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean mapLoading = true;

    protected void setMarketIcon(int drawable) {
        if(nearestMarker != null) {
            if(nearestMarker.getTag() != null) {
                if (mainMarkerObject != null && mainMarkerObject.equals(nearestMarker)) {
                    nearestMarker.setIcon(customMarkerIconCreator.createMainMarkerIcon(activeProfile, drawable == R.drawable.ic_orion_selected_marker_2));
                } else {
                    nearestMarker.setIcon(customMarkerIconCreator.createSecondaryMarkerIcon(selectedBasicLocationInfo, activeProfile.getPresentationGroup(), drawable));
                }
            }
        }
    }

    protected void setUpMap() {
        if(map != null) {
            if (!activeProfile.getSimSupport().equals("DEFAULT_NOT_ACTIVE")) {
                map.setOnMapLoadedCallback(this::zoomMapToLocation);

                checkAndSetMapType(map);

                map.getUiSettings().setZoomControlsEnabled(false);

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                }
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setMapToolbarEnabled(false);
                boolean allowBadReports = sharedPreferences.getBoolean("ALLOW_BAD_LOCALIZATION_REPORT", true);

                map.setOnMapLongClickListener(latLng -> _lambda$setUpMap$58(allowBadReports, latLng));
            }
        }
    }

    protected void setUpMapIfNeeded(View viewOverlayMap) {
        if (map == null && mapLoading) {
            mapLoading = false;

            binding.mapOrigin.getMapAsync(googleMap -> _lambda$setUpMapIfNeeded$51(googleMap));
        }
        else{
            Timber.d("text cancel listeners");

        }
    }

    protected void showLoading(int stringResource) {
        Timber.d("showLoading %d", stringResource);
        Subscription subscription = Observable.just(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> _lambda$showLoading$40(integer), throwable -> _lambda$showLoading$41(throwable));
        subscriptions.add(subscription);
    }


    public void showSnackBar(int messageResourceId, int duration) {
        SnackbarUtils.getInstance().snackbarLightBottom(getActivity(), getActivity().findViewById(android.R.id.content), messageResourceId, duration);

    }

    protected void updateConfigurations(List<BasicConfigurationInfo> configurations) {
        configurationsMap.clear();
        locationsMapWithoutFilter.clear();
        boolean watcho = false;
        boolean appo = false;
        for (BasicConfigurationInfo info : configurations) {
            configurationsMap.put(info.getDeviceId(), info);
            if(info.getPresentationGroup() != null && info.getPresentationGroup().equals("WATCH")){
                watcho = true;
            }
            else if(info.getPresentationGroup() != null &&  info.getPresentationGroup().equals("CHILD_APP")){
                appo = true;
            }
        }

        if(getContext() != null && parentDeviceId != null) {
            AppEventsLogger.setUserID(parentDeviceId);
            Bundle params = new Bundle();
            if(appo && watcho){
                FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "BOTH");
                params.putString("userstatus", "both");
            }
            else if(appo){
                FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "PHONE");
                params.putString("userstatus", "phone");
            }
            else if(watcho){
                FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "WATCH");
                params.putString("userstatus", "watch");
            }
            else{
                FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "NEW");
                params.putString("userstatus", "new");
            }
        }

        if (activeProfile != null) {
            activeProfile = configurationsMap.get(activeProfile.getDeviceId());
            if (currentLocationPrivider.equals(LocationsProvider.CLASSIC))
                configurationHelper.getLastLocations(activeProfile.getDeviceId());
        } else {
            if (configurations.size() == 1) {
                if(!configurations.get(0).getLicense(sharedPreferences).getLicenseType().equals(LicenseStatus.MISSING)) {
                    if(!sharedPreferences.getBoolean("has_childs", false)){
                        sharedPreferences.edit().putBoolean("has_childs", true).apply();
                    }
                    updateDateTime(DateTime.now());
                }
                if(configurations.get(0).getPresentationGroup().equals("WATCH")){
                    FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "WATCH");
                }
                else  if(configurations.get(0).getPresentationGroup().equals("CHILD_APP")){
                    FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "PHONE");

                }
            }
        }

    }

    protected void updateDateTime(DateTime dateTime) {
        pickedDate = dateTime;
        if(!DateTimeHelper.isToday(dateTime)) {
            sharedPreferences.edit().putLong("pickedDate", dateTime.getMillis()).apply();
        }
        if (activeProfile != null) {
            if (pickedDate != null) {
                binding.dateButton.setText(pickedDate.toString(DateTimeFormat.shortDate()));
            }
            binding.dateLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void updateDeviceActivity(List<DeviceActivity> deviceActivityList) {
        Timber.d("update activities");
        activeProfilesCounter = 0;

        for (DeviceActivity activity : deviceActivityList) {
            if (activity != null && activity.getDeviceId() != null &&
                    configurationsMap.containsKey(activity.getDeviceId())) {
                BasicConfigurationInfo configurationInfo = configurationsMap.get(activity.getDeviceId());
                if (configurationInfo != null) {
                    updateLastActivity(activity, configurationInfo);

                    if (!configurationInfo.getLicense().getLicenseType().equals(LicenseStatus.MISSING)) {
                        activeProfilesCounter++;
                    }
                }
            }
        }
    }

    protected void updateLastActivity(DeviceActivity activity, BasicConfigurationInfo configurationInfo) {
        if (bottomToolbarElementsMap.containsKey(configurationInfo.getDeviceId())) {
            configurationInfo.setDeviceActivity(activity);
            BottomToolbarElement bottomToolbarElement = bottomToolbarElementsMap.get(configurationInfo.getDeviceId());
            bottomToolbarElement.getBasicConfigurationInfo();
            Timber.d("update act " + bottomToolbarElement.getBasicConfigurationInfo().getName() + " " + activity.getLastActivityDate().hourOfDay().getAsString() + ":" + activity.getLastActivityDate().minuteOfHour().getAsString() + " " + activity.isActive());
            bottomToolbarElementsMap.get(configurationInfo.getDeviceId()).updateProfileStatus();

        }

        configurationInfo.setLastLocation(activity.getLocation());
        if(configurationInfo.getLastLocation() != null && configurationInfo.getLastLocation().getDate() != null) {
            sharedPreferences.edit().putString("lastloc" + configurationInfo.getDeviceId(), configurationInfo.getLastLocation().getDate()).apply();
        }
    }

    protected void updateLocations(LastLocationsResponse result) {
        if(result == null)
            return;

        maxLocSeekBar = setupMinMaxSeekBar(result.getList());
        if (result.getList() != null && !result.getList().isEmpty()) {

            if (currentLocationPrivider == LocationsProvider.CLASSIC) {
                if(map != null) {
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .width(6).color(getResources().getColor(R.color.primary));
                    for (BasicLocationInfo item : result.getList()) {
                        polylineOptions.add(item.getPosition());
                    }
                    map.addPolyline(polylineOptions);
                }
            }

            locationsMapWithoutFilter.put(result.getDeviceId(), result.getList());
            Subscription subscription = Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> _lambda$updateLocations$101(result, integer),
                            throwable -> _lambda$updateLocations$102(throwable),
                            () -> _lambda$updateLocations$103());
            subscriptions.add(subscription);
        }
    }

    protected void zoomMapToLocation() {
        if (activeProfile == null) {
            zoomOut();
        }
        else if(zoomAutoFallBack != null) {
            Timber.d("zoom map try0");
            animateToMeters(new LatLng(zoomAutoFallBack.getLatitude(), zoomAutoFallBack.getLongitude()));

        }
        else {
            // główny marker istnieje
            Timber.d("zoom map try");
            if (markersMap.containsKey(activeProfile.getDeviceId())) {
                if(map != null) {
                    Timber.d("zoom map try 1");

                    Marker marker = markersMap.get(activeProfile.getDeviceId());
                    if(marker == null && markersGlobal != null){
                        marker = (Marker) markersGlobal.values().toArray()[0];
                    }
                    animateToMeters(marker.getPosition());
                    updateCounter++;
                }
            }
            else{
                zoomOut();
            }
            blurryViewsIfNeeded();
        }
    }

    protected void zoomOut(){
        List<LatLng> latLngList = new ArrayList<>();
        for (Marker marker : markersMap.values()) {
            latLngList.add(marker.getPosition());
        }
        if(markersGlobal != null) {
            for (Marker marker : markersGlobal.values()) {
                latLngList.add(marker.getPosition());
            }
        }
        if(map != null) {
            if (!latLngList.isEmpty()) {
                if (latLngList.size() > 1) {
                    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                    for (LatLng latlng : latLngList) {
                        boundsBuilder.include(latlng);
                    }
                } else {
                    LatLng ll = latLngList.get(0);
                    if (!animate) {
                        Timber.d("move camera 3");
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, sharedPreferences.getFloat("cameraZoom", 18.0F)));
                    }
                }
            }


        }
    }


    @Subscribe
    public void onEvent(RefreshMessagingValues refreshMessagingValues) {
        Timber.d("ALLEGRO event refresh " + activeProfile.getDeviceId());
        binding.push.getRoot_2().setVisibility(View.VISIBLE);
        setupInAppMessages();
    }

    @Subscribe
    public void onEvent(OpenCalendar openCalendar) {
        binding.dateButton.callOnClick();
    }


    public FragmentMapChild newInstance(BasicConfigurationInfo info, Boolean main, Boolean animate)
    {
        FragmentMapChild f = new FragmentMapChild();
        Bundle args = new Bundle();
        String json = new Gson().toJson(info);
        args.putString("activeProfile", json);
        args.putBoolean("main", main);
        args.putBoolean("animate", animate);
        f.setArguments(args);
        return f;
    }


    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        initRegistrationSummary(activeProfile, event.getConfiguration());
        Type listType = new TypeToken<List<DeviceType>>() {
        }.getType();
    }

    @Subscribe
    public void onEvent(GetBasicConfigurationsEvent event) {
        disableLoading();
        switch (event.getStatus()) {
            case "SUCCESS":
                List<BasicConfigurationInfo> result = event.getConfigurationInfos();
                if (!result.isEmpty()) {
                    sharedPreferences.edit().putBoolean("HAS_CHILDS", true).apply();
                    updateConfigurations(result);
                    myArray.clear();
                }
                disableLoading();
                break;
            case "ERROR":
                disableLoading();
                break;
            case "WRONG_AUTH":
                disableLoading();
                break;
            case "NO_LICENSE":
                disableLoading();
                break;
            case "DEVICE_NOT_REGISTERED":
                break;
            case "NO_CONFIGURATION":

                disableLoading();
                break;
            default:
                throw new UnsupportedOperationException("Wrong status: " + event.getStatus());

        }
    }

    @Subscribe
    public void onEvent(GpsLiveEventChanged gpsLiveEventChanged) {
        if(gpsLiveEventChanged.getDeviceId().equals(activeProfile.getDeviceId())) {
            if (gpsLiveEventChanged.getEnabled()) {
                binding.gpsLivePresentation.setVisibility(View.VISIBLE);
                anim_gps.setAnimationListener(liveGpsAnimationListener);
                binding.gpsLivePresentation.startAnimation(anim_gps);
            } else {
                anim_gps.reset();
                binding.gpsLivePresentation.setVisibility(View.GONE);
            }
        }
    }


    protected void addMarker(BasicConfigurationInfo configurationInfo, BasicLocationInfo basicLocationInfo, BasicLocationInfo lastBasicLocationInfo, PolylineOptions polylineOptions, List<BasicLocationInfo> locations) {
        Timber.d("try to add marker 4, IT IS ALWAYS MAIN MARKER");
        if(map == null)
            return;

        double speed = 0;

        for(BasicLocationInfo location : locations){
            if(Float.compare(location.getSpeed(), 0) > 0) {
                if ((location.getSpeed()) > speed) {
                    speed = location.getSpeed();
                }
                location.getSpeed();
            }
        }

        locations.size();

        LatLng ll = new LatLng(basicLocationInfo.getLatitude(), basicLocationInfo.getLongitude());
        double dx = basicLocationInfo.longitude + ((basicLocationInfo.getRadius() * m) / Math.cos(basicLocationInfo.latitude * (pi/180)));
        double dy = basicLocationInfo.longitude + (((basicLocationInfo.getRadius() >> 1) * m) / Math.cos(basicLocationInfo.latitude * (pi/180)));
        LatLng ll2 = new LatLng(basicLocationInfo.getLatitude(), dx);
        LatLng ll4 = new LatLng(basicLocationInfo.getLatitude(), dy);


        MarkerOptions options = new MarkerOptions();
        MarkerOptions options3 = new MarkerOptions();


        options.position(ll);
        options3.position(ll4);

        if(polylineOptions != null){
            polylineOptions.add(ll);
        }
        mainMarkersCounter++;

        mainMarkers++;
        if (basicLocationInfo.isLBSType()) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(ll);
            circleOptions.radius(basicLocationInfo.getRadius());
            circleOptions.fillColor(getResources().getColor(R.color.lbs_transparent));
            circleOptions.strokeColor(getResources().getColor(R.color.primary_dark));
            circleOptions.strokeWidth(0.5f);
            circleOptions.zIndex(1);

            options3.title("LBS");
            options3.icon(createPureTextIcon(generateMarkerDesc(basicLocationInfo), map.getCameraPosition().zoom));
            PolylineOptions polylineOptions1 = new PolylineOptions()
                    .width(6).color(getResources().getColor(R.color.text_white));
            polylineOptions1.zIndex(2);

            polylineOptions1.add(ll, ll2);

            map.addPolyline(polylineOptions1);

            options3.zIndex(1);

            options3.anchor(0, 1.3f);

            lbsOpt = map.addMarker(options3);
            lbsOptLocInfo = basicLocationInfo;

            map.addCircle(circleOptions);
        }
        if(!sharedPreferences.getString("profileImage" + configurationInfo.deviceId, "error").equals("error")) {
            configurationInfo.setProfileImageUUID(sharedPreferences.getString("profileImage" + configurationInfo.deviceId, "error"));

        }

        options.icon(customMarkerIconCreator.createMainMarkerIcon(configurationInfo, false));
        options.zIndex(6);
        Marker marker = map.addMarker(options);
        if(marker != null) {
            marker.setTag(basicLocationInfo);
            markersMap.put(configurationInfo.getDeviceId(), marker);
            markersLocations.add(marker);
            mainMarkers++;

        }
    }

    private static void _lambda$checkSimActivity$82(Throwable throwable) {
    }

    private static void _lambda$showDialog$105(DialogInterface dialogInterface, int n) {
    }

    private static void _lambda$localLocationUpdate$97(Throwable throwable) {
    }

    private static void _lambda$downloadLocation$88(Throwable throwable) {
    }

    private static void _lambda$downloadLocation$92(Throwable throwable) {
    }

    private static void _lambda$downloadLocation$95(Throwable throwable) {
    }

    private static void _lambda$downloadLocation$85(Throwable throwable) {
    }

    private static void _lambda$initRegistrationSummary$57(Throwable throwable) {
    }

    private static void _lambda$showProgressRefresh$100(Throwable throwable) {
    }

    private static void _lambda$initPetAndPendantViews$31(Throwable throwable) {
    }

    protected void afterUpdateLocationAuto() {
    }

    protected void blurryViewsIfNeeded() {
    }

    void clearIcons() {
    }
}
