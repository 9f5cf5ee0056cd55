package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.activities.HealthActivity;
import com.galteto.control.activities.NotificationActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.fragments.device.ChangeAccessTimeFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.fragments.profile.parental.ParentalApplicationTimeFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationsListFragment;
import com.galteto.control.fragments.profile.parental.ParentalContactsListFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.notification.AlertNotification;
import com.galteto.control.services.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs G1-G5: parental control of the seed child phone, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParentalJobsTest {
    private static final String CHILD = "c0ffee00-1a2b-4c3d-8e9f-000000000002";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    private static JsonObject profile() {
        return TestBackend.get().device(CHILD).getAsJsonObject("configuration").getAsJsonObject("profile");
    }

    private static String accessType(String packageName) {
        for (JsonElement app : profile().getAsJsonObject("applicationControl").getAsJsonArray("application")) {
            if (app.getAsJsonObject().get("name").getAsString().equals(packageName)) {
                return app.getAsJsonObject().get("accessType").getAsString();
            }
        }
        throw new AssertionError("no app " + packageName);
    }

    private static <T extends Fragment> T screen(Activity activity, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        Screens.await(() -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }, 10_000);
        return type.cast(found[0]);
    }

    /** The row of a list that shows the text. */
    private static ViewGroup row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ViewGroup && shows((ViewGroup) child, text)) {
                return (ViewGroup) child;
            }
        }
        return null;
    }

    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if ((v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                    || (v instanceof ViewGroup && shows((ViewGroup) v, text))) {
                return true;
            }
        }
        return false;
    }

    private static SwitchCompat switchIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof SwitchCompat) {
                return (SwitchCompat) v;
            }
            if (v instanceof ViewGroup && switchIn((ViewGroup) v) != null) {
                return switchIn((ViewGroup) v);
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test // G1: the phone's options open its apps; the row's switch blocks or allows an app
    public void appsOnTheChildPhone() throws Exception {
        String before = accessType("com.example.video");
        Screens.home();
        Activity activity = Screens.options(CHILD);
        Screens.option(activity, ProfileScreen.PARENTAL_APPS);
        ParentalApplicationsListFragment apps = screen(activity, ParentalApplicationsListFragment.class);
        ListView rows = (ListView) ((ViewGroup) apps.getView().findViewById(R.id.tableView)).getChildAt(1);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 10_000);
        layout(apps.getView());
        switchIn(row(rows, "Video")).performClick();
        Screens.await(() -> !accessType("com.example.video").equals(before), 10_000);
        assertEquals("DISABLED".equals(before), !"DISABLED".equals(accessType("com.example.video")));
    }

    @Test // G2: AppsInstallAdapter opens one app's time rules (HealthActivity "appTime"); blocked + save keeps the app blocked
    public void timeRulesForOneApp() throws Exception {
        Activity activity = Screens.open(new Intent(context, HealthActivity.class).putExtra("appTime", true)
                .putExtra("configuration", TestBackend.get().device(CHILD).get("configuration").toString())
                .putExtra("accessTime", "null").putExtra("appName", "com.example.game")
                .putExtra("appDisplayName", "Game").putExtra("exit", 1));
        ParentalApplicationTimeFragment rules = screen(activity, ParentalApplicationTimeFragment.class);
        rules.getView().findViewById(R.id.buttonBlocked).performClick();
        rules.getView().findViewById(R.id.buttonSave).performClick();
        Screens.await(() -> "DISABLED".equals(accessType("com.example.game")), 10_000);
    }

    @Test // G3: the contacts of the phone (ProfileOptionsFragment PARENTAL_CONTACTS); a contact's switch blocks it
    public void childPhoneContacts() throws Exception {
        Activity activity = Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", CHILD));
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ParentalContactsListFragment.newInstance(TestBackend.get().device(CHILD).get("configuration").toString()))
                .addToBackStack(null).commit();
        ParentalContactsListFragment contacts = screen(activity, ParentalContactsListFragment.class);
        ListView list = contacts.getView().findViewById(R.id.contacts_list);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 10_000);
        layout(contacts.getView());
        switchIn(row(list, "Mum")).performClick();
        Screens.await(() -> "0".equals(profile().getAsJsonObject("contactControl").getAsJsonArray("contact").get(0)
                .getAsJsonObject().get("accessType").getAsString()), 10_000);
    }

    @Test // G4: NotificationCreator's limits notification ("openLimits"); the user turns on "block recent apps"
    public void phoneUsageLimits() throws Exception {
        Activity activity = Screens.open(new Intent(context, NotificationActivity.class).setAction("openLimits").putExtra("deviceId", CHILD));
        PhoneUsageLimitFragment limits = screen(activity, PhoneUsageLimitFragment.class);
        Screens.await(() -> limits.getView().findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE, 10_000);
        CompoundButton recent = limits.getView().findViewById(R.id.block_recent_apps);
        boolean before = recent.isChecked();
        recent.setPressed(true);
        recent.performClick();
        Screens.await(() -> TestBackend.get().device(CHILD).has("elements")
                && TestBackend.get().device(CHILD).getAsJsonObject("elements").has("configurationApplicationElement"), 10_000);
        assertTrue(TestBackend.get().device(CHILD).getAsJsonObject("elements").get("configurationApplicationElement").toString()
                .contains(String.valueOf(!before)));
    }

    @Test // G4: a child whose app control has no daily limits yet (no "globalAccessTime"): the limits screen lists the week's 7 days; "more" shows or hides the rest
    public void phoneUsageLimitsNotSetYet() throws Exception {
        JsonObject stored = TestBackend.configuration(CHILD), without = stored.deepCopy();
        without.getAsJsonObject("profile").getAsJsonObject("applicationControl").remove("globalAccessTime");
        TestBackend.send("PUT", "/configuration", without.toString(), TestBackend.token());
        try {
            Activity activity = Screens.open(new Intent(context, NotificationActivity.class).setAction("openLimits").putExtra("deviceId", CHILD));
            PhoneUsageLimitFragment limits = screen(activity, PhoneUsageLimitFragment.class);
            Screens.await(() -> limits.getView().findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE, 10_000);
            RecyclerView days = limits.getView().findViewById(R.id.recylerView);
            Screens.await(() -> days.getAdapter() != null, 5_000);
            assertEquals(7, days.getAdapter().getItemCount());
            View more = limits.getView().findViewById(R.id.more_layout);
            int before = more.getVisibility();
            limits.getView().findViewById(R.id.show_more_button).performClick();
            assertNotEquals(before, more.getVisibility());
        } finally {
            TestBackend.send("PUT", "/configuration", stored.toString(), TestBackend.token());
        }
    }

    @Test // G1: the apps table lists the apps by name, ascending as its sort label says; a header sorts by its column
    public void appsTableSort() throws Exception {
        Activity activity = Screens.open(new Intent(context, HealthActivity.class).putExtra("device_id_key", CHILD)
                .putExtra("profile_edit_flag", false).putExtra("apps", true));
        ParentalApplicationsListFragment apps = screen(activity, ParentalApplicationsListFragment.class);
        ViewGroup table = apps.getView().findViewById(R.id.tableView);
        ListView rows = (ListView) table.getChildAt(1);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 10_000);
        assertEquals("Ascending", ((TextView) apps.getView().findViewById(R.id.sort_txt)).getText().toString());
        assertEquals("Game", ((Application) rows.getAdapter().getItem(0)).getDisplayName());
        ((ViewGroup) table.getChildAt(0)).getChildAt(2).performClick(); // the install date's header: Video came first
        assertEquals("Video", ((Application) rows.getAdapter().getItem(0)).getDisplayName());
    }

    @Test // G5: NotificationCreator's request for more time; its "30 min" button opens the answer, which adds them to today's limit
    public void moreTimeForTheChild() throws Exception {
        int before = todaysLimit();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(PushMessagingService.class).create().get().notificationCreator.createAskForPermission(manager,
                new Gson().fromJson("{\"deviceId\":\"" + CHILD + "\",\"title\":\"Kuba\",\"alertContent\":\"More time?\"}", AlertNotification.class), context);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Activity activity = Screens.open(shadowOf(shown.actions[0].actionIntent).getSavedIntent());
        View answer = screen(activity, ChangeAccessTimeFragment.class).getView();
        assertEquals("30", ((TextView) answer.findViewById(R.id.minutes_value)).getText().toString());
        String name = profile().get("name").getAsString();
        Screens.await(() -> name.contentEquals(((TextView) answer.findViewById(R.id.title)).getText()), 10_000); // the child's configuration is in
        answer.findViewById(R.id.button2).performClick();
        Screens.await(activity::isFinishing, 10_000);
        assertEquals(before + 30 * 60, todaysLimit());
    }

    private static int todaysLimit() {
        return profile().getAsJsonObject("applicationControl").getAsJsonArray("globalAccessTime").get(0).getAsJsonObject().get("duration").getAsInt();
    }

    @Test // G4: the phone's options open its limits; switching bed time on keeps the whole week's bed time
    public void bedTime() throws Exception {
        Screens.home();
        Activity activity = Screens.options(CHILD);
        Screens.option(activity, ProfileScreen.LIMITS);
        PhoneUsageLimitFragment limits = screen(activity, PhoneUsageLimitFragment.class);
        Screens.await(() -> limits.getView().findViewById(R.id.progress_bar_layout).getVisibility() == View.GONE, 10_000);
        CompoundButton bedTime = limits.getView().findViewById(R.id.setBedTime);
        boolean before = bedTime.isChecked();
        bedTime.setPressed(true);
        bedTime.performClick();
        Screens.await(() -> profile().getAsJsonObject("bedTime").get("weekDay").getAsInt() == (before ? 0 : 127), 10_000);
    }

    @Test // G5: the ALLOW button of NotificationCreator's new-app notification
    public void answerAChildsRequest() throws Exception {
        Activity activity = Screens.open(new Intent(context, NotificationActivity.class).setAction("ALLOW")
                .putExtra("deviceId", CHILD).putExtra("packageName", "com.example.video").putExtra("appName", "Video")
                .putExtra("turnOn", "true").putExtra("notificationId", 7));
        Screens.await(activity::isFinishing, 10_000);
        assertEquals("ENABLED", accessType("com.example.video"));
    }

    @Test // G5: the child installed an app (push NEWAPP): "Turn on" allows it and takes the notification away; "No" to more time takes its request away
    public void childsRequestAnswered() throws Exception {
        Screens.home(); // the family's devices, as the home stores them
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PushMessagingService push = Robolectric.buildService(PushMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage.Builder("parent").addData("action", "NEWAPP").addData("message", "{\"properties\":{\"SENDER_DEVICE_ID\":\""
                + CHILD + "\",\"APP_PACKAGE\":\"com.example.video\",\"APP_NAME\":\"Video\",\"PROFILE_NAME\":\"Kuba\"}}").build());
        Screens.await(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10_000);
        Activity activity = Screens.open(shadowOf(shadowOf(manager).getAllNotifications().get(0).actions[0].actionIntent).getSavedIntent());
        Screens.await(activity::isFinishing, 10_000);
        assertEquals("ENABLED", accessType("com.example.video"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        push.notificationCreator.createAskForPermission(manager,
                new Gson().fromJson("{\"deviceId\":\"" + CHILD + "\",\"title\":\"Kuba\",\"alertContent\":\"More time?\"}", AlertNotification.class), context);
        Screens.open(shadowOf(shadowOf(manager).getAllNotifications().get(0).actions[2].actionIntent).getSavedIntent());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
