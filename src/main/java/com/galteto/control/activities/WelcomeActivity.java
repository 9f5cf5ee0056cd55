package com.galteto.control.activities;

import android.os.Bundle;

import com.galteto.control.R;

/** Opened by the welcome slides and by a deferred deep link ("deferred_deep_link" extra). */
public class WelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }
}
