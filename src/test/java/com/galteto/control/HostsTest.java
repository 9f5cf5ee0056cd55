package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galteto.control.activities.*;
import com.galteto.control.fragments.ChatFragment;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.fragments.VCallFragment;
import com.galteto.control.fragments.actions.stats.ProfileStatisticFragment;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.fragments.device.ChangeUnlockFragment;
import com.galteto.control.fragments.device.RegisterDeviceFragment;
import com.galteto.control.fragments.health.HealthyListFragment;
import com.galteto.control.fragments.profile.AutoStatsFragment;
import com.galteto.control.fragments.profile.DrugsListFragmentSL;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.fragments.profile.RoutesFragment;
import com.galteto.control.fragments.tutorial.PhoneHelpFragment;
import com.galteto.control.fragments.tutorial.ShopFragment;
import com.galteto.control.models.notification.AlertNotification;
import com.galteto.control.services.PushMessagingService;
import com.galteto.control.utils.NotificationCreator;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Issue 7: each host activity opened with the intent a first-commit caller builds shows the screen that caller routes to. */
@RunWith(RobolectricTestRunner.class)
public class HostsTest {
    private static final String WATCH = "865012345678901", CHILD = "c0ffee00-1a2b-4c3d-8e9f-000000000002",
            SENIOR = "5e1f0000-aaaa-4bbb-8ccc-000000000003", AUTO = "352000111222333";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    private Intent to(Class<? extends Activity> host) {
        return new Intent(context, host);
    }

    private static Fragment screen(Intent intent) {
        return ((FragmentActivity) Screens.open(intent)).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String profile(String deviceId) {
        return TestBackend.configuration(deviceId).getAsJsonObject("profile").toString();
    }

    @Test // NotificationCreator.createTemperatureNotification: "openProfile" + deviceId
    public void homeActivity() {
        Activity home = Screens.open(to(HomeActivity.class).setAction("openProfile").putExtra("deviceId", WATCH));
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeMapFragment);
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // DeviceMainContactsFragment: the device's options after its contacts
    public void profileActivity() {
        assertTrue(screen(to(ProfileActivity.class).putExtra("device_id_key", WATCH)) instanceof ProfileOptionsFragment);
    }

    @Test // ProfileOptionsFragment: the ACTIVITIES option
    public void profileActionActivity() {
        assertTrue(screen(to(ProfileActionActivity.class).putExtra("basic_configuration_key", profile(CHILD))
                .putExtra("action_type_key", ProfileActionActivity.ActionType.ACTIVITIES)
                .putExtra("configurations", TestBackend.configuration(CHILD).toString())) instanceof ProfileStatisticFragment);
    }

    /** The intent the only notification shown leads to, as tapping it (or its action button) would start it. */
    private Intent tapped(int action) throws InterruptedException {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.await(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10_000);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        return shadowOf(action < 0 ? shown.contentIntent : shown.actions[action].actionIntent).getSavedIntent();
    }

    private static NotificationCreator notificationCreator() {
        return Robolectric.buildService(PushMessagingService.class).create().get().notificationCreator;
    }

    @Test // NotificationCreator.createAskForAppUnlock: a child asks to unlock an app ("appUnlock")
    public void healthActivity() throws InterruptedException {
        AlertNotification info = new Gson().fromJson("{\"deviceId\":\"" + CHILD + "\",\"title\":\"Kuba\",\"alertContent\":\"Unlock Video?\"}", AlertNotification.class);
        notificationCreator().createAskForAppUnlock((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), info, context, "com.example.video");
        assertTrue(screen(tapped(-1)) instanceof ChangeUnlockFragment);
    }

    @Test // ProfileOptionsFragment.showHealthActivity
    public void healthyActivity() {
        assertTrue(screen(to(HealthyActivity.class).putExtra("device_id", WATCH).putExtra("device_type", "V80S_WATCH")
                .putExtra("device_name", "Ola")) instanceof HealthyListFragment);
    }

    @Test // pushes through the app's FCM service and NotificationCreator: the phone help ("HELP_PHONE"), the shop ("SHOP_ACTION")
    public void notificationActivity() throws InterruptedException {
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", "{\"title\":\"Help\",\"body\":\"Keep the app running\"}").addData("action", "HELP_PHONE").build());
        assertTrue(screen(tapped(-1)) instanceof PhoneHelpFragment);
        notificationCreator().createShopNotification((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE),
                java.util.Map.of("title", "Shop", "body", "New watches"), context);
        assertTrue(screen(tapped(-1)) instanceof ShopFragment);
    }

    @Test // NotificationCreator's chat notification ("CHAT" + deviceId), forwarded by HomeActivity
    public void chatActivity() throws InterruptedException {
        Screens.home(); // the family's devices, as stored by an earlier start
        Activity home = Screens.open(to(HomeActivity.class).setAction("CHAT" + WATCH).putExtra("deviceId", WATCH).putExtra("nId", 1));
        assertTrue(screen(shadowOf(home).getNextStartedActivity()) instanceof ChatFragment);
    }

    @Test // IncomingCallFragment: answering a call
    public void callActivity() {
        assertTrue(screen(to(CallActivity.class).putExtra("deviceId", WATCH).putExtra("action", "ANSWER")
                .putExtra("name", "Ola").putExtra("roomId", "room-1")) instanceof VCallFragment);
    }

    @Test // FragmentMapAuto: the trips of a day
    public void routesListActivity() {
        long day = System.currentTimeMillis();
        assertTrue(screen(to(RoutesListActivity.class).putExtra("activeProfile", profile(AUTO)).putExtra("deviceId", AUTO)
                .putExtra("PROFILE_NAME", "Family car").putExtra("pickedDateFrom", day - 86_400_000L).putExtra("pickedDateTo", day))
                instanceof RoutesFragment);
    }

    @Test // ProfileOptionsFragment: vehicle statistics
    public void autoStatsActivity() {
        assertTrue(screen(to(AutoStatsActivity.class).putExtra("deviceId", AUTO).putExtra("PROFILE_NAME", "Family car")) instanceof AutoStatsFragment);
    }

    @Test // ProfileOptionsFragment.showDrugsReminderActivity
    public void drugsActivitySL() {
        assertTrue(screen(to(DrugsActivitySL.class).putExtra("deviceId", SENIOR).putExtra("activeProfile", profile(SENIOR))) instanceof DrugsListFragmentSL);
    }

    @Test // ProfileOptionsFragment.showPinActivity
    public void lockPin() {
        Activity activity = Screens.open(to(LockPin.class).putExtra("hide", false));
        assertEquals(activity.getString(R.string.set_new_pin_code), ((TextView) activity.findViewById(R.id.stage_text_view)).getText().toString());
    }

    @Test // SignInActivity: the link galteto.open.add.device
    public void addDeviceActivity() {
        assertTrue(screen(to(AddDeviceActivity.class)) instanceof AddDeviceFragment);
    }

    @Test // AddDeviceFragment.registerDevice
    public void registerDeviceActivity() {
        assertTrue(screen(to(RegisterDeviceActivity.class)) instanceof RegisterDeviceFragment);
    }

    @Test // NoSimFragment: a registration without a SIM
    public void registrationSummaryActivity() {
        Activity activity = Screens.open(to(RegistrationSummaryActivity.class).putExtra("name_key", "Ola").putExtra("mail_key", "parent@galteto.example")
                .putExtra("number_key", "+48500100200").putExtra("model_key", "V80S").putExtra("device_id_key", WATCH));
        assertTrue(((TextView) activity.findViewById(R.id.summary_text)).getText().toString().startsWith("Ola\nparent@galteto.example"));
    }

    @Test // SignInActivity.goToTutorialScreen
    public void tutorialActivity() {
        assertTrue(screen(to(TutorialActivity.class)) instanceof AddDeviceFragment);
    }

    @Test // IntroActivity.onDonePressed: no link names a product, so the child phone's welcome
    public void welcomeActivity() {
        IntroActivity intro = (IntroActivity) Screens.open(to(IntroActivity.class).putExtra("slides", "pc_slides"));
        intro.onDonePressed(null); // its Done button on the last slide
        Activity welcome = Screens.open(shadowOf(intro).getNextStartedActivity());
        assertNotNull(welcome.findViewById(R.id.button_reg));
        assertNull(welcome.findViewById(R.id.tv_title)); // the car tracker's welcome has a title
    }

    @Test // no file starts it: only its result callback is named (CallbackDispatcher)
    public void zonesActivity() {
        assertFalse(Screens.open(to(ZonesActivity.class)).isFinishing());
    }

    @Test // no file starts it: only its scan callback is named (CallbackDispatcher)
    public void qrScannerActivity() {
        assertFalse(Screens.open(to(QrScannerActivity.class)).isFinishing());
    }

    @Test // AddDeviceFragment.registerBle
    public void bleTagRegisterActivity() {
        assertNotNull(Screens.open(to(BleTagRegisterActivity.class)).findViewById(R.id.listView));
    }

    @Test // AddDeviceFragment.registerCTM
    public void addCTMActivity() {
        assertTrue(screen(to(AddCTMActivity.class)) instanceof RegisterDeviceFragment);
    }

    @Test // AddDeviceFragment.registerSL
    public void addSLActivity() {
        assertTrue(screen(to(AddSLActivity.class)) instanceof RegisterDeviceFragment);
    }

    @Test // LauncherSettingsActivity: the picked picture ("image_uri")
    public void cropImageActivity() throws Exception {
        File picture = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Screens.open(to(CropImageActivity.class).putExtra("image_uri", Uri.fromFile(picture).toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("RESULT").endsWith(".jpg"));
    }
}
