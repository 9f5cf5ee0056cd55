package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.activities.AutoStatsActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.activities.RoutesListActivity;
import com.galteto.control.fragments.FragmentMapAuto;
import com.galteto.control.fragments.profile.VehicleDataFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J1-J3: the vehicle tracker's data, statistics and trips against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
    private static final String AUTO = "352000111222333";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    @Test // J1: the vehicle's data loads from the backend and an edited model is saved there
    public void j1VehicleData() throws Exception {
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", AUTO));
        activity.getSupportFragmentManager().beginTransaction() // as ProfileOptionsFragment.changeScreen(VEHICLE_DATA)
                .add(R.id.container, VehicleDataFragment.newInstance(AUTO, "Family car"), null).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.await(() -> "Skoda".equals(text(activity, R.id.vehicle_mark)), 5000);
        activity.findViewById(R.id.vehicle_model).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input_text)).setText("Fabia");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> "Fabia".equals(vehicle().get("model").getAsString()), 5000);
        assertEquals("Skoda", vehicle().get("make").getAsString());
    }

    @Test // J2: the statistics of the last days show the backend's totals; "Download" in the export dialog writes them to the folder picked
    public void j2VehicleStatistics() throws Exception {
        Activity activity = Screens.open(new Intent(context, AutoStatsActivity.class).putExtra("deviceId", AUTO).putExtra("PROFILE_NAME", "Family car"));
        Screens.await(() -> "2".equals(text(activity, R.id.stats_routes_text)), 5000);
        assertTrue(text(activity, R.id.stats_distance_text), text(activity, R.id.stats_distance_text).matches("42[.,]50? km"));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.export_xlsx, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 15000);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        Robolectric.setupContentProvider(Folder.class, "com.galteto.test.documents");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.galteto.test.documents", "Download")));
        shadowOf(Looper.getMainLooper()).idle();
        File[] written = context.getCacheDir().listFiles((dir, file) -> file.startsWith("Family car-") && file.endsWith(".xls"));
        assertTrue(written.length == 1 && written[0].length() > 0);
    }

    @Test // J3: the trips list shows the backend's trips of the period with their addresses
    public void j3TripsList() throws Exception {
        long day = System.currentTimeMillis();
        Activity activity = Screens.open(new Intent(context, RoutesListActivity.class) // FragmentMapAuto: the trips of a day
                .putExtra("activeProfile", TestBackend.get().device(AUTO).getAsJsonObject("configuration").getAsJsonObject("profile").toString())
                .putExtra("deviceId", AUTO).putExtra("PROFILE_NAME", "Family car").putExtra("pickedDateFrom", day - 86_400_000L).putExtra("pickedDateTo", day));
        RecyclerView list = activity.findViewById(R.id.recyclerViewRoutes);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000); // one day heading and two trips
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains("Office") && texts(list).contains("Parking"));
    }

    /** The folder the system's document picker hands back (the host has no document storage): files in the cache directory. */
    public static class Folder extends Screens.ReadOnlyProvider {

        @Override
        public Bundle call(String method, String arg, Bundle extras) { // DocumentsContract.createDocument
            Bundle created = new Bundle();
            created.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(
                    extras.getParcelable(DocumentsContract.EXTRA_URI), extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return created;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor names = new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME});
            names.addRow(new Object[]{DocumentsContract.getDocumentId(uri)});
            return names;
        }
    }

    @Test // J3: a trip of the list opens the car's map of that trip with the trip's figures
    public void j3TripOnTheMap() throws Exception {
        Screens.home(); // the device types the map reads
        long day = System.currentTimeMillis();
        Activity activity = Screens.open(new Intent(context, RoutesListActivity.class) // FragmentMapAuto: the trips of a day
                .putExtra("activeProfile", TestBackend.get().device(AUTO).getAsJsonObject("configuration").getAsJsonObject("profile").toString())
                .putExtra("deviceId", AUTO).putExtra("PROFILE_NAME", "Family car").putExtra("pickedDateFrom", day - 86_400_000L).putExtra("pickedDateTo", day));
        RecyclerView list = activity.findViewById(R.id.recyclerViewRoutes);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.route_item_parent).performClick(); // the later trip first: Office - Parking
        Activity map = Screens.awaitNextActivity(activity, 5000);
        assertTrue(Screens.screen(map) instanceof FragmentMapAuto);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(map, R.id.distance_text_auto_bottom), text(map, R.id.distance_text_auto_bottom).matches("19[.,]1 km"));
        assertEquals("88 km/h", text(map, R.id.max_speed_text_auto_bottom));
    }

    private static JsonObject vehicle() {
        return TestBackend.get().device(AUTO).getAsJsonObject("elements").getAsJsonObject("configurationVehicleElement");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test // J3: "Hide" on a trip hides it (the backend keeps it hidden, the list marks it); "Unhide" shows it again
    public void j3HideAndShowTrip() throws Exception {
        RecyclerView list = trips();
        act(list, 1, R.id.action_hide);
        Screens.await(() -> "true".equals(String.valueOf(routes().get(1).getAsJsonObject().get("hidden"))) && shown(list, 1, R.id.route_hidden), 5000);
        act(list, 1, R.id.action_unhide);
        Screens.await(() -> "false".equals(String.valueOf(routes().get(1).getAsJsonObject().get("hidden"))) && !shown(list, 1, R.id.route_hidden), 5000);
    }

    @Test // J3: two trips selected are merged into one trip of the list; "Unmerge" gives the two trips back
    public void j3MergeAndSplitTrips() throws Exception {
        RecyclerView list = trips();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.route_item_parent).performLongClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.route_item_parent).performClick();
        act(list, -1, R.id.action_merge);
        Screens.await(() -> list.getAdapter().getItemCount() == 2 && shown(list, 1, R.id.route_merged), 5000); // the day and one trip
        assertTrue(texts(list).contains("Home") && texts(list).contains("Parking"));
        assertTrue(texts(list), texts(list).contains("37.5") || texts(list).contains("37,5"));
        act(list, 1, R.id.action_unmerge);
        Screens.await(() -> list.getAdapter().getItemCount() == 3 && !shown(list, 1, R.id.route_merged), 5000);
    }

    /** The trips list as the car map opens it for the last day, laid out. */
    private RecyclerView trips() throws InterruptedException {
        long day = System.currentTimeMillis();
        Activity activity = Screens.open(new Intent(context, RoutesListActivity.class)
                .putExtra("activeProfile", TestBackend.get().device(AUTO).getAsJsonObject("configuration").getAsJsonObject("profile").toString())
                .putExtra("deviceId", AUTO).putExtra("PROFILE_NAME", "Family car").putExtra("pickedDateFrom", day - 86_400_000L).putExtra("pickedDateTo", day));
        RecyclerView list = activity.findViewById(R.id.recyclerViewRoutes);
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000);
        layout(list);
        return list;
    }

    /** Long-presses the trip at position (none for -1), then picks the item of the action mode's menu, as its overflow does. */
    private static void act(RecyclerView list, int position, int item) {
        layout(list);
        if (position >= 0) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.route_item_parent).performLongClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ActionMenuView menu = menuWith(list.getRootView(), item);
        assertTrue("no action mode offering the item", menu != null);
        menu.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActionMenuView menuWith(View view, int item) {
        if (view instanceof ActionMenuView && ((ActionMenuView) view).getMenu().findItem(item) != null) {
            return (ActionMenuView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ActionMenuView found = menuWith(((ViewGroup) view).getChildAt(i), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shown(RecyclerView list, int position, int id) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void layout(RecyclerView list) {
        Screens.layout(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static com.google.gson.JsonArray routes() {
        return TestBackend.get().device(AUTO).getAsJsonObject("resources").getAsJsonObject("routes").getAsJsonArray("routes");
    }
}
