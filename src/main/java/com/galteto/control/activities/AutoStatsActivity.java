package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.fragments.profile.AutoStatsFragment;

/** Hosts the statistics of a vehicle tracker ("deviceId", "PROFILE_NAME"). */
public class AutoStatsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AutoStatsFragment.newInstance(
                            getIntent().getStringExtra("deviceId"), getIntent().getStringExtra("PROFILE_NAME")))
                    .commit();
        }
    }
}
