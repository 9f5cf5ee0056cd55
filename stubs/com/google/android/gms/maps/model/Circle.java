// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): a
// circle (centre, radius in metres) the map keeps.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private LatLng center;
    private double radius;
    private int strokeColor;
    private int fillColor;
    private boolean visible;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        visible = options.visible;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radiusMeters) {
        radius = radiusMeters;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
