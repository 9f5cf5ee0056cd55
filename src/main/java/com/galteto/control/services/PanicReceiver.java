/*
 * Handles a broadcast that carries a deviceId extra. It flips that device's alarm through
 * BluetoothHelper, records the new state in shared preferences, then starts HomeActivity and posts
 * a sticky event naming the device. The fields are injected at the start of onReceive, so none of
 * them may be used before that call.
 */
package com.galteto.control.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galteto.control.App;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.events.OpenProfileEventBT;
import com.galteto.control.models.UpdateNotification;
import com.galteto.control.utils.BluetoothHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/** Toggles the alarm of the given device and opens its profile. */
public class PanicReceiver extends BroadcastReceiver {

  public static final String TAG = "PanicReceiver";

  @Inject
  EventBus eventBus;

  @Inject
  SharedPreferences sharedPreferences;

  @Inject
  BluetoothHelper bluetoothHelper;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The injected fields stay null until this call, so it must come first.
    App.getInstance().getAppComponent().inject(this);
    Intent activityIntent = new Intent(context, HomeActivity.class);
    bluetoothHelper.initBluetooth(context, Boolean.FALSE);

    // The flag defaults to true, so a device with no stored value takes the else branch and has
    // its alarm turned on. After that, the flag holds false while the alarm is on and true once it
    // has been turned off.
    if (!sharedPreferences
        .getBoolean("ALARM_BT" + intent.getExtras().get("deviceId"), true)) {

      bluetoothHelper.turnOffAlarm(intent.getExtras().getString("deviceId"));

      sharedPreferences
          .edit()
          .putBoolean("ALARM_BT" + intent.getExtras().getString("deviceId"),
              true)
          .apply();

      eventBus.post(new UpdateNotification());
    } else {
      bluetoothHelper.turnOnAlarm(intent.getExtras().getString("deviceId"));
      sharedPreferences
          .edit()
          .putBoolean("ALARM_BT" + intent.getExtras().getString("deviceId"), false)
          .apply();
      eventBus.post(new UpdateNotification());
    }

    Timber.d("test recive : %s", intent.getExtras().getString("deviceId"));

    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's non-activity
    // context.
    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("deviceId", intent.getExtras().getString("deviceId"));
    intent.setAction("openProfile");
    context.startActivity(activityIntent);

    // The event is posted sticky so that a subscriber registering after HomeActivity starts still
    // receives it.
    eventBus.postSticky(new OpenProfileEventBT(intent.getExtras().getString("deviceId")));
  }
}
