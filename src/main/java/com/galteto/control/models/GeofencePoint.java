package com.galteto.control.models;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GeofencePoint {

    private LatLng latLng;
    private Circle circle;

    public GeofencePoint(GoogleMap map, LatLng latLng, int radius) {
        this.latLng = latLng;
        map.addMarker(new MarkerOptions().position(latLng));
        this.circle = map.addCircle(new CircleOptions().center(latLng).radius(radius));
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setRadius(int radius) {
        circle.setRadius(radius);
    }
}
