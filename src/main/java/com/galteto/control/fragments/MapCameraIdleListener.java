/*
 * Dispatches the map's camera-idle event to one of three map fragments, choosing the handler by
 * kind and casting the stored BaseFragment to the matching subclass.
 */
package com.galteto.control.fragments;

import com.google.android.gms.maps.GoogleMap;

public final class MapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    // Selects the map fragment type: 0 auto, 1 parent, otherwise watch.
    public final int kind;
    public final BaseFragment fragment;
    public final GoogleMap map;

    public MapCameraIdleListener(BaseFragment baseFragment, GoogleMap googleMap, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.map = googleMap;
    }

    @Override
    public final void onCameraIdle() {
        // The fragment's class must agree with kind, or the cast throws ClassCastException when
        // the camera settles; any kind other than 0 or 1 is treated as FragmentMapWatch.
        switch (kind) {
            case 0:
                FragmentMapAuto.onMapReadyForSetupAlt((FragmentMapAuto) fragment, map);
                return;
            case 1:
                ((FragmentMapParent) fragment).onMapReloaded(map);
                return;
            default:
                ((FragmentMapWatch) fragment).saveZoomAndReloadMarkers(map);
                return;
        }
    }
}
