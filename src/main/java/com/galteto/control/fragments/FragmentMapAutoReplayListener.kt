/*
 * Listens to FragmentMapAuto's replay animator and keeps the play/pause button, progress counter
 * and seek bar in step with it. On start it marks animations as running, shows the pause icon and
 * hides every global marker. On end it decrements the remaining point count and updates the
 * counter text and seek bar. It then either builds the next markers to continue playback or, when
 * nothing is left, restores the play icon and sets the stop and restart-after-end flags. On cancel
 * it only restores the play icon.
 */
package com.galteto.control.fragments

import android.animation.Animator
import androidx.core.content.ContextCompat
import com.galteto.control.R
import com.google.android.gms.maps.model.Marker
import java.util.Locale
import java.util.Objects
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

internal open class FragmentMapAutoReplayListener(private val fragment: FragmentMapAuto) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        FragmentMapAuto.setAnimationsWork(fragment, true)
        if (FragmentMapAuto.getBinding(fragment).playLocation != null && fragment.context != null) {
            FragmentMapAuto.getBinding(fragment).playLocation
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.context!!,
                        R.drawable.pause_auto
                    )
                )
            // The markers are hidden through an Rx stream over the marker map's values, and the
            // empty error handler drops any error.
            Observable.from(FragmentMapAuto.getMarkersGlobal(fragment).values).observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                    { marker: Marker -> marker.isVisible = false },
                    { _: Throwable -> })
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        Timber.d("animation end auto 2")
        FragmentMapAuto.setAnimationsWork(fragment, false)
        // Any exception in this body, such as a missing location list for the device, is caught
        // here, so the end callback itself never throws.
        try {
            // pointToAnimate counts the points still to play. It is decremented only while
            // positive, so this step never takes it below zero.
            if (fragment.pointToAnimate > 0) {
                fragment.pointToAnimate = fragment.pointToAnimate - 1
                if (FragmentMapAuto.getBinding(fragment).valAutoAnimation != null) {
                    // Shows remaining/total: with 7 points left in a device list of 20 locations,
                    // the text reads 7/20.
                    FragmentMapAuto.getBinding(fragment).valAutoAnimation.text =
                        String.format(
                            Locale.getDefault(),
                            "%d/%d", fragment.pointToAnimate,
                            Objects.requireNonNull(
                                FragmentMapAuto.getLocationsMap(fragment)[FragmentMapAuto.getActiveProfile(fragment).deviceId]
                            )!!.size
                        )
                }
                if (FragmentMapAuto.getBinding(fragment).seekBarAnimation != null) {
                    // Seek bar progress is the played count: a maximum of 20 minus 7 remaining
                    // gives 13.
                    FragmentMapAuto.getBinding(fragment).seekBarAnimation
                        .progress =
                        (FragmentMapAuto.getProgerssMax(fragment) - fragment.pointToAnimate)
                }
            }
            if (FragmentMapAuto.getActiveProfile(fragment) != null && FragmentMapAuto.getActiveProfile(fragment).deviceId != null) {
                if (FragmentMapAuto.getLocationsMap(fragment) != null) {
                    // keep animating while points remain or new locations arrived
                    if (Objects.requireNonNull(
                            FragmentMapAuto.getLocationsMap(fragment)[FragmentMapAuto.getActiveProfile(fragment).deviceId]
                        )!!.size
                        > FragmentMapAuto.getLastAnimation(fragment)
                        ||
                        fragment.pointToAnimate > 0
                    ) {
                        fragment.createMarkers()
                        // Storing the current list size means the next end continues only for
                        // locations added after this point. For example, if 20 is stored, a list
                        // that later grows to 22 triggers another round.
                        FragmentMapAuto.setLastAnimation(
                            fragment,
                            Objects.requireNonNull(
                                FragmentMapAuto.getLocationsMap(fragment)[FragmentMapAuto.getActiveProfile(fragment).deviceId]
                            )!!.size
                        )
                    } else {
                        if (FragmentMapAuto.getBinding(fragment).playLocation != null && fragment.context != null) {
                            FragmentMapAuto.getBinding(fragment).playLocation
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        fragment.context!!,
                                        R.drawable.play_track_auto
                                    )
                                )
                        }
                        // These flags are set only when nothing remains. The marker evaluator
                        // reads the stop flag on its next frame, sets the animator's duration to
                        // zero and returns the end value.
                        FragmentMapAuto.setShouldStop(fragment, true)
                        FragmentMapAuto.setRestartTrackAfterEnd(fragment, true)
                    }
                }
            }
        } catch (e: Exception) {
            //ignored
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        if (FragmentMapAuto.getBinding(fragment).playLocation != null && fragment.context != null) {
            FragmentMapAuto.getBinding(fragment).playLocation
                .setImageDrawable(
                    ContextCompat.getDrawable(fragment.context!!, R.drawable.play_track_auto)
                )
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
