package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.fragments.profile.RoutesFragment;

/** Hosts the trips of a vehicle tracker ("deviceId", "PROFILE_NAME", "activeProfile", optional "pickedDateFrom"/"pickedDateTo"). */
public class RoutesListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            String deviceId = extras.getString("deviceId");
            String name = extras.getString("PROFILE_NAME");
            String activeProfile = extras.getString("activeProfile");
            RoutesFragment fragment = extras.containsKey("pickedDateFrom")
                    ? RoutesFragment.newInstance(deviceId, name, activeProfile, extras.getLong("pickedDateFrom"), extras.getLong("pickedDateTo", -1))
                    : RoutesFragment.newInstance(deviceId, name, activeProfile);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
