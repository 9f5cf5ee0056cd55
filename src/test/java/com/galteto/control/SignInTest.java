package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: signing in with e-mail and password against the backend stand-in, through the app's own screens, to the family's devices. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private static Activity signIn(String email, String password) {
        Screens.startProviders();
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.registerTV).performClick();
        activity.findViewById(R.id.btn_signup).performClick();
        return activity;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void seedAccountSignsInAndLandsOnHome() throws Exception {
        Activity activity = signIn("parent@galteto.example", "Parent-2024");
        Activity home = Screens.awaitNextActivity(activity, 20_000);
        assertEquals(HomeActivity.class, home.getClass());
        ViewGroup devices = home.findViewById(R.id.profile_container);
        Screens.await(() -> devices.getChildCount() >= 4, 20_000); // the seed family (watch, child phone, senior phone, car), and what other tests added
        assertTrue(((TextView) devices.getChildAt(0)).getText().toString().startsWith("Ola")); // OptionsJobsTest may rename it
        assertTrue(prefs().getBoolean("log_state", false));
        assertEquals("parent@galteto.example", prefs().getString("login", null));
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test // A1: a Google sign-in that Google answers without an account leaves the user on sign-in, told that it failed
    public void googleSignInCancelled() {
        Screens.startProviders();
        GoogleSignIn.chooseAccount(null);
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.googlePlusSB).performClick();
        Intent google = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, google);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), activity.getString(R.string.sign_in_failed)));
        assertFalse(prefs().getBoolean("log_state", false));
    }

    @Test // a new account, its e-mail typed in mixed case, signs in right after it is created
    public void newAccountSignsInRightAfterRegistration() throws Exception {
        Screens.startProviders();
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input_email)).setText("Zofia.Nowak@Galteto.example");
        ((EditText) activity.findViewById(R.id.input_password)).setText("Zofia-2024");
        ((EditText) activity.findViewById(R.id.input_password2)).setText("Zofia-2024");
        ((CheckBox) activity.findViewById(R.id.terms_checkbox_all)).setChecked(true);
        activity.findViewById(R.id.btn_signup).performClick();
        Screens.await(() -> prefs().getBoolean("log_state", false), 20_000);
        assertEquals("zofia.nowak@galteto.example", prefs().getString("login", null)); // the account as it was created
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        Activity activity = signIn("parent@galteto.example", "wrong");
        Screens.await(() -> activity.findViewById(R.id.btn_signup).isEnabled(), 20_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs().getBoolean("log_state", false));
    }
}
