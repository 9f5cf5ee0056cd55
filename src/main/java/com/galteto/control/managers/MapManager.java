package com.galteto.control.managers;

import com.google.android.gms.maps.GoogleMap;

/**
 * Keeps the map that is ready while a map screen is open, so a screen opened on top of it can reuse it.
 * The map screens count themselves in (count(1) on creating their view) and out (count(0) on destroying it);
 * when none is left the kept map is dropped.
 */
public final class MapManager {
    private static GoogleMap map;
    private static int openMapScreens;

    private MapManager() {
    }

    public static synchronized GoogleMap getInstance(GoogleMap readyMap) {
        if (readyMap != null) {
            map = readyMap;
        }
        return map;
    }

    /** A screen that handed its map lets go of it as it ends, so the next screen draws on its own. */
    public static synchronized void release(GoogleMap screenMap) {
        if (map == screenMap) {
            map = null;
        }
    }

    public static synchronized void count(int opened) {
        if (opened == 1) {
            openMapScreens++;
        } else if (openMapScreens > 0) {
            openMapScreens--;
        }
        if (openMapScreens == 0) {
            map = null;
        }
    }
}
