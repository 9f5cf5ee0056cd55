package com.galteto.control.activities;

import android.app.NotificationManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.fragments.FragmentMapAuto;
import com.galteto.control.fragments.SharedAccountAliasFragment;
import com.galteto.control.fragments.device.ChangeUnlockFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationTimeFragment;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.utils.Const;
import com.google.gson.Gson;

/**
 * Hosts single screens opened from lists, statistics and notifications: the time rules of one app
 * ("appTime"), a child's request to unlock an app ("appUnlock"), the car's map of a trip or a day of trips
 * ("GALTETO_AUTO"), the accounts sharing the account ("qrInvite") and the apps of a device ("device_id_key" with
 * "apps"); cancels the notification that opened it.
 */
public class HealthActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState != null || extras == null) {
            return;
        }
        if (extras.containsKey("notificationId")) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(extras.getInt("notificationId"));
        }
        Fragment fragment = null;
        if (extras.getBoolean("appTime", false)) {
            String configuration = extras.getString("configuration");
            String appName = extras.getString("appName");
            fragment = ParentalApplicationTimeFragment.newInstance(configuration, appName, extras.getString("appDisplayName", ""),
                    extras.getString("accessTime"), isApplication(configuration, appName), false, false, false, extras.getInt("exit", 0));
        } else if (extras.getBoolean("appUnlock", false)) {
            fragment = ChangeUnlockFragment.newInstance(extras.getString("configuration"), extras.getString("app"));
        } else if (extras.getBoolean(Const.GALTETO_AUTO, false)) {
            fragment = new FragmentMapAuto();
            fragment.setArguments(extras);
        } else if (extras.getBoolean("qrInvite", false)) {
            fragment = new SharedAccountAliasFragment();
        } else if (extras.getString("device_id_key") != null) {
            fragment = ProfileOptionsFragment.newInstance(extras.getString("device_id_key"),
                    extras.getBoolean("profile_edit_flag", false), extras.getBoolean("apps", false));
        }
        if (fragment == null) {
            finish();
            return;
        }
        // the time rules close the screen when they are the only entry on the back stack
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    /** True when the name is an app of the configuration, false when it names a group of apps. */
    private static boolean isApplication(String configurationJson, String name) {
        Configuration configuration = new Gson().fromJson(configurationJson, Configuration.class);
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getApplicationControl() != null) {
            for (Application application : configuration.getProfile().getApplicationControl().getApplication()) {
                if (application.getName() != null && application.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
