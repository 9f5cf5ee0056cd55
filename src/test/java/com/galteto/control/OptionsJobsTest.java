package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.activities.SettingsActivity;
import com.galteto.control.fragments.PictureEditorFragment;
import com.galteto.control.fragments.device.PermissionFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.fragments.profile.ProfileSettingsFragment;
import com.galteto.control.fragments.profile.ProfileSettingsNewFragment;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.EndpointService;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.utils.SessionIdProvider;
import com.galteto.control.views.adapters.ProfileOptionsAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs E2-E9: the device options (ProfileOptionsFragment in ProfileActivity) and the remote commands they send. */
@RunWith(RobolectricTestRunner.class)
public class OptionsJobsTest {
    private static final String WATCH = "865012345678901", CHILD = "c0ffee00-1a2b-4c3d-8e9f-000000000002";
    private final Context context = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;
    private HomeActivity home;

    /**
     * Signed in, with the device types the app keeps after PurchaseWorker.handleDeviceTypes, and the device list
     * HomeActivity downloads on start (ProfileActivity gives the options the device's entry of it).
     */
    @Before
    public void signIn() throws InterruptedException {
        Screens.signIn();
        home = (HomeActivity) Screens.home();
    }

    /** ProfileActivity as DeviceMainContactsFragment starts it, once its options list has loaded from the backend. */
    private ProfileOptionsFragment options(String deviceId) throws InterruptedException {
        activity = Screens.options(deviceId);
        return (ProfileOptionsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The options of the device chosen on the home, as the home's drawer opens them (ProfileActivity). */
    private void optionsFromHome(String name) throws InterruptedException {
        HomeActivity home = Screens.choose(name);
        Screens.drawer(home, R.id.profile);
        activity = (FragmentActivity) Screens.awaitNextActivity(home, 5_000);
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
    }

    /** Taps the option of the list that opens the screen. */
    private void choose(ProfileScreen screen) {
        Screens.option(activity, screen);
    }

    private boolean shown(ProfileScreen screen) {
        ProfileOptionsFragment options = (ProfileOptionsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ProfileOptionsAdapter adapter = (ProfileOptionsAdapter) ((RecyclerView) options.requireView().findViewById(R.id.list_recycler)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getProfileScreen() == screen) {
                return true;
            }
        }
        return false;
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static JsonObject resources(String deviceId) {
        JsonObject device = TestBackend.get().device(deviceId);
        return device.has("resources") ? device.getAsJsonObject("resources") : new JsonObject();
    }

    /** The last command the backend received for the device under the path, or null. */
    private static JsonObject received(String deviceId, String path) {
        JsonObject device = TestBackend.get().device(deviceId);
        JsonObject last = null;
        for (JsonElement command : device.has("received") ? device.getAsJsonArray("received") : new JsonArray()) {
            if (path.equals(command.getAsJsonObject().get("path").getAsString())) {
                last = command.getAsJsonObject();
            }
        }
        return last;
    }

    @Test // E2: "find" rings the watch, the dialog's "turn off" stops it
    public void findDevice() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.DEVICE_FIND);
        Screens.await(() -> resources(WATCH).has("find") && ShadowDialog.getLatestDialog() != null, 10_000);
        assertEquals("false", resources(WATCH).getAsJsonObject("find").get("find").getAsString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> resources(WATCH).getAsJsonObject("find").get("find").getAsBoolean(), 10_000);
    }

    @Test // E3: the child's phone is blocked with the parent's message
    public void blockPhoneWithMessage() throws Exception {
        options(CHILD).changeScreen(ProfileScreen.BLOCK_DEVICE);
        ((EditText) dialog().findViewById(R.id.edit)).setText("Homework first");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> received(CHILD, "phone-command") != null, 10_000);
        JsonObject query = received(CHILD, "phone-command").getAsJsonObject("query");
        assertEquals("BLOCK_PHONE_ON", query.get("command").getAsString());
        assertEquals("Homework first", query.get("value").getAsString());
    }

    @Test // E4: lesson (DND) mode and mute of the watch are switched from the options
    public void dndAndMute() throws Exception {
        options(WATCH);
        SharedPreferences prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Screens.await(() -> prefs.contains("DND_STATE") && prefs.contains("soundProfiling"), 10_000);
        boolean lesson = prefs.getBoolean("DND_STATE", true);
        choose(shown(ProfileScreen.LESSON) ? ProfileScreen.LESSON : ProfileScreen.LESSON_DISABLE);
        Screens.await(() -> resources(WATCH).has("dnd"), 10_000);
        assertEquals(!lesson, resources(WATCH).getAsJsonObject("dnd").get("enabled").getAsBoolean());
        boolean mute = prefs.getBoolean("soundProfiling", true);
        choose(shown(ProfileScreen.FEATURE_SOUND_PROFILING_ON) ? ProfileScreen.FEATURE_SOUND_PROFILING_ON : ProfileScreen.FEATURE_SOUND_PROFILING_OFF);
        Screens.await(() -> resources(WATCH).has("mute"), 10_000);
        assertEquals(!mute, resources(WATCH).getAsJsonObject("mute").get("mute").getAsBoolean());
    }

    @Test // E5: holter mode measures health for the hours picked on the seek bar
    public void holterMode() throws Exception {
        options(WATCH).changeScreen(ProfileScreen.HOLTER_MODE);
        ((SeekBar) dialog().findViewById(R.id.seekbar_holter)).setProgress(6);
        long before = System.currentTimeMillis();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> TestBackend.get().device(WATCH).has("elements")
                && TestBackend.get().device(WATCH).getAsJsonObject("elements").has("configurationHealthElement"), 10_000);
        JsonObject health = TestBackend.get().device(WATCH).getAsJsonObject("elements").getAsJsonObject("configurationHealthElement");
        assertEquals("HEALTH", health.get("key").getAsString());
        long end = health.getAsJsonObject("holterConfig").get("holterDateTo").getAsLong();
        assertTrue(end >= before + 6 * 3_600_000L && end < before + 7 * 3_600_000L);
    }

    @Test // E6: the watch is shut down after the confirmation
    public void remoteShutdown() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.TURN_OFF);
        top().requireView().findViewById(R.id.image).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> received(WATCH, "shutdown") != null, 10_000);
        Screens.await(() -> dialog().isShowing() && ((TextView) dialog().findViewById(android.R.id.message)).getText().toString()
                .equals(context.getString(R.string.device_shut_off)), 10_000);
    }

    @Test // E7: removing a device shows how to take the app's permissions back on it
    public void removeDevice() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.REMOVE_DEVICE);
        assertTrue(top() instanceof PermissionFragment);
        assertEquals(context.getString(R.string.remove_device_permissions_info),
                ((TextView) top().requireView().findViewById(R.id.firstLine)).getText().toString());
    }

    @Test // E7: "hide profile" takes the device off the home's list; switched on in the settings' hidden profiles, it is listed again
    public void hideProfile() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.HIDE_PROFILE);
        SharedPreferences prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Screens.await(() -> prefs.getString("hidden_profiles_prefs", "").contains("\"deviceId\":\"" + WATCH + "\",\"name\":\"Ola")
                && prefs.getString("hidden_profiles_prefs", "").contains("\"hiddenProfile\":true"), 10_000);
        assertFalse(Screens.shows(home.findViewById(R.id.profile_container), "Ola"));

        Screens.drawer(home, R.id.settings);
        SettingsActivity settings = (SettingsActivity) Screens.awaitNextActivity(home, 5_000);
        Screens.await(() -> settings.getSupportFragmentManager().findFragmentById(R.id.settings) != null, 10_000);
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference("hidden_profiles").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog().findViewById(R.id.hidden_profiles_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5_000);
        SwitchCompat watchShown = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activate_alarm);
        assertFalse(watchShown.isChecked());
        watchShown.setChecked(true);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View devices = Screens.home().findViewById(R.id.profile_container);
        Screens.await(() -> Screens.shows(devices, "Ola"), 10_000);
    }

    @Test // E8: the device's name is edited in its profile; the home lists it under its new name
    public void editProfileName() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.DEVICE_PROFILE);
        top().requireView().findViewById(R.id.profile_name_text_view).performClick();
        ((EditText) dialog().findViewById(R.id.nameText)).setText("Ola Maria");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> "Ola Maria".equals(TestBackend.get().device(WATCH).getAsJsonObject("configuration")
                .getAsJsonObject("profile").get("name").getAsString()), 10_000);
        Screens.await(() -> Screens.shows(home.findViewById(R.id.profile_container), "Ola Maria"), 10_000); // the home lists it anew
    }

    @Test // E8: a picture picked for the avatar opens in the editor, which uploads it as the watch's profile image
    public void avatarPictureUploaded() throws Exception {
        optionsFromHome("Ola");
        Screens.option(activity, ProfileScreen.DEVICE_PROFILE);
        top().requireView().findViewById(R.id.profile_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picture = Uri.parse("android.resource://" + context.getPackageName() + "/drawable/avatar_pet");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        Screens.await(() -> top() instanceof PictureEditorFragment && top().getView() != null, 5_000);
        JsonElement before = TestBackend.configuration(WATCH).getAsJsonObject("profile").get("profileImageUUID");
        top().requireView().findViewById(R.id.finish).performClick();
        Screens.await(() -> top() instanceof ProfileSettingsNewFragment, 10_000);
        assertTrue(TestBackend.configuration(WATCH).getAsJsonObject("profile").has("profileImageUUID"));
        assertTrue(!TestBackend.configuration(WATCH).getAsJsonObject("profile").get("profileImageUUID").equals(before));
    }

    @Test // E9: the watch's SIM number is changed in the SIM settings
    public void simSettings() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.ADVANCED_SIM_SETTINGS);
        Screens.await(() -> top() != null && !(top() instanceof ProfileOptionsFragment) && top().getView() != null, 10_000);
        View sim = top().requireView();
        Screens.await(() -> sim.findViewById(R.id.check_change_sim).getVisibility() == View.VISIBLE, 10_000);
        ((CheckBox) sim.findViewById(R.id.check_change_sim)).setChecked(true);
        ((EditText) sim.findViewById(R.id.phone_input_layout)).setText("500100999");
        sim.findViewById(R.id.save_button).performClick();
        Screens.await(() -> resources(WATCH).has("sim-config") && resources(WATCH).getAsJsonObject("sim-config").has("simConfig")
                && resources(WATCH).getAsJsonObject("sim-config").getAsJsonObject("simConfig").get("simConfigMsisdn").getAsString()
                .endsWith("500100999"), 10_000);
    }

    @Test // E5: asking the watch for a measurement before its blood pressure is calibrated asks for the calibration, which reaches the watch
    public void e5BloodPressureCalibration() throws Exception {
        options(WATCH);
        Screens.option(activity, ProfileScreen.HEALTH);
        Activity health = Screens.awaitNextActivity(activity, 5_000);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = health.findViewById(R.id.refresh_icon);
        Screens.await(refresh::hasOnClickListeners, 5_000);
        refresh.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.pressure_max) != null);
        dialog.findViewById(R.id.gender_input).performClick();
        PopupMenu gender = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(gender).getOnMenuItemClickListener().onMenuItemClick(gender.getMenu().findItem(R.id.female));
        ((EditText) dialog.findViewById(R.id.age_input)).setText("9");
        ((EditText) dialog.findViewById(R.id.pressure_max)).setText("110");
        ((EditText) dialog.findViewById(R.id.pressure_min)).setText("70");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> received(WATCH, "health/blood-pressure/calibration") != null, 10_000);
        JsonObject query = received(WATCH, "health/blood-pressure/calibration").getAsJsonObject("query");
        assertEquals("110/70 female 9", query.get("max").getAsString() + "/" + query.get("min").getAsString() + " "
                + query.get("gender").getAsString() + " " + query.get("age").getAsString());
    }

    @Test // E5: the options closed before the backend answers the holter mode switched on: no crash when the answer comes
    public void holterModeLeftBeforeAnswer() throws Exception {
        org.robolectric.android.controller.ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(context, ProfileActivity.class).putExtra("device_id_key", CHILD)).setup(); // E5's case reads the watch's holter element
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
        ((ProfileOptionsFragment) top()).changeScreen(ProfileScreen.HOLTER_MODE);
        shadowOf(Looper.getMainLooper()).idle();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the button's listener: the request goes out
        activity.onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(null, Screens.crashWhileAnswering(() -> TestBackend.get().device(CHILD).getAsJsonObject("elements")
                .has("configurationHealthElement"), 1500)); // the command not lost; no crash, what would stop the app on a device
    }

    @Test // E7: removing a Bluetooth tag (its option, on the watch's options) confirmed with the network down: the options show again, no spinner
    public void removeFailsOptionsShown() throws Exception {
        ProfileOptionsFragment options = options(WATCH);
        EndpointService online = options.endpointService;
        options.endpointService = Screens.offline(online, "unregisterDevice");
        options.changeScreen(ProfileScreen.REMOVE_BT);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.awaitAnswers(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_recycler).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test // E8: the device's profile saved with its second main contact left blank keeps the first contact alone
    public void profileSavedWithoutSecondContact() throws Exception {
        String validation = "/device/" + WATCH + "/phone-number/validate";
        JsonObject before = TestBackend.configuration(WATCH);
        TestBackend.send("PUT", validation, "{\"msisdnInternational\":\"+48500100300\"}", TestBackend.token());
        try {
            options(WATCH);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.container, ProfileSettingsFragment.newInstance(before.toString(),
                    ProfileSettingsFragment.ExitPath.CONFIGURATION_SCREEN, null, null)).addToBackStack(null).commit();
            shadowOf(Looper.getMainLooper()).idle();
            top().requireView().findViewById(R.id.finish).performClick();
            Screens.await(() -> !TestBackend.configuration(WATCH).getAsJsonObject("profile").get("alertMsisdn")
                    .equals(before.getAsJsonObject("profile").get("alertMsisdn")), 10_000);
            JsonArray contacts = TestBackend.configuration(WATCH).getAsJsonObject("profile").getAsJsonArray("alertMsisdn");
            assertEquals(1, contacts.size());
            assertEquals("+48500100300", contacts.get(0).getAsJsonObject().get("value").getAsString());
        } finally {
            TestBackend.send("DELETE", validation, null, TestBackend.token());
            TestBackend.send("PUT", "/configuration", before.toString(), TestBackend.token());
        }
    }
}
