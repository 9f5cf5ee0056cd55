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
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActionActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.fragments.MedicineWeeklyReportSLFragment;
import com.galteto.control.fragments.WeekReport;
import com.galteto.control.fragments.WeekReportHateSpeech;
import com.galteto.control.fragments.WeeklyReport;
import com.galteto.control.fragments.actions.stats.DefaultStatisticWWWFragment;
import com.galteto.control.utils.DateTimeHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs H1-H5: reports and statistics of the seed devices, as the screens show them from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobsTest {
    private static final String CHILD = "c0ffee00-1a2b-4c3d-8e9f-000000000002", SENIOR = "5e1f0000-aaaa-4bbb-8ccc-000000000003";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    /** The report screens have no host in the tree: shown over the device's options, as the options add their screens (its backend's answers still to come). */
    private Fragment show(String deviceId, Fragment report) {
        FragmentActivity activity = (FragmentActivity) Screens.open(new Intent(context, ProfileActivity.class).putExtra("device_id_key", deviceId));
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, report).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return report;
    }

    /** Replaces the device's report (or other resource) the stand-in keeps under key; gives back the one kept before. */
    private static JsonObject keep(String deviceId, String key, String json) throws Exception {
        JsonObject before = TestBackend.get().device(deviceId).getAsJsonObject("resources").getAsJsonObject(key);
        TestBackend.send("PUT", "/device/" + deviceId + "/" + key, json, TestBackend.token());
        return before;
    }

    /** A tap on the chart's entry at index: its listener gets the entry, as on a device. */
    private static void tap(View chart, int index) throws Exception {
        Field listener = Chart.class.getDeclaredField("mSelectionListener");
        listener.setAccessible(true);
        Entry entry = ((DataSet<?>) ((Chart<?>) chart).getData().getDataSetByIndex(0)).getEntryForIndex(index);
        ((OnChartValueSelectedListener) listener.get(chart)).onValueSelected(entry, null);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test // H1: ProfileOptionsFragment's ACTIVITIES option; the activities tab lists the phone's statistics, the other tabs its app statistics
    public void activityStatistics() throws Exception {
        View window = statisticsPages();
        Screens.await(() -> shows(window, "news.example", "Cartoons", "com.example.game"), 10_000);
    }

    @Test // H1: a site the statistics give no total for is left out of the week's sites, the others are listed
    public void activityStatisticsSiteWithoutTotal() throws Exception {
        JsonObject stats = TestBackend.get().device(CHILD).getAsJsonObject("resources").getAsJsonObject("app-stats").deepCopy();
        JsonObject noTotal = new JsonObject();
        noTotal.addProperty("subtype", "app_usage_web");
        noTotal.addProperty("url", "blank.example");
        stats.getAsJsonObject("commStatDTO").getAsJsonArray("usageByDate").get(0).getAsJsonObject().getAsJsonArray("detailsSubType").add(noTotal);
        JsonObject before = keep(CHILD, "app-stats", stats.toString());
        try {
            View window = statisticsPages();
            Screens.await(() -> shows(window, "news.example"), 10_000);
        } finally {
            keep(CHILD, "app-stats", before.toString());
        }
    }

    /** The phone's statistics as ProfileActionActivity shows them, on the last tab (the pages beside it: the week's sites, YouTube films and today's apps). */
    private View statisticsPages() throws InterruptedException {
        return statistics(4).get().getWindow().getDecorView();
    }

    /** ProfileActionActivity's statistics of the phone, on the tab: 2 the week's sites, 3 the YouTube films. */
    private ActivityController<ProfileActionActivity> statistics(int tab) throws InterruptedException {
        ActivityController<ProfileActionActivity> statistics = Robolectric.buildActivity(ProfileActionActivity.class, new Intent(context, ProfileActionActivity.class)
                .putExtra("basic_configuration_key", TestBackend.configuration(CHILD).get("profile").toString())
                .putExtra("action_type_key", ProfileActionActivity.ActionType.ACTIVITIES)
                .putExtra("configurations", TestBackend.configuration(CHILD).toString())).setup();
        View window = statistics.get().getWindow().getDecorView();
        Screens.await(() -> shows(window, "Screen on"), 10_000);
        ((com.google.android.material.tabs.TabLayout) statistics.get().findViewById(R.id.tabs)).getTabAt(tab).view.performClick();
        return statistics;
    }

    /** The statistics page of the type (app_usage_web: the week's sites, app_usage_yt: the films) among the fragments, or null. */
    private static Fragment page(FragmentManager fragments, String type) {
        for (Fragment page : fragments.getFragments()) {
            if (page instanceof DefaultStatisticWWWFragment && type.equals(page.requireArguments().getString("type")) && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    /** The page's list, laid out on a phone's screen, once it lists what it downloaded. */
    private static RecyclerView list(Activity activity, String type) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        Screens.await(() -> {
            Fragment page = page(Screens.screen(activity).getChildFragmentManager(), type);
            list[0] = page == null ? null : page.requireView().findViewById(R.id.log_recycler_view);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0 && shows(activity.getWindow().getDecorView());
        }, 10_000);
        return list[0];
    }

    @Test // H1: a site visited today shows the time of the visit, and its details the date and time of the visit
    public void activityStatisticsSiteVisitTime() throws Exception {
        long visit = new DateTime().withTimeAtStartOfDay().plusMinutes(1).getMillis();
        JsonObject before = keep(CHILD, "app-stats", "{\"commStatDTO\":{\"usageByDate\":[{\"date\":" + new DateTime().withTimeAtStartOfDay().getMillis()
                + ",\"details\":[],\"timelineApp\":[],\"detailsSubType\":[{\"subtype\":\"app_usage_web\",\"url\":\"news.example\",\"total\":600,\"startDate\":" + visit + "}]}]}}");
        try {
            RecyclerView sites = list(statistics(2).get(), "app_usage_web");
            View site = sites.findViewHolderForAdapterPosition(1).itemView;
            assertEquals(DateTimeHelper.getShortTime(visit, context), ((TextView) site.findViewById(R.id.date)).getText().toString());
            site.performClick();
            assertEquals(DateTimeHelper.getShortDate(visit, context), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.time)).getText().toString());
        } finally {
            keep(CHILD, "app-stats", before.toString());
        }
    }

    @Test // H1: the films searched by a title (the seed's films have no detail address) list the film of that title
    public void activityStatisticsFilmSearch() throws Exception {
        Activity statistics = statistics(3).get();
        RecyclerView films = list(statistics, "app_usage_yt");
        ((SearchView) page(Screens.screen(statistics).getChildFragmentManager(), "app_usage_yt").requireView().findViewById(R.id.search_button)).setQuery("Cartoons", true);
        assertEquals(1, films.getAdapter().getItemCount());
    }

    @Test // H1: the films sorted by name, one of them without a title from the statistics: both listed
    public void activityStatisticsFilmsByName() throws Exception {
        JsonObject stats = TestBackend.get().device(CHILD).getAsJsonObject("resources").getAsJsonObject("app-stats").deepCopy();
        JsonObject untitled = new JsonObject();
        untitled.addProperty("subtype", "app_usage_yt");
        untitled.addProperty("url", "https://youtube.example/watch?v=2");
        untitled.addProperty("total", 300);
        stats.getAsJsonObject("commStatDTO").getAsJsonArray("usageByDate").get(0).getAsJsonObject().getAsJsonArray("detailsSubType").add(untitled);
        JsonObject before = keep(CHILD, "app-stats", stats.toString());
        try {
            Activity statistics = statistics(3).get();
            RecyclerView films = list(statistics, "app_usage_yt");
            page(Screens.screen(statistics).getChildFragmentManager(), "app_usage_yt").requireView().findViewById(R.id.sort_button).performClick();
            android.app.Dialog sort = ShadowDialog.getLatestDialog();
            ((RadioButton) sort.findViewById(R.id.alphabetical)).setChecked(true);
            sort.findViewById(R.id.positive).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(2, films.getAdapter().getItemCount()); // the two films, without their day
        } finally {
            keep(CHILD, "app-stats", before.toString());
        }
    }

    @Test // H1: the statistics closed while the week's sites download again (the list pulled down): the answer no longer lays out the closed page's list
    public void activityStatisticsClosedWhileSitesReload() throws Exception {
        ActivityController<ProfileActionActivity> statistics = statistics(2);
        RecyclerView sites = list(statistics.get(), "app_usage_web");
        RecyclerView.LayoutManager shown = sites.getLayoutManager();
        ((SwipeRefreshLayout.OnRefreshListener) page(Screens.screen(statistics.get()).getChildFragmentManager(), "app_usage_web")).onRefresh();
        statistics.pause().stop().destroy();
        Screens.awaitAnswers(1500);
        assertTrue("the closed page's list laid out anew", shown == sites.getLayoutManager());
    }

    @Test // H1: the child's dashboard shown again after a drawer screen closed with back lists each of the week's sites once
    public void dashboardSitesAfterBack() throws Exception {
        HomeActivity home = Screens.choose("Kuba");
        Fragment dashboard = Screens.screen(home);
        int[] listed = new int[1];
        Screens.await(() -> (listed[0] = dashboardSites(dashboard)) > 0, 10_000);
        Screens.drawer(home, R.id.limits); // the limits screen over the dashboard, with back stack
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.await(() -> dashboardSites(dashboard) > 0, 10_000);
        assertEquals(listed[0], dashboardSites(dashboard));
    }

    /** How many rows the dashboard's tile of the week's sites lists (0 while it has no list). */
    private static int dashboardSites(Fragment dashboard) {
        Fragment sites = dashboard.getView() == null ? null : dashboard.getChildFragmentManager().findFragmentById(R.id.child_fragment_WWW);
        RecyclerView list = sites == null || sites.getView() == null ? null : sites.getView().findViewById(R.id.log_recycler_view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether the window, laid out on a phone's screen, shows all the texts. */
    private static boolean shows(View window, String... texts) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        for (String text : texts) {
            if (!Screens.shows(window, text)) {
                return false;
            }
        }
        return true;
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

    @Test // H3: a week of eleven sites over a minute: the eleventh slice can be tapped; channels counted without top lists show as no data
    public void weekReportManySites() throws Exception {
        StringBuilder sites = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            sites.append(i > 1 ? "," : "").append("{\"title\":\"Site\",\"url\":\"site").append(i).append(".example\",\"usage_time\":").append(600 + i).append('}');
        }
        JsonObject before = keep(CHILD, "weekly-report/week", "{\"report\":{\"weekly_usage\":[{\"diff_days_week\":\"last_7days\",\"usage_time\":7200}],\"top_web\":[" + sites + "],\"total_web_urls\":11,\"total_yt_channels\":2,\"total_yt_movies\":3}}");
        try {
            Fragment report = show(CHILD, WeekReport.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
            Screens.await(() -> "11".equals(text(report, R.id.www_count)), 10_000);
            tap(report.getView().findViewById(R.id.pieChartWWW), 10);
            assertEquals("-", text(report, R.id.yt_channels_count));
        } finally {
            keep(CHILD, "weekly-report/week", before.toString());
        }
    }

    @Test // H4: the hate-speech report closed before the backend answers: the answer no longer reaches the closed screen
    public void hateSpeechReportClosedBeforeAnswer() throws Exception {
        Fragment report = show(CHILD, WeekReportHateSpeech.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
        TextView closed = report.requireView().findViewById(R.id.top_category_value);
        String shown = closed.getText().toString();
        FragmentManager fragments = report.getParentFragmentManager();
        fragments.popBackStack(); // back on the report before the backend's answers arrive
        fragments.executePendingTransactions();
        Screens.awaitAnswers(1500);
        assertEquals(shown, closed.getText().toString());
    }

    @Test // H4: the week's words all in one app: a tap on the top app opens that app's time limits
    public void hateSpeechReportTopApp() throws Exception {
        Fragment report = show(CHILD, WeekReportHateSpeech.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
        Screens.await(() -> "I***t".equals(text(report, R.id.top_keyword_value)), 10_000);
        Screens.awaitAnswers(300); // the device's configuration, with its apps
        report.requireView().findViewById(R.id.top_app_value).performClick();
        Intent limits = shadowOf(report.requireActivity()).getNextStartedActivity();
        assertTrue("no screen opened", limits != null && HealthActivity.class.getName().equals(limits.getComponent().getClassName()));
        assertEquals("com.example.game", limits.getStringExtra("appName"));
    }

    @Test // H4: the hate-speech report shows the week's top keyword, censored by default
    public void hateSpeechReport() throws Exception {
        Fragment report = show(CHILD, WeekReportHateSpeech.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
        Screens.await(() -> "I***t".equals(text(report, R.id.top_keyword_value)), 10_000);
    }

    @Test // H4: six categories: each bar is labelled with its own category, and the sixth slice can be tapped
    public void hateSpeechReportCategories() throws Exception {
        String[] names = {"insult", "threat", "spam", "mockery", "slur", "troll"};
        int[] counts = {9, 1, 3, 2, 5, 4};
        StringBuilder categories = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            categories.append(i > 0 ? "," : "").append("{\"HATE_SPEECH_CATEGORY\":\"").append(names[i]).append("\",\"count\":").append(counts[i]).append('}');
        }
        JsonObject before = keep(CHILD, "hate-report", "{\"report\":{\"top_keywords\":[{\"HATE_SPEECH_KEYWORD\":\"idiot\",\"HATE_SPEECH_KEYWORD_CENSORED\":\"i***t\",\"count\":4}],"
                + "\"top_categories\":[" + categories + "],\"application_context_counts\":[{\"HATE_SPEECH_PACKAGE_NAME\":\"com.example.game\",\"count\":4}],"
                + "\"time_series_data\":[],\"daily_hate_speech_occurrences\":[]}}");
        try {
            Fragment report = show(CHILD, WeekReportHateSpeech.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
            Screens.await(() -> "Insult".equals(text(report, R.id.top_category_value)), 10_000);
            BarChart bars = report.getView().findViewById(R.id.bar_chart_top_categories);
            DataSet<?> set = (DataSet<?>) bars.getData().getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry bar = set.getEntryForIndex(i);
                String label = bars.getXAxis().getValueFormatter().getFormattedValue(bar.getX());
                assertTrue(label + " under " + bar.getData(), label.equalsIgnoreCase((String) bar.getData()));
            }
            tap(report.getView().findViewById(R.id.pie_chart), 5);
        } finally {
            keep(CHILD, "hate-report", before.toString());
        }
    }

    @Test // H4: a week without categories shows its data (its keyword), not the "no data" view
    public void hateSpeechReportWithoutCategories() throws Exception {
        JsonObject before = keep(CHILD, "hate-report", "{\"report\":{\"top_keywords\":[{\"HATE_SPEECH_KEYWORD\":\"idiot\",\"HATE_SPEECH_KEYWORD_CENSORED\":\"i***t\",\"count\":4}],"
                + "\"top_categories\":[],\"application_context_counts\":[],\"time_series_data\":[],\"daily_hate_speech_occurrences\":[]}}");
        try {
            Fragment report = show(CHILD, WeekReportHateSpeech.newInstance(CHILD, "Kuba", false, TestBackend.configuration(CHILD).toString(), null));
            Screens.await(() -> report.getView().findViewById(R.id.empty).getVisibility() == View.GONE, 10_000);
            assertEquals("I***t", text(report, R.id.top_keyword_value));
        } finally {
            keep(CHILD, "hate-report", before.toString());
        }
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
