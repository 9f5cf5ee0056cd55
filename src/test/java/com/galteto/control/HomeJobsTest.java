package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.preference.PreferenceFragmentCompat;

import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.ChatActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActionActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.activities.SettingsActivity;
import com.galteto.control.activities.TemperatureHealthActivity;
import com.galteto.control.fragments.FragmentDashboardChild;
import com.galteto.control.models.DashboardViewModel;
import com.galteto.control.fragments.actions.stats.ProfileStatisticFragment;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.fragments.profile.ProfileLocationsListFragment;
import com.galteto.control.fragments.profile.ProfileNotificationsSettingsFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationsListFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;
import com.galteto.control.fragments.profile.watch.WatchAlarmListFragment;
import com.galteto.control.fragments.profile.watch.WatchContactListFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home: its drawer, the screens that device screens and tiles ask it to open, and the PIN lock (M1). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String WATCH = "865012345678901", AUTO = "352000111222333";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    /** The values an intent carries, as text. */
    private static String extras(Intent intent) {
        StringBuilder values = new StringBuilder();
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            values.append(extras.get(key)).append(' ');
        }
        return values.toString();
    }

    @Test // the drawer, opened from the toolbar, opens each screen it lists for the device chosen on the home, and the app settings
    public void drawerOpensTheChosenDevicesScreens() throws Exception {
        HomeActivity home = Screens.choose("Ola");
        Object[][] entries = {{R.id.profile, ProfileActivity.class}, {R.id.temperature, TemperatureHealthActivity.class},
                {R.id.buy_license, BuySubscriptionActivity.class}, {R.id.settings, SettingsActivity.class},
                {R.id.contacts, WatchContactListFragment.class}, {R.id.alarms, WatchAlarmListFragment.class},
                {R.id.zones, ProfileLocationsListFragment.class}, {R.id.limits, PhoneUsageLimitFragment.class},
                {R.id.applications, ParentalApplicationsListFragment.class},
                {R.id.notifications, ProfileNotificationsSettingsFragment.class}, {R.id.addprofile, AddDeviceFragment.class}};
        ViewGroup toolbar = home.findViewById(R.id.drawer_toolbar);
        for (Object[] entry : entries) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            // the drawer slides in as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DrawerLayout layout = home.findViewById(R.id.drawer_layout);
            View root = home.findViewById(R.id.main_layout);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(layout.isDrawerOpen(GravityCompat.START));
            Screens.drawer(home, (int) entry[0]);
            Class<?> screen = (Class<?>) entry[1];
            if (Activity.class.isAssignableFrom(screen)) {
                Intent next = shadowOf(home).getNextStartedActivity();
                assertEquals(screen.getName(), next.getComponent().getClassName());
                assertTrue(screen == SettingsActivity.class || extras(next).contains(WATCH));
            } else {
                Screens.await(() -> screen.isInstance(Screens.screen(home)), 10_000);
            }
        }
    }

    @Test // D8: the car map's profile picture opens the car's options
    public void carMapOpensTheCarsOptions() throws Exception {
        HomeActivity home = Screens.choose("Family car");
        Screens.await(() -> Screens.screen(home).getView() != null, 10_000);
        Screens.screen(home).requireView().findViewById(R.id.profile_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent options = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), options.getComponent().getClassName());
        assertEquals(AUTO, options.getStringExtra("device_id_key"));
    }

    @Test // D2: the car map's speed-alarm bar opens the car's speed levels
    public void carSpeedAlarmBarOpensSpeedLevels() throws Exception {
        HomeActivity home = Screens.choose("Family car");
        Screens.await(() -> Screens.screen(home).getView() != null, 10_000);
        Screens.screen(home).requireView().findViewById(R.id.speed_alarm_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.t1_checkbox) != null);
    }

    /** Taps the tile of the child phone's dashboard (its tag: WWW, YT, APP...) and returns the screen it starts. */
    private static Activity tile(String tag) throws InterruptedException {
        HomeActivity childHome = Screens.choose("Kuba");
        Fragment dashboard = Screens.screen(childHome);
        assertTrue(dashboard instanceof FragmentDashboardChild);
        RecyclerView tiles = dashboard.requireView().findViewById(R.id.main_views);
        Screens.await(() -> tiles.getAdapter() != null, 10_000);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 20_000);
        ((View) tiles.findViewWithTag(tag).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.awaitNextActivity(childHome, 5_000);
    }

    @Test // D1: a dashboard tile opens that list of the child phone's statistics
    public void dashboardTileOpensItsStatistics() throws Exception {
        Activity stats = tile("WWW"); // the websites tile
        assertEquals(ProfileActionActivity.class, stats.getClass());
        assertEquals(ProfileActionActivity.ActionType.WWW, stats.getIntent().getSerializableExtra("action_type_key"));
        assertTrue(Screens.screen(stats) instanceof ProfileStatisticFragment);
    }

    @Test // D1: the dashboard takes the family's activity as it is downloaded on its first opening, and gives the home its title
    public void dashboardTakesDownloadedActivity() throws Exception {
        HomeActivity home = Screens.choose("Kuba");
        DashboardViewModel model = new ViewModelProvider(home).get(DashboardViewModel.class);
        Screens.await(() -> model.getActivityList() != null && !model.getActivityList().isEmpty(), 10_000);
        assertEquals(home.getString(R.string.summary_title), ((Toolbar) home.findViewById(R.id.drawer_toolbar)).getTitle().toString()); // its title on the home
    }

    private static void tap(View pad, String pin) {
        for (char digit : pin.toCharArray()) {
            pad.findViewById(pad.getResources().getIdentifier("pin" + digit, "id", pad.getContext().getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test // M1: a PIN set in the settings locks the next start of the home; a wrong PIN is refused, the right one opens it
    public void pinLock() throws Exception {
        SettingsActivity settings = (SettingsActivity) Screens.open(new Intent(context, SettingsActivity.class));
        Screens.await(() -> settings.getSupportFragmentManager().findFragmentById(R.id.settings) != null, 10_000);
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference("pin_lock").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "1234");
        Screens.await(() -> "Confirm the PIN code".equals(((TextView) dialog.findViewById(R.id.helloText)).getText().toString()), 5_000);
        tap(dialog.getWindow().getDecorView(), "1234");
        Screens.await(() -> !dialog.isShowing(), 5_000);

        FragmentActivity home = (FragmentActivity) Screens.open(new Intent(context, HomeActivity.class));
        View lock = home.findViewById(R.id.pinlockLayout);
        assertEquals(View.VISIBLE, lock.getVisibility());
        tap(lock, "1111");
        assertEquals(View.VISIBLE, lock.getVisibility());
        tap(lock, "1234");
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test // M1: a chat notification tapped while the PIN lock is on opens the chat only after the PIN is typed
    public void pinLockHoldsTheChatNotification() {
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("pin_lock", true).putString("app_pin", "1234").commit();
        Activity home = Screens.open(new Intent(context, HomeActivity.class).setAction("CHAT" + WATCH).putExtra("deviceId", WATCH).putExtra("nId", 1));
        View lock = home.findViewById(R.id.pinlockLayout);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(lock, "1234");
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(WATCH, chat.getStringExtra("deviceId"));
    }

    @Test // H1: the dashboard's YouTube tile opens the statistics with the phone's configuration, on the YouTube tab
    public void dashboardTileOpensItsStatisticsTab() throws Exception {
        Activity stats = tile("YT");
        ViewPager pages = stats.findViewById(R.id.view_pager);
        Screens.await(() -> pages.getAdapter() != null, 10_000);
        assertEquals(ProfileActionActivity.ActionType.YT.ordinal(), pages.getCurrentItem());
    }

    @Test // M1: "keep screen on" set in the settings keeps the home's screen on; "fingerprint required" asks for the fingerprint
    public void keepScreenOnAndFingerprint() throws Exception {
        SettingsActivity settings = (SettingsActivity) Screens.open(new Intent(context, SettingsActivity.class));
        Screens.await(() -> settings.getSupportFragmentManager().findFragmentById(R.id.settings) != null, 10_000);
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        screen.findPreference("keep_screen_on").performClick();
        screen.findPreference("bio_lock").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);
        Activity home = Screens.open(new Intent(context, HomeActivity.class));
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
