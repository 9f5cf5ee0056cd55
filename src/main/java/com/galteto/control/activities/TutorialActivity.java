package com.galteto.control.activities;

import android.os.Bundle;
import android.view.View;

import com.galteto.control.R;

/** The first steps after signing in. */
public class TutorialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }

    public void showTutorialProgres(boolean show) {
        findViewById(R.id.container).setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }
}
