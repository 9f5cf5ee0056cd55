package com.galteto.control.fragments

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import at.blogc.android.views.ExpandableTextView
import com.galteto.control.R
import com.galteto.control.activities.HealthyActivity
import com.galteto.control.activities.RoutesListActivity
import com.galteto.control.databinding.AutoChangeRangeDayBinding
import com.galteto.control.databinding.DialogHolterOffBinding
import com.galteto.control.databinding.FragmentMapWatchBinding
import com.galteto.control.models.BasicConfigurationInfo
import com.galteto.control.models.BasicLocationInfo
import com.galteto.control.models.DatebaseHelper
import com.galteto.control.models.InAppMessageText
import com.galteto.control.models.LocalizationReport
import com.galteto.control.models.RefreshMessagingValues
import com.galteto.control.models.vcall.WebsocketLocationClient
import com.galteto.control.utils.DateTimeHelper
import com.galteto.control.utils.FeaturesUtils
import com.galteto.control.utils.FirebaseAnalytics
import com.galteto.control.utils.Utils
import com.galteto.control.views.BatteryIndicator
import com.galteto.control.views.HealthIndicator
import com.galteto.control.views.MaterialDatePickerHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.lang.reflect.Type
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import ru.rambler.libs.swipe_layout.SwipeLayout
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OperatorOnBackpressureBuffer
import rx.internal.operators.OperatorTakeWhile
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

open class FragmentMapWatch : BaseFragment() {
    protected lateinit var binding: FragmentMapWatchBinding
    private lateinit var healthIndicatorBloodPressure: HealthIndicator
    private lateinit var healthIndicatorHeartRate: HealthIndicator
    private lateinit var healthIndicatorTemperature: HealthIndicator
    private lateinit var healthIndicatorBloodOxygen: HealthIndicator
    private lateinit var healthIndicatorSteps: HealthIndicator
    private lateinit var healthIndicatorDist: HealthIndicator
    private lateinit var healthIndicatorKcal: HealthIndicator
    var nearestMarker: Marker? = null
    protected var activeProfile: BasicConfigurationInfo? = null
    protected var isReportedMode = false

    var subscriptions = CompositeSubscription()
    var animator: Animator? = null
    private var databaseHelper: DatebaseHelper? = null
    var batteryIndicator: BatteryIndicator? = null
    private val valuesDefault = arrayOf(0f, -1f)
    private var websocketClient: WebsocketLocationClient? = null
    protected var locationValue = 0
    protected var map: GoogleMap? = null
    protected var locationsMap = ConcurrentHashMap<String, List<BasicLocationInfo>>()
    protected var markersMap = ConcurrentHashMap<String, Marker>()
    private var locMin = 80
    private val websocketBasicLocations = TreeMap<Long, BasicLocationInfo>()
    private var dowloadedLocationsList: ArrayList<BasicLocationInfo>? = ArrayList()

    private fun setupInAppMessages() {
        databaseHelper = DatebaseHelper(context)
        val type: Type = object : TypeToken<Map<String?, String?>?>() {}.getType()
        if (databaseHelper != null && databaseHelper!!.getData(activeProfile!!.deviceId) != null) {
            val gson = Gson()
            val map: Map<String, String> =
                gson.fromJson(databaseHelper!!.getData(activeProfile!!.deviceId), type)
            Timber.a("DatebaseHelper   %s", map)

            binding.push.pushTextValue0.text = map["content"]
            if (map.get("icon") != null) {
                Picasso.d().f(map.get("icon"))
                    .d(binding.push.pushIcon)
            }

            val countryMap: Map<String?, InAppMessageText>? = Gson().fromJson(
                FirebaseRemoteConfig.getInstance().getString("in_app_messages_text"), object :
                    TypeToken<Map<String?, InAppMessageText?>?>() {
                }.getType()
            )

            var countryCode = Locale.getDefault().language
            countryCode = if (!countryCode.isNullOrEmpty()) countryCode else "PL"
            countryCode = sharedPreferences!!.getString("selected_language", countryCode)!!
                .uppercase(Locale.getDefault())
            val inAppMessageText: InAppMessageText? = countryMap?.get(countryCode)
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

                    if (Utils.isMarketingPermission(sharedPreferences) != null) {
                        if (java.lang.Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                            binding.push.main.visibility = View.VISIBLE
                            binding.push.pushIcon.setImageResource(R.drawable.ic_outline_cancel_24)
                            binding.push.texts.visibility = View.GONE
                            binding.push.getRoot_2().setBackgroundColor(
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
                            .h(AndroidSchedulers.a())
                            .n(Schedulers.a().b)
                            .l({ result: Map<String, Any?> ->
                                Timber.a(
                                    "Consents sent %s",
                                    result
                                )
                                Utils.setMarketingPermission(
                                    java.lang.Boolean.TRUE == result[BaseFragmentSettings.MARKETING_CONSENT],
                                    sharedPreferences
                                )
                                Utils.setAnalyticsPermission(
                                    java.lang.Boolean.TRUE == result[BaseFragmentSettings.ANALYTICS_CONSENT],
                                    sharedPreferences
                                )
                            }, { throwable: Throwable -> throwable.printStackTrace() })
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
                    binding.push.getRoot_2().visibility =
                        View.GONE

                    databaseHelper!!.removeOnEnter(activeProfile!!.deviceId, map["action"])
                    EventBus.c().f(RefreshMessagingValues())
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
            binding.push.getRoot_2().setOnClickListener {
                binding.push.getRoot_2().visibility = View.GONE
                FirebaseAnalytics.send(
                    context,
                    "in_app_message_watch_" + map["action"]
                )
            }
        } else {
            Timber.a("DatebaseHelper no meesages")
            binding.push.getRoot_2().visibility = View.GONE
        }
    }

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

    private fun setupUiForFeatures(features: Map<String, String>, rootView: View) {
        if (FeaturesUtils.isFeatureAvailable(
                features,
                FeaturesUtils.FEATURE_HEALTH_PEDOMETER
            )
        ) {
            binding.batteryOnMap.visibility = View.GONE
            val bottomSheet = binding.careIndicatorsSheet.bottomSheet
            bottomSheet.visibility = View.VISIBLE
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
            binding.bottomAutoView.getRoot_2().visibility = View.VISIBLE
            batteryIndicator = binding.bottomAutoView.batteryIndicator
            binding.batteryOnMap.visibility = View.GONE
            updateBatteryLevel()
        } else {
            binding.batteryOnMap.visibility = View.VISIBLE
            batteryIndicator = binding.batteryOnMap.findViewById(R.id.battery_indicator)
            updateBatteryLevel()
        }
    }

    private fun showAllegroRateDialog() {
        val orderId = sharedPreferences!!.getString(
            "external_order_id" + activeProfile!!.deviceId,
            null
        )
        if (orderId != null) {
            endpointService.getOrderSource4Device(activeProfile!!.deviceId)
                .h(AndroidSchedulers.a())
                .n(Schedulers.a().b)
                .l({ source: String? ->
                    if (source != null) {
                        userRatedProductFromExternalSource(orderId)
                    } else {
                        userRatedProductFromExternalSource(null)
                    }
                }, { throwable: Throwable -> throwable.printStackTrace() })
        } else {
            userRatedProductFromExternalSource(null)
        }
    }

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
        val tvMessage = dialogView.findViewById<ExpandableTextView>(R.id.expandableTextView)
        val editText = dialogView.findViewById<EditText>(R.id.explanation)
        val buttonToggle = dialogView.findViewById<TextView>(R.id.button_toggle)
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
        val dialog: androidx.appcompat.app.AlertDialog = builder.show()

        if (addReport) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog
                .d(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener { v: View? ->
                    if (editText.text.toString().isEmpty()) {
                        Toast.makeText(
                            context,
                            getString(R.string.app_watch_report_info_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        listener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                        dialog.dismiss()
                    }
                }
            dialog
                .d(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener { v: View? ->
                    dialog.dismiss()
                }
        }
    }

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
            builder.setView(layout.getRoot_2())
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

    private fun showProgressRefresh() {
        binding.locationUpdateProgress.visibility = View.VISIBLE
        binding.locationUpdateProgress.progress = 0
        locationValue = 0

        subscriptions.a(
            Observable.f(
                150L,
                TimeUnit.MILLISECONDS
            )
                .h(AndroidSchedulers.a())
                // advances the progress by 10 on every tick until it is full
                .g(OperatorTakeWhile<Long> { ignore: Long ->
                    showProgressLocationBeforeRefresh(
                        locationValue + 10
                    )
                    locationValue += 10
                    locationValue <= 100
                })
                .g(OperatorOnBackpressureBuffer<Long>())
                .n(Schedulers.a().c)
                .l({ intervalCount: Long ->
                    binding.locationUpdateProgress.progress = locationValue
                    binding.beforeLocationUpdateProgress.progress = locationValue
                }, { throwable: Throwable -> throwable.printStackTrace() })
        )
    }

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
        builder.setView(layout.getRoot_2())
        builder.setNeutralButton(
            R.string.reset_text
        ) { dialog: DialogInterface?, which: Int ->
            valuesDefault[0] = 0f
            valuesDefault[1] = -1f

            map!!.clear()
            locationsMap.clear()
            markersMap.clear()
        }
        builder.setPositiveButton(
            android.R.string.ok
        ) { dialog: DialogInterface?, which: Int ->
            val selected = layout.rangeSlider.values
            valuesDefault[0] = selected[0]
            valuesDefault[1] = selected[1]
        }
        builder.setNegativeButton(
            android.R.string.cancel
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }

        builder.show()
        layout.rangeSlider.addOnChangeListener { slider: RangeSlider?, value: Float, fromUser: Boolean ->
            onRangeChanged(
                layout, points, slider, value, fromUser
            )
        }
    }

    private fun startReportLocation(radius: Long) {
        reportLocalizationLoading(View.VISIBLE)
        val locJson: HashMap<String, LocalizationReport> = createLocalizationReportJson(radius)

        val sub: Subscription =
            calemanMapsApiService.reportLocalization(locJson, activeProfile!!.deviceId, null, null)
                .n(
                    Schedulers.a().b
                )
                .h(AndroidSchedulers.a())
                .l({ sub1: Any? ->
                    if (sub1 == null) {
                        isReportedMode = !isReportedMode
                        reportLocalizationLoading(View.INVISIBLE)
                        showSnackBar(R.string.location_error_unknown, Snackbar.LENGTH_SHORT)
                    } else {
                        showSnackBar(R.string.report_location_info, Snackbar.LENGTH_LONG)
                        clearTempMarker()
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2)
                        binding.reportLocationButton.visibility =
                            View.GONE
                        reportLocalizationLoading(View.GONE)
                    }
                }, { throwable: Throwable? ->
                    showError()
                })
        subscriptions.a(sub)
    }

    private fun takeLastLocation() {
        if (activeProfile != null) {
            endpointService.getLastLocation(activeProfile!!.deviceId)
                .h(AndroidSchedulers.a())
                .n(Schedulers.a().b)
                .l({ lastLocation: Any? ->
                    updateBatteryLevel()
                }, { throwable: Throwable -> throwable.printStackTrace() })
        }
    }
}
