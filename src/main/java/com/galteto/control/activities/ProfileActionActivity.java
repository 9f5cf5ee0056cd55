package com.galteto.control.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityProfileActionBinding;
import com.galteto.control.fragments.actions.stats.ProfileStatisticFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.google.gson.Gson;

/** Hosts the statistics of a device on the page of "action_type_key" ("basic_configuration_key", "configurations"), or its apps. */
public class ProfileActionActivity extends BaseActivity {

    public enum ActionType {
        ACTIVITIES, APPSLASTTIME, WWW, YT, APPS_USAGE, APPS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityProfileActionBinding.inflate(getLayoutInflater()).getRoot());
        ActionType type = (ActionType) getIntent().getSerializableExtra("action_type_key");
        if (savedInstanceState != null || type == null) {
            return;
        }
        String basicConfiguration = getIntent().getStringExtra("basic_configuration_key");
        // the apps of the device, or the statistics opened on the page of the type (pages follow ActionType's order)
        Fragment screen = type == ActionType.APPS
                ? ProfileOptionsFragment.newInstance(new Gson().fromJson(basicConfiguration, BasicConfigurationInfo.class).getDeviceId(), false, true)
                : ProfileStatisticFragment.newInstance(basicConfiguration, getIntent().getStringExtra("configurations"), type.ordinal(), false);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
