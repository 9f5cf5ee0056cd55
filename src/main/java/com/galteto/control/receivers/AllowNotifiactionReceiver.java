package com.galteto.control.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galteto.control.App;
import com.galteto.control.enums.AccessType;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.responses.ConfigurationResponse;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/** Notification action: allows the child the application named in the intent ("deviceId", "appName"). */
public class AllowNotifiactionReceiver extends BroadcastReceiver {

    @Inject
    EndpointService endpointService;

    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceId = intent.getStringExtra("deviceId");
        if (deviceId == null) {
            return;
        }
        App.getInstance().getAppComponent().inject(this);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null && intent.hasExtra("notificationId")) {
            notificationManager.cancel(intent.getIntExtra("notificationId", 0));
        }
        endpointService.getConfiguration(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> handleConfigurationResponse(this, intent, response), throwable -> handleError(this, throwable));
    }

    public static void handleConfigurationResponse(AllowNotifiactionReceiver receiver, Intent intent, ConfigurationResponse response) {
        if (response == null || response.getConfiguration() == null) {
            return;
        }
        String deviceId = intent.getStringExtra("deviceId");
        String appName = intent.getStringExtra("appName");
        for (Application application : response.getConfiguration().getProfile().getApplicationControl().getApplication()) {
            if (application.getName() != null && application.getName().equals(appName)) {
                application.setAccessType(application.getAccessTime() == null ? AccessType.GROUP : AccessType.ENABLED);
                receiver.endpointService.updateApp(deviceId, application)
                        .subscribeOn(Schedulers.io())
                        .subscribe(AllowNotifiactionReceiver::onUpdateAppResponse, throwable -> handleError(receiver, throwable));
            }
        }
    }

    public static void handleError(AllowNotifiactionReceiver receiver, Throwable throwable) {
        Timber.e(throwable, "allow application error");
    }

    public static void onUpdateAppResponse(AppsResponse response) {
        Timber.d("allow application status: %s", response.getStatus());
    }

    public static void onUpdateAppsResponse(AppsResponse response) {
        Timber.d("allow applications status: %s", response.getStatus());
    }
}
