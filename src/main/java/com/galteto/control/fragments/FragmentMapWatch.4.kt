package com.galteto.control.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

import at.blogc.android.views.ExpandableTextView
import com.galteto.control.R
import com.galteto.control.activities.HomeActivity
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.enums.MenuItemType
import com.galteto.control.events.Consents
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.ChangeScreen
import com.galteto.control.models.DatebaseHelper
import com.galteto.control.models.RefreshMessagingValues
import com.galteto.control.models.configuration.DeviceType
import com.galteto.control.responses.OrderSourceResponse
import com.galteto.control.utils.CustomMarkerIconCreator
import com.galteto.control.utils.FirebaseAnalytics
import com.galteto.control.utils.MapHelper
import com.galteto.control.utils.SnackbarUtils
import com.galteto.control.utils.Utils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OnSubscribeFilter
import rx.internal.operators.OnSubscribeFromIterable
import rx.internal.operators.OperatorToObservableList
import rx.schedulers.Schedulers

import timber.log.Timber

open class FragmentMapWatch : BaseFragment() {

    companion object {
        private const val LOCATION_MULTIPLIER = 10
        private const val END_PROGRESS = 100
        private const val DATE_END_BEGIN = 11
        private const val DATE_END_END = 19
    }

    protected var activeProfile: BasicConfigurationInfo? = null
    protected var map: GoogleMap? = null
    protected lateinit var binding: FragmentMapWatchBinding
    protected var markersGlobal = ConcurrentHashMap<String, Marker>()
    protected var positionsGlobal = ConcurrentHashMap<String, LatLng>()
    protected var locationValue: Int = 0
    protected var isReportedMode = false
    var nearestMarker: Marker? = null
    var canEditCamera = true

    private var explanationReport = ""
    private var currentLocationPrivider: LocationsProvider = LocationsProvider.WEBSOCKET
    lateinit var customMarkerIconCreator: CustomMarkerIconCreator
    private var databaseHelper: DatebaseHelper? = null

    var deviceType: DeviceType? = null

    var locationEnabledClick: GoogleMap.OnMyLocationButtonClickListener? = null

    var isLowRam = false

    private fun clearRefreshIcon(call: Long?) {
        if (isAdded && !isDetached && binding.careIndicatorsSheet.refreshIcon.visibility == View.VISIBLE) {
            binding.careIndicatorsSheet.refreshIcon.clearAnimation()
        }
    }

    private fun startRefreshAnimation(
        fadeInAnimation: Animation,
        refreshIcon: View
    ) {
        if (refreshIcon.animation != null && refreshIcon.animation.hasStarted()) {
            Timber.a("Anim active")
        } else {
            refreshIcon.startAnimation(fadeInAnimation)
            Observable.o(60, TimeUnit.SECONDS)
                .h(AndroidSchedulers.mainThread())
                .k { call: Long? -> clearRefreshIcon(call) }
            requestMedicalData()
        }
    }

    private fun findNearestMarkerIfEnabled(
        zoomControlsEnabled: Boolean,
        latLng: LatLng
    ) {
        if (zoomControlsEnabled) {
            findNearestMarker(latLng)
        }
    }

    private fun onMarkerTitleRequested(marker: Marker): Boolean {
        getMarkerTitle(marker, false, true)
        return false
    }

    // Keeps every n-th marker of the visible positions shown and pulses the others out
    private fun reloadMarkerVisibility(positions: List<LatLng>) {
        synchronized(positions) {
            val showOnStep = positions.size / 3
            val showStep = if (showOnStep == 1) 3 else showOnStep
            for ((step, position) in positions.withIndex()) {
                if (showStep == 0) {
                    Timber.a("map reload 0")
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
                        if (step % showStep == 0) {
                            Timber.a("map reload show: $step % $showStep = ${step % showStep}")
                            if (!marker.isVisible) {
                                marker.isVisible = true
                                pulseMarkerShow(defaultMarker, marker, 1000)
                            }
                        } else if (marker.isVisible && !marker.isInfoWindowShown) {
                            Timber.a("map reload hide:$step % $showStep = ${step % showStep}")
                            if (isLowRam) marker.isVisible = false
                            pulseMarkerHide(defaultMarker, marker, 1000)
                        }
                    }
                }
            }
        }
    }

    private fun postMarkerReload(response: List<LatLng>) {
        binding.mapOrigin.post { reloadMarkerVisibility(response) }
    }

    private fun logMapReloadError(error: Throwable?) {
        Timber.d(error)
    }

    private fun saveZoomAndReloadMarkers(googleMap: GoogleMap) {
        Timber.a("map reload start")
        val cameraPosition = googleMap.cameraPosition
        Timber.a("Camera zoom: %s", cameraPosition.zoom)
        cameraPosition.zoom.apply {
            if (!(this == 2f)) { //WORLD VIEW ON MAP
                MapHelper.setZoom(this, sharedPreferences)
            }
        }

        val visibleRegion = map!!.projection.visibleRegion.latLngBounds

        val positions = Observable.a(OnSubscribeFromIterable(positionsGlobal.values))
            .h(Schedulers.a().b)
        Observable.a(OnSubscribeFilter(positions) { latLng: LatLng ->
            visibleRegion.contains(
                latLng
            )
        })
            .lift(OperatorToObservableList.instance())
            .n(AndroidSchedulers.mainThread())
            .l(
                { visiblePositions -> postMarkerReload(visiblePositions) },
                { error -> logMapReloadError(error) }
            )
    }

    private fun resetCameraFollow(result: Int) {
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

    private fun onMapLoaded(googleMap: GoogleMap) {
        Timber.a("test clikc map loaded")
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

    private fun onBlackWeekCancelClick(view: View) {
        databaseHelper!!.removeOnEnter(activeProfile!!.deviceId, "black_week")
        binding.push.root_2.visibility = View.GONE
        EventBus.getDefault().f(RefreshMessagingValues())
        FirebaseAnalytics.send(context, "black_week_message_cancel")
    }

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
            "alarms" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.ALARMS))
            "limits" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.LIMITS))
            "allegro" -> showAllegroRateDialog()
            "contacts" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.CONTACTS))
            "profile" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.PROFILE))
            "qr" -> openInviteToShareAccountDialog()
            "buy" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.BUY_LICENSE))
            "url" -> openURL(bestShowable["actionValue"]!!)
            "temp" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.TEMPERATURE))
            "zones" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.ZONES))
            "applications" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.APPLICATIONS))
            "add_profile" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.ADDPROFILE))
            "notifications" -> EventBus.getDefault().i(ChangeScreen(MenuItemType.NOTIFICATIONS))
        }
        binding.push.root_2.visibility = View.GONE
        if ("allegro" != bestShowable["action"] && "black_week" != bestShowable["action"]) {
            databaseHelper!!.removeOnEnter(activeProfile!!.deviceId, bestShowable["action"])
        }
        FirebaseAnalytics.send(context, "in_app_message_click_" + bestShowable["action"])
        EventBus.getDefault().f(RefreshMessagingValues())
    }

    private fun logAllegroOrderError(throwable: Throwable?) {
        Timber.e(throwable, "getOrderSource4Device error")
    }

    private fun onAllegroRateConfirmed(
        externalOrderId: String,
        dialog: DialogInterface,
        which: Int
    ) {
        openURL(FirebaseRemoteConfig.getInstance().getString("allegro_rating_url") + externalOrderId)
        FirebaseAnalytics.send(requireActivity(), "allegro_rate_url_click")
        userRatedProductFromExternalSource(externalOrderId)
    }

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
                (activity as HomeActivity).emailIntentResult.a(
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
                    val userInput = promptsView.findViewById<TextView>(R.id.rate_dialogTextView)
                    userInput.text = FirebaseRemoteConfig.getInstance()
                        .getString("allegro_dialog_title")
                    val userInputExpalain =
                        promptsView.findViewById<TextView>(R.id.rate_dialogSubTextView)
                    userInputExpalain.text = FirebaseRemoteConfig.getInstance()
                        .getString("allegro_dialog_content") + if (deviceType == null) activeProfile!!.deviceId else "${deviceType!!.productName} ?"
                    promptsView.findViewById<View>(R.id.allegro_logo).visibility = View.VISIBLE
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

    private fun onExpandToggle(
        expandableTv: TextView,
        expandableText: ExpandableTextView,
        view: View
    ) {
        expandableTv.visibility = View.GONE
        expandableText.a()
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {}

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

    private fun hasLocationProgressLeft(aLong: Long?): Boolean {
        return locationValue < END_PROGRESS
    }

    private fun advanceLocationProgress(l: Long?) {
        locationValue += LOCATION_MULTIPLIER
        binding.locationUpdateProgress.setProgress(locationValue)
        if (locationValue >= END_PROGRESS) binding.locationUpdateProgress.visibility = View.GONE
    }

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
}
