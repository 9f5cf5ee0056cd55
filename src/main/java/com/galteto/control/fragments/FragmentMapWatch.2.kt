package com.galteto.control.fragments

import android.content.DialogInterface
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.galteto.control.R
import com.galteto.control.databinding.AutoChangeRangeDayBinding
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.DatebaseHelper
import com.galteto.control.models.DeviceStatusResponse
import com.galteto.control.models.LocalizationReport
import com.galteto.control.models.LocalizationReportRespons
import com.galteto.control.models.ResponseSpeedAlertStatus
import com.galteto.control.models.vcall.WebsocketLocationClient
import com.galteto.control.responses.LastLocationResponse
import com.galteto.control.responses.StatusResponse
import com.galteto.control.utils.AutoUnitsUtils
import com.galteto.control.utils.CustomMarkerIconCreator
import com.galteto.control.utils.SnackbarUtils
import com.galteto.control.views.HealthIndicator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

open class FragmentMapWatch : BaseFragment() {
    protected lateinit var binding: FragmentMapWatchBinding
    protected lateinit var activeProfile: BasicConfigurationInfo
    protected var map: GoogleMap? = null
    protected val markersGlobal = ConcurrentHashMap<String, Marker>()
    protected val positionsGlobal = ConcurrentHashMap<String, LatLng>()

    protected var updateZoom = false
    lateinit var customMarkerIconCreator: CustomMarkerIconCreator
    var subscriptions = CompositeSubscription()
    private var circleOptions: CircleOptions? = null
    private var wsPolilyneWIFI: Polyline? = null
    private var wsCircleWIFI: Circle? = null
    private var wsTimeStart: DateTime? = null
    private var checkSimStatus: Subscription? = null
    private var prevWs: BasicLocationInfo? = null
    private var polylineOptionsMarker: PolylineOptions? = null
    private var databaseHelper: DatebaseHelper? = null
    private var currentLocationPrivider: LocationsProvider = LocationsProvider.WEBSOCKET
    private val websocketBasicLocations: TreeMap<Long, BasicLocationInfo?> = TreeMap()
    private var websocketClient: WebsocketLocationClient? = null
    private var isTimeFilterSet = false
    private var timeFilterDate: DateTime? = null
    private var initialized = false
    var tempMarker: Marker? = null

    private var speedUnit = "km/h"
    private var isMetric = true
    private val valuesDefault = arrayOf(0.0f, -1.0f)
    private fun addMarkerLocal(basicLocationInfo: BasicLocationInfo) {
        val mo = MarkerOptions()
        mo.title(generateMarkerDesc(basicLocationInfo))
        mo.position(basicLocationInfo.position)
        mo.flat(true)
        mo.icon(customMarkerIconCreator.createSecondaryMarkerIcon(basicLocationInfo, activeProfile.getPresentationGroup(), R.drawable.ic_orion_remove_marker_2))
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

    private fun addOnlyMarker(deviceInfo: BasicConfigurationInfo,
                              basicLocationInfo: BasicLocationInfo?) {
        if (map == null) return
        if (!isAdded) return
        map!!.clear()
        val currentLocation = LatLng(basicLocationInfo!!.latitude, basicLocationInfo.longitude)
        val meters = basicLocationInfo.radius

        val southWestLng =
                basicLocationInfo.longitude + meters * BaseFragment.Companion.degreesPerMeter / Math.cos(BaseFragment.Companion.pi / 180 * basicLocationInfo.latitude)
        val southWest = LatLng(
                basicLocationInfo.latitude, southWestLng)
        val northWestLng =
                basicLocationInfo.longitude + meters / 2.0 * BaseFragment.Companion.degreesPerMeter / Math.cos(BaseFragment.Companion.pi / 180 * basicLocationInfo.latitude)
        val northWest = LatLng(
                basicLocationInfo.latitude, northWestLng)
        val centerMarkerOptions = MarkerOptions()
        val markerOptions = MarkerOptions()
        centerMarkerOptions.position(currentLocation)
        markerOptions.position(northWest)

        if (!::activeProfile.isInitialized) {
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

    private fun changeSettingLocation(interval: String) {
        val intervalStart = endpointService.setLocalizationUploadInterval(activeProfile.deviceId, interval)
        val ao = intervalStart
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorLogAction(23),
                        MapWatchListener(this, 0)
                )
        subscriptions.add(ao)
    }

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

    private fun checkAutomeasureState() {

        endpointService.getHealthMeasurementInterval(activeProfile.deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ClickRouter(this, 6), ClickRouter(this, 7))

    }


    private fun checkMeasurementSystem() {
        if (::activeProfile.isInitialized && "AUTO_GPS" == activeProfile.getPresentationGroup()) {
            isMetric = AutoUnitsUtils.isMetricSystem(activeProfile.getDeviceId(), sharedPreferences)
            speedUnit = if (!isMetric) "mph" else "km/h"
        } else {
            speedUnit = "km/h"
            isMetric = true
        }
    }

    private fun checkSimActivity(simState: String) {
        Timber.a("check sim state %s", simState)
        if (activeProfile.getSimSupport() != "DEFAULT_NOT_ACTIVE") {
            binding.noActivation.setVisibility(View.GONE)
            binding.noActivationImg.setVisibility(View.GONE)
            binding.noActivationLay.setVisibility(View.GONE)
        } else {
            binding.noActivation.setVisibility(View.VISIBLE)
            binding.noActivationImg.setVisibility(View.VISIBLE)
            binding.noActivationLay.setVisibility(View.VISIBLE)
            if (checkSimStatus == null) {
                // Keeps polling the device status while the SIM is not yet active
                checkSimStatus = endpointService.getDeviceStatusStarter(activeProfile.deviceId)
                        .retryWhen(ErrorLogAction(8))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FragmentStringAction(this, simState, 1), ErrorLogAction(9))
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

    private fun createLocalizationReportJson(runningTaskId: Long): HashMap<String, LocalizationReport> {
        val localizationReport = LocalizationReport(runningTaskId)
        val result = HashMap<String, LocalizationReport>()
        result["Localization"] = localizationReport
        return result
    }

    private fun createMarkersAndPolilinesFromWebsocket() {
        var prev: BasicLocationInfo? = null
        val iterator: Iterator<Long?> = websocketBasicLocations.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            addPolilyne(websocketBasicLocations[key], prev)
            prev = websocketBasicLocations[key]
            prevWs = websocketBasicLocations[key]
            addMarker(activeProfile, websocketBasicLocations[key], polylineOptionsMarker, false)
        }
        updateAutoBottomToolbar(ArrayList<BasicLocationInfo?>(websocketBasicLocations.values))
        if (!websocketBasicLocations.isEmpty()) {
            Timber.a("websocket: add main marker 2")
            addMarker(activeProfile, websocketBasicLocations[websocketBasicLocations.keys.toTypedArray()[websocketBasicLocations.keys.size - 1]], polylineOptionsMarker, true)
            if (websocketBasicLocations[websocketBasicLocations.keys.toTypedArray()[websocketBasicLocations.keys.size - 1]]!!.isLBSType
                    && sharedPreferences.getLong("LIVE_GPS_TIMESTAMP" + activeProfile.deviceId, 0) >= DateTime.now().getMillis()) {
                SnackbarUtils.getInstance().dismiss()
                SnackbarUtils.getInstance().snackbarLightCenter(requireActivity(), R.string.waiting_for_gps_location)
            }
            zoomMapToLocation()
        }
    }

    private fun disableTimeFilterIfDayChanged() {
        if (isTimeFilterSet && timeFilterDate != null) {
            if (DateTime.now().withTimeAtStartOfDay().isAfter(timeFilterDate)) {
                setTimeFilter(false)
            }
        }
    }

    private fun downloadLocations() {
        Timber.a("downloadLocations 0")
        subscriptions.add(Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(ClickRouter(this, 9))
        )
    }

    private fun fillEmptySlot(view: RelativeLayout, healthIndicator: HealthIndicator) {
        val healthSlot1 = view.findViewById<ViewGroup>(R.id.health_slot1)
        val healthSlot2 = view.findViewById<ViewGroup>(R.id.health_slot2)
        val healthSlot3 = view.findViewById<ViewGroup>(R.id.health_slot3)
        val healthSlot4 = view.findViewById<ViewGroup>(R.id.health_slot4)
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

    companion object {

        fun reportCreateViewError(throwable: Throwable?) {
            lambdaOnCreateView14(throwable)
        }

        fun reportDownloadError(throwable: Throwable?) {
            lambdaDownloadLocations92(throwable)
        }

        fun onMyLocationClick(fragmentMapWatch: FragmentMapWatch, location: Location?) {
            fragmentMapWatch.lambdaMyLocationClick107(location)
        }

        fun reportRateDialogError(throwable: Throwable?) {
            lambdaShowAllegroRateDialog10(throwable)
        }

        fun getCircleOptions(fragmentMapWatch: FragmentMapWatch): CircleOptions? {
            return fragmentMapWatch.circleOptions
        }

        fun reportAddMarkerError(throwable: Throwable?) {
            lambdaAddMarker43(throwable)
        }

        fun handleMapReady(fragmentMapWatch: FragmentMapWatch, googleMap: GoogleMap?) {
            fragmentMapWatch.lambdaSetUpMapIfNeeded52(googleMap)
        }

        fun getDatabaseHelper(fragmentMapWatch: FragmentMapWatch): DatebaseHelper? {
            return fragmentMapWatch.databaseHelper
        }

        fun shouldProcessDownload(fragmentMapWatch: FragmentMapWatch, activeServices: Long?): Boolean? {
            return fragmentMapWatch.lambdaDownloadLocations90(activeServices)
        }

        fun handleViewClick(fragmentMapWatch: FragmentMapWatch, view: View?) {
            fragmentMapWatch.lambdaOnCreateView23(view)
        }

        fun isInitialized(fragmentMapWatch: FragmentMapWatch): Boolean {
            return fragmentMapWatch.initialized
        }

        fun showTextInputDialog(fragmentMapWatch: FragmentMapWatch,
                                editTextRouteName: EditText?,
                                builder: MaterialAlertDialogBuilder?,
                                onClick: DialogInterface.OnClickListener?,
                                show: androidx.appcompat.app.AlertDialog?,
                                buttonPositive: View?) {
            fragmentMapWatch.lambdaShowDialog105(editTextRouteName, builder, onClick, show, buttonPositive)
        }

        fun onCreateViewTap(fragmentMapWatch: FragmentMapWatch, it: View?) {
            fragmentMapWatch.lambdaOnCreateView19(it)
        }

        fun isMetricUnits(fragmentMapWatch: FragmentMapWatch): Boolean {
            return fragmentMapWatch.isMetric
        }

        fun handleProgressRefresh(fragmentMapWatch: FragmentMapWatch, runningTaskId: Long?): Boolean? {
            return fragmentMapWatch.lambdaShowProgressRefresh98(runningTaskId)
        }

        fun onNextStepResponse(fragmentMapWatch: FragmentMapWatch,
                               currentStep: Long?,
                               log: LocalizationReportRespons?) {
            fragmentMapWatch.lambdaGetNextStep68(currentStep, log)
        }

        fun isTimeFilterActive(fragmentMapWatch: FragmentMapWatch): Boolean {
            return fragmentMapWatch.isTimeFilterSet
        }

        fun applyMapSetup(fragmentMapWatch: FragmentMapWatch, z: Boolean, currentLoc: LatLng?) {
            fragmentMapWatch.lambdaSetUpMap61(z, currentLoc)
        }

        fun onTimeFilterDialogClick(dialog: DialogInterface, option: Int) {
            lambdaShowTimeFilterDialog111(dialog, option)
        }

        fun getPolylineOptionsMarker(fragmentMapWatch: FragmentMapWatch): PolylineOptions? {
            return fragmentMapWatch.polylineOptionsMarker
        }

        fun reportRatingStatusError(throwable: Throwable?) {
            lambdaUserRatedProductFromExternalSource12(throwable)
        }

        fun applyBottomToolbarText(fragmentMapWatch: FragmentMapWatch, str: String?) {
            fragmentMapWatch.lambdaUpdateAutoBottomToolbar113(str)
        }

        fun getPrevWs(fragmentMapWatch: FragmentMapWatch): BasicLocationInfo? {
            return fragmentMapWatch.prevWs
        }

        fun onDownloadedLocation(fragmentMapWatch: FragmentMapWatch, currentTasksId: Long?) {
            fragmentMapWatch.lambdaDownloadLocations93(currentTasksId)
        }

        fun reportStartReportError(fragmentMapWatch: FragmentMapWatch, throwable: Throwable?) {
            fragmentMapWatch.lambdaStartReportLocation65(throwable)
        }

        fun getSpeedUnit(fragmentMapWatch: FragmentMapWatch): String {
            return fragmentMapWatch.speedUnit
        }

        fun onHolterDialogOffClick(fragmentMapWatch: FragmentMapWatch,
                                   dropdown: String?,
                                   dialog: DialogInterface,
                                   option: Int) {
            fragmentMapWatch.lambdaShowHolterDialogOff33(dropdown, dialog, option)
        }

        fun onLocalizationReportViewClick(fragmentMapWatch: FragmentMapWatch, view: View?) {
            fragmentMapWatch.lambdaOnLocalizationReportResponse75(view)
        }

        fun getWebsocketBasicLocations(fragmentMapWatch: FragmentMapWatch): TreeMap<Long, BasicLocationInfo?>? {
            return fragmentMapWatch.websocketBasicLocations
        }

        fun onAllegroRateDialogClick(fragmentMapWatch: FragmentMapWatch,
                                     dialog: DialogInterface,
                                     option: Int) {
            fragmentMapWatch.lambdaShowAllegroRateDialog7(dialog, option)
        }

        fun reportNextStepError(fragmentStartReport: FragmentMapWatch, throwable: Throwable) {
            fragmentStartReport.lambdaGetNextStep69(throwable)
        }

        fun getWebsocketClient(fragmentMapWatch: FragmentMapWatch): WebsocketLocationClient? {
            return fragmentMapWatch.websocketClient
        }

        fun onNearestMarkerClick(fragmentMapWatch: FragmentMapWatch,
                                 currentTasksId: Long?,
                                 view: View?) {
            fragmentMapWatch.lambdaFindNearestMarker62(currentTasksId, view)
        }

        fun onLocalizationReportConfirm(fragmentMapWatch: FragmentMapWatch,
                                        currentTasksId: Long?,
                                        log: LocalizationReportRespons?,
                                        dialog: DialogInterface,
                                        option: Int) {
            fragmentMapWatch.lambdaOnLocalizationReportResponse77(currentTasksId, log, dialog, option)
        }

        fun getWsCircleWIFI(fragmentMapWatch: FragmentMapWatch): Circle? {
            return fragmentMapWatch.wsCircleWIFI
        }

        fun onLocalizationReportCancel(fragmentMapWatch: FragmentMapWatch,
                                       currentTasksId: Long?,
                                       log: LocalizationReportRespons?,
                                       dialog: DialogInterface,
                                       option: Int) {
            fragmentMapWatch.lambdaOnLocalizationReportResponse81(currentTasksId, log, dialog, option)
        }

        fun onLastLocationResponse(fragmentMapWatch: FragmentMapWatch,
                                   lastLocationResponse: LastLocationResponse?) {
            fragmentMapWatch.lambdaTakeLastLocation86(lastLocationResponse)
        }

        fun getWsPolilyneWIFI(fragmentMapWatch: FragmentMapWatch): Polyline? {
            return fragmentMapWatch.wsPolilyneWIFI
        }

        fun reportAddPolylineError(throwable: Throwable?) {
            lambdaAddPolilyne41(throwable)
        }

        fun reportSendLocalizationError(fragmentStartReport: FragmentMapWatch, throwable: Throwable) {
            fragmentStartReport.lambdaSendNewLocalization67(throwable)
        }

        fun getWsTimeStart(fragmentMapWatch: FragmentMapWatch): DateTime? {
            return fragmentMapWatch.wsTimeStart
        }

        fun onLocalizationReportRetry(fragmentMapWatch: FragmentMapWatch,
                                      currentTasksId: Long?,
                                      log: LocalizationReportRespons?,
                                      dialog: DialogInterface,
                                      option: Int) {
            fragmentMapWatch.lambdaOnLocalizationReportResponse78(currentTasksId, log, dialog, option)
        }

        fun onSpeedAlertStatus(fragmentMapWatch: FragmentMapWatch,
                               responseSpeedAlertStatus: ResponseSpeedAlertStatus?) {
            fragmentMapWatch.lambdaOnCreateView13(responseSpeedAlertStatus)
        }

        fun setCurrentLocationProvider(fragmentMapWatch: FragmentMapWatch,
                                       websocket: LocationsProvider) {
            fragmentMapWatch.currentLocationPrivider = websocket
        }

        fun onRatingStatusResponse(statusResponse: StatusResponse?) {
            lambdaUserRatedProductFromExternalSource11(statusResponse)
        }

        fun onCreateViewAction(fragmentMapWatch: FragmentMapWatch, view: View) {
            fragmentMapWatch.lambdaOnCreateView18(view)
        }

        fun setPrevWs(fragmentMapWatch: FragmentMapWatch, prev: BasicLocationInfo?) {
            fragmentMapWatch.prevWs = prev
        }

        fun reportDownloadLocationsError(throwable: Throwable?) {
            lambdaDownloadLocations89(throwable)
        }

        fun clearWsCircle(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.wsCircleWIFI = null
        }

        fun handleMarkerClick(fragmentMapWatch: FragmentMapWatch, marker: Marker?): Boolean {
            return fragmentMapWatch.lambdaSetUpMapIfNeeded48(marker)
        }

        fun onTimeFilterOptionSelected(fragmentMapWatch: FragmentMapWatch,
                                       placeDialogBinding: AutoChangeRangeDayBinding,
                                       allDays: ArrayList<String>,
                                       dialog: DialogInterface,
                                       option: Int) {
            fragmentMapWatch.lambdaShowTimeFilterDialog110(placeDialogBinding, allDays, dialog, option)
        }

        fun clearWsPolyline(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.wsPolilyneWIFI = null
        }

        fun onViewCreatedDialogClick(dialog: DialogInterface, option: Int) {
            lambdaOnViewCreated0(dialog, option)
        }

        fun onLocalizationReportDismiss(fragmentMapWatch: FragmentMapWatch,
                                        currentTasksId: Long?,
                                        log: LocalizationReportRespons?,
                                        dialog: DialogInterface,
                                        option: Int) {
            fragmentMapWatch.lambdaOnLocalizationReportResponse76(currentTasksId, log, dialog, option)
        }

        fun rebuildWebsocketMarkers(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.createMarkersAndPolilinesFromWebsocket()
        }

        fun onMapSetupStep(fragmentMapWatch: FragmentMapWatch, value: Int) {
            fragmentMapWatch.lambdaSetUpMapIfNeeded53(value)
        }

        fun onStartReportLocationResponse(fragmentMapWatch: FragmentMapWatch,
                                          currentTasksId: Long?,
                                          log: LocalizationReportRespons?) {
            fragmentMapWatch.lambdaStartReportLocation64(currentTasksId, log)
        }

        fun startWebsocketLocations(fragmentMapWatch: FragmentMapWatch, deviceId: String?, date: String?) {
            fragmentMapWatch.initWebsocketLocations(deviceId, date, 2)
        }

        fun onProgressRefresh(fragmentMapWatch: FragmentMapWatch, value: Long?) {
            fragmentMapWatch.lambdaShowProgressRefresh99(value)
        }

        fun onMapSetupMarkers(fragmentMapWatch: FragmentMapWatch, locations: List<BasicLocationInfo?>?) {
            fragmentMapWatch.lambdaSetUpMapIfNeeded49(locations)
        }

        fun refreshTimeOnFilterView(fragmentMapWatch: FragmentMapWatch) {
            fragmentMapWatch.setTimeOnFilterView()
        }

        fun onAllegroRateOptionClick(fragmentMapWatch: FragmentMapWatch,
                                     simState: String?,
                                     dialog: DialogInterface,
                                     which: Int) {
            fragmentMapWatch.lambdaShowAllegroRateDialog4(simState, dialog, which)
        }

        fun onSimStatusResponse(fragmentMapWatch: FragmentMapWatch,
                                simState: String?,
                                deviceStatusResponse: DeviceStatusResponse?) {
            fragmentMapWatch.lambdaCheckSimActivity84(simState, deviceStatusResponse)
        }

        fun displayHistoricLocation(fragmentMapWatch: FragmentMapWatch, time: DateTime) {
            fragmentMapWatch.showHistoricLoation(time)
        }
    }
}
