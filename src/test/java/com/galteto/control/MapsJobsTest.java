package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.NotificationActivity;
import com.galteto.control.fragments.FragmentDashboardChild;
import com.galteto.control.fragments.FragmentMapAuto;
import com.galteto.control.fragments.FragmentMapBle;
import com.galteto.control.fragments.FragmentMapChild;
import com.galteto.control.fragments.FragmentMapParent;
import com.galteto.control.fragments.FragmentMapWatch;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.services.PanicReceiver;
import com.galteto.control.services.PushMessagingService;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.utils.SessionIdProvider;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Group D: the home's devices, the dashboard and the map screens, driven against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapsJobsTest {
    private static final String WATCH = "865012345678901", CHILD = "c0ffee00-1a2b-4c3d-8e9f-000000000002",
            AUTO = "352000111222333";

    /** Signed in, with the device types the app keeps after PurchaseWorker.handleDeviceTypes (the map screens read them). */
    @Before
    public void signIn() throws InterruptedException {
        Screens.signIn();
        Screens.home();
    }

    /** HomeActivity as the launcher opens it, with the family's devices listed; choosing one by name opens its screen. */
    private static Fragment choose(String name) throws InterruptedException {
        FragmentActivity home = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ViewGroup devices = home.findViewById(R.id.profile_container);
        Screens.await(() -> devices.getChildCount() > 0, 10_000);
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (((TextView) devices.getChildAt(i)).getText().toString().startsWith(name)) { // OptionsJobsTest may have renamed it
                devices.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static GoogleMap map(View screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) Screens.find(screen, MapView.class)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static boolean hasMarkerAt(GoogleMap map, double latitude, double longitude) {
        for (Marker marker : map.getMarkers()) {
            LatLng at = marker.getPosition();
            if (at != null && Math.abs(at.latitude - latitude) < 1e-6 && Math.abs(at.longitude - longitude) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    /** Whether a marker or a line of the map passes the point (a position the map was given). */
    private static boolean shows(GoogleMap map, double latitude, double longitude) {
        List<LatLng> points = new ArrayList<>();
        map.getPolylines().forEach(line -> points.addAll(line.getPoints()));
        for (LatLng at : points) {
            if (Math.abs(at.latitude - latitude) < 1e-6 && Math.abs(at.longitude - longitude) < 1e-6) {
                return true;
            }
        }
        return hasMarkerAt(map, latitude, longitude);
    }

    @Test // D1: the child phone's dashboard shows its tiles, each with what it downloaded (the week's apps, sites, films)
    public void d1ChildDashboard() throws Exception {
        Fragment screen = choose("Kuba");
        assertTrue(screen instanceof FragmentDashboardChild);
        androidx.recyclerview.widget.RecyclerView tiles = screen.requireView().findViewById(R.id.main_views);
        Screens.await(() -> tiles.getAdapter() != null, 10_000);
        assertEquals(8, tiles.getAdapter().getItemCount());
        View root = screen.requireView();
        Screens.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20_000);
            return Screens.shows(root.findViewById(R.id.child_fragment_WWW), "news.example") && Screens.shows(root.findViewById(R.id.child_fragment_YT), "Cartoons")
                    && Screens.shows(root.findViewById(R.id.childFragmentAPPSTATS), "Game") && Screens.shows(root.findViewById(R.id.child_fragment_APP_MAIN), "Video");
        }, 10_000);
    }

    /** The child's dashboard once its tiles have loaded; a click on the map tile goes through the licence gate. */
    private static View mapTile(Fragment dashboard) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView tiles = dashboard.requireView().findViewById(R.id.main_views);
        Screens.await(() -> tiles.getAdapter() != null, 10_000);
        View root = dashboard.requireView();
        View[] tile = new View[1];
        Screens.await(() -> { // all the tiles laid out, over the full height of the list
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 20_000);
            tile[0] = root.findViewById(R.id.child_fragment_MAP);
            return tile[0] != null && tile[0].getParent() != null && tile[0].getParent().getParent() != null;
        }, 5_000);
        return (View) tile[0].getParent().getParent();
    }

    @Test // D1: a drawer screen opened over the child's dashboard and closed with back: the dashboard shows its tiles again
    public void d1DashboardAfterBack() throws Exception {
        Fragment dashboard = choose("Kuba");
        FragmentActivity home = dashboard.requireActivity();
        mapTile(dashboard);
        Screens.drawer(home, R.id.limits); // the limits screen over the dashboard, with back stack
        assertFalse(Screens.screen(home) instanceof FragmentDashboardChild);
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dashboard, Screens.screen(home));
        androidx.recyclerview.widget.RecyclerView tiles = dashboard.requireView().findViewById(R.id.main_views);
        Screens.await(() -> tiles.getAdapter() != null, 10_000);
        assertEquals(8, tiles.getAdapter().getItemCount());
    }

    @Test // D1: a long press on a dashboard tile starts dragging it
    public void d1TileLongPress() throws Exception {
        assertTrue(mapTile(choose("Kuba")).performLongClick());
    }

    @Test // D3: the map tile of the dashboard opens the child phone's map with today's positions, not yesterday's
    public void d3ChildPhoneOnTheMap() throws Exception {
        TestBackend.get().setLicence(CHILD, "ACTIVE", "2099-01-01T00:00:00");
        Fragment dashboard = choose("Kuba");
        mapTile(dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = dashboard.requireActivity().getSupportFragmentManager().findFragmentById(R.id.main_view_layout);
        assertTrue(screen instanceof FragmentMapChild);
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, 52.2405, 21.0185), 10_000);
        assertFalse(shows(map, 52.2700, 21.0500)); // the seed's position of yesterday
    }

    @Test // D2: choosing the watch opens its map with today's positions (from the live websocket), not yesterday's
    public void d2WatchOnTheMap() throws Exception {
        Fragment screen = choose("Ola");
        assertTrue(screen instanceof FragmentMapWatch);
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, 52.2297, 21.0122), 10_000);
        assertFalse(shows(map, 52.2600, 20.9800)); // the seed's position of yesterday
    }

    @Test // D2: choosing the senior phone (no premium) opens its map with its marker at the backend's last position
    public void d2SeniorOnTheMap() throws Exception {
        Fragment screen = choose("Grandma");
        assertTrue(screen instanceof FragmentMapWatch);
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, 50.0647, 19.9450), 10_000);
    }

    @Test // D8: choosing the car opens the vehicle map with its marker at the last position
    public void d8CarOnTheMap() throws Exception {
        Fragment screen = choose("Family car");
        assertTrue(screen instanceof FragmentMapAuto);
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, 52.41, 16.93), 10_000);
    }

    @Test // D8: Play on the vehicle map replays the route the map shows (the live positions), from the older one on
    public void d8ReplayRoute() throws Exception {
        FragmentMapAuto screen = (FragmentMapAuto) choose("Family car");
        Screens.await(() -> FragmentMapWatch.Companion.getWebsocketBasicLocations(screen).size() == 2, 10_000);
        screen.requireView().findViewById(R.id.play_location).performClick();
        assertTrue(screen.getAnimator().isRunning());
        assertEquals(1, screen.getPointToAnimate());
    }

    @Test // D8: a BT tag's map says when the tag cannot be reached as the tag service connects to it (no radio here)
    public void d8TagMapShowsConnectionError() throws Exception {
        String tag = "C8:FD:19:00:33:44", token = addTag(tag, "Keys");
        try {
            Fragment screen = choose("Keys");
            assertTrue(screen instanceof FragmentMapBle);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), BluetoothConnectionService.class).putExtra("MAC_ADRESS", tag);
            Robolectric.buildService(BluetoothConnectionService.class, start).create().startCommand(0, 1);
            Screens.await(() -> Screens.shows(screen.requireActivity().getWindow().getDecorView(), "Disconnected from the device Keys"), 10_000);
        } finally {
            TestBackend.send("DELETE", "/device/" + tag, null, token);
        }
    }

    /** A BT tag added to the family, as the tag screen activates it; the test removes it again with the token it returns. */
    private static String addTag(String tag, String name) throws Exception {
        String token = TestBackend.token();
        TestBackend.send("POST", "/device/" + tag + "/activate?name=" + name, null, token);
        TestBackend.send("PUT", "/configuration", "{\"profile\":{\"deviceId\":\"" + tag + "\",\"name\":\"" + name + "\",\"presentationGroup\":\"BTTAG\"}}", token);
        return token;
    }

    @Test // N3, N4: the home keeps the family's BT tag connected; the button of the tag's notification opens the tag's map on the home
    public void n3n4TagKeptConnectedAndOpenedFromItsNotification() throws Exception {
        String tag = "C8:FD:19:00:55:66", token = addTag(tag, "Wallet");
        try {
            HomeActivity home = (HomeActivity) Screens.home();
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            Screens.await(() -> prefs.getString("BLE_LIST", "").contains(tag), 10_000);
            Screens.await(() -> {
                for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                    if (BluetoothConnectionService.class.getName().equals(started.getComponent().getClassName())) {
                        return true;
                    }
                }
                return false;
            }, 10_000);
            new PanicReceiver().onReceive(home, new Intent(home, PanicReceiver.class).putExtra("deviceId", tag));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Screens.screen(home) instanceof FragmentMapBle);
            assertTrue(Screens.screen(home).requireArguments().getString("activeProfile").contains(tag));
        } finally {
            TestBackend.send("DELETE", "/device/" + tag, null, token);
        }
    }

    @Test // rule (D1): no licence and the blurred dashboard: a tile opens the purchase screen instead of the map
    public void d1UnpaidTileOpensPurchase() throws Exception {
        TestBackend.get().setLicence(CHILD, "MISSING", "2024-01-01T00:00:00");
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("SHOW_BLURRY" + CHILD, true).commit();
        Fragment dashboard = choose("Kuba");
        mapTile(dashboard).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuySubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test // D6: a zone-leave alert from a notification shows the zone and where the device was, on a map
    public void d6LocationAlertOnTheMap() throws Exception {
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .putExtra("alert_notification_key", leaveAlert(52.2350)));
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(activity.getString(R.string.out_of_geofence) + " Home",
                ((TextView) screen.requireView().findViewById(R.id.location_alert_type)).getText().toString());
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, 52.2350, 21.0200) && map.getCircles().size() > 0, 10_000);
    }

    /** Ola's watch left its Home zone; it was last at the latitude given. */
    private static String leaveAlert(double latitude) {
        return "{\"deviceId\":\"" + WATCH + "\",\"alertCode\":\"LOCATION_LEAVE\",\"profileName\":\"Ola\",\"geofenceName\":\"Home\","
                + "\"geofenceRadius\":200,\"geofenceLatLng\":{\"latitude\":52.2297,\"longitude\":21.0122},"
                + "\"lastLocationLatLng\":{\"latitude\":" + latitude + ",\"longitude\":21.0200},\"locationRadius\":30}";
    }

    @Test // D6: an alert opened when the watch's positions of the day are already downloaded shows its path of the day too
    public void d6AlertShowsTheDaysPath() throws Exception {
        Intent alert = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("alert_notification_key", leaveAlert(52.2350));
        ActivityController<NotificationActivity> first = Robolectric.buildActivity(NotificationActivity.class, alert).setup();
        GoogleMap firstMap = map(Screens.screen(first.get()).requireView());
        Screens.await(() -> firstMap.getCircles().size() > 0, 10_000); // its map loaded; the day's positions are asked for
        first.pause().stop().destroy();
        Screens.awaitAnswers(1000); // the day's positions downloaded
        GoogleMap map = map(Screens.screen(Screens.open(alert)).requireView());
        Screens.await(() -> hasMarkerAt(map, 52.2350, 21.0200), 10_000);
        assertTrue(map.getPolylines().stream().anyMatch(line -> !line.getPoints().isEmpty()));
    }

    /** The command the backend stand-in received for the device under path, or null. */
    private static com.google.gson.JsonObject received(String deviceId, String path) {
        com.google.gson.JsonObject device = TestBackend.get().device(deviceId);
        if (device.has("received")) {
            for (com.google.gson.JsonElement command : device.getAsJsonArray("received")) {
                if (path.equals(command.getAsJsonObject().get("path").getAsString())) {
                    return command.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A co-parent who shares the account (PARENT_APP), as the backend lists them, with a last position. */
    private static void addCoParent(String deviceId) throws Exception {
        String token = TestBackend.token();
        TestBackend.send("POST", "/device/" + deviceId + "/activate?name=Anna", null, token);
        TestBackend.send("PUT", "/configuration", "{\"profile\":{\"deviceId\":\"" + deviceId + "\",\"name\":\"Anna\",\"deviceType\":\"PARENT\","
                + "\"presentationGroup\":\"PARENT_APP\",\"simSupport\":\"NOT_SUPPORTED\"}}", token);
        com.google.gson.JsonObject at = new com.google.gson.JsonObject();
        at.addProperty("latitude", 52.2500);
        at.addProperty("longitude", 21.0300);
        at.addProperty("type", "GPS");
        TestBackend.get().addLocation(deviceId, at);
    }

    @Test // D5: the co-parent's map asks them for a check-in
    public void d5CoParentCheckInRequest() throws Exception {
        String coParent = "a11ce000-0000-4000-8000-000000000005";
        addCoParent(coParent);
        Fragment screen = choose("Anna");
        assertTrue(screen instanceof FragmentMapParent);
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, 52.2500, 21.0300), 10_000);
        TextView label = screen.requireView().findViewById(R.id.checkin_text_view);
        if (!label.getText().toString().equalsIgnoreCase(screen.getString(R.string.request_button))) {
            screen.requireView().findViewById(R.id.checkin_button).performClick();
        }
        screen.requireView().findViewById(R.id.checkin_button).performClick();
        Screens.await(() -> received(coParent, "location/check-in") != null, 10_000);
    }

    @Test // D6: after the first location alert's map is closed, the next alert push shows its own point and zone on its own map
    public void d6SecondLocationAlertOnItsOwnMap() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (double latitude : new double[]{52.2350, 52.2410}) {
            Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                    .addData("message", leaveAlert(latitude)).addData("action", "ALERT").build());
            Intent[] shown = new Intent[1];
            Screens.await(() -> { // the alert's notification, once the device's picture is loaded
                for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
                    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
                    if (String.valueOf(open.getStringExtra("alert_notification_key")).contains(String.valueOf(latitude))) {
                        shown[0] = open;
                    }
                }
                return shown[0] != null;
            }, 10_000);
            ActivityController<NotificationActivity> alertScreen = Robolectric.buildActivity(NotificationActivity.class, shown[0]).setup();
            GoogleMap map = map(Screens.screen(alertScreen.get()).requireView());
            Screens.await(() -> hasMarkerAt(map, latitude, 21.0200) && map.getCircles().size() > 0, 10_000);
            alertScreen.pause().stop().destroy(); // the map is closed
        }
    }

    @Test // N3: the button of the BT-tag service's notification names the tag the family added
    public void n3TagNotificationNamesTheTag() throws Exception {
        String tag = "C8:FD:19:00:77:88", token = addTag(tag, "Purse");
        try {
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            prefs.edit().putString("DEVICES_ADDED_BT", "[\"" + tag + "\"]").commit(); // as BleTagRegisterActivity keeps the tag it activated
            Screens.home();
            Screens.await(() -> prefs.getString("BLE_LIST", "").contains(tag), 10_000);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), BluetoothConnectionService.class).putExtra("MAC_ADRESS", tag);
            BluetoothConnectionService service = Robolectric.buildService(BluetoothConnectionService.class, start).create().startCommand(0, 1).get();
            View buttons = shadowOf(service).getLastForegroundNotification().bigContentView
                    .apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
            String button = ((TextView) buttons.findViewById(R.id.middle_button)).getText().toString();
            assertTrue(button, button.startsWith("Purse: "));
        } finally {
            TestBackend.send("DELETE", "/device/" + tag, null, token);
        }
    }

    @Test // D4: a position of the child's map reported as wrong: the maps service's form asks, for a GPS position, to point the right place
    public void d4ReportWrongPosition() throws Exception {
        TestBackend.get().setLicence(CHILD, "ACTIVE", "2099-01-01T00:00:00");
        Fragment dashboard = choose("Kuba");
        mapTile(dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = dashboard.requireActivity().getSupportFragmentManager().findFragmentById(R.id.main_view_layout);
        reportWrongPosition(screen, 52.2405, 21.0185);
    }

    @Test // D4: a live position of the watch's map, long-pressed, is reported as wrong: the form asks, for a GPS position, to point the right place
    public void d4ReportWrongWatchPosition() throws Exception {
        TestBackend.get().setLicence(WATCH, "ACTIVE", "2099-01-01T00:00:00");
        Fragment screen = choose("Ola");
        reportWrongPosition(screen, 52.2297, 21.0122);
    }

    /** Long-presses the map screen's position once it shows, taps the report button that appears and waits for the form's GPS1 step. */
    private static void reportWrongPosition(Fragment screen, double latitude, double longitude) throws Exception {
        GoogleMap map = map(screen.requireView());
        Screens.await(() -> hasMarkerAt(map, latitude, longitude), 10_000);
        java.lang.reflect.Field longClick = GoogleMap.class.getDeclaredField("mapLongClickListener"); // the stand-in map takes no gestures
        longClick.setAccessible(true);
        ((GoogleMap.OnMapLongClickListener) longClick.get(map)).onMapLongClick(new LatLng(latitude, longitude)); // a long press on the position
        View report = screen.requireView().findViewById(R.id.report_location_button);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        Screens.await(() -> Screens.shows(screen.requireActivity().getWindow().getDecorView(), screen.getString(R.string.GPS1)), 10_000);
    }
}
