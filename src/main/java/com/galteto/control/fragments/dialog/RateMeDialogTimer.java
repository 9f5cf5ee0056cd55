package com.galteto.control.fragments.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/** What the rate-the-app dialog remembers between launches, in its own preferences file. */
public final class RateMeDialogTimer {
    private static final String PREF_NAME = "RateMeDialog";
    private static final String KEY_OPT_OUT = "opt_out";

    private RateMeDialogTimer() {
    }

    /** Forgets everything the dialog remembered. */
    public static void clearSharedPreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    /** Stores whether the user asked never to see the dialog again. */
    public static void setOptOut(Context context, boolean optOut) {
        getPreferences(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
