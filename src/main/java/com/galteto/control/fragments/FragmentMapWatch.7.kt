package com.galteto.control.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.TextHelpers
import at.blogc.android.views.ExpandableTextView
import com.galteto.control.R
import com.galteto.control.activities.CallbackDispatcher
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.DatebaseHelper
import com.galteto.control.models.DeviceStatusResponse
import com.galteto.control.models.LocalizationReportRespons
import com.galteto.control.models.LocationIntervalStatusResponse
import com.galteto.control.models.RefreshMessagingValues
import com.galteto.control.models.configuration.Configuration
import com.galteto.control.models.configuration.DeviceType
import com.galteto.control.models.configuration.HolterConfig
import com.galteto.control.models.configuration.Location
import com.galteto.control.models.configuration.elements.ConfigurationElement
import com.galteto.control.models.configuration.elements.ConfigurationHealthElement
import com.galteto.control.responses.GetDeviceStatusResponse
import com.galteto.control.responses.OrderSourceResponse
import com.galteto.control.utils.AutoUnitsUtils
import com.galteto.control.utils.CustomMarkerIconCreator
import com.galteto.control.utils.FeaturesUtils
import com.galteto.control.utils.FirebaseAnalytics
import com.galteto.control.utils.MapHelper
import com.galteto.control.utils.Utils
import com.galteto.control.views.BatteryIndicator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class FragmentMapWatch : BaseFragment() {
    
    protected lateinit var binding: FragmentMapWatchBinding
    
    /**
     * Current active profile (device id and configuration)
     */
    protected lateinit var activeProfile: BasicConfigurationInfo

    private var speedUnit = "km/h"
    private var isMetric : Boolean = true

    protected var update = false
    private var animate = false


    /**
     * Google Maps main object
     */
    protected var map: GoogleMap? = null


    /**
     * List of maps POI (point of interests)
     */
    protected var geofenceList: MutableList<Location>? = null


    private var databaseHelper : DatebaseHelper? = null

    /**
     * Main marker object
     */
    private var mainMarkerObject: Marker? = null

    private var markersToClear: ArrayList<Marker>? = null

    var customMarkerIconCreator: CustomMarkerIconCreator? = null

    var batteryIndicator : BatteryIndicator? = null

    var deviceType: DeviceType? = null

    var counterPolis = 0

    protected val markersMap = ConcurrentHashMap<String, Marker>() // device id -> main marker



    val subscriptions = CompositeSubscription()

    var canEditCamera = true

    var formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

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
                .h(AndroidSchedulers.mainThread())
                .n(Schedulers.a().b)
                .subscribe(
                    CheckChangeRouter(this,  deviceId, 2),
                    ClickRouter(this,  29)
                )
        }
    }

    private fun updateAlarmSpeedTextOnToolbar(){
        if(activeProfile.isAuto) {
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

    @SuppressLint("CheckResult")
    private fun updateAutoBottomToolbar(locations: MutableList<BasicLocationInfo>) {
        if (::activeProfile.isInitialized && activeProfile.isAuto) {
            Observable
                .just(1)
                .n(Schedulers.a().b)
                .h(Schedulers.a().b)
                .subscribe(
                    AutoBottomUpdateAction(this, locations, 4),
                    CallbackDispatcher(3)
                )
        }
    }

    private fun updateBatteryLevel(){
        try {
            if(batteryIndicator !=null)
            {
                batteryIndicator?.setBatteryLevel(activeProfile.battery)
                if(batteryIndicator!=null)
                    batteryIndicator?.setActive(activeProfile.isActive)
            }
            updateHealtRefreshAndHolterIconsStatus()
        }
        catch(ex : Exception){
            Timber.d(ex)
        }
    }

    private fun updateHealtRefreshAndHolterIconsStatus(){
        if((deviceType != null) && (FeaturesUtils.isFeatureAvailable(deviceType!!.name, FeaturesUtils.FEATURE_HEALTH_MONITOR, requireContext()))){
            if (activeProfile.isActive) {
                if (Utils.isHolterOn(activeProfile.deviceId, sharedPreferences)) {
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

    private fun updateMainMarkerView() {
        val map = Utils.getBasicConfigurationsMap(sharedPreferences)
        val configurationFromPrefs = map[activeProfile.deviceId]

        val configuration = configurationFromPrefs as BasicConfigurationInfo?
        if (configuration != null && markersMap.containsKey(configuration.deviceId)) {
            val marker = markersMap[configuration.deviceId]
            if (marker != null) {
                if ((configuration.profileImageUUID != null) && (configuration.profileImageUUID != activeProfile.profileImageUUID)) {
                    marker.setIcon(customMarkerIconCreator!!.createMainMarkerIcon(configuration, false))
                }
            }
        }
    }

    private fun updateSpeedAlerts() {
        val mainSpeedAlerts = AutoUnitsUtils.getSpeedLevels(sharedPreferences, activeProfile.deviceId)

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
        Timber.a("updated speed alerts: t1:%s t2:%s, t3:%s, t4:%s", speedAlertT1, speedAlertT2, speedAlertT3, speedAlertT4)
    }

    private fun userRatedProductFromExternalSource(externalOrderId : String?){
        databaseHelper?.removeOnEnter(activeProfile.deviceId, "allegro")
        EventBus.getDefault().f(RefreshMessagingValues())
        externalOrderId?.let {
            FirebaseAnalytics.send(requireActivity(), "allegro_user_rated")
            endpointService
                .updateReminder(externalOrderId)
                .h(Schedulers.a().b)
                .n(Schedulers.a().b)
                .subscribe(ErrorLogAction(15), ErrorLogAction(16))

        }
    }

    /**
     * Draws route polyline on map
     */

    fun addPolilyne(locationPoint1ntity: BasicLocationInfo?, locationPoint2: BasicLocationInfo?) {
        if(map == null || locationPoint2 == null) {
            Timber.a("skip first location draw")
            return
        }

        val polylineOptions = PolylineOptions().color(R.color.primary).width(6f)
        if(isAdded) {
            if(context != null) {
                val curentActive = ::activeProfile.isInitialized && activeProfile.isAuto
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


                    val subscriptionPolyline: rx.Subscription = Observable
                        .just(1)
                        .n(Schedulers.a().b)
                        .h(AndroidSchedulers.mainThread())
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
                            ErrorLogAction(11)
                        )
                    subscriptions.a(subscriptionPolyline)
                }
            }
        }

    }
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
                    Timber.a("move camera 4")
                    mainMarkerObject?.let {marker: Marker ->
                        val billing = marker.tag as BasicLocationInfo?

                        if ((billing != null) && (billing.isLBSType()) && (billing.radius > 0)) {
                            val radius = 14.3f
                            Timber.a("move camera 4a %s", radius.toString() + " " + billing.radius)
                            map?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    locationNecessary,
                                    radius
                                )
                            )
                        } else {
                            Timber.a("move camera 4b")
                            map?.moveCamera(update)
                        }
                    } ?:
                    run {
                        Timber.a("move camera 4c")
                        map?.moveCamera(update)
                    }
                } else {
                    Timber.a("move camera 5")
                    map?.moveCamera(update)
                }
            }
        }
    }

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

    fun createIcons(markersToClearCount: Int){
        Timber.a("create icons %d", markersToClearCount)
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
                            circleOptions.radius(poi.geofence.radius)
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




    companion object {

        @JvmStatic
        fun handlePetPendantError(e: Throwable) {
            logPetPendantError(e)
        }

        @JvmStatic
        fun toggleExpandableText(viewMoreLessArrow: TextView, expandableTextView: ExpandableTextView, smsTextExpandableContainer: View ) {
           toggleExpandable(viewMoreLessArrow, expandableTextView, smsTextExpandableContainer)
        }

        @JvmStatic
        fun handleProgressRefreshError(e: Throwable) {
            logProgressRefreshError(e)
        }

        @JvmStatic
        fun handleAllegroRateResponse(
            fragMapWatch: FragmentMapWatch,
            s: String,
            response: OrderSourceResponse
        ) {
            fragMapWatch.applyAllegroRate(s, response)
        }

        @JvmStatic
        fun handlePetAndPendantStatus( fragMapWatch: FragmentMapWatch, params: LocationIntervalStatusResponse) {
            fragMapWatch.applyPetAndPendantStatus(params)
        }

        @JvmStatic
        fun handleLocalizationReport(
            fragMapWatch: FragmentMapWatch,
            deviceid: Long,
            response: LocalizationReportRespons
        ) {
            fragMapWatch.applyLocalizationReport(deviceid, response)
        }

        @JvmStatic
        fun handleRegistrationConfigured(
            fragMapWatch: FragmentMapWatch,
            konfiguracja: BasicConfigurationInfo,
            configuration: Configuration,
            language: Int?
        ) {
            fragMapWatch.applyRegistrationConfigured(konfiguracja, configuration, language)
        }

        @JvmStatic
        fun handleAutoBottomUpdate(
            fragMapWatch: FragmentMapWatch,
            locations: MutableList<BasicLocationInfo>,
            languageCodes: Int?
        ) {
            fragMapWatch.applyAutoBottomUpdate(locations, languageCodes)
        }


        @JvmStatic
        fun handleRegistrationSummaryClick(fragMapWatch: FragmentMapWatch, it: View) {
            fragMapWatch.openRegistrationSummary(it)
        }

        @JvmStatic
        fun evaluateRegistrationSummary(
            fragMapWatch: FragmentMapWatch,
            konfiguracja: BasicConfigurationInfo,
            response: DeviceStatusResponse
        ): Boolean? {
            return fragMapWatch.checkRegistrationSummary(konfiguracja, response)
        }

        @JvmStatic
        fun handleDeviceStatusParams(fragMapWatch: FragmentMapWatch, params: GetDeviceStatusResponse) {
            fragMapWatch.applyDeviceStatus(params)
        }

        @JvmStatic
        fun handleDeviceStatusError(it: Throwable) {
            logDeviceStatusError(it)
        }
    }
}
