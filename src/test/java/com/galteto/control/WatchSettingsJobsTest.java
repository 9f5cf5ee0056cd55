package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.fragments.NoSimFragment;
import com.galteto.control.fragments.profile.ProfileAdvancedSettingsFragment;
import com.galteto.control.fragments.profile.ProfileDndScheduleFragment;
import com.galteto.control.fragments.profile.ProfileLessonPlanFragment;
import com.galteto.control.fragments.profile.ProfileLocationSettingsFragment;
import com.galteto.control.fragments.profile.ProfileLocationsListFragment;
import com.galteto.control.fragments.profile.ProfileNotificationsSettingsFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.fragments.profile.watch.WatchAlarmListFragment;
import com.galteto.control.fragments.profile.watch.WatchContactFragment;
import com.galteto.control.fragments.profile.watch.WatchContactListFragment;
import com.galteto.control.fragments.profile.watch.WatchMainContactFragment;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.EndpointService;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.utils.SessionIdProvider;
import com.galteto.control.views.tablefixheaders.TableFixHeaders;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs F1-F7: the settings of the seed watch, reached from its options (ProfileOptionsFragment in ProfileActivity). */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsJobsTest {
    private static final String WATCH = "865012345678901";
    private final Context context = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    /** Signed in, with the device types PurchaseWorker keeps and the device list HomeActivity downloads on start. */
    @Before
    public void signIn() throws InterruptedException {
        Screens.signIn();
        Screens.home();
    }

    /** ProfileActivity as DeviceMainContactsFragment starts it; taps the watch's option that opens the screen. */
    private <T extends Fragment> T open(ProfileScreen screen, Class<T> type) throws InterruptedException {
        activity = Screens.options(WATCH);
        Screens.option(activity, screen);
        return await(type);
    }

    /** The watch's options as the home's drawer opens them, for the watch chosen on the home; taps the option. */
    private <T extends Fragment> T openFromHome(ProfileScreen screen, Class<T> type) throws InterruptedException {
        HomeActivity home = Screens.choose("Ola");
        Screens.drawer(home, R.id.profile);
        activity = (FragmentActivity) Screens.awaitNextActivity(home, 5_000);
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
        Screens.option(activity, screen);
        return await(type);
    }

    private <T extends Fragment> T await(Class<T> type) throws InterruptedException {
        Screens.await(() -> type.isInstance(top()) && top().getView() != null, 10_000);
        return type.cast(top());
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject device() {
        return TestBackend.get().device(WATCH);
    }

    private static JsonObject profile() {
        return device().getAsJsonObject("configuration").getAsJsonObject("profile");
    }

    private static JsonObject part(JsonObject holder, String key) {
        return holder.has(key) ? holder.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonObject withId(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (value.equals(item.getAsJsonObject().get(field).getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cell of the lesson table (row: lesson - 1, column: day - 1). */
    private static EditText cell(TableFixHeaders table, int row, int column) {
        LinearLayout content = (LinearLayout) table.getChildAt(0);
        LinearLayout rows = (LinearLayout) ((ScrollView) content.getChildAt(1)).getChildAt(0);
        return (EditText) ((LinearLayout) rows.getChildAt(row)).getChildAt(column + 1);
    }

    /** Picks the time on the time picker the screen shows, as its OK button does. */
    private void pickTime(int hour, int minute) {
        idle();
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("TimePickerDialog");
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        picker.dismiss();
        idle();
    }

    @Test // F1: a free slot of the watch's phone book gets a new contact
    public void addWatchContact() throws Exception {
        WatchContactListFragment contacts = open(ProfileScreen.WATCH_CONTACTS, WatchContactListFragment.class);
        ListView list = contacts.requireView().findViewById(R.id.contacts_list);
        int freeSlot = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(freeSlot, null, list), freeSlot, freeSlot);
        View editor = await(WatchContactFragment.class).requireView();
        ((EditText) editor.findViewById(R.id.contact_name)).setText("Gran");
        ((CountryCodePicker) editor.findViewById(R.id.countryCode_picker_add_contacts)).setCountryForNameCode("PL");
        ((EditText) editor.findViewById(R.id.phone_input_layout)).setText("500100500");
        editor.findViewById(R.id.finish).performClick();
        Screens.await(() -> withId(profile().getAsJsonObject("contactControl").getAsJsonArray("contact"), "value", "+48500100500") != null, 10_000);
        JsonArray book = profile().getAsJsonObject("contactControl").getAsJsonArray("contact");
        assertEquals("Gran", withId(book, "value", "+48500100500").get("name").getAsString());
        assertEquals("Mum", withId(book, "uuid", "c-watch-1").get("name").getAsString());
    }

    @Test // F1: a contact of the watch's phone book is deleted with its row's remove button, after the confirmation
    public void deleteWatchContact() throws Exception {
        WatchContactListFragment contacts = open(ProfileScreen.WATCH_CONTACTS, WatchContactListFragment.class);
        ListView list = contacts.requireView().findViewById(R.id.contacts_list);
        View row = list.getAdapter().getView(5, null, list); // two headers, the two main contacts, Mum, Dad
        assertEquals("Dad", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.remove_button).getVisibility());
        row.findViewById(R.id.remove_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> withId(profile().getAsJsonObject("contactControl").getAsJsonArray("contact"), "uuid", "c-watch-2") == null, 10_000);
    }

    /** The phone's contacts, as the contacts app answers for the row the picker returns. */
    public static class PhoneContacts extends Screens.ReadOnlyProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor row = new MatrixCursor(projection);
            row.addRow(new Object[]{"Uncle Jan", "500 100 700"});
            return row;
        }
    }

    @Test // F1: "pick from contacts" asks for the contacts, and the contact chosen in the picker fills the new contact's fields
    public void contactPickedFromPhone() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ListView list = openFromHome(ProfileScreen.WATCH_CONTACTS, WatchContactListFragment.class).requireView().findViewById(R.id.contacts_list);
        int freeSlot = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(freeSlot, null, list), freeSlot, freeSlot);
        View editor = await(WatchContactFragment.class).requireView();
        editor.findViewById(R.id.add_contact_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        idle();
        assertEquals("Uncle Jan", ((EditText) editor.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("+48500100700", ((CountryCodePicker) editor.findViewById(R.id.countryCode_picker_add_contacts)).getFullNumberWithPlus());
    }

    @Test // F1: the watch's main contact is set; its e-mail is the account's, kept as the profile's primary alert e-mail
    public void setWatchMainContact() throws Exception {
        View editor = saveMainContact("500100400");
        assertEquals("Dad", withId(profile().getAsJsonArray("alertMsisdn"), "value", "+48500100400").get("label").getAsString());
        assertNull(((EditText) editor.findViewById(R.id.contact_mail)).getError());
    }

    @Test // F1: the watch's main contact is set when the backend keeps no primary e-mail (the screen hides the e-mail field)
    public void setWatchMainContactWithoutEmail() throws Exception {
        JsonObject stored = TestBackend.configuration(WATCH), noMail = stored.deepCopy();
        noMail.getAsJsonObject("profile").add("alertEmail", new JsonArray());
        TestBackend.send("PUT", "/configuration", noMail.toString(), TestBackend.token());
        try {
            View editor = saveMainContact("500100600");
            assertNull(((EditText) editor.findViewById(R.id.contact_mail)).getError());
        } finally {
            TestBackend.send("PUT", "/configuration", stored.toString(), TestBackend.token());
        }
    }

    /** Sets "Dad" with the Polish number as the watch's main contact from its contacts list; the editor's view once the backend has it. */
    private View saveMainContact(String number) throws Exception {
        WatchContactListFragment contacts = open(ProfileScreen.WATCH_CONTACTS, WatchContactListFragment.class);
        ListView list = contacts.requireView().findViewById(R.id.contacts_list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1); // under the title of the main contacts
        View editor = await(WatchMainContactFragment.class).requireView();
        ((EditText) editor.findViewById(R.id.contact_name)).setText("Dad");
        ((CountryCodePicker) editor.findViewById(R.id.countryCode_picker_add_contact)).setCountryForNameCode("PL");
        ((EditText) editor.findViewById(R.id.phone_input_layout)).setText(number);
        editor.findViewById(R.id.finish).performClick();
        Screens.await(() -> profile().has("alertMsisdn") && withId(profile().getAsJsonArray("alertMsisdn"), "value", "+48" + number) != null, 10_000);
        return editor;
    }

    @Test // F2: an alarm clock of the watch is deleted after the confirmation
    public void deleteWatchAlarm() throws Exception {
        WatchAlarmListFragment alarms = open(ProfileScreen.WATCH_ALARMS, WatchAlarmListFragment.class);
        ListView list = alarms.requireView().findViewById(R.id.alarms_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("School", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.remove_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> withId(profile().getAsJsonObject("remainderControl").getAsJsonArray("remainder"), "uuid", "r-watch-1") == null, 10_000);
    }

    @Test // F3: the watch's position upload interval is raised to the watch's high code on its advanced settings
    public void advancedSettingsUploadInterval() throws Exception {
        View settings = open(ProfileScreen.ADVANCED_SETTINGS_WATCH, ProfileAdvancedSettingsFragment.class).requireView();
        SeekBar interval = settings.findViewById(R.id.location_freq).findViewById(R.id.transfer_switch);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.location_freq).getVisibility());
        Screens.await(() -> interval.getProgress() == 1, 10_000); // the interval answer: no code kept yet, DEFAULT
        interval.setProgress(2);
        shadowOf(interval).getOnSeekBarChangeListener().onProgressChanged(interval, 2, true);
        Screens.await(() -> part(part(device(), "resources"), "location/upload-interval").has("localizationUploadIntervalCode"), 10_000);
        assertEquals("HIGH", part(part(device(), "resources"), "location/upload-interval").get("localizationUploadIntervalCode").getAsString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.location_freq).findViewById(R.id.danger).getVisibility());
    }

    @Test // F3: the advanced settings closed while the watch's new upload interval fails to reach the backend: no crash when the failure comes
    public void advancedSettingsLeftBeforeAnswer() throws Exception {
        ProfileAdvancedSettingsFragment settings = open(ProfileScreen.ADVANCED_SETTINGS_WATCH, ProfileAdvancedSettingsFragment.class);
        SeekBar interval = settings.requireView().findViewById(R.id.location_freq).findViewById(R.id.transfer_switch);
        Screens.awaitAnswers(500); // the interval the watch has
        EndpointService online = settings.endpointService;
        settings.endpointService = Screens.offline(online, "setLocalizationUploadInterval");
        interval.setProgress(0);
        shadowOf(interval).getOnSeekBarChangeListener().onProgressChanged(interval, 0, true);
        activity.onBackPressed(); // back to the options
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(!settings.isAdded());
        assertEquals(null, Screens.crashWhileAnswering(1500)); // what would stop the app on a device
    }

    @Test // F4: push alerts of the watch are switched off in its notification settings
    public void notificationSettingsPushOff() throws Exception {
        View settings = open(ProfileScreen.ADVANCED_SETTINGS, ProfileNotificationsSettingsFragment.class).requireView();
        CompoundButton push = settings.findViewById(R.id.pushNotify);
        assertTrue(push.isChecked());
        push.setPressed(true);
        push.performClick();
        Screens.await(() -> !profile().get("alertGCMEnabled").getAsBoolean(), 10_000);
    }

    @Test // F5: the watch's safe zone is switched off in its zone list
    public void switchOffZone() throws Exception {
        ProfileLocationsListFragment zones = open(ProfileScreen.DEVICE_ZONES, ProfileLocationsListFragment.class);
        RecyclerView list = zones.requireView().findViewById(R.id.geofences_list);
        Screens.layout(list);
        View home = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Home", ((TextView) home.findViewById(R.id.title)).getText().toString());
        home.findViewById(R.id.activate_alarm).performClick();
        Screens.await(() -> !withId(profile().getAsJsonArray("location"), "uuid", "z-watch-1").get("enabled").getAsBoolean(), 10_000);
    }

    @Test // F5: the watch's options opened by the home drawer's contacts entry, back from the contacts: its zones open
    public void zonesAfterDrawerContacts() throws Exception {
        HomeActivity home = Screens.choose("Ola");
        activity = home;
        Screens.drawer(home, R.id.contacts);
        await(WatchContactListFragment.class);
        home.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Screens.option(home, ProfileScreen.DEVICE_ZONES);
        await(ProfileLocationsListFragment.class);
    }

    @Test // the watch's SIM not set up yet: its options closed on its SIM screen while the backend checks the number typed, and refuses it
    public void simScreenLeftBeforeValidation() throws Exception {
        String sim = "/device/" + WATCH + "/sim-config", validation = "/device/" + WATCH + "/phone-number/validate";
        JsonObject before = part(part(device(), "resources"), "sim-config").getAsJsonObject("simConfig");
        TestBackend.send("PUT", sim, "{\"simConfigApnConfigurationStatus\":\"UNCONFIGURED\"}", TestBackend.token());
        TestBackend.send("PUT", validation, "{\"status\":\"ERROR\"}", TestBackend.token());
        try {
            org.robolectric.android.controller.ActivityController<ProfileActivity> options = Robolectric.buildActivity(ProfileActivity.class,
                    new Intent(context, ProfileActivity.class).putExtra("device_id_key", WATCH)).setup();
            activity = options.get();
            RecyclerView list = activity.findViewById(R.id.list_recycler);
            Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
            Screens.option(activity, ProfileScreen.ADVANCED_SIM_SETTINGS);
            View screen = await(NoSimFragment.class).requireView();
            screen.findViewById(R.id.button).performClick();
            ((CountryCodePicker) screen.findViewById(R.id.countryCode_picker_nosim)).setCountryForNameCode("PL");
            ((EditText) screen.findViewById(R.id.phone_input_layout)).setText("500100996");
            activity.onBackPressed(); // the options close
            assertTrue(activity.isFinishing());
            options.pause().stop().destroy();
            assertEquals(null, Screens.crashWhileAnswering(1500)); // what would stop the app on a device
        } finally {
            TestBackend.send("DELETE", validation, null, TestBackend.token());
            TestBackend.send("PUT", sim, before.toString(), TestBackend.token());
        }
    }

    @Test // F5: a new zone starts at the phone's position; the place search moves it to the place picked, where it is saved
    public void newZoneAtPlaceFound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.06);
        here.setLongitude(19.94);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HomeActivity home = Screens.choose("Ola");
        Screens.drawer(home, R.id.zones);
        activity = home;
        await(ProfileLocationsListFragment.class).requireView().findViewById(R.id.add_button_list).performClick();
        View zone = await(ProfileLocationSettingsFragment.class).requireView();
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) zone.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        Screens.await(() -> map[0] != null && !map[0].getCircles().isEmpty(), 5_000);
        assertEquals(new LatLng(50.06, 19.94), map[0].getCircles().get(0).getCenter());
        zone.findViewById(R.id.find).performClick();
        idle();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("places/selected_place", Place.builder().setLatLng(new LatLng(50.07, 19.95)).build()));
        Screens.await(() -> new LatLng(50.07, 19.95).equals(map[0].getCircles().get(0).getCenter()), 5_000);
        ((EditText) zone.findViewById(R.id.geofence_add_location_name_edit_text)).setText("Grandpa");
        ((CompoundButton) zone.findViewById(R.id.geofence_alert_in)).setChecked(true);
        zone.findViewById(R.id.finish).performClick();
        Screens.await(() -> withId(profile().getAsJsonArray("location"), "name", "Grandpa") != null, 10_000);
        JsonObject saved = withId(profile().getAsJsonArray("location"), "name", "Grandpa").getAsJsonObject("geofence");
        assertEquals(50.07, saved.get("latitude").getAsDouble(), 1e-9);
        assertEquals(19.95, saved.get("longitude").getAsDouble(), 1e-9);
    }

    @Test // F6: silent hours for the whole school week are set with the two time pickers
    public void dndScheduleWholeWeek() throws Exception {
        ProfileDndScheduleFragment dnd = open(ProfileScreen.DND_SCHEDULE, ProfileDndScheduleFragment.class);
        dnd.requireView().findViewById(R.id.set_whole_week_schedule).performClick();
        pickTime(8, 0);
        pickTime(12, 30);
        Screens.await(() -> part(device(), "elements").has("configurationDndControlElement"), 10_000);
        JsonArray periods = part(device(), "elements").getAsJsonObject("configurationDndControlElement").getAsJsonArray("dndPeriods");
        assertEquals(5, periods.size());
        for (int i = 0; i < 5; i++) {
            JsonObject period = periods.get(i).getAsJsonObject();
            assertEquals(2 << i, period.get("weekDay").getAsInt());
            assertEquals("8:0-12:30", period.get("hourFrom").getAsInt() + ":" + period.get("minuteFrom").getAsInt()
                    + "-" + period.get("hourTo").getAsInt() + ":" + period.get("minuteTo").getAsInt());
        }
    }

    @Test // F7: the lesson plan shows the watch's lessons; a lesson typed in is sent on leaving the plan
    public void lessonPlan() throws Exception {
        ProfileLessonPlanFragment plan = open(ProfileScreen.LESSON_PLAN, ProfileLessonPlanFragment.class);
        TableFixHeaders table = plan.requireView().findViewById(R.id.table);
        Screens.await(() -> "Maths".equals(cell(table, 0, 0).getText().toString()), 10_000);
        cell(table, 1, 1).setText("Art");
        plan.onBackPressed();
        Screens.await(() -> part(device(), "elements").get("configurationRemainderElement").toString().contains("Art"), 10_000);
        JsonArray lessons = part(device(), "elements").getAsJsonObject("configurationRemainderElement")
                .getAsJsonObject("schedule").getAsJsonArray("scheduleEvents");
        assertEquals("Maths", withId(lessons, "lessonNumber", "1").get("subject").getAsString());
        assertEquals(2, withId(lessons, "subject", "Art").get("dayOfWeek").getAsInt());
    }

    @Test // F4: the watch's notification groups are listed; one switched off is saved on leaving the screen
    public void notificationGroupSwitchedOff() throws Exception {
        View settings = open(ProfileScreen.ADVANCED_SETTINGS, ProfileNotificationsSettingsFragment.class).requireView();
        RecyclerView groups = settings.findViewById(R.id.notifyitems);
        Screens.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3, 10_000);
        Screens.layout(groups);
        assertTrue(Screens.shows(groups, "SOS") && Screens.shows(groups, "Zones") && Screens.shows(groups, "Low battery"));
        ((CompoundButton) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.activate_alarm)).setChecked(false);
        activity.onBackPressed();
        idle();
        Screens.await(() -> device().getAsJsonObject("resources").getAsJsonObject("notification-groups").getAsJsonArray("options")
                .get(1).getAsJsonObject().toString().equals("{\"name\":\"Zones\",\"enabled\":false}"), 10_000);
    }
}
