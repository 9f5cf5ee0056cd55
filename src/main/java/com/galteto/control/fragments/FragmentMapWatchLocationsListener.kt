/*
 * Consumes the live-location websocket for FragmentMapWatch and turns each message into map and UI
 * updates. onMessage dispatches on the message text. Delete messages redraw the track without the
 * removed point and drop it from the timestamp-keyed location map. Localization messages are
 * filtered by the picked day, stored once per timestamp and applied on the main thread. The
 * initialized message triggers an empty-result check and a marker rebuild, and the complete
 * message disconnects the client. Closes with any code except 4321 reopen the stream, and failures
 * fall back to downloadLocation.
 */
package com.galteto.control.fragments

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galteto.control.R
import com.galteto.control.responses.LocalizationWebsocketParent
import com.galteto.control.utils.Const
import com.galteto.control.utils.SnackbarUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.joda.time.DateTime
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

internal class FragmentMapWatchLocationsListener(
    private val fragment: FragmentMapWatch,
    private val gson: Gson,
    private val from: String,
    private val to: String
) :
    WebSocketListener() {
    /**
     * Holds the last parsed message whose timestamp was new to the map.
     */
    private var lastWsLoc: LocalizationWebsocketParent? = null
    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.d("websocket get:%s", text)
        // The order of the contains checks decides the message type: a text that matches several
        // markers takes the first matching branch.
        if (text.contains(Const.DELETE_LOC_WS)) {
            Timber.d("websocket safety delete start %s", text)
            val deleteResponse =
                Gson().fromJson(text, DeleteLocalizationWebsocket::class.java)
            if (FragmentMapWatch.getPolylineOptionsMarker(fragment) != null) {
                // The existing polyline options are hidden, and a new red polyline of width 3 is
                // built from every stored location except the deleted timestamp. It is then added
                // through a post on the map view.
                FragmentMapWatch.getPolylineOptionsMarker(fragment)!!.visible(false)
                val polylineOptions = PolylineOptions().width(3F)
                    .color(
                        ContextCompat.getColor(
                            fragment.requireContext(), R.color.red_50
                        )
                    )
                for (basicLocationInfo in FragmentMapWatch.getWebsocketBasicLocations(fragment).values) {
                    if (basicLocationInfo.timestamp != deleteResponse.deleteLocalization!!.timestamp) {
                        polylineOptions.add(basicLocationInfo.position)
                    }
                }
                fragment.binding.mapOrigin.post { fragment.map!!.addPolyline(polylineOptions) }
            }
            // The removal from the location map happens after the polyline is rebuilt. A delete
            // for an unknown timestamp is only logged.
            if (FragmentMapWatch.getWebsocketBasicLocations(fragment).containsKey(
                    deleteResponse.deleteLocalization!!.timestamp
                )
            ) {
                if (FragmentMapWatch.getCircleOptions(fragment) != null) {
                    FragmentMapWatch.getCircleOptions(fragment)!!.visible(false)
                }
                Timber.d("websocket safety delete - found marker to delete")
                FragmentMapWatch.getWebsocketBasicLocations(fragment).remove(
                    deleteResponse.deleteLocalization!!.timestamp
                )
            } else {
                Timber.d("websocket safety delete not found location")
            }
            Timber.d("websocket remove done")
        } else if (text.contains("Localization")) {
            try {
                val subscription: Subscription
                // Any incoming location dismisses the current snackbar, such as the no-location
                // one from onNoLocationCheck, and hides the circle overlay.
                SnackbarUtils.getInstance().dismiss()
                if (FragmentMapWatch.getCircleOptions(fragment) != null) {
                    FragmentMapWatch.getCircleOptions(fragment)!!.visible(false)
                }
                val liveLocation = gson.fromJson(text, LocalizationWebsocketParent::class.java)
                val websocket = liveLocation.localizationWebsocket
                // The epoch-millisecond timestamp becomes a Joda DateTime in the default time zone
                // before it is formatted.
                val dt = DateTime(websocket.timestamp)
                websocket.date = dt.toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ") // as findNearestMarker reads it
                // Locations later than 23:59:59.000 on the picked date are rejected. pickedDate
                // must be set, or the non-null assertion throws and the catch below logs the
                // error.
                if (websocket.timestamp > fragment.pickedDate!!.withTime(23, 59, 59, 0).getMillis()) {
                    Timber.d("wrong time to add websocket location")
                } else {
                    if (!FragmentMapWatch.isTimeFilterActive(fragment)) {
                        val newSpeed = websocket.speed;
                        // Max speed is tracked only when no time filter is active. For auto
                        // profiles, the label is refreshed through a post on its view.
                        if (newSpeed > fragment.maxSpeedValue) {
                            fragment.maxSpeedValue = websocket.speed
                            if (fragment.activeProfile != null && fragment.activeProfile!!.isAuto) {
                                val runnable = Runnable { updateMaxSpeedText() }
                                fragment.binding.bottomAutoView.maxSpeedTextAutoBottom.post(
                                    runnable
                                )
                            }
                        }
                    }
                    // The timestamp key removes duplicates: a repeated message with the same
                    // timestamp is neither stored nor drawn again.
                    if (!FragmentMapWatch.getWebsocketBasicLocations(fragment).containsKey(websocket.timestamp)) {
                        FragmentMapWatch.getWebsocketBasicLocations(fragment)[websocket.timestamp] = websocket
                        // The update is moved onto the main thread through Rx, and the
                        // subscription is kept in the fragment's subscriptions.
                        subscription = Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { _: Int ->
                                onLocalizationUpdate(
                                    liveLocation
                                )
                            },
                            { result: Throwable ->
                                logLocationError(result)
                            }
                        )
                        fragment.subscriptions.add(subscription)
                        lastWsLoc = liveLocation
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "not valid websocketLocationClient")
            }
        } else if (text.contains(Const.KEEP_ALIVE_WS)) {
            Timber.d("keepalive websocket")
        } else if (text.contains(Const.INITIALIZED_WS)) {
            // The elapsed milliseconds since the websocket start time are only logged. wsTimeStart
            // must be set, or the non-null assertion throws.
            val duration =
                DateTime.now().minus(FragmentMapWatch.getWsTimeStart(fragment)!!.getMillis()).getMillis()
            Timber.d("websocket parsing markers took: $duration ms")
            val subscription =
                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { _: Int ->
                            onNoLocationCheck()
                        },  { result: Throwable ->
                            logLocationErrorSecondary(result)
                        }
                    )
            fragment.subscriptions.add(subscription)
        } else if (text.contains(Const.WS_COMPLETE)) {
            FragmentMapWatch.getWebsocketClient(fragment)?.disconnect()
        } else {
            Timber.d("DEFAULT OPERATION ON WEBSOCKET, NEED TO ADD SPECIFIC IMPLEMENTATION!")
        }
    }

    override fun onClosed(
        webSocket: WebSocket, code: Int, reason: String
    ) {
        // Close code 4321 ends without reconnecting. Any other code is logged, and the stream is
        // reopened with the same from and to values.
        if (code != 4321) {
            Timber.d(
                Throwable(
                    "websocket closed, code: " +
                            code +
                            ", reason: " +
                            reason
                )
            )
            FragmentMapWatch.startWebsocketLocations(fragment, from, to)
        }
    }

    override fun onFailure(
        webSocket: WebSocket, t: Throwable, response: Response?
    ) {
        // The exception's string form is matched. On a connection abort the location provider is
        // kept; otherwise it is switched to CLASSIC before downloading.
        if (t.toString().contains("Software caused connection abort")) {
            fragment.downloadLocation(5)
        } else {
            FragmentMapWatch.setCurrentLocationProvider(fragment, LocationsProvider.CLASSIC)
            fragment.downloadLocation(6)
            Timber.d(Throwable("websocket failure, " + t.message))
        }
    }

    private fun updateMaxSpeedText() {
        // The speed is shown as an integer. Metric units show the value as is; otherwise it is
        // divided by 1.6093, so 100 becomes 62.
        fragment.binding.bottomAutoView.maxSpeedTextAutoBottom.text =
            (if (FragmentMapWatch.isMetricUnits(fragment)) fragment.maxSpeedValue
            else fragment.maxSpeedValue / 1.6093f).toInt().toString() + " " +
                    FragmentMapWatch.getSpeedUnit(fragment)
    }

    private fun onLocalizationUpdate(parent: LocalizationWebsocketParent) {
        val websocket = parent.localizationWebsocket
        if (fragment.activeProfile != null && fragment.activeProfile!!.isAuto) {
            // Every speed is added to the sum, but only positive speeds raise the counter, so zero
            // readings do not lower the average. For speeds 0, 30 and 60 the sum is 90 and the
            // counter is 2, which shows 45.
            fragment.avgSpeedValue = fragment.avgSpeedValue + websocket.speed
            if (websocket.speed > 0) {
                fragment.avgCounter++
            }
            if (!FragmentMapWatch.isTimeFilterActive(fragment)) {
                fragment.binding.bottomAutoView.avgSpeedTextAutoBottom.text = ((if (FragmentMapWatch.isMetricUnits(
                        fragment
                    )
                ) fragment.avgSpeedValue else fragment.avgSpeedValue / 1.6093f) /
                        fragment.avgCounter).toInt().toString() + " " +
                        FragmentMapWatch.getSpeedUnit(fragment)
            }
        }
        // Both branches first remove the WIFI polyline, the WIFI circle and the lbsOpt overlay.
        // Only the initialized branch draws the new marker, extends the polyline from the previous
        // location, refreshes the bottom toolbar and moves the camera.
        if (FragmentMapWatch.isInitialized(fragment)) {
            if (FragmentMapWatch.getWsPolilyneWIFI(fragment) != null) {
                FragmentMapWatch.getWsPolilyneWIFI(fragment)!!.remove()
                FragmentMapWatch.clearWsPolyline(fragment)
            }
            if (FragmentMapWatch.getWsCircleWIFI(fragment) != null) {
                FragmentMapWatch.getWsCircleWIFI(fragment)!!.remove()
                FragmentMapWatch.clearWsCircle(fragment)
            }
            if (fragment.lbsOpt != null) {
                fragment.lbsOpt!!.remove()
                fragment.lbsOpt = null
            }
            if (!FragmentMapWatch.isTimeFilterActive(fragment)) {
                Timber.d("websocket: add main marker")
                fragment.addMarker(
                    fragment.activeProfile!!, websocket, FragmentMapWatch.getPolylineOptionsMarker(
                        fragment
                    ), true
                )
                fragment.addPolilyne(websocket, FragmentMapWatch.getPrevWs(fragment))
                FragmentMapWatch.refreshAutoBottomToolbar(fragment, ArrayList(
                    FragmentMapWatch.getWebsocketBasicLocations(fragment).values
                ))
            }
            // prevWs is advanced even while a time filter is active, so the next polyline segment
            // starts from this location.
            FragmentMapWatch.setPrevWs(fragment, websocket)
            if (!fragment.canEditCamera && !FragmentMapWatch.isTimeFilterActive(fragment)) {
                // The camera recenters on the new location at its current zoom, but only when the
                // user may not edit the camera and no time filter is active.
                fragment.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(websocket.latitude, websocket.longitude),
                    fragment.map!!.cameraPosition.zoom)
                )
            }
        } else {
            if (FragmentMapWatch.getWsPolilyneWIFI(fragment) != null) {
                FragmentMapWatch.getWsPolilyneWIFI(fragment)!!.remove()
                FragmentMapWatch.clearWsPolyline(fragment)
            }
            if (FragmentMapWatch.getWsCircleWIFI(fragment) != null) {
                FragmentMapWatch.getWsCircleWIFI(fragment)!!.remove()
                FragmentMapWatch.clearWsCircle(fragment)
            }
            if (fragment.lbsOpt != null) {
                fragment.lbsOpt!!.remove()
                fragment.lbsOpt = null
            }
            if (!FragmentMapWatch.isTimeFilterActive(fragment)) {
                Timber.d("websocket: add marker")
            }
        }
        // The time filter view is refreshed for every applied location, whether or not the
        // fragment is initialized.
        FragmentMapWatch.refreshTimeOnFilterView(fragment)
    }

    private fun onNoLocationCheck() {
        // This runs after the initialized message. An empty location map disables the date
        // control, sets its text to "-" and shows a long, centered snackbar over main_map.
        if (FragmentMapWatch.getWebsocketBasicLocations(fragment).keys.isEmpty()) {
            fragment.binding.startEndDate.isEnabled = false
            fragment.binding.startEndDate.text = "-"
            val snackbar = Snackbar.make(
                fragment.activity!!.findViewById<android.view.View>(R.id.main_map)!!, R.string.no_location,
                Snackbar.LENGTH_LONG
            )
            val snackBarView = snackbar.view
            snackBarView.setBackgroundColor(
                ContextCompat.getColor(
                    fragment.activity!!,
                    R.color.white_transparent_light
                )
            )
            snackbar.setTextColor(Color.BLACK)
            val frameLayout = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            frameLayout.gravity = Gravity.CENTER
            snackBarView.layoutParams = frameLayout
            snackbar.show()
        }
        // Markers are rebuilt from the collected locations unless a time filter is active, and
        // loading is disabled in every case.
        if (!FragmentMapWatch.isTimeFilterActive(fragment)) {
            FragmentMapWatch.rebuildWebsocketMarkers(fragment)
        }
        fragment.disableLoading()
    }

    companion object {
        private fun logLocationError(result: Throwable) {
            Timber.e(result, "websocket Location error ")
        }

        private fun logLocationErrorSecondary(result: Throwable) {
            Timber.e(result, "websocket Location error1")
        }
    }
}
