package com.galteto.control.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.galteto.control.utils.NotificationCreator;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/**
 * Alarm set by RegisterDeviceFragment some days after a device bought on Allegro was registered
 * ("purchase_detected", "deviceId"): asks the user to rate the product.
 */
public class AllegroProductReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("purchase_detected", false)) {
            String deviceId = intent.getStringExtra("deviceId");
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    .addOnCompleteListener(task -> handleTaskComplete(context, deviceId, task));
        }
    }

    public static void handleTaskComplete(Context context, String deviceId, Task task) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            String body = FirebaseRemoteConfig.getInstance().getString("allegro_dialog_content");
            new NotificationCreator(new Gson(), PreferenceManager.getDefaultSharedPreferences(context), null, (View) null)
                    .createAllegroRateNotification(notificationManager, body, deviceId, context);
        }
    }
}
