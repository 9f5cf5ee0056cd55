package com.galteto.control.fragments;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.databinding.RightMapMenuBinding;
import com.galteto.control.events.CloseMap;
import com.galteto.control.managers.MapManager;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.Dates;
import com.galteto.control.models.DeviceActivity;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.models.vcall.WebsocketLocationClient;
import com.galteto.control.responses.DeviceActivityResponse;
import com.galteto.control.responses.GetZonesResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.responses.NoLocationsResponse;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentMapChild extends BaseFragment {

    protected FragmentMapChildBinding binding;
    private Marker mainMarkerObject;
    Boolean mainView;
    public double maxAllowedSpeed = 40;
    List<DeviceType> deviceTypeList;
    DeviceType deviceType;
    private boolean initialized = false;
    public float avgSpeedValue = 0;
    public int avgCounter = 0;
    View viewGlobal;
    protected Subscription rewardsSubscription;
    AlertDialog noActivityAlert;
    Animation anim_gps = new AlphaAnimation(0.0f, 1.0f);
    boolean canEditCamera = true;
    //a map which stores last locations
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();
    protected List<Location> geofenceList;

    protected CompositeSubscription paymentSubscriptions;

    protected BasicConfigurationInfo activeProfile;
    protected Subscription locationDownloadSubscription;
    protected Subscription locationRefreshSubscription;
    protected Subscription zonesSubscription;
    protected GoogleMap map;
    private WebsocketLocationClient websocketClient;
    protected Subscription devicesActivitySubscryption;
    CompositeSubscription subscriptions = new CompositeSubscription();
    protected View dialogView;
    protected boolean updateZoom;
    protected DateTime compare;
    protected DateTime pickedDate;
    protected ConcurrentHashMap<String, List<Dates>> datesNoLocationMap = new ConcurrentHashMap<>();
    private Subscription checkSimStatus;
    int locationProgress = 0;
    boolean filterActive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapChildBinding.inflate(getLayoutInflater());
        RelativeLayout root = binding.getRoot();
        if (mainView) {
            binding.datePlace.setVisibility(View.VISIBLE);
            binding.mapType.setVisibility(View.GONE);
            binding.mapclose.setVisibility(View.VISIBLE);
            binding.rightMapMenu.getRoot().setVisibility(View.VISIBLE);
        } else {
            RightMapMenuBinding rightMapMenu = binding.rightMapMenu;
            if (rightMapMenu != null) {
                rightMapMenu.getRoot().setVisibility(View.GONE);
            }
            if (binding.wholeMap != null && binding.wholeMap.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = binding.wholeMap.getLayoutParams();
                params.height = 800;
                binding.wholeMap.setLayoutParams(params);
            }
        }
        binding.mapclose.setOnClickListener(view -> _lambda$onCreateView$13(view));

        String deviceTypeName = sharedPreferences.getString("device_type" + activeProfile.getDeviceId(), null);
        for (DeviceType type : deviceTypeList) {
            if (type.getName().equals(deviceTypeName)) {
                deviceType = type;
            }
        }
        new HashMap<>();
        if (deviceTypeList.contains(deviceType)) {
            if (deviceTypeList.get(deviceTypeList.indexOf(deviceType)).getFeatures() != null) {
                deviceTypeList.get(deviceTypeList.indexOf(deviceType)).getFeatures();
            }
        }

        Subscription speedAlertSubscription = endpointService.getAlertSpeed(activeProfile.getDeviceId())
                .u(AndroidSchedulers.b())
                .K(Schedulers.c())
                .I(status -> _lambda$onCreateView$14(status), e -> _lambda$onCreateView$15(e));
        subscriptions.a(speedAlertSubscription);

        if (binding.markerAddingProgress != null) {
            binding.markerAddingProgress.setVisibility(View.VISIBLE);
        }
        dialogView = inflater.inflate(R.layout.context_info_menu_layout, null);
        paymentSubscriptions = new CompositeSubscription();
        locationDownloadSubscription = new CompositeSubscription();
        binding.mapOrigin.onCreate(savedInstanceState);
        MapManager.count(1);
        setUpMapIfNeeded(root);
        binding.dateLayout.bringToFront();
        updateDateTime(DateTime.now());
        sharedPreferences.edit().putLong("pickedDate", DateTime.now().getMillis()).apply();

        anim_gps.setDuration(500);
        anim_gps.setStartOffset(20);
        anim_gps.setRepeatMode(Animation.REVERSE);
        anim_gps.setRepeatCount(Animation.INFINITE);
        // live GPS is still active for this device
        if (sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile.getDeviceId(), 0)
                >= DateTime.now().getMillis()) {
            binding.gpsLivePresentation.setVisibility(View.VISIBLE);
            anim_gps.setAnimationListener(liveGpsAnimationListener);
            binding.gpsLivePresentation.startAnimation(anim_gps);
        }

        if (canEditCamera) {
            if (binding.canEditCamera != null && getContext() != null) {
                binding.canEditCamera.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.camera_not_following));
            }
        } else if (binding.canEditCamera != null && getContext() != null) {
            binding.canEditCamera.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.util_light_trans));
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.follow_camera));
        }

        setupInAppMessages();
        binding.dateButton.setOnClickListener(this::onDateButtonClick);
        binding.plac0.setOnClickListener(view -> _lambda$onCreateView$16(view));
        binding.plac1.setOnClickListener(view -> _lambda$onCreateView$17(view));
        binding.plac2.setOnClickListener(view -> _lambda$onCreateView$18(view));
        binding.mapsLink.setOnClickListener(view -> _lambda$onCreateView$19(view));
        binding.rightMapMenu.mapsMyLocation.setOnClickListener(view -> _lambda$onCreateView$20(view));
        binding.rightMapMenu.mapsType.setOnClickListener(view -> _lambda$onCreateView$21(view));
        binding.rightMapMenu.mapsZoomIn.setOnClickListener(view -> _lambda$onCreateView$22(view));
        binding.rightMapMenu.mapsZoomOut.setOnClickListener(view -> _lambda$onCreateView$23(view));
        binding.rightMapMenu.infoMap.setOnClickListener(view -> _lambda$onCreateView$24(view));
        binding.rightMapMenu.followCamera.setOnClickListener(view -> _lambda$onCreateView$25(view));
        binding.canEditCamera.setOnClickListener(view -> _lambda$onCreateView$26(view));
        initPetAndPendantViews();
        updateBatteryLevel();
        viewGlobal = root;
        return root;
    }

    public void onDateButtonClick(View view) {
        filterActive = false;

        if (pickedDate != null && activeProfile != null) {
            List<Calendar> days = new ArrayList<>();
            Calendar calendar = null;

            List<Dates> dates = datesNoLocationMap.get(activeProfile.getDeviceId());
            if (dates != null && !dates.isEmpty()) {
                for (int i = dates.size() - 1; i >= 0; i--) {
                    Dates date = dates.get(i);

                    for (int j = date.getMonths().size() - 1; j >= 0; j--) {
                        for (int k = date.getMonths().get(j).getDays().size() - 1; k >= 0; k--) {
                            String dateStringCal = date.getYear() + "-";
                            if ((date.getMonths().get(j).getMonth() + 1) < 10) {
                                dateStringCal += "0";
                            }
                            dateStringCal += (date.getMonths().get(j).getMonth() + 1) + "-";
                            if (date.getMonths().get(j).getDays().get(k) < 10) {
                                dateStringCal += "0";
                            }
                            dateStringCal += date.getMonths().get(j).getDays().get(k);


                            Date dateCal = null;
                            try {
                                dateCal = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateStringCal);
                                Calendar cal = Calendar.getInstance();
                                int month = Integer.parseInt(String.valueOf(cal.get(Calendar.MONTH))) + 1;
                                int day = cal.get(Calendar.DAY_OF_MONTH);

                                String dateStringOld = "";
                                if (month < 10) {
                                    dateStringOld += "0";
                                }
                                String day_month = "";
                                if (day < 10) {
                                    day_month += "0";
                                }

                                dateStringOld += month;
                                day_month += day;

                                dateStringOld = cal.get(Calendar.YEAR) + "-" + dateStringOld + "-" + day_month;
                                if (!dateStringCal.equals(dateStringOld)) {
                                    if (dateCal != null) {
                                        cal.setTime(dateCal);
                                        days.add(cal);
                                    }
                                }
                                if (i == 0 && j == 0 && k == 0) {
                                    calendar = cal;
                                }
                            } catch (ParseException e) {

                            }
                        }
                    }

                }
            }
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.L(
                    (dialog, year, monthOfYear, dayOfMonth) -> {
                        _lambda$onDateButtonClick$34(dialog, year, monthOfYear, dayOfMonth);
                    },
                    pickedDate.getYear(),
                    pickedDate.getMonthOfYear() - 1,
                    pickedDate.getDayOfMonth());
            //Disable the days without locations
            dpd.P((Calendar[]) days.toArray(new Calendar[days.size()]));
            if (calendar != null) {
                dpd.S(calendar);
            }


            dpd.R(now);

            if (getActivity() != null) {
                dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
                if (getContext() != null)
                    FirebaseAnalytics.sendShowDatePicker(getContext());
            }
        }
    }


    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
        }

        try {
            if (binding.mapOrigin != null) {
                binding.mapOrigin.onDestroy();
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        if (subscriptions.c() && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        if (websocketClient != null) {
            websocketClient.disconnect();
            websocketClient = null;
        }

        sharedPreferences.edit().putBoolean("onBackMap", false).apply();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (!paymentSubscriptions.isUnsubscribed()) {
            paymentSubscriptions.unsubscribe();
        }
        MapManager.count(0);
        if (viewGlobal != null) {
            ((ViewGroup) viewGlobal).removeAllViews();
            viewGlobal = null;
        }

        if (binding.wholeMap != null) {
            binding.wholeMap.removeAllViews();
        }
        super.onDestroyView();
    }

    protected void onDeviceActivityDownloadSuccess(DeviceActivityResponse response) {
        if (response != null) {
            if (response.getStatus() != null && "SUCCESS".compareTo(response.getStatus()) == 0) {
                List<DeviceActivity> deviceActivityList = response.getDeviceActivityList();
                if (deviceActivityList != null && !deviceActivityList.isEmpty())
                    updateDeviceActivity(deviceActivityList);
            }
        }

        createMarkers();
        if (updateZoom) {
            updateZoom = false;
            zoomMapToLocation();
        }
    }

    /**
     * Closes the map when a CloseMap event is received.
     *
     * @param event CloseMap event
     */
    @Subscribe
    public void onEvent(final CloseMap event) {
        Timber.a("Should close map from event");
        closeMap();
    }

    public void onGetZonesError(Throwable throwable) {
        GetZonesResponse errorResponse = new GetZonesResponse("ERROR");
        onGetZonesSuccess(errorResponse);
    }

    public void onGetZonesSuccess(GetZonesResponse response) {
        disableLoading();
        Timber.a("Geofence download status: %s", response.getStatus());
        if ("SUCCESS".compareTo(response.getStatus()) == 0) {
            geofenceList = response.getLocationList();
            createIcons(123);
        }
    }

    protected LastLocationsResponse onLocationsError(Throwable throwable) {
        return new LastLocationsResponse("ERROR");
    }

    protected void onLocationsSuccess(LastLocationsResponse response) {
        if ("SUCCESS".compareTo(response.getStatus()) == 0) {
            avgSpeedValue = 0;
            avgCounter = 0;

            if (pickedDate != null && DateTimeHelper.isToday(pickedDate)) {
                updateLocations(response);
                if (response.getList() != null && !response.getList().isEmpty()) {
                    binding.noDataLayout.setVisibility(View.GONE);
                } else {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                setIdZoomControls();

            } else if (compare == null || compare != pickedDate) {
                compare = pickedDate;
                updateLocations(response);
            }
        } else {
            Timber.c("cannot show locations");
        }
    }

    @Override
    public void onLowMemory() {
        binding.mapOrigin.onLowMemory();
        super.onLowMemory();
    }

    protected NoLocationsResponse onNoDatesLocationsError(Throwable throwable) {
        Timber.a("NO LOCATIONS DATES ERROR");
        return new NoLocationsResponse("ERROR");
    }

    protected void onNoDatesLocationsSuccess(NoLocationsResponse response) {
        datesNoLocationMap.put(activeProfile.getDeviceId(), response.getDates());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            map.clear();
        }
        initialized = false;
        updateZoom = true;
        if (websocketClient != null) {
            websocketClient.disconnect();
            websocketClient = null;
        }

        if (locationDownloadSubscription != null && !locationDownloadSubscription.isUnsubscribed()) {
            locationDownloadSubscription.unsubscribe();
        }
        if (locationRefreshSubscription != null && !locationRefreshSubscription.isUnsubscribed()) {
            locationRefreshSubscription.unsubscribe();
        }
        if (rewardsSubscription != null && !rewardsSubscription.isUnsubscribed()) {
            rewardsSubscription.unsubscribe();
        }
        if (zonesSubscription != null && !zonesSubscription.isUnsubscribed()) {
            zonesSubscription.unsubscribe();
        }
        binding.mapOrigin.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.a("RESUMEE");

        maxAllowedSpeed = sharedPreferences.getInt("maxAllowedSpeed" + activeProfile.getDeviceId(), 40);
        binding.mapOrigin.onResume();
        binding.dateLayout.bringToFront();
        downloadLocation(2);
        updateMainMarkerView();
    }

    @Override
    public void onStart() {
        if (getArguments() != null && getArguments().getBoolean("update_state")) {
            Timber.a("updated start");
            getArguments().putBoolean("update_state", false);
        }
        checkSimActivity(activeProfile.getDeviceId());


        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (devicesActivitySubscryption != null && !devicesActivitySubscryption.isUnsubscribed()) {
            devicesActivitySubscryption.unsubscribe();
            devicesActivitySubscryption = null;
        }
        if (locationDownloadSubscription != null && !locationDownloadSubscription.isUnsubscribed()) {
            locationDownloadSubscription.unsubscribe();
            locationDownloadSubscription = null;
        }

        if (checkSimStatus != null) {
            checkSimStatus.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkAndResizeScreenIfNeeded();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.no_activities)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    _lambda$onViewCreated$0(dialog, id);
                });
        noActivityAlert = builder.create();
    }

    public void openMapsLink(){
        // Maps Link
        if (locationsMap != null && locationsMap.get(activeProfile.getDeviceId()) != null && !Objects.requireNonNull(locationsMap.get(activeProfile.getDeviceId())).isEmpty()) {
            BasicLocationInfo location = locationsMap.get(activeProfile.getDeviceId()).get(0);
            if (location != null) {
                String latLongLabel = String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/maps/place/" + latLongLabel)));
            }
        } else if (mainMarkerObject != null) {
            BasicLocationInfo locationMarker = ((BasicLocationInfo) mainMarkerObject.getTag());
            if (locationMarker != null) {
                String latLongLabel = String.valueOf(locationMarker.getLatitude()) + "," + String.valueOf(locationMarker.getLongitude());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/maps/place/" + latLongLabel)));
            }
        }
    }

    public void plac0Click() {
        changeSettingLocation("LOW");
        if (binding.mapTypeCv.getVisibility() == View.VISIBLE) {
            locationProgress = 0;
            setRightButtonClicked(binding.plac0, binding.plac1, binding.plac2);
        }
    }

    public void plac1Click() {
        changeSettingLocation("DEFAULT");
        if (binding.mapTypeCv.getVisibility() == View.VISIBLE) {
            locationProgress = 1;
            setRightButtonClicked(binding.plac1, binding.plac0, binding.plac2);
        }
    }

    public void plac2Click() {
        changeSettingLocation("HIGH");
        if (binding.mapTypeCv.getVisibility() == View.VISIBLE) {
            locationProgress = 2;
            setRightButtonClicked(binding.plac2, binding.plac1, binding.plac0);
            showSnackBar(R.string.attention_this_setting_may_reduce_battery, -1);

        }
    }

    protected void pulseMarkerHide(Bitmap icon, Marker marker, long position) {
        try {
            marker.setVisible(false);
        } catch (Exception e) {
            Timber.e(e, "Error while trying to hide marker");
        }
    }

    protected void pulseMarkerShow(Bitmap icon, Marker marker, long position) {
        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        } catch (Exception e) {
            Timber.e(e, "Error while trying to hide marker");
        }
    }


}
