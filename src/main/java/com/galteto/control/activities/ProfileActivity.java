package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityProfileBinding;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.utils.Utils;

/** Hosts the options of one device ("device_id_key"), with its entry of the device list the app keeps. */
public class ProfileActivity extends BaseActivity {
    private String deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityProfileBinding.inflate(getLayoutInflater()).getRoot());
        deviceId = getIntent().getStringExtra("device_id_key");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ProfileOptionsFragment.newInstance(deviceId, false, false, false, null, 0, false,
                            Utils.getBasicConfigurationInfo(deviceId, sharedPreferences), null, false)).commit();
        }
    }

    /** Reopens the options of the device on its watch settings. */
    public void goToProfileSettings() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ProfileOptionsFragment.newInstance(deviceId, false, false, false, null, 0, false, null, null, true))
                .commit();
    }
}
