package com.galteto.control.utils;

import android.content.SharedPreferences;

import com.galteto.control.models.BasicConfigurationInfo;

/** The zoom the user last left the map at, used when the map centres on a device. */
public final class MapHelper {
    private static final String MAP_ZOOM_KEY = "map_zoom";
    private static final float DEFAULT_ZOOM = 15f;

    private MapHelper() {
    }

    public static float getZoom(BasicConfigurationInfo activeProfile, SharedPreferences preferences) {
        return preferences.getFloat(MAP_ZOOM_KEY, DEFAULT_ZOOM);
    }

    public static void setZoom(float zoom, SharedPreferences preferences) {
        preferences.edit().putFloat(MAP_ZOOM_KEY, zoom).apply();
    }
}
