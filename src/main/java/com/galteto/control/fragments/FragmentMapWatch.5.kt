package com.galteto.control.fragments;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.core.content.ContextCompat;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.AutoChangeRangeDayBinding;
import com.galteto.control.databinding.FragmentMapWatchBinding;
import com.galteto.control.events.UpdateBottomProfileView;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.models.vcall.WebsocketLocationClient;
import com.galteto.control.responses.LastLocationResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.LocationHelper;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.slider.RangeSlider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import org.joda.time.DateTime;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

open class FragmentMapWatch : BaseFragment() {

    protected var activeProfile: BasicConfigurationInfo? = null
    protected lateinit var binding: FragmentMapWatchBinding
    protected var dateTimeToRefresh: DateTime? = null
    private var isTimeFilterSet = false
    protected lateinit var map: GoogleMap
    private lateinit var markersToClear: ArrayList<Marker>
    internal var nearestMarker: Marker? = null
    internal var tempMarker: Marker? = null
    private var timeFilterDate: DateTime? = null
    private var websocketClient: WebsocketLocationClient? = null
    protected var locationsMap = ConcurrentHashMap<String, List<BasicLocationInfo>>()
    internal var subscriptions = CompositeSubscription()
    internal var exit = intArrayOf(2 * 285)
    private var currentLocationPrivider: LocationsProvider = LocationsProvider.WEBSOCKET
    private val websocketBasicLocations: TreeMap<Long, BasicLocationInfo> = TreeMap()
    @JvmField protected var isReportedMode: Boolean = false
    private var isMetric = true
    private val valuesDefault = arrayOf(0.0f, -1.0f)
    private var dowloadedLocationsList: ArrayList<BasicLocationInfo> = ArrayList()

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

    private fun onReportLocationStarted(deviceId: Long, respons: LocalizationReportRespons) {
        isReportedMode = true
        onLocalizationReportResponse(respons, deviceId)
    }

    private fun startReportLocationErrorL(throwable: Throwable) {
        showError()
    }

    private fun handleLastLocation(lastLocationResponse: LastLocationResponse) {
        if ("SUCCESS" == lastLocationResponse.status && lastLocationResponse.localization != null) {
            addOnlyMarker(activeProfile!!, lastLocationResponse.localization)
            val updateBottomProfileView =
                    UpdateBottomProfileView(activeProfile!!.deviceId, lastLocationResponse.localization.date)
            updateBottomProfileView.setBasicLocationInfo(lastLocationResponse.localization)
            eventBus.f(updateBottomProfileView)
        }
    }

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

    private fun updateAutoBottomDistance(
            list: List<BasicLocationInfo>,
            points: Int
    ) {
        val update =
                LocationHelper.getLocationDistanceString(list, isMetric)
        binding.bottomAutoView.distanceTextAutoBottom.post { showAutoBottomDistance(update) }
    }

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
        if (respons.status.equals("SUCCESS")) {
            when (respons.formCode) {
                LocalizationReportRespons.CODE.GPS1 -> {
                    setOnMapClickListener()
                    for (marker in markersToClear) {
                        marker.isVisible = false
                    }
                    SnackbarUtils.getInstance()
                        .showSnackBarWithTime(this, resources.getString(R.string.GPS1),
                            { snackbar -> onGps1SnackbarAction(deviceId, respons, snackbar) },
                            { onGps1SnackbarDismissed() })
                }
                LocalizationReportRespons.CODE.GPS2, LocalizationReportRespons.CODE.WIFI2 -> {
                    showDialog(resources.getString(R.string.WIFI2), 15, false, false,
                        { dialog, which -> onWifi2DialogClick(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.GPS3 -> {
                    showDialog(resources.getString(R.string.LBS_GPS3), 12, true, false,
                        { dialog, which -> onGps3DialogClick(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.WIFI1 -> {
                    setOnMapClickListener()
                    for (marker in markersToClear) {
                        marker.isVisible = false
                    }
                    SnackbarUtils.getInstance()
                        .showSnackBarWithTime(this, resources.getString(R.string.WIFI1),
                            { snackbar -> onWifi1SnackbarAction(deviceId, respons, snackbar) },
                            { onWifi1SnackbarDismissed() })
                }
                LocalizationReportRespons.CODE.LBS_L1 -> {
                    showDialog(resources.getString(R.string.LBS_L1), 15, false, false,
                        { dialog, which -> onLbsL1DialogClick(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.LBS_LG1 -> {
                    showDialog(resources.getString(R.string.LBS_LG1), 8, true, false,
                        { dialog, which -> onLbsLg1DialogClick(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.LBS_LGW1 -> {
                    showDialog(resources.getString(R.string.LBS_LGW1), 14, true, false,
                        { dialog, which -> onLbsLgw1DialogClick(deviceId, respons, dialog, which) })
                }
                LocalizationReportRespons.CODE.Q1 -> {
                    showDialog(resources.getString(R.string.Q1), 10, false, true,
                        { dialog, which -> onQ1DialogClick(deviceId, respons, dialog, which) })
                    binding.reportLocationButton.visibility = View.GONE
                    if (nearestMarker != null) {
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2)
                    }
                }
                LocalizationReportRespons.CODE.R1 -> {
                    showDialog(resources.getString(R.string.R1), 10, false, false,
                        { dialog, which -> onR1DialogClick(deviceId, respons, dialog, which) })
                    binding.reportLocationButton.visibility = View.GONE
                    isReportedMode = false
                    if (nearestMarker != null) {
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2)
                    }
                }
                else -> {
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

    private fun openInviteToShareAccountDialog() {
        if (requireActivity() is HomeActivity) {
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.showShareAccountDialog()
        }
    }

    private fun openURL(url: String) {
        Timber.a("Open url: $url")
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(i)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun reportLocalizationLoading(visibility: Int) {
        binding.progressBarLayout?.visibility = visibility
    }

    private fun requestMedicalData() {
        endpointService.pushHealthMeasurements(activeProfile!!.deviceId)
                .h(AndroidSchedulers.a())
                .n(Schedulers.a().b)
                .l({
                   Unit
                }, {
                })
    }

    private fun resetDateTime() {
        dateTimeToRefresh = DateTime.now().withMinuteOfHour(1).withSecondOfMinute(59)
        exit[0] = 2 * 285
    }

    private fun restartWebsocket() {
        if (websocketClient != null) {
            websocketClient!!.disconnect()
            websocketClient = null
        }
        currentLocationPrivider = LocationsProvider.WEBSOCKET
        downloadLocation(2)
        updateMainMarkerView()
    }

    private fun sendNewLocalization(deviceId: Long, formCode: LocalizationReportRespons.CODE) {
        reportLocalizationLoading(View.VISIBLE)
        val localizationReport = createLocalizationReportJson(deviceId)
        val subscription: Subscription = calemanMapsApiService.reportLocalizationWithCode(localizationReport, activeProfile!!.deviceId, formCode, tempMarker!!.position.latitude, tempMarker!!.position.longitude).n(Schedulers.a().b).h(AndroidSchedulers.a()).l({ respons ->
            onLocalizationReportResponse(respons, deviceId)
        }) {
            showError()
        }
        subscriptions.a(subscription)
    }

    private fun setHolterIcon() {
        if (isAdded()) {
            binding.careIndicatorsSheet.refreshLayot.visibility = View.GONE
            binding.careIndicatorsSheet.holterIndicatorContainer.visibility = View.VISIBLE
            binding.careIndicatorsSheet.activeHolterIcon.setOnClickListener { onActiveHolterIconClick() }
            val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.tween)
            binding.careIndicatorsSheet.activeHolterIcon.animation = rotate
            rotate.start()
        }
    }

    private fun setIdZoomControls() {}

    private fun setOnMapClickListener() {
        map.setOnMapClickListener { latLng: LatLng? -> }
    }

    private fun setRefreshIcon() {
        if (isAdded()) {
            binding.careIndicatorsSheet.holterIndicatorContainer.visibility = View.GONE
            binding.careIndicatorsSheet.refreshLayot.visibility = View.VISIBLE
            val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
            rotate.repeatCount = Animation.INFINITE
            binding.careIndicatorsSheet.refreshIcon.setOnClickListener { v: View -> binding.careIndicatorsSheet.refreshIcon.startAnimation(rotate) }
        }
    }

    private fun setTimeFilter(timeFilter: Boolean) {
        isTimeFilterSet = timeFilter
        timeFilterDate = if (timeFilter) {
            DateTime.now()
        } else {
            null
        }
    }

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

    companion object {

        private fun onTimeFilterCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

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
            Timber.a("updateReminder result: %s", response.status)
        }

        private fun onReminderUpdateError(throwable: Throwable) {
            Timber.e(throwable, "updateReminder error")
        }

        @JvmStatic
        fun reverse(list: List<BasicLocationInfo>): ArrayList<BasicLocationInfo> {
            val copy = ArrayList(list)
            Collections.reverse(copy)
            return copy
        }
    }

}
