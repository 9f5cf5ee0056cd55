package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityRegisterDeviceBinding;
import com.galteto.control.fragments.device.RegisterDeviceFragment;

/** Adds a senior phone: registered like a watch, by its device ID or QR code. */
public class AddSLActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityRegisterDeviceBinding.inflate(getLayoutInflater()).getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, RegisterDeviceFragment.newInstance(null)).commit();
        }
    }
}
