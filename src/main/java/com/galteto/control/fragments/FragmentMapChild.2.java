package com.galteto.control.fragments;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.LocationIntervalStatusResponse;
import com.galteto.control.models.vcall.WebsocketLocationClient;
import com.galteto.control.responses.LocalizationWebsocketParent;
import com.galteto.control.utils.Const;
import com.galteto.control.utils.LatLngInterpolator;
import com.galteto.control.utils.SnackbarUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentMapChild extends BaseFragment {

    protected BasicConfigurationInfo activeProfile;
    protected int mainMarkersCounter;
    protected GoogleMap map;
    protected DateTime dateTimeToRefresh;
    protected DateTime pickedDate;

    protected FragmentMapChildBinding binding;
    protected int mainMarkers = 0;

    Marker lbsOpt;
    private Marker mainMarkerObject;
    private WebsocketLocationClient websocketClient;
    private BasicLocationInfo prevLocationInfo;
    private DateTime wsTimeStart;

    private Polyline wsPolilyneWIFI;
    private Circle wsCircleWIFI;

    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;

    private final Map<Long, BasicLocationInfo> websocketBasicLocations = new TreeMap<>();

    private CircleOptions circleOptions;

    CompositeSubscription subscriptions = new CompositeSubscription();
    int[] exit = {570};
    private boolean initialized = false;

    boolean canEditCamera = true;

    private void initWebsocketLocations(String formattedStart, String
            formattedEnd, int rangeCode) {

        try {
            if (websocketClient == null) {
                showLoading(2);
                final Gson gson = new Gson();
                websocketBasicLocations.clear();
                wsTimeStart = DateTime.now();
                avgSpeedValue = 0f;
                avgCounter = 0;

                Timber.a("init websocket locations " + rangeCode);
                websocketClient = new WebsocketLocationClient
                        (activeProfile.getDeviceId(), formattedStart, formattedEnd,
                                new WebSocketListener() {
                                    private LocalizationWebsocketParent lastWsLoc;

                                    @Override
                                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                        super.onFailure(webSocket, t, response);
                                        if (t.toString().contains("Software caused connection abort")) {
                                            downloadLocation(5);
                                        } else {
                                            h2(FragmentMapChild.this, LocationsProvider.CLASSIC);
                                            downloadLocation(6);
                                            Timber.e(t, "websocket failure, changing to classic location algorithm");
                                        }
                                    }

                                    @Override
                                    public void onMessage(WebSocket webSocket, String text) {
                                        super.onMessage(webSocket, text);

                                        PolylineOptions polyLineOptions = new PolylineOptions().width(6).color(getResources().getColor(R.color.primary));
                                        Timber.a("websocket get:" + text);
                                        if (text.contains(Const.DELETE_LOC_WS)) {
                                            Timber.a("websocket safety delete start %s", text);

                                            DeleteLocalizationWebsocket deleteLoc = new Gson().fromJson(text, DeleteLocalizationWebsocket.class);
                                            if (polyLineOptions != null) {
                                                polyLineOptions.visible(false);
                                                PolylineOptions polyLineOptions1 = new PolylineOptions().width(3)
                                                        .color(ContextCompat.getColor(getContext(), R.color.red_50));
                                                for (BasicLocationInfo location : (Collection<BasicLocationInfo>) c2(FragmentMapChild.this).values()) {
                                                    polyLineOptions.add(location.getPosition());
                                                }
                                                binding.mapOrigin.post(() -> map.addPolyline(polyLineOptions1));
                                            }

                                            if (c2(FragmentMapChild.this).containsKey(deleteLoc.getDeleteLocalization().getTimestamp())) {
                                                if (Y1(FragmentMapChild.this) != null) {
                                                    Y1(FragmentMapChild.this).visible(false);
                                                }
                                                Timber.a("websocket safety delete - found marker to delete");

                                                c2(FragmentMapChild.this).remove(deleteLoc.getDeleteLocalization().getTimestamp());
                                            } else {
                                                Timber.a("websocket safety delete not found location");
                                            }

                                            Timber.a("websocket remove done");
                                        } else if (text.contains("Localization")) {
                                            try {
                                                SnackbarUtils.getInstance().dismiss();
                                                if (Y1(FragmentMapChild.this) != null) {
                                                    Y1(FragmentMapChild.this).visible(false);
                                                }

                                                final LocalizationWebsocketParent element = gson.fromJson(text, LocalizationWebsocketParent.class);

                                                final DateTime locationDateTime = new DateTime(element.getLocalizationWebsocket().timestamp);
                                                element.getLocalizationWebsocket().setDate(locationDateTime.toString());

                                                if (element.getLocalizationWebsocket().getTimestamp() <= pickedDate.withTime(23, 59, 59, 0).getMillis()) {
                                                    if (element.getLocalizationWebsocket().getSpeed() > maxSpeedValue) {
                                                        maxSpeedValue = element.getLocalizationWebsocket().getSpeed();
                                                    }
                                                    if (!c2(FragmentMapChild.this).containsKey(element.getLocalizationWebsocket().timestamp)) {
                                                        c2(FragmentMapChild.this).put(element.getLocalizationWebsocket().timestamp, element.getLocalizationWebsocket());

                                                        Subscription subscription = Observable.r(1).K(AndroidSchedulers.b())
                                                                .u(AndroidSchedulers.b())
                                                                .I(integer -> {
                                                                    if (a2(FragmentMapChild.this)) {
                                                                        if (f2(FragmentMapChild.this) != null) {
                                                                            f2(FragmentMapChild.this).remove();
                                                                            k2(FragmentMapChild.this, null);
                                                                        }
                                                                        if (e2(FragmentMapChild.this) != null) {
                                                                            e2(FragmentMapChild.this).remove();
                                                                            j2(FragmentMapChild.this, null);
                                                                        }
                                                                        if (lbsOpt != null) {
                                                                            lbsOpt.remove();
                                                                            lbsOpt = null;
                                                                        }
                                                                        addMarker(activeProfile, element.getLocalizationWebsocket(), polyLineOptions, true);

                                                                        addPolilyne(element.getLocalizationWebsocket(), b2(FragmentMapChild.this), polyLineOptions);
                                                                        i2(FragmentMapChild.this, element.getLocalizationWebsocket());
                                                                        if (!canEditCamera) {
                                                                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(element.getLocalizationWebsocket().getLatitude(), element.getLocalizationWebsocket().getLongitude()), (float) map.getCameraPosition().zoom));
                                                                        }
                                                                    } else {
                                                                        if (f2(FragmentMapChild.this) != null) {
                                                                            f2(FragmentMapChild.this).remove();
                                                                            k2(FragmentMapChild.this, null);
                                                                        }
                                                                        if (e2(FragmentMapChild.this) != null) {
                                                                            e2(FragmentMapChild.this).remove();
                                                                            j2(FragmentMapChild.this, null);
                                                                        }
                                                                        if (lbsOpt != null) {
                                                                            lbsOpt.remove();
                                                                            lbsOpt = null;
                                                                        }
                                                                        addMarker(activeProfile, element.getLocalizationWebsocket(), polyLineOptions, false);
                                                                    }
                                                                }, e -> Timber.e(e, "websocket Location error "));

                                                        subscriptions.a(subscription);
                                                        lastWsLoc = element;
                                                    }
                                                } else {
                                                    Timber.a("wrong time to add websocket location");
                                                }
                                            } catch (Exception e) {
                                                Timber.e(e, "not valid websocketLocationClient");
                                            }

                                        } else if (text.contains(Const.KEEP_ALIVE_WS)) {
                                            Timber.a("keepalive websocket");
                                        } else if (text.contains(Const.INITIALIZED_WS)) {
                                            DateTime wsTimeStop = DateTime.now();
                                            Timber.a("websocket parsing markers took: " + wsTimeStop.minus(g2(FragmentMapChild.this).getMillis()).getMillis() + " ms");
                                            Subscription subscription = Observable.r(1).K(AndroidSchedulers.b())
                                                    .u(AndroidSchedulers.b())
                                                    .I(integer -> {
                                                        if (c2(FragmentMapChild.this).keySet().isEmpty() && !activeProfile.isChildApp()) {
                                                            Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.main_map), R.string.no_location, Snackbar.LENGTH_LONG);
                                                            snackbar.getView().setBackgroundColor(ContextCompat
                                                                    .getColor(getActivity(), R.color.white_transparent_light));
                                                            snackbar.setTextColor(Color.BLACK);
                                                            @SuppressLint("RtlHardcoded") FrameLayout.LayoutParams params =
                                                                    new FrameLayout.LayoutParams(
                                                                            FrameLayout.LayoutParams.WRAP_CONTENT
                                                                            , FrameLayout.LayoutParams.WRAP_CONTENT
                                                                    );
                                                            params.gravity = Gravity.CENTER;
                                                            snackbar.getView().setLayoutParams(params);
                                                            snackbar.show();
                                                        }

                                                        BasicLocationInfo previousMarker = null;
                                                        for (Long key : (Set<Long>) c2(FragmentMapChild.this).keySet()) {
                                                            addPolilyne((BasicLocationInfo) c2(FragmentMapChild.this).get(key), previousMarker, polyLineOptions);
                                                            previousMarker = (BasicLocationInfo) c2(FragmentMapChild.this).get(key);
                                                            i2(FragmentMapChild.this, (BasicLocationInfo) c2(FragmentMapChild.this).get(key));
                                                        }
                                                        if (!c2(FragmentMapChild.this).isEmpty()) {
                                                            addMarker(activeProfile, (BasicLocationInfo) c2(FragmentMapChild.this).get(c2(FragmentMapChild.this)
                                                                    .keySet().toArray()[c2(FragmentMapChild.this).keySet().size() - 1]), polyLineOptions,
                                                                    true);

                                                            //show live sim notice if device when last location is lbs, we didnt yet received GPS location and GPS location didnt timeout
                                                            if (((BasicLocationInfo) c2(FragmentMapChild.this).get(c2(FragmentMapChild.this)
                                                                    .keySet().toArray()[c2(FragmentMapChild.this).keySet().size() - 1])).isLBSType()) {
                                                                Long liveGpsUnixTime = sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile.getDeviceId(), 0);
                                                                if (liveGpsUnixTime >= DateTime.now().getMillis()) {
                                                                    SnackbarUtils.getInstance().dismiss();
                                                                    SnackbarUtils.getInstance().snackbarLightCenter(getActivity(), R.string.waiting_for_gps_location);
                                                                }
                                                            }

                                                            zoomMapToLocation();
                                                        }

                                                        disableLoading();
                                                    }, e -> Timber.e(e, "websocket Location error1"));
                                            subscriptions.a(subscription);

                                        } else if (text.contains(Const.WS_COMPLETE)) {
                                            d2(FragmentMapChild.this).disconnect();
                                        } else {
                                            Timber.a("DEFAULT OPERATION ON WEBSOCKET, NEED TO ADD SPECIFIC IMPLEMENTATION!");
                                        }
                                    }

                                    @Override
                                    public void onClosed(WebSocket webSocket, int code, String reason) {
                                        super.onClosed(webSocket, code, reason);
                                        Timber.c("closed websocket" + code + " " + reason);
                                        if (code != 4321) {
                                            Timber.c("closed websocket, need reconnection" + code + " " + reason);
                                            initWebsocketLocations(formattedStart, formattedEnd, 2);
                                        }
                                    }
                                });
            }

        } catch (Exception ex) {
            Timber.c("cannot show markers" + ex);
        }
    }

    public float maxSpeedValue = 0;
    public float avgSpeedValue = 0;
    public int avgCounter = 0;

    // Below roughly 2000 MB of total RAM the device counts as low on memory
    private boolean isLowRamDevice() {
        FragmentActivity activity = getActivity();
        boolean lowRam = false;
        if (activity != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            double totalRamMb = memoryInfo.totalMem >> 20;
            Timber.a("ram info %s", totalRamMb);
            if (totalRamMb < 2000.0) {
                lowRam = true;
            }
        }
        return lowRam;
    }

    static void j2(FragmentMapChild child, Circle wsCircleWIFI) {
        child.wsCircleWIFI = wsCircleWIFI;
    }

    static void k2(FragmentMapChild child, Polyline wsPolilyneWIFI) {
        child.wsPolilyneWIFI = wsPolilyneWIFI;
    }

    static void l2(FragmentMapChild child, String formattedStart, String formattedEnd, int rangeCode) {
        child.initWebsocketLocations(formattedStart, formattedEnd, rangeCode);
    }

    private void _lambda$addMarker$37(
            BasicLocationInfo location,
            PolylineOptions polyLineOptions,
            boolean lastLocation,
            MarkerOptions markerOptions,
            Integer n
    ) {
        //don't add new markers if it's not attached anymore
        if (isAdded()) {
            addMarkerLocal(location);

            //in classic mode a line is drawn between consecutive markers here
            if (currentLocationPrivider == LocationsProvider.CLASSIC) {
                addPolilyne(location, prevLocationInfo, polyLineOptions);
                prevLocationInfo = location;
            }

            if (lastLocation) {
                mainMarkersCounter++;
                mainMarkers++;

                if (mainMarkerObject != null) {
                    mainMarkerObject.remove();
                }

                mainMarkerObject = map.addMarker(markerOptions);
                if (mainMarkerObject != null) {
                    mainMarkerObject.setTag(location);
                }

                String time = "";
                if ((location.getDate() != null) && (location.getDate().length() > 16)) {
                    time = location.getDate().substring(11, 16);
                }
                mainMarkerObject.setTitle(time);
                StringBuffer titleBuffer = new StringBuffer();
                getMarkerTitle(mainMarkerObject, true, false);
                for (int i = 0; i < mainMarkerObject.getTitle().length() / 2; i++) {
                    titleBuffer.append("  ");
                }
                mainMarkerObject.setSnippet(titleBuffer + location.getDate().substring(11, 16) + titleBuffer);

                if ((location.isLBSType())) {
                    wsCircleWIFI = map.addCircle(circleOptions);

                    wsPolilyneWIFI = map.addPolyline(polyLineOptions);

                    Timber.a("draw lbs thing %s", location.isLBSType());
                }
            }
        }
        if (lastLocation) {
            if (!initialized) {
                initialized = true;
                animateToMeters(new LatLng(location.latitude, location.longitude));
            }
        }
    }

    private static void _lambda$addMarker$38(Throwable error) {
        Timber.e(error, "marker drawing error");
    }

    private void _lambda$addPolilyne$35(
            BasicLocationInfo firsLocation,
            BasicLocationInfo secondLocation,
            PolylineOptions polyLineOptions,
            LatLng points,
            LatLng nextPoint,
            Integer index
    ) {
        if (isAdded()) {
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                if (firsLocation.getTimestamp() != null && secondLocation.getTimestamp() != null
                        && firsLocation.getTimestamp() < secondLocation.getTimestamp()) {
                    polyLineOptions.add(points);
                    polyLineOptions.add(nextPoint);
                    Timber.a("add polylines =" + firsLocation.getDate() + " , " + secondLocation.getDate());
                    map.addPolyline(polyLineOptions);
                }
            } else {
                if (firsLocation.getDate() != null && secondLocation.getDate() != null) {
                    DateTimeFormatter fmtISO = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                    if (fmtISO.parseDateTime(firsLocation.getDate()).getMillis() < fmtISO.parseDateTime(secondLocation.getDate()).getMillis()) {
                        polyLineOptions.add(points);
                        polyLineOptions.add(nextPoint);
                        Timber.a("add polylines =" + firsLocation.getDate() + " , " + secondLocation.getDate());
                        map.addPolyline(polyLineOptions);
                    }
                }
            }
        }
    }

    private static void _lambda$addPolilyne$36(Throwable error) {
        Timber.e(error, "marker drawing error");
    }

    private LatLng _lambda$animateMarkerToICS$39(
            PolylineOptions polyLineOptions,
            LatLngInterpolator latLngInterpolator,
            float percentage,
            LatLng point1,
            LatLng point2
    ) {
        polyLineOptions.add(latLngInterpolator.interpolate(percentage, point1, point2));
        map.addPolyline(polyLineOptions);
        return latLngInterpolator.interpolate(percentage, point1, point2);
    }

    private static void _lambda$changeSettingLocation$32(LocationIntervalStatusResponse it) {
        Timber.a("response location %s", it.getLocalizationUploadIntervalCode());
    }

    private void _lambda$changeSettingLocation$33(Throwable it) {
        showSnackBar(getString(R.string.configuration_not_send));
    }

    private static Observable<DeviceStatusResponse> _lambda$checkSimActivity$80(Observable<DeviceStatusResponse> observable) {
        return observable.d(30L, TimeUnit.SECONDS);
    }

    private void _lambda$checkSimActivity$81(String deviceId, DeviceStatusResponse deviceStatusResponse) {
        if (activeProfile != null && activeProfile.getDeviceId().equals(deviceId)) {
            activeProfile.setSimSupport(deviceStatusResponse.getSimSupport());
            checkSimActivity(deviceId);
        }
    }

    private void _lambda$disableLoading$42(Integer n) {
        View progress = binding.locationUpdateProgress;
        if (progress != null) {
            binding.locationUpdateProgress.setVisibility(View.GONE);
        }
    }

    private static void _lambda$disableLoading$43(Throwable e) {
        Timber.e(e, "Cannot turn off location progressbar");
    }

    private Boolean _lambda$downloadLocation$83(Long aLong) {
        return sharedPreferences.getString("DEVICE_ID_REFRESH", "empty").equals(activeProfile.getDeviceId());
    }

    private void _lambda$downloadLocation$84(Long aLong) {
        if (dateTimeToRefresh.getSecondOfMinute() > 3) {
            showProgressLocationBeforeRefresh(Integer.valueOf(570 - exit[0]));
            exit[0]--;
        }
    }

    private Boolean _lambda$downloadLocation$86(Long aLong) {
        return sharedPreferences.getString("DEVICE_ID_REFRESH", "empty").equals(activeProfile.getDeviceId());
    }

    private void _lambda$downloadLocation$87(Long aLong) {
        if (dateTimeToRefresh.getSecondOfMinute() == 0 || dateTimeToRefresh.getSecondOfMinute() == 1) {
            resetDateTime();
            showProgressLocationBeforeRefresh(Integer.valueOf(570));
        } else {
            if (dateTimeToRefresh.getSecondOfMinute() <= 4) {
                binding.beforeLocationUpdateProgress.setVisibility(View.GONE);
                showProgressRefresh();
            }
            dateTimeToRefresh = dateTimeToRefresh.minusSeconds(1);
        }
    }
}
