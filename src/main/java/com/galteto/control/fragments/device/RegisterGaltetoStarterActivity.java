/*
 * Hosts the starter registration fragment in the container view. The intent's USER_NAME and
 * GALTETO_STARTER_URL extras are passed to it as fragment arguments.
 */
package com.galteto.control.fragments.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.activities.BaseActivity;

public class RegisterGaltetoStarterActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_device);
        final Fragment fragment = RegisterGaltetoStarterFragment.newInstance();
        final Bundle bundle = new Bundle();
        // These keys must match the ones the fragment reads in onCreate. A missing extra is stored
        // as null, and the fragment then skips it.
        bundle.putString("USER_NAME", getIntent().getStringExtra("USER_NAME"));
        bundle.putString("GALTETO_STARTER_URL", getIntent().getStringExtra("GALTETO_STARTER_URL"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, null).commit();
    }
}
