package com.galteto.control.services;

import android.app.NotificationManager;
import android.content.Context;

import com.galteto.control.App;
import com.galteto.control.utils.NotificationCreator;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

/** Receives the backend's pushes ("message": the notification JSON, "action": its command) and shows them. */
public class PushMessagingService extends FirebaseMessagingService {
    @Inject
    public NotificationCreator notificationCreator;

    @Override
    public void onCreate() {
        App.getInstance().getAppComponent().inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationCreator.createNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("action"),
                notificationManager, getApplicationContext(), remoteMessage.getData().get("packageName"));
    }
}
