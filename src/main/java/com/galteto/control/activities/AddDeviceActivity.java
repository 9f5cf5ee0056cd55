package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.fragments.device.AddDeviceFragment;

/** Hosts the choice of what to add (a link or a tutorial opens it); answers its caller with a result code. */
public class AddDeviceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, AddDeviceFragment.newInstance(false, true)).commit();
        }
    }

    public void exitWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
