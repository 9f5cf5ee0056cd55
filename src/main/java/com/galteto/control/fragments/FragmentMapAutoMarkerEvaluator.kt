/*
 * Moves a map marker along a replay animation. As a TypeEvaluator for LatLng, each frame computes
 * an intermediate position, stores it on the FragmentMapAuto, and schedules a camera follow on the
 * main thread. When the fragment's stop flag is set, it sets the animator's duration to zero,
 * returns the end value and recenters the camera. The camera moves only while the fragment does
 * not allow camera editing. The first move after the first-time-zoom flag is set goes through
 * animateToMeters and clears the flag; later moves keep the map's current zoom.
 */
package com.galteto.control.fragments

import android.animation.TypeEvaluator
import com.galteto.control.BundleBuilder
import com.galteto.control.activities.CallbackDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

internal class FragmentMapAutoMarkerEvaluator(
    private val fragment: FragmentMapAuto,
    private val marker: Marker
) : TypeEvaluator<LatLng?> {
    override fun evaluate(fraction: Float, startValue: LatLng?, endValue: LatLng?): LatLng? {
        // Every evaluated frame makes the marker visible again, whatever hid it before.
        if (!marker.isVisible) {
            marker.isVisible = true
        }
        if (FragmentMapAuto.isShouldStop(fragment)) {
            Timber.d("change animation speed to 0")
            fragment.animator.duration = 0
            if (!fragment.canEditCamera) {
                if (FragmentMapAuto.isFirstTimeZoom(fragment)) {
                    FragmentMapAuto.resetFirstTimeZoom(fragment)
                    fragment.animateToMeters(marker.position)
                } else {
                    animateWithMapZoom(marker.position, FragmentMapAuto.getMap(fragment).cameraPosition.zoom)
                }
            }
            return endValue
        } else {
            // Latitude is linear: start 10.0, end 20.0 and fraction 0.25 give 12.5. Both endpoints
            // are asserted non-null, so a null start or end value throws.
            val lat = startValue!!.latitude + (endValue!!.latitude - startValue.latitude) * fraction
            val lng = BundleBuilder.interpolate(
                endValue.longitude,
                startValue.longitude,
                fraction.toDouble(),
                startValue.longitude
            )
            // The returned position is read back from the fragment, so the camera step and the
            // animator use the same stored value.
            FragmentMapAuto.setLatLngEvaluate(fragment, LatLng(lat, lng))
            // camera follows the interpolated position on the main thread
            Observable.just(1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o: Int -> evaluateStep(o) }, CallbackDispatcher(3))
            return FragmentMapAuto.getLatLngEvaluate(fragment)
        }
    }

    private fun animateWithMapZoom(latLng: LatLng, zoom: Float) {
        if (fragment.isAdded) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                latLng, zoom
            )
            if (FragmentMapAuto.getMap(fragment) != null) FragmentMapAuto.getMap(fragment).moveCamera(cameraUpdate)
        }
    }

    private fun evaluateStep(integer: Int) {
        if (!fragment.canEditCamera) {
            if (FragmentMapAuto.isFirstTimeZoom(fragment)) {
                FragmentMapAuto.resetFirstTimeZoom(fragment)
                fragment.animateToMeters(FragmentMapAuto.getLatLngEvaluate(fragment))
            } else {
                animateWithMapZoom(
                    FragmentMapAuto.getLatLngEvaluate(fragment),
                    FragmentMapAuto.getMap(fragment).cameraPosition.zoom
                )
            }
        }
    }
}
