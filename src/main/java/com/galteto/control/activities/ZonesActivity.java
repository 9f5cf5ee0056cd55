package com.galteto.control.activities;

import androidx.activity.result.ActivityResult;

import timber.log.Timber;

/** Only its result callback is named by the files (callbacks.CallbackDispatcher); no file starts it. */
public class ZonesActivity extends BaseActivity {

    public static void onActivityResultReceived(ZonesActivity activity, ActivityResult result) {
        Timber.d("zones result %d", result.getResultCode());
    }
}
