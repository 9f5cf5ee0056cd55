// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): makes
// camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, clamp(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, clamp(c.zoom + amount), c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit the map less the padding (px). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                        + " Most likely, layout has not yet occured for the map view.");
            }
            float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
            double pad = padding / density;
            double spanX = CameraUpdate.worldX(bounds.northeast.longitude) - CameraUpdate.worldX(bounds.southwest.longitude);
            if (spanX < 0) {
                spanX += 1.0;
            }
            double spanY = CameraUpdate.worldY(bounds.southwest.latitude) - CameraUpdate.worldY(bounds.northeast.latitude);
            double zoomX = spanX <= 0 ? MAX_ZOOM : log2(Math.max(1, w - 2 * pad) / (256.0 * spanX));
            double zoomY = spanY <= 0 ? MAX_ZOOM : log2(Math.max(1, h - 2 * pad) / (256.0 * spanY));
            return new CameraPosition(bounds.getCenter(), clamp((float) Math.min(zoomX, zoomY)), 0f, 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(2f, Math.min(MAX_ZOOM, zoom));
    }
}
