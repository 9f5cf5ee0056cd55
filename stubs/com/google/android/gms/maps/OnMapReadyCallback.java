// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): told
// when the map of a MapView is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
