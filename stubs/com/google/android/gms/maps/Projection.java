// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): turns
// the camera and the map's size into the part of the world that is shown.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final float widthDp;
    private final float heightDp;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256.0 * Math.pow(2, camera.zoom);
        double cx = CameraUpdate.worldX(camera.target.longitude);
        double cy = CameraUpdate.worldY(camera.target.latitude);
        double dx = widthDp / 2.0 / world;
        double dy = heightDp / 2.0 / world;
        LatLng farLeft = CameraUpdate.fromWorld(cx - dx, Math.max(0, cy - dy));
        LatLng farRight = CameraUpdate.fromWorld(cx + dx, Math.max(0, cy - dy));
        LatLng nearLeft = CameraUpdate.fromWorld(cx - dx, Math.min(1, cy + dy));
        LatLng nearRight = CameraUpdate.fromWorld(cx + dx, Math.min(1, cy + dy));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
