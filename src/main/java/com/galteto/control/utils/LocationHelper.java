package com.galteto.control.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.galteto.control.R;
import com.galteto.control.models.BasicLocationInfo;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/** Distances between map points, ids of points and their street addresses. */
public final class LocationHelper {
    private static final double MILES_PER_METER = 0.000621371;

    private LocationHelper() {
    }

    /** Distance in metres. */
    public static float getLocationDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /** Length of the route through the locations, as "12.34 km" or "7.67 mi". */
    public static String getLocationDistanceString(List<BasicLocationInfo> locations, boolean isMetric) {
        double meters = 0;
        if (locations != null) {
            for (int i = 1; i < locations.size(); i++) {
                meters += getLocationDistance(locations.get(i - 1).getPosition(), locations.get(i).getPosition());
            }
        }
        return isMetric
                ? AutoUnitsUtils.roundToTwoDecimalPlaces(meters / 1000.0) + " km"
                : AutoUnitsUtils.roundToTwoDecimalPlaces(meters * MILES_PER_METER) + " mi";
    }

    /** The same point (to about a metre) always gets the same id. */
    public static String generateLocationId(LatLng position) {
        return String.format(Locale.US, "%.5f_%.5f", position.latitude, position.longitude);
    }

    public static String getLocationName(double latitude, double longitude, Context context) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Timber.d(e, "geocoder error");
        }
        return context.getString(R.string.address_unknown);
    }
}
