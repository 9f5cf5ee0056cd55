package com.galteto.control.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galteto.control.App;
import com.galteto.control.models.notification.BaseNotification;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Started service that shows one of two fixed notifications each time a start command arrives.
 */
public class NotificationsService extends Service {


    /**
     * Newline-terminated JSON payloads. Each is parsed together with the command name passed
     * alongside it, so the two must agree.
     */
    private static final String NOTIFICATION_REGISTER = "{\"command\":\"REGISTER_NOTIFICATION\"}\n";
    private static final String NOTIFICATION_NO_CHILD = "{\"command\":\"NO_CHILDS\"}\n";

    @Inject
    public NotificationCreator notificationCreator;
    @Inject
    public EventBus eventBus;

    private static final String TAG = "NotificationService";

    public NotificationsService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind. The service only runs through start commands.
        return null;
    }

    private void showNotification(BaseNotification notification, String response, String sound) {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationCreator.createNotification(response, notification.getCommand(), mNotificationManager, getApplicationContext(), sound);
    }


    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so both fields are set before anything else in
        // startup can touch them.
        App.getInstance().getAppComponent().inject(this);
        super.onCreate();
        Timber.d("Service got created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing. Action "device" shows the no-children notification, and any
        // other action, including none, shows the register notification.
        if (intent != null) {
            if (intent.getAction() != null && intent.getAction().equals("device")) {
                try {
                    BaseNotification notification = notificationCreator.convertJSONtoObject(NOTIFICATION_NO_CHILD, "NO_CHILDS");

                    if (notification != null) {
                        showNotification(notification, NOTIFICATION_NO_CHILD, "null");
                    }
                } catch (Exception ex) {
                    Timber.e(ex, "notification error");
                }
            }else
                try {
                BaseNotification notification = notificationCreator.convertJSONtoObject(NOTIFICATION_REGISTER, "REGISTER_NOTIFICATION");

                if (notification != null) {
                    showNotification(notification, NOTIFICATION_REGISTER, "null");
                }
            } catch (Exception ex) {
                Timber.e(ex, "notification error");
            }
        }
        // Keeps the default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }

}
