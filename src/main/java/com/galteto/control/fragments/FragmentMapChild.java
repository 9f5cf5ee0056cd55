package com.galteto.control.fragments;

import android.animation.Animator;
import android.app.AlertDialog;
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


    protected Map<String, BasicConfigurationInfo> configurationsMap = new HashMap<>();
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMapWithoutFilter = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, List<Dates>> datesNoLocationMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, Marker> markersMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, com.google.android.gms.maps.model.Marker> markersGlobal = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, com.google.android.gms.maps.model.LatLng> positionsGlobal = new ConcurrentHashMap<>();
    protected HashMap<String, BottomToolbarElement> bottomToolbarElementsMap = new HashMap<>();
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
    protected int mainMarkers = 0;
    protected int mainMarkersCounter;
    int locationProgress = 0;
    protected View.OnClickListener mapTypeListener;
    protected View dialogView;
    protected Subscription locationDownloadSubscription;
    protected Subscription locationRefreshSubscription;
    CompositeSubscription subscriptions = new CompositeSubscription();
    private ArrayList<Marker> markersToClear;
    private BasicLocationInfo zoomAutoFallBack;

    private Subscription checkSimStatus;

    public double maxAllowedSpeed = 40;
    public float maxSpeedValue = 0.0f;
    public float avgSpeedValue = 0.0f;
    public int avgCounter = 0;

    Boolean isLowRam = false;
    float lastZoom;
    float lastZoomLBS;

    public com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener locationEnabledClick;

    private DatebaseHelper databaseHelper;
    Marker nearestMarker;
    Boolean mainView;

    Animator animator;
    private boolean animate;
    public boolean isAlertEnabled = false;
    boolean filterActive;
    AlertDialog noActivityAlert;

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
    int pointToAnimate;


    Animation anim_gps = new AlphaAnimation(0.0f, 1.0f);
    int counterPolis = 0;

    Subscription refreshLocation;
    Subscription subLocation;
    private int locMin = 80;
    int[] exit = {570};
    boolean canEditCamera = true;
    private BasicLocationInfo prevLocationInfo;
    private BasicLocationInfo selectedBasicLocationInfo;
    private CircleOptions circleOptions;
    private WebsocketLocationClient websocketClient;
    private BasicLocationInfo prevWs;
    private Polyline wsPolilyneWIFI;
    private PolylineOptions polylineOptionsLBS;
    private Circle wsCircleWIFI;
    private DateTime wsTimeStart;

    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;

    protected boolean update;
    protected boolean updateZoom;
    protected int updateCounter;
    private Marker mainMarkerObject;
    private Subscription starterSub;

    private final Map<Long, BasicLocationInfo> websocketBasicLocations = new TreeMap<>();

    protected boolean isReportedMode = false;

    private boolean initialized = false;
    private boolean mapLoading = true;

    // Stops the live GPS blinking once the stored live GPS timestamp has passed
    private final Animation.AnimationListener liveGpsAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationRepeat(Animation animation) {
            if (sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile.getDeviceId(), 0L) < DateTime.now().getMillis()) {
                anim_gps.cancel();
                binding.gpsLivePresentation.setVisibility(View.GONE);
                eventBus.m(new ReloadImages());
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    private String explanationReport = "";


    private void addMarkerLocal(BasicLocationInfo basicInfo) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(generateMarkerDesc(basicInfo));
        markerOptions.position(basicInfo.getPosition());
        markerOptions.flat(true);
        markerOptions.icon(customMarkerIconCreator.createSecondaryMarkerIcon(basicInfo, "", R.drawable.ic_orion_remove_marker_2));
        if (!(markersGlobal.containsKey("" + basicInfo.latitude + basicInfo.longitude))) {
            com.google.android.gms.maps.model.Marker mark = map.addMarker(markerOptions);
            if (mark != null) {
                mark.setVisible(false);
                mark.setTag(basicInfo);
                markersGlobal.put("" + basicInfo.latitude + basicInfo.longitude, mark);
                positionsGlobal.put("" + basicInfo.latitude + basicInfo.longitude, mark.getPosition());
            }
        }
    }


    private void changeSettingLocation(final String locType) {
        Subscription subscription = endpointService
                .setLocalizationUploadInterval(activeProfile.getDeviceId(), locType)
                .u(AndroidSchedulers.b())
                .K(Schedulers.c())
                .I(FragmentMapChild::_lambda$changeSettingLocation$32, this::_lambda$changeSettingLocation$33);
        subscriptions.a(subscription);
    }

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

    private void checkSimActivity(String healthStatus) {
        Timber.a("check sim state %s", healthStatus);
        if (!activeProfile.getSimSupport().equals("DEFAULT_NOT_ACTIVE")) {
            binding.noActivation.setVisibility(View.GONE);
            binding.noActivationImg.setVisibility(View.GONE);
            binding.noActivationLay.setVisibility(View.GONE);
        } else {
            binding.noActivation.setVisibility(View.VISIBLE);
            binding.noActivationImg.setVisibility(View.VISIBLE);
            binding.noActivationLay.setVisibility(View.VISIBLE);

            if (checkSimStatus == null) {
                Subscription subscription = checkSimStatus = endpointService
                        .getDeviceStatusStarter(activeProfile.getDeviceId())
                        .C(FragmentMapChild::_lambda$checkSimActivity$80)
                        .K(Schedulers.c())
                        .u(AndroidSchedulers.b())
                        .I(response -> this._lambda$checkSimActivity$81(healthStatus, response), FragmentMapChild::_lambda$checkSimActivity$82);
                subscriptions.a(subscription);
            }
        }
    }

    private void clearTempMarker() {
        if (tempMarker != null) {
            tempMarker.remove();
            tempMarker = null;
        }
    }

    private HashMap<String, LocalizationReport> createLocalizationReportJson(long dateInMillis) {
        LocalizationReport report = new LocalizationReport(dateInMillis);
        HashMap<String, LocalizationReport> localizationReportHashMap = new HashMap<>();
        localizationReportHashMap.put("Localization", report);

        return localizationReportHashMap;
    }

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

    private void getNextStep(final long locationTimeReportCallBack, LocalizationReportRespons.CODE code) {
        reportLocalizationLoading(View.GONE);

        HashMap<String, LocalizationReport> body = createLocalizationReportJson(locationTimeReportCallBack);
        Subscription subscription = calemanMapsApiService
                .reportLocalization(body, activeProfile.getDeviceId(), code, null)
                .K(Schedulers.c())
                .u(AndroidSchedulers.b())
                .I(response -> this._lambda$getNextStep$65(locationTimeReportCallBack, response), this::_lambda$getNextStep$66);
        subscriptions.a(subscription);
    }

    private void getRemoteConfig() {
        try {
            String activationText = configurationHelper.getRemoteConfig().getString("noSimDialog");
            if (!activationText.equals("null")) {
                Timber.a("activation text %s", activationText);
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

}
