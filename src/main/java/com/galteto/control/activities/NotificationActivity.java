package com.galteto.control.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityNotificationBinding;
import com.galteto.control.enums.AccessType;
import com.galteto.control.fragments.device.BuyAppWatchRequestFragment;
import com.galteto.control.fragments.device.ChangeAccessTimeFragment;
import com.galteto.control.fragments.notifications.LocationAlertFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;
import com.galteto.control.fragments.tutorial.PhoneHelpFragment;
import com.galteto.control.fragments.tutorial.ShopFragment;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.responses.ConfigurationResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Opened from push notifications: a location alert ("alert_notification_key"), a new app on a child
 * phone ("type" NEWAPP), the phone limits ("openLimits"), a request to buy an app ("PACKAGE_NAME"),
 * the allow / disallow buttons of a new app ("ALLOW" / "DISALLOW" with "deviceId", "packageName",
 * "turnOn", "notificationId"), a child's request for more time (ALLOW_TIME_OPEN / _30 / _60 with "deviceId"; DISALLOW_TIME
 * closes the request and opens the home),
 * the phone help ("HELP_PHONE") and the shop ("SHOP_ACTION"). Anything else opens the home screen.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityNotificationBinding.inflate(getLayoutInflater()).getRoot());
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = intent.getAction();
        String deviceId = extras.getString("deviceId");
        if ("ALLOW".equals(action) || "DISALLOW".equals(action)) {
            setAppAccess(deviceId, extras.getString("packageName"), "true".equals(extras.getString("turnOn")), extras.getInt("notificationId"));
            return;
        }
        Fragment fragment = null;
        if ("DISALLOW_TIME".equals(action)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(extras.getInt("notificationId"));
        } else if (action != null && action.startsWith("ALLOW_TIME_")) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(extras.getInt("notificationId"));
            fragment = ChangeAccessTimeFragment.newInstance(deviceId, "ALLOW_TIME_OPEN".equals(action) ? 0 : Integer.parseInt(action.substring(11)));
        } else if ("HELP_PHONE".equals(action)) {
            fragment = new PhoneHelpFragment();
        } else if ("SHOP_ACTION".equals(action)) {
            fragment = new ShopFragment();
        } else if ("openLimits".equals(action)) {
            fragment = PhoneUsageLimitFragment.newInstance_test(deviceId);
        } else if (extras.getString("PACKAGE_NAME") != null) {
            fragment = new BuyAppWatchRequestFragment();
            fragment.setArguments(extras);
        } else if ("NEWAPP".equals(extras.getString("type"))) {
            fragment = ProfileOptionsFragment.newInstance(deviceId, false, true);
        } else if (extras.getString("alert_notification_key") != null) {
            fragment = LocationAlertFragment.newInstance(extras.getString("alert_notification_key"));
        }
        if (fragment == null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** Allows (turnOn) or blocks the app packageName on the device, then closes. */
    private void setAppAccess(String deviceId, String packageName, boolean turnOn, int notificationId) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel("NEWAPP", notificationId);
        endpointService.getConfiguration(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onConfiguration(response, deviceId, packageName, turnOn), throwable -> handleError(this, throwable));
    }

    private void onConfiguration(ConfigurationResponse response, String deviceId, String packageName, boolean turnOn) {
        if (response.getConfiguration() != null && response.getConfiguration().getProfile().getApplicationControl() != null) {
            for (Application application : response.getConfiguration().getProfile().getApplicationControl().getApplication()) {
                if (application.getName().equals(packageName)) {
                    application.setAccessType(turnOn ? AccessType.ENABLED : AccessType.DISABLED);
                    endpointService.updateApp(deviceId, application)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(appsResponse -> finish(), throwable -> handleError(this, throwable));
                    return;
                }
            }
        }
        finish();
    }

    public static void handleError(NotificationActivity activity, Throwable throwable) {
        Timber.d(throwable);
        activity.showErrorSnackBar(activity.getString(R.string.error_unknow_network_error));
        activity.finish();
    }
}
