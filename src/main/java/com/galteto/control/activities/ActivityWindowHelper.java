package com.galteto.control.activities;

import android.app.Activity;

/** Shows a screen over the lock screen and turns the display on (Android 8.1 and later). */
public final class ActivityWindowHelper {
    private ActivityWindowHelper() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
