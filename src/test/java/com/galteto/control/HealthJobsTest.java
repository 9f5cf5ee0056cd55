package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.activities.DrugsActivitySL;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.activities.TemperatureHealthActivity;
import com.galteto.control.fragments.health.HealthyHistoryFragment;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.fragments.profile.DrugsListFragment;
import com.galteto.control.fragments.profile.HealthFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.utils.SessionIdProvider;
import com.galteto.control.views.HealthIndicator;
import com.galteto.control.views.HealthIndicatorItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/** Jobs I1-I6: health and medicine, driven through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {
    private static final String WATCH = "865012345678901", SENIOR = "5e1f0000-aaaa-4bbb-8ccc-000000000003";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Signed in, with the device types the app keeps after PurchaseWorker.handleDeviceTypes. */
    @Before
    public void signIn() throws InterruptedException {
        Screens.signIn();
        Screens.home();
    }

    @Test // I1: the watch's health option; its refresh icon (no auto-measuring) asks the watch for a measurement now
    public void i1HealthOverviewOnDemandMeasurement() throws Exception {
        Activity activity = healthy();
        View refresh = activity.findViewById(R.id.refresh_icon);
        Screens.await(refresh::hasOnClickListeners, 5000);
        refresh.performClick();
        Screens.await(() -> commands(WATCH).contains("\"health/measure\""), 5000);
    }

    @Test // I2: the temperature history's high-temperature alert switch is kept by the backend
    public void i2HealthHistoryAlertThreshold() throws Exception {
        Activity activity = healthy();
        indicator(activity, HealthIndicator.Type.BODY_TEMP).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.screen(activity) instanceof HealthyHistoryFragment);
        View history = Screens.screen(activity).requireView(); // the switch sends the alert settings the screen has loaded
        Screens.await(() -> "SUCCESS".equals(((com.galteto.control.databinding.FragmentHealthyHistoryBinding) history.getTag()).getHealthAlertConfig().getStatus()), 5000);
        activity.findViewById(R.id.high_temp_switch).performClick();
        Screens.await(() -> resource(WATCH, "health/alerts").has("maxTemperatureAlertEnabled"), 5000);
        assertTrue(resource(WATCH, "health/alerts").get("maxTemperatureAlertEnabled").getAsBoolean());
        assertEquals(37.5, resource(WATCH, "health/alerts").get("maxTemperatureAlertCelsiusDegrees").getAsDouble(), 0.01);
    }

    @Test // I2: the temperature history closed (back) before its history and alert settings have come: their answers touch no closed screen
    public void i2HealthHistoryLeftWhileLoading() throws Exception {
        Activity activity = healthy();
        indicator(activity, HealthIndicator.Type.BODY_TEMP).performClick();
        ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions(); // the history opens; its answers wait for the looper
        assertTrue(Screens.screen(activity) instanceof HealthyHistoryFragment);
        List<Throwable> failed = Collections.synchronizedList(new ArrayList<>());
        Timber.uprootAll(); // the app plants no tree of its own: only an earlier test's
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    failed.add(t); // what the screen's callbacks hit
                }
            }
        });
        try {
            activity.onBackPressed(); // the health list again
            assertTrue(!(Screens.screen(activity) instanceof HealthyHistoryFragment));
            Screens.awaitAnswers(1500);
            assertEquals("[]", failed.toString());
        } finally {
            Timber.uprootAll();
        }
    }

    @Test // I2: the temperature history's high-temperature alert switch when the backend gives no alert settings: the default threshold is kept
    public void i2AlertSwitchWithoutAlertSettings() throws Exception {
        String path = "/device/" + WATCH + "/health/alerts";
        JsonObject before = resource(WATCH, "health/alerts");
        TestBackend.send("DELETE", path, null, TestBackend.token()); // no alert kept, whatever ran before
        TestBackend.send("PUT", path, "{\"status\":\"ERROR\"}", TestBackend.token());
        try {
            Activity activity = healthy();
            indicator(activity, HealthIndicator.Type.BODY_TEMP).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.high_temp_switch).performClick();
            Screens.await(() -> resource(WATCH, "health/alerts").has("maxTemperatureAlertEnabled"), 5000);
            assertTrue(resource(WATCH, "health/alerts").get("maxTemperatureAlertEnabled").getAsBoolean());
            assertEquals(37.5, resource(WATCH, "health/alerts").get("maxTemperatureAlertCelsiusDegrees").getAsDouble(), 0.01);
        } finally {
            TestBackend.send("DELETE", path, null, TestBackend.token());
            if (before.size() > 0) {
                TestBackend.send("PUT", path, before.toString(), TestBackend.token());
            }
        }
    }

    @Test // I2: the step history's body weight when the backend gives no health settings: the dialog opens, the weight entered is saved and shown
    public void i2BodyWeightWithoutHealthSettings() throws Exception {
        String path = "/device/" + WATCH + "/health/configuration";
        JsonObject before = resource(WATCH, "health/configuration");
        TestBackend.send("PUT", path, "{\"status\":\"ERROR\"}", TestBackend.token());
        try {
            Activity activity = healthy();
            indicator(activity, HealthIndicator.Type.STEPS).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.weight_title).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.pedo_dialog_value)).setText("31");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.await(() -> resource(WATCH, "health/configuration").has("weight"), 5000);
            assertEquals(31, resource(WATCH, "health/configuration").get("weight").getAsInt());
            Screens.await(() -> "31 kg".equals(((TextView) activity.findViewById(R.id.weight_value)).getText().toString()), 5000);
        } finally {
            TestBackend.send("DELETE", path, null, TestBackend.token());
            if (before.size() > 0) {
                TestBackend.send("PUT", path, before.toString(), TestBackend.token());
            }
        }
    }

    @Test // I3: on the thermometer screen, switching the high-temperature alert on keeps it (with the shown threshold) in the backend
    public void i3ThermometerHighTemperatureAlert() throws Exception {
        Activity activity = Screens.open(new Intent(context, TemperatureHealthActivity.class).putExtra("device_id", WATCH).putExtra("isActive", true));
        assertEquals("36.6", ((TextView) activity.findViewById(R.id.tempvalue)).getText().toString());
        activity.findViewById(R.id.alertTemperature).performClick();
        Screens.await(() -> resource(WATCH, "health/temperature/alert").has("enabled"), 5000);
        assertTrue(resource(WATCH, "health/temperature/alert").get("enabled").getAsBoolean());
        assertEquals(36.6, resource(WATCH, "health/temperature/alert").get("healthHighTemperatureAlert").getAsDouble(), 0.01);
    }

    @Test // I4: weight and step length go to the pedometer settings and the device's configuration
    public void i4BodyParameters() throws Exception {
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", WATCH));
        show(activity, HealthFragment.newInstance(TestBackend.configuration(WATCH).toString(), HealthFragment.ExitPath.CONFIGURATION_SCREEN));
        ((TextView) activity.findViewById(R.id.account_weight)).setText("32");
        ((TextView) activity.findViewById(R.id.account_step_size)).setText("55");
        activity.findViewById(R.id.finish).performClick();
        Screens.await(() -> "55".equals(str(profile(WATCH).get("stepLength"))), 5000);
        assertEquals("32", str(profile(WATCH).get("weight")));
        Screens.await(() -> resource(WATCH, "health/configuration").has("weight"), 5000);
        assertEquals(55, resource(WATCH, "health/configuration").get("stepLength").getAsInt());
    }

    @Test // I5: a new medicine reminder of the watch, with its name and message, is saved to the device
    public void i5WatchMedicineReminder() throws Exception {
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", WATCH));
        show(activity, DrugsListFragment.newInstance(TestBackend.configuration(WATCH).toString(), DrugsListFragment.ExitPath.CONFIGURATION_SCREEN));
        activity.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.medication_name)).setText("Aspirin");
        activity.findViewById(R.id.edit_message_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.message_input)).setText("Take one aspirin");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.add_alarm_time).performClick(); // a second time besides the preset 12:00
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.screen(activity).requireView().findViewById(R.id.finish).performClick();
        Screens.await(() -> medicines(WATCH).contains("\"Aspirin\"") && medicines(WATCH).contains("Take one aspirin"), 5000);
        Screens.await(() -> Screens.screen(activity) instanceof DrugsListFragment
                && Screens.shows(Screens.screen(activity).requireView(), "08:30, 12:00"), 5000); // the list shows the stored times
    }

    @Test // I5: a row of the watch's medicine list, recycled for another reminder, switches the reminder it shows
    public void i5RecycledReminderRow() throws Exception {
        JsonObject stored = TestBackend.configuration(WATCH), two = stored.deepCopy();
        com.google.gson.JsonArray reminders = new com.google.gson.JsonArray();
        for (String name : new String[] {"Morning", "Evening"}) {
            JsonObject reminder = new JsonObject();
            reminder.addProperty("uuid", "m-watch-" + name);
            reminder.addProperty("name", name);
            reminder.addProperty("type", "MEDICINE");
            reminder.addProperty("enabled", name.equals("Morning"));
            reminders.add(reminder);
        }
        two.getAsJsonObject("profile").getAsJsonObject("remainderControl").add("medicineReminder", reminders);
        TestBackend.send("PUT", "/configuration", two.toString(), TestBackend.token());
        try {
            FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", WATCH));
            show(activity, DrugsListFragment.newInstance(TestBackend.configuration(WATCH).toString(), DrugsListFragment.ExitPath.CONFIGURATION_SCREEN));
            android.widget.ListView list = activity.findViewById(R.id.recylerView);
            View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list); // the morning's row, scrolled to the evening
            android.widget.CompoundButton enabled = row.findViewById(R.id.activate_alarm);
            assertTrue(!enabled.isChecked());
            enabled.performClick();
            Screens.await(() -> medicineEnabled("Evening"), 5000);
            assertTrue(medicines(WATCH), medicineEnabled("Morning"));
        } finally {
            TestBackend.send("PUT", "/configuration", stored.toString(), TestBackend.token());
        }
    }

    @Test // I6: with an active licence the add-reminder wizard opens beyond the free limit
    public void i6SeniorMedicineRemindersPaidOpensWizard() throws Exception {
        TestBackend.get().setLicence(SENIOR, "ACTIVE", new org.joda.time.DateTime().plusMonths(6).toString());
        FragmentActivity activity = openSeniorReminders();
        activity.findViewById(R.id.fab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.screen(activity) instanceof AddDrugFragmentSL);
    }

    @Test // I6 rule: unpaid, a second reminder is refused with the premium dialog
    public void i6SeniorMedicineRemindersUnpaidShowsPremiumDialog() throws Exception {
        TestBackend.get().setLicence(SENIOR, "MISSING", "2024-05-20T00:00:00"); // as the seed has it, whatever ran before
        FragmentActivity activity = openSeniorReminders();
        activity.findViewById(R.id.fab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.premium_feat_title), ((TextView) dialog.findViewById(R.id.info_dialog_title)).getText().toString());
        assertTrue(!(Screens.screen(activity) instanceof AddDrugFragmentSL));
    }

    // ---- helpers ----

    /** The health screen the watch's HEALTH option opens (ProfileOptionsFragment.showHealthActivity). */
    private static Activity healthy() throws InterruptedException {
        Activity options = Screens.options(WATCH);
        Screens.option(options, ProfileScreen.HEALTH);
        Activity activity = Screens.awaitNextActivity(options, 5_000);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** ProfileOptionsFragment.showDrugsReminderActivity's intent: the device as the device list gives it (profile and licence). */
    private FragmentActivity openSeniorReminders() throws Exception {
        JsonObject activeProfile = profile(SENIOR);
        JsonObject device = TestBackend.get().device(SENIOR);
        if (device.has("license")) {
            activeProfile.add("license", device.get("license"));
        }
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, DrugsActivitySL.class).putExtra("deviceId", SENIOR)
                .putExtra("activeProfile", activeProfile.toString()));
        Screens.await(() -> ((RecyclerView) activity.findViewById(R.id.drugsList)).getAdapter() != null, 5000);
        return activity;
    }

    /** As ProfileOptionsFragment.changeScreen adds a device screen over the options. */
    private static void show(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, null).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HealthIndicatorItem indicator(Activity activity, HealthIndicator.Type type) {
        ViewGroup slots = activity.findViewById(R.id.slots_layout);
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (slots.getChildAt(i) instanceof HealthIndicatorItem && ((HealthIndicatorItem) slots.getChildAt(i)).getType() == type) {
                return (HealthIndicatorItem) slots.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type + " on the health screen");
    }

    private static JsonObject profile(String deviceId) {
        return TestBackend.configuration(deviceId).getAsJsonObject("profile");
    }

    /** Whether the watch's medicine reminder of that name is on, as the backend keeps it. */
    private static boolean medicineEnabled(String name) {
        for (JsonElement reminder : profile(WATCH).getAsJsonObject("remainderControl").getAsJsonArray("medicineReminder")) {
            if (name.equals(reminder.getAsJsonObject().get("name").getAsString())) {
                return reminder.getAsJsonObject().get("enabled").getAsBoolean();
            }
        }
        return false;
    }

    private static String medicines(String deviceId) {
        JsonObject control = profile(deviceId).getAsJsonObject("remainderControl");
        return control == null ? "" : String.valueOf(control.get("medicineReminder"));
    }

    private static JsonObject resource(String deviceId, String key) {
        JsonObject resources = TestBackend.get().device(deviceId).getAsJsonObject("resources");
        return resources != null && resources.has(key) ? resources.getAsJsonObject(key) : new JsonObject();
    }

    private static String commands(String deviceId) {
        return String.valueOf(TestBackend.get().device(deviceId).get("received"));
    }

    private static String str(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
