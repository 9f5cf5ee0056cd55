/*
 * Shows one device's positions on a Google Map and builds device status, health readings,
 * geofences, speed alarms and in-app messages around it. Location data comes either from a
 * WebsocketLocationClient created with a FragmentMapWatchLocationsListener, or from REST calls
 * whose LastLocationsResponse goes through updateLocations, onLocationsLoaded and createMarkers.
 * Both paths end in the addMarker overloads and addPolilyne, which hand the drawing to the main
 * thread. currentLocationPrivider picks the path, isTimeFilterSet and pickedDate narrow it, and
 * canEditCamera decides whether animateToMeters may move the camera. Most Rx work is collected in
 * subscriptions, which onPause unsubscribes and onResume replaces, while location reports run as a
 * server-driven dialog chain keyed on LocalizationReportRespons form codes.
 */
package com.galteto.control.fragments

import android.animation.Animator
import android.app.ActivityManager
import android.text.Html
import com.galteto.control.utils.ErrorLogAction
import android.app.AlertDialog
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galteto.control.R
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.events.GetSingleConfigurationEvent
import com.galteto.control.events.GpsLiveEventChanged
import com.galteto.control.events.ReloadImages
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.DatebaseHelper
import com.galteto.control.models.Dates
import com.galteto.control.models.DeviceStatusResponse
import com.galteto.control.models.LocalizationReportRespons
import com.galteto.control.models.LocationIntervalStatusResponse
import com.galteto.control.models.RecreateAutoMarkers
import com.galteto.control.models.RefreshMessagingValues
import com.galteto.control.models.TemperatureMeasurementResend
import com.galteto.control.models.configuration.Configuration
import com.galteto.control.models.configuration.DeviceType
import com.galteto.control.models.configuration.Location
import com.galteto.control.models.notification.HealthMeasurement
import com.galteto.control.models.vcall.WebsocketLocationClient
import com.galteto.control.responses.LastLocationsResponse
import com.galteto.control.responses.StatusResponse
import com.galteto.control.utils.AccountStatusHelper
import com.galteto.control.utils.ConfigurationHelper
import com.galteto.control.utils.CustomMarkerIconCreator
import com.galteto.control.utils.DeviceInfo
import com.galteto.control.utils.NotificationCreator
import com.galteto.control.utils.PaymentHelper
import com.galteto.control.views.BatteryIndicator
import com.galteto.control.views.BottomToolbarElement
import com.galteto.control.views.HealthIndicator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import retrofit.client.Response

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber
import android.Manifest
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.TextHelpers
import at.blogc.android.views.ExpandableTextView
import com.galteto.control.App
import com.galteto.control.activities.CallbackDispatcher
import com.galteto.control.activities.HealthyActivity
import com.galteto.control.activities.HomeActivity
import com.galteto.control.activities.MapLongClickListener
import com.galteto.control.activities.RoutesListActivity
import com.galteto.control.databinding.AutoChangeRangeDayBinding
import com.galteto.control.databinding.DialogHolterOffBinding
import com.galteto.control.enums.MenuItemType
import com.galteto.control.events.Consents
import com.galteto.control.events.UpdateBottomProfileView
import com.galteto.control.events.ui.OpenSpeedAlarmsDialog
import com.galteto.control.events.ui.ReloadConfigurationAndViews
import com.galteto.control.managers.MapManager
import com.galteto.control.models.ChangeScreen
import com.galteto.control.models.DeviceStatusAdapter
import com.galteto.control.models.InAppMessageText
import com.galteto.control.models.LocalizationReport
import com.galteto.control.models.ResponseSpeedAlertStatus
import com.galteto.control.models.configuration.HolterConfig
import com.galteto.control.models.configuration.elements.ConfigurationElement
import com.galteto.control.models.configuration.elements.ConfigurationHealthElement
import com.galteto.control.responses.GetDeviceStatusResponse
import com.galteto.control.responses.GetZonesResponse
import com.galteto.control.responses.LastLocationResponse
import com.galteto.control.responses.NoLocationsResponse
import com.galteto.control.responses.OrderSourceResponse
import com.galteto.control.utils.AutoUnitsUtils
import com.galteto.control.utils.DateTimeHelper
import com.galteto.control.utils.FeaturesUtils
import com.galteto.control.utils.FirebaseAnalytics
import com.galteto.control.utils.LocationHelper
import com.galteto.control.utils.MapHelper
import com.galteto.control.utils.SilverLinkUtils
import com.galteto.control.utils.SnackbarUtils
import com.galteto.control.utils.Utils
import com.galteto.control.views.MaterialDatePickerHelper
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import ru.rambler.libs.swipe_layout.SwipeLayout
import rx.internal.operators.OnSubscribeFilter
import rx.internal.operators.OnSubscribeFromIterable
import rx.internal.operators.OperatorOnBackpressureBuffer
import rx.internal.operators.OperatorTakeWhile
import rx.internal.operators.OperatorToObservableList

/**
 * A fragment that show simple Google Map.
 */
// Fragment with map showed location of watch based on data from websocket
open class FragmentMapWatch : BaseFragment() {
    /**
     * The lateinit helpers are filled by App.getInstance().appComponent.inject(this) at the start
     * of onCreate; reading any of them before that throws UninitializedPropertyAccessException.
     */
    lateinit var accountStatusHelper: AccountStatusHelper
    lateinit var configurationHelper: ConfigurationHelper
    lateinit var customMarkerIconCreator: CustomMarkerIconCreator
    lateinit var deviceInfo: DeviceInfo
    lateinit var notificationCreator: NotificationCreator
    lateinit var paymentHelper: PaymentHelper
    /**
     * Points at whichever battery view setupUiForFeatures picked: the health bottom sheet, the car
     * bottom view or the on-map badge. It is null until then, and updateBatteryLevel skips the
     * view while it is null.
     */
    var batteryIndicator: BatteryIndicator? = null

    /**
     * Root view returned by onCreateView; onDestroyView removes its children and sets this back to
     * null.
     */
    var viewGlobal: View? = null

    /**
     * Built in onViewCreated with a single OK button that only dismisses the dialog.
     */
    var noActivityAlert: AlertDialog? = null

    protected var dialogView: View? = null
    /**
     * Current active profile (device id and configuration)
     */
    internal var activeProfile: BasicConfigurationInfo? = null
    /**
     * Last pickedDate for which onLocationsSuccess drew a past day. It is compared by identity, so
     * only a new DateTime object lets another past-day response through.
     */
    protected var compare: DateTime? = null

    /**
     * Countdown for the CLASSIC refresh cycle. Only its seconds-of-minute field is read;
     * resetDateTime sets it to 59, and the one-second ticker steps it down.
     */
    protected var dateTimeToRefresh: DateTime? = null
    protected var adapter: ArrayAdapter<String>? = null
    protected var activeProfilesCounter: Int = 0
    protected var mainMarkersCounter: Int = 0
    protected var showAnimation: Boolean? = null
    protected var dontTurnOffLoading: Boolean? = null
    /**
     * True until createMarkers first gets past its early returns; that first run turns on the
     * my-location layer when both location permissions are granted, then clears the flag.
     */
    protected var ask_first_time: Boolean = false

    /**
     * Point last drawn by onAddMarkerScheduled in CLASSIC mode; the next scheduled point draws its
     * route segment from here.
     */
    private var prevLocationInfo: BasicLocationInfo? = null
    /**
     * Last websocket point walked by createMarkersAndPolilinesFromWebsocket; getPrevWs and
     * setPrevWs in the companion read and replace it.
     */
    private var prevWs: BasicLocationInfo? = null

    /**
     * Downloaded locations keyed by device id. onLocationsLoaded fills the entry, createMarkers
     * draws it and openMapsLink takes its first element.
     */
    protected var locationsMap: ConcurrentHashMap<String, List<BasicLocationInfo>> = ConcurrentHashMap()
    /**
     * List of maps POI (point of interests)
     */
    protected var geofenceList: List<Location>? = null
    /**
     * Dates without locations per device id, filled by onNoDatesLocationsSuccess;
     * onDownloadLocationsIndex asks for them only while locationsMap has no entry for the device.
     */
    protected var datesNoLocationMap: ConcurrentHashMap<String, List<Dates>> = ConcurrentHashMap()
    /**
     * Main marker per device id, filled only by the five-argument addMarker. zoomMapToLocation,
     * zoomOut and updateMainMarkerView read it, and a non-empty map makes createMarkers return
     * early for profiles outside AUTO_GPS.
     */
    protected var markersMap: ConcurrentHashMap<String, Marker> = ConcurrentHashMap()
    /**
     * Hidden per-point markers keyed by the latitude text followed directly by the longitude text:
     * latitude 52.1 and longitude 21.0 give the key 52.121.0. addMarkerLocal skips a point whose
     * key is already present.
     */
    protected var markersGlobal: ConcurrentHashMap<String, Marker> = ConcurrentHashMap()
    /**
     * Positions of markersGlobal under the same keys; saveZoomAndReloadMarkers filters them by the
     * visible region, and reloadMarkerVisibility looks each kept position up in markersGlobal
     * again.
     */
    protected var positionsGlobal: ConcurrentHashMap<String, LatLng> = ConcurrentHashMap()
    protected var mainMarkers: Int = 0
    /**
     * Collects the fragment's Rx subscriptions. Once unsubscribed, a CompositeSubscription at once
     * unsubscribes anything added later, so onResume swaps in a new instance after onPause has
     * unsubscribed this one.
     */
    @JvmField
    var subscriptions = CompositeSubscription()
    /**
     * Upload interval level from handlePetAndPendantResponse: 0 for LOW or a missing code, 2 for
     * HIGH, 1 for any other code.
     */
    var locationProgress: Int = 0
    /**
     * Smallest positive radius seen by setupMinMaxSeekBar. It starts at 80 and is only ever
     * lowered, never raised again.
     */
    private var locMin: Int = 80

    /**
     * Point that zoomMapToLocation centres on before it tries markersMap; createMarkers sets it to
     * the main point it draws.
     */
    private var zoomAutoFallBack: BasicLocationInfo? = null
    /**
     * Handed to the map's my-location button in onMapLoaded.
     */
    var locationEnabledClick: GoogleMap.OnMyLocationButtonClickListener? = null

    /**
     * Created in onCreate; myLocationClick asks it for the phone's last known location.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set in onCreateView. Every view access goes through it, so methods that touch binding must
     * not run before onCreateView.
     */
    internal lateinit var binding: FragmentMapWatchBinding

    /**
     * One-element counter for the pre-refresh bar. It starts at 570, and resetDateTime sets it
     * back to 2 * 285 = 570. Each 100 ms tick in onDownloadLocationsIndex shows 570 - exit[0] and
     * then decrements it, so the shown value rises by one per tick.
     */
    var exit = intArrayOf(570)

    /**
     * True means the user owns the camera and animateToMeters does nothing; false means the camera
     * follows the main marker. onCreate sets false, a user gesture sets true, and
     * changeCanEditCamera toggles it.
     */
    var canEditCamera = true

    /**
     * WEBSOCKET streams live points, CLASSIC polls takeLastLocations. onPause and restartWebsocket
     * force WEBSOCKET, and setCurrentLocationProvider in the companion can also replace it.
     */
    private var currentLocationPrivider: LocationsProvider = LocationsProvider.WEBSOCKET
    /**
     * Retrying status request started by checkSimActivity. A non-null value means a request was
     * already started, so later calls only update the views.
     */
    private var checkSimStatus: Subscription? = null

    /**
     * Websocket points keyed by a Long. A TreeMap iterates keys in ascending order, so firstEntry
     * and lastEntry give the ends of the range and the largest key becomes the main marker.
     */
    private val websocketBasicLocations = TreeMap<Long, BasicLocationInfo>()

    /**
     * Location behind nearestMarker; findNearestMarker sets it, and setMarketIcon builds secondary
     * icons from it.
     */
    private var selectedBasicLocationInfo: BasicLocationInfo? = null

    /**
     * Looked up in onCreateView. Null stops view setup there, and
     * updateHealtRefreshAndHolterIconsStatus skips the health icons while it is null.
     */
    var deviceType: DeviceType? = null

    /**
     * LBS circle prepared by the four-argument addMarker and drawn later by onAddMarkerScheduled;
     * each call of that overload replaces it.
     */
    private var circleOptions: CircleOptions? = null
    /**
     * LBS text label marker added by the five-argument addMarker.
     */
    var lbsOpt: Marker? = null
    var lbsOptLocInfo: BasicLocationInfo? = null
    var lastZoomLBS: Float = 0f
    var lastZoom: Float = 0f

    /**
     * Route options created in onCreateView and passed to addMarker when websocket points are
     * redrawn; getPolylineOptionsMarker exposes it.
     */
    private var polylineOptionsMarker: PolylineOptions? = null
    /**
     * White radius line paired with circleOptions; each call of the four-argument addMarker
     * replaces it.
     */
    private var polylineOptionsLBS: PolylineOptions? = null
    /**
     * Radius line and circle last drawn for an LBS main marker by onAddMarkerScheduled; the
     * companion can read them or reset them to null.
     */
    private var wsPolilyneWIFI: Polyline? = null
    private var wsCircleWIFI: Circle? = null

    /**
     * Set true whenever the map is reset or a new download is requested.
     */
    protected var updateZoom: Boolean = false
    var holterIcon_layout: RelativeLayout? = null
    /**
     * Number of positive speeds summed into avgSpeedValue. Both are reset before each redraw and
     * before each websocket start.
     */
    var avgCounter: Int = 0
    /**
     * Largest radius in the last list passed to updateLocations, 0 for an empty list.
     */
    var maxLocSeekBar: Int = 0

    /**
     * Marker chosen by findNearestMarker; setMarketIcon swaps its icon between the selected and
     * the default drawable.
     */
    var nearestMarker: Marker? = null
    /**
     * Point the user marks during a location report. sendNewLocalization reads its position, and
     * clearTempMarker removes it.
     */
    var tempMarker: Marker? = null
    /**
     * Main marker object
     */
    private var mainMarkerObject: Marker? = null
    /**
     * Main markers added by the five-argument addMarker; onCreate creates the list empty.
     */
    var markersLocations: ArrayList<Marker>? = null
    /**
     * Geofence markers from createIcons. The report flow hides them while the user picks a point
     * and shows them again on cancel.
     */
    private lateinit var markersToClear: ArrayList<Marker>
    /**
     * Route polylines drawn by createMarkers.
     */
    lateinit var polilynesToClear: ArrayList<Polyline>

    /**
     * Set in onCreate from isLowRamDevice; when true, reloadMarkerVisibility hides markers
     * directly before starting the hide pulse.
     */
    var isLowRam = false

    /**
     * One-second countdown ticker from onDownloadLocationsIndex; each call there unsubscribes the
     * old ticker before storing a new one.
     */
    var refreshLocation: Subscription? = null
    /**
     * 57-second ticker for CLASSIC refreshes; also replaced on each call and unsubscribed in
     * onPause.
     */
    var subLocation: Subscription? = null
    /**
     * These subscriptions are kept in fields so onPause can unsubscribe each of them on its own.
     */
    @JvmField
    protected var zonesSubscription: Subscription? = null
    protected var rewardsSubscription: Subscription? = null
    protected var locationDownloadSubscription: Subscription? = null
    protected var locationRefreshSubscription: Subscription? = null
    protected var paymentSubscriptions: CompositeSubscription? = null
    /**
     * Registration status request from initRegistrationSummary; a new call unsubscribes the
     * previous one first.
     */
    private var starterSub: Subscription? = null

    /**
     * Replaced in onCreate by an Animator whose isRunning returns false, so the animator checks in
     * createMarkers and showHistoricLoation do not hold back drawing.
     */
    lateinit var animator: Animator
    /**
     * Read from the animate argument, default true. When true, zoomOut does not move the camera to
     * a single point, and animateToMeters may use the fixed LBS zoom.
     */
    private var animate: Boolean = false
    /**
     * Index that createMarkers compares each AUTO_GPS point against before drawing its marker.
     */
    var pointToAnimate: Int = 0
    /**
     * Alpha blink for the live GPS badge. onCreateView gives it 500 ms, reverse repeat and an
     * infinite count, so the repeat listener runs on every cycle.
     */
    var anim_gps: Animation = AlphaAnimation(0.0f, 1.0f)
    /**
     * Counts the segments addPolilyne has colored; it is only incremented.
     */
    var counterPolis = 0

    protected var bottomToolbarElementsMap: HashMap<String, BottomToolbarElement> = HashMap()
    /**
     * Location names keyed by LocationHelper.generateLocationId; getMarkerTitle stores an empty
     * name for each marker it handles while the fragment is added.
     */
    protected var locationNamesMap: HashMap<String, String> = HashMap()

    protected var rewards: TextView? = null
    /**
     * Day shown on the map; onDownloadLocationsIndex sets it to now when it is null and builds the
     * day's start and end from it.
     */
    internal var pickedDate: DateTime? = null
    /**
     * Pattern with a zone offset, used for request range strings and, in CLASSIC mode, for
     * ordering points by date.
     */
    var formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    protected var update: Boolean = false
    /**
     * Counts the camera moves that zoomMapToLocation made from markersMap.
     */
    protected var updateCounter: Int = 0
    /**
     * Progress for showProgressRefresh and advanceLocationProgress, counted in steps of 10 up to
     * 100.
     */
    protected var locationValue: Int = 0
    protected var activeChat: Boolean? = null
    /**
     * Google Maps main object
     */
    internal var map: GoogleMap? = null
    /**
     * Guards setUpMapIfNeeded so getMapAsync is requested once per fragment instance.
     */
    private var mapLoading: Boolean = true
    /**
     * True while the location report flow runs; resetCameraFollow leaves the report button and
     * selected icon alone while it is set.
     */
    @JvmField protected var isReportedMode: Boolean = false

    /**
     * Text the user typed in the report dialog; onSendReportClick sends it with the final report.
     */
    private var explanationReport: String = ""

    /**
     * True while a time range is applied. It makes createMarkers and updateLocations draw the
     * filtered list, and it stops onPause from clearing the map and onResume from reloading.
     */
    private var isTimeFilterSet = false
    /**
     * Moment the filter was set; disableTimeFilterIfDayChanged drops a filter set before today's
     * midnight.
     */
    private var timeFilterDate: DateTime? = null

    /**
     * Speeds are kept as received; every display divides them by 1.6093 when isMetric is false.
     */
    var maxSpeedValue: Float = 0f
    var avgSpeedValue: Float = 0f
    /**
     * Set by checkMeasurementSystem; only AUTO_GPS profiles can switch to mph.
     */
    private var isMetric: Boolean = true
    private var speedUnit: String = "km/h"

    /**
     * Time initWebsocketLocations opened the current client; exposed through getWsTimeStart.
     */
    private var wsTimeStart: DateTime? = null

    /**
     * False until the first main marker is placed; that first placement moves the camera once.
     * clearTimeFilters and onPause set it back to false.
     */
    private var initialized: Boolean = false

    /**
     * Rebuilt by setupInAppMessages on each call; the message removal paths use whichever instance
     * was created last.
     */
    private var databaseHelper: DatebaseHelper? = null
    private var isPressureCalibrationAvailable: Boolean = false

    /**
     * Created by setupUiForFeatures only for the features the device has;
     * handleDeviceStatusResponse writes readings into them.
     */
    private lateinit var healthIndicatorTemperature: HealthIndicator
    private lateinit var healthIndicatorHeartRate: HealthIndicator
    private lateinit var healthIndicatorSteps: HealthIndicator
    private lateinit var healthIndicatorKcal: HealthIndicator
    private lateinit var healthIndicatorDist: HealthIndicator
    private lateinit var healthIndicatorBloodPressure: HealthIndicator
    private lateinit var healthIndicatorBloodOxygen: HealthIndicator

    // Stops the live GPS blink once the stored live GPS end time has passed
    private val liveGpsAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        // Checked on every repeat. LIVE_GPS_TIMESTAMP plus the device id holds the live GPS end
        // time in milliseconds, and the default 0 means a missing value stops the blink at the
        // first repeat.
        override fun onAnimationRepeat(animation: Animation) {
            val liveGpsStopTime = sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile!!.deviceId, 0L)
            val now = DateTime.now().millis

            // Once the end time has passed, the blink stops, the badge hides and ReloadImages is
            // posted so subscribers can react to the end of live mode.
            if (liveGpsStopTime < now) {
                anim_gps.cancel()
                binding!!.gpsLivePresentation.visibility = View.GONE
                eventBus.post(ReloadImages())
            }
        }
    }

    /**
     * Last slider range of the time filter dialog, as start and end point index. 0 and -1 mean no
     * saved range, and showTimeFilterDialog then spans all points.
     */
    private val valuesDefault: Array<Float> = arrayOf(0f, -1f)

    /**
     * Live location connection, null when none is open. initWebsocketLocations connects only while
     * it is null, so callers disconnect and null it before asking for a new range.
     */
    private var websocketClient: WebsocketLocationClient? = null

    /**
     * REST locations in reverse response order, kept by onLocationsSuccess; the time filter uses
     * them when there are no websocket points.
     */
    private var dowloadedLocationsList = ArrayList<BasicLocationInfo>()

    /**
     * Prepares the marker for one point and schedules the drawing on the main thread through
     * onAddMarkerScheduled. isMainMarker picks the main icon with z-index 6 or the secondary icon
     * with z-index 0.5. For LBS points it also rebuilds circleOptions and polylineOptionsLBS,
     * which the scheduled step draws only for the main marker. The label sits at half the offset
     * the line end uses, so a radius of 300 puts it at the offset for 150.
     */
    fun addMarker(
        info: BasicConfigurationInfo,
        lbsOptLocInfo: BasicLocationInfo,
        options: PolylineOptions?,
        isMainMarker: Boolean
    ) {
        Timber.d("try to add marker 3 websocket")
        if (map == null) {
            return
        }
        // requireContext and resources need an attached fragment; without one the call does
        // nothing.
        if (isAdded && context != null) {
            val position = LatLng(lbsOptLocInfo.latitude, lbsOptLocInfo.longitude)
            // Longitude offsets of the LBS radius line end and of its label, corrected for latitude
            val lineEndLongitude = lbsOptLocInfo.radius * m /
                    Math.cos(pi / 180.0 * lbsOptLocInfo.latitude) + lbsOptLocInfo.longitude
            val labelLongitude = lbsOptLocInfo.radius / 2.0 * m /
                    Math.cos(pi / 180.0 * lbsOptLocInfo.latitude) + lbsOptLocInfo.longitude
            val lineEnd = LatLng(lbsOptLocInfo.latitude, lineEndLongitude)
            val labelPosition = LatLng(lbsOptLocInfo.latitude, labelLongitude)
            val labelOptions = MarkerOptions()
            val markerOptions = MarkerOptions()
            markerOptions.position(position)
            labelOptions.position(labelPosition)
            // circleOptions and polylineOptionsLBS are fields, so each call replaces the ones a
            // step still pending may later read.
            circleOptions = CircleOptions()
            polylineOptionsLBS = PolylineOptions().width(6.0f)
                .color(ContextCompat.getColor(requireContext(), R.color.text_white))
            if (lbsOptLocInfo.isLBSType) {
                circleOptions!!.center(position)
                circleOptions!!.radius(lbsOptLocInfo.radius.toDouble())
                circleOptions!!.fillColor(resources.getColor(R.color.lbs_transparent))
                circleOptions!!.strokeColor(resources.getColor(R.color.primary_dark))
                circleOptions!!.strokeWidth(0.5f)
                circleOptions!!.zIndex(1.0f)
                labelOptions.title("LBS")
                // Label text size follows the current zoom. generateMarkerDesc always ends LBS
                // text with "m ", so the icon text is not empty.
                labelOptions.icon(createPureTextIcon(generateMarkerDesc(lbsOptLocInfo), map!!.cameraPosition.zoom))
                polylineOptionsLBS = polylineOptionsLBS!!.zIndex(7.0f).add(position, lineEnd)
                labelOptions.zIndex(1.0f)
                labelOptions.anchor(0.0f, 1.3f)
                this.lbsOptLocInfo = lbsOptLocInfo
            }
            if (activeProfile != null) {
                // A stored profile image id overrides the one in info; the default "error" means
                // no id is stored.
                if (sharedPreferences.getString("profileImage" + info.deviceId, "error") != "error") {
                    info.setProfileImageUUID(sharedPreferences.getString("profileImage" + info.deviceId, "error"))
                }
                markerOptions.icon(
                    if (isMainMarker)
                        customMarkerIconCreator.createMainMarkerIconWithLocationdesc(info, lbsOptLocInfo, false)
                    else
                        customMarkerIconCreator.createSecondaryMarkerIcon(
                            lbsOptLocInfo,
                            activeProfile!!.presentationGroup, R.drawable.ic_orion_remove_marker_2
                        )
                )
                if (isMainMarker) {
                    markerOptions.zIndex(6.0f)
                } else {
                    markerOptions.zIndex(0.5f)
                }
                // For AUTO profiles, secondary points keep whatever main flag they already carry;
                // other profiles overwrite it with isMainMarker.
                if (isMainMarker || !activeProfile!!.isAuto) {
                    lbsOptLocInfo.setMainMarker(isMainMarker)
                }
            }
            // A single-value Observable moves the work off the caller and back onto the main
            // thread, where Google Map objects must be changed. The subscription is tracked, so
            // onPause cancels draws still pending.
            val subscription = ScalarSynchronousObservable.create(1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value -> onAddMarkerScheduled(lbsOptLocInfo, isMainMarker, markerOptions, options, value) },
                    ErrorLogAction(25)::call)
            subscriptions.add(subscription)
        }
    }

    // Draws the scheduled marker on the main thread; the main one also gets its LBS circle and radius line
    private fun onAddMarkerScheduled(location: BasicLocationInfo, lastLocation: Boolean, markerOptions: MarkerOptions,
                                     options: PolylineOptions?, value: Int?) {
        // Every point also gets a hidden copy in markersGlobal through addMarkerLocal;
        // reloadMarkerVisibility later decides which copies show.
        if (isAdded) {
            addMarkerLocal(location)
            // In CLASSIC mode each scheduled point draws a segment from the point scheduled before
            // it.
            if (currentLocationPrivider == LocationsProvider.CLASSIC) {
                addPolilyne(location, prevLocationInfo)
                prevLocationInfo = location
            }
            // Only the main marker replaces mainMarkerObject, so this path keeps at most one main
            // marker on the map.
            if (lastLocation) {
                mainMarkersCounter++
                mainMarkers++
                mainMarkerObject?.remove()
                mainMarkerObject = map!!.addMarker(markerOptions)
                mainMarkerObject?.tag = location
                getMarkerTitle(mainMarkerObject, true, false)
                // The circle and radius line come from the shared fields as they stand when this
                // step runs.
                if (location.isLBSType) {
                    wsCircleWIFI = map!!.addCircle(circleOptions!!)
                    wsPolilyneWIFI = map!!.addPolyline(polylineOptionsLBS!!)
                }
            }
        }
        // The first main point after a reset moves the camera once; animateToMeters itself returns
        // early when the fragment is detached.
        if (lastLocation && !initialized) {
            initialized = true
            animateToMeters(LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * AUTO profiles only: reloads speed levels and the toolbar text, clears the whole map and
     * drops the websocket, so downloadLocation can open a new one and redraw with the new colors.
     */
    @Subscribe
    fun onEvent(markers: RecreateAutoMarkers) {
        val activeProfile = this.activeProfile
        if (activeProfile != null && activeProfile.isAuto) {
            Timber.d("redraw markers")
            updateSpeedAlerts()
            updateAlarmSpeedTextOnToolbar()
            map!!.clear()
            val websocketClient = this.websocketClient
            if (websocketClient != null) {
                websocketClient.disconnect()
                this.websocketClient = null
            }
            downloadLocation(3)
        }
    }

    /**
     * Redraws nearestMarker as selected or default. The main marker gets the main icon, marked as
     * selected only for the selected drawable; any other marker gets a secondary icon built from
     * selectedBasicLocationInfo. Does nothing when no marker is chosen or it carries no tag.
     */
    fun setMarketIcon(drawableRes: Int) {
        val nearestMarker = this.nearestMarker
        if (nearestMarker != null && nearestMarker.tag != null) {
            val mainMarkerObject = this.mainMarkerObject
            if (mainMarkerObject != null && mainMarkerObject == this.nearestMarker) {
                this.nearestMarker!!.setIcon(
                    customMarkerIconCreator.createMainMarkerIcon(
                        activeProfile,
                        drawableRes == R.drawable.ic_orion_selected_marker_2
                    )
                )
                this.nearestMarker!!.setZIndex(1.0f)
            } else {
                this.nearestMarker!!.setIcon(
                    customMarkerIconCreator.createSecondaryMarkerIcon(
                        selectedBasicLocationInfo,
                        activeProfile!!.presentationGroup, drawableRes
                    )
                )
                this.nearestMarker!!.setZIndex(1.0f)
            }
        }
    }

    /**
     * Same icon choice as setMarketIcon(Int), but applied to marker options before the marker
     * exists.
     */
    fun setMarketIcon(options: MarkerOptions, drawableRes: Int) {
        val mainMarkerObject = this.mainMarkerObject
        if (mainMarkerObject != null && mainMarkerObject == nearestMarker) {
            options.icon(
                customMarkerIconCreator.createMainMarkerIcon(
                    activeProfile,
                    drawableRes == R.drawable.ic_orion_selected_marker_2
                )
            )
        } else {
            options.icon(
                customMarkerIconCreator.createSecondaryMarkerIcon(
                    selectedBasicLocationInfo,
                    activeProfile!!.presentationGroup, drawableRes
                )
            )
        }
    }

    /**
     * Shows the banner again and reloads it from the database; setupInAppMessages hides it when no
     * message remains.
     */
    @Subscribe
    fun onEvent(values: RefreshMessagingValues) {
        Timber.d("ALLEGRO event refresh " + activeProfile!!.deviceId)
        binding!!.push.root.visibility = View.VISIBLE
        setupInAppMessages()
    }

    /**
     * A successful measurement reloads the readings through getDeviceStatusParams; the refresh
     * spin stops in both cases.
     */
    @Subscribe
    fun onEvent(measurement: HealthMeasurement) {
        Timber.d("TemperatureMeasurement")
        if (measurement.isSuccess) {
            getDeviceStatusParams()
        }
        binding!!.careIndicatorsSheet.refreshIcon.clearAnimation()
    }

    /**
     * Sticky events are delivered again to each new subscriber, so removing it here means only
     * this first delivery sees it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(resend: TemperatureMeasurementResend) {
        eventBus.removeStickyEvent(resend)
    }

    /**
     * Runs the registration summary for the active profile with the configuration the event
     * carries.
     */
    @Subscribe
    fun onEvent(event: GetSingleConfigurationEvent) {
        initRegistrationSummary(activeProfile!!, event.configuration)
    }

    /**
     * Ignores other devices. Enabling starts the blink, whose repeat listener ends it after the
     * stored end time; disabling resets it and hides the badge.
     */
    @Subscribe
    fun onEvent(changed: GpsLiveEventChanged) {
        if (changed.deviceId == activeProfile!!.deviceId) {
            if (changed.enabled) {
                binding!!.gpsLivePresentation.visibility = View.VISIBLE
                anim_gps.setAnimationListener(liveGpsAnimationListener)
                binding!!.gpsLivePresentation.startAnimation(anim_gps)
            } else {
                anim_gps.reset()
                binding!!.gpsLivePresentation.visibility = View.GONE
            }
        }
    }

    /**
     * Draws the main marker right away on the calling thread, with its LBS circle, radius line and
     * label. Unlike the four-argument overload, it records the marker in markersMap and
     * markersLocations, which zoomMapToLocation and updateMainMarkerView use. The label offset
     * uses radius shr 1, an integer halving, so a radius of 75 places it at 37 rather than 37.5.
     */
    fun addMarker(
        info: BasicConfigurationInfo,
        lbsOptLocInfo: BasicLocationInfo,
        otherLocationInfo: BasicLocationInfo?,
        options: PolylineOptions?,
        locations: List<BasicLocationInfo>?
    ) {
        Timber.d("try to add marker 4, IT IS ALWAYS MAIN MARKER")
        if (map == null) {
            return
        }
        val position = LatLng(lbsOptLocInfo.latitude, lbsOptLocInfo.longitude)
        // Longitude offsets of the LBS radius line end and of its label, corrected for latitude
        val lineEndLongitude = lbsOptLocInfo.radius * m /
                Math.cos(pi / 180.0 * lbsOptLocInfo.latitude) + lbsOptLocInfo.longitude
        val labelLongitude = (lbsOptLocInfo.radius shr 1) * m /
                Math.cos(pi / 180.0 * lbsOptLocInfo.latitude) + lbsOptLocInfo.longitude
        val lineEnd = LatLng(lbsOptLocInfo.latitude, lineEndLongitude)
        val labelPosition = LatLng(lbsOptLocInfo.latitude, labelLongitude)
        val labelOptions = MarkerOptions()
        val markerOptions = MarkerOptions()
        markerOptions.position(position)
        labelOptions.position(labelPosition)
        // When given, options gets this point appended to the caller's route.
        options?.add(position)
        mainMarkersCounter++
        mainMarkers++
        if (lbsOptLocInfo.isLBSType) {
            val lbsCircleOptions = CircleOptions()
            lbsCircleOptions.center(position)
            lbsCircleOptions.radius(lbsOptLocInfo.radius.toDouble())
            lbsCircleOptions.fillColor(resources.getColor(R.color.lbs_transparent))
            lbsCircleOptions.strokeColor(resources.getColor(R.color.primary_dark))
            lbsCircleOptions.strokeWidth(0.5f)
            lbsCircleOptions.zIndex(1.0f)
            labelOptions.title("LBS")
            labelOptions.icon(createPureTextIcon(generateMarkerDesc(lbsOptLocInfo), map!!.cameraPosition.zoom))
            val radiusLineOptions = PolylineOptions().width(6.0f)
                .color(resources.getColor(R.color.text_white))
            radiusLineOptions.zIndex(2.0f)
            radiusLineOptions.add(position, lineEnd)
            map!!.addPolyline(radiusLineOptions)
            labelOptions.zIndex(1.0f)
            labelOptions.anchor(0.0f, 1.3f)
            lbsOpt = map!!.addMarker(labelOptions)
            this.lbsOptLocInfo = lbsOptLocInfo
            map!!.addCircle(lbsCircleOptions)
        }
        if (sharedPreferences.getString("profileImage" + info.deviceId, "error") != "error") {
            info.setProfileImageUUID(sharedPreferences.getString("profileImage" + info.deviceId, "error"))
        }
        markerOptions.icon(customMarkerIconCreator.createMainMarkerIcon(info, false))
        markerOptions.zIndex(6.0f)
        // addMarker can return null; only a real marker is tagged and stored.
        val marker = map!!.addMarker(markerOptions)
        if (marker != null) {
            marker.tag = lbsOptLocInfo
            markersMap.put(info.deviceId, marker)
            markersLocations!!.add(marker)
            mainMarkers++
        }
    }

    /**
     * Adds an invisible marker for the point, titled with its description and tagged with the
     * point, and keeps at most one marker per coordinate key. reloadMarkerVisibility and
     * findNearestMarker work on these markers.
     */
    private fun addMarkerLocal(basicLocationInfo: BasicLocationInfo) {
        val mo = MarkerOptions()
        mo.title(generateMarkerDesc(basicLocationInfo))
        mo.position(basicLocationInfo.position)
        mo.flat(true)
        mo.icon(customMarkerIconCreator.createSecondaryMarkerIcon(basicLocationInfo, activeProfile!!.getPresentationGroup(), R.drawable.ic_orion_remove_marker_2))
        if (!markersGlobal.containsKey("" + basicLocationInfo.latitude + basicLocationInfo.longitude)) {
            val m = map!!.addMarker(mo)
            m?.apply {
                isVisible = false
                tag = basicLocationInfo
                markersGlobal.put("" + basicLocationInfo.latitude + basicLocationInfo.longitude, this)
                positionsGlobal.put("" + basicLocationInfo.latitude + basicLocationInfo.longitude, this.getPosition())
            }
        }
    }

    /**
     * Shows only the device's last point: clears the map, adds the main marker and moves the
     * camera there. map.clear runs before the activeProfile check, so a null profile leaves the
     * map empty.
     */
    private fun addOnlyMarker(deviceInfo: BasicConfigurationInfo,
                              basicLocationInfo: BasicLocationInfo?) {
        if (map == null) return
        if (!isAdded) return
        map!!.clear()
        val currentLocation = LatLng(basicLocationInfo!!.latitude, basicLocationInfo.longitude)
        val meters = basicLocationInfo.radius

        val southWestLng =
                basicLocationInfo.longitude + meters * m / Math.cos(pi / 180 * basicLocationInfo.latitude)
        val southWest = LatLng(
                basicLocationInfo.latitude, southWestLng)
        val northWestLng =
                basicLocationInfo.longitude + meters / 2.0 * m / Math.cos(pi / 180 * basicLocationInfo.latitude)
        val northWest = LatLng(
                basicLocationInfo.latitude, northWestLng)
        val centerMarkerOptions = MarkerOptions()
        val markerOptions = MarkerOptions()
        centerMarkerOptions.position(currentLocation)
        markerOptions.position(northWest)

        if (activeProfile == null) {
            return
        }
        if (sharedPreferences.getString("profileImage" + deviceInfo.deviceId, "error") != "error") {
            deviceInfo.setProfileImageUUID(sharedPreferences.getString("profileImage" + deviceInfo.deviceId, "error"))
        }
        centerMarkerOptions.icon(customMarkerIconCreator.createMainMarkerIcon(deviceInfo, false))
        centerMarkerOptions.zIndex(6f)
        basicLocationInfo.setMainMarker(true)
        map!!.addMarker(centerMarkerOptions)
        animateToMeters(LatLng(basicLocationInfo.latitude, basicLocationInfo.longitude))
    }

    /**
     * Sends the new upload interval code for the active device; the outcome goes to ErrorLogAction
     * and MapWatchListener, and the subscription is tracked.
     */
    private fun changeSettingLocation(interval: String) {
        val intervalStart = endpointService.setLocalizationUploadInterval(activeProfile!!.deviceId, interval)
        val ao = intervalStart
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorLogAction(23)::call,
                        MapWatchListener(this, 0)::call
                )
        subscriptions.add(ao)
    }

    /**
     * On screens at most 480 wide or at most 800 tall, shrinks the six right-menu buttons to 35 by
     * 30. Layout params are in pixels, and requestLayout applies them.
     */
    private fun checkAndResizeScreenIfNeeded() {
        if (context != null) {
            if (getScreenWidth(context) <= 480 || getScreenHeight(context) <= 800) {
                binding.rightMapMenu.followCamera.getLayoutParams().height = 30
                binding.rightMapMenu.followCamera.getLayoutParams().width = 35
                binding.rightMapMenu.mapsType.getLayoutParams().width = 35
                binding.rightMapMenu.mapsType.getLayoutParams().height = 30
                binding.rightMapMenu.followCamera.requestLayout()
                binding.rightMapMenu.mapsType.requestLayout()
                binding.rightMapMenu.mapsMyLocation.getLayoutParams().width = 35
                binding.rightMapMenu.mapsMyLocation.getLayoutParams().height = 30
                binding.rightMapMenu.mapsZoomIn.getLayoutParams().width = 35
                binding.rightMapMenu.mapsZoomIn.getLayoutParams().height = 30
                binding.rightMapMenu.mapsZoomOut.getLayoutParams().width = 35
                binding.rightMapMenu.mapsZoomOut.getLayoutParams().height = 30
                binding.rightMapMenu.infoMap.getLayoutParams().width = 35
                binding.rightMapMenu.infoMap.getLayoutParams().height = 30
                binding.rightMapMenu.mapsMyLocation.requestLayout()
                binding.rightMapMenu.mapsZoomIn.requestLayout()
                binding.rightMapMenu.mapsZoomOut.requestLayout()
                binding.rightMapMenu.infoMap.requestLayout()
            }
        }
    }

    /**
     * Shows the holter icon when periodic health measurement is on and hides it otherwise; errors
     * are only logged.
     */
    private fun checkAutomeasureState() {

        endpointService.getHealthMeasurementInterval(activeProfile!!.deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response -> if (response.enabled) setHolterIcon() else hideActiveHolterIcon() }, { e -> Timber.e(e) })

    }


    /**
     * Only AUTO_GPS profiles read the saved unit choice; every other profile stays fixed to km/h.
     */
    private fun checkMeasurementSystem() {
        if (activeProfile != null && "AUTO_GPS" == activeProfile!!.getPresentationGroup()) {
            isMetric = AutoUnitsUtils.isMetricSystem(activeProfile!!.getDeviceId(), sharedPreferences)
            speedUnit = if (!isMetric) "mph" else "km/h"
        } else {
            speedUnit = "km/h"
            isMetric = true
        }
    }

    /**
     * Takes a device id despite the parameter name. While the profile reports DEFAULT_NOT_ACTIVE,
     * it shows the no-activation views and starts one status request. A response copies simSupport
     * and calls this method again; because checkSimStatus is already set, that call only updates
     * the views.
     */
    private fun checkSimActivity(simState: String) {
        Timber.d("check sim state %s", simState)
        if (activeProfile!!.getSimSupport() != "DEFAULT_NOT_ACTIVE") {
            binding.noActivation.setVisibility(View.GONE)
            binding.noActivationImg.setVisibility(View.GONE)
            binding.noActivationLay.setVisibility(View.GONE)
        } else {
            binding.noActivation.setVisibility(View.VISIBLE)
            binding.noActivationImg.setVisibility(View.VISIBLE)
            binding.noActivationLay.setVisibility(View.VISIBLE)
            if (checkSimStatus == null) {
                // Keeps polling the device status while the SIM is not yet active
                checkSimStatus = endpointService.getDeviceStatusStarter(activeProfile!!.deviceId)
                        .retryWhen { errors -> errors.delay(30L, TimeUnit.SECONDS) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (activeProfile != null && activeProfile!!.deviceId == simState) {
                                // Applied only while the active profile still has the id this
                                // request was made for. retryWhen resubscribes 30 seconds after
                                // each error.
                                activeProfile!!.simSupport = response.simSupport
                                checkSimActivity(simState)
                            }
                        }, ErrorLogAction(9)::call)
                subscriptions.add(checkSimStatus)
            }
        }
    }

    private fun clearTempMarker() {
        if (tempMarker != null) {
            tempMarker!!.remove()
            tempMarker = null
        }
    }

    /**
     * Drops the time filter and rebuilds the whole day. It resets the date chip style and text,
     * clears the map, arms the one-time camera move, then reconnects the websocket or redraws the
     * stored websocket points. In CLASSIC mode it always restarts, which switches the provider
     * back to WEBSOCKET, and the slider memory goes back to 0 and -1.
     */
    private fun clearTimeFilters(restatWebsocket: Boolean) {
        setTimeFilter(false)
        binding.resetFilterIcon.setVisibility(View.GONE)
        binding.startEndDate.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_calendar))
        binding.startEndDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary))
        setTimeOnFilterView()
        if (map != null) {
            map!!.clear()
        }
        initialized = false
        updateZoom = true
        // restatWebsocket true, passed by updateDateTime, forces a new connection for the new day;
        // false redraws from websocketBasicLocations.
        if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
            if (restatWebsocket) {
                restartWebsocket()
            } else {
                createMarkersAndPolilinesFromWebsocket()
            }
        } else {
            restartWebsocket()
        }
        valuesDefault[0] = 0.0f
        valuesDefault[1] = -1.0f
    }

    /**
     * Wraps one LocalizationReport under the key Localization, the body shape every report call
     * here sends.
     */
    private fun createLocalizationReportJson(runningTaskId: Long): HashMap<String, LocalizationReport> {
        val localizationReport = LocalizationReport(runningTaskId)
        val result = HashMap<String, LocalizationReport>()
        result["Localization"] = localizationReport
        return result
    }

    /**
     * Redraws the stored websocket points in ascending key order, each with a segment from the
     * previous point and a secondary marker. The largest key is drawn again as the main marker,
     * and the camera zooms to it. If that point is LBS while live GPS is still running, a snackbar
     * says a GPS fix is awaited.
     */
    private fun createMarkersAndPolilinesFromWebsocket() {
        var prev: BasicLocationInfo? = null
        val iterator: Iterator<Long?> = websocketBasicLocations.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            addPolilyne(websocketBasicLocations[key], prev)
            prev = websocketBasicLocations[key]
            prevWs = websocketBasicLocations[key]
            addMarker(activeProfile!!, websocketBasicLocations[key]!!, polylineOptionsMarker, false)
        }
        updateAutoBottomToolbar(ArrayList<BasicLocationInfo>(websocketBasicLocations.values))
        if (!websocketBasicLocations.isEmpty()) {
            Timber.d("websocket: add main marker 2")
            // keys.toTypedArray()[size - 1] is the largest key, the same entry lastEntry returns.
            addMarker(activeProfile!!, websocketBasicLocations[websocketBasicLocations.keys.toTypedArray()[websocketBasicLocations.keys.size - 1]]!!, polylineOptionsMarker, true)
            if (websocketBasicLocations[websocketBasicLocations.keys.toTypedArray()[websocketBasicLocations.keys.size - 1]]!!.isLBSType
                    && sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile!!.deviceId, 0) >= DateTime.now().getMillis()) {
                SnackbarUtils.getInstance().dismiss()
                SnackbarUtils.getInstance().snackbarLightCenter(requireActivity(), R.string.waiting_for_gps_location)
            }
            zoomMapToLocation()
        }
    }

    /**
     * A filter set at 23:50 is dropped on a resume at 00:10, because today's start is after the
     * stored moment; onResume then reloads the day.
     */
    private fun disableTimeFilterIfDayChanged() {
        if (isTimeFilterSet && timeFilterDate != null) {
            if (DateTime.now().withTimeAtStartOfDay().isAfter(timeFilterDate)) {
                setTimeFilter(false)
            }
        }
    }

    /**
     * Hands onDownloadLocationsIndex to the main thread, so the downloads start after the current
     * work and the subscription is tracked.
     */
    private fun downloadLocations() {
        Timber.d("downloadLocations 0")
        subscriptions.add(Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe { index -> onDownloadLocationsIndex(index) }
        )
    }

    // Loads zones, no-location dates and the picked day's locations (history or live websocket)
    private fun onDownloadLocationsIndex(index: Int?) {
        // Cancels a download still running, so a late response for an older date cannot overwrite
        // this one.
        locationDownloadSubscription?.let { if (!it.isUnsubscribed) it.unsubscribe() }
        val profile = activeProfile ?: return
        downloadGeofence()
        if (pickedDate == null) pickedDate = DateTime.now()
        // No-location dates are requested only while no locations are cached for the device, and
        // never for child app profiles.
        if (locationsMap[profile.deviceId] == null && !profile.isChildApp) {
            locationDownloadSubscription = endpointService.getNoLocationDates(profile.deviceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .onErrorReturn { e -> onNoDatesLocationsError(e) }
                .subscribe({ r -> onNoDatesLocationsSuccess(r) }, { e -> onNoDatesLocationsError(e) })
                .also { subscriptions.add(it) }
        }
        // The request range is the whole picked day, 00:00:00 to 23:59:59 in the default zone,
        // printed with formatter.
        val start = formatter.print(pickedDate!!.withTime(0, 0, 0, 0))
        val end = formatter.print(pickedDate!!.withTime(23, 59, 59, 0))
        // Past days load once; today also starts the refresh timers.
        if (!DateTimeHelper.isToday(pickedDate!!)) {
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                initWebsocketLocations(start, end, 1)
            } else {
                locationDownloadSubscription = endpointService.takeLastLocations(profile.deviceId, start, end, 20, 0)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .onErrorReturn { e -> onLocationsError(e) }
                    .subscribe({ r -> onLocationsSuccess(r) }, { e -> onLocationsError(e) })
                    .also { subscriptions.add(it) }
            }
        } else {
            localLocationUpdate()
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET) {
                initWebsocketLocations(start, end, 0)
            } else {
                // DEVICE_ID_REFRESH tags the running timers with this device. Both takeWhile
                // checks stop their timer at the next tick once another id is stored there.
                sharedPreferences.edit().putString("DEVICE_ID_REFRESH", profile.deviceId).apply()
                val refreshing = { _: Long -> sharedPreferences.getString("DEVICE_ID_REFRESH", "empty") == profile.deviceId }
                // Every 100 ms, while the countdown reads above 3, the pre-refresh bar shows 570 -
                // exit[0] and exit[0] decreases, so after 50 ticks it shows 50.
                subscriptions.add(Observable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                    .takeWhile(refreshing).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (dateTimeToRefresh!!.secondOfMinute > 3) { showProgressLocationBeforeRefresh(570 - exit[0]); exit[0]-- } }, { }))
                refreshLocation?.let { if (!it.isUnsubscribed) it.unsubscribe() }
                // Counts dateTimeToRefresh down once per second from 59. At readings 4, 3 and 2 it
                // swaps to the refresh bar; at 1 or lower it resets to 59 and fills the
                // pre-refresh bar, a cycle of about 59 seconds.
                refreshLocation = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                    .takeWhile(refreshing).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (dateTimeToRefresh!!.secondOfMinute <= 1) {
                            resetDateTime()
                            showProgressLocationBeforeRefresh(570)
                        } else {
                            if (dateTimeToRefresh!!.secondOfMinute <= 4) {
                                binding.beforeLocationUpdateProgress.visibility = View.GONE
                                showProgressRefresh()
                            }
                            dateTimeToRefresh = dateTimeToRefresh!!.minusSeconds(1)
                        }
                    }, { }).also { subscriptions.add(it) }
            }
            subLocation?.let { if (!it.isUnsubscribed) it.unsubscribe() }
            // Every 57 seconds, in CLASSIC mode with cached last locations, restarts the countdown
            // and shows the refresh bar.
            subLocation = Observable.interval(57, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (currentLocationPrivider == LocationsProvider.CLASSIC && configurationHelper.getLastLocations(profile.deviceId) != null) {
                        resetDateTime()
                        showProgressRefresh()
                    }
                }, { e -> Timber.d(e) }).also { subscriptions.add(it) }
        }
        updateZoom = true
    }

    /**
     * Puts the indicator into the first of the four bottom-sheet slots that has no child, so
     * indicators fill the slots in call order. Each later check skips a slot once the indicator
     * sits in an earlier one. The short-circuit on the slot1 comparison keeps empty later slots
     * from being read, and with all four slots full the indicator is not shown.
     */
    private fun fillEmptySlot(view: RelativeLayout, healthIndicator: HealthIndicator) {
        val healthSlot1 = view.findViewById<ViewGroup>(R.id.health_slot1)!!
        val healthSlot2 = view.findViewById<ViewGroup>(R.id.health_slot2)!!
        val healthSlot3 = view.findViewById<ViewGroup>(R.id.health_slot3)!!
        val healthSlot4 = view.findViewById<ViewGroup>(R.id.health_slot4)!!
        if (healthSlot1.getChildAt(0) == null) {
            healthSlot1.addView(healthIndicator)
        }
        if (healthSlot2.getChildAt(0) == null) {
            if (!healthSlot1.getChildAt(0).equals(healthIndicator)) {
                healthSlot2.addView(healthIndicator)
            }
        }
        if (healthSlot3.getChildAt(0) == null) {
            if (!healthSlot1.getChildAt(0).equals(healthIndicator)
                    && !healthSlot2.getChildAt(0).equals(healthIndicator)) {
                healthSlot3.addView(healthIndicator)
            }
        }
        if (healthSlot4.getChildAt(0) == null) {
            if (!healthSlot1.getChildAt(0).equals(healthIndicator)
                    && !healthSlot2.getChildAt(0).equals(healthIndicator)
                    && !healthSlot3.getChildAt(0).equals(healthIndicator)) {
                healthSlot4.addView(healthIndicator)
            }
        }
    }

    /**
     * Hides the progress and maps the interval code: LOW or none to 0, HIGH to 2, anything else to
     * 1. A null response leaves locationProgress unchanged.
     */
    private fun handlePetAndPendantResponse(response: LocationIntervalStatusResponse?) {
        disableLoading()
        if (response != null) {
            if (response.localizationUploadIntervalCode == null) {
                locationProgress = 0
            } else {
                when (response.localizationUploadIntervalCode!!) {
                    "LOW" -> locationProgress = 0
                    "HIGH" -> locationProgress = 2
                    else -> locationProgress = 1
                }
            }
        }
    }

    /**
     * Only for starter profiles while attached. A status other than DEFAULT or CONFIGURED shows a
     * three-step checklist and schedules a recheck. CONFIGURED shows the full list with an OK
     * button until the user has dismissed it once, and anything else hides the panel. Each status
     * seen is also sent to analytics once per parent device.
     */
    fun handleRegistrationResponse(configuration: Configuration, info: BasicConfigurationInfo, response: DeviceStatusResponse) {

        if (configuration.profile.isGaltetoStarter && context != null) {
            if (response.status == "SUCCESS" && response.deviceStatus != null && !response.deviceStatus.equals("DEFAULT") && !response.deviceStatus.equals("CONFIGURED")) {
                binding.noActivationLay.visibility = View.VISIBLE

                val recyclerView = RecyclerView(requireContext(), null)
                recyclerView.setHasFixedSize(true)

                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.visibility = View.VISIBLE

                val statusIdArray = ArrayList<String>()
                val adjustedDuplicates = ArrayList<Boolean>()

                //Check and add first
                if (response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_START")) {
                    statusIdArray.add("UNCONFIGURED_START")
                } else {
                    statusIdArray.add("UNCONFIGURED_SIM_ACTIVATED")
                }

                //Second
                when {
                    response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_SIM_ACTIVE") -> {
                        statusIdArray.add("UNCONFIGURED_SIM_ACTIVE")
                    }
                    response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_IMEI_FAILED") -> {
                        statusIdArray.add("UNCONFIGURED_IMEI_FAILED")
                    }
                    response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_CONNECTED") -> {
                        statusIdArray.add("UNCONFIGURED_CONNECTED")
                    }
                    response.deviceStatus != null && response.deviceStatus.equals("CONFIGURED") -> {
                        statusIdArray.add("CONFIGURED")
                    }
                    else -> {
                        statusIdArray.add("UNCONFIGURED_DATA_SESSION_ACTIVE")
                    }
                }

                //Third
                when {
                    response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_SMS_DELIVERY_FAILED") -> {
                        statusIdArray.add("UNCONFIGURED_SMS_DELIVERY_FAILED")
                    }
                    response.deviceStatus != null && response.deviceStatus.equals("CONFIGURATION_FAILED") -> {
                        statusIdArray.add("CONFIGURATION_FAILED")
                    }
                    response.deviceStatus != null && response.deviceStatus.equals("CONFIGURATION_FAILED_IMEI") -> {
                        statusIdArray.add("CONFIGURATION_FAILED_IMEI")
                    }
                    else -> {
                        statusIdArray.add("UNCONFIGURED_SMS_DELIVERED")
                    }
                }

                // Twelve done flags, more than either list uses.
                for (i in 0..11) {
                    adjustedDuplicates.add(false)
                }

                //Add true to duplicates array
                for (s in statusIdArray) {
                    // Flags every step before the current status as done. Status
                    // UNCONFIGURED_SIM_ACTIVE builds the list UNCONFIGURED_SIM_ACTIVATED,
                    // UNCONFIGURED_SIM_ACTIVE, UNCONFIGURED_SMS_DELIVERED and flags only index 0;
                    // a status not in the list flags all three entries.
                    if (response.deviceStatus != null && s == response.deviceStatus) {
                        break
                    }

                    adjustedDuplicates[statusIdArray.indexOf(s)] = true
                }

                // deviceStatus was checked as non-null in the branch condition.
                recyclerView.adapter = DeviceStatusAdapter(statusIdArray, adjustedDuplicates, requireContext(), response.deviceStatus!!, sharedPreferences)
                binding.noActivationLay.removeAllViews()
                binding.noActivationLay.gravity = RelativeLayout.CENTER_IN_PARENT
                binding.noActivationLay.addView(recyclerView)

                binding.noActivationLay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.text_white))

                // Five seconds later, the value passes through WatchDeviceStatusMapper and
                // WatchStatusAction, both built with this fragment and info.
                if (activeProfile != null) {
                    // re-check the registration status after a delay while this profile is still active
                    val integer = 1
                    val observable = ScalarSynchronousObservable.create(integer).subscribeOn(Schedulers.io())
                    val filter = WatchDeviceStatusMapper(this, info, 1)
                    observable.filter(filter).subscribeOn(Schedulers.io())
                            .delay(5000L, TimeUnit.MILLISECONDS)
                            .subscribe(WatchStatusAction(this, info, configuration), CallbackDispatcher(3))
                }

            } else if (response.status == "SUCCESS" && response.deviceStatus != null && response.deviceStatus.equals("CONFIGURED")) {
                //Check show settings local?

                val showLocalSettings = sharedPreferences.getBoolean("STARTER" + activeProfile!!.deviceId, true)

                // STARTER plus the device id defaults to true, and onNoActivationDismiss sets it
                // false, so the configured summary shows until OK is pressed once.
                if (showLocalSettings) {
                    binding.noActivationLay.visibility = View.VISIBLE

                    val recyclerView = RecyclerView(requireContext(), null)
                    // The OK button is placed BELOW the list by id, so the list needs a generated
                    // id.
                    recyclerView.id = View.generateViewId()
                    recyclerView.setHasFixedSize(true)

                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.visibility = View.VISIBLE

                    val statusIdArray = ArrayList<String>()
                    val adjustedDuplicates = ArrayList<Boolean>()

                    //First:

                    if (response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_START")) {
                        statusIdArray.add("UNCONFIGURED_START")
                    } else {
                        statusIdArray.add("UNCONFIGURED_SIM_ACTIVATED")
                    }

                    //Data session active secondo
                    statusIdArray.add("UNCONFIGURED_DATA_SESSION_ACTIVE")

                    //Third
                    when {
                        response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_IMEI_FAILED") -> {
                            statusIdArray.add("UNCONFIGURED_IMEI_FAILED")
                        }
                    }

                    statusIdArray.add("UNCONFIGURED_SMS_DELIVERED")

                    if (response.deviceStatus != null && response.deviceStatus.equals("UNCONFIGURED_SMS_DELIVERY_FAILED")) {
                        statusIdArray.add("UNCONFIGURED_SMS_DELIVERY_FAILED")
                    }

                    if (response.deviceStatus != null && response.deviceStatus.equals("CONFIGURATION_FAILED")) {
                        statusIdArray.add("CONFIGURATION_FAILED")
                    }

                    if (response.deviceStatus != null && response.deviceStatus.equals("CONFIGURATION_FAILED_IMEI")) {
                        statusIdArray.add("CONFIGURATION_FAILED_IMEI")
                    }

                    statusIdArray.add("CONFIGURED")

                    for (i in 0..11) {
                        adjustedDuplicates.add(false)
                    }

                    //Add true to duplicates array
                    for (s in statusIdArray) {
                        // Same done-flag rule. CONFIGURED is last in this list, so a CONFIGURED
                        // status flags every earlier step.
                        if (response.deviceStatus != null && s == response.deviceStatus) {
                            break
                        }

                        adjustedDuplicates[statusIdArray.indexOf(s)] = true
                    }

                    val scrollView = ScrollView(requireContext())
                    val relayLayout = RelativeLayout(requireContext())
                    relayLayout.gravity = RelativeLayout.CENTER_IN_PARENT
                    relayLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.text_white))

                    recyclerView.adapter = DeviceStatusAdapter(statusIdArray, adjustedDuplicates, requireContext(), response.deviceStatus!!, sharedPreferences)
                    binding.noActivationLay.removeAllViews()
                    binding.noActivationLay.gravity = RelativeLayout.CENTER_IN_PARENT
                    relayLayout.addView(recyclerView)

                    binding.noActivationLay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.text_white))

                    //Button OK
                    val button = Button(requireContext())

                    val buttonParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    buttonParams.addRule(RelativeLayout.BELOW, recyclerView.id)
                    buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

                    button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                    button.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
                    button.text = getString(android.R.string.ok)
                    button.setOnClickListener({ v -> onNoActivationDismiss(v) })

                    relayLayout.addView(button, buttonParams)

                    scrollView.addView(relayLayout)

                    binding.noActivationLay.addView(scrollView)
                }

            } else {
                binding.noActivationLay.visibility = View.GONE
            }

            //GA
            if (response.status == "SUCCESS" && response.deviceStatus != null && response.deviceStatus != "DEFAULT" && parentDeviceId != null && !sharedPreferences.getBoolean(response.deviceStatus!! + parentDeviceId, false)) {
                // The flag key is the status text followed by parentDeviceId, so each status is
                // reported once per parent device.
                FirebaseAnalytics.send(requireContext(), response.deviceStatus!!)
                sharedPreferences.edit().putBoolean(response.deviceStatus!! + parentDeviceId, true).apply()
            }
        }
    }

    /**
     * Loads the latest readings and battery for the active device and feeds them to
     * handleDeviceStatusResponse.
     */
    private fun getDeviceStatusParams() {
        subscriptions.add(endpointService.getDeviceStatusParams(activeProfile!!.deviceId)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(::handleDeviceStatusResponse, ::logDeviceStatusError))
    }

    /**
     * Copies each reading the response carries into its indicator, and absent readings keep the
     * old values. A battery value also updates activeProfile and refreshes the battery view.
     */
    fun handleDeviceStatusResponse(response: GetDeviceStatusResponse?) {
        if (response != null) {
            if (response.lastTemperatureMeasurement != null) {
                healthIndicatorTemperature?.setTemperatureMeasurement(response.lastTemperatureMeasurement)
            }

            if (response.lastHeartRateMeasurement != null) {
                Timber.d("HearRate 1")
                healthIndicatorHeartRate?.setHeartRateMeasurement(response.lastHeartRateMeasurement!!)
            }

            if (response.lastBloodPressureMeasurement != null) {
                healthIndicatorBloodPressure?.setBloodPressureMeasurement(response.lastBloodPressureMeasurement)
            }

            if (response.lastBloodOxygenMeasurement != null) {
                healthIndicatorBloodOxygen?.setBloodOxygenMeasurement(response.lastBloodOxygenMeasurement)
            }

            if (response.lastPedometerMeasurement != null) {
                healthIndicatorSteps?.setPedometerMeasurement(response.lastPedometerMeasurement!!)
                healthIndicatorKcal?.setPedometerMeasurement(response.lastPedometerMeasurement!!)
                healthIndicatorDist?.setPedometerMeasurement(response.lastPedometerMeasurement!!)
            }

            if (response.battery != null) {
                activeProfile!!.battery = response.battery
                updateActiveProfileBasicInfo()
            }
        }
    }

    /**
     * Identity check: true only for the very object held in activeProfile; the response is not
     * consulted.
     */
    fun isSameProfile(info: BasicConfigurationInfo, response: DeviceStatusResponse): Boolean {
        return info === activeProfile
    }

    /**
     * Identity check against activeProfile; the integer is not consulted.
     */
    fun isActiveProfile(info: BasicConfigurationInfo, integer: Int?): Boolean {
        return activeProfile === info
    }

    /**
     * Runs the registration summary again for info with the given configuration.
     */
    fun onRegistrationRetry(info: BasicConfigurationInfo, configuration: Configuration, integer: Int?) {
        initRegistrationSummary(info, configuration)
    }

    /**
     * Hides the configured summary and stores STARTER plus the device id as false, so it stays
     * hidden.
     */
    private fun onNoActivationDismiss(view: View) {
        binding.noActivationLay.visibility = View.GONE
        sharedPreferences.edit().putBoolean("STARTER" + activeProfile!!.deviceId, false).apply()
    }

    /**
     * A null location, as the fused client gives without a last fix, leaves the camera where it
     * is. Otherwise the camera moves there at the saved zoom.
     */
    private fun moveCameraToLocation(location: android.location.Location?) {
        location?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), MapHelper.getZoom(activeProfile, sharedPreferences).toFloat())
            map!!.moveCamera(cameraUpdate)
        }
    }

    /**
     * On SUCCESS it either saves defaults for an old user with an active alarm or stores the
     * server's levels, then reloads the t1 to t4 fields. The toolbar text refreshes in every case,
     * including after a failure.
     */
    private fun handleSpeedAlertStatus(status: ResponseSpeedAlertStatus?) {
        if (status != null) {
            if ("SUCCESS" == status.status) {
                //old user control
                if (AutoUnitsUtils.checkForOldUserWithActiveAlarmAndSaveDefaults(status, requireContext(), activeProfile!!.deviceId, sharedPreferences)) {
                    Timber.d("old user detected, saving default alarm")
                } else {
                    AutoUnitsUtils.storeSpeedLevels(status.speedAlerts, sharedPreferences, activeProfile!!.deviceId)
                }
                updateSpeedAlerts()
            }
        }
        updateAlarmSpeedTextOnToolbar()
    }

    private fun onSpeedAlarmsClick(v: View) {
        eventBus.post(OpenSpeedAlarmsDialog())
    }

    /**
     * These click adapters ignore the view and call the matching action.
     */
    private fun openMapsLinkClick(view: View) = openMapsLink()

    private fun myLocationClickListener(view: View) = myLocationClick()

    private fun mapsTypeClickListener(view: View) = mapsTypeClick()

    private fun mapsZoomInClick(view: View) = mapsZoomIn()

    private fun mapsZoomOutClick(view: View) = mapsZoomOut()

    private fun mapsInfoClick(view: View) = mapsInfo()

    private fun followCameraClick(view: View) = changeFollowCamera()

    /**
     * SENIOR_APP profiles need a premium license for the time filter; other profiles always get
     * it.
     */
    private fun timeFilterClick(view: View) {
        if ("SENIOR_APP" == activeProfile!!.presentationGroup) {
            if (SilverLinkUtils.isPremiumLicense(activeProfile!!.license)) {
                showTimeFilterDialog()
            } else {
                showPremiumFeatureDialog(activeProfile, getString(R.string.feat_loc_hist_desc))
            }
        } else {
            showTimeFilterDialog()
        }
    }

    private fun clearTimeFiltersClick(view: View) = clearTimeFilters(false)

    /**
     * Closes the map by popping the back stack; this is wired up only for child app profiles.
     */
    private fun closeFragmentClick(view: View) = requireActivity().supportFragmentManager.popBackStack()

    /**
     * Confirm button of the point-picking snackbar: sends the picked point, then clears the click
     * listener, the temporary marker and the snackbar. Without a picked point it only asks the
     * user to select one and keeps the snackbar open.
     */
    private fun onConfirmReportLocation(l1: Long, respons: LocalizationReportRespons, snackbar: Snackbar) {
        if (tempMarker != null) {
            sendNewLocalization(l1, respons.formCode)
            map!!.setOnMapClickListener(null)
            clearTempMarker()
            snackbar.dismiss()
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.select_point), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Leaves point picking: shows the geofence markers again, removes the temporary marker, leaves
     * report mode and resets the selected marker's icon.
     */
    private fun onCancelReportClick(v: View) {
        // restore markers
        for (marker in markersToClear) {
            marker.isVisible = true
        }

        map!!.setOnMapClickListener(null)
        clearTempMarker()

        isReportedMode = false
        binding.reportLocationButton.visibility = View.GONE

        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2)
        }
    }

    /**
     * OK button of a report chain dialog: asks the server for the step after respons.formCode.
     */
    private fun onNextStepClick(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    /**
     * Same request as onNextStepClick, used for the GPS3 dialog.
     */
    private fun onNextStepClickTwo(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    /**
     * Twin of onConfirmReportLocation, used for the WIFI1 form code.
     */
    private fun onConfirmReportLocationTwo(l1: Long, respons: LocalizationReportRespons, snackbar: Snackbar) {
        if (tempMarker != null) {
            sendNewLocalization(l1, respons.formCode)
            map!!.setOnMapClickListener(null)
            clearTempMarker()
            snackbar.dismiss()
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.select_point), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Twin of onCancelReportClick, used for the WIFI1 form code.
     */
    private fun onCancelReportClickTwo(v: View) {
        // restore markers
        for (marker in markersToClear) {
            marker.isVisible = true
        }

        map!!.setOnMapClickListener(null)
        clearTempMarker()

        isReportedMode = false
        binding.reportLocationButton.visibility = View.GONE

        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2)
        }
    }

    /**
     * Same request as onNextStepClick, used for the LBS dialogs and R1.
     */
    private fun onNextStepClickThree(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun onNextStepClickFour(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun onNextStepClickFive(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    /**
     * Feeds the next form code back into onLocalizationReportResponse, which keeps the chain
     * going.
     */
    private fun handleNextStepResponse(l1: Long, respons: LocalizationReportRespons) {
        onLocalizationReportResponse(respons, l1)
    }

    private fun handleNextStepError(throwable: Throwable) = showError()

    private fun handleLocalizationReportRetry(l1: Long, response: LocalizationReportRespons) = onLocalizationReportResponse(response, l1)

    private fun handleReportError(throwable: Throwable) = showError()

    /**
     * Final Q1 step: sends the report with the typed explanation, the form code and the flag set
     * to false, and passes the answer back into the chain. Passing 0 shows the progress, since
     * View.VISIBLE is 0.
     */
    private fun onSendReportClick(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        reportLocalizationLoading(0)
        val localizationReports: HashMap<String, LocalizationReport> = createLocalizationReportJson(l1)
        val subscription: Subscription = calemanMapsApiService.reportLocalization(localizationReports, activeProfile!!.deviceId,
                respons.formCode, false, explanationReport).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleLocalizationReportRetry(l1, response) }, { throwable -> handleReportError(throwable) })
        subscriptions.add(subscription)
    }

    private fun onNextStepClickSix(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    /**
     * Requests the next form for code, without an explanation; the progress is hidden before the
     * call, not during it.
     */
    private fun getNextStep(l1: Long, code: LocalizationReportRespons.CODE) {
        reportLocalizationLoading(View.GONE)
        val body = createLocalizationReportJson(l1)
        subscriptions.add(calemanMapsApiService.reportLocalization(body, activeProfile!!.deviceId, code, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleNextStepResponse(l1, response) }, { throwable -> handleNextStepError(throwable) }))
    }

    private fun hideActiveHolterIcon() {
        holterIcon_layout?.visibility = View.INVISIBLE
    }

    /**
     * Replaces the no-activation text with HTML from the remote config key noSimDialog, unless the
     * value reads "null". Any failure keeps the layout's text.
     */
    private fun getRemoteConfig() {
        try {
            val activationText = configurationHelper.remoteConfig.getString("noSimDialog")
            if (activationText != "null") {
                Timber.d("activation text %s", activationText)
                binding.noActivation.text = Html.fromHtml(activationText)
            }
        } catch (ignored: Exception) {
        }
    }

    // Below roughly 2000 MB of total RAM the device counts as low on memory
    private fun isLowRamDevice(): Boolean {
        // Without an activity, the device counts as not low on memory.
        val activity = activity ?: return false
        val memoryInfo = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // shr 20 turns bytes into MiB: 3221225472 bytes give 3072, above the limit, and 1610612736
        // give 1536, below it.
        val totalRamMb = (memoryInfo.totalMem shr 20).toDouble()
        Timber.d("ram info %s", totalRamMb)
        return totalRamMb < 2000.0
    }

    /**
     * Error-path twin of clearRefreshIcon: stops the spin if the icon is visible.
     */
    private fun hideRefreshIcon(e: Throwable) {
        if (binding.careIndicatorsSheet.refreshIcon.visibility == View.VISIBLE) {
            binding.careIndicatorsSheet.refreshIcon.clearAnimation()
        }
    }

    private fun handleNewLocalizationResponse(l1: Long, response: LocalizationReportRespons) = onLocalizationReportResponse(response, l1)

    private fun handleNewLocalizationError(throwable: Throwable) = showError()

    private fun onHolterClick(v: View) = showHealthActivity()

    /**
     * Replaces the temporary marker with one at location, titled with its coordinates, and pans
     * the camera to it.
     */
    private fun placeTempMarker(location: LatLng) {
        // remove existing temp marker
        clearTempMarker()

        // create temp marker
        val options = MarkerOptions()
        options.position(location)
        options.title("${location.latitude} : ${location.longitude}")

        // move camera to marker
        map!!.animateCamera(CameraUpdateFactory.newLatLng(location))

        // set tempMarker
        tempMarker = map!!.addMarker(options)
    }

    /**
     * Ends the refresh spin 60 seconds after it started, if the fragment is still attached and the
     * icon visible.
     */
    private fun clearRefreshIcon(call: Long?) {
        if (isAdded && !isDetached && binding.careIndicatorsSheet.refreshIcon.visibility == View.VISIBLE) {
            binding.careIndicatorsSheet.refreshIcon.clearAnimation()
        }
    }

    /**
     * Starts the spin and a medical data request only when no animation has started on the icon,
     * so repeated taps during a spin send nothing more. The spin ends after 60 seconds or when a
     * HealthMeasurement event arrives.
     */
    private fun startRefreshAnimation(
        fadeInAnimation: Animation,
        refreshIcon: View
    ) {
        if (refreshIcon.animation != null && refreshIcon.animation.hasStarted()) {
            Timber.d("Anim active")
        } else {
            refreshIcon.startAnimation(fadeInAnimation)
            Observable.timer(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { call: Long? -> clearRefreshIcon(call) }
            requestMedicalData()
        }
    }

    /**
     * Runs findNearestMarker only when the flag is true.
     */
    fun findNearestMarkerIfEnabled(
        zoomControlsEnabled: Boolean,
        latLng: LatLng
    ) {
        if (zoomControlsEnabled) {
            findNearestMarker(latLng)
        }
    }

    /**
     * Marker click: refreshes title and snippet and toggles the info window. Returning false lets
     * the map also run its default click handling.
     */
    fun onMarkerTitleRequested(marker: Marker): Boolean {
        getMarkerTitle(marker, false, true)
        return false
    }

    // Keeps every n-th marker of the visible positions shown and pulses the others out
    private fun reloadMarkerVisibility(positions: List<LatLng>) {
        // Locks on the list that postMarkerReload passed in for this one reload.
        synchronized(positions) {
            // Every showStep-th visible position stays shown. Lists of up to 2 points give 0,
            // which shows all of them; 3 to 5 points give 1, which becomes 3; 30 points give 10,
            // keeping indices 0, 10 and 20.
            val showOnStep = positions.size / 3
            val showStep = if (showOnStep == 1) 3 else showOnStep
            for ((step, position) in positions.withIndex()) {
                if (showStep == 0) {
                    Timber.d("map reload 0")
                    val marker = markersGlobal[position.latitude.toString() + position.longitude]
                    if (marker != null && marker.tag != null) {
                        marker.isVisible = true
                        val defaultMarker =
                            customMarkerIconCreator.createSecondaryMarkerIconBitmap(
                                marker.tag as BasicLocationInfo,
                                "",
                                R.drawable.ic_orion_remove_marker_2
                            )
                        pulseMarkerShow(defaultMarker, marker, 1000)
                    }
                } else {
                    val marker = markersGlobal[position.latitude.toString() + position.longitude]
                    if (marker != null && marker.tag != null) {
                        val defaultMarker =
                            customMarkerIconCreator.createSecondaryMarkerIconBitmap(
                                marker.tag as BasicLocationInfo,
                                "",
                                R.drawable.ic_orion_remove_marker_2
                            )
                        // A marker whose info window is open is never hidden here.
                        if (step % showStep == 0) {
                            Timber.d("map reload show: $step % $showStep = ${step % showStep}")
                            if (!marker.isVisible) {
                                marker.isVisible = true
                                pulseMarkerShow(defaultMarker, marker, 1000)
                            }
                        } else if (marker.isVisible && !marker.isInfoWindowShown) {
                            Timber.d("map reload hide:$step % $showStep = ${step % showStep}")
                            if (isLowRam) marker.isVisible = false
                            pulseMarkerHide(defaultMarker, marker, 1000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the reload through the map view's message queue, so it happens on the main thread,
     * where markers may be changed.
     */
    private fun postMarkerReload(response: List<LatLng>) {
        binding.mapOrigin.post { reloadMarkerVisibility(response) }
    }

    private fun logMapReloadError(error: Throwable?) {
        Timber.d(error)
    }

    /**
     * Camera idle handler: saves the zoom unless it is the world view of 2, then finds the stored
     * positions inside the visible bounds and reloads marker visibility for them. The filtering
     * runs on an IO thread, and postMarkerReload brings the result back to the main thread.
     */
    protected fun saveZoomAndReloadMarkers(googleMap: GoogleMap) {
        Timber.d("map reload start")
        val cameraPosition = googleMap.cameraPosition
        Timber.d("Camera zoom: %s", cameraPosition.zoom)
        cameraPosition.zoom.apply {
            if (!(this == 2f)) { //WORLD VIEW ON MAP
                MapHelper.setZoom(this, sharedPreferences)
            }
        }

        // The bounds are read before switching threads, because the projection must be read on the
        // main thread.
        val visibleRegion = map!!.projection.visibleRegion.latLngBounds

        val positions = Observable.create(OnSubscribeFromIterable(positionsGlobal.values))
            .observeOn(Schedulers.io())
        Observable.create(OnSubscribeFilter(positions) { latLng: LatLng ->
            visibleRegion.contains(
                latLng
            )
        })
            .lift(OperatorToObservableList.instance())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { visiblePositions -> postMarkerReload(visiblePositions) },
                { error -> logMapReloadError(error) }
            )
    }

    /**
     * Camera move start handler. Outside report mode it hides the report button and resets the
     * selected icon; a user gesture also turns follow mode off and updates its button.
     */
    fun resetCameraFollow(result: Int) {
        if (!isReportedMode) {
            binding.reportLocationButton.visibility = View.GONE
            nearestMarker?.let {
                setMarketIcon(R.drawable.ic_orion_remove_marker_2)
            }
        }
        if (result == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            canEditCamera = true
            if (isAdded) binding.rightMapMenu.followCamera.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.camera_not_following
            )
        }
    }

    /**
     * Stores the map, wires the marker, idle and move listeners, then runs setUpMap. The
     * my-location layer is turned on here only for non-AUTO profiles with both location
     * permissions granted.
     */
    private fun onMapLoaded(googleMap: GoogleMap) {
        Timber.d("test clikc map loaded")
        map = googleMap
        googleMap.isBuildingsEnabled = false
        map?.setOnMarkerClickListener { marker -> onMarkerTitleRequested(marker) }
        map?.setOnCameraIdleListener { saveZoomAndReloadMarkers(googleMap) }
        map?.setOnCameraMoveStartedListener { reason -> resetCameraFollow(reason) }

        if (map != null) {
            setUpMap()
            if (activeProfile != null && isAdded &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) ==
                PackageManager.PERMISSION_GRANTED && !activeProfile!!.isAuto
            ) {
                map?.uiSettings?.isZoomControlsEnabled = false
                map?.uiSettings?.isMyLocationButtonEnabled = false
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    map?.isMyLocationEnabled = true
                }
                map?.setOnMyLocationButtonClickListener(locationEnabledClick)
            }
        }
    }

    /**
     * Stores the marketing consent as the text true or false, then rebuilds the banner so the
     * promotion can read a stored value. A null or empty list changes nothing.
     */
    private fun onConsentsLoaded(consents: List<Consents>?) {
        if (consents == null || consents.isEmpty()) return
        for (consent in consents) {
            if ("MARKETING" == consent.consent.permissionType) {
                val boolean = consent.consent.confirmed
                sharedPreferences.edit().putString("MARKETING_CONSENT_PERMISSION", boolean.toString())
                    .apply()
                setupInAppMessages()
            }
        }
    }

    /**
     * Removes the promotion message for this device, hides the banner, asks for the next message
     * and logs the dismissal.
     */
    private fun onBlackWeekCancelClick(view: View) {
        databaseHelper!!.removeOnEnter(activeProfile!!.deviceId, "black_week")
        binding.push.root.visibility = View.GONE
        EventBus.getDefault().post(RefreshMessagingValues())
        FirebaseAnalytics.send(context, "black_week_message_cancel")
    }

    /**
     * Runs the banner's action. The promotion opens a web page only with marketing permission,
     * using the remote config address when it is a valid web URL and a fixed shop address
     * otherwise, and most other actions post a sticky ChangeScreen for a menu screen. Afterwards
     * the banner hides and the message is removed, except for the rating and promotion actions,
     * which are removed on their own paths.
     */
    private fun onInAppMessageClick(bestShowable: Map<String, String>, view: View) {
        when (bestShowable["action"]) {
            "black_week" -> if (
                java.lang.Boolean.parseBoolean(
                    Utils.isMarketingPermission(
                        sharedPreferences
                    )
                )
            ) {

                val url = FirebaseRemoteConfig.getInstance().getString("black_week_url")
                openURL(
                    if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches()
                    )
                        "https://www.shop.example/sklep/?utm_source=cc&utm_medium=app&utm_campaign=back2school"
                    else url
                )
                FirebaseAnalytics.send(context, "black_week_message_click")
            }
            "alarms" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.ALARMS))
            "limits" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.LIMITS))
            "allegro" -> showAllegroRateDialog()
            "contacts" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.CONTACTS))
            "profile" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.PROFILE))
            "qr" -> openInviteToShareAccountDialog()
            "buy" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.BUY_LICENSE))
            "url" -> openURL(bestShowable["actionValue"]!!)
            "temp" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.TEMPERATURE))
            "zones" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.ZONES))
            "applications" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.APPLICATIONS))
            "add_profile" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.ADDPROFILE))
            "notifications" -> EventBus.getDefault().postSticky(ChangeScreen(MenuItemType.NOTIFICATIONS))
        }
        binding.push.root.visibility = View.GONE
        if ("allegro" != bestShowable["action"] && "black_week" != bestShowable["action"]) {
            databaseHelper!!.removeOnEnter(activeProfile!!.deviceId, bestShowable["action"])
        }
        FirebaseAnalytics.send(context, "in_app_message_click_" + bestShowable["action"])
        EventBus.getDefault().post(RefreshMessagingValues())
    }

    private fun logAllegroOrderError(throwable: Throwable?) {
        Timber.e(throwable, "getOrderSource4Device error")
    }

    /**
     * Positive rating answer: opens the rating address from remote config with the order id
     * appended, then marks the product as rated.
     */
    private fun onAllegroRateConfirmed(
        externalOrderId: String,
        dialog: DialogInterface,
        which: Int
    ) {
        openURL(FirebaseRemoteConfig.getInstance().getString("allegro_rating_url") + externalOrderId)
        FirebaseAnalytics.send(requireActivity(), "allegro_rate_url_click")
        userRatedProductFromExternalSource(externalOrderId)
    }

    /**
     * Gives all three dialog buttons the primary color in the show listener, because getButton
     * returns them only once the dialog is shown.
     */
    private fun tintAllegroDialogButtons(
        alertDialog: androidx.appcompat.app.AlertDialog,
        dialogInterface1: DialogInterface
    ) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.primary
            )
        )
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.primary
            )
        )
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(
            ContextCompat.getColor(
                requireActivity().applicationContext, R.color.primary
            )
        )
    }

    /**
     * Negative rating answer: marks the product as rated at once, then offers a feedback email
     * with the device type and id filled in. The chooser launches only when the host is a
     * HomeActivity.
     */
    private fun showAllegroBadRateDialog(
        title: String,
        message: String,
        externalOrderId: String,
        dialog: DialogInterface,
        which: Int
    ) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        FirebaseAnalytics.send(requireActivity(), "allegro_bad_rate_click")
        userRatedProductFromExternalSource(externalOrderId)
        builder.setPositiveButton(getString(R.string.send)
        ) { _, _ ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact+order@shop.example"))
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Opinia: ${if (deviceType == null) activeProfile!!.deviceType else deviceType!!.productName}"
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Wpisz tutaj swoją opinię o zakupionym urządzeniu Examplo..\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "----------------------------------------------------------- \n" +
                        "device: ${activeProfile!!.deviceType}" +
                        "\n" +
                        "ID: ${activeProfile!!.deviceId}"
            )
            if (activity is HomeActivity) {
                (activity as HomeActivity).emailIntentResult.launch(
                    Intent.createChooser(
                        intent,
                        "Send mail..."
                    )
                )
            }
        }

        builder.setNegativeButton(getString(android.R.string.cancel), null)

        val dialogAllegro = builder.create()
        dialogAllegro.setOnShowListener { shownDialog ->
            tintAllegroDialogButtons(dialogAllegro, shownDialog)
        }
        dialogAllegro.show()
    }

    /**
     * Skip button: removes the rating message for this device without contacting the server.
     */
    private fun onAllegroSkipClick(di: DialogInterface, i: Int) {
        FirebaseAnalytics.send(requireActivity(), "allegro_rate_skip_click")
        databaseHelper?.removeOnEnter(activeProfile!!.deviceId, "allegro")
    }

    private fun tintAllegroSubDialogButtons(
        alertSubDialog: androidx.appcompat.app.AlertDialog,
        dil: DialogInterface
    ) {
        alertSubDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.primary
                )
            )
        alertSubDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.primary
                )
            )
        alertSubDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            .setTextColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext, R.color.primary
                )
            )
    }

    /**
     * Shows the rating dialog only when the status is SUCCESS, no reminder was clicked, order id
     * and source are present, and the server's order id equals the stored one. Every other success
     * case marks the product as rated without asking, and a failed status shows a network error.
     */
    private fun onOrderSourceLoaded(
        externalOrderIdString: String,
        orderSourceResponse: OrderSourceResponse
    ) {
        if ("SUCCESS" == orderSourceResponse.status) {
            if (orderSourceResponse.reminderClicked == true) {
                userRatedProductFromExternalSource(null)
            } else if (orderSourceResponse.externalOrderId == null || orderSourceResponse.orderSource == null) {
                userRatedProductFromExternalSource(null)
            } else {
                val externalOrderId = orderSourceResponse.externalOrderId
                if (externalOrderIdString == externalOrderId) {
                    val builderSender =
                        androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                    val promptsView = LayoutInflater.from(requireActivity())
                        .inflate(R.layout.rate_dialog, null)
                    val userInput = promptsView.findViewById<TextView>(R.id.rate_dialogTextView)!!
                    userInput.text = FirebaseRemoteConfig.getInstance()
                        .getString("allegro_dialog_title")
                    val userInputExpalain =
                        promptsView.findViewById<TextView>(R.id.rate_dialogSubTextView)!!
                    userInputExpalain.text = FirebaseRemoteConfig.getInstance()
                        .getString("allegro_dialog_content") + if (deviceType == null) activeProfile!!.deviceId else "${deviceType!!.productName} ?"
                    promptsView.findViewById<View>(R.id.allegro_logo)!!.visibility = View.VISIBLE
                    builderSender.setView(promptsView)
                    val positiveButtonTitle =
                        FirebaseRemoteConfig.getInstance().getString("allegro_dialog_positive")
                    val negativeButtonTitle =
                        FirebaseRemoteConfig.getInstance().getString("allegro_dialog_negative")
                    val subDialogTitle =
                        FirebaseRemoteConfig.getInstance().getString("allegro_subdialog_title")
                    val subDialogMessage =
                        FirebaseRemoteConfig.getInstance().getString("allegro_subdialog_content") + " " + if (deviceType == null) activeProfile!!.deviceId else "${deviceType!!.productName}"
                    val skipDialog =
                        FirebaseRemoteConfig.getInstance().getString("dont_show_again_pl")
                    builderSender.setPositiveButton(
                        positiveButtonTitle
                    ) { dialog, which -> onAllegroRateConfirmed(externalOrderIdString, dialog, which) }
                    builderSender.setNegativeButton(
                        negativeButtonTitle
                    ) { dialog, which ->
                        showAllegroBadRateDialog(
                            subDialogTitle,
                            subDialogMessage,
                            externalOrderIdString,
                            dialog,
                            which
                        )
                    }
                    builderSender.setNeutralButton(
                        skipDialog
                    ) { dialog, which -> onAllegroSkipClick(dialog, which) }
                    val dialogIntegration = builderSender.create()
                    dialogIntegration.setOnShowListener { shownDialog ->
                        tintAllegroSubDialogButtons(
                            dialogIntegration,
                            shownDialog
                        )
                    }
                    // Shown only while the activity is not finishing, since a dialog cannot be
                    // shown on a finishing activity.
                    if (!requireActivity().isFinishing) {
                        dialogIntegration.show()
                        FirebaseAnalytics.send(requireActivity(), "allegro_rate_dialog_open")
                    }
                } else {
                    userRatedProductFromExternalSource(null)
                }
            }
        } else {
            showSnackBar(requireActivity().getString(R.string.error_unknow_network_error))
        }
    }

    /**
     * Hides the toggle and expands the text for good.
     */
    private fun onExpandToggle(
        expandableTv: TextView,
        expandableText: ExpandableTextView,
        view: View
    ) {
        expandableTv.visibility = View.GONE
        expandableText.expand()
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {}

    /**
     * Keeps the dialog open with a field error while the explanation is empty. Otherwise it stores
     * the text, runs clickListener with button index 0 and closes the dialog.
     */
    private fun onReportConfirmClick(
        reportExplanation: EditText,
        builder: MaterialAlertDialogBuilder,
        clickListener: DialogInterface.OnClickListener,
        alertDialog: androidx.appcompat.app.AlertDialog,
        view: View
    ) {
        if (reportExplanation.text.toString().isEmpty()) {
            builder.setCancelable(false)
            reportExplanation.apply { error = this@FragmentMapWatch.context!!.getString(R.string.this_field_cannot_be_empty) }
        } else {
            reportExplanation.apply { error = null }
            explanationReport = reportExplanation.text.toString()
            clickListener.onClick(alertDialog, 0)
            alertDialog.dismiss()
        }
    }

    private fun onReportCancelClick(alertDialog: androidx.appcompat.app.AlertDialog, view: View) {
        isReportedMode = false
        alertDialog.dismiss()
    }

    private fun onHolterOffConfirm(serverTime: String, dialog: DialogInterface, which: Int) {
        turnOffHolterMode(serverTime)
    }

    /**
     * Shows the location progress; the download snackbar appears only in WEBSOCKET mode with both
     * an activity and a profile.
     */
    private fun onLocationLoading(integer: Int?) {
        binding.locationUpdateProgress?.apply {
            visibility = View.VISIBLE
            if (currentLocationPrivider.equals(LocationsProvider.WEBSOCKET) && activity != null && activeProfile != null) {
                SnackbarUtils.getInstance().downloadLocationsSnackbar(activity)
            }
        }
    }

    private fun logLocationProgressError(error: Throwable?) {
        Timber.e(error, "Cannot turn on location progressbar")
    }

    private fun ignoreProgressError(error: Throwable?) {}

    /**
     * Ten steps of LOCATION_MULTIPLIER reach END_PROGRESS: 10, 20, up to 100.
     */
    private fun hasLocationProgressLeft(aLong: Long?): Boolean {
        return locationValue < END_PROGRESS
    }

    /**
     * The bar hides once the value reaches 100.
     */
    private fun advanceLocationProgress(l: Long?) {
        locationValue += LOCATION_MULTIPLIER
        binding.locationUpdateProgress.setProgress(locationValue)
        if (locationValue >= END_PROGRESS) binding.locationUpdateProgress.visibility = View.GONE
    }

    /**
     * Characters 11 to 18 of the picked point's date, which in a yyyy-MM-dd'T'HH:mm:ss date is the
     * time of day.
     */
    private fun formatTimeFilterLabel(
        filteredLocationsArrayList: ArrayList<BasicLocationInfo>,
        value: Float
    ): String {
        val locale = Locale.US
        return "" + filteredLocationsArrayList[value.toInt()].date.substring(
            DATE_END_BEGIN,
            DATE_END_END
        )
    }

    private fun onTimeFilterClear(dialog: DialogInterface, which: Int) {
        clearTimeFilters(false)
    }

    /**
     * Applies the slider range as an inclusive slice: values 2 and 5 over ten points keep indices
     * 2 to 5, four points. The slice is wrapped in a SUCCESS LastLocationsResponse and drawn
     * through updateLocations, and the date chip then shows the slice's first and last times.
     */
    private fun onTimeFilterApplied(
        dialogBinding: AutoChangeRangeDayBinding,
        list: ArrayList<BasicLocationInfo>,
        dialog: DialogInterface,
        which: Int
    ) {
        valuesDefault[0] = dialogBinding.rangeSlider.values[0]
        valuesDefault[1] = dialogBinding.rangeSlider.values[1]
        val filteredList = ArrayList(
            list.subList(
                dialogBinding.rangeSlider.values[0].toInt(),
                dialogBinding.rangeSlider.values[1].toInt() + 1
            )
        )
        // Must come before updateLocations, which redraws the route only when isTimeFilterSet or
        // CLASSIC mode is in effect.
        setTimeFilter(true)
        val response = LastLocationsResponse("SUCCESS")
        response.setList(filteredList)
        response.setDeviceId(activeProfile!!.deviceId)
        updateLocations(response)
        binding.startEndDate.text = filteredList[0].date.substring(11, 19) + " - " +
                filteredList[filteredList.size - 1].date.substring(11, 19)
        binding.resetFilterIcon.visibility = View.VISIBLE
        binding.startEndDate.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.border_calendar_secondary)
        binding.startEndDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
    }

    /**
     * Report mode is on before the first answer is handled, so resetCameraFollow leaves the report
     * UI alone.
     */
    private fun onReportLocationStarted(deviceId: Long, respons: LocalizationReportRespons) {
        isReportedMode = true
        onLocalizationReportResponse(respons, deviceId)
    }

    private fun startReportLocationErrorL(throwable: Throwable) {
        showError()
    }

    /**
     * Draws the single last location and tells the bottom profile view its time and position. A
     * failed or empty answer changes nothing.
     */
    private fun handleLastLocation(lastLocationResponse: LastLocationResponse) {
        if ("SUCCESS" == lastLocationResponse.status && lastLocationResponse.localization != null) {
            addOnlyMarker(activeProfile!!, lastLocationResponse.localization)
            val updateBottomProfileView =
                    UpdateBottomProfileView(activeProfile!!.deviceId, lastLocationResponse.localization.date)
            updateBottomProfileView.setBasicLocationInfo(lastLocationResponse.localization)
            eventBus.post(updateBottomProfileView)
        }
    }

    /**
     * After the server accepts the change, clears the stored holter state and hides the icon.
     */
    private fun onHolterModeOff(
        deviceId: String,
        response: StatusResponse
    ) {
        Utils.storeHolterState(deviceId, sharedPreferences, null)
        hideActiveHolterIcon()
        showSnackBar(getString(R.string.wy_czone))
    }

    private fun onHolterModeOffError(throwable: Throwable) {
        Timber.d(throwable)
        showSnackBarError(throwable.message + "\n" + getString(R.string.error_service_not_responding))
    }

    private fun showAutoBottomDistance(dis: String?) {
        binding.bottomAutoView.distanceTextAutoBottom.apply {
            text = dis
        }
    }

    /**
     * Computes the distance string on the calling thread and posts the text to the distance view,
     * which sets it on the main thread.
     */
    private fun updateAutoBottomDistance(
            list: List<BasicLocationInfo>,
            points: Int
    ) {
        val update =
                LocationHelper.getLocationDistanceString(list, isMetric)
        binding.bottomAutoView.distanceTextAutoBottom.post { showAutoBottomDistance(update) }
    }

    /**
     * Caches a non-empty list for its device, draws it and zooms. An empty list keeps the old
     * cache and the drawing.
     */
    private fun onLocationsLoaded(
        locationsResponse: LastLocationsResponse,
        step: Int
    ) {
        if (activeProfile != null && !locationsResponse.list.isEmpty()) {
            locationsMap[locationsResponse.deviceId] = locationsResponse.list
            createMarkers()
            zoomMapToLocation()
        }
    }

    // Reacts to the server's answer on a location report, depending on its form code
    private fun onLocalizationReportResponse(respons: LocalizationReportRespons, deviceId: Long) {
        reportLocalizationLoading(View.GONE)
        // Any status other than SUCCESS ends report mode.
        if (respons.status.equals("SUCCESS")) {
            when (respons.formCode) {
                // GPS1 and WIFI1 ask the user to tap the real position: geofence markers hide, and
                // a snackbar offers confirm and cancel.
                LocalizationReportRespons.CODE.GPS1 -> {
                    setOnMapClickListener()
                    for (marker in markersToClear) {
                        marker.isVisible = false
                    }
                    SnackbarUtils.getInstance()
                        .showSnackBarWithTime(this, resources.getString(R.string.GPS1),
                            { snackbar -> onConfirmReportLocation(deviceId, respons, snackbar) },
                            { v -> onCancelReportClick(v) })
                }
                // Each dialog code passes a line limit and a flag that shows or hides the expand
                // toggle; OK asks for the next form.
                LocalizationReportRespons.CODE.GPS2, LocalizationReportRespons.CODE.WIFI2 -> {
                    showDialog(resources.getString(R.string.WIFI2), 15, false, false,
                        { dialog, which -> onNextStepClick(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.GPS3 -> {
                    showDialog(resources.getString(R.string.LBS_GPS3), 12, true, false,
                        { dialog, which -> onNextStepClickTwo(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.WIFI1 -> {
                    setOnMapClickListener()
                    for (marker in markersToClear) {
                        marker.isVisible = false
                    }
                    SnackbarUtils.getInstance()
                        .showSnackBarWithTime(this, resources.getString(R.string.WIFI1),
                            { snackbar -> onConfirmReportLocationTwo(deviceId, respons, snackbar) },
                            { v -> onCancelReportClickTwo(v) })
                }
                LocalizationReportRespons.CODE.LBS_L1 -> {
                    showDialog(resources.getString(R.string.LBS_L1), 15, false, false,
                        { dialog, which -> onNextStepClickThree(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.LBS_LG1 -> {
                    showDialog(resources.getString(R.string.LBS_LG1), 8, true, false,
                        { dialog, which -> onNextStepClickFour(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.LBS_LGW1 -> {
                    showDialog(resources.getString(R.string.LBS_LGW1), 14, true, false,
                        { dialog, which -> onNextStepClickFive(deviceId, respons, dialog, which) })
                }
                // Q1 asks for a written explanation, which onSendReportClick sends; report mode
                // stays on until that answer arrives.
                LocalizationReportRespons.CODE.Q1 -> {
                    showDialog(resources.getString(R.string.Q1), 10, false, true,
                        { dialog, which -> onSendReportClick(deviceId, respons, dialog, which) })
                    binding.reportLocationButton.visibility = View.GONE
                    if (nearestMarker != null) {
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2)
                    }
                }
                // R1 ends report mode but still offers one more step.
                LocalizationReportRespons.CODE.R1 -> {
                    showDialog(resources.getString(R.string.R1), 10, false, false,
                        { dialog, which -> onNextStepClickSix(deviceId, respons, dialog, which) })
                    binding.reportLocationButton.visibility = View.GONE
                    isReportedMode = false
                    if (nearestMarker != null) {
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2)
                    }
                }
                else -> {
                    // Any other form code ends report mode.
                    isReportedMode = false
                    binding.reportLocationButton.visibility = View.GONE
                    if (nearestMarker != null) {
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2)
                    }
                }
            }
        } else {
            isReportedMode = false
            binding.reportLocationButton.visibility = View.GONE
            if (nearestMarker != null) {
                setMarketIcon(R.drawable.ic_orion_remove_marker_2)
            }
        }
    }

    /**
     * Only a HomeActivity host can show the share account dialog; other hosts ignore the action.
     */
    private fun openInviteToShareAccountDialog() {
        if (requireActivity() is HomeActivity) {
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.showShareAccountDialog()
        }
    }

    /**
     * A failure to start a viewer, such as no app for the link, is only logged.
     */
    private fun openURL(url: String) {
        Timber.d("Open url: $url")
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(i)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Takes a View visibility constant.
     */
    private fun reportLocalizationLoading(visibility: Int) {
        binding.progressBarLayout?.visibility = visibility
    }

    /**
     * Asks the server to push fresh health measurements for the active device; the result and any
     * error are ignored.
     */
    private fun requestMedicalData() {
        endpointService.pushHealthMeasurements(activeProfile!!.deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                   Unit
                }, {
                })
    }

    /**
     * Only the seconds field is read later, so the countdown restarts at 59, and exit returns to
     * 570.
     */
    private fun resetDateTime() {
        dateTimeToRefresh = DateTime.now().withMinuteOfHour(1).withSecondOfMinute(59)
        exit[0] = 2 * 285
    }

    // Opens the live locations websocket for the range; FragmentMapWatchLocationsListener handles its messages
    private fun initWebsocketLocations(formattedStart: String?, formattedEnd: String?, rangeCode: Int) {
        try {
            // With a client already present, the call does nothing.
            if (websocketClient == null) {
                showLoading(2)
                // Old points are dropped and the speed averages restart before the new stream
                // fills them.
                websocketBasicLocations.clear()
                wsTimeStart = DateTime.now()
                avgSpeedValue = 0f
                avgCounter = 0
                Timber.d("init websocket locations $rangeCode")
                // A null start or end fails the !! inside the try and is only logged, leaving no
                // client.
                websocketClient = WebsocketLocationClient(activeProfile!!.deviceId, formattedStart, formattedEnd,
                    FragmentMapWatchLocationsListener(this, Gson(), formattedStart!!, formattedEnd!!))
            }
        } catch (ex: Exception) {
            Timber.e("cannot show markers $ex")
        }
    }

    /**
     * Drops the current connection, switches back to WEBSOCKET, loads the day again and refreshes
     * the main marker icon.
     */
    private fun restartWebsocket() {
        if (websocketClient != null) {
            websocketClient!!.disconnect()
            websocketClient = null
        }
        currentLocationPrivider = LocationsProvider.WEBSOCKET
        downloadLocation(2)
        updateMainMarkerView()
    }

    /**
     * Sends the user's picked point with the current form code. Callers check tempMarker first,
     * because its position is read with !!.
     */
    private fun sendNewLocalization(deviceId: Long, formCode: LocalizationReportRespons.CODE) {
        reportLocalizationLoading(View.VISIBLE)
        val localizationReport = createLocalizationReportJson(deviceId)
        val subscription: Subscription = calemanMapsApiService.reportLocalizationWithCode(localizationReport, activeProfile!!.deviceId, formCode, tempMarker!!.position.latitude, tempMarker!!.position.longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ respons ->
            onLocalizationReportResponse(respons, deviceId)
        }) {
            showError()
        }
        subscriptions.add(subscription)
    }

    /**
     * Shows the holter icon with a tween animation in place of the refresh icon; a tap opens the
     * health screen.
     */
    private fun setHolterIcon() {
        if (isAdded()) {
            binding.careIndicatorsSheet.refreshLayot.visibility = View.GONE
            binding.careIndicatorsSheet.holterIndicatorContainer.visibility = View.VISIBLE
            binding.careIndicatorsSheet.activeHolterIcon.setOnClickListener { v -> onHolterClick(v) }
            val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.tween)
            binding.careIndicatorsSheet.activeHolterIcon.animation = rotate
            rotate.start()
        }
    }

    private fun setIdZoomControls() {}

    /**
     * Installs a map click listener that does nothing; the report exit paths reset it to null.
     */
    private fun setOnMapClickListener() {
        map!!.setOnMapClickListener { latLng: LatLng? -> }
    }

    /**
     * Shows the refresh icon in place of the holter icon; a tap starts an endless rotation and a
     * measurement request.
     */
    private fun setRefreshIcon() {
        if (isAdded()) {
            binding.careIndicatorsSheet.holterIndicatorContainer.visibility = View.GONE
            binding.careIndicatorsSheet.refreshLayot.visibility = View.VISIBLE
            val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
            rotate.repeatCount = Animation.INFINITE
            binding.careIndicatorsSheet.refreshIcon.setOnClickListener { v: View -> startRefreshAnimation(rotate, binding.careIndicatorsSheet.refreshIcon) }
        }
    }

    /**
     * Records when the filter was set, so a later day can drop it.
     */
    private fun setTimeFilter(timeFilter: Boolean) {
        isTimeFilterSet = timeFilter
        timeFilterDate = if (timeFilter) {
            DateTime.now()
        } else {
            null
        }
    }

    /**
     * Without a filter, shows the first and last times of the loaded points on the date chip,
     * preferring websocket points. One point or fewer disables the chip, and no points shows a
     * dash. With a filter set, the chip keeps the filter's range.
     */
    private fun setTimeOnFilterView() {
        if (!isTimeFilterSet) {
            if (websocketBasicLocations == null || websocketBasicLocations.isEmpty()) {
                if (dowloadedLocationsList != null && !dowloadedLocationsList.isEmpty()) {
                    binding.startEndDate.isEnabled = dowloadedLocationsList.size > 1
                    binding.startEndDate.text =
                            dowloadedLocationsList[0].date.substring(11, 19) + " - " + dowloadedLocationsList[dowloadedLocationsList.size - 1].date.substring(
                                    11,
                                    19
                            )
                } else {
                    binding.startEndDate.isEnabled = false
                    binding.startEndDate.text = "-"
                }
                return
            }
            val entryFirst = websocketBasicLocations.firstEntry()
            val entryLast = websocketBasicLocations.lastEntry()
            if (entryFirst != null && entryLast != null) {
                binding.startEndDate.isEnabled = websocketBasicLocations.size > 1
                binding.startEndDate.text = entryFirst.value.date.substring(11, 19) + " - " + entryLast.value.date.substring(11, 19)
            }
        }
    }

    /**
     * Reads the stored message for the active device, a JSON map with content, icon and action,
     * and fills the banner. Texts for known actions come from the remote config key
     * in_app_messages_text, picked by an upper-case language code. A swipe to the clamp removes
     * the message, a tap runs its action, and with no stored message the banner hides.
     */
    private fun setupInAppMessages() {
        databaseHelper = DatebaseHelper(context)
        val type: Type = object : TypeToken<Map<String?, String?>?>() {}.getType()
        if (databaseHelper != null && databaseHelper!!.getData(activeProfile!!.deviceId) != null) {
            val gson = Gson()
            val map: Map<String, String> =
                gson.fromJson(databaseHelper!!.getData(activeProfile!!.deviceId), type)
            Timber.d("DatebaseHelper   %s", map)

            binding.push.pushTextValue0.text = map["content"]
            if (map.get("icon") != null) {
                Picasso.get().load(map.get("icon"))
                    .into(binding.push.pushIcon)
            }

            val countryMap: Map<String?, InAppMessageText>? = Gson().fromJson(
                FirebaseRemoteConfig.getInstance().getString("in_app_messages_text"), object :
                    TypeToken<Map<String?, InAppMessageText?>?>() {
                }.getType()
            )

            // Language order: selected_language when stored, else the device language, else PL
            // when that is empty. A device set to de with no stored choice gives DE.
            var countryCode = Locale.getDefault().language
            countryCode = if (!countryCode.isNullOrEmpty()) countryCode else "PL"
            countryCode = sharedPreferences!!.getString("selected_language", countryCode)!!
                .uppercase(Locale.getDefault())
            val inAppMessageText: InAppMessageText? = countryMap?.get(countryCode)
            // requireNonNull throws when the message has no action.
            when (Objects.requireNonNull(map.get("action"))) {
                "profile" -> {
                    binding.push.pushIcon.setImageResource(R.drawable.m4)
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.text = inAppMessageText.profile
                    }
                }

                "limits" -> {
                    binding.push.pushIcon.setImageResource(R.drawable.m2)
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.text = inAppMessageText.limit
                    }
                }

                "allegro" -> {
                    binding.push.pushIcon.setImageResource(R.drawable.m1)
                    binding.push.allegroLogo.visibility = View.VISIBLE
                }

                "black_week" -> {
                    binding.push.main.visibility = View.GONE

                    // Without a stored consent value, the consents are fetched; onConsentsLoaded
                    // stores the value and runs this method again.
                    if (Utils.isMarketingPermission(sharedPreferences) != null) {
                        if (java.lang.Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                            binding.push.main.visibility = View.VISIBLE
                            binding.push.pushIcon.setImageResource(R.drawable.ic_outline_cancel_24)
                            binding.push.texts.visibility = View.GONE
                            binding.push.getRoot().setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.promo_banner_background
                                )
                            )
                            binding.push.imagesOnly.visibility = View.VISIBLE
                            binding.push.imageContent.setImageResource(R.drawable.promo_banner)
                            binding.push.pushIcon.setOnClickListener {
                                binding.push.main.visibility = View.GONE
                            }
                        }
                    } else {
                        endpointService.getConsents()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({ consents -> onConsentsLoaded(consents) }, { throwable: Throwable -> throwable.printStackTrace() })
                    }
                }

                "qr" -> {
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.text = inAppMessageText.admin
                    }
                }

                "buy" -> {
                    binding.push.pushIcon.setImageResource(R.drawable.m1)
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.text = inAppMessageText.buy
                    }
                }

                "temp" -> {
                    binding.push.pushIcon.setImageResource(R.drawable.thermo_48_reg)
                    context?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.text_white
                        )
                    }?.let {
                        binding.push.pushIcon.setColorFilter(
                            it, PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.text = inAppMessageText.temp
                    }
                }

                "zones" -> {
                    binding.push.pushIcon.setImageResource(R.drawable.m3)
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.text = inAppMessageText.zones
                    }
                }
            }
            FirebaseAnalytics.send(context, "in_app_message_show_" + map["action"])

            // Swiping to the clamp removes the message for this device and asks for the next one.
            binding.push2.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
                override fun onBeginSwipe(
                    swipeLayout: SwipeLayout,
                    moveToRight: Boolean
                ) {
                }

                override fun onSwipeClampReached(
                    swipeLayout: SwipeLayout,
                    moveToRight: Boolean
                ) {
                    binding.push.getRoot().visibility =
                        View.GONE

                    databaseHelper!!.removeOnEnter(activeProfile!!.deviceId, map["action"])
                    EventBus.getDefault().post(RefreshMessagingValues())
                }

                override fun onLeftStickyEdge(
                    swipeLayout: SwipeLayout,
                    moveToRight: Boolean
                ) {
                }

                override fun onRightStickyEdge(
                    swipeLayout: SwipeLayout,
                    moveToRight: Boolean
                ) {
                }
            })
            binding.push.getRoot().setOnClickListener {
                binding.push.getRoot().visibility = View.GONE
                FirebaseAnalytics.send(
                    context,
                    "in_app_message_watch_" + map["action"]
                )
                onInAppMessageClick(map, it)
            }
        } else {
            Timber.d("DatebaseHelper no meesages")
            binding.push.getRoot().visibility = View.GONE
        }
    }

    /**
     * Returns the largest radius and lowers locMin to the smallest positive radius. Radii 0, 120
     * and 40 return 120 and set locMin to 40 when it was higher, and a null list returns 0.
     */
    private fun setupMinMaxSeekBar(points: List<BasicLocationInfo>?): Int {
        var max = 0
        if (points != null) {
            for (basicLocationInfo in points) {
                if (basicLocationInfo.radius > max) {
                    max = basicLocationInfo.radius
                }
                if (basicLocationInfo.radius > 0 && basicLocationInfo.radius < locMin) {
                    locMin = basicLocationInfo.radius
                }
            }
        }
        return max
    }

    /**
     * Picks one of three bottom layouts: pedometer devices get the health bottom sheet, AUTO
     * profiles the car view, and all others the on-map battery badge. In the sheet, indicators are
     * created per feature in the order temperature, heart rate, blood pressure, blood oxygen,
     * steps, distance and kcal, and fillEmptySlot places the first four.
     */
    private fun setupUiForFeatures(features: Map<String, String>, rootView: View) {
        if (FeaturesUtils.isFeatureAvailable(
                features,
                FeaturesUtils.FEATURE_HEALTH_PEDOMETER
            )
        ) {
            binding.batteryOnMap.visibility = View.GONE
            val bottomSheet = binding.careIndicatorsSheet.bottomSheet
            bottomSheet.visibility = View.VISIBLE
            // Starts collapsed so the map stays visible.
            BottomSheetBehavior.from<RelativeLayout>(bottomSheet)
                .setState(BottomSheetBehavior.STATE_COLLAPSED)
            batteryIndicator = bottomSheet.findViewById(R.id.battery_indicator)
            updateBatteryLevel()
            if (FeaturesUtils.isFeatureAvailable(
                    features,
                    FeaturesUtils.FEATURE_HEALTH_MONITOR
                )
            ) {
                checkAutomeasureState()
            }
            if (FeaturesUtils.isFeatureAvailable(
                    features,
                    FeaturesUtils.FEATURE_HEALTH_THERMOMETER
                )
            ) {
                healthIndicatorTemperature = HealthIndicator(
                    requireActivity(),
                    HealthIndicator.Type.BODY_TEMP,
                    true,
                    null
                )
                fillEmptySlot(bottomSheet, healthIndicatorTemperature)
            }
            if (FeaturesUtils.isFeatureAvailable(
                    features,
                    FeaturesUtils.FEATURE_HEALTH_HEART_RATE
                )
            ) {
                healthIndicatorHeartRate = HealthIndicator(
                    requireActivity(),
                    HealthIndicator.Type.HEART_RATE,
                    true,
                    null
                )
                fillEmptySlot(bottomSheet, healthIndicatorHeartRate)
            }
            if (FeaturesUtils.isFeatureAvailable(
                    features,
                    FeaturesUtils.FEATURE_HEALTH_BLOOD_PRESSURE
                )
            ) {
                healthIndicatorBloodPressure = HealthIndicator(
                    requireActivity(),
                    HealthIndicator.Type.BLOOD_PRESSURE,
                    true,
                    null
                )
                fillEmptySlot(bottomSheet, healthIndicatorBloodPressure)
            }
            if (FeaturesUtils.isFeatureAvailable(
                    features,
                    FeaturesUtils.FEATURE_HEALTH_BLOOD_OXYGEN
                )
            ) {
                healthIndicatorBloodOxygen = HealthIndicator(
                    requireActivity(),
                    HealthIndicator.Type.BLOOD_OXYGEN,
                    true,
                    null
                )
                fillEmptySlot(bottomSheet, healthIndicatorBloodOxygen)
            }
            if (FeaturesUtils.isFeatureAvailable(features, FeaturesUtils.FEATURE_HEALTH_PEDOMETER)) {
                healthIndicatorSteps =
                    HealthIndicator(requireActivity(), HealthIndicator.Type.STEPS, true, null)
                fillEmptySlot(bottomSheet, healthIndicatorSteps)
                healthIndicatorDist = HealthIndicator(
                    requireActivity(),
                    HealthIndicator.Type.STEP_DISTANCE,
                    true,
                    null
                )
                fillEmptySlot(bottomSheet, healthIndicatorDist)
                healthIndicatorKcal =
                    HealthIndicator(requireActivity(), HealthIndicator.Type.KCAL, true, null)
                fillEmptySlot(bottomSheet, healthIndicatorKcal)
            }
        } else if (activeProfile?.isAuto == true) {
            binding.bottomAutoView.getRoot().visibility = View.VISIBLE
            batteryIndicator = binding.bottomAutoView.batteryIndicator
            binding.batteryOnMap.visibility = View.GONE
            updateBatteryLevel()
        } else {
            binding.batteryOnMap.visibility = View.VISIBLE
            batteryIndicator = binding.batteryOnMap.findViewById(R.id.battery_indicator)
            updateBatteryLevel()
        }
    }

    /**
     * Needs a stored external order id for the device. With one, it asks the server for the order
     * source; without one, it marks the product as rated.
     */
    private fun showAllegroRateDialog() {
        val orderId = sharedPreferences!!.getString(
            "external_order_id" + activeProfile!!.deviceId,
            null
        )
        if (orderId != null) {
            endpointService.getOrderSource4Device(activeProfile!!.deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ source: OrderSourceResponse? ->
                    if (source != null) {
                        onOrderSourceLoaded(orderId, source)
                    } else {
                        userRatedProductFromExternalSource(null)
                    }
                }, { throwable: Throwable -> throwable.printStackTrace() })
        } else {
            userRatedProductFromExternalSource(null)
        }
    }

    /**
     * Opens the date picker with loading hooks; a picked day goes to showHistoricLoation.
     */
    private fun showDatesDialog() {
        val pickerHelper = MaterialDatePickerHelper(
            activeProfile,
            endpointService, sharedPreferences!!,
            object : MaterialDatePickerHelper.MaterialDatePickerCallback {
                override fun showLoading() {
                    showMainLoading(binding.loadingViewLayout)
                }

                override fun datePicked(selection: Long) {
                    showHistoricLoation(DateTime(selection))
                }

                override fun hideLoading() {
                    hideMainLoading(binding.loadingViewLayout)
                }
            })
        pickerHelper.showDatesDialog(this@FragmentMapWatch)
    }

    /**
     * Builds a report chain dialog with its message capped at maxLines. isCancelable only controls
     * whether the expand toggle shows; the dialog itself cannot be cancelled. With addReport, an
     * explanation field appears: the negative button checks the text is not empty and then runs
     * listener, and the positive button only closes. Otherwise OK runs listener.
     */
    private fun showDialog(
        message: String?,
        maxLines: Int,
        isCancelable: Boolean,
        addReport: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            requireContext()
        )
        val dialogView: View =
            (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.info_dialog_layout,
                null
            )
        val tvMessage = dialogView.findViewById<ExpandableTextView>(R.id.expandableTextView)!!
        val editText = dialogView.findViewById<EditText>(R.id.explanation)!!
        val buttonToggle = dialogView.findViewById<TextView>(R.id.button_toggle)!!
        tvMessage.text = message
        tvMessage.maxLines = maxLines
        if (!isCancelable) {
            buttonToggle.visibility = View.GONE
        }
        buttonToggle.setOnClickListener { v: View? ->
            buttonToggle.setText(if (tvMessage.isExpanded) R.string.expand else R.string.collapse)
            tvMessage.toggle()
        }
        if (addReport) {
            editText.visibility = View.VISIBLE
            builder.setPositiveButton(R.string.yes_text, null)
            builder.setNegativeButton(
                R.string.no_text
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        } else {
            builder.setPositiveButton(
                android.R.string.ok,
                listener
            )
        }

        builder.setView(dialogView)
        builder.setCancelable(false)
        // The buttons exist only after show, so their handlers are replaced after this call.
        val dialog: androidx.appcompat.app.AlertDialog = builder.show()

        if (addReport) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog
                .getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener { v: View? ->
                    if (editText.text.toString().isEmpty()) {
                        Toast.makeText(
                            context,
                            getString(R.string.app_watch_report_info_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        explanationReport = editText.text.toString()
                        listener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                        dialog.dismiss()
                    }
                }
            dialog
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener { v: View? ->
                    dialog.dismiss()
                }
        }
    }

    /**
     * Ends report mode after any failure: hides the progress, shows a service error, removes the
     * map click listener and the temporary marker, and resets the selected icon.
     */
    private fun showError() {
        reportLocalizationLoading(View.GONE)
        isReportedMode = false
        showSnackBar(R.string.service_unavailable, Snackbar.LENGTH_LONG)
        map!!.setOnMapClickListener(null)
        clearTempMarker()
        binding.reportLocationButton.visibility = View.GONE
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2)
        }
    }

    private fun showHealthActivity() {
        val intent: Intent = Intent(requireContext(), HealthyActivity::class.java)
        val extras: Bundle = Bundle()
        extras.putString("device_id", activeProfile!!.deviceId)
        extras.putString(
            "device_type",
            activeProfile!!.deviceType
        )
        extras.putString("device_name", activeProfile!!.name)
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Shows location in certain time
     *
     * @param date - picked day
     */
    private fun showHistoricLoation(date: DateTime) {
        // AUTO_GPS opens the route list for the whole picked day, 00:00:00.000 to 23:59:59.999;
        // other profiles reload the map for that day.
        if (Objects.equals("AUTO_GPS", activeProfile!!.getPresentationGroup())) {

            val intent =
                Intent(activity, RoutesListActivity::class.java)
            val b =
                Bundle()
            val gson = Gson()
            b.putString("activeProfile", gson.toJson(activeProfile))
            b.putString("deviceId", activeProfile!!.deviceId)
            b.putString("PROFILE_NAME", activeProfile!!.name)
            b.putLong("pickedDateFrom", date.withTimeAtStartOfDay().millis)
            b.putLong(
                "pickedDateTo",
                date.withTimeAtStartOfDay().withTime(23, 59, 59, 999).millis
            )
            intent.putExtras(b)
            startActivity(intent)
        } else {
            // Disconnecting first lets the reload open a connection for the new day;
            // updateDateTime also restarts the download, through clearTimeFilters.
            websocketClient?.disconnect()
            websocketClient = null
            updateDateTime(date)
            if (map != null) {
                if (animator?.isRunning != true) {
                    map!!.clear()
                    locationsMap.clear()
                    markersMap.clear()
                }
            }
            animator?.cancel()
            downloadLocation(4)
            if (context != null) {
                FirebaseAnalytics.sendDatePicked(context)
            }
        }
    }

    /**
     * With holter time left, shows the remaining days and a turn-off button; an expired holter
     * only hides the icon.
     */
    private fun showHolterDialogOff(deviceId: String?) {
        val expire = Utils.getActiveHolterTime(
            deviceId, sharedPreferences
        )
        if (expire > System.currentTimeMillis()) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(
                requireContext(), R.style.Dialog_Alert
            )
            val layout = DialogHolterOffBinding.inflate(
                layoutInflater
            )
            builder.setView(layout.getRoot())
            val txt = DateTimeHelper.convertMillisToDays(
                expire - System.currentTimeMillis(),
                false
            )
            layout.messageLine2.text = txt
            builder.setPositiveButton(
                android.R.string.ok,
                null
            )
            builder.setNegativeButton(
                R.string.turnOff
            ) { dialog: DialogInterface?, which: Int ->
                turnOffHolterMode(deviceId)
            }

            builder.create().show()
        } else {
            hideActiveHolterIcon()
        }
    }

    private fun showProgressLocationBeforeRefresh(progress: Int) {
        binding.beforeLocationUpdateProgress.visibility = View.VISIBLE
        binding.beforeLocationUpdateProgress.progress = progress
    }

    /**
     * Fills both bars in steps of 10 every 150 ms. The takeWhile adds 10 before its test, so ten
     * items pass at 10 through 100, and the eleventh tick, at 110, ends the stream after about
     * 1.65 seconds.
     */
    private fun showProgressRefresh() {
        binding.locationUpdateProgress.visibility = View.VISIBLE
        binding.locationUpdateProgress.progress = 0
        locationValue = 0

        subscriptions.add(
            Observable.interval(
                150L,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                // advances the progress by 10 on every tick until it is full
                .lift(OperatorTakeWhile<Long> { ignore: Long ->
                    showProgressLocationBeforeRefresh(
                        locationValue + 10
                    )
                    locationValue += 10
                    locationValue <= 100
                })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.newThread())
                .subscribe({ intervalCount: Long ->
                    binding.locationUpdateProgress.progress = locationValue
                    binding.beforeLocationUpdateProgress.progress = locationValue
                }, { throwable: Throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * Range dialog over the loaded points, websocket points first and downloaded ones otherwise;
     * with neither, it does nothing. The slider runs over point indices 0 to size - 1 and starts
     * at the saved range when valuesDefault differs from 0 and -1. Reset clears the map and the
     * filter, and OK saves and applies the range.
     */
    private fun showTimeFilterDialog() {
        val points: ArrayList<BasicLocationInfo>
        if (websocketBasicLocations != null && websocketBasicLocations!!.isEmpty().not()) {
            points = ArrayList(websocketBasicLocations!!.values)
        } else if (dowloadedLocationsList != null && dowloadedLocationsList!!.isEmpty().not()) {
            points = ArrayList(dowloadedLocationsList!!)
        } else {
            return
        }
        if (points.isEmpty()) {
            return
        }
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(
                requireContext(), R.style.Dialog_Alert
            )
        val layout = AutoChangeRangeDayBinding.inflate(
            layoutInflater
        )

        var values = arrayOf(0f, (points.size - 1).toFloat())

        layout.rangeSlider.setValueFrom(0f)

        layout.from.setText(
            points[0].date.substring(11, 19)
        )
        layout.to.setText(
            points[points.size - 1].date.substring(
                11, 19
            )
        )
        if (valuesDefault[1] != -1f || valuesDefault[0] != 0f) {
            values = valuesDefault
            layout.from.setText(
                points[valuesDefault[0].toInt()].date.substring(11, 19)
            )
            layout.to.setText(
                points[valuesDefault[1].toInt()].date.substring(11, 19)
            )
        }

        layout.rangeSlider.setLabelFormatter { value: Float ->
            points[value.toInt()].date.substring(11, 19)
        }

        layout.rangeSlider.setValueTo((points.size - 1).toFloat())
        layout.rangeSlider.setValues(
            *values
        )
        builder.setView(layout.root)
        builder.setNeutralButton(
            R.string.reset_text
        ) { dialog: DialogInterface?, which: Int ->
            valuesDefault[0] = 0f
            valuesDefault[1] = -1f

            map!!.clear()
            locationsMap.clear()
            markersMap.clear()
            clearTimeFilters(false)
        }
        builder.setPositiveButton(
            android.R.string.ok
        ) { dialog: DialogInterface?, which: Int ->
            val selected = layout.rangeSlider.values
            valuesDefault[0] = selected[0]
            valuesDefault[1] = selected[1]
            onTimeFilterApplied(layout, points, dialog!!, which)
        }
        builder.setNegativeButton(
            android.R.string.cancel
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }

        builder.show()
        // Keeps the from and to labels on the handles' times while the user drags.
        layout.rangeSlider.addOnChangeListener { slider: RangeSlider?, value: Float, fromUser: Boolean ->
            onTimeFilterRangeChanged(
                layout, points, slider!!, value, fromUser
            )
        }
    }

    /**
     * Opens the report chain for the chosen point. radius carries the point's time in milliseconds
     * from findNearestMarker and goes into the report body, and the first answer turns report mode
     * on.
     */
    private fun startReportLocation(radius: Long) {
        reportLocalizationLoading(View.VISIBLE)
        val locJson: HashMap<String, LocalizationReport> = createLocalizationReportJson(radius)

        val sub: Subscription =
            calemanMapsApiService.reportLocalization(locJson, activeProfile!!.deviceId, null, null)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ respons -> onReportLocationStarted(radius, respons) }, { throwable -> startReportLocationErrorL(throwable) })
        subscriptions.add(sub)
    }

    /**
     * Single-location path for SENIOR_APP profiles without premium. An answer of another type is
     * ignored, and the battery view refreshes either way.
     */
    private fun takeLastLocation() {
        if (activeProfile != null) {
            endpointService.getLastLocation(activeProfile!!.deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ lastLocation: Any? ->
                    (lastLocation as? LastLocationResponse)?.let { handleLastLocation(it) }
                    updateBatteryLevel()
                }, { throwable: Throwable -> throwable.printStackTrace() })
        }
    }

    /**
     * Turns holter off by sending a HEALTH configuration element with an empty HolterConfig; a
     * null id does nothing.
     */
    private fun turnOffHolterMode(deviceId : String?){
        if (deviceId != null) {
            val configurationHealthElement = ConfigurationHealthElement(
                ConfigurationElement.ConfigurationElementKey.HEALTH,
                HolterConfig(null)
            )
            val healthHashmap = HashMap<String, ConfigurationElement>()
            healthHashmap["configurationHealthElement"] = configurationHealthElement

            endpointService.setConfigurationElements(
                healthHashmap,
                deviceId,
                parentDeviceId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response -> onHolterModeOff(deviceId!!, response) },
                    { throwable -> onHolterModeOffError(throwable) }
                )
        }
    }

    /**
     * AUTO profiles only: shows the highest alarm level in the chosen unit, or a dash when none is
     * set, colored by that level. A level of 100 with isMetric false shows 100 / 1.6093 = 62 mph.
     */
    private fun updateAlarmSpeedTextOnToolbar(){
        if(activeProfile!!.isAuto) {
            val alarmSpeedStringBuilder = StringBuilder()
            var maxAlarmSpeed = getMaxAlarmSpeedValue()
            var maxAlarmSpeedKph = ""
            if(maxAlarmSpeed > 0) {
                if (!isMetric) {
                    maxAlarmSpeed = (maxAlarmSpeed / 1.6093f).toInt()
                }
                maxAlarmSpeedKph =
                    alarmSpeedStringBuilder.append(maxAlarmSpeed).append(" ").append(speedUnit)
                        .toString()
            }
            else{
                maxAlarmSpeedKph =
                    alarmSpeedStringBuilder.append("-")
                        .toString()
            }


            binding.bottomAutoView.alarmSpeedTextAutoBottom.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    getMaxAlarmSpeedColor()
                )
            )
            binding.bottomAutoView.alarmSpeedTextAutoBottom.text = maxAlarmSpeedKph
        }
    }

    // The highest speed alarm level set (t4 above t1), 0 when none
    private fun getMaxAlarmSpeedValue(): Int = speedAlertT4 ?: speedAlertT3 ?: speedAlertT2 ?: speedAlertT1 ?: 0

    /**
     * Color of the highest level set, checked from t4 down; primary when none is set.
     */
    private fun getMaxAlarmSpeedColor(): Int = when {
        speedAlertT4 != null -> R.color.t4_state_color
        speedAlertT3 != null -> R.color.t3_state_color
        speedAlertT2 != null -> R.color.t2_state_color
        speedAlertT1 != null -> R.color.t1_state_color
        else -> R.color.primary
    }

    /**
     * AUTO profiles only: recomputes the distance on an IO thread, and updateAutoBottomDistance
     * posts the text back to the view.
     */
    @SuppressLint("CheckResult")
    private fun updateAutoBottomToolbar(locations: MutableList<BasicLocationInfo>) {
        if (activeProfile != null && activeProfile!!.isAuto) {
            Observable
                .just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { value -> updateAutoBottomDistance(locations, value) },
                    CallbackDispatcher(3)
                )
        }
    }

    /**
     * Pushes battery level and active state into the chosen battery view, then updates the health
     * icons; any exception is only logged.
     */
    fun updateBatteryLevel(){
        try {
            if(batteryIndicator !=null)
            {
                batteryIndicator?.setBatteryLevel(activeProfile!!.battery)
                if(batteryIndicator!=null)
                    batteryIndicator?.setActive(activeProfile!!.isActive)
            }
            updateHealtRefreshAndHolterIconsStatus()
        }
        catch(ex : Exception){
            Timber.d(ex)
        }
    }

    /**
     * For devices with the health monitor feature: an active device shows the holter icon when
     * holter is on and the refresh icon otherwise; an inactive one hides both while attached.
     */
    private fun updateHealtRefreshAndHolterIconsStatus(){
        if((deviceType != null) && (FeaturesUtils.isFeatureAvailable(deviceType!!.name, FeaturesUtils.FEATURE_HEALTH_MONITOR, requireContext()))){
            if (activeProfile!!.isActive) {
                if (Utils.isHolterOn(activeProfile!!.deviceId, sharedPreferences)) {
                    setHolterIcon()
                }
                else {
                    setRefreshIcon()
                }
            }
            else {
                if(isAdded) {
                    binding.careIndicatorsSheet.refreshLayot.visibility = android.view.View.INVISIBLE
                    binding.careIndicatorsSheet.holterIndicatorContainer.visibility =
                        android.view.View.INVISIBLE
                }
            }
        }



    }

    /**
     * Refreshes the main marker's icon when the stored configuration has a profile image id that
     * differs from the active profile's; the marker must be in markersMap.
     */
    private fun updateMainMarkerView() {
        val map = Utils.getBasicConfigurationsMap(sharedPreferences)
        val configurationFromPrefs = map[activeProfile!!.deviceId]

        val configuration = configurationFromPrefs as BasicConfigurationInfo?
        if (configuration != null && markersMap.containsKey(configuration.deviceId)) {
            val marker = markersMap[configuration.deviceId]
            if (marker != null) {
                if ((configuration.profileImageUUID != null) && (configuration.profileImageUUID != activeProfile!!.profileImageUUID)) {
                    marker.setIcon(customMarkerIconCreator!!.createMainMarkerIcon(configuration, false))
                }
            }
        }
    }

    /**
     * Reloads the four speed levels from storage by the names t1 to t4. Other names are ignored,
     * and missing levels stay null.
     */
    private fun updateSpeedAlerts() {
        val mainSpeedAlerts = AutoUnitsUtils.getSpeedLevels(sharedPreferences, activeProfile!!.deviceId)

        speedAlertT1 = null
        speedAlertT2 = null
        speedAlertT3 = null
        speedAlertT4 = null
        for (sal in mainSpeedAlerts) {
            if ("t1" == sal.name) {
                speedAlertT1 = sal.level
            } else if ("t2" == sal.name) {
                speedAlertT2 = sal.level
            } else if ("t3" == sal.name) {
                speedAlertT3 = sal.level
            } else if ("t4" == sal.name) {
                speedAlertT4 = sal.level
            }
        }
        Timber.d("updated speed alerts: t1:%s t2:%s, t3:%s, t4:%s", speedAlertT1, speedAlertT2, speedAlertT3, speedAlertT4)
    }

    /**
     * Removes the rating message and asks for the next one. With an order id, it also logs the
     * rating to analytics and reports the reminder as used, with both outcomes only logged.
     */
    private fun userRatedProductFromExternalSource(externalOrderId : String?){
        databaseHelper?.removeOnEnter(activeProfile!!.deviceId, "allegro")
        EventBus.getDefault().post(RefreshMessagingValues())
        externalOrderId?.let {
            FirebaseAnalytics.send(requireActivity(), "allegro_user_rated")
            endpointService
                .updateReminder(externalOrderId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorLogAction(15)::call, ErrorLogAction(16)::call)

        }
    }

    /**
     * Draws route polyline on map
     */

    fun addPolilyne(locationPoint1ntity: BasicLocationInfo?, locationPoint2: BasicLocationInfo?) {
        // The first point has no previous one, so nothing is drawn for it.
        if(map == null || locationPoint2 == null) {
            Timber.d("skip first location draw")
            return
        }

        val polylineOptions = PolylineOptions().color(R.color.primary).width(6f)
        if(isAdded) {
            if(context != null) {
                val curentActive = activeProfile != null && activeProfile!!.isAuto
                // The color follows the highest level the start point's speed reaches, checked
                // from t4 down. With t1 at 50, t2 at 80 and no t3 or t4, speed 90 gets the t2
                // color, 60 the t1 color and 30 primary; end caps are added only for AUTO
                // profiles.
                if ((speedAlertT1 == null) && (speedAlertT2 == null) && (speedAlertT3 == null) && (speedAlertT4 == null)) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary
                        )
                    )
                    if (curentActive) {
                        polylineOptions.endCap(getEndCapRegular())
                    }
                } else if ((speedAlertT4 != null) && (locationPoint1ntity!!.speed >= speedAlertT4!!.toInt())) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.t4_state_color
                        )
                    )
                    if (curentActive) {
                        polylineOptions.endCap(getEndCapT4())
                    }
                } else if ((speedAlertT3 != null) && (locationPoint1ntity!!.speed >= speedAlertT3!!.toInt())) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.t3_state_color
                        )
                    )
                    if (curentActive) {
                        polylineOptions.endCap(getEndCapT3())
                    }
                } else if ((speedAlertT2 != null) && (locationPoint1ntity!!.speed >= speedAlertT2!!.toInt())) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.t2_state_color
                        )
                    )
                    if (curentActive) {
                        polylineOptions.endCap(getEndCapT2())
                    }
                } else if ((speedAlertT1 != null) && (locationPoint1ntity!!.speed >= speedAlertT1!!.toInt())) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.t1_state_color
                        )
                    )
                    if (curentActive) {
                        polylineOptions.endCap(getEndCapT1())
                    }
                } else {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary
                        )
                    )
                    if (curentActive) {
                        polylineOptions.endCap(getEndCapRegular())
                    }
                }
                counterPolis++


                if ((locationPoint1ntity != null) && (locationPoint1ntity.latitude != null) && (locationPoint1ntity.longitude != null) && (locationPoint2.longitude != null) && (locationPoint2.latitude != null)) {
                    val locationFrom = LatLng(
                        locationPoint1ntity.latitude!!,
                        locationPoint1ntity.longitude!!
                    )
                    val locationTo =
                        LatLng(locationPoint2.latitude!!, locationPoint2.longitude!!)
                    val dateFormatter: org.joda.time.format.DateTimeFormatter =
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")


                    // Drawing waits for the main thread in onPolylineStep, which drops segments
                    // whose points are out of time order.
                    val subscriptionPolyline: rx.Subscription = Observable
                        .just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            onPolylineStep( locationPoint2,
                                locationPoint1ntity,
                                polylineOptions,
                                locationTo,
                                locationFrom,
                                dateFormatter,
                                it
                            )
                        },
                            ErrorLogAction(11)::call
                        )
                    subscriptions.add(subscriptionPolyline)
                }
            }
        }

    }

    // Draws the segment only when the earlier point comes first in time
    private fun onPolylineStep(first: BasicLocationInfo, second: BasicLocationInfo, options: PolylineOptions, point: LatLng,
                               nextPoint: LatLng, dateFormatter: DateTimeFormatter, value: Int?) {
        if (isAdded) {
            // first is the earlier point. WEBSOCKET compares timestamps, CLASSIC parses both dates
            // with dateFormatter, and a missing value on either side skips the segment.
            val inOrder = if (currentLocationPrivider == LocationsProvider.WEBSOCKET)
                first.timestamp != null && second.timestamp != null && first.timestamp < second.timestamp
            else first.date != null && second.date != null
                    && dateFormatter.parseDateTime(first.date).millis < dateFormatter.parseDateTime(second.date).millis
            if (inOrder) {
                options.add(point)
                options.add(nextPoint)
                Timber.d("add polylines =" + first.date + " , " + second.date)
                map!!.addPolyline(options)
            }
        }
    }

    /**
     * Moves the camera only while following (canEditCamera false) and attached. If animate is set
     * and the main marker holds an LBS point with a positive radius, the zoom is fixed at 14.3;
     * otherwise the saved zoom is used. The move is instant, not animated.
     */
    fun animateToMeters(locationNecessary: LatLng) {
        if(!isAdded)
            return
        if (!canEditCamera) {
            val update = CameraUpdateFactory
                    .newLatLngZoom(
                        locationNecessary, MapHelper.getZoom(activeProfile, sharedPreferences
                    ))
            if (map != null) {
                if (animate) {
                    Timber.d("move camera 4")
                    mainMarkerObject?.let {marker: Marker ->
                        val billing = marker.tag as BasicLocationInfo?

                        if ((billing != null) && (billing.isLBSType()) && (billing.radius > 0)) {
                            val radius = 14.3f
                            Timber.d("move camera 4a %s", radius.toString() + " " + billing.radius)
                            map?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    locationNecessary,
                                    radius
                                )
                            )
                        } else {
                            Timber.d("move camera 4b")
                            map?.moveCamera(update)
                        }
                    } ?:
                    run {
                        Timber.d("move camera 4c")
                        map?.moveCamera(update)
                    }
                } else {
                    Timber.d("move camera 5")
                    map?.moveCamera(update)
                }
            }
        }
    }

    /**
     * Switching into follow mode jumps the camera to the main marker at the saved zoom.
     */
    fun changeCanEditCamera(){
        canEditCamera = !canEditCamera
        if(!canEditCamera){
            mainMarkerObject?.let {
                val update = CameraUpdateFactory
                    .newLatLngZoom(
                        it.position, MapHelper.getZoom(activeProfile, sharedPreferences
                        ))
                map!!.moveCamera(update)
            }

        }
    }

    /**
     * Follow button: toggles follow mode and shows the matching background.
     */
    fun changeFollowCamera(){
        changeCanEditCamera()

        if(canEditCamera){
            binding.rightMapMenu.followCamera.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.camera_not_following
            )
        }else{
            binding.rightMapMenu.followCamera.background = ContextCompat.getDrawable(requireContext(),
                R.drawable.follow_camera
            )
        }
    }

    /**
     * Draws each geofence that has a location as a circle plus a marker with its name and monitor
     * time. A zone counts as active, with a green circle and an active icon, when it is enabled
     * and the current second of the day lies within its from and to seconds, ends included. The
     * markers go into markersToClear for the report flow, and markersToClearCount is only logged.
     */
    fun createIcons(markersToClearCount: Int){
        Timber.d("create icons %d", markersToClearCount)
        if (geofenceList != null && geofenceList!!.isNotEmpty()) {
            for (poi in geofenceList!!) {
                if(poi.geofence != null && poi.geofence.latitude != null && poi.geofence.longitude != null){
                    var currentTime = DateTime.now().secondOfDay.toLong()

                    val latitude = poi.geofence.latitude
                    val longitude = poi.geofence.longitude
                    val enabled = poi.isEnabled
                    val monitorTypeSilent = poi.isMonitorTypeSilent

                    val geoFenceLocation = LatLng(latitude!!, longitude!!)

                    var startHour = ""
                    var startMinute = ""
                    var endHour = ""
                    var endMinute = ""
                    // Seconds of the day become zero-padded HH:mm: 30600 gives hour 30600 / 3600 =
                    // 8, shown as 08, and minute 30600 % 3600 / 60 = 30, so 08:30.
                    if (poi.monitorTime.dayTimePeriodSecondsFrom / 3600 <= 9) {
                        startHour =
                            "0" + (poi.monitorTime.dayTimePeriodSecondsFrom / 3600).toString()
                    } else {
                        startHour = (poi.monitorTime.dayTimePeriodSecondsFrom / 3600).toString()
                    }
                    if (poi.monitorTime.dayTimePeriodSecondsFrom % 3600 / 60 <= 9) {
                        startMinute =
                            "0" + (poi.monitorTime.dayTimePeriodSecondsFrom % 3600 / 60).toString()
                    } else {
                        startMinute = (poi.monitorTime.dayTimePeriodSecondsFrom % 3600 / 60).toString()
                    }
                    if (poi.monitorTime.dayTimePeriodSecondsTo / 3600 <= 9) {
                        endHour = "0" + (poi.monitorTime.dayTimePeriodSecondsTo / 3600).toString()
                    } else {
                        endHour = (poi.monitorTime.dayTimePeriodSecondsTo / 3600).toString()
                    }
                    if (poi.monitorTime.dayTimePeriodSecondsTo % 3600 / 60 <= 9) {
                        endMinute = "0" + (poi.monitorTime.dayTimePeriodSecondsTo % 3600 / 60).toString()
                    } else {
                        endMinute = (poi.monitorTime.dayTimePeriodSecondsTo % 3600 / 60).toString()
                    }
                    val geofenceDescription = TextHelpers.appendTwoStrings(
                        StringBuilder().append(startHour).append(":").append(startMinute).append(" - ").append(endHour),
                        ":",
                        endMinute
                    )

                    val icon: BitmapDescriptor
                    icon =
                        if (enabled!! && currentTime >= poi.monitorTime.dayTimePeriodSecondsFrom && currentTime <= poi.monitorTime.dayTimePeriodSecondsTo) {
                            customMarkerIconCreator!!.createGeofenceMarkerIcon(
                                poi.name,
                                geofenceDescription,
                                true,
                                monitorTypeSilent!!
                            )
                        } else {
                            customMarkerIconCreator!!.createGeofenceMarkerIcon(
                                poi.name,
                                geofenceDescription,
                                false,
                                monitorTypeSilent!!
                            )
                        }
                    val markerOptions = MarkerOptions()
                    markerOptions.position(geoFenceLocation)
                    markerOptions.anchor(0.5f, 0.5f)
                    markerOptions.icon(icon)
                    map?.let {
                        if (isAdded) {
                            val circleOptions = CircleOptions()
                            circleOptions.center(geoFenceLocation)
                            circleOptions.radius(poi.geofence.radius.toDouble())
                            if (enabled && currentTime >= poi.monitorTime.dayTimePeriodSecondsFrom && currentTime <= poi.monitorTime.dayTimePeriodSecondsTo) {
                                circleOptions.fillColor(resources.getColor(R.color.geofence_green))
                            } else {
                                circleOptions.fillColor(resources.getColor(R.color.dark_grey_transparent))
                            }
                            circleOptions.strokeColor(Color.WHITE)
                            circleOptions.strokeWidth(2f)
                            it.addCircle(circleOptions)

                            val geofenceMarker = it.addMarker(markerOptions)

                            if (geofenceMarker != null) {
                                markersToClear!!.add(geofenceMarker)
                            }
                        }
                    }
                }
            }
        }
    }


    // Walks the locations from the last index down, adding a marker and a polyline
    // segment towards the following point for each one
    @SuppressLint("MissingPermission")
    fun createMarkers() {
        try {
            // This path draws CLASSIC data or a filtered list; unfiltered websocket data is drawn
            // by createMarkersAndPolilinesFromWebsocket.
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET && !isTimeFilterSet) {
                return
            }
            if (map == null || animator.isRunning) {
                return
            }
            // Outside AUTO_GPS, an existing main marker means the list is already drawn.
            if ("AUTO_GPS" != activeProfile!!.presentationGroup && markersMap.isNotEmpty()) {
                return
            }
            markersMap.clear()
            Timber.d("redraw markers clear1")
            if (map != null) {
                Timber.d("redraw markers clear")
            }
            if (ask_first_time) {
                ask_first_time = false
                if (map != null && activity != null
                        && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map!!.uiSettings.isZoomControlsEnabled = false
                    map!!.isMyLocationEnabled = true
                }
                setIdZoomControls()
            }
            if (activeProfile != null && isAdded) {
                val list = locationsMap[activeProfile!!.deviceId]
                if (list != null && !animator.isRunning) {
                    mainMarkersCounter = 0
                    avgSpeedValue = 0f
                    avgCounter = 0
                    maxSpeedValue = 0f
                    for (i in list.size - 1 downTo 0) {
                        val options = PolylineOptions().width(6f)
                                .color(ContextCompat.getColor(requireContext(), R.color.primary))
                        // The main point is the last index under a filter and index 0 otherwise.
                        val provider = currentLocationPrivider
                        if (provider == LocationsProvider.WEBSOCKET) {
                            if (isTimeFilterSet && i == list.size - 1) {
                                zoomAutoFallBack = list[i]
                                addMarker(activeProfile!!, list[i], options, true)
                            }
                        } else if (provider == LocationsProvider.CLASSIC) {
                            if (isTimeFilterSet && i == list.size - 1) {
                                zoomAutoFallBack = list[i]
                                addMarker(activeProfile!!, list[i], options, true)
                            } else if (!isTimeFilterSet && i == 0) {
                                zoomAutoFallBack = list[i]
                                addMarker(activeProfile!!, list[i], options, true)
                            }
                        }
                        val info = list[i]
                        if ("AUTO_GPS" == activeProfile!!.presentationGroup) {
                            // Maximum and average speeds for the car view. The average skips zero
                            // speeds, so 40, 0 and 60 average 50.
                            if (list[i].speed > maxSpeedValue) {
                                maxSpeedValue = list[i].speed
                                val profile = activeProfile
                                if (profile != null && profile.isAuto) {
                                    val speed = StringBuilder()
                                            .append((if (isMetric) maxSpeedValue else maxSpeedValue / 1.6093f).toInt())
                                            .append(" ").append(speedUnit).toString()
                                    binding.bottomAutoView.maxSpeedTextAutoBottom.text = speed
                                }
                            }
                            if (list[i].speed > 0f) {
                                avgSpeedValue += list[i].speed
                                avgCounter++
                                val speed = StringBuilder()
                                        .append(if (isMetric) (avgSpeedValue / avgCounter).toInt()
                                        else (avgSpeedValue / 1.6093f / avgCounter).toInt())
                                        .append(" ").append(speedUnit).toString()
                                binding.bottomAutoView.avgSpeedTextAutoBottom.text = speed
                            }
                            if (i != pointToAnimate || list.size - 1 < pointToAnimate + 1 || info.wasAnimated
                                    || animator.isRunning) {
                                if (i != list.size - 1) {
                                    options.add(LatLng(list[i + 1].latitude, list[i + 1].longitude))
                                    Timber.d(" auto polyline add %s", i)
                                }
                                addMarker(activeProfile!!, info, options,
                                        if (isTimeFilterSet) i == list.size - 1 else i == 0)
                            }
                            if (i == 0) {
                                options.add(LatLng(list[i].latitude, list[i].longitude))
                                Timber.d(" auto polyline add %s", i)
                            }
                            polilynesToClear.add(map!!.addPolyline(options))
                        } else {
                            if (i != list.size - 1) {
                                options.add(LatLng(list[i + 1].latitude, list[i + 1].longitude))
                            }
                            addMarker(activeProfile!!, info, options,
                                    if (isTimeFilterSet) i == list.size - 1 else i == 0)
                            if (i == 0) {
                                zoomAutoFallBack = info
                                options.add(LatLng(list[i].latitude, list[i].longitude))
                            }
                        }
                        polilynesToClear.add(map!!.addPolyline(options))
                    }
                }
                val markerAddingProgress: View? = binding.markerAddingProgress
                if (markerAddingProgress != null) {
                    markerAddingProgress.visibility = View.GONE
                }
            }
            // Ends by fitting the camera; any exception is logged and leaves whatever was already
            // drawn.
            zoomOut()
        } catch (e: Exception) {
            Timber.e(e, "create marker error")
        }
    }

    /**
     * Renders text as a bitmap icon sized from the zoom: zoom 15 gives text size 27 and a bitmap
     * 27 high and as wide as the measured text, with the baseline at its bottom. Empty text
     * measures 0 wide, and Bitmap.createBitmap rejects a width of 0.
     */
    fun createPureTextIcon(text: String, textSize: Float): BitmapDescriptor {
        Timber.d("change zoom map text %s", textSize)
        val textPaint = Paint()

        textPaint.textSize = textSize * 1.8f

        context?.let {
            textPaint.color = ContextCompat.getColor(it, R.color.lbs_text)
        }

        val textWidth = textPaint.measureText(text)
        val textHeight = textPaint.textSize.toInt()
        val bitmap = Bitmap.createBitmap(textWidth.toInt(), textHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(0f, textHeight.toFloat())

        canvas.drawText(text, 0f, 0f, textPaint)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Hides the location progress by posting to the main thread, so it can be called from any
     * thread.
     */
    fun disableLoading() {
        subscriptions.add(
            ScalarSynchronousObservable.create(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ binding.locationUpdateProgress.visibility = View.GONE }, ErrorLogAction(21)::call)
        )
    }

    /**
     * Loads the zones for the active device; onGetZonesSuccess draws them, and the subscription is
     * kept in zonesSubscription and in subscriptions.
     */
    fun downloadGeofence() {
        val activeProfile = activeProfile ?: return
        zonesSubscription = endpointService.getZones(activeProfile.deviceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response -> onGetZonesSuccess(response) }, { e -> onGetZonesError(e) })
            .also { subscriptions.add(it) }
    }

    /**
     * SENIOR_APP profiles without premium get only the single last location; every other profile
     * loads the full day. i only identifies the caller in the log.
     */
    fun downloadLocation(i: Int) {
        Timber.d("downloadLocation %d", i)
        if (isAdded) {
            if ("SENIOR_APP" == activeProfile!!.presentationGroup) {
                if (SilverLinkUtils.isPremiumLicense(activeProfile!!.license)) {
                    downloadLocations()
                } else {
                    takeLastLocation()
                }
            } else {
                downloadLocations()
            }
        }
    }

    /**
     * Map tap handler. It resets the previous selection, then picks the closest of the main marker
     * and the visible stored markers. Within 100 in LocationHelper's distance units, that marker
     * is highlighted and the report button offers a report for its time; farther taps clear the
     * selection. Dates are parsed with milliseconds first, then without, and if both fail nothing
     * is offered.
     */
    fun findNearestMarker(latlng: LatLng) {
        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2)
            selectedBasicLocationInfo = null
        }

        var basicLocationInfo: BasicLocationInfo?
        var dist = 0f
        if (mainMarkerObject != null) {
            basicLocationInfo = mainMarkerObject!!.tag as BasicLocationInfo?
            dist = LocationHelper.getLocationDistance(mainMarkerObject!!.position, latlng)
            selectedBasicLocationInfo = basicLocationInfo
            nearestMarker = mainMarkerObject
        }
        for (marker in markersGlobal.values) {

            if (marker.isVisible) {
                basicLocationInfo = marker.tag as BasicLocationInfo?
                if (basicLocationInfo != null) {
                    val newDist = LocationHelper.getLocationDistance(basicLocationInfo.position, latlng)
                    // A dist of 0 means no candidate yet, so the first visible marker is taken.
                    if (dist == 0f) {
                        dist = newDist
                        selectedBasicLocationInfo = basicLocationInfo
                        nearestMarker = marker
                    }

                    if (newDist < dist) {
                        dist = newDist
                        selectedBasicLocationInfo = basicLocationInfo
                        nearestMarker = marker
                    }
                }
            }
        }
        if (selectedBasicLocationInfo != null) {
            var time = (0).toLong()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            try {
                val tsString = sdf.parse(selectedBasicLocationInfo!!.date)
                if (tsString != null) {
                    time = tsString.time
                    Timber.d("findNearestMarker %s", tsString.time)
                }
            } catch (parseError: ParseException) {
                val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                try {
                    val tsString = sdf2.parse(selectedBasicLocationInfo!!.date)
                    if (tsString != null) {
                        time = tsString.time
                        Timber.d("findNearestMarker %s", tsString.time)
                    }
                } catch (e: ParseException) {

                    Timber.e(e, "ParseException")
                    return
                }
            }

            val finalTime = time
            val dist2 = LocationHelper.getLocationDistance(selectedBasicLocationInfo!!.position, latlng)

            Timber.d("findNearestMarker %f", dist2)
            if (dist2 <= 100f) {
                if (nearestMarker != null) {
                    setMarketIcon(R.drawable.ic_orion_selected_marker_2)
                }
                Timber.d("findNearestMarker %s", selectedBasicLocationInfo!!.date)
                binding.reportLocationButton.setOnClickListener({ startReportLocation(finalTime) })
                binding.reportLocationButton.visibility = View.VISIBLE

            } else {
                selectedBasicLocationInfo = null
                nearestMarker = null
            }
        }
    }

    /**
     * Radius text followed by "m " for LBS points; other points get an empty string.
     */
    fun generateMarkerDesc(loc: BasicLocationInfo): String {
        val description = StringBuilder()

        if (loc.isLBSType) {
            description.append(loc.radiusDescription)
            description.append("m ")
        }
        return description.toString()
    }

    /**
     * Approximate radius text for the info window, with the radius description put in place of
     * %RADIUS.
     */
    fun generateMarkerTitle(loc: BasicLocationInfo, showDistance: Boolean): String {
        return " " + getString(R.string.aprox_message).replace("%RADIUS", loc.radiusDescription) + " "
    }

    /**
     * Sets title and snippet from the marker's location and can toggle its info window. The
     * snippet pads the time of day, date characters 11 to 15, with mark.length / 2 double spaces
     * on each side, so a 21-character title adds 10 pairs, 20 spaces per side. AUTO profiles also
     * show the speed in the chosen unit.
     */
    fun getMarkerTitle(marker: Marker?, withTitle: Boolean, toggleInfoWindow: Boolean) {

        if (marker == null || marker.tag == null) {
            return
        }
        val loc = marker.tag as BasicLocationInfo?
        if (loc == null) {
            return
        } else {
            if (loc.latitude == null) {
                return
            }
            if (loc.longitude == null) {
                return
            }
            val locationId = LocationHelper.generateLocationId(marker.position)
            if (isAdded) {
                val address = ""
                locationNamesMap[locationId] = address
                loc.locationName = address
            }
            if (locationNamesMap.containsKey(locationId)) {
                loc.locationName = locationNamesMap[locationId]
                val mark = generateMarkerTitle(loc, withTitle)
                marker.title = mark

                val size = StringBuffer()

                for (i in 0 until mark.length / 2) {
                    size.append("  ")
                }

                val activeProfile = this.activeProfile
                if (activeProfile != null && activeProfile.isAuto) {
                    val speed = StringBuilder().append(if (isMetric) loc.speed.toInt() else (loc.speed / 1.6093f).toInt())
                            .append(" ").append(speedUnit).toString()
                    marker.snippet = size.toString() + loc.date.substring(11, 16) + " " + speed + size.toString()
                } else {
                    marker.snippet = size.toString() + loc.date.substring(11, 16) + size.toString()
                }

            }
        }
        if (toggleInfoWindow) {
            if (!marker.isInfoWindowShown) {
                marker.showInfoWindow()
            } else {
                marker.hideInfoWindow()
            }
        }
    }

    /**
     * For the four pet and pendant groups only, loads the upload interval into locationProgress;
     * exceptions are swallowed.
     */
    fun initPetAndPendantViews() {
        try {
            val activeProfile = this.activeProfile
            if (activeProfile != null) {
                if (activeProfile.presentationGroup == "CS_PENDANT" || activeProfile.presentationGroup == "CS_PET" || activeProfile.presentationGroup == "PET" || activeProfile.presentationGroup == "PENDANT") {


                    subscriptions.add(endpointService.getLocalizationUploadInterval(activeProfile
                            .deviceId).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.io()).subscribe(
                            { response -> handlePetAndPendantResponse(response) },
                            ErrorLogAction(10)::call))
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Starter profiles only: requests the device status, cancelling any earlier request, filters
     * it through WatchDeviceStatusMapper and hands it to WatchStatusAction. Nothing is sent while
     * no profile is active.
     */
    fun initRegistrationSummary(basicConfigurationInfo: BasicConfigurationInfo, config: Configuration?) {
        if (config != null) {
            if (config.profile != null) {
                if (config.profile.isGaltetoStarter) {
                    val o: Observable<DeviceStatusResponse> = endpointService.getDeviceStatusStarter(basicConfigurationInfo.deviceId)
                    if (starterSub != null && !starterSub!!.isUnsubscribed) {
                        starterSub!!.unsubscribe()
                    }
                    if (activeProfile != null) {
                        starterSub = o.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers
                                        .io()).filter(WatchDeviceStatusMapper(this, basicConfigurationInfo, 0))
                                .subscribe(
                                        WatchStatusAction(this, config, basicConfigurationInfo),
                                        ErrorLogAction(14)::call)
                        subscriptions.add(starterSub)
                    }
                }
            }
        }

    }

    /**
     * Hook for subclasses; onLocationsSuccess passes View.VISIBLE when today's list has points and
     * View.GONE otherwise.
     */
    open fun initSpeedState(speedState: Int) {

    }

    /**
     * False without a context or on any error.
     */
    fun isInteractive(): Boolean {
        try {
            if (context != null) {
                val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
                return pm.isInteractive
            } else {
                return false
            }
        } catch (e: Exception) {
            Timber.d(e)
            return false
        }

    }

    /**
     * CLASSIC mode only: loads today's locations and passes them to updateLocations.
     */
    fun localLocationUpdate() {
        if (currentLocationPrivider == LocationsProvider.CLASSIC) {
            val now = DateTime.now()
            val todayBegin = now.withTime(0, 0, 0, 0)
            val todayEnd = now.withTime(23, 59, 59, 0)
            val fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

            subscriptions.add(endpointService
                    .takeLastLocations(activeProfile!!.deviceId, fmt
                            .print(todayBegin), fmt.print(todayEnd), 20, 0)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers
                            .io())
                    .subscribe({ response -> updateLocations(response) }, ErrorLogAction(17)::call))
        }
    }


    fun mapsInfo() {
        showMapLegend()
    }

    fun mapsTypeClick() {
        switchMapType(map)
    }

    /**
     * Each tap changes the zoom by 2 levels, animated.
     */
    fun mapsZoomIn() {
        val zoom = CameraUpdateFactory.zoomBy(2f)
        map!!.animateCamera(zoom)
    }

    fun mapsZoomOut() {
        val zoom = CameraUpdateFactory.zoomBy(-2f)
        map!!.animateCamera(zoom)
    }

    /**
     * With both location permissions, moves to the phone's last known location; otherwise requests
     * them.
     */
    @SuppressLint("MissingPermission")
    fun myLocationClick() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager
                        .PERMISSION_GRANTED) {
            fusedLocationClient.lastLocation.addOnSuccessListener(activity!!, { location -> moveCameraToLocation(location) })
        } else {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission
                    .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 2913)
        }
    }


    /**
     * Builds a new fragment, not this one, with the profile serialized as JSON under
     * activeProfile, the key onCreate reads.
     */
    fun newInstance(activeDeviceInfo: BasicConfigurationInfo): FragmentMapWatch {
        val fragmentWatch = FragmentMapWatch()
        val bundle = Bundle()
        Timber.d("start fragment")
        bundle.putString("activeProfile", Gson().toJson(activeDeviceInfo))
        fragmentWatch.arguments = bundle
        return fragmentWatch
    }


    /**
     * Injects the helpers first, since most of the setup reads them. It then reads the profile and
     * the animate flag from the arguments, starts following the camera, replaces animator, resets
     * the countdown and creates the marker lists. Finally it requests the configuration and sets
     * the no-SIM text and the speed units.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getInstance().appComponent.inject(this)
        Timber.d("onCreateTest")

        isLowRam = isLowRamDevice() //check if the phone have a low ram

        if (arguments != null) {
            val configuration = Gson().fromJson(arguments!!.getString("activeProfile"), BasicConfigurationInfo::class.java)
            activeProfile = configuration
            animate = arguments!!.getBoolean("animate", true)

            if (LocationsProvider.CLASSIC == currentLocationPrivider) {
                configurationHelper.getLastLocations(activeProfile!!.deviceId)
            }
            isPressureCalibrationAvailable = FeaturesUtils.isFeatureAvailable(activeProfile!!.deviceType,
                    FeaturesUtils.FEATURE_HEALTH_BLOOD_PRESSURE_CALIBRATION, requireContext())
        }


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())


        canEditCamera = false
        if (::animator.isInitialized) {
            animator.end()
        }
        animator = object : Animator() {
            override fun getDuration(): Long {
                return 0
            }

            override fun setDuration(duration: Long): Animator? {
                return null
            }

            override fun getStartDelay(): Long {
                return 0
            }

            override fun setStartDelay(startDelay: Long) {

            }

            override fun setInterpolator(timeInterpolator: TimeInterpolator) {

            }

            override fun isRunning(): Boolean {
                return false
            }


        }
        // Starts the countdown and the exit counter from their initial values.
        resetDateTime()
        this.markersToClear = ArrayList()
        this.markersLocations = ArrayList()
        this.polilynesToClear = ArrayList()
        lastZoom = 1.0f
        lastZoomLBS = 1.0f
        val activeProfile = this.activeProfile
        if (activeProfile != null && activeProfile.deviceId != null) {
            configurationHelper.getConfiguration(activeProfile.deviceId, 37)
        }
        getRemoteConfig()

        activeChat = true
        dontTurnOffLoading = false
        showAnimation = false
        ask_first_time = true
        update = false
        activeProfilesCounter = 0
        checkMeasurementSystem()
    }

    /**
     * Inflates the binding and sets up the map view, bottom views, date chip, live GPS blink,
     * banner and button listeners. When the profile has no known DeviceType, it posts
     * ReloadConfigurationAndViews and returns the bare layout without any of this setup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMapWatchBinding.inflate(layoutInflater)
        val root = binding.root

        Timber.d( "onCreateView" )
        deviceType = Utils.getDeviceType(
            activeProfile,
            sharedPreferences
        )

        if (deviceType == null) {
            eventBus.post(ReloadConfigurationAndViews())
            return root
        }

        polylineOptionsMarker = PolylineOptions().width(6f).color(ContextCompat.getColor(requireContext(), R.color.primary))

        val featuresMap = FeaturesUtils.getFeaturesMapForDeviceType(deviceType!!.name, requireContext())

        if (activeProfile != null && "AUTO_GPS" == activeProfile!!.presentationGroup) {
            val subscriptionAlert = endpointService.getAlertSpeedLevel(
                activeProfile!!.deviceId
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { status -> handleSpeedAlertStatus(status) }, ErrorLogAction(22)::call
                )
            subscriptions.add(
                subscriptionAlert
            )
        }
        if (binding.markerAddingProgress != null) {
            binding.markerAddingProgress!!.setVisibility(View.VISIBLE)
        }

        setupUiForFeatures(featuresMap, root)
        updateAlarmSpeedTextOnToolbar()

        if (activeProfile!!.isAuto) {
            binding.bottomAutoView.speedAlarmLayout.setOnClickListener({ v -> onSpeedAlarmsClick(v) })
        }

        dialogView = inflater.inflate(R.layout.context_info_menu_layout, null)

        paymentSubscriptions = CompositeSubscription()

        locationDownloadSubscription = CompositeSubscription()

        // A MapView needs its lifecycle calls forwarded; this onCreate pairs with onResume,
        // onPause and onLowMemory below.
        binding.mapOrigin.onCreate(savedInstanceState)
        // count(1) here pairs with count(0) in onDestroyView.
        MapManager.count(1)
        // setup map
        setUpMapIfNeeded( root )

        binding.dateLayout.bringToFront()
        updateDateTime(DateTime.now())
        sharedPreferences.edit().putLong("pickedDate",
            DateTime.now().millis
        ).apply()
        anim_gps.duration = 500
        anim_gps.startOffset = 20
        anim_gps.repeatMode = Animation.REVERSE
        anim_gps.repeatCount = Animation.INFINITE

        // Resumes the live GPS blink when the stored end time is still ahead.
        val liveOffset = sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile!!.deviceId, 0)
        if (liveOffset >= DateTime.now().millis) {
            binding.gpsLivePresentation.setVisibility(View.VISIBLE)
            anim_gps.setAnimationListener(liveGpsAnimationListener)
            binding.gpsLivePresentation.startAnimation(anim_gps)
        }
        if (canEditCamera) {
            if (context != null) {
                binding.rightMapMenu.followCamera.background = ContextCompat.getDrawable(
                    context!!, R.drawable.camera_not_following
                )
            }
        } else {
            if (context != null) {
                binding.rightMapMenu.followCamera.background = ContextCompat.getDrawable(
                    context!!, R.drawable.follow_camera
                )
            }
        }

        setupInAppMessages()
        binding.dateLayout.setOnClickListener({ v -> onDateButtonClick(v) })
        binding.dateButton.setOnClickListener({ v -> onDateButtonClick(v) })
        binding.rightMapMenu.mapsLink.setOnClickListener({ v -> openMapsLinkClick(v) })
        binding.rightMapMenu.mapsMyLocation.setOnClickListener({ v -> myLocationClickListener(v) })
        binding.rightMapMenu.mapsType.setOnClickListener({ v -> mapsTypeClickListener(v) })
        binding.rightMapMenu.mapsZoomIn.setOnClickListener({ v -> mapsZoomInClick(v) })
        binding.rightMapMenu.mapsZoomOut.setOnClickListener({ v -> mapsZoomOutClick(v) })
        binding.rightMapMenu.infoMap.setOnClickListener({ v -> mapsInfoClick(v) })
        binding.rightMapMenu.followCamera.setOnClickListener({ v -> followCameraClick(v) })
        binding.startEndDate.setOnClickListener({ v -> timeFilterClick(v) })
        binding.resetFilterIcon.setOnClickListener({ v -> clearTimeFiltersClick(v) })

        if ( activeProfile!!.isChildApp ) {
            binding.mapclose.visibility = View.VISIBLE
            binding.mapclose.setOnClickListener({ v -> closeFragmentClick(v) })
        }

        initPetAndPendantViews()

        updateBatteryLevel()

        viewGlobal = root

        return root
    }

    /**
     * Date history needs a premium license on SENIOR_APP; other profiles open the picker directly.
     */
    fun onDateButtonClick( view: View ) {
        if ("SENIOR_APP" == activeProfile!!.presentationGroup) {
            if (SilverLinkUtils.isPremiumLicense(activeProfile!!.license)) {
                showDatesDialog()
            } else {
                showPremiumFeatureDialog(activeProfile!!, getString(R.string.feat_loc_hist_desc))
            }
        } else {
            showDatesDialog()
        }
    }

    /**
     * Clears the map, cancels the tracked subscriptions and closes the websocket before the base
     * cleanup.
     */
    override fun onDestroy() {
        if (map != null) {
            map!!.clear()
        }
        if (subscriptions.hasSubscriptions() && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe()
        }

        if (websocketClient != null) {
            websocketClient!!.disconnect()
            websocketClient = null
        }

        super.onDestroy()
    }

    /**
     * Cancels the payment subscriptions, releases the MapManager count and empties the root view.
     */
    override fun onDestroyView() {

        if (paymentSubscriptions != null && !paymentSubscriptions!!.isUnsubscribed) {
            paymentSubscriptions!!.unsubscribe()
        }

        MapManager.count( 0 )

        if (viewGlobal != null) {
            (viewGlobal as ViewGroup).removeAllViews()
            viewGlobal = null
        }
        super.onDestroyView()
    }

    /**
     * Treats an error like an ERROR response, which only hides the loading.
     */
    open fun onGetZonesError(e: Throwable) {
        onGetZonesSuccess(GetZonesResponse("ERROR"))
    }

    open fun onGetZonesSuccess(response: GetZonesResponse) {
        disableLoading()
        Timber.d( "Geofence download status: %s", response.status )
        if ("SUCCESS".compareTo(response.status) == 0) {
            geofenceList = response.locationList
            createIcons( 123 )
        }
    }

    /**
     * Turns a failed download into an ERROR response, which onLocationsSuccess only logs.
     */
    open fun onLocationsError(e: Throwable): LastLocationsResponse {
        return LastLocationsResponse("ERROR")
    }

    /**
     * Keeps a reversed copy for the time filter. Today's data always redraws; a past day draws
     * only when pickedDate is a different object from the one last drawn.
     */
    open fun onLocationsSuccess(response: LastLocationsResponse) {
        if ("SUCCESS".compareTo(response.status) == 0) {
            avgSpeedValue = 0f
            avgCounter = 0
            dowloadedLocationsList = ArrayList(response.list)
            Collections.reverse(dowloadedLocationsList)

            if (pickedDate != null && DateTimeHelper.isToday(
                    pickedDate!!
                )) {
                updateLocations(response)
                if (response.list != null && !response.list.isEmpty()) {
                    initSpeedState( View.VISIBLE )
                } else {
                    initSpeedState( View.GONE )
                }
                setIdZoomControls()
            } else if (compare == null || compare !== pickedDate) {
                compare = pickedDate
                updateLocations(response)
            }
        } else {
            Timber.e( "cannot show locations" )
        }
    }

    override fun onLowMemory() {
        binding.mapOrigin.onLowMemory()
        super.onLowMemory()
    }

    open fun onNoDatesLocationsError(e: Throwable): NoLocationsResponse {
        Timber.d( "NO LOCATIONS DATES ERROR" )
        return NoLocationsResponse("ERROR")
    }

    open fun onNoDatesLocationsSuccess(response: NoLocationsResponse) {
        datesNoLocationMap[activeProfile!!.deviceId] = response.dates
    }

    /**
     * Without a filter, clears the map and the hidden marker caches and arms the next camera move;
     * with a filter, the drawing stays. It always closes the websocket, returns to WEBSOCKET mode
     * and cancels the tracked subscriptions.
     */
    override fun onPause() {
        super.onPause()
        if (!isTimeFilterSet) {
            if (map != null) {
                map!!.clear()
            }
            markersGlobal.clear()
            positionsGlobal.clear()
            initialized = false
            updateZoom = true
        }

        if (websocketClient != null) {
            websocketClient!!.disconnect()
            websocketClient = null
        }
        currentLocationPrivider = LocationsProvider.WEBSOCKET

        if (locationDownloadSubscription != null && !locationDownloadSubscription!!.isUnsubscribed) {
            locationDownloadSubscription!!.unsubscribe()
        }

        if (locationRefreshSubscription != null && !locationRefreshSubscription!!.isUnsubscribed) {
            locationRefreshSubscription!!.unsubscribe()
        }

        if (rewardsSubscription != null && !rewardsSubscription!!.isUnsubscribed) {
            rewardsSubscription!!.unsubscribe()
        }

        if (zonesSubscription != null && !zonesSubscription!!.isUnsubscribed) {
            zonesSubscription!!.unsubscribe()
        }

        if (subLocation != null && !subLocation!!.isUnsubscribed) {
            subLocation!!.unsubscribe()
        }

        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe()
        }
        binding.mapOrigin.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Replaced because onPause unsubscribed it, and an unsubscribed composite would cancel new
        // work at once.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = CompositeSubscription()
        }
        if (activeProfile != null) {
            checkMeasurementSystem()
            updateAlarmSpeedTextOnToolbar()
        }

        binding.mapOrigin.onResume()

        binding.dateLayout.bringToFront()

        disableTimeFilterIfDayChanged()
        // If time filter is set, don't download last location

        if (!isTimeFilterSet) {
            downloadLocation(2)
            updateMainMarkerView()
            getDeviceStatusParams()
        }
    }

    /**
     * Clears a pending update_state flag and starts the SIM activity check for the active device.
     */
    override fun onStart() {
        val args = arguments
        if (args != null) {
            if (args.getBoolean("update_state")) {
                Timber.d( "updated start" )
                args.putBoolean("update_state", false)
            }
        }
        checkSimActivity(activeProfile!!.deviceId)
        super.onStart()
    }

    /**
     * Cancels a running download and the SIM status request.
     */
    override fun onStop() {
        super.onStop()
        if (locationDownloadSubscription != null && !locationDownloadSubscription!!.isUnsubscribed) {
            locationDownloadSubscription!!.unsubscribe()
            locationDownloadSubscription = null
        }
        checkSimStatus?.unsubscribe()
    }

    /**
     * Adjusts the right menu for small screens and prepares the no-activities dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkAndResizeScreenIfNeeded()
        val builder = AlertDialog.Builder(activity)
        builder.setMessage( R.string.no_activities )
            .setPositiveButton( android.R.string.ok) { dialog, which -> dismissDialog(dialog, which) }
        noActivityAlert = builder.create()
    }

    /**
     * Opens google maps app into a web page  an jumps directly to the last updated location
     */
    fun openMapsLink() {
        // Prefers the first cached location, then the main marker; with neither, shows a
        // no-location snackbar.
        if (locationsMap != null && locationsMap[activeProfile!!.deviceId] != null && !locationsMap[activeProfile!!.deviceId]!!.isEmpty()) {
            val info = locationsMap[activeProfile!!.deviceId]!![0]
            if (info != null) {
                val location = "${info.latitude},${info.longitude}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/maps/place/$location")))
            }
        } else if (mainMarkerObject != null) {
            val info = mainMarkerObject!!.tag as BasicLocationInfo?
            if (info != null) {
                val location = "${info.latitude},${info.longitude}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/maps/place/$location")))
            }
        } else {
            showSnackBar( requireContext().getString(R.string.no_location ))
        }
    }

    /**
     * Hides the marker at once; an error from a removed marker is logged.
     */
    fun pulseMarkerHide(
        pulseBitmap: Bitmap,
        pulseMarker: Marker,
        animationValue: Long,
    ) {
        try {
            pulseMarker.isVisible = false
        } catch (e: Exception) {
            Timber.e( e, "Error while trying to hide marker" )
        }
    }

    /**
     * Sets the marker's icon from the bitmap; the caller decides visibility.
     */
    fun pulseMarkerShow(
        pulseBitmap: Bitmap,
        pulseMarker: Marker,
        animationValue: Long,
    ) {
        try {
            pulseMarker.setIcon(BitmapDescriptorFactory.fromBitmap(pulseBitmap))
        } catch (e: Exception) {
            Timber.e( e, "Error while trying to hide marker" )
        }
    }

    /**
     * Skipped entirely while the SIM is DEFAULT_NOT_ACTIVE. Otherwise it zooms once the tiles
     * load, applies the saved map type, hides the built-in controls and turns on the location
     * layer when permitted. It also installs the long-click report listener with
     * ALLOW_BAD_LOCALIZATION_REPORT, default true.
     */
    fun setUpMap() {
        if (isAdded && map != null) {
            if (activeProfile!!.simSupport != "DEFAULT_NOT_ACTIVE") {
                map!!.setOnMapLoadedCallback { zoomMapToLocation() }

                checkAndSetMapType( map!! )

                map!!.uiSettings.isZoomControlsEnabled = false

                if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity!!, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    map!!.isMyLocationEnabled = true
                }

                map!!.uiSettings.isMyLocationButtonEnabled = false
                map!!.uiSettings.isMapToolbarEnabled = false

                val shouldSetReportLocalizationError = sharedPreferences
                    .getBoolean("ALLOW_BAD_LOCALIZATION_REPORT", true)

                map!!.setOnMapLongClickListener( MapLongClickListener( 2, this, shouldSetReportLocalizationError ) )
            }
        }
    }

    /**
     * mapLoading flips once, so a second call before the map arrives does not request it again.
     */
    fun setUpMapIfNeeded( view: View? ) {

        if (map == null && mapLoading) {
            mapLoading = false
            binding.mapOrigin.getMapAsync { googleMap -> onMapLoaded(googleMap) }
        } else {
            Timber.d( "text cancel listeners" )
        }
    }

    /**
     * Shows the location progress on the main thread; type only goes to the log.
     */
    fun showLoading(type: Int ) {
        Timber.d( "showLoading %d", type)
        val subscription = ScalarSynchronousObservable.create( 1 )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { value -> onLocationLoading(value) }, ErrorLogAction(13)::call
            )
        subscriptions.add( subscription )
    }

    fun showSnackBar(type: Int, offset: Int) {
        val view = activity!!.findViewById<View>(android.R.id.content)
        SnackbarUtils
            .getInstance().snackbarLightBottom(activity, view, type, offset)
    }

    /**
     * Refreshes the active flag from the stored configuration and redraws the battery view.
     */
    fun updateActiveProfileBasicInfo() {
        if (activeProfile != null && activeProfile!!.deviceId != null) {
            val updatedInfo = Utils.getBasicConfigurationInfo(
                activeProfile!!.deviceId,
                sharedPreferences
            )
            if (updatedInfo != null) {
                activeProfile!!.setActive(updatedInfo.isActive)
                updateBatteryLevel()
            }
        }
    }

    /**
     * Stores a date other than today under pickedDate in the preferences, labels the date button,
     * and clears the filter with a websocket restart for the new day.
     */
    fun updateDateTime(date: DateTime) {
        pickedDate = date
        if (!DateTimeHelper.isToday( date ) ) {
            sharedPreferences.edit().putLong("pickedDate",
                date.millis
            ).apply()
        }
        if (activeProfile != null) {
            if (pickedDate != null) {
                binding.dateButton.text = pickedDate!!.toString(DateTimeFormat.shortDate())
            }
            binding.dateLayout.setVisibility(View.VISIBLE)
        }
        clearTimeFilters( true )
    }

    /**
     * Update the location on the map and set the end time on the location picker.
     */
    fun updateLocations(response: LastLocationsResponse?) {
        if (response == null) {
            return
        }
        // Computed before the empty check, so an empty list sets it to 0.
        maxLocSeekBar = setupMinMaxSeekBar(response.list)
        if (response.list == null || response.list.isEmpty()) {
            return
        } else {

            var mOldPoint: BasicLocationInfo? = null
            // CLASSIC or filtered data redraws the route here; live websocket points are drawn by
            // createMarkersAndPolilinesFromWebsocket.
            if (currentLocationPrivider == LocationsProvider.CLASSIC || isTimeFilterSet) {
                if (map != null) {
                    map!!.clear()

                    for (mPoint in response.list) {
                        addPolilyne( mPoint, mOldPoint )
                        mOldPoint = mPoint
                    }
                }
            }

            if (currentLocationPrivider == LocationsProvider.CLASSIC && !isTimeFilterSet) {
                setTimeOnFilterView()
            }

            updateAutoBottomToolbar(response.list)

            // Marker drawing is queued for the main thread after the route.
            val subscription = ScalarSynchronousObservable.create( 1 )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { value -> onLocationsLoaded(response, value) }, ErrorLogAction(5)::call)

            subscriptions.add( subscription )
        }
    }

    /**
     * Camera target order: zoomAutoFallBack, then the profile's marker in markersMap, or the first
     * stored marker when that entry is null, and otherwise zoomOut.
     */
    fun zoomMapToLocation() {
        Timber.d( "zoom map: zoomMapToLocation" )
        if (this.activeProfile == null) {
            zoomOut()
        } else if (zoomAutoFallBack != null) {
            Timber.d( "zoom map try0" )
            animateToMeters(LatLng(zoomAutoFallBack!!.latitude, zoomAutoFallBack!!.longitude))
        } else {

            Timber.d( "zoom map try" )
            if (markersMap.containsKey(activeProfile!!.deviceId)) {
                if (map != null) {
                    Timber.d( "zoom map try 1" )
                    var lng = markersMap[activeProfile!!.deviceId]
                    if (lng == null) {
                        if (markersGlobal != null) {
                            lng = markersGlobal.values.toTypedArray()[0]
                        }
                    }
                    animateToMeters(lng!!.position)
                    updateCounter++
                }
            } else {
                zoomOut()
            }
        }
    }

    /**
     * Collects the positions of the main and stored markers; with exactly one position and animate
     * off, moves to it at the saved zoom.
     */
    fun zoomOut() {
        Timber.d( "zoom map: zoom out" )
        val listLatLng = ArrayList<LatLng>()

        for (mMarker in markersMap.values) {
            listLatLng.add(mMarker.position)
        }
        if (markersGlobal != null) {
            for (marker in markersGlobal.values) {
                listLatLng.add(marker.position)
            }
        }
        if (map != null && !listLatLng.isEmpty()) {
            if (listLatLng.size > 1) {
                val builder = LatLngBounds.Builder()
                for (latLng in listLatLng) {
                    builder.include(latLng)
                }
            } else {
                val latLng = listLatLng[0]
                if (!animate) {
                    Timber.d("move camera 3")
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapHelper.getZoom( activeProfile!!, sharedPreferences )))
                }
            }
        }
    }

    /**
     * Static accessors that let code outside the class, holding a fragment instance, read and
     * change its private fields.
     */
    companion object {
        const val TAG = "FragmentMapWatch"


        fun getCircleOptions(fragmentMapWatch: FragmentMapWatch): CircleOptions? {
            return fragmentMapWatch.circleOptions
        }

        fun isInitialized(fragmentMapWatch: FragmentMapWatch): Boolean {
            return fragmentMapWatch.initialized
        }

        fun isMetricUnits(fragmentMapWatch: FragmentMapWatch): Boolean {
            return fragmentMapWatch.isMetric
        }

        fun isTimeFilterActive(fragmentMapWatch: FragmentMapWatch): Boolean {
            return fragmentMapWatch.isTimeFilterSet
        }

        fun getPolylineOptionsMarker(fragmentMapWatch: FragmentMapWatch): PolylineOptions? {
            return fragmentMapWatch.polylineOptionsMarker
        }

        fun getPrevWs(fragmentMapWatch: FragmentMapWatch): BasicLocationInfo? {
            return fragmentMapWatch.prevWs
        }

        fun getSpeedUnit(fragmentMapWatch: FragmentMapWatch): String {
            return fragmentMapWatch.speedUnit
        }

        fun getWebsocketBasicLocations(fragmentMapWatch: FragmentMapWatch): TreeMap<Long, BasicLocationInfo> {
            return fragmentMapWatch.websocketBasicLocations
        }

        fun getWebsocketClient(fragmentMapWatch: FragmentMapWatch): WebsocketLocationClient? {
            return fragmentMapWatch.websocketClient
        }

        fun getWsCircleWIFI(fragmentMapWatch: FragmentMapWatch): Circle? {
            return fragmentMapWatch.wsCircleWIFI
        }

        fun getWsPolilyneWIFI(fragmentMapWatch: FragmentMapWatch): Polyline? {
            return fragmentMapWatch.wsPolilyneWIFI
        }

        fun getWsTimeStart(fragmentMapWatch: FragmentMapWatch): DateTime? {
            return fragmentMapWatch.wsTimeStart
        }

        fun setCurrentLocationProvider(fragmentMapWatch: FragmentMapWatch,
                                       websocket: LocationsProvider) {
            fragmentMapWatch.currentLocationPrivider = websocket
        }

        fun setPrevWs(fragmentMapWatch: FragmentMapWatch, prev: BasicLocationInfo?) {
            fragmentMapWatch.prevWs = prev
        }

        fun clearWsCircle(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.wsCircleWIFI = null
        }

        fun clearWsPolyline(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.wsPolilyneWIFI = null
        }

        fun rebuildWebsocketMarkers(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.createMarkersAndPolilinesFromWebsocket()
        }

        /**
         * Passes deviceId and date on as the start and end strings, with range code 2.
         */
        fun startWebsocketLocations(fragmentMapWatch: FragmentMapWatch, deviceId: String?, date: String?) {
            fragmentMapWatch.initWebsocketLocations(deviceId, date, 2)
        }

        fun refreshTimeOnFilterView(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.setTimeOnFilterView()
        }

        fun refreshAutoBottomToolbar(fragmentMapWatch: FragmentMapWatch, locations: MutableList<BasicLocationInfo>) {
            fragmentMapWatch.updateAutoBottomToolbar(locations)
        }

        private fun logSpeedAlertError(throwable: Throwable) {
            Objects.toString(throwable)
        }

        private fun ignoreLocalLocationError(throwable: Throwable) {}

        private fun ignoreRegistrationError(throwable: Throwable) {}

        private fun ignorePetAndPendantError(throwable: Throwable) {
            // Ignored
        }

        fun logDeviceStatusError(throwable: Throwable) {
            Timber.d("getDeviceStatusParams error")
        }

        private fun logTempMeasureSent(v: Response) {
            Timber.d("Temp measure request sent")
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Step and end value for advanceLocationProgress: ten steps of 10.
         */
        private const val LOCATION_MULTIPLIER = 10

        private const val END_PROGRESS = 100

        /**
         * Character range of the time of day in a yyyy-MM-dd'T'HH:mm:ss date.
         */
        private const val DATE_END_BEGIN = 11

        private const val DATE_END_END = 19


        private fun onTimeFilterCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Shows the times of the points under the slider's two handles.
         */
        private fun onTimeFilterRangeChanged(
            dialogBinding: AutoChangeRangeDayBinding,
            list: ArrayList<BasicLocationInfo>,
            slider: RangeSlider,
            value: Float,
            fromUser: Boolean
        ) {
            dialogBinding.from.text = list[slider.values[0].toInt()].date.substring(11, 19)
            dialogBinding.to.text = list[slider.values[1].toInt()].date.substring(11, 19)
        }

        private fun onLocationsLoadError(
            throwable: Throwable
        ) {
            Timber.e(throwable, "error showing locations")
        }

        private fun onReminderUpdated(response: StatusResponse) {
            Timber.d("updateReminder result: %s", response.status)
        }

        private fun onReminderUpdateError(throwable: Throwable) {
            Timber.e(throwable, "updateReminder error")
        }

        /**
         * Returns a reversed copy and leaves the input list as it is.
         */
        @JvmStatic
        fun reverse(list: List<BasicLocationInfo>): ArrayList<BasicLocationInfo> {
            val copy = ArrayList(list)
            Collections.reverse(copy)
            return copy
        }



    }
}
