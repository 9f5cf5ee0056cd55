/*
 * Shows one tracked device on an embedded Google map. It draws the device's location history for a
 * picked day, its newest position as a main marker, speed-coloured route segments and LBS accuracy
 * circles, and it adds geofence zones, SIM-activation and in-app message banners and a blinking
 * live-GPS indicator. Locations arrive either from a websocket stream, which is the starting
 * provider, or, after a websocket failure, from takeLastLocations REST calls that timers repeat;
 * both paths end in addMarker and addPolilyne, which schedule the real map work onto the main
 * thread. Maps keyed by device id or by a "latitude+longitude" string are shared between these
 * paths and are cleared in onPause, onDestroy or when another day is picked. A separate
 * server-driven dialog flow, started by long-pressing near a marker, lets the user report a wrong
 * location.
 */
package com.galteto.control.fragments;

import android.animation.Animator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.events.ReloadImages;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.Dates;
import com.galteto.control.models.LocalizationReport;
import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.models.vcall.WebsocketLocationClient;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.DeviceInfo;
import com.galteto.control.utils.NotificationCreator;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.views.BatteryIndicator;
import com.galteto.control.views.BottomToolbarElement;
import com.galteto.control.views.HealthIndicator;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import org.joda.time.DateTime;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Patterns;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import at.blogc.android.views.ExpandableTextView;
import com.facebook.appevents.AppEventsLogger;
import com.galteto.control.App;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.RoutesListActivity;
import com.galteto.control.databinding.DialogHolterOffBinding;
import com.galteto.control.databinding.RightMapMenuBinding;
import com.galteto.control.enums.LicenseStatus;
import com.galteto.control.enums.MenuItemType;
import com.galteto.control.events.CloseMap;
import com.galteto.control.events.Consents;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.GpsLiveEventChanged;
import com.galteto.control.events.ui.GetBasicConfigurationsEvent;
import com.galteto.control.managers.MapManager;
import com.galteto.control.models.ChangeScreen;
import com.galteto.control.models.DeviceActivity;
import com.galteto.control.models.DeviceStatusAdapter;
import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.InAppMessageText;
import com.galteto.control.models.LocationIntervalStatusResponse;
import com.galteto.control.models.OpenCalendar;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.models.ResponseSpeedAlertStatus;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.HolterConfig;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationHealthElement;
import com.galteto.control.responses.DeviceActivityResponse;
import com.galteto.control.responses.GetZonesResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.responses.LocalizationWebsocketParent;
import com.galteto.control.responses.NoLocationsResponse;
import com.galteto.control.responses.OrderSourceResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.Const;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.LatLngInterpolator;
import com.galteto.control.utils.LocationHelper;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.utils.Utils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import ru.rambler.libs.swipe_layout.SwipeLayout;
import rx.Observable;

/**
 * Uses sharedPreferences, eventBus, endpointService, calemanMapsApiService, parentDeviceId, m, pi
 * and several snackbar helpers without declaring them, so they are inherited from BaseFragment or
 * its supertypes. Most drawing entry points return early while map is null or the fragment is not
 * added.
 */
public class FragmentMapChild extends BaseFragment {

    public static final String TAG = "FragmentMapChild";

    private static final String GOOGLEMAP_ZOOMIN_BUTTON = "GoogleMapZoomInButton";
    private static final String GOOGLEMAP_ZOOMOUT_BUTTON = "GoogleMapZoomOutButton";
    protected static final String DATE_DIALOG_TAG = "Datepickerdialog";

    protected ArrayAdapter<String> adapter;
    protected List<Location> geofenceList;
    protected FragmentMapChildBinding binding;

    protected CompositeSubscription paymentSubscriptions;
    protected Subscription rewardsSubscription;
    protected Subscription devicesActivitySubscryption;
    protected int locationValue;
    protected Subscription zonesSubscription;


    /**
     * Device id to profile info, rebuilt from scratch by updateConfigurations.
     * updateDeviceActivity only updates devices that have an entry here.
     */
    protected Map<String, BasicConfigurationInfo> configurationsMap = new HashMap<>();
    /**
     * Device id to the REST location list of the picked day, with index 0 the newest entry,
     * because onLocationsLoaded stores get(0) as "lastloc". A missing entry for the active device
     * makes onDownloadLocationsIndex fetch the dates list, and onDatePicked clears the whole map.
     */
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();
    /**
     * Same lists as locationsMap, stored by updateLocations before the main-thread hop; cleared
     * whenever the configurations are rebuilt.
     */
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMapWithoutFilter = new ConcurrentHashMap<>();
    /**
     * Device id to the nested year/month/day lists from getNoLocationDates; onDateButtonClick
     * turns them into the date picker's selectable days.
     */
    protected ConcurrentHashMap<String, List<Dates>> datesNoLocationMap = new ConcurrentHashMap<>();
    /**
     * Device id to the main marker placed by the five-argument addMarker. zoomMapToLocation and
     * zoomOut read it, and while it is non-empty createMarkers does not redraw profiles outside
     * AUTO_GPS.
     */
    protected ConcurrentHashMap<String, Marker> markersMap = new ConcurrentHashMap<>();
    /**
     * Hidden secondary markers keyed by latitude and longitude concatenated as text, so 52.1 and
     * 21.0 give "52.121.0"; addMarkerLocal skips any location whose key already exists.
     * reloadMarkers, findNearestMarker and zoomOut read these markers.
     */
    protected ConcurrentHashMap<String, com.google.android.gms.maps.model.Marker> markersGlobal = new ConcurrentHashMap<>();
    /**
     * Plain LatLng copies under the same keys as markersGlobal, so onCameraIdle can filter the
     * visible ones on an io thread without reading Marker objects there.
     */
    protected ConcurrentHashMap<String, com.google.android.gms.maps.model.LatLng> positionsGlobal = new ConcurrentHashMap<>();
    protected HashMap<String, BottomToolbarElement> bottomToolbarElementsMap = new HashMap<>();
    /**
     * Location id (from LocationHelper.generateLocationId) to resolved place name; getMarkerTitle
     * fills and reads it.
     */
    protected HashMap<String, String> locationNamesMap = new HashMap<>();

    protected TextView rewards;
    protected Boolean ask_first_time;
    protected GoogleMap map;
    protected Boolean showAnimation;
    protected Boolean activeChat;
    protected DateTime pickedDate;
    protected DateTime compare;
    protected DateTime dateTimeToRefresh;
    protected BasicConfigurationInfo activeProfile;
    protected int activeProfilesCounter;
    protected Boolean dontTurnOffLoading;
    protected DateTime dateFrom;
    protected DateTime dateTo;
    protected List<String> myArray = new ArrayList<>();
    /**
     * Counters that only grow as main markers are scheduled or added; createMarkers resets
     * mainMarkersCounter before each redraw.
     */
    protected int mainMarkers = 0;
    protected int mainMarkersCounter;
    int locationProgress = 0;
    protected View.OnClickListener mapTypeListener;
    protected View dialogView;
    protected Subscription locationDownloadSubscription;
    protected Subscription locationRefreshSubscription;
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Geofence centre markers added by createIcons; the list is created in onCreate.
     */
    private ArrayList<Marker> markersToClear;
    /**
     * Newest location seen by createMarkers. zoomMapToLocation prefers it over the main marker
     * lookup once it is set.
     */
    private BasicLocationInfo zoomAutoFallBack;

    private Subscription checkSimStatus;

    /**
     * Speed above which addPolilyne colours a segment red. onCreate and onResume load it per
     * device from preferences with 40 as default, and handleSpeedAlertStatus overwrites it with
     * the server value.
     */
    public double maxAllowedSpeed = 40;
    /**
     * Highest speed of the day, raised by websocket frames and by AUTO_GPS points in
     * createMarkers; avgSpeedValue and avgCounter hold the running sum and the count of moving
     * points for the same day.
     */
    public float maxSpeedValue = 0;
    public float avgSpeedValue = 0;
    public int avgCounter = 0;

    /**
     * Set once in onCreate from isLowRamDevice; when true, reloadMarkers hides thinned-out markers
     * directly as well as through pulseMarkerHide.
     */
    Boolean isLowRam = false;
    float lastZoom;
    float lastZoomLBS;

    public com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener locationEnabledClick;

    private DatebaseHelper databaseHelper;
    /**
     * Marker picked by findNearestMarker for a location report; setMarketIcon switches its icon
     * between the normal and the selected drawable.
     */
    Marker nearestMarker;
    Boolean mainView;

    Animator animator;
    /**
     * From the "animate" argument, default true. When false, zoomOut jumps to a lone marker, and
     * animateToMeters never applies the fixed LBS zoom.
     */
    private boolean animate;
    public boolean isAlertEnabled = false;
    boolean filterActive;
    android.app.AlertDialog noActivityAlert;

    DeviceType deviceType;
    List<DeviceType> deviceTypeList;

    public PaymentHelper paymentHelper;
    public AccountStatusHelper accountStatusHelper;
    public BatteryIndicator batteryIndicator;
    public ConfigurationHelper configurationHelper;
    public CustomMarkerIconCreator customMarkerIconCreator;
    public DeviceInfo deviceInfo;
    public NotificationCreator notificationCreator;
    private FusedLocationProviderClient fusedLocationClient;


    RelativeLayout holterIcon_layout;

    View viewGlobal;
    Marker lbsOpt;
    BasicLocationInfo lbsOptLocInfo;

    int maxLocSeekBar;
    Marker tempMarker;
    ArrayList<Marker> markersLocations;
    ArrayList<Polyline> polilynesToClear;
    /**
     * Index compared in the AUTO_GPS branch of createMarkers; no code here assigns it, so it keeps
     * its default of 0.
     */
    int pointToAnimate;


    /**
     * Alpha fade used as the live-GPS blink; onCreateView configures 500 ms steps that reverse and
     * repeat without end.
     */
    Animation anim_gps = new AlphaAnimation(0.0f, 1.0f);
    /**
     * Counts every addPolilyne call that gets past the attach check; only calls made while it is
     * even set an explicit colour.
     */
    int counterPolis = 0;

    Subscription refreshLocation;
    Subscription subLocation;
    /**
     * Smallest positive LBS radius below the start value of 80 that setupMinMaxSeekBar has seen;
     * it never rises again.
     */
    private int locMin = 80;
    /**
     * Single-slot countdown for the pre-refresh bar: resetDateTime sets it to 570 (9 × 60 + 30)
     * and onPreRefreshTick lowers it by one per tick.
     */
    int[] exit = {570};
    /**
     * True while the user steers the camera freely, false while the camera follows the newest
     * location. onCreate starts it false, a drag gesture sets it true, and the follow button
     * toggles it.
     */
    boolean canEditCamera = true;
    /**
     * Previous location in the classic provider; onAddMarkerScheduled links each scheduled marker
     * to it with a line and then replaces it.
     */
    private BasicLocationInfo prevLocationInfo;
    private BasicLocationInfo selectedBasicLocationInfo;
    /**
     * Circle options for the LBS range of the last location passed to addMarker. Each call
     * rebuilds them, onAddMarkerScheduled draws them for a main marker, and the websocket handler
     * only changes the options, which affects circles added later, not ones already drawn.
     */
    private CircleOptions circleOptions;
    /**
     * Non-null while a stream exists. initWebsocketLocations does nothing while it is set, so
     * onDatePicked, onPause and onDestroy disconnect it and set it to null before a new stream can
     * open.
     */
    private WebsocketLocationClient websocketClient;
    /**
     * Newest location joined by a websocket line; new live frames connect to it.
     */
    private BasicLocationInfo prevWs;
    /**
     * LBS range line and circle of the current websocket main marker. They are removed before the
     * next live location is drawn, so only the newest range shows.
     */
    private Polyline wsPolilyneWIFI;
    private PolylineOptions polylineOptionsLBS;
    private Circle wsCircleWIFI;
    /**
     * Time the current stream was opened; the INITIALIZED branch logs how long the replay took.
     */
    private DateTime wsTimeStart;

    /**
     * Starts as WEBSOCKET. The only assignment elsewhere is in the websocket onFailure handler,
     * which switches to CLASSIC, and nothing here switches back.
     */
    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;

    protected boolean update;
    /**
     * One-shot request: onDownloadLocationsIndex and onPause set it, and
     * onDeviceActivityDownloadSuccess clears it after one zoomMapToLocation.
     */
    protected boolean updateZoom;
    protected int updateCounter;
    /**
     * Current main marker. onAddMarkerScheduled removes and replaces it, and camera, report and
     * maps-link code read its tag as a BasicLocationInfo.
     */
    private Marker mainMarkerObject;
    private Subscription starterSub;

    /**
     * Websocket locations keyed by timestamp. The TreeMap keeps ascending order, so iteration runs
     * oldest to newest and the last key is the newest location.
     */
    private final Map<Long, BasicLocationInfo> websocketBasicLocations = new TreeMap<>();

    /**
     * True from the first report response until the flow ends. While set, report clicks are
     * ignored and camera moves do not hide the report button.
     */
    protected boolean isReportedMode = false;

    /**
     * False until the first main marker is scheduled, which also triggers the first camera move.
     * onPause resets it, and the websocket handler uses it to choose between replay and live
     * drawing.
     */
    private boolean initialized = false;
    /**
     * Guards setUpMapIfNeeded so getMapAsync is requested at most once per instance.
     */
    private boolean mapLoading = true;

    // Stops the live GPS blinking once the stored live GPS timestamp has passed
    private final Animation.AnimationListener liveGpsAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationRepeat(Animation animation) {
            // Runs at each repeat of the blink, about every 500 ms. When the stored per-device
            // expiry time is already past, the blink stops, the indicator hides and ReloadImages
            // is posted on the bus. A missing preference reads as 0, which is always past.
            if (sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile.getDeviceId(), 0L) < DateTime.now().getMillis()) {
                anim_gps.cancel();
                binding.gpsLivePresentation.setVisibility(View.GONE);
                eventBus.post(new ReloadImages());
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    /**
     * Text typed into the yes/no report dialog; sendLocalizationReport sends the last value and
     * nothing clears it afterwards.
     */
    private String explanationReport = "";


    /**
     * Creates one hidden secondary marker per coordinate key and records it in markersGlobal and
     * positionsGlobal; a location at an already used key is skipped. Its title is the LBS radius
     * description, empty for non-LBS points, and its tag is the location so later code can read
     * the data back.
     */
    private void addMarkerLocal(BasicLocationInfo basicInfo) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(generateMarkerDesc(basicInfo));
        markerOptions.position(basicInfo.getPosition());
        markerOptions.flat(true);
        markerOptions.icon(customMarkerIconCreator.createSecondaryMarkerIcon(basicInfo, "", R.drawable.ic_orion_remove_marker_2));
        if (!(markersGlobal.containsKey("" + basicInfo.latitude + basicInfo.longitude))) {
            com.google.android.gms.maps.model.Marker mark = map.addMarker(markerOptions);
            if (mark != null) {
                // Hidden so that reloadMarkers alone decides, by how many markers fall inside the
                // camera view, which secondary markers appear.
                mark.setVisible(false);
                mark.setTag(basicInfo);
                markersGlobal.put("" + basicInfo.latitude + basicInfo.longitude, mark);
                positionsGlobal.put("" + basicInfo.latitude + basicInfo.longitude, mark.getPosition());
            }
        }
    }


    /**
     * Sends "LOW", "DEFAULT" or "HIGH" as the upload interval for the active device. Success is
     * only logged, and a failure shows the "configuration not sent" snackbar.
     */
    private void changeSettingLocation(final String locType) {
        Subscription subscription = endpointService
                .setLocalizationUploadInterval(activeProfile.getDeviceId(), locType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(FragmentMapChild::logLocationInterval, this::onLocationIntervalError);
        subscriptions.add(subscription);
    }

    /**
     * Shrinks the map side buttons to 35 × 30 px when the screen is at most 480 px wide or at most
     * 800 px tall, so a 480 × 854 screen qualifies on width alone. Nothing happens without a
     * context.
     */
    private void checkAndResizeScreenIfNeeded() {
        if (getContext() != null
                && (BaseFragment.getScreenWidth(getContext()) <= 480 || BaseFragment.getScreenHeight(getContext()) <= 800)) {
            binding.rightMapMenu.followCamera.getLayoutParams().height = 30;
            binding.rightMapMenu.followCamera.getLayoutParams().width = 35;
            binding.mapsLink.getLayoutParams().height = 30;
            binding.mapsLink.getLayoutParams().width = 35;
            binding.rightMapMenu.mapsType.getLayoutParams().width = 35;
            binding.rightMapMenu.mapsType.getLayoutParams().height = 30;
            binding.rightMapMenu.followCamera.requestLayout();
            binding.mapsLink.requestLayout();
            binding.rightMapMenu.mapsType.requestLayout();
            binding.rightMapMenu.mapsMyLocation.getLayoutParams().width = 35;
            binding.rightMapMenu.mapsMyLocation.getLayoutParams().height = 30;
            binding.rightMapMenu.mapsZoomIn.getLayoutParams().width = 35;
            binding.rightMapMenu.mapsZoomIn.getLayoutParams().height = 30;
            binding.rightMapMenu.mapsZoomOut.getLayoutParams().width = 35;
            binding.rightMapMenu.mapsZoomOut.getLayoutParams().height = 30;
            binding.rightMapMenu.infoMap.getLayoutParams().width = 35;
            binding.rightMapMenu.infoMap.getLayoutParams().height = 30;
            binding.rightMapMenu.mapsMyLocation.requestLayout();
            binding.rightMapMenu.mapsZoomIn.requestLayout();
            binding.rightMapMenu.mapsZoomOut.requestLayout();
            binding.rightMapMenu.infoMap.requestLayout();
        }
    }

    /**
     * Shows the no-activation banner while the profile's SIM support is "DEFAULT_NOT_ACTIVE" and
     * hides it otherwise. onStart passes the device id as the argument, which onSimStatusLoaded
     * later compares with the active profile.
     */
    private void checkSimActivity(String healthStatus) {
        Timber.d("check sim state %s", healthStatus);
        if (!activeProfile.getSimSupport().equals("DEFAULT_NOT_ACTIVE")) {
            binding.noActivation.setVisibility(View.GONE);
            binding.noActivationImg.setVisibility(View.GONE);
            binding.noActivationLay.setVisibility(View.GONE);
        } else {
            binding.noActivation.setVisibility(View.VISIBLE);
            binding.noActivationImg.setVisibility(View.VISIBLE);
            binding.noActivationLay.setVisibility(View.VISIBLE);

            // The checkSimStatus field keeps the status poll to a single request per instance. The
            // request waits 30 s (delaySimStatusPoll), stores the new SIM support, and then calls
            // this method again.
            if (checkSimStatus == null) {
                Subscription subscription = checkSimStatus = endpointService
                        .getDeviceStatusStarter(activeProfile.getDeviceId())
                        .compose(FragmentMapChild::delaySimStatusPoll)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> this.onSimStatusLoaded(healthStatus, response), FragmentMapChild::ignoreSimStatusError);
                subscriptions.add(subscription);
            }
        }
    }

    private void clearTempMarker() {
        if (tempMarker != null) {
            tempMarker.remove();
            tempMarker = null;
        }
    }

    /**
     * Wraps a report for the given millisecond time under the single key "Localization"; every
     * report request body is built here.
     */
    private HashMap<String, LocalizationReport> createLocalizationReportJson(long dateInMillis) {
        LocalizationReport report = new LocalizationReport(dateInMillis);
        HashMap<String, LocalizationReport> localizationReportHashMap = new HashMap<>();
        localizationReportHashMap.put("Localization", report);

        return localizationReportHashMap;
    }

    /**
     * Places the indicator into the first of four health slots whose first child is null, and
     * skips slots that already hold this same indicator.
     */
    private void fillEmptySlot(RelativeLayout holterIcon_layout, HealthIndicator ha) {
        ViewGroup slo1 = (ViewGroup) holterIcon_layout.findViewById(R.id.health_slot1);
        ViewGroup slo2 = (ViewGroup) holterIcon_layout.findViewById(R.id.health_slot2);
        ViewGroup slo3 = (ViewGroup) holterIcon_layout.findViewById(R.id.health_slot3);
        ViewGroup slo4 = (ViewGroup) holterIcon_layout.findViewById(R.id.health_slot4);

        if (slo1.getChildAt(0) == null)
            slo1.addView(ha);

        if (slo2.getChildAt(0) == null && !(slo1.getChildAt(0).equals(ha)))
            slo2.addView(ha);

        if (slo3.getChildAt(0) == null && !(slo1.getChildAt(0).equals(ha)) && !(slo2.getChildAt(0).equals(ha)))
            slo3.addView(ha);

        if (slo4.getChildAt(0) == null && !(slo1.getChildAt(0).equals(ha)) && !(slo2.getChildAt(0).equals(ha)) && !(slo3.getChildAt(0).equals(ha)))
            slo4.addView(ha);
    }

    /**
     * Hides the report spinner, then posts the same location time with the form code just
     * answered. The response goes back into onLocalizationReportResponse, which picks the next
     * dialog, so each step is one request.
     */
    private void getNextStep(final long locationTimeReportCallBack, LocalizationReportRespons.CODE code) {
        reportLocalizationLoading(View.GONE);

        HashMap<String, LocalizationReport> body = createLocalizationReportJson(locationTimeReportCallBack);
        Subscription subscription = calemanMapsApiService
                .reportLocalization(body, activeProfile.getDeviceId(), code, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.handleNextStepResponse(locationTimeReportCallBack, response), this::handleNextStepError);
        subscriptions.add(subscription);
    }

    /**
     * Sets the HTML no-SIM text from remote config unless the value is the literal string "null";
     * any exception leaves the layout text as it is.
     */
    private void getRemoteConfig() {
        try {
            String activationText = configurationHelper.getRemoteConfig().getString("noSimDialog");
            if (!activationText.equals("null")) {
                Timber.d("activation text %s", activationText);
                binding.noActivation.setText(Html.fromHtml(activationText));
            }
        } catch (Exception ignored) {
        }
    }

    private void hideActiveHolterIcon() {
        if (holterIcon_layout != null) {
            holterIcon_layout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Opens one stream for the day between formattedStart and formattedEnd and handles each text
     * frame with substring tests; rangeCode only reaches a log line. Frames arrive on the socket
     * thread, so all map work is passed to the main thread. Buffered locations are drawn first as
     * secondary markers during the replay, then the INITIALIZED frame draws the lines and the main
     * marker, and later live frames each become the new main marker.
     */
    private void initWebsocketLocations(String formattedStart, String
            formattedEnd, int rangeCode) {

        try {
            if (websocketClient == null) {
                showLoading(2);
                final Gson gson = new Gson();
                // Clears the buffer and speed averages before connecting, so a newly picked day
                // does not mix with the previous one.
                websocketBasicLocations.clear();
                wsTimeStart = DateTime.now();
                avgSpeedValue = 0f;
                avgCounter = 0;

                Timber.d("init websocket locations " + rangeCode);
                websocketClient = new WebsocketLocationClient
                        (activeProfile.getDeviceId(), formattedStart, formattedEnd,
                                new WebSocketListener() {
                                    private LocalizationWebsocketParent lastWsLoc;

                                    @Override
                                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                        super.onFailure(webSocket, t, response);
                                        // A connection-abort message only requests another
                                        // download and keeps the websocket provider. Any other
                                        // failure switches this fragment to the CLASSIC REST
                                        // provider and downloads again through it.
                                        if (t.toString().contains("Software caused connection abort")) {
                                            downloadLocation(5);
                                        } else {
                                            setCurrentLocationProvider(FragmentMapChild.this, LocationsProvider.CLASSIC);
                                            downloadLocation(6);
                                            Timber.e(t, "websocket failure, changing to classic location algorithm");
                                        }
                                    }

                                    @Override
                                    public void onMessage(WebSocket webSocket, String text) {
                                        super.onMessage(webSocket, text);

                                        // A new options object per frame, shared by the marker and
                                        // line calls scheduled from this frame.
                                        PolylineOptions polyLineOptions = new PolylineOptions().width(6).color(getResources().getColor(R.color.primary));
                                        Timber.d("websocket get:" + text);
                                        // The tests run in this order, so a frame that matches
                                        // several markers takes the first matching branch; delete
                                        // frames are checked before the broader "Localization"
                                        // test.
                                        if (text.contains(Const.DELETE_LOC_WS)) {
                                            Timber.d("websocket safety delete start %s", text);

                                            DeleteLocalizationWebsocket deleteLoc = new Gson().fromJson(text, DeleteLocalizationWebsocket.class);
                                            if (polyLineOptions != null) {
                                                polyLineOptions.visible(false);
                                                // Draws a thin red line through every buffered
                                                // location except the one being deleted. The map
                                                // call goes through mapOrigin.post because this
                                                // listener runs off the main thread.
                                                PolylineOptions polyLineOptions1 = new PolylineOptions().width(3)
                                                        .color(ContextCompat.getColor(getContext(), R.color.red_50));
                                                for (BasicLocationInfo location : getWebsocketBasicLocations(FragmentMapChild.this).values()) {
                                                    if (!Objects.equals(location.timestamp, deleteLoc.getDeleteLocalization().getTimestamp())) {
                                                        polyLineOptions1.add(location.getPosition());
                                                    }
                                                }
                                                binding.mapOrigin.post(() -> map.addPolyline(polyLineOptions1));
                                            }

                                            // Removes the deleted timestamp from the buffer.
                                            // Hiding the circle options only affects circles drawn
                                            // later from them, not one already on the map.
                                            if (getWebsocketBasicLocations(FragmentMapChild.this).containsKey(deleteLoc.getDeleteLocalization().getTimestamp())) {
                                                if (getCircleOptions(FragmentMapChild.this) != null) {
                                                    getCircleOptions(FragmentMapChild.this).visible(false);
                                                }
                                                Timber.d("websocket safety delete - found marker to delete");

                                                getWebsocketBasicLocations(FragmentMapChild.this).remove(deleteLoc.getDeleteLocalization().getTimestamp());
                                            } else {
                                                Timber.d("websocket safety delete not found location");
                                            }

                                            Timber.d("websocket remove done");
                                        } else if (text.contains("Localization")) {
                                            try {
                                                // Dismisses any current snackbar, such as the
                                                // "downloading locations" one from
                                                // onLocationLoading.
                                                SnackbarUtils.getInstance().dismiss();
                                                if (getCircleOptions(FragmentMapChild.this) != null) {
                                                    getCircleOptions(FragmentMapChild.this).visible(false);
                                                }

                                                final LocalizationWebsocketParent element = gson.fromJson(text, LocalizationWebsocketParent.class);

                                                final DateTime locationDateTime = new DateTime(element.getLocalizationWebsocket().timestamp);
                                                element.getLocalizationWebsocket().setDate(locationDateTime.toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ")); // as findNearestMarker reads it

                                                // Drops locations later than 23:59:59.000 of the
                                                // picked day. For a day picked in the evening, a
                                                // frame stamped one second after that cut-off is
                                                // logged and ignored.
                                                if (element.getLocalizationWebsocket().getTimestamp() <= pickedDate.withTime(23, 59, 59, 0).getMillis()) {
                                                    if (element.getLocalizationWebsocket().getSpeed() > maxSpeedValue) {
                                                        maxSpeedValue = element.getLocalizationWebsocket().getSpeed();
                                                    }
                                                    // Timestamps are the buffer keys, so a repeated
                                                    // frame for a location already stored is ignored and
                                                    // drawn only once.
                                                    if (!getWebsocketBasicLocations(FragmentMapChild.this).containsKey(element.getLocalizationWebsocket().timestamp)) {
                                                        getWebsocketBasicLocations(FragmentMapChild.this).put(element.getLocalizationWebsocket().timestamp, element.getLocalizationWebsocket());

                                                        // Hops onto the main thread, because map objects may
                                                        // only be changed there and this code runs on the
                                                        // socket thread.
                                                        Subscription subscription = Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(integer -> {
                                                                    if (isInitialized(FragmentMapChild.this)) {
                                                                        // After the first main marker, the previous LBS
                                                                        // line, circle and label are removed first, so only
                                                                        // the newest location's range is visible. The
                                                                        // location then becomes the main marker and is
                                                                        // joined to prevWs.
                                                                        if (getWsPolilyneWIFI(FragmentMapChild.this) != null) {
                                                                            getWsPolilyneWIFI(FragmentMapChild.this).remove();
                                                                            setWsPolilyneWIFI(FragmentMapChild.this, null);
                                                                        }
                                                                        if (getWsCircleWIFI(FragmentMapChild.this) != null) {
                                                                            getWsCircleWIFI(FragmentMapChild.this).remove();
                                                                            setWsCircleWIFI(FragmentMapChild.this, null);
                                                                        }
                                                                        if (lbsOpt != null) {
                                                                            lbsOpt.remove();
                                                                            lbsOpt = null;
                                                                        }
                                                                        addMarker(activeProfile, element.getLocalizationWebsocket(), polyLineOptions, true);

                                                                        addPolilyne(element.getLocalizationWebsocket(), getPrevWs(FragmentMapChild.this), polyLineOptions);
                                                                        setPrevWs(FragmentMapChild.this, element.getLocalizationWebsocket());
                                                                        // In follow mode the camera re-centres on the new
                                                                        // location and keeps the current zoom.
                                                                        if (!canEditCamera) {
                                                                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(element.getLocalizationWebsocket().getLatitude(), element.getLocalizationWebsocket().getLongitude()), (float) map.getCameraPosition().zoom));
                                                                        }
                                                                    } else {
                                                                        // During the initial replay, each location is only a
                                                                        // secondary marker; no line is drawn until
                                                                        // INITIALIZED arrives.
                                                                        if (getWsPolilyneWIFI(FragmentMapChild.this) != null) {
                                                                            getWsPolilyneWIFI(FragmentMapChild.this).remove();
                                                                            setWsPolilyneWIFI(FragmentMapChild.this, null);
                                                                        }
                                                                        if (getWsCircleWIFI(FragmentMapChild.this) != null) {
                                                                            getWsCircleWIFI(FragmentMapChild.this).remove();
                                                                            setWsCircleWIFI(FragmentMapChild.this, null);
                                                                        }
                                                                        if (lbsOpt != null) {
                                                                            lbsOpt.remove();
                                                                            lbsOpt = null;
                                                                        }
                                                                        addMarker(activeProfile, element.getLocalizationWebsocket(), polyLineOptions, false);
                                                                    }
                                                                }, e -> Timber.e(e, "websocket Location error "));

                                                        subscriptions.add(subscription);
                                                        lastWsLoc = element;
                                                    }
                                                } else {
                                                    Timber.d("wrong time to add websocket location");
                                                }
                                            } catch (Exception e) {
                                                Timber.e(e, "not valid websocketLocationClient");
                                            }

                                        } else if (text.contains(Const.KEEP_ALIVE_WS)) {
                                            // Keep-alive frames only produce a log line.
                                            Timber.d("keepalive websocket");
                                        } else if (text.contains(Const.INITIALIZED_WS)) {
                                            // The server has finished replaying the day; the time
                                            // since the stream opened is logged.
                                            DateTime wsTimeStop = DateTime.now();
                                            Timber.d("websocket parsing markers took: " + wsTimeStop.minus(getWsTimeStart(FragmentMapChild.this).getMillis()).getMillis() + " ms");
                                            Subscription subscription = Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(integer -> {
                                                        // An empty buffer at this point means no location
                                                        // that day. Child-app profiles skip the centred
                                                        // snackbar.
                                                        if (getWebsocketBasicLocations(FragmentMapChild.this).keySet().isEmpty() && !activeProfile.isChildApp()) {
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
                                                        // The TreeMap yields ascending timestamps, so each
                                                        // segment joins a location to the one before it, the
                                                        // first one having no predecessor. prevWs ends as
                                                        // the newest location, which live frames then
                                                        // connect to.
                                                        for (Long key : getWebsocketBasicLocations(FragmentMapChild.this).keySet()) {
                                                            addPolilyne(getWebsocketBasicLocations(FragmentMapChild.this).get(key), previousMarker, polyLineOptions);
                                                            previousMarker = getWebsocketBasicLocations(FragmentMapChild.this).get(key);
                                                            setPrevWs(FragmentMapChild.this, getWebsocketBasicLocations(FragmentMapChild.this).get(key));
                                                        }
                                                        if (!getWebsocketBasicLocations(FragmentMapChild.this).isEmpty()) {
                                                            // The last key is the newest timestamp, so with keys
                                                            // 1000, 2000 and 3000 the location at 3000 becomes
                                                            // the main marker.
                                                            addMarker(activeProfile, getWebsocketBasicLocations(FragmentMapChild.this).get(getWebsocketBasicLocations(FragmentMapChild.this)
                                                                    .keySet().toArray()[getWebsocketBasicLocations(FragmentMapChild.this).keySet().size() - 1]), polyLineOptions,
                                                                    true);

                                                            //show live sim notice if device when last location is lbs, we didnt yet received GPS location and GPS location didnt timeout
                                                            if ((getWebsocketBasicLocations(FragmentMapChild.this).get(getWebsocketBasicLocations(FragmentMapChild.this)
                                                                    .keySet().toArray()[getWebsocketBasicLocations(FragmentMapChild.this).keySet().size() - 1])).isLBSType()) {
                                                                // If the newest location is LBS and the stored
                                                                // live-GPS expiry is still in the future, a "waiting
                                                                // for GPS" snackbar replaces any current one.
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
                                            subscriptions.add(subscription);

                                        } else if (text.contains(Const.WS_COMPLETE)) {
                                            // The server reports completion; after the disconnect,
                                            // onClosed handles the close code.
                                            getWebsocketClient(FragmentMapChild.this).disconnect();
                                        } else {
                                            Timber.d("DEFAULT OPERATION ON WEBSOCKET, NEED TO ADD SPECIFIC IMPLEMENTATION!");
                                        }
                                    }

                                    @Override
                                    public void onClosed(WebSocket webSocket, int code, String reason) {
                                        super.onClosed(webSocket, code, reason);
                                        Timber.e("closed websocket" + code + " " + reason);
                                        // Any close code other than 4321 leads to another
                                        // initWebsocketLocations call for the same range.
                                        if (code != 4321) {
                                            Timber.e("closed websocket, need reconnection" + code + " " + reason);
                                            initWebsocketLocations(formattedStart, formattedEnd, 2);
                                        }
                                    }
                                });
            }

        } catch (Exception ex) {
            Timber.e("cannot show markers" + ex);
        }
    }


    // Below roughly 2000 MB of total RAM the device counts as low on memory
    private boolean isLowRamDevice() {
        FragmentActivity activity = getActivity();
        boolean lowRam = false;
        if (activity != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            // Shifting by 20 divides the byte count by 1,048,576, so 3,221,225,472 bytes gives
            // 3072 MB, which is not low; 1,610,612,736 bytes gives 1536 MB, which is. Without an
            // activity the result is false.
            double totalRamMb = memoryInfo.totalMem >> 20;
            Timber.d("ram info %s", totalRamMb);
            if (totalRamMb < 2000.0) {
                lowRam = true;
            }
        }
        return lowRam;
    }


    /**
     * Static accessors that take the fragment explicitly; the anonymous websocket listener reads
     * and writes the websocket state through them.
     */
    static void setWsCircleWIFI(FragmentMapChild child, Circle wsCircleWIFI) {
        child.wsCircleWIFI = wsCircleWIFI;
    }


    static void setWsPolilyneWIFI(FragmentMapChild child, Polyline wsPolilyneWIFI) {
        child.wsPolilyneWIFI = wsPolilyneWIFI;
    }


    static void startWebsocketLocations(FragmentMapChild child, String formattedStart, String formattedEnd, int rangeCode) {
        child.initWebsocketLocations(formattedStart, formattedEnd, rangeCode);
    }

    static CircleOptions getCircleOptions(FragmentMapChild child) {
        return child.circleOptions;
    }

    static boolean isInitialized(FragmentMapChild child) {
        return child.initialized;
    }

    static BasicLocationInfo getPrevWs(FragmentMapChild child) {
        return child.prevWs;
    }

    static Map<Long, BasicLocationInfo> getWebsocketBasicLocations(FragmentMapChild child) {
        return child.websocketBasicLocations;
    }

    static WebsocketLocationClient getWebsocketClient(FragmentMapChild child) {
        return child.websocketClient;
    }

    static Circle getWsCircleWIFI(FragmentMapChild child) {
        return child.wsCircleWIFI;
    }

    static Polyline getWsPolilyneWIFI(FragmentMapChild child) {
        return child.wsPolilyneWIFI;
    }

    static DateTime getWsTimeStart(FragmentMapChild child) {
        return child.wsTimeStart;
    }

    static void setCurrentLocationProvider(FragmentMapChild child, LocationsProvider provider) {
        child.currentLocationPrivider = provider;
    }

    static void setPrevWs(FragmentMapChild child, BasicLocationInfo prevWs) {
        child.prevWs = prevWs;
    }


    /**
     * Main-thread half of addMarker. It records a hidden secondary marker for every location and,
     * in classic mode, chains a line from prevLocationInfo. For the last location it replaces
     * mainMarkerObject, fills the title and snippet with the time and, for LBS points, draws the
     * range circle and line. The first last-location call also moves the camera once.
     */
    private void onAddMarkerScheduled(
            BasicLocationInfo location,
            PolylineOptions polyLineOptions,
            boolean lastLocation,
            MarkerOptions markerOptions,
            Integer n
    ) {
        //don't add new markers if it's not attached anymore
        if (isAdded()) {
            // Every location, including the last one, gets a hidden secondary marker, so
            // findNearestMarker and reloadMarkers can use it.
            addMarkerLocal(location);

            //in classic mode a line is drawn between consecutive markers here
            if (currentLocationPrivider == LocationsProvider.CLASSIC) {
                addPolilyne(location, prevLocationInfo, polyLineOptions);
                prevLocationInfo = location;
            }

            if (lastLocation) {
                // Counters only; nothing in this method reads them.
                mainMarkersCounter++;
                mainMarkers++;

                if (mainMarkerObject != null) {
                    mainMarkerObject.remove();
                }

                // The previous main marker is removed first, so at most one main marker from this
                // path stays on the map.
                mainMarkerObject = map.addMarker(markerOptions);
                if (mainMarkerObject != null) {
                    mainMarkerObject.setTag(location);
                }

                String time = "";
                // A date such as "yyyy-MM-ddTHH:mm:ss" holds the hour and minute at characters 11
                // to 15, so the substring gives "HH:mm". Shorter or missing dates leave the title
                // empty.
                if ((location.getDate() != null) && (location.getDate().length() > 16)) {
                    time = location.getDate().substring(11, 16);
                }
                mainMarkerObject.setTitle(time);
                StringBuffer titleBuffer = new StringBuffer();
                // Replaces the bare time title with the approximation title; the padding below is
                // sized from that new title.
                getMarkerTitle(mainMarkerObject, true, false);
                // Adds two spaces for each two title characters on both sides, so a 10-character
                // title gives 10 spaces before and after the time and the snippet centres under
                // it.
                for (int i = 0; i < mainMarkerObject.getTitle().length() / 2; i++) {
                    titleBuffer.append("  ");
                }
                mainMarkerObject.setSnippet(titleBuffer + location.getDate().substring(11, 16) + titleBuffer);

                if ((location.isLBSType())) {
                    // The circle and line come from the circleOptions and polyline options that
                    // addMarker prepared, and the websocket handler removes them before the next
                    // live location.
                    wsCircleWIFI = map.addCircle(circleOptions);

                    wsPolilyneWIFI = map.addPolyline(polyLineOptions);

                    Timber.d("draw lbs thing %s", location.isLBSType());
                }
            }
        }
        // Runs even when the fragment is detached, so the first-move flag is still consumed;
        // animateToMeters itself returns early when not added.
        if (lastLocation) {
            if (!initialized) {
                initialized = true;
                animateToMeters(new LatLng(location.latitude, location.longitude));
            }
        }
    }


    private static void logMarkerError(Throwable error) {
        Timber.e(error, "marker drawing error");
    }


    /**
     * Appends the two points and draws the line only when firsLocation is strictly older than
     * secondLocation. addPolilyne passes the newer location first, so a segment is drawn only when
     * its "next" location comes before its "prev" one. Websocket locations compare timestamps;
     * classic ones parse their date strings.
     */
    private void onPolylineStep(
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
                    Timber.d("add polylines =" + firsLocation.getDate() + " , " + secondLocation.getDate());
                    map.addPolyline(polyLineOptions);
                }
            } else {
                if (firsLocation.getDate() != null && secondLocation.getDate() != null) {
                    // The pattern has no milliseconds, so a date carrying them fails to parse. The
                    // exception reaches the subscriber's error callback (logPolylineError), and no
                    // line is drawn for that pair.
                    DateTimeFormatter fmtISO = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                    if (fmtISO.parseDateTime(firsLocation.getDate()).getMillis() < fmtISO.parseDateTime(secondLocation.getDate()).getMillis()) {
                        polyLineOptions.add(points);
                        polyLineOptions.add(nextPoint);
                        Timber.d("add polylines =" + firsLocation.getDate() + " , " + secondLocation.getDate());
                        map.addPolyline(polyLineOptions);
                    }
                }
            }
        }
    }


    private static void logPolylineError(Throwable error) {
        Timber.e(error, "marker drawing error");
    }


    /**
     * Type evaluator for the marker animation. On each frame it appends the interpolated point to
     * the same options and adds a new polyline, so a trail grows behind the marker. It returns
     * that same point as the marker position.
     */
    private LatLng evaluateMarkerPosition(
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


    private static void logLocationInterval(LocationIntervalStatusResponse it) {
        Timber.d("response location %s", it.getLocalizationUploadIntervalCode());
    }


    /**
     * Any failure to set the upload interval shows the "configuration not sent" snackbar.
     */
    private void onLocationIntervalError(Throwable it) {
        showSnackBar(getString(R.string.configuration_not_send));
    }


    /**
     * Delays the single status request by 30 s; this is not a repeat.
     */
    private static Observable<DeviceStatusResponse> delaySimStatusPoll(Observable<DeviceStatusResponse> observable) {
        return observable.delay(30L, TimeUnit.SECONDS);
    }


    /**
     * Stores the new SIM support and re-runs the banner check, but only when the profile's device
     * id equals the value checkSimActivity was given.
     */
    private void onSimStatusLoaded(String deviceId, DeviceStatusResponse deviceStatusResponse) {
        if (activeProfile != null && activeProfile.getDeviceId().equals(deviceId)) {
            activeProfile.setSimSupport(deviceStatusResponse.getSimSupport());
            checkSimActivity(deviceId);
        }
    }


    /**
     * Hides the download progress bar; disableLoading runs this on the main thread.
     */
    private void hideLocationProgress(Integer n) {
        View progress = binding.locationUpdateProgress;
        if (progress != null) {
            binding.locationUpdateProgress.setVisibility(View.GONE);
        }
    }


    private static void logHideProgressError(Throwable e) {
        Timber.e(e, "Cannot turn off location progressbar");
    }


    /**
     * Keeps the 100 ms pre-refresh timer alive while the shared "DEVICE_ID_REFRESH" preference
     * holds this device's id. Once another id is written there, the timer's takeWhile ends it.
     */
    private Boolean isPreRefreshRunning(Long aLong) {
        return sharedPreferences.getString("DEVICE_ID_REFRESH", "empty").equals(activeProfile.getDeviceId());
    }


    /**
     * Each 100 ms tick while the countdown second is above 3 lowers exit[0], so the bar shows 0
     * after a reset, 10 one second later, and about 560 when the second reaches 3.
     */
    private void onPreRefreshTick(Long aLong) {
        if (dateTimeToRefresh.getSecondOfMinute() > 3) {
            showProgressLocationBeforeRefresh(Integer.valueOf(570 - exit[0]));
            exit[0]--;
        }
    }


    /**
     * Same stop condition as isPreRefreshRunning, for the one-second countdown timer.
     */
    private Boolean isRefreshRunning(Long aLong) {
        return sharedPreferences.getString("DEVICE_ID_REFRESH", "empty").equals(activeProfile.getDeviceId());
    }


    /**
     * Counts dateTimeToRefresh down one second per tick from :59. At seconds 4, 3 and 2 it hides
     * the pre-refresh bar and starts the refresh animation; at second 1 or 0 it resets to :59 and
     * restarts the pre-refresh bar at 570 − 570 = 0. Only the second of the minute is read, so one
     * cycle lasts 58 ticks.
     */
    private void onRefreshTick(Long aLong) {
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


    /**
     * Runs every 57 s. It only acts in classic mode and when the helper returns cached last
     * locations for the device, and then restarts the countdown and progress animation.
     */
    private void onAutoRefresh(Long l) {
        if(currentLocationPrivider.equals(LocationsProvider.CLASSIC) && configurationHelper.getLastLocations(activeProfile.getDeviceId()) != null) {
            resetDateTime();
            showProgressRefresh();
        }
    }


    // Repeats the device activity download every 60 seconds while the subscription is active
    private Observable repeatActivityRefresh(Observable tObservable) {
        // Decides how activity downloads repeat: after unsubscription the notifications pass
        // through with unsubscribeOn; otherwise each repeat waits 60 s.
        if (devicesActivitySubscryption != null && devicesActivitySubscryption.isUnsubscribed()) {
            return tObservable.unsubscribeOn(Schedulers.newThread());
        } else {
            return tObservable.delay(60, TimeUnit.SECONDS);
        }
    }


    /**
     * Needs a stored token. The activity details come from the helper with different int arguments
     * for the check and the fetch; non-null results go through the normal success path, which also
     * redraws markers.
     */
    private void onActivityRefresh(Integer json) {
        if (sharedPreferences.getString("token", null) != null) {
            if (configurationHelper.getDevicesActivityDetails(4) != null) {
                onDeviceActivityDownloadSuccess(configurationHelper.getDevicesActivityDetails(5));
            }
        }
    }


    private static Observable delayActivityRefresh(Observable tObservable) {
        return tObservable.delay(60, TimeUnit.SECONDS);
    }


    /**
     * Same as onActivityRefresh, for the case with no active profile.
     */
    private void onNoProfileActivityRefresh(Integer json) {
        if (sharedPreferences.getString("token", null) != null) {
            if (configurationHelper.getDevicesActivityDetails(6) != null) {
                onDeviceActivityDownloadSuccess(configurationHelper.getDevicesActivityDetails(7));
            }
        }
    }


    /**
     * Central reload. It cancels a running download, reloads geofences, fetches no-location dates
     * when none are cached, and then branches. A past day opens a stream (websocket) or one REST
     * fetch (classic); today also starts the classic countdown timers and the 57 s auto refresh.
     * Finally it asks for one zoom and starts the device-activity polling.
     */
    private void onDownloadLocationsIndex(Integer i) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        // Only one location download runs at a time; a new call drops the previous one.
        if (locationDownloadSubscription != null && !locationDownloadSubscription.isUnsubscribed()) {
            locationDownloadSubscription.unsubscribe();
        }
        if (activeProfile != null) {
            downloadGeofence();
            // With no picked day, today is used, so the isToday branch below runs.
            if (pickedDate == null) {
                pickedDate = DateTime.now();
            }

            // The onErrorReturn converts errors into an "ERROR" response, so the success callback
            // also sees failures and stores their dates.
            if (locationsMap.get(activeProfile.getDeviceId()) == null && !activeProfile.isChildApp()) {
                locationDownloadSubscription = endpointService.getNoLocationDates(activeProfile.getDeviceId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(this::onNoDatesLocationsError)
                        .subscribe(this::onNoDatesLocationsSuccess, this::onNoDatesLocationsError);

                subscriptions.add(locationDownloadSubscription);
            }
            // Both branches ask the server for the picked day from 00:00:00 to 23:59:59 in the
            // "yyyy-MM-ddTHH:mm:ssZ" format.
            if (!DateTimeHelper.isToday(pickedDate)) {
                DateTime start = pickedDate.withTime(0, 0, 0, 0);
                DateTime end = pickedDate.withTime(23, 59, 59, 0);

                if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                    initWebsocketLocations(formatter.print(start), formatter.print(end), 1);
                } else {
                    locationDownloadSubscription = endpointService.takeLastLocations(activeProfile.getDeviceId(),
                                    formatter.print(start),formatter.print(end), 20, 0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn(this::onLocationsError)
                            .subscribe(this::onLocationsSuccess, this::onLocationsError);

                    subscriptions.add(locationDownloadSubscription);
                }
            } else {
                // In classic mode, today's locations are fetched once right away, before the
                // timers below take over.
                localLocationUpdate();


                if(activeProfile != null && activeProfile.getDeviceId() != null){

                    DateTime start = pickedDate.withTime(0, 0, 0, 0);
                    DateTime end = pickedDate.withTime(23, 59, 59, 0);

                    Timber.d("currentLocationPrivider: " + currentLocationPrivider);
                    if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                        initWebsocketLocations(formatter.print(start), formatter.print(end), 0);
                    }else {
                        // Writing this device's id into the shared preference is what keeps both
                        // timers below alive; it is never cleared here.
                        sharedPreferences.edit().putString("DEVICE_ID_REFRESH",activeProfile.getDeviceId()).apply();

                        Observable<Long> classicProviderReady =
                                Observable.interval(100, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.newThread()).takeWhile(i2 -> isPreRefreshRunning(i2));

                        Subscription subscription =
                                classicProviderReady.observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(i2 -> onPreRefreshTick(i2), FragmentMapChild::ignorePreRefreshError);
                        subscriptions.add(subscription);

                        // Cancels the previous one-second countdown, so repeated downloads never
                        // run two of them.
                        if (refreshLocation != null && !refreshLocation.isUnsubscribed()) {
                            refreshLocation.unsubscribe();
                        }
                        refreshLocation = Observable.interval(1, (TimeUnit.SECONDS))
                                .subscribeOn(Schedulers.newThread()).takeWhile(refresh -> isRefreshRunning(refresh)).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(i1 -> onRefreshTick(i1), FragmentMapChild::ignoreRefreshError);
                        subscriptions.add(refreshLocation);
                    }
                }

                // Only one 57 s auto-refresh timer runs; a new one replaces the old.
                if (subLocation != null && !subLocation.isUnsubscribed()) {
                    subLocation.unsubscribe();
                }

                subLocation = Observable.interval(57, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> onAutoRefresh(aLong), Timber::d);

                subscriptions.add(subLocation);
            }

            updateZoom = true;

            // Unsubscribes a running poll. A new one is only created when the field is null, which
            // onStop ensures by clearing it.
            if (devicesActivitySubscryption != null && !devicesActivitySubscryption.isUnsubscribed()) {
                devicesActivitySubscryption.unsubscribe();
            }

            if (devicesActivitySubscryption == null) {
                devicesActivitySubscryption =
                        Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .repeatWhen(tObservable -> repeatActivityRefresh(tObservable))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(json -> onActivityRefresh(json), FragmentMapChild::ignoreActivityRefreshError);

                subscriptions.add(devicesActivitySubscryption);
            }
        } else {
            // Without an active profile, activity is still polled every 60 s through the
            // no-profile handler.
            if (devicesActivitySubscryption != null && !devicesActivitySubscryption.isUnsubscribed()) {
                devicesActivitySubscryption.unsubscribe();
            }

            if (devicesActivitySubscryption == null) {
                devicesActivitySubscryption =
                        Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .repeatWhen(tObservable -> delayActivityRefresh(tObservable))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(json -> onNoProfileActivityRefresh(json), FragmentMapChild::ignoreNoProfileActivityError);

                subscriptions.add(devicesActivitySubscryption);
            }
        }

    }



    /**
     * Ignores clicks while a report is already in progress.
     */
    private void onReportLocationClick(long lastLocationTime, View model) {
        if(!isReportedMode)
        startReportLocation(lastLocationTime);
    }


    private void handleNextStepResponse(long lastLocationTime, LocalizationReportRespons response) {
        onLocalizationReportResponse(response, lastLocationTime);
    }


    private void handleNextStepError(Throwable throwable) {
        showError();
    }


    /**
     * Maps the server's upload interval to locationProgress: "LOW" gives 0, "HIGH" gives 2, any
     * other code gives 1, and a null code gives 0. These are the same values plac0Click,
     * plac1Click and plac2Click set.
     */
    private void handlePetAndPendantResponse(LocationIntervalStatusResponse response) {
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


    /**
     * Reference comparison: true only while the same profile object is still the active one, so a
     * response that arrives after a profile switch is dropped.
     */
    private Boolean isSameProfile(BasicConfigurationInfo info, DeviceStatusResponse response) {
        return info == activeProfile;
    }


    private Boolean isActiveProfile(BasicConfigurationInfo info, Integer val) {
        return activeProfile == info;
    }


    /**
     * Delayed retry that starts another status request, so the progress list keeps polling every 5
     * s while the device is in progress.
     */
    private void onRegistrationRetry(BasicConfigurationInfo info, Configuration configuration, Integer val) {
        initRegistrationSummary(info, configuration);
    }


    /**
     * Hides the banner and stores false under "STARTER" plus the device id, so the CONFIGURED
     * summary with its OK button no longer shows for this device.
     */
    private void onNoActivationDismiss(View v) {
        binding.noActivationLay.setVisibility(View.GONE);
        sharedPreferences.edit().putBoolean("STARTER"+activeProfile.getDeviceId(),false).apply();
    }


    /**
     * Builds the registration progress list for starter profiles from the device status. Statuses
     * other than DEFAULT and CONFIGURED show a list and poll again after 5 s. CONFIGURED shows the
     * full list with an OK button until it is dismissed. DEFAULT or a failed request hides the
     * banner. Each non-DEFAULT status is then sent to analytics once per parent account.
     */
    private void handleRegistrationResponse(Configuration configuration, BasicConfigurationInfo info, DeviceStatusResponse response) {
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
                    // Three rows are built: activation start or activated, then one network step,
                    // then one SMS or configuration step; the device status decides which variant
                    // each row uses.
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

                    // Twelve flags are prepared for at most a few rows; the adapter receives both
                    // lists.
                    for (int i = 0; i < 12; i++) {
                        enabled.add(false);
                    }

                    // Marks every row before the one equal to the device status. With status
                    // "UNCONFIGURED_SIM_ACTIVE", the rows are SIM_ACTIVATED, SIM_ACTIVE and
                    // SMS_DELIVERED, so only flag 0 becomes true. If no row matches, every row is
                    // marked.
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
                        // After 5 s, the retry only runs if the same profile object is still
                        // active (isActiveProfile).
                        Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .filter(val -> isActiveProfile(info, val))
                                .subscribeOn(Schedulers.io())
                                .delay(5000, TimeUnit.MILLISECONDS)
                                .subscribe(val -> onRegistrationRetry(info, configuration, val), Timber::d);
                    }

                } else if (response.getDeviceStatus() != null && response.getDeviceStatus().equals("CONFIGURED")) {
                    // Defaults to true, so the summary shows until onNoActivationDismiss stores
                    // false.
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
                        // The recycler got a generated id above, so the OK button can be laid out
                        // below it.
                        laParams.addRule(RelativeLayout.BELOW, recycler.getId());
                        laParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                        button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
                        button.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
                        button.setText(getString(android.R.string.ok));
                        button.setOnClickListener(v -> onNoActivationDismiss(v));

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

            // Analytics event per status, once per parent account: the flag key is the status plus
            // parentDeviceId. Without a parent id nothing is sent.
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


    /**
     * A null last known location leaves the camera unchanged; otherwise it moves there at the
     * stored zoom, default 18.
     */
    private void moveCameraToLocation(android.location.Location model) {
        if (model != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(model.getLatitude(), model.getLongitude()), sharedPreferences.getFloat("cameraZoom", 18));
            map.moveCamera(update);
        }
    }


    private void closeFragmentClick(View v) {
        closeMap();
    }


    /**
     * Keeps the server's limit and alert flag and stores them per device, so onCreate and onResume
     * start with them next time.
     */
    private void handleSpeedAlertStatus(ResponseSpeedAlertStatus response) {
        this.maxAllowedSpeed= response.getValue();
        this.isAlertEnabled = response.isEnabled();
        sharedPreferences.edit().putInt("maxAllowedSpeed"+activeProfile.getDeviceId(), (int)maxAllowedSpeed)
                .putBoolean("isAlertEnabledSpeed"+activeProfile.getDeviceId(), isAlertEnabled).apply();
    }


    private static void logSpeedAlertError(Throwable e) {
        String out = "error get speed Limit" + e;
    }


    private void onPlac0Click(View v) {
        plac0Click();
    }

    private void onPlac1Click(View v) {
        plac1Click();
    }

    private void onPlac2Click(View v) {
        plac2Click();
    }

    private void openMapsLinkClick(View v) {
        openMapsLink();
    }


    private void myLocationClickListener(View v) {
        myLocationClick();
    }


    private void mapsTypeClickListener(View v) {
        mapsTypeClick();
    }


    private void mapsZoomInClick(View v) {
        mapsZoomIn();
    }


    private void mapsZoomOutClick(View v) {
        mapsZoomOut();
    }


    private void mapsInfoClick(View v) {
        mapsInfo();
    }


    private void followCameraClick(View v) {
        changeFollowCamera();
    }


    private void canEditCameraClick(View v) {
        changeCanEditCamera();
    }


    /**
     * The picked day is set to 23:59 and clamped to now, so picking today gives the current time.
     * The month from the picker is zero-based, hence + 1. AUTO_GPS profiles open the route list
     * for that whole day instead of drawing here; other profiles drop the stream and reload the
     * map.
     */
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
            // The route list gets the day's range from its start to 23:59:59.999.
            bundle.putLong("pickedDateFrom", date.withTimeAtStartOfDay().getMillis());
            bundle.putLong("pickedDateTo", date.withTimeAtStartOfDay().withTime(23, 59, 59, 999).getMillis());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Clearing the client lets downloadLocation open a new stream for the new day.
            if (websocketClient != null) {
                websocketClient.disconnect();
            }
            websocketClient = null;
            updateDateTime(date);
            // Map objects and cached markers are only cleared when no marker animation is running.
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


    /**
     * Confirm action of the GPS1 snackbar: it sends the temporary marker's position as the
     * corrected location. Without a placed marker it shows a "select point" toast and keeps the
     * flow open.
     */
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


    /**
     * Cancel action of the GPS1 snackbar: it leaves the pick-point mode, ends the report and
     * restores the nearest marker's normal icon.
     */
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


    /**
     * Twin of confirmLocalizationPoint, used for the WIFI1 step.
     */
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


    /**
     * Twin of cancelLocalizationReport, used for the WIFI1 step.
     */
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


    /**
     * Final Q1 step. It sends the form code with false and the explanation typed in the dialog,
     * and the response goes back into onLocalizationReportResponse.
     */
    private void sendLocalizationReport(long uid, LocalizationReportRespons locationReportForm, DialogInterface dialogInterface, int i) {
        reportLocalizationLoading(0);
        HashMap<String, LocalizationReport> data = createLocalizationReportJson(uid);
        Subscription sub = calemanMapsApiService.reportLocalization(data, activeProfile.getDeviceId(), locationReportForm.getFormCode(), false, explanationReport).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((locationReportResponse) -> {
            onLocalizationReportSuccess(uid, locationReportResponse);
        }, (throwable) -> {
            onLocalizationReportError(throwable);
        });
        subscriptions.add(sub);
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


    /**
     * Only one temporary marker exists: the old one is removed, and the new one is titled with its
     * coordinates and centred by the camera.
     */
    private void placeTempMarker(LatLng position) {
        clearTempMarker();

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(position);
        markerOptions.title(position.latitude + " : " + position.longitude);

        map.animateCamera(CameraUpdateFactory.newLatLng(position));


        tempMarker = map.addMarker(markerOptions);
    }


    /**
     * The long-press listener reads the flag once in setUpMap, so a later preference change only
     * applies after the map is set up again.
     */
    private void findNearestMarkerIfEnabled(boolean reportedMode, LatLng position) {
        if (reportedMode) {
            findNearestMarker(position);
        }
    }


    /**
     * Refreshes the title and toggles the info window. Returning false lets the map's default
     * marker-click handling run as well.
     */
    private boolean onMarkerTitleClick(Marker marker) {
        getMarkerTitle(marker, false, true);
        return false;
    }


    /**
     * Stores the zoom as "cameraZoom", which every later camera move reads. A zoom of exactly 2 is
     * not stored.
     */
    private void onCameraChange(GoogleMap googleMap, CameraPosition cameraPosition) {
        CameraPosition position = googleMap.getCameraPosition();
        Timber.d("Camera zoom: %s", position.zoom);
        if (position.zoom != 2) {
            sharedPreferences.edit().putFloat("cameraZoom", position.zoom).apply();
        }
    }


    // Thins out the visible markers: every maxMarkers-th one is shown, the others are hidden
    private void reloadMarkers(List latLngsCamera) {
        // The list of visible positions is synchronised while it is walked; index always equals i.
        synchronized (latLngsCamera) {
            int size = latLngsCamera.size();
            // Keeps one marker in maxMarkers. With 10 visible markers maxMarkers is 3, so indices
            // 0, 3, 6 and 9 show. With 4 or 5 it is 1, which is raised to 3, so 0 and 3 show. With
            // fewer than 3 it is 0, and all show.
            int maxMarkers = size / 3;
            if (maxMarkers == 1)
                maxMarkers = 3;

            int index = 0;
            for (int i = 0; i < latLngsCamera.size(); i++) {
                if (maxMarkers == 0) {
                    Timber.d("map reload " + 0);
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
                            Timber.d("map reload show: " + index + " % " + maxMarkers + " = " + index % maxMarkers);
                            if (!marker.isVisible()) {
                                marker.setVisible(true);
                                pulseMarkerShow(bitmap, marker, 1000);
                            }
                        } else {
                            // Markers with an open info window stay visible, so a title being read
                            // is not hidden by thinning.
                            if (marker.isVisible() && !marker.isInfoWindowShown()) {
                                Timber.d("map reload hide:" + index + " % " + maxMarkers + " = " + index % maxMarkers);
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


    /**
     * Runs the thinning on the map view's UI thread, because the list arrives from the io filter.
     */
    private void postReloadMarkers(List latLngsCamera) {
        binding.mapOrigin.post(() -> {
            reloadMarkers(latLngsCamera);
        });
    }


    private static void onMarkersLoadError(Throwable throwable) {
        Timber.d(throwable);
    }


    /**
     * When the camera stops, filters the plain positions to the visible bounds on an io thread and
     * then thins the matching markers. The bounds are read first on the main thread, because the
     * projection belongs there.
     */
    private void onCameraIdle() {

        Timber.d("map reload start");


        final LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        Observable.from(positionsGlobal.values()).observeOn(Schedulers.io()).filter((latLng) -> {
            return latLngBounds.contains(latLng);
        }).toList().subscribeOn(AndroidSchedulers.mainThread()).subscribe((latLngsCamera) -> {
            postReloadMarkers(latLngsCamera);
        }, (throwable) -> {
            onMarkersLoadError(throwable);
        });
    }


    /**
     * Any camera move hides the report button unless a report is running. A drag gesture turns
     * following off and resets both follow indicators.
     */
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


    /**
     * Stores the map, attaches marker and camera listeners, and runs setUpMap. With both location
     * permissions granted, the blue my-location dot is shown while the map's own button stays
     * hidden, because the side menu has its own.
     */
    private void onMapReady(GoogleMap googleMap) {
        Timber.d("test clikc map loaded");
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


    /**
     * Stores the marketing consent as "true" or "false" text and rebuilds the banner, which reads
     * that value for the black_week message.
     */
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
        EventBus.getDefault().post(new RefreshMessagingValues());
        FirebaseAnalytics.send(getContext(), "black_week_message_cancel");
    }


    /**
     * Carries out the action named in the message: screen changes go out as sticky ChangeScreen
     * events, while the "qr", "url", "allegro" and "black_week" actions run here. The banner then
     * hides and the message is deleted, except for "allegro" and "black_week", which are deleted
     * on their own paths. A null action throws from the switch.
     */
    private void onInAppMessageClick(Map<String, String> map, View view) {
        switch (map.get("action")) {
            case "qr":
                openInviteToShareAccountDialog();
                break;
            case "url":
                openURL(map.get("actionValue"));
                break;
            case "contacts":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.CONTACTS));
                break;
            case "applications":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.APPLICATIONS));
                break;
            case "limits":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.LIMITS));
                break;
            case "add_profile":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ADDPROFILE));
                break;
            case "alarms":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ALARMS));
                break;
            case "buy":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.BUY_LICENSE));
                break;
            case "zones":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ZONES));
                break;
            case "temp":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.TEMPERATURE));
                break;
            case "notifications":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.NOTIFICATIONS));
                break;
            case "profile":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.PROFILE));
                break;
            case "allegro":
                showAllegroRateDialog();
                break;
            case "black_week":
                if (Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                    String url = FirebaseRemoteConfig.getInstance().getString("black_week_url");
                    // An empty or non-URL remote value falls back to the built-in address.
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
        EventBus.getDefault().post(new RefreshMessagingValues());
    }


    private static void onOrderSourceError(Throwable throwable) {
        Timber.e(throwable, "getOrderSource4Device error");
    }


    /**
     * Opens the rating page by appending the order id to the remote-config URL and marks the
     * reminder as done.
     */
    private void onAllegroRateConfirm(String orderSourceId, DialogInterface dialog, int which) {
        String allegroUrl = FirebaseRemoteConfig.getInstance().getString("allegro_rating_url") + orderSourceId;
        this.openURL(allegroUrl);
        FirebaseAnalytics.send(this.requireActivity(), "allegro_rate_url_click");
        userRatedProductFromExternalSource(orderSourceId);
    }


    private void onAllegroRateShow(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
    }


    /**
     * Counts the bad rating, marks the reminder as done right away, then offers an email to the
     * shop. Sending needs a HomeActivity host, whose launcher starts the chooser.
     */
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
                    ((HomeActivity) getActivity()).getEmailIntentResult().launch(Intent.createChooser(email, "Send mail..."));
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
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this.requireActivity().getApplicationContext(), R.color.primary));
    }


    /**
     * The rating dialog only shows when the server's order id equals the id stored for this
     * device. A clicked reminder, a mismatch or missing order data only clear the message. A
     * non-SUCCESS status shows a network error instead.
     */
    private void onOrderSourceLoaded(String externalOrderId, OrderSourceResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            if (response.getReminderClicked() != null && response.getReminderClicked()) {
                userRatedProductFromExternalSource(null);
            } else if (response.getExternalOrderId() != null && response.getOrderSource() != null) {
                // Ask for a rating only when the order of this device came from the external shop
                if (externalOrderId.equals(response.getExternalOrderId())) {
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                    View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.rate_dialog, null);
                    ((TextView) dialogView.findViewById(R.id.rate_dialogTextView))
                            .setText(FirebaseRemoteConfig.getInstance().getString("allegro_dialog_title"));
                    ((TextView) dialogView.findViewById(R.id.rate_dialogSubTextView))
                            .setText(new StringBuilder()
                                    .append(FirebaseRemoteConfig.getInstance().getString("allegro_dialog_content"))
                                    .append(deviceType == null ? activeProfile.deviceId
                                            : deviceType.getProductName() + " ?").toString());
                    dialogView.findViewById(R.id.allegro_logo).setVisibility(View.VISIBLE);
                    builder.setView(dialogView);
                    String positiveText = FirebaseRemoteConfig.getInstance().getString("allegro_dialog_positive");
                    String negativeText = FirebaseRemoteConfig.getInstance().getString("allegro_dialog_negative");
                    String subDialogTitle = FirebaseRemoteConfig.getInstance().getString("allegro_subdialog_title");
                    String subDialogContent = new StringBuilder()
                            .append(FirebaseRemoteConfig.getInstance().getString("allegro_subdialog_content"))
                            .append(" ")
                            .append(deviceType == null ? activeProfile.deviceId : deviceType.getProductName())
                            .toString();
                    String neutralText = FirebaseRemoteConfig.getInstance().getString("dont_show_again_pl");
                    builder.setPositiveButton(positiveText,
                            (dialogInterface, which) -> onAllegroRateConfirm(externalOrderId, dialogInterface, which));
                    builder.setNegativeButton(negativeText,
                            (dialogInterface, which) -> showAllegroBadRateDialog(subDialogTitle, subDialogContent,
                                    externalOrderId, dialogInterface, which));
                    builder.setNeutralButton(neutralText,
                            (dialogInterface, which) -> onAllegroRateSkip(dialogInterface, which));
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(dialogInterface -> onAllegroRateShowAgain(dialog, dialogInterface));
                    // No dialog when the activity is finishing, so it is not attached to a window
                    // that is going away.
                    if (!requireActivity().isFinishing()) {
                        dialog.show();
                        FirebaseAnalytics.send(requireActivity(), "allegro_rate_dialog_open");
                    }
                } else {
                    userRatedProductFromExternalSource(null);
                }
            } else {
                userRatedProductFromExternalSource(null);
            }
        } else {
            showSnackBar(requireActivity().getString(R.string.error_unknow_network_error));
        }
    }


    /**
     * Expands the text once and hides the toggle, so it cannot be collapsed again.
     */
    private static void onExpandToggle(TextView expandButton, ExpandableTextView expandableTextView, View view) {
        expandButton.setVisibility(View.GONE);
        expandableTextView.toggle();
    }


    /**
     * An empty explanation only shows a field error and keeps the dialog open. Otherwise the text
     * is stored for sendLocalizationReport, the positive callback runs with index 0, and the
     * dialog closes.
     */
    private void onReportConfirmClick(EditText explanationInput, MaterialAlertDialogBuilder builder,
                                        DialogInterface.OnClickListener onClickListener,
                                        androidx.appcompat.app.AlertDialog dialog, View view) {
        if (explanationInput.getText().toString().isEmpty()) {
            builder.setCancelable(false);
            explanationInput.setError(getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            explanationInput.setError(null);
            explanationReport = explanationInput.getText().toString();
            onClickListener.onClick(dialog, 0);
            dialog.dismiss();
        }
    }


    private void onHolterOffConfirm(String deviceId, DialogInterface dialogInterface, int which) {
        turnOffHolterMode(deviceId);
    }


    /**
     * Shows the download bar; for websocket downloads with an activity and profile it also shows
     * the "downloading locations" snackbar.
     */
    private void onLocationLoading(Integer aLong) {
        if (binding.locationUpdateProgress != null) {
            binding.locationUpdateProgress.setVisibility(View.VISIBLE);
            if (currentLocationPrivider.equals(LocationsProvider.WEBSOCKET) && getActivity() != null && activeProfile != null) {
                SnackbarUtils.getInstance().downloadLocationsSnackbar(getActivity());
            }
        }
    }


    private static void logLocationProgressError(Throwable throwable) {
        Timber.e(throwable, "Cannot turn on location progressbar");
    }


    /**
     * Stop condition of the refresh animation: it runs until the value reaches 100.
     */
    private Boolean hasLocationProgressLeft(Long d) {
        return locationValue < 100;
    }


    /**
     * Ten steps of 10; at 100 the bar hides.
     */
    private void advanceLocationProgress(Long d) {
        locationValue += 10;
        binding.locationUpdateProgress.setProgress(locationValue);
        if (locationValue >= 100) {
            binding.locationUpdateProgress.setVisibility(View.GONE);
        }
    }


    /**
     * The first server answer switches report mode on, then the form code picks the first dialog.
     */
    private void onReportLocationStarted(long deviceId, LocalizationReportRespons response) {
        isReportedMode = true;
        onLocalizationReportResponse(response, deviceId);
    }


    private void onReportLocationError(Throwable throwable) {
        showError();
    }


    /**
     * Clears the stored holter state for the device and hides its icon.
     */
    private void onHolterModeOff(final String deviceId, StatusResponse holterModeResponse) {
        Utils.storeHolterState(deviceId, sharedPreferences, null);
        hideActiveHolterIcon();
        showSnackBar(getString(R.string.wy_czone));
    }


    private void onHolterModeOffError(Throwable throwable) {
        Timber.d(throwable);
        showSnackBarError(throwable.getMessage() + "\n" + getString(R.string.error_service_not_responding));
    }


    /**
     * Stores the list under the response's device id and the newest date as "lastloc", then
     * redraws and zooms. An empty list changes nothing.
     */
    private void onLocationsLoaded(LastLocationsResponse response, Integer loadedTo) {
        if (activeProfile != null) {
            List<BasicLocationInfo> locations = response.getList();
            if (!locations.isEmpty()) {
                binding.typeLink.setVisibility(View.VISIBLE);
                locationsMap.put(response.getDeviceId(), locations);
                sharedPreferences.edit().putString("lastloc" + response.getDeviceId(), response.getList().get(0).getDate()).apply();
                createMarkers();
                zoomMapToLocation();
            }
        }
    }


    private static void onLocationsLoadError(Throwable throwable) {
        Timber.e(throwable, "error showing locations");
    }


    /**
     * Completion of the single-item stream; afterUpdateLocationAuto is an empty hook here.
     */
    private void onLocationsLoadComplete() {
        afterUpdateLocationAuto();
    }


    private static void onReminderUpdated(StatusResponse response) {
        Timber.d("updateReminder result: %s", response.getStatus());
    }


    private static void onReminderUpdateError(Throwable throwable) {
        Timber.e(throwable, "updateReminder error");
    }


    /**
     * Chooses the next report step from the server's form code. Q1 asks a yes/no question with an
     * explanation. WIFI1 and GPS1 let the user tap a corrected point. The other known codes show
     * an info dialog whose OK sends the same code back through getNextStep. An unknown code or a
     * non-SUCCESS status ends the report.
     */
    private void onLocalizationReportResponse(LocalizationReportRespons localizationReportResponse, long deviceId) {
        reportLocalizationLoading(View.GONE);
        if (localizationReportResponse.getStatus().equals("SUCCESS")) {
            switch (localizationReportResponse.getFormCode()) {
                case Q1:
                    // Q1 is the only yes/no dialog; its confirm ends in sendLocalizationReport
                    // rather than getNextStep.
                    showDialog(getResources().getString(R.string.Q1), 10, false, true, (dialog, which) -> {
                        sendLocalizationReport(deviceId, localizationReportResponse, dialog, which);
                    });
                    binding.reportLocationButton.setVisibility(View.GONE);
                    if (nearestMarker != null)
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2);
                    break;
                case R1:
                    showDialog(getResources().getString(R.string.R1), 10, false, false, (dialog, which) -> {
                        proceedToNextStep6(deviceId, localizationReportResponse, dialog, which);
                    });
                    binding.reportLocationButton.setVisibility(View.GONE);
                    if (nearestMarker != null)
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2);

                    break;
                case WIFI1:
                    // Turns map taps into temporary-marker placement until the snackbar is
                    // confirmed or cancelled.
                    setOnMapClickListener();
                    SnackbarUtils.getInstance().showSnackBarWithTime(this,
                            getResources().getString(R.string.WIFI1),
                            snackbar -> {
                                confirmLocalizationPointAgain(deviceId, localizationReportResponse, snackbar);
                            }, view -> {
                                cancelLocalizationReportAgain(view);
                            });
                    break;
                case WIFI2:
                case GPS2:
                    // WIFI2 and GPS2 share one message text and continue the same way.
                    showDialog(getResources().getString(R.string.WIFI2), 15, false, false, (dialog, which) -> {
                        proceedToNextStep1(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case GPS3:
                    showDialog(getResources().getString(R.string.LBS_GPS3), 12, true, false, (dialog, which) -> {
                        proceedToNextStep2(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case GPS1:
                    setOnMapClickListener();
                    SnackbarUtils.getInstance().showSnackBarWithTime(this,
                            getResources().getString(R.string.GPS1),
                            snackbar -> {
                                confirmLocalizationPoint(deviceId, localizationReportResponse, snackbar);
                            }, view -> {
                                cancelLocalizationReport(view);
                            });
                    break;
                case LBS_LG1:
                    showDialog(getResources().getString(R.string.LBS_LG1), 8, true, false, (dialog, which) -> {
                        proceedToNextStep4(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case LBS_LGW1:
                    showDialog(getResources().getString(R.string.LBS_LGW1), 14, true, false, (dialog, which) -> {
                        proceedToNextStep5(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case LBS_L1:
                    showDialog(getResources().getString(R.string.LBS_L1), 15, false, false, (dialog, which) -> {
                        proceedToNextStep3(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                default:
                    isReportedMode = false;
                    binding.reportLocationButton.setVisibility(View.GONE);
                    if (nearestMarker != null)
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2);
            }
        } else {
            isReportedMode = false;
            binding.reportLocationButton.setVisibility(View.GONE);
            if (nearestMarker != null)
                setMarketIcon(R.drawable.ic_orion_remove_marker_2);
        }
    }


    private void openInviteToShareAccountDialog() {
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).showShareAccountDialog();
        }
    }


    /**
     * Any failure to start a viewer, for example no app able to handle the link, is only logged.
     */
    private void openURL(String url) {
        Timber.d("Open url: " + url);
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            startActivity(viewIntent);
        } catch (Exception e) {
            Timber.d(e);
        }
    }


    /**
     * Takes a View visibility constant; sendLocalizationReport passes 0, which equals VISIBLE.
     */
    private void reportLocalizationLoading(int visibility) {
        if (binding.progressBarLayout != null)
            binding.progressBarLayout.setVisibility(visibility);
    }


    /**
     * Puts the countdown at minute 1, second 59, and exit at 570, so onRefreshTick runs a fresh
     * cycle and the pre-refresh bar starts at 0.
     */
    private void resetDateTime() {
        dateTimeToRefresh = DateTime.now().withMinuteOfHour(1).withSecondOfMinute(59);
        exit[0] = 60 * 9 + 30;
    }


    /**
     * Sends the temporary marker's coordinates with the form code, so the marker must still exist
     * when this runs; the confirm handlers call it before clearing the marker.
     */
    private void sendNewLocalization(long deviceId, LocalizationReportRespons.CODE code) {
        reportLocalizationLoading(View.VISIBLE);
        HashMap<String, LocalizationReport> map = createLocalizationReportJson(deviceId);
        Subscription subscription = calemanMapsApiService.reportLocalizationWithCode(map, activeProfile.getDeviceId(), code,
                tempMarker.getPosition().latitude,
                tempMarker.getPosition().longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> onSendLocalizationSuccess(deviceId, respons),
                        throwable -> onSendLocalizationError(throwable));
        subscriptions.add(subscription);
    }


    // Gives the map's zoom buttons fixed view ids
    private void setIdZoomControls() {
        // The tags match GOOGLEMAP_ZOOMIN_BUTTON and GOOGLEMAP_ZOOMOUT_BUTTON; buttons that are
        // not found keep their ids.
        if (binding.mapOrigin != null) {
            View zoomControls = binding.mapOrigin.findViewWithTag("GoogleMapZoomInButton");
            View zoomControlsOut = binding.mapOrigin.findViewWithTag("GoogleMapZoomOutButton");

            if (zoomControls != null)
                zoomControls.setId(R.id.zoomIn);

            if (zoomControlsOut != null)
                zoomControlsOut.setId(R.id.zoomOut);
        }
    }


    /**
     * Each tap replaces the temporary marker; the confirm, cancel and error paths remove the
     * listener again.
     */
    private void setOnMapClickListener() {
        map.setOnMapClickListener(latLng -> placeTempMarker(latLng));
    }


    /**
     * Tints the chosen interval button with the primary colour and the other two black.
     */
    private void setRightButtonClicked(ImageButton setActive, ImageButton inactive1, ImageButton inactive2) {
        if (getActivity() != null) {
            setActive.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.primary));
            inactive1.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.finestBlack));
            inactive2.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.finestBlack));
        }
    }


    /**
     * Loads the stored message for the active device as a string map and fills the banner. The
     * text comes from the message, or from the remote-config entry for the current language if one
     * exists; the action picks icon and layout. Swiping to the clamp deletes the message, and a
     * tap runs its action. With no stored message the banner hides.
     */
    private void setupInAppMessages() {
        databaseHelper = new DatebaseHelper(getContext());
        java.lang.reflect.Type map = new TypeToken<Map<String, String>>() {
        }.getType();
        if (databaseHelper != null && databaseHelper.getData(
                activeProfile.getDeviceId()) != null) {
            Map<String, String> messageValues = new Gson().fromJson(
                    databaseHelper.getData(
                            activeProfile.getDeviceId()
                    ), map
            );
            Timber.d("DatebaseHelper   %s", messageValues);
            binding.push.pushTextValue0.setText(messageValues.get("content"));
            if (messageValues.get("icon") != null)
                Picasso.get().load(messageValues.get("icon")).into(binding.push.pushIcon);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            java.lang.reflect.Type map2 = new TypeToken<Map<String, InAppMessageText>>() {
            }.getType();
            Map<String, InAppMessageText> messagesTexts = new Gson().fromJson(remoteConfig.getString("in_app_messages_text"), map2);
            String lang = Locale.getDefault().getLanguage();
            // An empty locale language falls back to "PL"; a "selected_language" preference then
            // overrides it, and the upper-cased result keys the remote text map.
            if (lang == null || lang.isEmpty()) {
                lang = "PL";
            }
            String langLocale = sharedPreferences.getString(
                    "selected_language", lang
            ).toUpperCase();
            InAppMessageText messageText = null;
            if (messagesTexts != null) {
                messageText = messagesTexts.get(langLocale);

            }
            // A message without an "action" entry throws here, because switching on a null string
            // fails.
            switch (messageValues.get("action")) {
                case "temp": {
                    binding.push.pushIcon.setImageResource(R.drawable.thermo_48_reg);
                    if (this.getContext() != null) {
                        binding.push.pushIcon.setColorFilter(ContextCompat.getColor(
                                this.getContext(),
                                R.color.text_white
                        ), PorterDuff.Mode.SRC_IN);
                    }

                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getTemp());
                    }
                    break;
                }
                // The banner stays hidden until marketing consent is known. An unknown consent
                // triggers a fetch that rebuilds the banner, and only a stored "true" shows the
                // promo image with its own close icon.
                case "black_week":
                    binding.push.main.setVisibility(View.GONE);
                    if (Utils.isMarketingPermission(sharedPreferences) == null) {
                        endpointService.getConsents().observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(consents -> onConsentsLoaded(consents), Timber::d);
                    } else if (Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                        binding.push.main.setVisibility(View.VISIBLE);
                        binding.push.pushIcon.setImageResource(R.drawable.ic_outline_cancel_24);
                        binding.push.texts.setVisibility(View.GONE);
                        binding.push.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.promo_banner_background));
                        binding.push.imagesOnly.setVisibility(View.VISIBLE);
                        binding.push.imageContent.setImageResource(R.drawable.promo_banner);
                        binding.push.pushIcon.setOnClickListener(view -> onBlackWeekCancelClick(view));
                    }
                    break;
                case "limits":
                    binding.push.pushIcon.setImageResource(R.drawable.m2);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getLimit());
                    }
                    break;
                case "allegro":
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    binding.push.allegroLogo.setVisibility(View.VISIBLE);
                    break;
                case "profile":
                    binding.push.pushIcon.setImageResource(R.drawable.m4);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getProfile());
                    }
                    break;
                case "qr":
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getAdmin());
                    }
                    break;
                case "buy":
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getBuy());
                    }
                    break;
                case "zones":
                    binding.push.pushIcon.setImageResource(R.drawable.m3);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getZones());
                    }
                    break;
                default:
                    break;
            }
            FirebaseAnalytics.send(this.getContext(), "in_app_message_show_" + messageValues.get("action"));
            binding.push2.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {

                }

                @Override
                public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {
                    binding.push.getRoot().setVisibility(View.GONE);
                    // A swipe removes this message from the database and posts a refresh, which
                    // reloads the next message if there is one.
                    databaseHelper.removeOnEnter(
                            activeProfile.getDeviceId(), messageValues.get("action")
                    );
                    EventBus.getDefault().post(new RefreshMessagingValues());
                }

                @Override
                public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

                }

                @Override
                public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

                }
            });
            binding.push.getRoot().setOnClickListener(view -> onInAppMessageClick(messageValues, view));

        } else {
            Timber.d("DatebaseHelper no meesages");
            binding.push.getRoot().setVisibility(View.GONE);
        }
    }


    /**
     * Returns the largest radius and lowers locMin to the smallest positive radius below it. Radii
     * 50, 0 and 120 return 120 and set locMin to 50 when it was 80; a null list returns 0.
     */
    private int setupMinMaxSeekBar(List<BasicLocationInfo> points) {
        int maxRange = 0;
        if (points != null) {
            for (BasicLocationInfo info : points) {
                if (info.getRadius() > maxRange) {
                    maxRange = info.getRadius();
                }
                if (!(info.getRadius() <= 0 || info.getRadius() >= locMin)) {
                    locMin = info.getRadius();
                }
            }
        }
        return maxRange;
    }


    /**
     * Without a stored external order id there is nothing to rate, so the message is cleared;
     * otherwise the order source decides whether to ask.
     */
    private void showAllegroRateDialog() {
        String externalOrderId = sharedPreferences.getString("external_order_id" + activeProfile.deviceId, null);
        if (externalOrderId != null) {
            endpointService.getOrderSource4Device(activeProfile.deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onOrderSourceLoaded(externalOrderId, response),
                            throwable -> onOrderSourceError(throwable));
        } else {
            userRatedProductFromExternalSource(null);
        }
    }

    /**
     * Shows the report text collapsed to expandLines lines, with a toggle only when isShort. Plain
     * dialogs get an OK button that runs the callback. Yes/no dialogs show an explanation field,
     * and after show() the negative button's click is replaced, so the dialog only closes through
     * onReportConfirmClick. Neither variant can be cancelled.
     */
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
        textView.setOnClickListener(v -> onExpandToggle(textView, expandableTextView, v));

        if (isYesOrNoDialog) {
            explanation.setVisibility(View.VISIBLE);
            materialAlertDialogBuilder.setPositiveButton(R.string.yes_text, null);
            materialAlertDialogBuilder.setNegativeButton(R.string.no_text, (dialog, which) -> ignoreDialogClick(dialog, which));
        } else {
            materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, onPositiveButtonClickListener);
        }

        materialAlertDialogBuilder.setView(dialogView);
        materialAlertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = materialAlertDialogBuilder.show();

        if (isYesOrNoDialog) {
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(view -> onReportConfirmClick(explanation, materialAlertDialogBuilder,
                    onPositiveButtonClickListener, alertDialog, view));
        }
    }


    /**
     * Common failure path of the report flow: it ends report mode, shows "service unavailable",
     * drops the temporary marker and map taps, and resets the button and icon.
     */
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


    /**
     * Only offers to switch off while the stored holter end time is in the future, showing the
     * remaining time; an expired time just hides the icon.
     */
    private void showHolterDialogOff(String deviceId) {

        long timePause = Utils.getActiveHolterTime(deviceId, sharedPreferences);

        if (timePause > System.currentTimeMillis()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);

            DialogHolterOffBinding binding1 = DialogHolterOffBinding.inflate(getLayoutInflater());
            builder.setView(binding1.getRoot());

            long dateLong = timePause - System.currentTimeMillis();
            String time = DateTimeHelper.convertMillisToDays(dateLong, false);
            binding1.messageLine2.setText(time);

            builder.setPositiveButton(android.R.string.ok, null);
            builder.setNegativeButton(R.string.turnOff, (dialog, which) -> onHolterOffConfirm(deviceId, dialog, which));
            builder.create().show();
        } else {
            hideActiveHolterIcon();
        }
    }


    private void showProgressLocationBeforeRefresh(int progress) {
        binding.beforeLocationUpdateProgress.setVisibility(View.VISIBLE);
        binding.beforeLocationUpdateProgress.setProgress(progress);
    }


    /**
     * Restarts the 0-to-100 bar: ten ticks of 150 ms, about 1.5 s, then advanceLocationProgress
     * hides it.
     */
    private void showProgressRefresh() {
        binding.locationUpdateProgress.setVisibility(View.VISIBLE);
        binding.locationUpdateProgress.setProgress(0);
        locationValue = 0;

        Subscription s = Observable.interval(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(aLong -> hasLocationProgressLeft(aLong))
                .onBackpressureBuffer(1000L)
                .subscribeOn(Schedulers.newThread())
                .subscribe(aLong -> advanceLocationProgress(aLong),
                        throwable -> ignoreProgressError(throwable));
        subscriptions.add(s);
    }


    /**
     * First report request, sent without a form code; the server's reply supplies the first step.
     */
    private void startReportLocation(long timestamp) {
        reportLocalizationLoading(View.VISIBLE);
        HashMap<String, LocalizationReport> json = createLocalizationReportJson(timestamp);
        Subscription s = calemanMapsApiService.reportLocalization(json, activeProfile.getDeviceId(), null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localizationReportRespons -> onReportLocationStarted(timestamp, localizationReportRespons),
                        throwable -> onReportLocationError(throwable));
        subscriptions.add(s);
    }


    /**
     * Switches holter mode off by sending a HEALTH element with an empty holter config under
     * "configurationHealthElement". A null device id sends nothing.
     */
    private void turnOffHolterMode(String deviceId) {
        if (deviceId != null) {
            HolterConfig holt = new HolterConfig(null);
            ConfigurationHealthElement he = new ConfigurationHealthElement(ConfigurationElement.ConfigurationElementKey.HEALTH, holt);
            Map<String, ConfigurationElement> mapConf = new HashMap<>();
            mapConf.put("configurationHealthElement", he);
            endpointService.setConfigurationElements(mapConf, deviceId, parentDeviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(statusResponse -> onHolterModeOff(deviceId, statusResponse),
                            throwable -> onHolterModeOffError(throwable));
        }
    }


    private void updateBatteryLevel() {
        if (batteryIndicator != null) {
            batteryIndicator.setBatteryLevel(activeProfile.getBattery());
        }

    }


    /**
     * Swaps the main marker icon when the freshly loaded profile has a different non-null image
     * UUID than the active one.
     */
    private void updateMainMarkerView() {
        BasicConfigurationInfo newMarkerUUID = configurationsMap.get(activeProfile.getDeviceId());

        if (newMarkerUUID != null && markersMap.containsKey(newMarkerUUID.getDeviceId())) {
            Marker markerUUID = markersMap.get(newMarkerUUID.getDeviceId());

            if (markerUUID != null && newMarkerUUID.getProfileImageUUID() != null && !newMarkerUUID.getProfileImageUUID().equals(activeProfile.getProfileImageUUID())) {
                markerUUID.setIcon(customMarkerIconCreator.createMainMarkerIcon(newMarkerUUID, false));
            }
        }
    }


    /**
     * Deletes the rating message and refreshes banners. Only with a reminder id is the reminder
     * marked on the server and the rating counted.
     */
    private void userRatedProductFromExternalSource(String idReminder) {
        if (databaseHelper != null)
            databaseHelper.removeOnEnter(activeProfile.getDeviceId(), "allegro");

        EventBus.getDefault().post(new RefreshMessagingValues());

        if (idReminder != null) {
            FirebaseAnalytics.send(requireActivity(), "allegro_user_rated");

            endpointService.updateReminder(idReminder).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(statusResponse -> onReminderUpdated(statusResponse),
                            throwable -> onReminderUpdateError(throwable));
        }
    }


    /**
     * Prepares marker, LBS circle and LBS label options on the calling thread, then schedules
     * onAddMarkerScheduled on the main thread, where the map is actually changed. Main markers get
     * the profile icon with a location text and z-index 6; others get the secondary icon and 0.5.
     */
    protected void addMarker(BasicConfigurationInfo basicConfigurationInfo, BasicLocationInfo prevLocationInfo, PolylineOptions polylineOptions, boolean isMainMarker) {
        Timber.d("try to add marker 3 websocket");

        if (map == null) {
            return;
        }

        // A fragment that is not attached has no resources for icons and colours, so nothing is
        // drawn.
        if (!isAdded() || getContext() == null) {
            return;
        }
        LatLng latLng = new LatLng(prevLocationInfo.getLatitude(), prevLocationInfo.getLongitude());
        // Longitudes shifted east by the full and half LBS radius, for the range line and its label
        double posY = prevLocationInfo.longitude +
                (prevLocationInfo.getRadius() * m) / Math.cos(prevLocationInfo.latitude * (pi / 180.0));

        // The label sits at half the radius along the same east offset. Dividing by the cosine of
        // the latitude widens the longitude step away from the equator, because a degree of
        // longitude covers less ground there.
        double posYMiddle = prevLocationInfo.longitude +
                ((prevLocationInfo.getRadius() / 2.0) * m) / Math.cos(prevLocationInfo.latitude * (pi / 180.0));

        LatLng latLngPoly = new LatLng(prevLocationInfo.getLatitude(), posY);
        LatLng latLngPolyLabel = new LatLng(prevLocationInfo.getLatitude(), posYMiddle);
        final MarkerOptions markerOptions = new MarkerOptions();
        final MarkerOptions markerOptionsLBS = new MarkerOptions();

        markerOptions.position(latLng);
        markerOptionsLBS.position(latLngPolyLabel);

        // Reset on every call, so the circle drawn for the last location always uses that
        // location's radius.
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
            // The label's text size follows the current zoom through createPureTextIcon.
            markerOptionsLBS.icon(createPureTextIcon(label, currentZoomLevel));
            polylineOptionsLBS = polylineOptionsLBS.zIndex(7F);
            polylineOptionsLBS = polylineOptionsLBS.add(latLng, latLngPoly);
            markerOptionsLBS.zIndex(1f);
            // An anchor of (0, 1.3) puts the label's left edge at the midpoint and lifts it above
            // the range line.
            markerOptionsLBS.anchor(0, 1.3f);

            lbsOptLocInfo = prevLocationInfo;
        }

        if (activeProfile != null) {

            // A stored profile image UUID for the device overrides the one in the profile before
            // the icon is built.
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

        // The marker is built on a new thread and then handed to the main thread. Markers from
        // consecutive calls therefore appear in scheduling order, not at once.
        Subscription s = Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onAddMarkerScheduled(prevLocationInfo, polylineOptions, isMainMarker, markerOptions, integer),
                        throwable -> logMarkerError(throwable));
        subscriptions.add(s);
    }


    /**
     * Draws one history segment between two locations; a null second location, for example the
     * first of a day, draws nothing. Segments at or below the speed limit use the primary colour,
     * with an arrow cap for AUTO_GPS; faster ones turn red.
     */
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

        // Only calls with an even counter colour explicitly; odd calls keep the colour set when
        // the options were created.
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

        // Coordinates are checked after the counter moves, so a skipped pair still flips the
        // colour parity.
        if (prevLocationInfo.getLatitude() == null || prevLocationInfo.getLongitude() == null || nextLocationInfo.getLongitude() == null || nextLocationInfo.getLatitude() == null) {
            return;
        }
        LatLng latLngNext = new LatLng(prevLocationInfo.getLatitude(), prevLocationInfo.getLongitude());
        LatLng latLngLast = new LatLng(nextLocationInfo.getLatitude(), nextLocationInfo.getLongitude());

        // The newer location is passed first, and onPolylineStep only draws when that first
        // location is the older one.
        Subscription s = Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onPolylineStep(nextLocationInfo, prevLocationInfo, polylineOptionsHistory, latLngLast, latLngNext, integer),
                        throwable -> logPolylineError(throwable));
        subscriptions.add(s);
    }


    /**
     * Animates the marker's position to finalPosition over 22 s with an evaluator that leaves a
     * growing trail. The running check uses the placeholder animator from onCreate until this
     * method replaces it.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void animateMarkerToICS(Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator, final PolylineOptions polylineOptions, float rotation) {
        final PolylineOptions polyline = new PolylineOptions()
                .width(4)
                .color(getResources().getColor(R.color.primary));
        polyline.zIndex(3f);

        TypeEvaluator<LatLng> typeEvaluator = (fraction, startValue, endValue) ->
                evaluateMarkerPosition(polyline, latLngInterpolator, fraction, startValue, endValue);
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");

        if (animator.isRunning()) {
            animator.end();
            animator = null;
        }
        animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(22000);
        animator.start();
    }


    /**
     * Moves the camera only in follow mode and while attached. A main marker on an LBS location
     * with a positive radius uses a fixed zoom of 14.3 when animate is set; every other case uses
     * the stored zoom, default 18.
     */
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
                Timber.d("move camera 4");

                if (mainMarkerObject != null) {
                    BasicLocationInfo basicLocationInfo = (BasicLocationInfo) mainMarkerObject.getTag();
                    if (basicLocationInfo != null && basicLocationInfo.isLBSType() && basicLocationInfo.getRadius() > 0) {
                        Timber.d("move camera 4a %s", 14.3f + " " + basicLocationInfo.getRadius());
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(goToCamera, 14.3f));
                    } else {
                        Timber.d("move camera 4b");
                        map.moveCamera(cameraUpdate);
                    }
                } else {
                    Timber.d("move camera 4c");
                    map.moveCamera(cameraUpdate);
                }
            } else {
                Timber.d("move camera 5");

                map.moveCamera(cameraUpdate);
            }
        }
    }


    /**
     * Switching to follow mode jumps at once to the main marker at the stored zoom and darkens the
     * camera overlay; switching back only clears the overlay.
     */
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


    /**
     * The follow-camera button icon shows the state after the toggle.
     */
    public void changeFollowCamera() {
        changeCanEditCamera();

        if (canEditCamera) {
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.camera_not_following));
        } else {
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.follow_camera));
        }
    }


    public void closeMap() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * Draws a circle and a centre marker for each geofence that has coordinates. A zone counts as
     * active when it is enabled and the current second of the day lies between its from and to
     * seconds, both inclusive; active zones get a green fill, others grey.
     */
    void createIcons(int updTime) {
        Timber.d("create icons %d", updTime);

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

                // Seconds of the day become zero-padded times: 28800 gives 28800 / 3600 = 8, so
                // "08", and (28800 % 3600) / 60 = 0, so "00", giving "08:00".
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
                    // Circles are added straight to the map; the centre markers are also collected
                    // in markersToClear.
                    markersToClear.add(map.addMarker(markerOpt));
                }
            }
        }
    }


    /**
     * Reads the profile and flags from the arguments. It loads the per-device speed limit and
     * alert flag (40 and true by default), switches to follow mode, and installs a placeholder
     * animator whose isRunning is false. It then resets the refresh countdown and loads cached
     * device types.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        Timber.d("onCreateTest");
        filterActive = false;
        isLowRam = isLowRamDevice();
        if (getArguments() != null) {
            activeProfile = new Gson().fromJson(getArguments().getString("activeProfile"), BasicConfigurationInfo.class);
            animate = getArguments().getBoolean("animate", true);
            mainView = getArguments().getBoolean("main", false);
            // The provider is still WEBSOCKET at creation, so this cached-location call does not
            // run here.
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
        // Placeholder, so animator.isRunning() can be called safely before animateMarkerToICS
        // creates a real ObjectAnimator; it always reports not running.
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
        // Device types come from the "deviceTypes" preference. An empty string makes Gson return
        // null, and onCreateView iterates this list.
        if (deviceTypeList == null) {
            deviceTypeList = new Gson().fromJson(sharedPreferences.getString("deviceTypes", ""), deviceTypes);
        }
    }


    /**
     * Classic provider only. It clears the map and redraws the whole REST list from oldest to
     * newest, with a line to each predecessor and the newest point as main marker. It skips the
     * redraw while an animation runs, and outside AUTO_GPS once a main marker is registered. Any
     * exception is logged, and the markers drawn so far stay.
     */
    protected void createMarkers() {
        try {
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET) return;
            if (map == null) {
                return;
            }
            // A running marker animation would lose its marker when the map is cleared, so the
            // redraw waits.
            if (animator.isRunning()) return;

            if (!"AUTO_GPS".equals(activeProfile.getPresentationGroup()) && !markersMap.isEmpty()) {
                return;
            }
            markersMap.clear();
            Timber.d("redraw markers clear1");
            if (map != null) {
                map.clear();
                Timber.d("redraw markers clear");
            }

            // Runs once per instance: enables the my-location dot when permitted and renames the
            // zoom controls.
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

                    // Index 0 is the newest location, so counting down from the end draws in time
                    // order and the k == 0 pass is the last.
                    for (int k = positionsList.size() - 1; k >= 0; k--) {
                        PolylineOptions polylineOptions = new PolylineOptions().width(6).color(getResources().getColor(R.color.primary));

                        if (k == 0 && currentLocationPrivider == LocationsProvider.CLASSIC) {
                            zoomAutoFallBack = positionsList.get(k);
                            addMarker(activeProfile, positionsList.get(k), polylineOptions, true);

                        }


                        BasicLocationInfo location = positionsList.get(k);

                        // AUTO_GPS also collects the day's maximum and the speed sum, with
                        // avgCounter counting only points that are moving.
                        if ("AUTO_GPS".equals(activeProfile.getPresentationGroup())) {
                            if (currentLocationPrivider == LocationsProvider.CLASSIC && positionsList.get(k).getSpeed() > maxSpeedValue) {
                                maxSpeedValue = positionsList.get(k).getSpeed();
                            }
                            avgSpeedValue += positionsList.get(k).getSpeed();
                            if (positionsList.get(k).getSpeed() > 0) {
                                avgCounter++;
                            }
                            // Skips the marker only when k equals pointToAnimate, a later point
                            // exists, the location has not been animated yet and no animation
                            // runs.
                            if (k != pointToAnimate || positionsList.size() - 1 < pointToAnimate + 1 || location.wasAnimated || animator.isRunning()) {
                                if (k != positionsList.size() - 1) {
                                    polylineOptions.add(new LatLng(positionsList.get(k + 1).getLatitude(),
                                            positionsList.get(k + 1).getLongitude()));
                                    Timber.d(" auto polyline add %s", k);
                                }
                                addMarker(activeProfile, location, polylineOptions, k == 0);

                            }

                            if (k == 0) {
                                polylineOptions.add(new LatLng(positionsList.get(k + 1).getLatitude(),
                                        positionsList.get(k + 1).getLongitude()));
                                Timber.d(" auto polyline add %s", k);
                            }

                            polilynesToClear.add(map.addPolyline(polylineOptions));

                        } else {

                            // Each segment starts at the older neighbour (k + 1); the newest point
                            // also gets its own position added.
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
            // Runs even when no list exists yet, so a lone registered marker can still be centred.
            zoomOut();
        } catch (
                Exception e) {
            Timber.e(e, "create marker error");
        }
    }


    /**
     * Renders the text into a bitmap sized to it. The text size is the zoom times 1.8, so zoom 15
     * gives 27 px and the label grows as the user zooms in.
     */
    public BitmapDescriptor createPureTextIcon(String text, float scale) {
        Timber.d("change zoom map text %s", scale);
        Paint textPaint = new Paint();
        textPaint.setTextSize(scale * 1.8f);
        if (getContext() != null)
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.lbs_text));
        float textWidth = textPaint.measureText(text);
        int textHeight = (int) textPaint.getTextSize();
        Bitmap bitmap = Bitmap.createBitmap((int) (textWidth), textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the origin down by the text height, so the baseline sits at the bottom edge and
        // the glyphs fill the bitmap.
        canvas.translate(0, textHeight);
        canvas.drawText(text, 0, 0, textPaint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * The argument only appears in the log. Nothing is downloaded while the screen is off or the
     * fragment has no context; otherwise onDownloadLocationsIndex runs on the main thread.
     */
    protected void downloadLocation(int values) {
        Timber.d("downloadLocation %d", values);
        if (!isInteractive()) return;
        Subscription s = Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(x -> onDownloadLocationsIndex(x));
        subscriptions.add(s);
    }


    /**
     * Safe to call from any thread; the bar is hidden on the main thread.
     */
    protected void disableLoading() {
        Subscription s = Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> hideLocationProgress(x),
                        e -> logHideProgressError(e));
        subscriptions.add(s);

    }



    /**
     * Each call replaces the stored zones subscription; onPause cancels the current one.
     */
    protected void downloadGeofence() {
        if (activeProfile == null) return;
        zonesSubscription = endpointService.getZones(activeProfile.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onGetZonesSuccess, this::onGetZonesError);
        subscriptions.add(zonesSubscription);
    }


    /**
     * Gives the view-model factory empty creation extras instead of the default ones.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    /**
     * Sets the approximation title and a snippet with the time, then optionally toggles the info
     * window. While attached, an empty name is first stored for the location id, so the title
     * branch always runs then. Markers without a BasicLocationInfo tag or coordinates are left
     * alone.
     */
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
            // Same padding as in onAddMarkerScheduled: two spaces per two title characters on each
            // side of "HH:mm".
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


    /**
     * Only pet and pendant groups fetch the upload interval; any exception, such as a null
     * presentation group, is swallowed.
     */
    void initPetAndPendantViews() {
        try {
            if (activeProfile != null && (activeProfile.getPresentationGroup().equals("CS_PENDANT") || activeProfile.getPresentationGroup().equals("CS_PET") || activeProfile.getPresentationGroup().equals("PET") || activeProfile.getPresentationGroup().equals("PENDANT"))) {

                Subscription s = endpointService.getLocalizationUploadInterval(activeProfile.getDeviceId())
                        .observeOn(Schedulers.newThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> handlePetAndPendantResponse(response),
                                e -> ignorePetAndPendantError(e));
                subscriptions.add(s);

            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Starter profiles only. Any earlier status request is cancelled before a new one starts, so
     * at most one status request runs through starterSub.
     */
    public void initRegistrationSummary(BasicConfigurationInfo info, Configuration configuration) {
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().isGaltetoStarter()) {
            if (starterSub != null && !starterSub.isUnsubscribed()) {
                starterSub.unsubscribe();
            }
            if (activeProfile != null) {
                starterSub = endpointService.getDeviceStatusStarter(info.getDeviceId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .filter(response -> isSameProfile(info, response))
                        .subscribe(response -> handleRegistrationResponse(configuration, info, response),
                                e -> ignoreRegistrationError(e));
                subscriptions.add(starterSub);
            }
        }
    }



    /**
     * LBS locations give the radius description followed by "m " (for example "150m "); other
     * locations give an empty string.
     */
    protected String generateMarkerDesc(BasicLocationInfo basicLocationInfo) {
        StringBuilder res = new StringBuilder();
        if (basicLocationInfo.isLBSType()) {
            res.append(basicLocationInfo.getRadiusDescription()).append("m");
            res.append(" ");
        }
        return res.toString();
    }




    /**
     * Fills the %RADIUS token of the approximation text and pads it with one space on each side;
     * aprox does not affect the result.
     */
    protected String generateMarkerTitle(BasicLocationInfo basicLocationInfo, boolean aprox) {
        return " " + getString(R.string.aprox_message).replace("%RADIUS", basicLocationInfo.getRadiusDescription()) + " ";
    }


    /**
     * False when there is no context or the power service call throws, so downloadLocation also
     * skips in those cases.
     */
    public boolean isInteractive() {
        try {
            if (getContext() != null)
                return ((PowerManager) getContext().getSystemService(Context.POWER_SERVICE)).isInteractive();
        } catch (Exception e) {
            Timber.d(e);
        }
        return false;
    }


    /**
     * Classic provider only: fetches today's locations from midnight to 23:59:59 into
     * onLocationsSuccess; errors are ignored.
     */
    void localLocationUpdate() {
        if (currentLocationPrivider.equals(LocationsProvider.CLASSIC)) {
            DateTime now = DateTime.now();
            DateTime from = now.withTime(0, 0, 0, 0);
            DateTime to = now.withTime(23, 59, 59, 0);
            DateTimeFormatter formatableGetRequestDateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

            Subscription s = endpointService.takeLastLocations(activeProfile.getDeviceId(), formatableGetRequestDateTimeFormat.print(from), formatableGetRequestDateTimeFormat.print(to), 20, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onLocationsSuccess, e -> ignoreLocalLocationError(e));
            subscriptions.add(s);
        }
    }


    public void mapsInfo() {
        showMapLegend();
    }


    public void mapsTypeClick() {
        switchMapType(map);
    }


    /**
     * Zooms two levels in with animation; mapsZoomOut uses −2.
     */
    public void mapsZoomIn() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(2);
        map.animateCamera(cameraUpdate);
    }



    public void mapsZoomOut() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-2);
        map.animateCamera(cameraUpdate);
    }


    /**
     * Builds a new fragment with "activeProfile" and "main" arguments, which onCreate reads back;
     * "animate" is not set, so it defaults to true. position only appears in the log.
     */
    public FragmentMapChild newInstance(BasicConfigurationInfo basicConfigurationInfo, Boolean main, int position) {
        FragmentMapChild myFragment = new FragmentMapChild();
        Bundle args = new Bundle();
        args.putString("activeProfile", new Gson().toJson(basicConfigurationInfo));
        args.putBoolean("main", main);
        myFragment.setArguments(args);
        Timber.d("start fragment %s", position);
        return myFragment;
    }


    /**
     * With both permissions, centres on the last known device location, which may be null. Without
     * them, it requests both under request code 2913.
     */
    public void myLocationClick() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), location -> {
                        moveCameraToLocation(location);
                    });
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 2913);
        }
    }


    /**
     * Finds the marker closest to the long-pressed point, among the main marker and all secondary
     * markers, and offers the report button when it lies within 100 m. The location's date is
     * parsed to milliseconds for the report; a date that matches neither pattern ends the search.
     */
    protected void findNearestMarker(LatLng latLng) {
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2);
            selectedBasicLocationInfo = null;
        }
        // A distance of 0 counts as "nothing picked yet", so the first tagged marker in the loop
        // is taken as a start value even when the main marker was already chosen.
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
            // The loop compares each tagged secondary marker against the best so far; the last one
            // found closer wins.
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

            // Websocket dates carry milliseconds ("SSS"), set in the frame handler; REST dates may
            // not, hence the second pattern.
            SimpleDateFormat inputDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            try {
                Date date = inputDF.parse(selectedBasicLocationInfo.getDate());
                if (date != null) {
                    time = date.getTime();
                    Timber.d("findNearestMarker %s", time);
                }
            } catch (ParseException e) {
                // fall back to the format without milliseconds
                try {
                    inputDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
                    Date date = inputDF.parse(selectedBasicLocationInfo.getDate());
                    if (date != null) {
                        time = date.getTime();
                        Timber.d("findNearestMarker %s", time);
                    }
                } catch (ParseException ee) {
                    Timber.e(ee, "ParseException");
                    return;
                }

            }

            float selectedDistance = LocationHelper.getLocationDistance(selectedBasicLocationInfo.getPosition(), latLng);
            Timber.d("findNearestMarker %f", selectedDistance);
            // The report button only appears within 100 m, measured between the chosen location
            // and the pressed point, and it captures that location's time.
            if (selectedDistance <= 100) {
                if (nearestMarker != null) {
                    setMarketIcon(R.drawable.ic_orion_selected_marker_2);
                }
                Timber.d("findNearestMarker %s", selectedBasicLocationInfo.getDate());
                long finalTime = time;
                binding.reportLocationButton.setOnClickListener(v -> onReportLocationClick(finalTime, v));
                binding.reportLocationButton.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Inflates the layout and sets it up as the full main map or a compact embedded one. It starts
     * the speed-limit request and the map's own lifecycle, requests the map, and shows today's
     * date. It also starts the live-GPS blink when still active, sets the follow indicators, and
     * wires every button to its handler.
     */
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
            // The embedded map gets a fixed height of 800 px.
            if (binding.wholeMap != null && binding.wholeMap.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = binding.wholeMap.getLayoutParams();
                params.height = 800;
                binding.wholeMap.setLayoutParams(params);
            }
        }
        binding.mapclose.setOnClickListener(view -> closeFragmentClick(view));

        // Picks the stored type name for this device; the last matching entry wins, and deviceType
        // stays null when none matches.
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(status -> handleSpeedAlertStatus(status), e -> logSpeedAlertError(e));
        subscriptions.add(speedAlertSubscription);

        if (binding.markerAddingProgress != null) {
            binding.markerAddingProgress.setVisibility(View.VISIBLE);
        }
        dialogView = inflater.inflate(R.layout.context_info_menu_layout, null);
        paymentSubscriptions = new CompositeSubscription();
        locationDownloadSubscription = new CompositeSubscription();
        // MapView needs its lifecycle forwarded; onResume, onPause, onLowMemory and onDestroy do
        // the rest.
        binding.mapOrigin.onCreate(savedInstanceState);
        MapManager.count(1);
        setUpMapIfNeeded(root);
        binding.dateLayout.bringToFront();
        updateDateTime(DateTime.now());
        // Stores now as the picked date, although updateDateTime itself does not store today.
        sharedPreferences.edit().putLong("pickedDate", DateTime.now().getMillis()).apply();

        anim_gps.setDuration(500);
        anim_gps.setStartOffset(20);
        anim_gps.setRepeatMode(Animation.REVERSE);
        anim_gps.setRepeatCount(Animation.INFINITE);
        // live GPS is still active for this device
        if (sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile.getDeviceId(), 0)
                >= DateTime.now().getMillis()) {
            // The stored per-device expiry time is still ahead, so the blink starts and its
            // listener stops it once the time passes.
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
        binding.plac0.setOnClickListener(view -> onPlac0Click(view));
        binding.plac1.setOnClickListener(view -> onPlac1Click(view));
        binding.plac2.setOnClickListener(view -> onPlac2Click(view));
        binding.mapsLink.setOnClickListener(view -> openMapsLinkClick(view));
        binding.rightMapMenu.mapsMyLocation.setOnClickListener(view -> myLocationClickListener(view));
        binding.rightMapMenu.mapsType.setOnClickListener(view -> mapsTypeClickListener(view));
        binding.rightMapMenu.mapsZoomIn.setOnClickListener(view -> mapsZoomInClick(view));
        binding.rightMapMenu.mapsZoomOut.setOnClickListener(view -> mapsZoomOutClick(view));
        binding.rightMapMenu.infoMap.setOnClickListener(view -> mapsInfoClick(view));
        binding.rightMapMenu.followCamera.setOnClickListener(view -> followCameraClick(view));
        binding.canEditCamera.setOnClickListener(view -> canEditCameraClick(view));
        initPetAndPendantViews();
        updateBatteryLevel();
        viewGlobal = root;
        return root;
    }


    /**
     * Opens a date picker limited to the days from the cached dates list, from the first listed
     * day up to now, and loads the chosen day through onDatePicked. Without a picked date or
     * profile nothing opens.
     */
    public void onDateButtonClick(View view) {
        filterActive = false;

        if (pickedDate != null && activeProfile != null) {
            List<Calendar> days = new ArrayList<>();
            Calendar calendar = null;

            List<Dates> dates = datesNoLocationMap.get(activeProfile.getDeviceId());
            if (dates != null && !dates.isEmpty()) {
                // Walks years, months and days from last to first, so the combination i = j = k =
                // 0, the first listed day, is handled last and becomes the minimum date.
                for (int i = dates.size() - 1; i >= 0; i--) {
                    Dates date = dates.get(i);

                    for (int j = date.getMonths().size() - 1; j >= 0; j--) {
                        for (int k = date.getMonths().get(j).getDays().size() - 1; k >= 0; k--) {
                            String dateStringCal = date.getYear() + "-";
                            // The month value is treated as zero-based, so an index of 2 becomes
                            // "03"; days below 10 also get a leading zero.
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
                                // Builds today's date in the same "yyyy-MM-dd" form, so an entry
                                // equal to today is not added to the selectable days.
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
                                // For the first listed day, the calendar becomes the minimum date;
                                // when that entry is today, it stays at the current moment.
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
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    (dialog, year, monthOfYear, dayOfMonth) -> {
                        onDatePicked(dialog, year, monthOfYear, dayOfMonth);
                    },
                    pickedDate.getYear(),
                    pickedDate.getMonthOfYear() - 1,
                    pickedDate.getDayOfMonth());
            //Disable the days without locations
            dpd.setSelectableDays((Calendar[]) days.toArray(new Calendar[days.size()]));
            if (calendar != null) {
                dpd.setMinDate(calendar);
            }


            // Future days cannot be picked.
            dpd.setMaxDate(now);

            if (getActivity() != null) {
                dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
                if (getContext() != null)
                    FirebaseAnalytics.sendShowDatePicker(getContext());
            }
        }
    }



    /**
     * Clears the map, destroys the MapView, cancels every subscription in the composite and closes
     * the stream. It also marks the map as gone in "onBackMap", which onCreate set to true.
     */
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
        if (subscriptions.hasSubscriptions() && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        if (websocketClient != null) {
            websocketClient.disconnect();
            websocketClient = null;
        }

        sharedPreferences.edit().putBoolean("onBackMap", false).apply();

        super.onDestroy();
    }


    /**
     * Releases the views and tells MapManager the map is gone, mirroring the count(1) in
     * onCreateView.
     */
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


    /**
     * Applies a successful activity list, then always redraws markers and performs a pending
     * one-shot zoom.
     */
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
        Timber.d("Should close map from event");
        closeMap();
    }


    /**
     * A failure is treated as an "ERROR" response, which hides the spinner and draws no zones.
     */
    public void onGetZonesError(Throwable throwable) {
        GetZonesResponse errorResponse = new GetZonesResponse("ERROR");
        onGetZonesSuccess(errorResponse);
    }


    /**
     * Only a SUCCESS status replaces the zones and redraws their icons.
     */
    public void onGetZonesSuccess(GetZonesResponse response) {
        disableLoading();
        Timber.d("Geofence download status: %s", response.getStatus());
        if ("SUCCESS".compareTo(response.getStatus()) == 0) {
            geofenceList = response.getLocationList();
            createIcons(123);
        }
    }


    /**
     * Turns a download error into an "ERROR" response, which onLocationsSuccess then only logs.
     */
    protected LastLocationsResponse onLocationsError(Throwable throwable) {
        return new LastLocationsResponse("ERROR");
    }


    /**
     * For today, each response is applied and the no-data layout follows whether the list is
     * empty. For another day, a response is only applied when pickedDate is a different object
     * than the last one applied, so repeated loads of the same day are skipped.
     */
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
                // Compares object references, so picking the same day again creates a new DateTime
                // and still reloads.
                compare = pickedDate;
                updateLocations(response);
            }
        } else {
            Timber.e("cannot show locations");
        }
    }


    @Override
    public void onLowMemory() {
        binding.mapOrigin.onLowMemory();
        super.onLowMemory();
    }


    protected NoLocationsResponse onNoDatesLocationsError(Throwable throwable) {
        Timber.d("NO LOCATIONS DATES ERROR");
        return new NoLocationsResponse("ERROR");
    }


    /**
     * Stores the dates even from an "ERROR" response produced by onErrorReturn.
     */
    protected void onNoDatesLocationsSuccess(NoLocationsResponse response) {
        datesNoLocationMap.put(activeProfile.getDeviceId(), response.getDates());
    }


    /**
     * Clears the map and both marker caches, closes the stream, cancels pending downloads, and
     * forces a first camera move and zoom when the map comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            map.clear();
        }
        markersGlobal.clear();
        positionsGlobal.clear();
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
        Timber.d("RESUMEE");

        // Reloads the speed limit stored per device and downloads the picked day again.
        maxAllowedSpeed = sharedPreferences.getInt("maxAllowedSpeed" + activeProfile.getDeviceId(), 40);
        binding.mapOrigin.onResume();
        binding.dateLayout.bringToFront();
        downloadLocation(2);
        updateMainMarkerView();
    }


    /**
     * Clears the one-time "update_state" argument and checks the SIM banner each time the fragment
     * starts.
     */
    @Override
    public void onStart() {
        if (getArguments() != null && getArguments().getBoolean("update_state")) {
            Timber.d("updated start");
            getArguments().putBoolean("update_state", false);
        }
        checkSimActivity(activeProfile.getDeviceId());


        super.onStart();
    }


    /**
     * Stops activity polling, downloads and the SIM poll. The activity and download fields are set
     * to null, so the next onDownloadLocationsIndex creates new ones.
     */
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


    /**
     * Adjusts the buttons for small screens and prepares the "no activities" dialog, which only
     * dismisses itself.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkAndResizeScreenIfNeeded();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.no_activities)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                    dismissDialog(dialog, id);
                });
        noActivityAlert = builder.create();
    }


    /**
     * Opens the newest REST location in a maps viewer; without one, it uses the main marker's
     * location.
     */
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


    /**
     * Each interval button sends its level and, when the selector card is visible, sets
     * locationProgress (0, 1, 2) and highlights itself. The high level also warns about battery
     * use.
     */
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


    /**
     * Hides at once; the bitmap and duration are not used.
     */
    protected void pulseMarkerHide(Bitmap icon, Marker marker, long position) {
        try {
            marker.setVisible(false);
        } catch (Exception e) {
            Timber.e(e, "Error while trying to hide marker");
        }
    }


    /**
     * Sets the icon only; reloadMarkers makes the marker visible itself before calling this.
     */
    protected void pulseMarkerShow(Bitmap icon, Marker marker, long position) {
        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        } catch (Exception e) {
            Timber.e(e, "Error while trying to hide marker");
        }
    }


    /**
     * The main marker gets the profile icon, selected when the drawable is the selected one; other
     * markers get the secondary icon for selectedBasicLocationInfo.
     */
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


    /**
     * Skipped while the SIM is "DEFAULT_NOT_ACTIVE". It sets the map type, disables the built-in
     * controls, shows the my-location dot when permitted, zooms after the first load, and enables
     * long-press reporting.
     */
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
                // Defaults to true, so long-press reporting is on until the preference disables
                // it.
                boolean allowBadReports = sharedPreferences.getBoolean("ALLOW_BAD_LOCALIZATION_REPORT", true);

                map.setOnMapLongClickListener(latLng -> findNearestMarkerIfEnabled(allowBadReports, latLng));
            }
        }
    }


    /**
     * The listener is requested only once per instance; onMapReady does the rest.
     */
    protected void setUpMapIfNeeded(View viewOverlayMap) {
        if (map == null && mapLoading) {
            mapLoading = false;

            binding.mapOrigin.getMapAsync(googleMap -> onMapReady(googleMap));
        }
        else{
            Timber.d("text cancel listeners");

        }
    }


    /**
     * The argument only appears in the log; the progress bar and snackbar are shown on the main
     * thread.
     */
    protected void showLoading(int stringResource) {
        Timber.d("showLoading %d", stringResource);
        Subscription subscription = Observable.just(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onLocationLoading(integer), throwable -> logLocationProgressError(throwable));
        subscriptions.add(subscription);
    }



    public void showSnackBar(int messageResourceId, int duration) {
        SnackbarUtils.getInstance().snackbarLightBottom(getActivity(), getActivity().findViewById(android.R.id.content), messageResourceId, duration);

    }


    /**
     * Rebuilds the device map and refreshes the active profile from it. It also sets an analytics
     * user status from the groups found: both "WATCH" and "CHILD_APP" give BOTH, one of them gives
     * WATCH or PHONE, neither gives NEW. A lone licensed profile without an active one also sets
     * the date to today.
     */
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
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "BOTH");
                params.putString("userstatus", "both");
            }
            else if(appo){
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "PHONE");
                params.putString("userstatus", "phone");
            }
            else if(watcho){
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "WATCH");
                params.putString("userstatus", "watch");
            }
            else{
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "NEW");
                params.putString("userstatus", "new");
            }
        }

        // The active profile is replaced by the fresh object with the same device id, which may be
        // null when the device is gone.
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
                    com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "WATCH");
                }
                else  if(configurations.get(0).getPresentationGroup().equals("CHILD_APP")){
                    com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).setUserProperty("UserStatus", "PHONE");

                }
            }
        }

    }


    /**
     * Sets the picked date and the date button text; only a day other than today is stored in
     * "pickedDate".
     */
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


    /**
     * Updates each known device and counts those whose license is not MISSING; devices missing
     * from configurationsMap are skipped.
     */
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


    /**
     * Refreshes the bottom toolbar entry when one exists, and always stores the activity's
     * location, with its date saved as "lastloc".
     */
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


    /**
     * Records the radius range, draws the whole day's path at once in classic mode, and stores the
     * list. It then hands the list to onLocationsLoaded on the main thread. A null or empty list
     * only updates the radius range.
     */
    protected void updateLocations(LastLocationsResponse result) {
        if(result == null)
            return;

        maxLocSeekBar = setupMinMaxSeekBar(result.getList());
        if (result.getList() != null && !result.getList().isEmpty()) {

            // Joins every listed point in list order, newest first, into one line.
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
                    .subscribe(integer -> onLocationsLoaded(result, integer),
                            throwable -> onLocationsLoadError(throwable),
                            () -> onLocationsLoadComplete());
            subscriptions.add(subscription);
        }
    }


    protected void zoomMapToLocation() {
        if (activeProfile == null) {
            zoomOut();
        }
        else if(zoomAutoFallBack != null) {
            // The newest classic location, once known, wins over the main-marker lookup below.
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
                    // If the map holds a null for the device, the first secondary marker is used
                    // instead.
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


    /**
     * Collects all main and secondary marker positions. Only a lone marker moves the camera, and
     * only when animate is false.
     */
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



    /**
     * Any refresh event shows the banner again and reloads the stored message for the active
     * device.
     */
    @Subscribe
    public void onEvent(RefreshMessagingValues refreshMessagingValues) {
        Timber.d("ALLEGRO event refresh " + activeProfile.getDeviceId());
        binding.push.getRoot().setVisibility(View.VISIBLE);
        setupInAppMessages();
    }


    /**
     * Opens the date picker as if the date button had been tapped.
     */
    @Subscribe
    public void onEvent(OpenCalendar openCalendar) {
        binding.dateButton.callOnClick();
    }



    /**
     * Builds a new fragment with "activeProfile", "main" and "animate" arguments for onCreate to
     * read.
     */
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


    /**
     * Hides the spinner and, on success with a non-empty list, rebuilds the configurations. An
     * unknown status throws UnsupportedOperationException.
     */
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


    /**
     * Only the active device's event starts or stops the blink; the expiry check in
     * liveGpsAnimationListener can also stop it.
     */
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



    /**
     * Draws a main marker for the location and registers it in markersMap, which zoomMapToLocation
     * reads; LBS locations also get the range circle, line and label directly. It runs on the
     * calling thread and does not go through onAddMarkerScheduled.
     */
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
        // Same east offsets as the other addMarker. The half radius uses an integer shift, so a
        // radius of 25 gives 12.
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
            // markersMap keeps one marker per device, so a later call replaces the entry; the old
            // marker stays on the map until it is cleared.
            markersMap.put(configurationInfo.getDeviceId(), marker);
            markersLocations.add(marker);
            mainMarkers++;

        }
    }


    /**
     * Errors of the optional background requests and timers are dropped through these empty
     * handlers.
     */
    private static void ignoreSimStatusError(Throwable throwable) {
    }


    private static void ignoreDialogClick(DialogInterface dialogInterface, int n) {
    }


    private static void ignoreLocalLocationError(Throwable throwable) {
    }


    private static void ignoreRefreshError(Throwable throwable) {
    }


    private static void ignoreActivityRefreshError(Throwable throwable) {
    }


    private static void ignoreNoProfileActivityError(Throwable throwable) {
    }


    private static void ignorePreRefreshError(Throwable throwable) {
    }


    private static void ignoreRegistrationError(Throwable throwable) {
    }


    private static void ignoreProgressError(Throwable throwable) {
    }


    private static void ignorePetAndPendantError(Throwable throwable) {
    }


    /**
     * Empty here; it runs after each classic list load.
     */
    protected void afterUpdateLocationAuto() {
    }


    protected void blurryViewsIfNeeded() {
    }


    void clearIcons() {
    }

}
