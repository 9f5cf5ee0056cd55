package com.galteto.control.fragments

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.galteto.control.R
import com.galteto.control.activities.MapLongClickListener
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.events.ui.ReloadConfigurationAndViews
import com.galteto.control.managers.MapManager
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.Dates
import com.galteto.control.models.configuration.DeviceType
import com.galteto.control.models.configuration.Location
import com.galteto.control.models.vcall.WebsocketLocationClient
import com.galteto.control.responses.GetZonesResponse
import com.galteto.control.responses.LastLocationsResponse
import com.galteto.control.responses.NoLocationsResponse
import com.galteto.control.utils.DateTimeHelper
import com.galteto.control.utils.FeaturesUtils
import com.galteto.control.utils.MapHelper
import com.galteto.control.utils.SilverLinkUtils
import com.galteto.control.utils.SnackbarUtils
import com.galteto.control.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

open class FragmentMapWatch : BaseFragment() {
    protected var activeProfile: BasicConfigurationInfo? = null
    private var animate: Boolean = false
    internal var anim_gps: Animation = AlphaAnimation(0.0f, 1.0f)
    var avgCounter = 0
    var avgSpeedValue = 0.0f
    protected lateinit var binding: FragmentMapWatchBinding

    internal var canEditCamera = true
    private var checkSimStatus: Subscription? = null
    protected var compare: DateTime? = null
    private var currentLocationPrivider = LocationsProvider.WEBSOCKET
    protected var datesNoLocationMap = ConcurrentHashMap<String, List<Dates>>()
    internal var deviceType: DeviceType? = null
    protected var dialogView: View? = null
    private var dowloadedLocationsList = ArrayList<BasicLocationInfo>()
    protected var geofenceList: List<Location>? = null
    private var initialized = false
    private var isTimeFilterSet = false
    protected var locationDownloadSubscription: Subscription? = null
    protected var locationRefreshSubscription: Subscription? = null
    protected var locationsMap = ConcurrentHashMap<String, List<BasicLocationInfo>>()
    protected var map: GoogleMap? = null
    private var mapLoading = true

    internal var maxLocSeekBar: Int = 0
    protected var markersGlobal = ConcurrentHashMap<String, Marker>()
    protected var markersMap = ConcurrentHashMap<String, Marker>()

    private var mainMarkerObject: Marker? = null
    internal var noActivityAlert: AlertDialog? = null
    protected var paymentSubscriptions: CompositeSubscription? = null
    protected var pickedDate: DateTime? = null
    private var polylineOptionsMarker: PolylineOptions? = null
    protected var rewardsSubscription: Subscription? = null
    internal var subLocation: Subscription? = null
    internal var subscriptions = CompositeSubscription()

    protected var updateCounter = 0
    protected var updateZoom = false
    internal var viewGlobal: View? = null
    private var websocketClient: WebsocketLocationClient? = null

    protected var zonesSubscription: Subscription? = null
    private var zoomAutoFallBack: BasicLocationInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMapWatchBinding.inflate(layoutInflater)
        val root = binding.root

        Timber.a( "onCreateView" )
        deviceType = Utils.getDeviceType(
            activeProfile,
            sharedPreferences
        )

        if (deviceType == null) {
            eventBus.f(ReloadConfigurationAndViews())
            return root
        }

        polylineOptionsMarker = PolylineOptions().width(6f).color(ContextCompat.getColor(requireContext(), R.color.primary))

        val featuresMap = FeaturesUtils.getFeaturesMapForDeviceType(deviceType!!.name, requireContext())

        if (activeProfile != null && "AUTO_GPS" == activeProfile!!.presentationGroup) {
            val subscriptionAlert = endpointService.getAlertSpeedLevel(
                activeProfile!!.deviceId
            ).h(AndroidSchedulers.a())
                .n(Schedulers.a().b)
                .l(
                    ActivityCallbackAction(
                        this, 0
                    ), ErrorLogAction( 22 )
                )
            subscriptions.a(
                subscriptionAlert
            )
        }
        if (binding.markerAddingProgress != null) {
            binding.markerAddingProgress!!.setVisibility(View.VISIBLE)
        }

        setupUiForFeatures(featuresMap, root)
        updateAlarmSpeedTextOnToolbar()

        if (activeProfile!!.isAuto) {
            binding.bottomAutoView.speedAlarmLayout.setOnClickListener(ClickDismissListener(this, 12))
        }

        dialogView = inflater.inflate(R.layout.context_info_menu_layout, null)

        paymentSubscriptions = CompositeSubscription()

        locationDownloadSubscription = CompositeSubscription()

        binding.mapOrigin.onCreate(savedInstanceState)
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
        binding.dateLayout.setOnClickListener(ClickDismissListener(this, 14))
        binding.dateButton.setOnClickListener(ClickDismissListener(this, 14))
        binding.rightMapMenu.mapsLink.setOnClickListener(ClickDismissListener(this, 16))
        binding.rightMapMenu.mapsMyLocation.setOnClickListener(ClickDismissListener(this, 0))
        binding.rightMapMenu.mapsType.setOnClickListener(ClickDismissListener(this, 2))
        binding.rightMapMenu.mapsZoomIn.setOnClickListener(ClickDismissListener(this, 3))
        binding.rightMapMenu.mapsZoomOut.setOnClickListener(ClickDismissListener(this, 4))
        binding.rightMapMenu.infoMap.setOnClickListener(ClickDismissListener(this, 5))
        binding.rightMapMenu.followCamera.setOnClickListener(ClickDismissListener(this, 6))
        binding.startEndDate.setOnClickListener(ClickDismissListener(this, 7))
        binding.resetFilterIcon.setOnClickListener(ClickDismissListener(this, 9))

        if ( activeProfile!!.isChildApp ) {
            binding.mapclose.visibility = View.VISIBLE
            binding.mapclose.setOnClickListener(ClickDismissListener(this, 10))
        }

        initPetAndPendantViews()

        updateBatteryLevel()

        viewGlobal = root

        return root
    }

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

    override fun onDestroy() {
        if (map != null) {
            map!!.clear()
        }
        if (subscriptions.c() && !subscriptions.b) {
            subscriptions.unsubscribe()
        }

        if (websocketClient != null) {
            websocketClient!!.disconnect()
            websocketClient = null
        }

        super.onDestroy()
    }

    override fun onDestroyView() {

        if (!paymentSubscriptions!!.b) {
            paymentSubscriptions!!.unsubscribe()
        }

        MapManager.count( 0 )

        if (viewGlobal != null) {
            (viewGlobal as ViewGroup).removeAllViews()
            viewGlobal = null
        }
        super.onDestroyView()
    }

    open fun onGetZonesError(e: Throwable) {
        onGetZonesSuccess(GetZonesResponse("ERROR"))
    }

    open fun onGetZonesSuccess(response: GetZonesResponse) {
        disableLoading()
        Timber.a( "Geofence download status: %s", response.status )
        if ("SUCCESS".compareTo(response.status) == 0) {
            geofenceList = response.locationList
            createIcons( 123 )
        }
    }

    open fun onLocationsError(e: Throwable): LastLocationsResponse {
        return LastLocationsResponse("ERROR")
    }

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
            Timber.c( "cannot show locations" )
        }
    }

    override fun onLowMemory() {
        binding.mapOrigin.onLowMemory()
        super.onLowMemory()
    }

    open fun onNoDatesLocationsError(e: Throwable): NoLocationsResponse {
        Timber.a( "NO LOCATIONS DATES ERROR" )
        return NoLocationsResponse("ERROR")
    }

    open fun onNoDatesLocationsSuccess(response: NoLocationsResponse) {
        datesNoLocationMap[activeProfile!!.deviceId] = response.dates
    }

    override fun onPause() {
        super.onPause()
        if (!isTimeFilterSet) {
            if (map != null) {
                map!!.clear()
            }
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

        if (!subscriptions.b) {
            subscriptions.unsubscribe()
        }
        binding.mapOrigin.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.a("onResume")
        if (subscriptions.b) {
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

    override fun onStart() {
        val args = arguments
        if (args != null) {
            if (args.getBoolean("update_state")) {
                Timber.a( "updated start" )
                args.putBoolean("update_state", false)
            }
        }
        checkSimActivity(activeProfile!!.deviceId)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (locationDownloadSubscription != null && !locationDownloadSubscription!!.isUnsubscribed) {
            locationDownloadSubscription!!.unsubscribe()
            locationDownloadSubscription = null
        }
        checkSimStatus?.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkAndResizeScreenIfNeeded()
        val builder = AlertDialog.Builder(activity)
        builder.setMessage( R.string.no_activities )
            .setPositiveButton( android.R.string.ok, DismissClickListener( 14 ))
        noActivityAlert = builder.create()
    }

    /**
     * Opens google maps app into a web page  an jumps directly to the last updated location
     */
    fun openMapsLink() {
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

    fun setUpMap() {
        if (isAdded && map != null) {
            if (activeProfile!!.simSupport != "DEFAULT_NOT_ACTIVE") {
                map!!.setOnMapLoadedCallback( ActivityCallbackAction( this, 10 ) )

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

    fun setUpMapIfNeeded( view: View? ) {

        if (map == null && mapLoading) {
            mapLoading = false
            binding.mapOrigin.getMapAsync(MapReadyCallback(this, 3))
        } else {
            Timber.a( "text cancel listeners" )
        }
    }

    fun showLoading(type: Int ) {
        Timber.a( "showLoading %d", type)
        val subscription = ScalarSynchronousObservable( 1 )
            .h(AndroidSchedulers.a())
            .n(AndroidSchedulers.a())
            .l(
                ActivityCallbackAction(
                    this, 8
                ), ErrorLogAction( 13 )
            )
        subscriptions.a( subscription )
    }

    fun showSnackBar(type: Int, offset: Int) {
        val view = activity!!.findViewById<View>(android.R.id.content)
        SnackbarUtils
            .getInstance().snackbarLightBottom(activity, view, type, offset)
    }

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
        maxLocSeekBar = setupMinMaxSeekBar(response.list)
        if (response.list == null || response.list.isEmpty()) {
            return
        } else {

            var mOldPoint: BasicLocationInfo? = null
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

            val subscription = ScalarSynchronousObservable( 1 )
                .h(AndroidSchedulers.a())
                .l(
                    AutoBottomUpdateAction(
                        this, response, 5), ErrorLogAction( 5 ))

            subscriptions.a( subscription )
        }
    }

    fun zoomMapToLocation() {
        Timber.a( "zoom map: zoomMapToLocation" )
        if (this.activeProfile == null) {
            zoomOut()
        } else if (zoomAutoFallBack != null) {
            Timber.a( "zoom map try0" )
            animateToMeters(LatLng(zoomAutoFallBack!!.latitude, zoomAutoFallBack!!.longitude))
        } else {

            Timber.a( "zoom map try" )
            if (markersMap.containsKey(activeProfile!!.deviceId)) {
                if (map != null) {
                    Timber.a( "zoom map try 1" )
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

    fun zoomOut() {
        Timber.a( "zoom map: zoom out" )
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
                    Timber.a("move camera 3")
                    map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapHelper.getZoom( activeProfile!!, sharedPreferences )))
                }
            }
        }
    }
}
