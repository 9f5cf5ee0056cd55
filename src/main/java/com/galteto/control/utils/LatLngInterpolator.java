package com.galteto.control.utils;

import com.google.android.gms.maps.model.LatLng;

/** The point a marker animated from a to b is at after the given fraction of the way. */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);
}
