package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galteto.control.activities.SignInActivity;
import com.galteto.control.fragments.signin.RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The launcher, found through the manifest, shows the sign-in start screen when nobody is signed in. */
    @Test
    public void launcherShowsSignInStartScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galteto.control");
        assertNotNull(launch);
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SignInActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(RegisterFragment.class, screen.getClass());
        assertNotNull(screen.getView().findViewById(R.id.btn_signup));
    }
}
