package com.galteto.control.fragments

import android.Manifest
import android.animation.Animator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.galteto.control.App
import com.galteto.control.R
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.DeviceStatusResponse
import com.galteto.control.models.configuration.Configuration
import com.galteto.control.utils.ConfigurationHelper
import com.galteto.control.utils.FeaturesUtils
import com.galteto.control.utils.LocationHelper
import com.galteto.control.utils.SilverLinkUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OnSubscribeFilter
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

// Fragment with map showed location of watch based on data from websocket
open class FragmentMapWatch : BaseFragment() {

    private lateinit var markersToClear: ArrayList<Marker>
    lateinit var polilynesToClear: ArrayList<Polyline>
    lateinit var animator: Animator
    protected lateinit var map: GoogleMap
    lateinit var markersLocations: ArrayList<Marker>
    lateinit var configurationHelper: ConfigurationHelper
    protected var activeProfile: BasicConfigurationInfo? = null
    protected var ask_first_time: Boolean = false
    private var animate: Boolean = false
    var lastZoom: Float = 0.toFloat()
    var lastZoomLBS: Float = 0.toFloat()
    var pointToAnimate: Int = 0
    private var isTimeFilterSet: Boolean = false
    private var selectedBasicLocationInfo: BasicLocationInfo? = null
    var nearestMarker: Marker? = null
    private var zoomAutoFallBack: BasicLocationInfo? = null
    var maxSpeedValue = 0f
    var avgSpeedValue = 0f
    var avgCounter = 0

    private var isLowRam = false

    protected var locationNamesMap: HashMap<String, String> = HashMap()


    private var starterSub: Subscription? = null

    protected var locationsMap = ConcurrentHashMap<String, MutableList<BasicLocationInfo>>()
    protected var markersMap = ConcurrentHashMap<String, Marker>()
    protected var markersGlobal = ConcurrentHashMap<String, Marker>()
    @JvmField
    protected var zonesSubscription: Subscription? = null
    @JvmField
    var subscriptions = CompositeSubscription()

    protected lateinit var binding: FragmentMapWatchBinding

    protected var activeChat: Boolean? = null
    protected var dontTurnOffLoading: Boolean = false
    protected var update: Boolean = false
    protected var activeProfilesCounter: Int = 0
    var canEditCamera = true
    private var mainMarkerObject: Marker? = null
    private var currentLocationPrivider: LocationsProvider = LocationsProvider.WEBSOCKET


    protected var mainMarkersCounter: Int = 0
    private lateinit var fusedLocationClient: FusedLocationProviderClient


    private var speedUnit = "km/h"

    private var isMetric = true

    var formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    private var isPressureCalibrationAvailable = false

    protected var showAnimation = false


    // Walks the locations from the last index down, adding a marker and a polyline
    // segment towards the following point for each one
    @SuppressLint("MissingPermission")
    fun createMarkers() {
        try {
            if (currentLocationPrivider == LocationsProvider.WEBSOCKET && !isTimeFilterSet) {
                return
            }
            if (!::map.isInitialized || animator.isRunning) {
                return
            }
            if ("AUTO_GPS" != activeProfile!!.presentationGroup && markersMap.isNotEmpty()) {
                return
            }
            markersMap.clear()
            Timber.a("redraw markers clear1")
            if (::map.isInitialized) {
                Timber.a("redraw markers clear")
            }
            if (ask_first_time) {
                ask_first_time = false
                if (::map.isInitialized && activity != null
                        && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.uiSettings.isZoomControlsEnabled = false
                    map.isMyLocationEnabled = true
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
                                    Timber.a(" auto polyline add %s", i)
                                }
                                addMarker(activeProfile!!, info, options,
                                        if (isTimeFilterSet) i == list.size - 1 else i == 0)
                            }
                            if (i == 0) {
                                options.add(LatLng(list[i + 1].latitude, list[i + 1].longitude))
                                Timber.a(" auto polyline add %s", i)
                            }
                            polilynesToClear.add(map.addPolyline(options))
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
                        polilynesToClear.add(map.addPolyline(options))
                    }
                }
                val markerAddingProgress: View? = binding.markerAddingProgress
                if (markerAddingProgress != null) {
                    markerAddingProgress.visibility = View.GONE
                }
            }
            zoomOut()
        } catch (e: Exception) {
            Timber.b(e, "create marker error")
        }
    }

    fun createPureTextIcon(text: String, textSize: Float): BitmapDescriptor {
        Timber.a("change zoom map text %s", textSize)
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

    fun disableLoading() {
        subscriptions.a(
            ScalarSynchronousObservable(1)
                .h(AndroidSchedulers.mainThread())
                .n(AndroidSchedulers.mainThread())
                .l(ActivityCallbackAction(this, 27), ErrorLogAction(21))
        )
    }

    fun downloadGeofence() {
        val activeProfile = activeProfile ?: return
        zonesSubscription = endpointService.getZones(activeProfile.deviceId)
            .h(AndroidSchedulers.mainThread())
            .n(Schedulers.a().b)
            .l(ActivityCallbackAction(this, 15), ActivityCallbackAction(this, 16))
            .also { subscriptions.a(it) }
    }

    fun downloadLocation(i: Int) {
        Timber.a("downloadLocation %d", i)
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
                    Timber.a("findNearestMarker %s", tsString.time)
                }
            } catch (parseError: ParseException) {
                val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                try {
                    val tsString = sdf2.parse(selectedBasicLocationInfo!!.date)
                    if (tsString != null) {
                        time = tsString.time
                        Timber.a("findNearestMarker %s", tsString.time)
                    }
                } catch (e: ParseException) {

                    Timber.e(e, "ParseException")
                    return
                }
            }

            val finalTime = time
            val dist2 = LocationHelper.getLocationDistance(selectedBasicLocationInfo!!.position, latlng)

            Timber.a("findNearestMarker %f", dist2)
            if (dist2 <= 100f) {
                if (nearestMarker != null) {
                    setMarketIcon(R.drawable.ic_orion_selected_marker_2)
                }
                Timber.a("findNearestMarker %s", selectedBasicLocationInfo!!.date)
                binding.reportLocationButton.setOnClickListener(ReportLocationClickListener(this, finalTime, 1))
                binding.reportLocationButton.visibility = View.VISIBLE

            } else {
                selectedBasicLocationInfo = null
                nearestMarker = null
            }
        }
    }

    fun generateMarkerDesc(loc: BasicLocationInfo): String {
        val description = StringBuilder()

        if (loc.isLBSType) {
            description.append(loc.radiusDescription)
            description.append("m ")
        }
        return description.toString()
    }

    fun generateMarkerTitle(loc: BasicLocationInfo, showDistance: Boolean): String {
        return " " + getString(R.string.aprox_message).replace("%RADIUS", loc.radiusDescription) + " "
    }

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

    fun initPetAndPendantViews() {
        try {
            val activeProfile = this.activeProfile
            if (activeProfile != null) {
                if (activeProfile.presentationGroup == "CS_PENDANT" || activeProfile.presentationGroup == "CS_PET" || activeProfile.presentationGroup == "PET" || activeProfile.presentationGroup == "PENDANT") {


                    subscriptions.a(endpointService.getLocalizationUploadInterval(activeProfile
                            .deviceId).h(Schedulers.a().c).n(Schedulers.a().b).l(
                            ActivityCallbackAction(this, 3),
                            ErrorLogAction(10)))
                }
            }
        } catch (e: Exception) {
        }

    }

    fun initRegistrationSummary(basicConfigurationInfo: BasicConfigurationInfo, config: Configuration?) {
        if (config != null) {
            if (config.profile != null) {
                if (config.profile.isGaltetoStarter) {
                    val o: Observable<DeviceStatusResponse> = endpointService.getDeviceStatusStarter(basicConfigurationInfo.deviceId)
                    if (starterSub != null && !starterSub!!.isUnsubscribed) {
                        starterSub!!.unsubscribe()
                    }
                    if (activeProfile != null) {
                        starterSub = Observable.a(
                                OnSubscribeFilter(o.h(AndroidSchedulers.mainThread()).n(Schedulers
                                        .a().b), WatchDeviceStatusMapper(this, basicConfigurationInfo, 0)))
                                .l(
                                        WatchStatusAction(this, config, basicConfigurationInfo),
                                        ErrorLogAction(14))
                        subscriptions.a(starterSub)
                    }
                }
            }
        }

    }

    open fun initSpeedState(speedState: Int) {

    }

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

    fun localLocationUpdate() {
        if (currentLocationPrivider == LocationsProvider.CLASSIC) {
            val now = DateTime.now()
            val todayBegin = now.withTime(0, 0, 0, 0)
            val todayEnd = now.withTime(23, 59, 59, 0)
            val fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

            subscriptions.a(endpointService
                    .takeLastLocations(activeProfile!!.deviceId, fmt
                            .print(todayBegin), fmt.print(todayEnd), 20, 0)
                    .h(AndroidSchedulers.mainThread()).n(Schedulers
                            .a().b)
                    .l(ActivityCallbackAction(this, 14), ErrorLogAction(17)))
        }
    }


    fun mapsInfo() {
        showMapLegend()
    }

    fun mapsTypeClick() {
        switchMapType(map)
    }

    fun mapsZoomIn() {
        val zoom = CameraUpdateFactory.zoomBy(2f)
        map.animateCamera(zoom)
    }

    fun mapsZoomOut() {
        val zoom = CameraUpdateFactory.zoomBy(-2f)
        map.animateCamera(zoom)
    }

    @SuppressLint("MissingPermission")
    fun myLocationClick() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager
                        .PERMISSION_GRANTED) {
            fusedLocationClient.lastLocation.addOnSuccessListener(activity!!, ActivityCallbackAction(
                    this, 28))
        } else {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission
                    .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 2913)
        }
    }


    fun newInstance(activeDeviceInfo: BasicConfigurationInfo): FragmentMapWatch {
        val fragmentWatch = FragmentMapWatch()
        val bundle = Bundle()
        Timber.a("start fragment")
        bundle.putString("activeProfile", Gson().toJson(activeDeviceInfo))
        fragmentWatch.arguments = bundle
        return fragmentWatch
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getInstance().appComponent.inject(this)
        Timber.a("onCreateTest")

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



}
