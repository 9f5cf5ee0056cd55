package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.galteto.control.activities.AddDeviceActivity;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.IntroActivity;
import com.galteto.control.activities.LeavingActivity;
import com.galteto.control.activities.SignInActivity;
import com.galteto.control.activities.TutorialActivity;
import com.galteto.control.activities.WelcomeActivity;
import com.galteto.control.fragments.FragmentMapWatch;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.fragments.actions.NoInternetFragment;
import com.galteto.control.fragments.signin.RegisterFragment;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.services.PushMessagingService;
import com.galteto.control.utils.SessionIdProvider;
import com.galteto.control.utils.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs A2-A6 (link, consents, logout, parent-phone registration, no internet) and B1-B4 (slides, tutorial, leaving promo, banners). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String EMAIL = "parent@galteto.example", WATCH = "865012345678901";
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    private static JsonObject account() {
        return TestBackend.get().account(EMAIL);
    }

    /** The command the stand-in recorded for the account under path, or null. */
    private static JsonObject received(String path) {
        if (!account().has("received")) {
            return null;
        }
        for (JsonElement command : account().getAsJsonArray("received")) {
            if (command.getAsJsonObject().get("path").getAsString().equals(path)) {
                return command.getAsJsonObject();
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the system starts for a link: the one whose intent filter in the manifest takes it. */
    private Intent link(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ActivityInfo target = context.getPackageManager().resolveActivity(link, 0).activityInfo;
        return link.setClassName(target.packageName, target.name);
    }

    @Test // A2: the links galteto.open.add.device and galteto.open.registration reach the sign-in screen through its intent filter
    public void openFromLink() throws Exception {
        TestBackend.get();
        Screens.startProviders();
        Activity signIn = Screens.open(link("galteto://galteto.open.add.device/start"));
        assertEquals(AddDeviceActivity.class, Screens.awaitNextActivity(signIn, 5_000).getClass());
        Activity register = Screens.open(link("galteto://galteto.open.registration/start"));
        Screens.await(() -> Screens.screen(register) instanceof RegisterFragment, 5_000);
    }

    @Test // A2: a deferred deep link naming the car tracker opens its welcome screen, whose button leads to registration
    public void openFromDeferredLink() throws Exception {
        TestBackend.get();
        Screens.startProviders();
        context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit()
                .putString("deeplink", "https://galteto.example/welcome/ctm").commit();
        Activity welcome = Screens.awaitNextActivity(Screens.open(new Intent(context, SignInActivity.class)), 5_000);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertNotNull(welcome.findViewById(R.id.tv_title)); // the car tracker's welcome (the child phone's has no title)
        welcome.findViewById(R.id.button_reg).performClick();
        assertEquals("ctm_slides", prefs().getString("selected_welcome_screen", null));
        context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit().clear().commit();
        Activity signIn = Screens.awaitNextActivity(welcome, 5_000);
        Screens.await(() -> Screens.screen(signIn) instanceof RegisterFragment, 5_000);
    }

    @Test // A3: without the consents given, the home's start shows the backend's texts; accepting saves the consents
    public void acceptConsents() throws Exception {
        Screens.signIn();
        prefs().edit().putBoolean("RODO", false).commit();
        HomeActivity home = (HomeActivity) Screens.open(new Intent(context, HomeActivity.class));
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gdpr_checkbox_regulations) != null, 10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Send me news and offers", ((TextView) dialog.findViewById(R.id.gdpr_textview_marketing)).getText().toString());
        assertFalse(dialog.findViewById(R.id.gdpr_dialog_btn_accept).isEnabled());
        ((CheckBox) dialog.findViewById(R.id.gdpr_checkbox_regulations)).setChecked(true);
        dialog.findViewById(R.id.gdpr_dialog_btn_accept).performClick();
        Screens.await(() -> prefs().getBoolean("RODO", false), 10_000);
        assertEquals("[REGULATIONS=true, MARKETING=false]", consents());
        assertFalse(home.isFinishing());
    }

    private static String consents() {
        StringBuilder saved = new StringBuilder();
        for (JsonElement consent : account().getAsJsonArray("consents")) {
            JsonObject c = consent.getAsJsonObject();
            saved.append(saved.length() == 0 ? "[" : ", ").append(c.get("permissionType").getAsString()).append('=').append(c.get("confirmed"));
        }
        return saved.append(']').toString();
    }

    @Test // A4: "forgot PIN" on the home's PIN lock -> log out: the account leaves the phone (preferences, push token), back to sign-in
    public void logOut() {
        Screens.signIn();
        prefs().edit().putBoolean("pin_lock", true).putString("app_pin", "1234").commit();
        String pushToken = FirebaseMessaging.getInstance().getToken().getResult();
        Activity home = Screens.open(new Intent(context, HomeActivity.class));
        home.findViewById(R.id.forgetPin).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().getBoolean("log_state", false));
        assertNull(prefs().getString("token", null));
        assertNotEquals(pushToken, FirebaseMessaging.getInstance().getToken().getResult());
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test // A4: an expired session (HTTP 401) signs out; the app starts again on the sign-in screen
    public void logOutOnExpiredSession() throws Exception {
        Screens.signIn();
        prefs().edit().putString("token", "expired").putString("refresh_token", "expired").commit();
        Activity home = Screens.open(new Intent(context, HomeActivity.class));
        Screens.await(() -> !prefs().getBoolean("log_state", false), 10_000);
        Activity restarted = Screens.awaitNextActivity(home, 5_000);
        assertEquals(HomeActivity.class, restarted.getClass());
        assertEquals(SignInActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restarted.isFinishing());
    }

    @Test // A5: signing in registers this phone with the account, then its push token
    public void registerParentPhone() throws Exception {
        TestBackend.get();
        Screens.startProviders();
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.input_email)).setText(EMAIL);
        ((EditText) signIn.findViewById(R.id.input_password)).setText("Parent-2024");
        signIn.findViewById(R.id.registerTV).performClick();
        signIn.findViewById(R.id.btn_signup).performClick();
        Screens.await(() -> prefs().getString("reg_id", null) != null, 30_000);
        String parentDevice = "parent-device/" + Utils.getParentDeviceId(context);
        assertEquals(EMAIL, received(parentDevice).getAsJsonObject("query").get("login").getAsString());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, prefs().getString("reg_id", null));
        assertEquals(token, account().getAsJsonObject("resources").getAsJsonObject(parentDevice + "/gcm").get("gcmId").getAsString());
    }

    @Test // A6: without a connection the screen gives way to "no internet"; "check again" brings it back once online
    public void noInternet() throws Exception {
        Screens.signIn();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity home = Screens.open(new Intent(context, HomeActivity.class));
        Screens.await(() -> Screens.screen(home) instanceof NoInternetFragment, 10_000);
        View screen = Screens.screen(home).requireView();
        assertNotNull(withText(screen, context.getString(R.string.no_internet_connection)));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        withText(screen, context.getString(R.string.try_again)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.screen(home) instanceof HomeMapFragment);
    }

    @Test // A6: with the phone's notifications off, the home's start asks to allow them
    public void notificationPrompt() {
        Screens.signIn();
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Screens.open(new Intent(context, HomeActivity.class));
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.notif_permission_message)));
    }

    @Test // B1: the car tracker's welcome slides, Next through them, Done opens the welcome screen
    public void welcomeSlides() {
        Screens.startProviders();
        Activity intro = Screens.open(new Intent(context, IntroActivity.class).putExtra("slides", "ctm_slides"));
        assertEquals(intro.getString(R.string.welcome_slide_title_1), ((TextView) intro.findViewById(R.id.title)).getText().toString());
        View next = withText(intro.getWindow().getDecorView(), intro.getString(android.R.string.search_go));
        next.performClick();
        next.performClick();
        assertEquals(intro.getString(R.string.welcome_slide_title_3), ((TextView) intro.findViewById(R.id.title)).getText().toString());
        next.performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test // B2: adding a child phone opens "Meet Galteto"; start shows the slides, next moves on
    public void meetGaltetoTutorial() throws Exception {
        Screens.signIn();
        Activity home = Screens.open(new Intent(context, HomeActivity.class).setAction("ADD_NEW_DEVICE_ACTION"));
        home.findViewById(R.id.add_pc_layout).performClick();
        Activity tutorial = Screens.awaitNextActivity(home, 5_000);
        assertEquals(TutorialActivity.class, tutorial.getClass());
        tutorial.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/4", ((TextView) tutorial.findViewById(R.id.counter)).getText().toString());
        tutorial.findViewById(R.id.btn_next_child).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/4", ((TextView) tutorial.findViewById(R.id.counter)).getText().toString());
    }

    @Test // B3: the leaving promo for the child-phone app answers "add the child phone"
    public void leavingPromo() {
        Screens.startProviders();
        Activity leaving = Screens.open(new Intent(context, LeavingActivity.class).putExtra("promo_key", LeavingActivity.ARG_PC_PROMO));
        leaving.findViewById(R.id.button1).performClick();
        assertEquals(LeavingActivity.RESULT_CODE_ADD_PC, shadowOf(leaving).getResultCode());
        assertTrue(leaving.isFinishing());
    }

    @Test // B4: the "buy" banner a registration leaves for a watch shows on its map; tapping it hides it
    public void promoBanner() throws Exception {
        Screens.signIn();
        Screens.home();
        new DatebaseHelper(context).addLocalMessage("buy", WATCH, false);
        Activity home = Screens.open(new Intent(context, HomeActivity.class));
        ViewGroup devices = home.findViewById(R.id.profile_container);
        Screens.await(() -> devices.getChildCount() > 0, 10_000);
        devices.getChildAt(0).performClick(); // the watch, first of the family
        Screens.await(() -> Screens.screen(home) instanceof FragmentMapWatch && Screens.screen(home).getView() != null, 10_000);
        View push = Screens.screen(home).requireView().findViewById(R.id.push);
        assertNotNull(push);
        assertEquals(View.VISIBLE, push.getVisibility());
        assertEquals(R.drawable.m1, shadowOf(((ImageView) push.findViewById(R.id.pushIcon)).getDrawable()).getCreatedFromResId());
        push.performClick();
        assertEquals(View.GONE, push.getVisibility());
        Intent buy = shadowOf(home).getNextStartedActivity();
        assertEquals(BuySubscriptionActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("configuration_key").contains(WATCH));
    }

    @Test // B2: the phone-help push (HELP_PHONE) opens the help; "try again" leaves it for the home
    public void phoneHelpTryAgain() throws Exception {
        Screens.signIn();
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", "{\"title\":\"Help\",\"body\":\"Keep the app running\"}").addData("action", "HELP_PHONE").build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Activity help = Screens.open(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        help.findViewById(R.id.tryAgainButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test // A3: a new account, signed up on the sign-in screen, is asked for the service's consents on the home's start
    public void newAccountAskedForConsents() throws Exception {
        TestBackend.get();
        Screens.startProviders();
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.input_email)).setText("marta.kowalska@galteto.example");
        ((EditText) signIn.findViewById(R.id.input_password)).setText("Marta-2024");
        ((EditText) signIn.findViewById(R.id.input_password2)).setText("Marta-2024");
        ((CheckBox) signIn.findViewById(R.id.terms_checkbox_all)).setChecked(true);
        signIn.findViewById(R.id.btn_signup).performClick();
        assertEquals(HomeActivity.class, Screens.awaitNextActivity(signIn, 20_000).getClass());
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gdpr_checkbox_regulations) != null, 10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Send me news and offers", ((TextView) dialog.findViewById(R.id.gdpr_textview_marketing)).getText().toString());
    }
}
