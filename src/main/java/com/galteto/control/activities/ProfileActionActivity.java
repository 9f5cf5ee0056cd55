package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityProfileActionBinding;
import com.galteto.control.fragments.actions.stats.ProfileStatisticFragment;

/** Hosts the activity statistics of a device ("basic_configuration_key", "configurations"). */
public class ProfileActionActivity extends BaseActivity {

    public enum ActionType {
        ACTIVITIES, APPSLASTTIME, WWW, YT, APPS_USAGE, APPS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityProfileActionBinding.inflate(getLayoutInflater()).getRoot());
        if (savedInstanceState == null && getIntent().getSerializableExtra("action_type_key") == ActionType.ACTIVITIES) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ProfileStatisticFragment.newInstance(
                            getIntent().getStringExtra("basic_configuration_key"), getIntent().getStringExtra("configurations")))
                    .commit();
        }
    }
}
