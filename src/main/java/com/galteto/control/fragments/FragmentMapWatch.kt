package com.galteto.control.fragments

import android.animation.Animator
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

class FragmentMapWatch : BaseFragment() {
    lateinit var accountStatusHelper: AccountStatusHelper
    lateinit var configurationHelper: ConfigurationHelper
    lateinit var customMarkerIconCreator: CustomMarkerIconCreator
    lateinit var deviceInfo: DeviceInfo
    lateinit var notificationCreator: NotificationCreator
    lateinit var paymentHelper: PaymentHelper
    var batteryIndicator: BatteryIndicator? = null

    var viewGlobal: View? = null

    var noActivityAlert: AlertDialog? = null

    protected var dialogView: View? = null
    protected var activeProfile: BasicConfigurationInfo? = null
    protected var compare: DateTime? = null

    protected var dateTimeToRefresh: DateTime? = null
    protected var adapter: ArrayAdapter<String>? = null
    protected var activeProfilesCounter: Int = 0
    protected var mainMarkersCounter: Int = 0
    protected var showAnimation: Boolean? = null
    protected var dontTurnOffLoading: Boolean? = null
    protected var ask_first_time: Boolean? = null

    private var prevLocationInfo: BasicLocationInfo? = null
    private var prevWs: BasicLocationInfo? = null

    protected var locationsMap: ConcurrentHashMap<String, List<BasicLocationInfo>> = ConcurrentHashMap()
    protected var geofenceList: List<Location>? = null
    protected var datesNoLocationMap: ConcurrentHashMap<String, List<Dates>> = ConcurrentHashMap()
    protected var markersMap: ConcurrentHashMap<String, Marker> = ConcurrentHashMap()
    protected var markersGlobal: ConcurrentHashMap<String, Marker> = ConcurrentHashMap()
    protected var positionsGlobal: ConcurrentHashMap<String, LatLng> = ConcurrentHashMap()
    protected var mainMarkers: Int = 0
    var subscriptions = CompositeSubscription()
    var locationProgress: Int = 0
    private var locMin: Int = 80

    private var zoomAutoFallBack: BasicLocationInfo? = null
    var locationEnabledClick: GoogleMap.OnMyLocationButtonClickListener? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null
    protected var binding: FragmentMapWatchBinding? = null

    var exit = intArrayOf(570)

    var canEditCamera = true

    private var currentLocationPrivider: LocationsProvider = LocationsProvider.WEBSOCKET
    private var checkSimStatus: Subscription? = null

    private val websocketBasicLocations = TreeMap<Long, BasicLocationInfo>()

    private var selectedBasicLocationInfo: BasicLocationInfo? = null

    var deviceType: DeviceType? = null

    private var circleOptions: CircleOptions? = null
    var lbsOpt: Marker? = null
    var lbsOptLocInfo: BasicLocationInfo? = null
    var lastZoomLBS: Float = 0f
    var lastZoom: Float = 0f

    private var polylineOptionsMarker: PolylineOptions? = null
    private var polylineOptionsLBS: PolylineOptions? = null
    private var wsPolilyneWIFI: Polyline? = null
    private var wsCircleWIFI: Circle? = null

    protected var updateZoom: Boolean = false
    var holterIcon_layout: RelativeLayout? = null
    var avgCounter: Int = 0
    var maxLocSeekBar: Int = 0

    var nearestMarker: Marker? = null
    var tempMarker: Marker? = null
    private var mainMarkerObject: Marker? = null
    var markersLocations: ArrayList<Marker>? = null
    private var markersToClear: ArrayList<Marker>? = null
    var polilynesToClear: ArrayList<Polyline>? = null

    var isLowRam = false

    var refreshLocation: Subscription? = null
    var subLocation: Subscription? = null
    protected var zonesSubscription: Subscription? = null
    protected var rewardsSubscription: Subscription? = null
    protected var locationDownloadSubscription: Subscription? = null
    protected var locationRefreshSubscription: Subscription? = null
    protected var paymentSubscriptions: CompositeSubscription? = null
    private var starterSub: Subscription? = null

    var animator: Animator? = null
    private var animate: Boolean = false
    var pointToAnimate: Int = 0
    var anim_gps: Animation = AlphaAnimation(0.0f, 1.0f)
    var counterPolis = 0

    protected var bottomToolbarElementsMap: HashMap<String, BottomToolbarElement> = HashMap()
    protected var locationNamesMap: HashMap<String, String> = HashMap()

    protected var rewards: TextView? = null
    protected var pickedDate: DateTime? = null
    var formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    protected var update: Boolean = false
    protected var updateCounter: Int = 0
    protected var locationValue: Int = 0
    protected var activeChat: Boolean? = null
    protected var map: GoogleMap? = null
    private var mapLoading: Boolean = true
    protected var isReportedMode: Boolean = false

    private var explanationReport: String = ""

    private var isTimeFilterSet = false
    private var timeFilterDate: DateTime? = null

    var maxSpeedValue: Float = 0f
    var avgSpeedValue: Float = 0f
    private var isMetric: Boolean = true
    private var speedUnit: String = "km/h"

    private var wsTimeStart: DateTime? = null

    private var initialized: Boolean = false

    private var databaseHelper: DatebaseHelper? = null
    private var isPressureCalibrationAvailable: Boolean = false

    private var healthIndicatorTemperature: HealthIndicator? = null
    private var healthIndicatorHeartRate: HealthIndicator? = null
    private var healthIndicatorSteps: HealthIndicator? = null
    private var healthIndicatorKcal: HealthIndicator? = null
    private var healthIndicatorDist: HealthIndicator? = null
    private var healthIndicatorBloodPressure: HealthIndicator? = null
    private var healthIndicatorBloodOxygen: HealthIndicator? = null

    // Stops the live GPS blink once the stored live GPS end time has passed
    private val liveGpsAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
            val liveGpsStopTime = sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile!!.deviceId, 0L)
            val now = DateTime.now().millis

            if (liveGpsStopTime < now) {
                anim_gps.cancel()
                binding!!.gpsLivePresentation.visibility = View.GONE
                eventBus.f(ReloadImages())
            }
        }
    }

    private val valuesDefault: Array<Float> = arrayOf(0f, -1f)

    private var websocketClient: WebsocketLocationClient? = null

    private var dowloadedLocationsList = ArrayList<BasicLocationInfo>()

    fun addMarker(
        info: BasicConfigurationInfo,
        lbsOptLocInfo: BasicLocationInfo,
        options: PolylineOptions?,
        isMainMarker: Boolean
    ) {
        Timber.a("try to add marker 3 websocket")
        if (map == null) {
            return
        }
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
                labelOptions.icon(createPureTextIcon(generateMarkerDesc(lbsOptLocInfo), map!!.cameraPosition.zoom))
                polylineOptionsLBS = polylineOptionsLBS!!.zIndex(7.0f).add(position, lineEnd)
                labelOptions.zIndex(1.0f)
                labelOptions.anchor(0.0f, 1.3f)
                this.lbsOptLocInfo = lbsOptLocInfo
            }
            if (activeProfile != null) {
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
                if (isMainMarker || !activeProfile!!.isAuto) {
                    lbsOptLocInfo.setMainMarker(isMainMarker)
                }
            }
            val subscription = ScalarSynchronousObservable(1).n(Schedulers.a().c)
                .h(AndroidSchedulers.mainThread())
                .l({ value -> onAddMarkerScheduled(lbsOptLocInfo, isMainMarker, markerOptions, options, value) },
                    ErrorLogAction(25))
            subscriptions.a(subscription)
        }
    }

    @Subscribe
    fun onEvent(markers: RecreateAutoMarkers) {
        val activeProfile = this.activeProfile
        if (activeProfile != null && activeProfile.isAuto) {
            Timber.a("redraw markers")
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

    @Subscribe
    fun onEvent(values: RefreshMessagingValues) {
        Timber.a("ALLEGRO event refresh " + activeProfile!!.deviceId)
        binding!!.push.root.visibility = View.VISIBLE
        setupInAppMessages()
    }

    @Subscribe
    fun onEvent(measurement: HealthMeasurement) {
        Timber.a("TemperatureMeasurement")
        if (measurement.isSuccess) {
            getDeviceStatusParams()
        }
        binding!!.careIndicatorsSheet.refreshIcon.clearAnimation()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(resend: TemperatureMeasurementResend) {
        eventBus.l(resend)
    }

    @Subscribe
    fun onEvent(event: GetSingleConfigurationEvent) {
        initRegistrationSummary(activeProfile, event.configuration)
    }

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

    fun addMarker(
        info: BasicConfigurationInfo,
        lbsOptLocInfo: BasicLocationInfo,
        otherLocationInfo: BasicLocationInfo?,
        options: PolylineOptions?,
        locations: List<BasicLocationInfo>?
    ) {
        Timber.a("try to add marker 4, IT IS ALWAYS MAIN MARKER")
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
        val marker = map!!.addMarker(markerOptions)
        if (marker != null) {
            marker.tag = lbsOptLocInfo
            markersMap.put(info.deviceId, marker)
            markersLocations!!.add(marker)
            mainMarkers++
        }
    }

    companion object {
        const val TAG = "FragmentMapWatch"

        @JvmStatic
        fun relayLocalizationReport(watch: FragmentMapWatch, timestamp: Long, response: LocalizationReportRespons) {
            watch.onLocalizationReport(timestamp, response)
        }

        @JvmStatic
        fun relaySetupInAppMessagesClick(watch: FragmentMapWatch, view: View) {
            watch.onInAppMessagesClick(view)
        }

        @JvmStatic
        fun relayCreateViewClickSettings(watch: FragmentMapWatch, view: View) {
            watch.onSettingsClick(view)
        }

        @JvmStatic
        fun relayDownloadLocationsTick(watch: FragmentMapWatch, timestamp: Long?) {
            watch.onDownloadLocationsTick(timestamp)
        }

        @JvmStatic
        fun relayLocationIntervalStatus(response: LocationIntervalStatusResponse) {
            onLocationIntervalStatusChanged(response)
        }

        @JvmStatic
        fun relayCreateViewClickToggle(watch: FragmentMapWatch, view: View) {
            watch.onToggleClick(view)
        }

        @JvmStatic
        fun relayDisableLoadingError(error: Throwable) {
            onDisableLoadingError(error)
        }

        @JvmStatic
        fun relayCheckSimActivityTransform(observable: Observable<*>): Observable<*> {
            return checkSimActivityTransformer(observable)
        }

        @JvmStatic
        fun relayCreateViewClickRefresh(watch: FragmentMapWatch, view: View) {
            watch.onRefreshClick(view)
        }

        @JvmStatic
        fun relaySetUpMapError(error: Throwable) {
            onSetUpMapError(error)
        }

        @JvmStatic
        fun relayCheckSimActivityError(error: Throwable) {
            onCheckSimActivityError(error)
        }

        @JvmStatic
        fun relayMapClick(watch: FragmentMapWatch, latLng: LatLng) {
            watch.onMapClicked(latLng)
        }

        @JvmStatic
        fun relayRegistrationSummary(
            watch: FragmentMapWatch,
            configuration: Configuration,
            info: BasicConfigurationInfo,
            response: DeviceStatusResponse
        ) {
            watch.onRegistrationSummaryStatus(configuration, info, response)
        }

        @JvmStatic
        fun relayDownloadLocationsCount(watch: FragmentMapWatch, timestamp: Long?) {
            watch.onDownloadLocationsCount(timestamp)
        }

        @JvmStatic
        fun relayCreateViewClickAlt(watch: FragmentMapWatch, view: View) {
            watch.onAlternateClick(view)
        }

        @JvmStatic
        fun relayShowLoadingProgress(watch: FragmentMapWatch, value: Int?) {
            watch.onShowLoading(value)
        }

        @JvmStatic
        fun relayRefreshIconAnimation(watch: FragmentMapWatch, animation: Animation, view: View) {
            watch.onRefreshIconClick(animation, view)
        }

        @JvmStatic
        fun relayAddMarkerResult(
            watch: FragmentMapWatch,
            info: BasicLocationInfo,
            isMain: Boolean,
            options: MarkerOptions,
            options1: PolylineOptions?,
            value: Int?
        ) {
            watch.onAddMarkerScheduled(info, isMain, options, options1, value)
        }

        @JvmStatic
        fun relayRequestMedicalData(response: Response) {
            onMedicalDataResponse(response)
        }

        @JvmStatic
        fun relayRefreshIconTick(watch: FragmentMapWatch, timestamp: Long?) {
            watch.onRefreshIconTick(timestamp)
        }

        @JvmStatic
        fun relayInAppMessageClick(watch: FragmentMapWatch, map: Map<*, *>, view: View) {
            watch.onInAppMessageClick(map, view)
        }

        @JvmStatic
        fun relayUpdateLocations(watch: FragmentMapWatch, response: LastLocationsResponse, value: Int?) {
            watch.onLocationsUpdated(response, value)
        }

        @JvmStatic
        fun relayLocalLocationUpdateError(error: Throwable) {
            onLocalLocationUpdateError(error)
        }

        @JvmStatic
        fun relayShowLoadingError(error: Throwable) {
            onShowLoadingError(error)
        }

        @JvmStatic
        fun relayLocalizationReportError(watch: FragmentMapWatch, error: Throwable) {
            watch.onLocalizationReportError(error)
        }

        @JvmStatic
        fun relayDownloadLocationsFilter(watch: FragmentMapWatch, timestamp: Long?): Boolean {
            return watch.shouldDownloadLocations(timestamp)
        }

        @JvmStatic
        fun relayTurnOffHolterMode(watch: FragmentMapWatch, key: String, response: StatusResponse) {
            watch.onHolterModeTurnedOff(key, response)
        }

        @JvmStatic
        fun relayDisableLoading(watch: FragmentMapWatch, value: Int?) {
            watch.onDisableLoading(value)
        }

        @JvmStatic
        fun relayDownloadLocationsIndex(watch: FragmentMapWatch, index: Int?) {
            watch.onDownloadLocationsIndex(index)
        }

        @JvmStatic
        fun relayCreateViewClickBack(watch: FragmentMapWatch, view: View) {
            watch.onBackClick(view)
        }
    }
}
