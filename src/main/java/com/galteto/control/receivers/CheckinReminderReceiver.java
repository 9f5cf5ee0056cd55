package com.galteto.control.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galteto.control.App;
import com.galteto.control.utils.NotificationCreator;

import javax.inject.Inject;

/** Alarm set by CheckinUtils at the user's usual check-in time: reminds the user to check in. */
public class CheckinReminderReceiver extends BroadcastReceiver {

    @Inject
    NotificationCreator notificationCreator;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationCreator.createCheckinReminderNotification(notificationManager, context);
        }
    }
}
