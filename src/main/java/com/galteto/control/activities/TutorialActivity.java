package com.galteto.control.activities;

import android.os.Bundle;
import android.view.View;

import com.galteto.control.R;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.fragments.tutorial.MeetGaltetoHomeFragment;

/** The first steps after signing in: what to add first, or for "PHONE" the "Meet Galteto" tutorial on the child phone. */
public class TutorialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null && getIntent().getStringExtra("tutorial_type_key") == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, AddDeviceFragment.newInstance(true, false)).commit();
        } else if (savedInstanceState == null && "PHONE".equals(getIntent().getStringExtra("tutorial_type_key"))) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MeetGaltetoHomeFragment()).commit();
        }
    }

    public void showTutorialProgres(boolean show) {
        findViewById(R.id.container).setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }
}
