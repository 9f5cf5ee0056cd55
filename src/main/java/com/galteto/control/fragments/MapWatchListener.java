/*
 * Serves FragmentMapWatch as an RxJava Action1 and as two GoogleMap listeners. call dispatches on
 * selector: 0 shows the configuration_not_send snackbar, 1 refreshes the battery level, 4 hands a
 * GetDeviceStatusResponse to the watch, and any other value logs a Throwable through
 * FragmentMapWatch.Companion. The two map callbacks ignore selector and forward straight to the
 * watch.
 */
package com.galteto.control.fragments;

import com.galteto.control.R;
import com.galteto.control.responses.GetDeviceStatusResponse;
import com.galteto.control.responses.LastLocationResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import rx.functions.Action1;

public final class MapWatchListener implements Action1, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener {

    public final int selector;
    public final FragmentMapWatch watch;

    public MapWatchListener(FragmentMapWatch watch, int selector) {
        this.selector = selector;
        this.watch = watch;
    }

    @Override
    public void call(Object t1) {
        switch (selector) {
            case 0 -> {
                Throwable status = (Throwable) t1;
                watch.showSnackBar(watch.getString(R.string.configuration_not_send));
            }
            case 1 -> {
                LastLocationResponse response = (LastLocationResponse) t1;
                watch.updateBatteryLevel();
            }
            case 4 -> {
                GetDeviceStatusResponse status = (GetDeviceStatusResponse) t1;
                watch.handleDeviceStatusResponse(status);
            }
            default -> {
                Throwable status = (Throwable) t1;
                FragmentMapWatch.Companion.logDeviceStatusError(status);
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // The camera move reason code from GoogleMap is passed on unchanged.
        watch.resetCameraFollow(i);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning the watch's result decides whether the map also runs its default marker
        // behaviour: true consumes the click, and false lets the map centre on the marker and show
        // its info window.
        return watch.onMarkerTitleRequested(marker);
    }
}
