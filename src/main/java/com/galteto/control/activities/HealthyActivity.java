package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.fragments.health.HealthyListFragment;

/** Hosts the health overview of a device ("device_id", "device_type", "device_name"). */
public class HealthyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, HealthyListFragment.newInstance(extras.getString("device_id"),
                            extras.getString("device_type"), extras.getString("device_name")))
                    .commit();
        }
    }
}
