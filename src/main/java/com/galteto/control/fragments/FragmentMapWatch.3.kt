package com.galteto.control.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galteto.control.R
import com.galteto.control.activities.CallbackDispatcher
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.events.ui.OpenSpeedAlarmsDialog
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.DeviceStatusAdapter
import com.galteto.control.models.DeviceStatusResponse
import com.galteto.control.models.LocalizationReport
import com.galteto.control.models.LocalizationReportRespons
import com.galteto.control.models.LocationIntervalStatusResponse
import com.galteto.control.models.ResponseSpeedAlertStatus
import com.galteto.control.models.configuration.Configuration
import com.galteto.control.models.configuration.Location
import com.galteto.control.responses.GetDeviceStatusResponse
import com.galteto.control.utils.AutoUnitsUtils
import com.galteto.control.utils.FirebaseAnalytics
import com.galteto.control.utils.MapHelper
import com.galteto.control.utils.SilverLinkUtils
import com.galteto.control.views.HealthIndicator
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import retrofit.client.Response
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OnSubscribeFilter
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * A fragment that show simple Google Map.
 */
open class FragmentMapWatch : BaseFragment() {

    protected lateinit var map: GoogleMap
    protected lateinit var activeProfile: BasicConfigurationInfo
    protected lateinit var binding: FragmentMapWatchBinding

    private var healthIndicatorSteps: HealthIndicator? = null
    private var healthIndicatorKcal: HealthIndicator? = null
    private var healthIndicatorDist: HealthIndicator? = null
    private var healthIndicatorHeartRate: HealthIndicator? = null
    private var healthIndicatorTemperature: HealthIndicator? = null
    private var healthIndicatorBloodOxygen: HealthIndicator? = null
    private var healthIndicatorBloodPressure: HealthIndicator? = null

    internal var subscriptions: CompositeSubscription = CompositeSubscription()
    internal var locationProgress: Int = 0

    internal var tempMarker: Marker? = null
    internal var nearestMarker: Marker? = null

    private lateinit var markersToClear: ArrayList<Marker>

    protected var isReportedMode = false
    private var explanationReport = ""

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

    private fun handleRegistrationResponse(configuration: Configuration, info: BasicConfigurationInfo, response: DeviceStatusResponse) {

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

                for (i in 0..11) {
                    adjustedDuplicates.add(false)
                }

                //Add true to duplicates array
                for (s in statusIdArray) {
                    if (response.deviceStatus != null && s == response.deviceStatus) {
                        break
                    }

                    adjustedDuplicates[statusIdArray.indexOf(s)] = true
                }

                recyclerView.adapter = DeviceStatusAdapter(statusIdArray, adjustedDuplicates, requireContext(), response.deviceStatus!!, sharedPreferences)
                binding.noActivationLay.removeAllViews()
                binding.noActivationLay.gravity = RelativeLayout.CENTER_IN_PARENT
                binding.noActivationLay.addView(recyclerView)

                binding.noActivationLay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.text_white))

                if (::activeProfile.isInitialized) {
                    // re-check the registration status after a delay while this profile is still active
                    val integer = 1
                    val observable = ScalarSynchronousObservable(integer).n(Schedulers.a().b)
                    val filter = WatchDeviceStatusMapper(this, info, 1)
                    Observable.a(OnSubscribeFilter(observable, filter)).n(Schedulers.a().b)
                            .b(5000L, TimeUnit.MILLISECONDS)
                            .l(WatchStatusAction(this, info, configuration), CallbackDispatcher(3))
                }

            } else if (response.status == "SUCCESS" && response.deviceStatus != null && response.deviceStatus.equals("CONFIGURED")) {
                //Check show settings local?

                val showLocalSettings = sharedPreferences.getBoolean("STARTER" + activeProfile.deviceId, true)

                if (showLocalSettings) {
                    binding.noActivationLay.visibility = View.VISIBLE

                    val recyclerView = RecyclerView(requireContext(), null)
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
                    button.setOnClickListener(ClickDismissListener(this, 15))

                    relayLayout.addView(button, buttonParams)

                    scrollView.addView(relayLayout)

                    binding.noActivationLay.addView(scrollView)
                }

            } else {
                binding.noActivationLay.visibility = View.GONE
            }

            //GA
            if (response.status == "SUCCESS" && response.deviceStatus != null && response.deviceStatus != "DEFAULT" && parentDeviceId != null && !sharedPreferences.getBoolean(response.deviceStatus!! + parentDeviceId, false)) {
                FirebaseAnalytics.send(requireContext(), response.deviceStatus!!)
                sharedPreferences.edit().putBoolean(response.deviceStatus!! + parentDeviceId, true).apply()
            }
        }
    }

    private fun handleDeviceStatusResponse(response: GetDeviceStatusResponse?) {
        if (response != null) {
            if (response.lastTemperatureMeasurement != null) {
                healthIndicatorTemperature?.setTemperatureMeasurement(response.lastTemperatureMeasurement)
            }

            if (response.lastHeartRateMeasurement != null) {
                Timber.a("HearRate 1")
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
                activeProfile.battery = response.battery
                updateActiveProfileBasicInfo()
            }
        }
    }

    protected var update: Boolean = false

    private fun isSameProfile(info: BasicConfigurationInfo, response: DeviceStatusResponse): Boolean {
        return info === activeProfile
    }

    private fun isActiveProfile(info: BasicConfigurationInfo, integer: Int?): Boolean {
        return activeProfile === info
    }

    private fun onRegistrationRetry(info: BasicConfigurationInfo, configuration: Configuration, integer: Int?) {
        initRegistrationSummary(info, configuration)
    }

    private fun onNoActivationDismiss(view: View) {
        binding.noActivationLay.visibility = View.GONE
        sharedPreferences.edit().putBoolean("STARTER" + activeProfile.deviceId, false).apply()
    }

    private fun moveCameraToLocation(location: android.location.Location?) {
        location?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), MapHelper.getZoom(activeProfile, sharedPreferences).toFloat())
            map.moveCamera(cameraUpdate)
        }
    }

    private fun handleSpeedAlertStatus(status: ResponseSpeedAlertStatus?) {
        if (status != null) {
            if ("SUCCESS" == status.status) {
                //old user control
                if (AutoUnitsUtils.checkForOldUserWithActiveAlarmAndSaveDefaults(status, requireContext(), activeProfile.deviceId, sharedPreferences)) {
                    Timber.a("old user detected, saving default alarm")
                } else {
                    AutoUnitsUtils.storeSpeedLevels(status.speedAlerts, sharedPreferences, activeProfile.deviceId)
                }
                updateSpeedAlerts()
            }
        }
        updateAlarmSpeedTextOnToolbar()
    }

    private fun onSpeedAlarmsClick(v: View) {
        eventBus.f(OpenSpeedAlarmsDialog())
    }

    private fun openMapsLinkClick(view: View) = openMapsLink()
    private fun myLocationClickListener(view: View) = myLocationClick()
    private fun mapsTypeClickListener(view: View) = mapsTypeClick()
    private fun mapsZoomInClick(view: View) = mapsZoomIn()
    private fun mapsZoomOutClick(view: View) = mapsZoomOut()
    private fun mapsInfoClick(view: View) = mapsInfo()
    private fun followCameraClick(view: View) = changeFollowCamera()
    private fun timeFilterClick(view: View) {
        if ("SENIOR_APP" == activeProfile.presentationGroup) {
            if (SilverLinkUtils.isPremiumLicense(activeProfile.license)) {
                showTimeFilterDialog()
            } else {
                showPremiumFeatureDialog(activeProfile, getString(R.string.feat_loc_hist_desc))
            }
        } else {
            showTimeFilterDialog()
        }
    }
    private fun clearTimeFiltersClick(view: View) = clearTimeFilters(false)
    private fun closeFragmentClick(view: View) = requireActivity().supportFragmentManager.Q()

    private fun onConfirmReportLocation(l1: Long, respons: LocalizationReportRespons, snackbar: Snackbar) {
        if (tempMarker != null) {
            sendNewLocalization(l1, respons.formCode)
            map.setOnMapClickListener(null)
            clearTempMarker()
            snackbar.dismiss()
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.select_point), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCancelReportClick(v: View) {
        // restore markers
        for (marker in markersToClear) {
            marker.isVisible = true
        }

        map.setOnMapClickListener(null)
        clearTempMarker()

        isReportedMode = false
        binding.reportLocationButton.visibility = View.GONE

        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2)
        }
    }

    private fun onNextStepClick(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun onNextStepClickTwo(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun onConfirmReportLocationTwo(l1: Long, respons: LocalizationReportRespons, snackbar: Snackbar) {
        if (tempMarker != null) {
            sendNewLocalization(l1, respons.formCode)
            map.setOnMapClickListener(null)
            clearTempMarker()
            snackbar.dismiss()
        } else {
            Toast.makeText(requireContext(), resources.getString(R.string.select_point), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onCancelReportClickTwo(v: View) {
        // restore markers
        for (marker in markersToClear) {
            marker.isVisible = true
        }

        map.setOnMapClickListener(null)
        clearTempMarker()

        isReportedMode = false
        binding.reportLocationButton.visibility = View.GONE

        if (nearestMarker != null) {
            setMarketIcon(R.drawable.ic_orion_remove_marker_2)
        }
    }

    private fun onNextStepClickThree(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun onNextStepClickFour(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun onNextStepClickFive(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun handleNextStepResponse(l1: Long, respons: LocalizationReportRespons) {
        onLocalizationReportResponse(respons, l1)
    }

    private fun handleNextStepError(throwable: Throwable) = showError()

    private fun handleLocalizationReportRetry(l1: Long, response: LocalizationReportRespons) = onLocalizationReportResponse(response, l1)

    private fun handleReportError(throwable: Throwable) = showError()

    private fun onSendReportClick(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        reportLocalizationLoading(0)
        val localizationReports: HashMap<String, LocalizationReport> = createLocalizationReportJson(l1)
        val subscription: Subscription = calemanMapsApiService.reportLocalization(localizationReports, activeProfile.deviceId,
                respons.formCode, false, explanationReport).n(Schedulers.a().b).h(AndroidSchedulers.a())
                .l(ReportResponseAction(this, l1, 0), ReportErrorAction(this, 11))
        subscriptions.a(subscription)
    }

    private fun onNextStepClickSix(l1: Long, respons: LocalizationReportRespons, di: DialogInterface, i: Int) {
        getNextStep(l1, respons.formCode)
    }

    private fun hideRefreshIcon(e: Throwable) {
        if (binding.careIndicatorsSheet.refreshIcon.visibility == View.VISIBLE) {
            binding.careIndicatorsSheet.refreshIcon.clearAnimation()
        }
    }

    private fun handleNewLocalizationResponse(l1: Long, response: LocalizationReportRespons) = onLocalizationReportResponse(response, l1)
    private fun handleNewLocalizationError(throwable: Throwable) = showError()

    private fun onHolterClick(v: View) = showHealthActivity()

    private fun placeTempMarker(location: LatLng) {
        // remove existing temp marker
        clearTempMarker()

        // create temp marker
        val options = MarkerOptions()
        options.position(location)
        options.title("${location.latitude} : ${location.longitude}")

        // move camera to marker
        map.animateCamera(CameraUpdateFactory.newLatLng(location))

        // set tempMarker
        tempMarker = map.addMarker(options)
    }

    private companion object {
        private fun logSpeedAlertError(throwable: Throwable) {
            Objects.toString(throwable)
        }

        private fun ignoreLocalLocationError(throwable: Throwable) {}

        private fun ignoreRegistrationError(throwable: Throwable) {}

        private fun ignorePetAndPendantError(throwable: Throwable) {
            // Ignored
        }

        private fun logDeviceStatusError(throwable: Throwable) {
            Timber.a("getDeviceStatusParams error")
        }

        private fun logTempMeasureSent(v: Response) {
            Timber.a("Temp measure request sent")
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
