package com.galteto.control.fragments;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.DeviceStatusAdapter;
import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.models.LocationIntervalStatusResponse;
import com.galteto.control.models.ResponseSpeedAlertStatus;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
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
    protected BasicConfigurationInfo activeProfile;
    protected FragmentMapChildBinding binding;
    public ConfigurationHelper configurationHelper;
    protected Subscription devicesActivitySubscryption;

    protected GoogleMap map;
    protected boolean update;
    protected boolean updateZoom;
    public double maxAllowedSpeed = 40;
    public boolean isAlertEnabled = false;

    protected Subscription locationDownloadSubscription;
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();

    Subscription subLocation;
    Subscription refreshLocation;
    protected DateTime pickedDate;
    int locationProgress = 0;
    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;
    protected boolean isReportedMode = false;

    private void _lambda$downloadLocation$89(Long l) {
        if(currentLocationPrivider.equals(LocationsProvider.CLASSIC) && configurationHelper.getLastLocations(activeProfile.getDeviceId()) != null) {
            resetDateTime();
            showProgressRefresh();
        }
    }

    // Repeats the device activity download every 60 seconds while the subscription is active
    private Observable _lambda$downloadLocation$90(Observable tObservable) {
        if (devicesActivitySubscryption.isUnsubscribed()) {
            return tObservable.R(Schedulers.d());
        } else {
            return tObservable.d(60, TimeUnit.SECONDS);
        }
    }

    private void _lambda$downloadLocation$91(Integer json) {
        if (sharedPreferences.getString("token", null) != null) {
            if (configurationHelper.getDevicesActivityDetails(4) != null) {
                onDeviceActivityDownloadSuccess(configurationHelper.getDevicesActivityDetails(5));
            }
        }
    }

    private static Observable _lambda$downloadLocation$93(Observable tObservable) {
        return tObservable.d(60, TimeUnit.SECONDS);
    }

    private void _lambda$downloadLocation$94(Integer json) {
        if (sharedPreferences.getString("token", null) != null) {
            if (configurationHelper.getDevicesActivityDetails(6) != null) {
                onDeviceActivityDownloadSuccess(configurationHelper.getDevicesActivityDetails(7));
            }
        }
    }

    private void _lambda$downloadLocation$96(Integer i) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        if (locationDownloadSubscription != null && !locationDownloadSubscription.isUnsubscribed()) {
            locationDownloadSubscription.unsubscribe();
        }
        if (activeProfile != null) {
            downloadGeofence();
            if (pickedDate == null) {
                pickedDate = DateTime.now();
            }

            if (locationsMap.get(activeProfile.getDeviceId()) == null && !activeProfile.isChildApp()) {
                locationDownloadSubscription = endpointService.getNoLocationDates(activeProfile.getDeviceId())
                        .u(AndroidSchedulers.b())
                        .K(Schedulers.c())
                        .z(this::onNoDatesLocationsError)
                        .I(this::onNoDatesLocationsSuccess, this::onNoDatesLocationsError);

                subscriptions.a(locationDownloadSubscription);
            }
            if (!DateTimeHelper.isToday(pickedDate)) {
                DateTime start = pickedDate.withTime(0, 0, 0, 0);
                DateTime end = pickedDate.withTime(23, 59, 59, 0);

                if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                    initWebsocketLocations(formatter.print(start), formatter.print(end), 1);
                } else {
                    locationDownloadSubscription = endpointService.takeLastLocations(activeProfile.getDeviceId(),
                                    formatter.print(start),formatter.print(end), 20, 0)
                            .u(AndroidSchedulers.b())
                            .K(Schedulers.c())
                            .z(this::onLocationsError)
                            .I(this::onLocationsSuccess, this::onLocationsError);

                    subscriptions.a(locationDownloadSubscription);
                }
            } else {
                localLocationUpdate();


                if(activeProfile != null && activeProfile.getDeviceId() != null){

                    DateTime start = pickedDate.withTime(0, 0, 0, 0);
                    DateTime end = pickedDate.withTime(23, 59, 59, 0);

                    Timber.a("currentLocationPrivider: " + currentLocationPrivider);
                    if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                        initWebsocketLocations(formatter.print(start), formatter.print(end), 0);
                    }else {
                        sharedPreferences.edit().putString("DEVICE_ID_REFRESH",activeProfile.getDeviceId()).apply();

                        Observable<Long> classicProviderReady =
                                Observable.q(100, TimeUnit.MILLISECONDS)
                                        .K(Schedulers.d()).M(i2 -> _lambda$downloadLocation$83(i2));

                        Subscription subscription =
                                classicProviderReady.u(AndroidSchedulers.b())
                                        .I(i2 -> _lambda$downloadLocation$84(i2), FragmentMapChild::_lambda$downloadLocation$85);
                        subscriptions.a(subscription);

                        if (refreshLocation != null && !refreshLocation.isUnsubscribed()) {
                            refreshLocation.unsubscribe();
                        }
                        refreshLocation = Observable.q(1, (TimeUnit.SECONDS))
                                .K(Schedulers.d()).M(refresh -> _lambda$downloadLocation$86(refresh)).u(AndroidSchedulers.b())
                                .I(i1 -> _lambda$downloadLocation$87(i1), FragmentMapChild::_lambda$downloadLocation$88);
                        subscriptions.a(refreshLocation);
                    }
                }

                if (subLocation != null && !subLocation.isUnsubscribed()) {
                    subLocation.unsubscribe();
                }

                subLocation = Observable.q(57, TimeUnit.SECONDS)
                        .K(Schedulers.d())
                        .u(AndroidSchedulers.b())
                        .I(aLong -> _lambda$downloadLocation$89(aLong), Timber::d);

                subscriptions.a(subLocation);
            }

            updateZoom = true;

            if (devicesActivitySubscryption != null && !devicesActivitySubscryption.isUnsubscribed()) {
                devicesActivitySubscryption.unsubscribe();
            }

            if (devicesActivitySubscryption == null) {
                devicesActivitySubscryption =
                        Observable.r(1)
                                .K(Schedulers.c())
                                .C(tObservable -> _lambda$downloadLocation$90(tObservable))
                                .u(AndroidSchedulers.b())
                                .I(json -> _lambda$downloadLocation$91(json), FragmentMapChild::_lambda$downloadLocation$92);

                subscriptions.a(devicesActivitySubscryption);
            }
        } else {
            if (devicesActivitySubscryption != null && !devicesActivitySubscryption.isUnsubscribed()) {
                devicesActivitySubscryption.unsubscribe();
            }

            if (devicesActivitySubscryption == null) {
                devicesActivitySubscryption =
                        Observable.r(1)
                                .K(Schedulers.c())
                                .C(tObservable -> _lambda$downloadLocation$93(tObservable))
                                .u(AndroidSchedulers.b())
                                .I(json -> _lambda$downloadLocation$94(json), FragmentMapChild::_lambda$downloadLocation$95);

                subscriptions.a(devicesActivitySubscryption);
            }
        }

    }


    private void _lambda$findNearestMarker$59(long lastLocationTime, View model) {
        if(!isReportedMode)
        startReportLocation(lastLocationTime);
    }

    private void _lambda$getNextStep$65(long lastLocationTime, LocalizationReportRespons response) {
        onLocalizationReportResponse(response, lastLocationTime);
    }

    private void _lambda$getNextStep$66(Throwable throwable) {
        showError();
    }

    private void _lambda$initPetAndPendantViews$30(LocationIntervalStatusResponse response) {
        disableLoading();

        if (response != null) {
            if(response.getLocalizationUploadIntervalCode() != null)
            switch (response.getLocalizationUploadIntervalCode()) {
                case "LOW":
                    locationProgress = 0;
                    break;
                case "HIGH":
                    locationProgress = 2;
                    break;
                default:
                    locationProgress = 1;
                    break;
            } else {
                locationProgress = 0;
            }
        }
    }

    private Boolean _lambda$initRegistrationSummary$52(BasicConfigurationInfo info, DeviceStatusResponse response) {
        return info == activeProfile;
    }

    private Boolean _lambda$initRegistrationSummary$53(BasicConfigurationInfo info, Integer val) {
        return activeProfile == info;
    }

    private void _lambda$initRegistrationSummary$54(BasicConfigurationInfo info, Configuration configuration, Integer val) {
        initRegistrationSummary(info, configuration);
    }

    private void _lambda$initRegistrationSummary$55(View v) {
        binding.noActivationLay.setVisibility(View.GONE);
        sharedPreferences.edit().putBoolean("STARTER"+activeProfile.getDeviceId(),false).apply();
    }

    private void _lambda$initRegistrationSummary$56(Configuration configuration, BasicConfigurationInfo info, DeviceStatusResponse response) {
        if (configuration.getProfile().isGaltetoStarter() && getContext() != null) {
            if (response.getStatus().equals("SUCCESS")) {
                if (response.getDeviceStatus() != null && !response.getDeviceStatus().equals("DEFAULT") && !response.getDeviceStatus().equals("CONFIGURED")) {
                    binding.noActivationLay.setVisibility(View.VISIBLE);

                    RecyclerView recycler;
                    recycler = new RecyclerView(getContext());
                    recycler.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(linearLayoutManager);
                    recycler.setVisibility(View.VISIBLE);

                    ArrayList<String> items = new ArrayList<>();
                    ArrayList<Boolean> enabled = new ArrayList<>();
                    if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_START")) {
                        items.add("UNCONFIGURED_START");
                    } else {
                        items.add("UNCONFIGURED_SIM_ACTIVATED");
                    }
                    if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_SIM_ACTIVE")) {
                        items.add("UNCONFIGURED_SIM_ACTIVE");
                    } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_IMEI_FAILED")) {
                        items.add("UNCONFIGURED_IMEI_FAILED");
                    } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_CONNECTED")) {
                        items.add("UNCONFIGURED_CONNECTED");
                    } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURED")) {
                        items.add("CONFIGURED");
                    } else {
                        items.add("UNCONFIGURED_DATA_SESSION_ACTIVE");
                    }
                    if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_SMS_DELIVERY_FAILED")) {
                        items.add("UNCONFIGURED_SMS_DELIVERY_FAILED");
                    } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURATION_FAILED")) {
                        items.add("CONFIGURATION_FAILED");
                    } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURATION_FAILED_IMEI")) {
                        items.add("CONFIGURATION_FAILED_IMEI");
                    } else {
                        items.add("UNCONFIGURED_SMS_DELIVERED");
                    }

                    for (int i = 0; i < 12; i++) {
                        enabled.add(false);
                    }

                    for (String item : items) {
                        if (response.getDeviceStatus() != null && item.equals(response.getDeviceStatus())) {
                            break;
                        }
                        enabled.set(items.indexOf(item), true);
                    }
                    recycler.setAdapter(new DeviceStatusAdapter(items, enabled, getContext(), response.getDeviceStatus(), sharedPreferences));

                    binding.noActivationLay.removeAllViews();
                    binding.noActivationLay.setGravity(13);
                    binding.noActivationLay.addView(recycler);
                    binding.noActivationLay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
                    if (activeProfile != null) {
                        Observable.r(1)
                                .K(Schedulers.c())
                                .m(val -> _lambda$initRegistrationSummary$53(info, val))
                                .K(Schedulers.c())
                                .d(5000, TimeUnit.MILLISECONDS)
                                .I(val -> _lambda$initRegistrationSummary$54(info, configuration, val), Timber::d);
                    }

                } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURED")) {
                    if(sharedPreferences.getBoolean("STARTER"+activeProfile.getDeviceId(),true)){
                        binding.noActivationLay.setVisibility(View.VISIBLE);

                        RecyclerView recycler;
                        recycler = new RecyclerView(getContext());
                        recycler.setId(View.generateViewId());
                        recycler.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        recycler.setLayoutManager(linearLayoutManager);
                        recycler.setVisibility(View.VISIBLE);

                        ArrayList<String> items = new ArrayList<>();
                        ArrayList<Boolean> enabled = new ArrayList<>();
                        if(response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_START")) {
                            items.add("UNCONFIGURED_START");
                        } else {
                            items.add("UNCONFIGURED_SIM_ACTIVATED");
                        }
                        items.add("UNCONFIGURED_DATA_SESSION_ACTIVE");
                        if(response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_IMEI_FAILED")) {
                            items.add("UNCONFIGURED_IMEI_FAILED");
                        }
                        items.add("UNCONFIGURED_SMS_DELIVERED");
                        if(response.getDeviceStatus() != null && response.getDeviceStatus().equals("UNCONFIGURED_SMS_DELIVERY_FAILED")) {
                            items.add("UNCONFIGURED_SMS_DELIVERY_FAILED");
                        }
                        if(response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURATION_FAILED")) {
                            items.add("CONFIGURATION_FAILED");
                        }
                        if(response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURATION_FAILED_IMEI")) {
                            items.add("CONFIGURATION_FAILED_IMEI");
                        }
                        items.add("CONFIGURED");

                        for (int i = 0; i < 12; i++) {
                            enabled.add(false);
                        }

                        for (String item : items) {
                            if(response.getDeviceStatus() != null && item.equals(response.getDeviceStatus())){
                                break;
                            }
                            enabled.set(items.indexOf(item), true);
                        }
                        ScrollView scrollView = new ScrollView(getContext());
                        ///Starter Layout
                        RelativeLayout starterLayout = new RelativeLayout(getContext());
                        starterLayout.setGravity(13);
                        starterLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
                        ///Starter Layout


                        recycler.setAdapter(new DeviceStatusAdapter(items, enabled, getContext(), response.getDeviceStatus(), sharedPreferences));


                        binding.noActivationLay.removeAllViews();
                        binding.noActivationLay.setGravity(13);
                        starterLayout.addView(recycler);


                        binding.noActivationLay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));

                        Button button = new Button(getContext());
                        RelativeLayout.LayoutParams laParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        laParams.addRule(RelativeLayout.BELOW, recycler.getId());
                        laParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                        button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
                        button.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
                        button.setText(getString(android.R.string.ok));
                        button.setOnClickListener(v -> _lambda$initRegistrationSummary$55(v));

                        starterLayout.addView(button,laParams);
                        scrollView.addView(starterLayout);
                        binding.noActivationLay.addView(scrollView);
                    }
                } else {
                    binding.noActivationLay.setVisibility(View.GONE);
                }
            } else {
                binding.noActivationLay.setVisibility(View.GONE);
            }

            if (response.getStatus().equals("SUCCESS")) {
                if (response.getDeviceStatus() != null && !response.getDeviceStatus().equals("DEFAULT")) {
                    if (parentDeviceId == null) {
                        return;
                    }
                    if (sharedPreferences.getBoolean(response.getDeviceStatus()+parentDeviceId, false)) {
                        return;
                    }
                    FirebaseAnalytics.send(getContext(),response.getDeviceStatus());
                    sharedPreferences.edit().putBoolean(response.getDeviceStatus()+parentDeviceId,true).apply();
                }
            }
        }
    }

    private void _lambda$myLocationClick$107(android.location.Location model) {
        if (model != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(model.getLatitude(), model.getLongitude()), sharedPreferences.getFloat("cameraZoom", 18));
            map.moveCamera(update);
        }
    }

    private void _lambda$onCreateView$13(View v) {
        closeMap();
    }

    private void _lambda$onCreateView$14(ResponseSpeedAlertStatus response) {
        this.maxAllowedSpeed= response.getValue();
        this.isAlertEnabled = response.isEnabled();
        sharedPreferences.edit().putInt("maxAllowedSpeed"+activeProfile.getDeviceId(), (int)maxAllowedSpeed)
                .putBoolean("isAlertEnabledSpeed"+activeProfile.getDeviceId(), isAlertEnabled).apply();
    }

    CompositeSubscription subscriptions = new CompositeSubscription();

    private static void _lambda$onCreateView$15(Throwable e) {
        String out = "error get speed Limit" + e;
    }

    private void _lambda$onCreateView$16(View v) {
        plac0Click();
    }
    private void _lambda$onCreateView$17(View v) {
        plac1Click();
    }
    private void _lambda$onCreateView$18(View v) {
        plac2Click();
    }
    private void _lambda$onCreateView$19(View v) {
        openMapsLink();
    }

    private void _lambda$onCreateView$20(View v) {
        myLocationClick();
    }

    private void _lambda$onCreateView$21(View v) {
        mapsTypeClick();
    }

    private void _lambda$onCreateView$22(View v) {
        mapsZoomIn();
    }

    private void _lambda$onCreateView$23(View v) {
        mapsZoomOut();
    }

    private void _lambda$onCreateView$24(View v) {
        mapsInfo();
    }

    private void _lambda$onCreateView$25(View v) {
        changeFollowCamera();
    }

    private void _lambda$onCreateView$26(View v) {
        changeCanEditCamera();
    }

}
