package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.ProfileActionActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.fragments.MedicineWeeklyReportSLFragment;
import com.galteto.control.fragments.WeekReport;
import com.galteto.control.fragments.WeekReportHateSpeech;
import com.galteto.control.fragments.WeeklyReport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs H1-H5: reports and statistics of the seed devices, as the screens show them from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobsTest {
    private static final String CHILD = "c0ffee00-1a2b-4c3d-8e9f-000000000002", SENIOR = "5e1f0000-aaaa-4bbb-8ccc-000000000003";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    /** The report screens have no host in the tree: shown over the device's options, as the options add their screens. */
    private Fragment show(String deviceId, Fragment report) {
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", deviceId));
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, report).addToBackStack(null).commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return report;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test // H1: ProfileOptionsFragment's ACTIVITIES option; the activities tab lists the phone's statistics, the other tabs its app statistics
    public void activityStatistics() throws Exception {
        Activity activity = Screens.open(new Intent(context, ProfileActionActivity.class)
                .putExtra("basic_configuration_key", TestBackend.configuration(CHILD).get("profile").toString())
                .putExtra("action_type_key", ProfileActionActivity.ActionType.ACTIVITIES)
                .putExtra("configurations", TestBackend.configuration(CHILD).toString()));
        View window = activity.getWindow().getDecorView();
        Screens.await(() -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            return Screens.shows(window, "Screen on");
        }, 10_000);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabs)).getTabAt(4).view.performClick();
        Screens.await(() -> { // the pages beside the last tab: the week's sites, YouTube films and today's apps
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            return Screens.shows(window, "news.example") && Screens.shows(window, "Cartoons") && Screens.shows(window, "com.example.game");
        }, 10_000);
    }

    @Test // H2: the weekly report (no caller in the tree; args device_id, configuration_key, TRIAL) shows the week's usage
    public void weeklyReport() throws Exception {
        WeeklyReport weekly = new WeeklyReport();
        Bundle args = new Bundle();
        args.putString("device_id", CHILD);
        args.putString("configuration_key", TestBackend.configuration(CHILD).get("profile").toString());
        args.putBoolean("TRIAL", false);
        weekly.setArguments(args);
        Fragment report = show(CHILD, weekly);
        Screens.await(() -> "60 m (1 h 0 m)".equals(text(report, R.id.weekly_usage_average)), 10_000);
        assertEquals("-20%", text(report, R.id.percents));
    }

    @Test // H3: the report of one week, opened unpaid (no rating), shows the week's sites
    public void weekReportUnpaid() throws Exception {
        Fragment report = show(CHILD, WeekReport.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
        Screens.await(() -> "3".equals(text(report, R.id.www_count)), 10_000);
        assertEquals(View.VISIBLE, report.getView().findViewById(R.id.layout_main).getVisibility());
    }

    @Test // H4: the hate-speech report shows the week's top keyword, censored by default
    public void hateSpeechReport() throws Exception {
        Fragment report = show(CHILD, WeekReportHateSpeech.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
        Screens.await(() -> "I***t".equals(text(report, R.id.top_keyword_value)), 10_000);
    }

    @Test // H5: the senior's medicine report counts the week's shown, confirmed and missed reminders
    public void medicineWeeklyReport() throws Exception {
        Fragment report = show(SENIOR, MedicineWeeklyReportSLFragment.newInstance(SENIOR, "Grandma", TestBackend.configuration(SENIOR).toString()));
        Screens.await(() -> "2".equals(text(report, R.id.shown_count)), 10_000);
        assertEquals("1", text(report, R.id.confirmed_count));
        assertEquals("1", text(report, R.id.missed_count));
    }

    @Test // H2: the weekly report in trial opens with its four parts blurred, each with its buy button
    public void weeklyReportTrial() throws Exception {
        WeeklyReport weekly = new WeeklyReport();
        Bundle args = new Bundle();
        args.putString("device_id", CHILD);
        args.putString("configuration_key", TestBackend.configuration(CHILD).get("profile").toString());
        args.putBoolean("TRIAL", true);
        weekly.setArguments(args);
        Fragment report = show(CHILD, weekly);
        Screens.await(() -> "60 m (1 h 0 m)".equals(text(report, R.id.weekly_usage_average)), 10_000);
        for (int card : new int[] {R.id.cardView1, R.id.cardView2, R.id.cardView3, R.id.cardView4}) {
            ViewGroup blurred = report.getView().findViewById(card);
            assertEquals("Blurry", blurred.getChildAt(blurred.getChildCount() - 1).getTag());
        }
        assertEquals(View.VISIBLE, report.getView().findViewById(R.id.buy4).getVisibility());
    }
}
