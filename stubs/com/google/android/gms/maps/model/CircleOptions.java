// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): how a
// circle is made.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth = 10f;
    int strokeColor = 0xFF000000;
    int fillColor;
    float zIndex;
    boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radiusMeters) {
        radius = radiusMeters;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
