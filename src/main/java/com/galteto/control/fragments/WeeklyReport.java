/*
 * Shows a device's weekly usage report as a set of cards: a line chart of weekly usage with its
 * percent change, horizontal bar charts of top apps, websites and videos, and a 24-slot hourly
 * histogram. The report arrives either as JSON in the fragment arguments or from EndpointService.
 * Both paths store its sections in fields and call the init methods that feed the chart builders.
 * Top-app icons need the device configuration, which arrives through onEvent; downloadIcons then
 * fills appsBitmap and redraws the top-apps chart. Share buttons render a header plus one card
 * into an image, and trial mode blurs cards and offers a subscription.
 */
package com.galteto.control.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.events.AnalyticsEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.DatesFormatter;
import com.galteto.control.models.HoursFormatter;
import com.galteto.control.models.TopApps;
import com.galteto.control.models.TopWeb;
import com.galteto.control.models.TopYoutube;
import com.galteto.control.models.UsageHist;
import com.galteto.control.models.WeekHourFormatter;
import com.galteto.control.models.weekly.WeeklyUsage;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.network.EndpointService;
import com.galteto.control.models.weekly.WeeklyReportResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment whose view fields are bound by ButterKnife in onCreateView, so every method that
 * touches a bound view relies on onCreateView having run first.
 */
public class WeeklyReport extends BaseFragment {
    /**
     * Logging tag, the fully qualified class name.
     */
    private static final String TAG = WeeklyReport.class.getName();
    /**
     * Device configuration set by onEvent. It stays null until that event arrives, and
     * downloadIcons plus the icon branch of the bar chart both skip their work while it is null.
     */
    @Nullable
    private Configuration configuration;

    /**
     * Injected in onCreate through the app component; used only when no report JSON was passed in
     * the arguments.
     */
    @Inject
    EndpointService endpointService;


    /**
     * Icons for top apps keyed by the map key (the app display name). Filled by Picasso callbacks
     * in downloadIcons and read by setDataBarChart when it draws the top-apps bars.
     */
    Map<String, Bitmap> appsBitmap;

    /**
     * Requests the device configuration; its getConfig() result is also what the top-apps tap
     * handler searches to find the package name.
     */
    @Inject
    ConfigurationHelper configurationHelper;

    @Inject
    Picasso picasso;

    @BindView(R.id.linearLayout0)
    LinearLayout linearView0;

    @BindView(R.id.cardView0)
    CardView cardView0;

    @BindView(R.id.cardView1)
    CardView cardView1;

    @BindView(R.id.cardView2)
    CardView cardView2;

    @BindView(R.id.cardView3)
    CardView cardView3;

    @BindView(R.id.cardView4)
    CardView cardView4;
    /**
     * Report sections copied from the response. weekly_usage_percent shares its keys with
     * weekly_usage, and setDataLineChart only plots keys present in both.
     */
    WeeklyUsage weekly_usage_percent;
    WeeklyUsage weekly_usage;
    TopApps top_apps;
    TopWeb top_web;
    TopYoutube top_you_tube;
    UsageHist usage_hist;

    @BindView(R.id.chart)
    LineChart chart;

    @BindView(R.id.chartTopApps)
    HorizontalBarChart chartTopApps;

    @BindView(R.id.chartYT)
    HorizontalBarChart chartYT;

    @BindView(R.id.chartWWWStats)
    HorizontalBarChart chartWWWStats;

    @BindView(R.id.chartHistogram)
    BarChart chartHistogram;

    @BindView(R.id.percents)
    TextView percents;

    @BindView(R.id.change_percents_text)
    TextView changePercentsText;

    @BindView(R.id.createDate)
    TextView createDate;

    @BindView(R.id.pieChartTopApps)
    PieChart pieChartTopApps;

    @BindView(R.id.pieChartWWWStats)
    PieChart pieChartWWWStats;

    @BindView(R.id.pieChartYT)
    PieChart pieChartYT;

    @BindView(R.id.profile_name_text_view)
    TextView title;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.report)
    RelativeLayout reportLayout;

    @BindView(R.id.activity_date)
    TextView reportDate;

    @BindView(R.id.weekly_usage_average)
    TextView weeklyUsageAverage;

    @BindView(R.id.progressApps)
    ProgressBar progressBarApps;

    @BindView(R.id.buy1)
    Button buy1;

    @BindView(R.id.buy2)
    Button buy2;

    @BindView(R.id.buy3)
    Button buy3;

    @BindView(R.id.buy4)
    Button buy4;

    @BindView(R.id.buy0)
    Button buy0;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Device id from the "device_id" argument; used to request the configuration and, when no
     * report JSON is given, to fetch the report.
     */
    String deviceId;

    /**
     * Raw report JSON from the "REPORT" argument, or the sentinel "NOT_EXIST" when the argument is
     * absent.
     */
    private String report;

    /**
     * Trial flag from the "TRIAL" argument, defaulting to false when the bundle lacks it;
     * onViewCreated blurs cards when it is true.
     */
    Boolean trial;

    /**
     * Profile decoded from the "configuration_key" JSON argument; gives the title and is handed on
     * to the subscription screen.
     */
    BasicConfigurationInfo activeProfile;


    /**
     * Reads all arguments before any view exists, so onCreateView can already choose between the
     * embedded report and a network fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection must happen here, before onCreateView uses endpointService,
        // configurationHelper or picasso.
        App.getInstance().getAppComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            deviceId = arguments.getString("device_id");
            // Gson yields null when the string is null, so activeProfile may stay null; later uses
            // check for that.
            activeProfile = new Gson().fromJson(arguments.getString("configuration_key"), BasicConfigurationInfo.class);
            trial = arguments.getBoolean("TRIAL", false);
            report = arguments.getString("REPORT", "NOT_EXIST");
        }
        // Created on every onCreate, so icons never carry over between fragment instances.
        appsBitmap = new HashMap<>();
    }

    /**
     * Builds the view and starts loading data along one of two paths. Embedded JSON is drawn at
     * once, except top apps, which wait for the configuration event. Without JSON, the
     * configuration request and the report fetch run together.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly_report, container, false);
        // Binding must precede every view access below.
        ButterKnife.bind(this, view);

        // The title gets the profile name only when one exists; otherwise the layout's own text
        // stays.
        if(activeProfile!=null && activeProfile.getName()!=null) {
            title.setText(getString(R.string.weekly_report) + ": " + activeProfile.getName());
        }

        // Both null and the "NOT_EXIST" default mean no embedded report, which sends control to
        // the network branch.
        if (report != null && !report.equals("NOT_EXIST")) {
            WeeklyReportResponse weeklyReportResponse = new Gson().fromJson(report, WeeklyReportResponse.class);
            Log.d(TAG, "success get weekly report" + weeklyReportResponse.getStatus());
            // With a null report body nothing is filled and every card keeps its laid-out state.
            if (weeklyReportResponse.getReport() != null) {
                // Appends to the label's current text, so the layout text acts as a prefix before
                // the creation value.
                if (weeklyReportResponse.getReport().getCreated() != null) {
                    createDate.setText(createDate.getText() + " " + weeklyReportResponse.getReport().getCreated());
                } else
                    createDate.setVisibility(View.GONE);
                weekly_usage = weeklyReportResponse.getReport().getWeekly_usage();
                weekly_usage_percent = weeklyReportResponse.getReport().getWeekly_usage_percent();
                top_apps = weeklyReportResponse.getReport().getTop_apps();
                top_web = weeklyReportResponse.getReport().getTop_web();
                top_you_tube = weeklyReportResponse.getReport().getTop_you_tube();
                usage_hist = weeklyReportResponse.getReport().getUsage_hist();
                // A null weekly_usage leaves cardView0 as laid out; only a present but empty map
                // hides it.
                if (weekly_usage != null)
                    if (weekly_usage.getUsage_time() != null && !weekly_usage.getUsage_time().isEmpty())
                        initWeeklyUsage();
                    else
                        cardView0.setVisibility(View.GONE);
                // Top apps are not drawn here. Requesting the configuration leads to onEvent,
                // which downloads icons and only then draws the chart.
                if (top_apps != null)
                    configurationHelper.getConfiguration(deviceId, 15);
                // Unlike the video and web sections, a null histogram section also hides its card.
                if (usage_hist != null) {
                    if (usage_hist.getUsage_time() != null && !usage_hist.getUsage_time().isEmpty())
                        initHistogram();
                    else
                        cardView4.setVisibility(View.GONE);
                } else
                    cardView4.setVisibility(View.GONE);

                // For video and web, a null section leaves the card visible; only a present but
                // empty map hides it.
                if (top_you_tube != null) {
                    if (top_you_tube.getUsage_time() != null && !top_you_tube.getUsage_time().isEmpty())
                        initYT();
                    else
                        cardView2.setVisibility(View.GONE);
                }
                if (top_web != null) {
                    if (top_web.getUsage_time() != null && !top_web.getUsage_time().isEmpty())
                        initWEB();
                    else
                        cardView3.setVisibility(View.GONE);
                }
            }
        } else if (deviceId != null) {
            // Requested alongside the report, so onEvent may run before or after
            // applyWeeklyReport. It starts icon downloads only if top_apps is already set by then.
            configurationHelper.getConfiguration(deviceId, 15);
            // The network call runs on the io scheduler and its result is delivered on the main
            // thread, so applyWeeklyReport can touch views directly.
            endpointService.getWeeklyReport(deviceId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(weeklyReportResponse -> applyWeeklyReport(weeklyReportResponse),
                            throwable -> {
                                // Failures are only logged, so the cards keep their empty laid-out
                                // state.
                                Log.d(TAG, "error get weekly report" + throwable.getMessage());
                            });
        }
        return view;
    }

    /**
     * Callers must first make sure usage_hist and its map are non-null.
     */
    private void initHistogram() {
        Log.d(TAG, "success get weekly top apps" + usage_hist.getUsage_time().size());
        setDataBarChart(chartHistogram, usage_hist.getUsage_time());
    }

    /**
     * May run twice: once with placeholder icons from applyWeeklyReport and again from the icon
     * callback, where setDataBarChart updates the existing data sets in place. The pie chart is
     * filled but kept hidden.
     */
    private void initTopApps() {
        Log.d(TAG, "success get weekly top apps" + top_apps.getUsage_time().size());
        setDataBarChart(chartTopApps, top_apps.getUsage_time(), "TOP APPS");
        pieChartTopApps.setVisibility(View.GONE);
        setDataPie(pieChartTopApps, top_apps.getUsage_time(), "TOP APPS");

    }

    /**
     * Same bar-plus-hidden-pie pattern as initTopApps, using titles from top_web as bar labels.
     */
    private void initWEB() {
        Log.d(TAG, "success get weekly top apps" + top_web.getUsage_time().size());
        setDataBarChart(chartWWWStats, top_web.getUsage_time(), "TOP WWW");
        pieChartWWWStats.setVisibility(View.GONE);
        setDataPie(pieChartWWWStats, top_web.getUsage_time(), "TOP WWW");
    }

    /**
     * Precondition: weekly_usage and its usage map are non-null and non-empty, as checked by both
     * callers.
     */
    private void initWeeklyUsage() {
        Log.d(TAG, "success get weekly report" + weekly_usage.getUsage_time().size());
        setDataLineChart(chart, weekly_usage.getUsage_time());
    }

    /**
     * Bar labels come from top_you_tube's title map, so every usage key needs a title entry.
     */
    private void initYT() {
        Log.d(TAG, "success get weekly top apps" + top_you_tube.getUsage_time().size());
        setDataBarChart(chartYT, top_you_tube.getUsage_time(), "TOP YT");
        pieChartYT.setVisibility(View.GONE);
        setDataPie(pieChartYT, top_you_tube.getUsage_time(), "TOP YT");
    }

    /**
     * Starts one Picasso load for each usage key whose display name matches an application in the
     * configuration. Keys with no match get no request, and nothing runs while configuration is
     * null. Results go into appsBitmap, and the load for the last loop index schedules the chart
     * redraw.
     */
    private void downloadIcons(Map<String, Float> usage_time) {
        for (int it = 0; it < usage_time.keySet().size(); it++) {
            // Keys are walked in reverse, matching the order used in setDataBarChart. With keys a,
            // b, c the index it=0 gives c and it=2 gives a.
            String key = usage_time.keySet().toArray()[usage_time.keySet().size() - 1 - it].toString();
            // Reads this.configuration, which onEvent sets just before calling this method.
            if (configuration != null) {
                for (Application app : configuration.getProfile().getApplicationControl().getApplication()) {
                    // The display name is the link between report keys and applications, and
                    // app.getName() supplies the icon request parameter.
                    if (app.getDisplayName().equals(key)) {
                        String message = "weekReport open 2 " + app.getName() + " " + key;
                        // Copied to a final local so the anonymous Target can compare it with the
                        // last index.
                        final int finalIt = it;
                        Target target = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // Stored under the report key, which is the key setDataBarChart
                                // looks up when it picks an icon.
                                appsBitmap.put(key, bitmap);
                                // redraw the chart once the last icon has arrived
                                if (finalIt == usage_time.keySet().size() - 1) {
                                    // The redraw only fires from the callback whose index equals
                                    // size-1, the first map key in reverse order. Other icons must
                                    // arrive within the one-second delay to appear in the redraw.
                                    chart.postDelayed(() -> updateTopAppsView(), 1000);
                                }
                            }

                            // Hides both spinners before rebuilding the top-apps chart from the
                            // bitmaps gathered so far.
                            private void updateTopAppsView() {
                                progressBar.setVisibility(View.GONE);
                                initTopApps();
                                progressBarApps.setVisibility(View.GONE);
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                // A failed load leaves no entry in appsBitmap, so that bar keeps
                                // the placeholder icon.
                                Log.d(TAG, "Picasso failed to load" + key + " ");
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }
                        };
                        RequestCreator load = picasso
                                .load("https://api.service.example:443/t/service.example/parctrl/1.0.0/downloadApplicationIcon?applicationName=" + app.getName());
                        // NO_CACHE makes Picasso skip its memory cache lookup for this request.
                        load.networkPolicy(NetworkPolicy.NO_CACHE);
                        load.into(target);

                    }
                }
            }
        }
    }

    /**
     * Fills a horizontal bar chart with two data sets on the same x positions. set1 holds the
     * usage bars. set2 holds short bars of height 0.4 that carry an icon, a label and the tap
     * data. Before building, the mode string picks icons and labels, and a second call on a chart
     * that already has data only swaps the values in.
     */
    private void setDataBarChart(HorizontalBarChart chart, Map<String, Float> top_apps, String s) {
        if (getContext() != null) {
            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> logos = new ArrayList<>();

            // Keys are reversed, so the first map key gets the highest x index. With 3 keys the
            // first key lands at x=2 and the last at x=0.
            for (int it = 0; it < top_apps.keySet().size(); it++) {
                String key = top_apps.keySet().toArray()[top_apps.keySet().size() - 1 - it].toString();
                // Unboxing the map value; the key comes from the map itself, so the lookup always
                // finds it.
                float value = top_apps.get(key);

                // Video mode uses the title for the entry data, so taps search by title rather
                // than by key.
                if (s.equals("TOP YT")) {
                    String title = top_you_tube.getTitle().get(key);
                    // A video icon saved on external storage is preferred; when it is missing or
                    // cannot be decoded, the bundled drawable is used instead.
                    if (new File(Environment.getExternalStorageDirectory() + File.separator + "YouTube.png").exists()) {
                        Bitmap bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "YouTube.png");
                        if (bit != null) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bit, 14, 14, true));
                            values1.add(new BarEntry(it, value, title));
                            // Each logo entry shares its x index with the usage bar and holds the
                            // scaled icon and the same data string.
                            logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, title));
                        } else {
                            // In this branch a null drawable drops the entry, and no bar is added
                            // for that key.
                            Drawable youtube = ContextCompat.getDrawable(getContext(), R.drawable.orion_youtube);
                            if (youtube != null) {
                                BitmapDrawable d = (BitmapDrawable) youtube;
                                Bitmap bitmap = d.getBitmap();
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 14, 14, true));
                                values1.add(new BarEntry(it, value, title));
                                logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, title));
                            }
                        }
                    } else {
                        // Casting to BitmapDrawable assumes the bundled resource is a bitmap; the
                        // icon is scaled to 14 by 14 pixels.
                        BitmapDrawable d = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.orion_youtube);
                        Bitmap bitmap = d.getBitmap();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 14, 14, true));
                        values1.add(new BarEntry(it, value, title));
                        logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, title));
                    }
                } else if (s.equals("TOP WWW")) {
                    // Web mode follows the video pattern, with 24 by 24 pixel icons and titles
                    // from top_web.
                    if (new File(Environment.getExternalStorageDirectory() + File.separator + "Chrome.png").exists()) {
                        Bitmap bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "Chrome.png");
                        if (bit != null) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bit, 24, 24, true));
                            values1.add(new BarEntry(it, value, top_web.getTitle().get(key)));
                            logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, top_web.getTitle().get(key)));
                        } else {
                            Drawable chrome_ic = ContextCompat.getDrawable(getContext(), R.drawable.chrome_ic);
                            BitmapDrawable d = (BitmapDrawable) chrome_ic;
                            Bitmap bitmap = d.getBitmap();
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 24, 24, true));
                            values1.add(new BarEntry(it, value, top_web.getTitle().get(key)));
                            logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, top_web.getTitle().get(key)));
                        }
                    } else {
                        BitmapDrawable d = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.chrome_ic);
                        Bitmap bitmap = d.getBitmap();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 24, 24, true));
                        values1.add(new BarEntry(it, value, top_web.getTitle().get(key)));
                        logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, top_web.getTitle().get(key)));
                    }
                } else {
                    // Top-apps icons come from appsBitmap once the configuration exists. Before
                    // downloadIcons has filled the map, the placeholder drawable is used, scaled
                    // to 18 by 18 pixels.
                    if (configuration != null && appsBitmap != null && appsBitmap.get(key) != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(appsBitmap.get(key), 18, 18, true));
                        values1.add(new BarEntry(it, value, key));
                        logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, key));
                    } else {
                        BitmapDrawable d = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.app_placeholder);
                        Bitmap bitmap = d.getBitmap();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 18, 18, true));
                        values1.add(new BarEntry(it, value, key));
                        logos.add(new BarEntry(it, (float) 0.4, bitmapDrawable, key));
                    }
                }
                Log.d(TAG, "success get weekly  " + key + ": " + value);
            }

            // On a repeat call, sets 0 and 1 get the new lists and the chart is told to re-read
            // them. The listener, formatters and layout settings from the first build are kept.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(values1);
                ((BarDataSet) chart.getData().getDataSetByIndex(1)).setValues(logos);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                // Both data sets share the label s; the listener below and the draw flags compare
                // against it.
                BarDataSet set1;
                set1 = new BarDataSet(values1, s);
                BarDataSet set2 = new BarDataSet(logos, s);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                dataSets.add(set2);
                BarData data = new BarData(dataSets);
                // All three modes shown here get the formatter built from values1, the usage
                // entries and their data strings.
                if (s.equals("TOP APPS") || s.equals("TOP YT") || s.equals("TOP WWW"))
                    data.setValueFormatter(new AppNameAxisFormatter(values1));
                data.setValueTextSize(8f);
                data.setBarWidth(0.8f);
                chart.setData(data);
                // Only taps pick values: drag highlighting is off, and taps count only within 2 of
                // an entry.
                chart.setHighlightPerDragEnabled(false);
                chart.setMaxHighlightDistance(2f);
                // Disabling highlight on the usage bars means a tap can only select a logo entry,
                // whose data is the title or key.
                set1.setHighlightEnabled(false);
                // Opens an external page for the tapped entry based on the mode. Videos and web
                // entries open an ACTION_VIEW search with the entry data as the query. Apps look
                // up the package by display name and open its store page.
                chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        Log.d(TAG, "weekReport open " + s + " " + e.getData().toString());
                        // Activity null checks guard against a tap after the fragment has
                        // detached.
                        if (s.equals("TOP YT")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.youtube.com/results?search_query=" + e.getData().toString()));
                             if(getActivity()!=null) {
                                 getActivity().startActivity(intent);
                             }
                        }

                        if (s.equals("TOP WWW")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.google.com/search?q=" + e.getData().toString()));
                            if(getActivity()!=null) {
                                getActivity().startActivity(intent);
                            }
                        }

                        // Searches configurationHelper.getConfig() rather than this.configuration,
                        // so it works once the helper holds a configuration even before onEvent
                        // has run.
                        if (s.equals("TOP APPS")) {
                            if (configurationHelper.getConfig() != null) {
                                Log.d(TAG, "weekReport open 1" + s + " " + e.getData().toString());
                                for (Application app : configurationHelper.getConfig().getProfile().getApplicationControl().getApplication()) {
                                    Log.d(TAG, "weekReport open 2" + s + " " + app.getDisplayName() + " " + e.getData().toString());
                                    if (app.getDisplayName().equals(e.getData().toString())) {
                                        // The market scheme is tried first. When no activity
                                        // handles it, ActivityNotFoundException switches to the
                                        // web store page for the same package.
                                        try {
                                            if (getContext() != null) {
                                                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" + app.getName())));
                                            }
                                        } catch (ActivityNotFoundException anfe) {
                                            if (getContext() != null) {
                                                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                        "https://play.google.com/store/apps/details?id=" + app.getName())));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
                // Defaults turn off values and icons on both sets; for every mode except "USAGE
                // HISTOGRAM", set2 then draws its icons and value labels while set1 stays plain.
                set2.setDrawIcons(false);
                set2.setDrawValues(false);
                set1.setDrawIcons(false);
                if (!s.equals("USAGE HISTOGRAM")) {
                    set1.setDrawValues(false);
                    set1.setDrawIcons(false);
                    set2.setDrawIcons(true);
                    set2.setDrawValues(true);
                }

                // Keeps at least 1.1 units of usage visible on both axes, so very short bars and
                // the 0.4 logo bars still fit in view.
                chart.setVisibleYRangeMinimum(1.1f, YAxis.AxisDependency.LEFT);
                chart.setVisibleYRangeMinimum(1.1f, YAxis.AxisDependency.RIGHT);
                // A single entry shrinks the chart to 150 dp, converted to pixels for the current
                // display density.
                if (top_apps.keySet().size() == 1) {
                    float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
                    ViewGroup.LayoutParams params = chart.getLayoutParams();
                    params.height = (int) pixels;
                    chart.setLayoutParams(params);
                }
                chart.setPinchZoom(false);
                chart.setDoubleTapToZoomEnabled(false);
                chart.getAxisLeft().setDrawGridLines(false);
                chart.getXAxis().setDrawGridLines(false);
                // The left axis and the x axis print nothing. The right axis prints whole minutes,
                // so 12.6 becomes "13 m ".
                chart.getAxisLeft().setValueFormatter((value, axis) -> {
                    return "";
                });
                chart.getXAxis().setValueFormatter((value, axis) -> {
                    return "";
                });
                chart.getAxisRight().setValueFormatter((value, axis) -> {
                    return new DecimalFormat("#0").format(value) + " m ";
                });
                chart.getAxisRight().setGranularity(1f);
                chart.getAxisRight().setGranularityEnabled(true);
                chart.getAxisLeft().setGranularity(1f);
                chart.getAxisLeft().setGranularityEnabled(true);
                chart.getAxisRight().setDrawGridLines(false);
                chart.setDescription(null);
                ArrayList<Integer> colors = new ArrayList<>();
                int c = Color.rgb(229, 238, 253);
                colors.add(c);
                set1.setColors(colors);
                // Alpha 0 makes the logo bars transparent, so only their icons and labels show.
                set2.setColor(Color.WHITE, 0);
                chart.setNoDataText(getString(R.string.no_data));
                chart.getLegend().setEnabled(false);
                // fitScreen resets any zoom left from earlier drawing before the redraw.
                chart.fitScreen();
                chart.invalidate();
            }
        }
    }

    /**
     * Plots weekly usage values in hours and sets the summary texts from the percent section. Only
     * keys that also have a percent entry become points. Because x is the key's index in the full
     * map, a skipped key leaves a gap.
     */
    private void setDataLineChart(LineChart chart, Map<String, Float> weekly_usage) {

        ArrayList<Entry> values1 = new ArrayList<>();
        // With a single week there is no change to show, so both percent labels are hidden.
        if (weekly_usage.keySet().size() == 1) {
            changePercentsText.setVisibility(View.GONE);
            percents.setVisibility(View.GONE);
        }

        // Keys are read in map order here, not reversed as in the bar charts.
        for (int it = 0; it < weekly_usage.keySet().size(); it++) {
            String key = weekly_usage.keySet().toArray()[it].toString();
            // These checks also guarantee that every entry in values1 has a percent value, which
            // the color loop below relies on.
            if (weekly_usage_percent != null && weekly_usage_percent.getUsage_time() != null && weekly_usage_percent.getUsage_time().get(key) != null) {
                float value = weekly_usage.get(key);
                // The value is in hours. For 2.5 this prints "150 m (2 h 30 m)", and each later
                // matching key overwrites the text, so the last one shown wins.
                weeklyUsageAverage.setText((int) (value * 60) + " m (" + (int) value + " h " + (int) ((value - (int) value) * 60) + " m)");
                // The fraction is scaled to percent and rounded by DecimalFormat "#0". For example
                // 0.2 gives "20%" and -0.1 gives "-10%".
                percents.setText(new DecimalFormat("#0").format(weekly_usage_percent.getUsage_time().get(key) * 100d) + "%");
                if (weekly_usage_percent.getUsage_time().get(key) > 0)
                    percents.setTextColor(getResources().getColor(R.color.red_highlight));
                else
                    percents.setTextColor(getResources().getColor(R.color.green_highlight));

                // Positive change is red and gets a "+" prefix, so 0.2 ends as "+20%". Zero or
                // negative change is green and has no prefix.
                if (weekly_usage_percent.getUsage_time().get(key) > 0)
                    percents.setText("+" + percents.getText().toString());
                // A BarEntry is a subclass of Entry, so it fits the line data set; its data field
                // carries the key used for the circle colors.
                values1.add(new BarEntry(it, value, key));
                Log.d(TAG, "success get start  " + key + ": " + value);

            }
        }
        // A repeat call replaces only the values; colors and formatters stay from the first build.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values1, "");
            set1.setDrawIcons(false);
            set1.setColor(ContextCompat.getColor(getContext(), R.color.light_blue));
            ArrayList<Integer> colors = new ArrayList<>();
            // Circle colors follow the same rule as the percent label: red for growth, green
            // otherwise, one per plotted point.
            for (Entry e : values1) {
                if (weekly_usage_percent.getUsage_time().get(e.getData().toString()) > 0)
                    colors.add(Color.RED);
                else {
                    int green_color = Color.rgb(0, 126, 85);
                    colors.add(green_color);
                }
            }
            set1.setCircleColors(colors);
            set1.setLineWidth(3f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(true);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(2f);
            set1.setFormSize(15f);
            // weekly_usage_percent must be non-null here, because this branch reads it directly.
            set1.setValueFormatter(new WeekHourFormatter(weekly_usage_percent));

            chart.setTouchEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setScaleXEnabled(false);
            chart.setScaleYEnabled(false);
            chart.setPinchZoom(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            LineData data = new LineData(dataSets);
            // Uses the field rather than the parameter; initWeeklyUsage passes that same chart, so
            // both refer to one view.
            this.chart.getLegend().setEnabled(false);
            chart.getXAxis().setValueFormatter(new DatesFormatter(weekly_usage.keySet().size() - 1));
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chart.getAxisLeft().setValueFormatter(new HoursFormatter());
            chart.getAxisRight().setDrawAxisLine(false);
            chart.getXAxis().setGranularityEnabled(true);
            chart.getXAxis().setGranularity(1f);
            chart.getXAxis().setTextSize(8f);
            chart.getXAxis().setSpaceMin(0.2f);
            chart.getXAxis().setSpaceMax(0.2f);
            chart.setDescription(null);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);
            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Fills a pie chart with one slice per key, in map order. Video and web slices use the title
     * cut to at most 12 characters, so a 20-character title keeps its first 12. Other modes use
     * the key as the label.
     */
    private void setDataPie(PieChart pieChart, Map<String, Float> top, String s) {
        ArrayList<PieEntry> values1 = new ArrayList<>();
        for (int it = 0; it < top.keySet().size(); it++) {
            String key = top.keySet().toArray()[it].toString();
            float value = top.get(key);
            // A key with no title entry would make the length check fail, so the title maps must
            // cover every usage key.
            if (s.equals("TOP YT"))
                if (top_you_tube.getTitle().get(key).length() > 12)
                    values1.add(new PieEntry(value, top_you_tube.getTitle().get(key).substring(0, 12)));
                else values1.add(new PieEntry(value, top_you_tube.getTitle().get(key)));
            else if (s.equals("TOP WWW"))
                if (top_web.getTitle().get(key).length() > 12)
                    values1.add(new PieEntry(value, top_web.getTitle().get(key).substring(0, 12)));
                else values1.add(new PieEntry(value, top_web.getTitle().get(key)));
            else values1.add(new PieEntry(value, key));
            Log.d(TAG, "success get weekly  " + key + ": " + value);
        }

        PieDataSet set = new PieDataSet(values1, s);
        set.setDrawIcons(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        set.setValueLineColor(Color.BLACK);
        set.setSliceSpace(3f);
        set.setIconsOffset(new MPPointF(0, 40));
        set.setSelectionShift(2f);

        // Colors from four templates plus holo blue form one list; the data set reuses it
        // cyclically when there are more slices than colors.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());

        set.setColors(colors);

        PieData data = new PieData(set);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.getLegend().setWordWrapEnabled(true);
        pieChart.setData(data);
        pieChart.setDescription(null);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawEntryLabels(false);
        // Clears any earlier selection before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Runs on each global layout of reportLayout. Its tag holds the visibility seen last time, so
     * the work runs only when visibility changed. Only a change to VISIBLE captures and shares the
     * image.
     */
    private void shareReportImage(View view) {
        int curVis = reportLayout.getVisibility();
        // The tag is set to an Integer in email before the listener is added; without it the cast
        // would fail.
        if ((int) reportLayout.getTag() != curVis) {
            reportLayout.setTag(reportLayout.getVisibility());
            if (reportLayout.getVisibility() == View.VISIBLE) {
                // Installing a VM policy with no checks lets the file Uri built by Uri.fromFile go
                // out in the share intent without the platform's file-Uri exposure check throwing.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                int viewHeight = view.getHeight();
                int viewWidth = view.getWidth();
                // A card with zero size, such as a GONE card, is skipped and nothing is shared.
                if (view.getHeight() > 0 && view.getWidth() > 0) {
                    Bitmap bitmap1 = getBitmapFromView(reportLayout, reportLayout.getHeight(), reportLayout.getWidth());
                    // Throws NullPointerException if the header has no size yet, since
                    // getBitmapFromView returns null for zero dimensions.
                    Objects.requireNonNull(bitmap1);
                    Bitmap bitmap = getBitmapFromView(view, viewHeight, viewWidth);
                    Objects.requireNonNull(bitmap);
                    Bitmap imageFile = mergeImage(bitmap1, bitmap);
                    // The image goes into a folder on external storage that mkdirs creates when
                    // missing.
                    File file = new File(Environment.getExternalStorageDirectory() + "/req_images");
                    file.mkdirs();
                    // The name is the current time in this pattern followed by
                    // "_Image-Report.jpg", so shares made in different seconds get different
                    // files.
                    SimpleDateFormat s = new SimpleDateFormat("yyyy_MM_dd_H_mm_ss", Locale.getDefault());
                    String format = s.format(new Date());
                    format = format + "_Image-Report.jpg";
                    File mediaFile = new File(file, format);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("image/*");
                    try {
                        // Writing happens only when the file is new. If it already exists, or an
                        // IOException is swallowed, the share still sends the Uri of whatever is
                        // at that path.
                        if (mediaFile.createNewFile()) {
                            FileOutputStream out = new FileOutputStream(mediaFile);
                            imageFile.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.close();
                        }
                    } catch (IOException e) {
                    }
                    // Attached as EXTRA_STREAM, so the chooser's target reads the image from the
                    // file.
                    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mediaFile));
                    // Hiding the header triggers another layout. Its tag is then VISIBLE and
                    // differs from GONE, so the tag is updated and nothing more is shared.
                    reportLayout.setVisibility(View.GONE);
                    startActivity(Intent.createChooser(i, "Send your email in:"));
                }
            }
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of the given size. It returns null when either
     * size is zero.
     */
    public static Bitmap getBitmapFromView(View view, int height, int width) {
        if (width == 0 || height == 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view's background is drawn first, or white when it has none, so transparent areas do
        // not come out transparent.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Stacks two bitmaps vertically, with the first on top at full width and the second drawn
     * right below it. For example, a 1080x200 header and a 1080x900 card give a 1080x1100 image,
     * and any part of the second image wider than the first is cut off.
     */
    public static Bitmap mergeImage(Bitmap backgroundImage, Bitmap topImage) {
        int heightTopImage = backgroundImage.getHeight();
        Bitmap result = Bitmap.createBitmap(backgroundImage.getWidth(), backgroundImage.getHeight() + topImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = heightTopImage;
        canvas.drawBitmap(backgroundImage, 0f, 0f, null);
        canvas.drawBitmap(topImage, 0, top, null);
        return result;
    }

    /**
     * Builds the hourly histogram with exactly 24 bars. The first 24 keys in map order fill slots
     * 0 to 23, and missing slots get zero with the index as their key. With 3 keys, slots 0 to 2
     * hold data and slots 3 to 23 are zero.
     */
    private void setDataBarChart(BarChart chart, Map<String, Float> usage_time) {
        ArrayList<BarEntry> values1 = new ArrayList<>();
        for (int it = 0; it < 24; it++) {
            String key = String.valueOf(it);
            float value = 0;
            // Keys past the 24th are never read, so a longer map is cut to 24 bars.
            if (usage_time != null && !usage_time.keySet().isEmpty() && it < usage_time.keySet().size()) {
                key = usage_time.keySet().toArray()[it].toString();
                value = usage_time.get(key);
            }
            // The key rides along as entry data; the x axis labels show the slot index, not the
            // key.
            values1.add(new BarEntry(it, value, key));
            Log.d(TAG, "success get weekly histogram  " + key + ": " + value);
        }
        BarDataSet set1 = new BarDataSet(values1, "USAGE HISTOGRAM");
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(8f);
        data.setBarWidth(0.8f);
        chart.setData(data);
        // Set after setData, but the formatter is read at draw time, so value labels still print
        // as empty text.
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            return "";
        });
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setDrawIcons(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setValueFormatter((value, axis) -> {
            return (int) value + "m";
        });
        chart.getXAxis().setValueFormatter((value, axis) -> {
            return "" + (int) value;
        });
        chart.getAxisRight().setValueFormatter((value, axis) -> {
            return "";
        });
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        // Equal minimum and maximum visible range pin the view to all 24 slots, and the label
        // count asks for one label per slot.
        chart.setVisibleXRangeMaximum(24f);
        chart.setVisibleXRangeMinimum(24f);
        chart.getXAxis().setLabelCount(24);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getAxisLeft().setGranularityEnabled(true);
        chart.getAxisLeft().setGranularity(1f);
        chart.getAxisRight().setDrawGridLines(false);
        chart.setDescription(null);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ColorTemplate.getHoloBlue());
        set1.setColors(colors);
        chart.setNoDataText(getString(R.string.no_data));
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * Hides the share spinner when returning from the share chooser that email and
     * shareReportImage opened.
     */
    @Override
    public void onResume() {
        progressBar.setVisibility(View.GONE);
        super.onResume();
    }

    /**
     * Trial handling runs after the view exists, so the card views can be posted to.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Blurring is posted to each card so it runs after layout, when the card has a size. Card
        // 0 is never blurred here and buy0 is not shown here.
        if (trial) {
            cardView1.post(() -> blurCardView1());
            cardView2.post(() -> blurCardView2());
            cardView3.post(() -> blurCardView3());
            cardView4.post(() -> blurCardView4());
            buy1.setVisibility(View.VISIBLE);
            buy2.setVisibility(View.VISIBLE);
            buy3.setVisibility(View.VISIBLE);
            buy4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blurs cardView1 in place with radius 25. A sampling of 2 tells Blurry to shrink the image by
     * half before blurring.
     */
    private void blurCardView1() {

        Blurry.Composer composer = Blurry.with(getContext());
        composer.radius(25);
        composer.sampling(2);
        composer.onto(cardView1);
    }

    private void blurCardView2() {
        Blurry.Composer composer = Blurry.with(getContext());
        composer.radius(25);
        composer.sampling(2);
        composer.onto(cardView2);
    }

    private void blurCardView3() {
        Blurry.Composer composer = Blurry.with(getContext());
        composer.radius(25);
        composer.sampling(2);
        composer.onto(cardView3);
    }

    private void blurCardView4() {
        Blurry.Composer composer = Blurry.with(getContext());
        composer.radius(25);
        composer.sampling(2);
        composer.onto(cardView4);
    }

    /**
     * Each share button sends its own card through email; card 0 is the weekly usage line chart.
     */
    @OnClick(R.id.share)
    public void share() {
        email(cardView0);
    }

    @OnClick(R.id.share1)
    public void share1() {
        email(cardView1);
    }

    @OnClick(R.id.share2)
    public void share2() {
        email(cardView2);
    }

    @OnClick(R.id.share3)
    public void share3() {
        email(cardView3);
    }

    @OnClick(R.id.share4)
    public void share4() {
        email(cardView4);
    }

    /**
     * Starts sharing one card. It shows the spinner and records reportLayout's current visibility
     * as its tag. It then adds a layout listener, stamps the date and makes the header visible.
     * That change of visibility is what lets the next layout pass run shareReportImage.
     */
    public void email(View view) {
        progressBar.setVisibility(View.VISIBLE);
        // Must happen before the listener is added, because shareReportImage casts the tag to int.
        reportLayout.setTag(reportLayout.getVisibility());
        // The listener is never removed, so it keeps running on later layouts, and the tag check
        // decides whether it does anything.
        reportLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareReportImage(view);
            }
        });
        // The timestamp is printed in the header with Joda-Time, in day, full month, year, hours
        // and minutes format.
        reportDate.setText(DateTime.now().toString("dd MMMM yyyy HH:mm"));
        reportLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Besides the base handling, it finishes the host activity. When that activity is the task
     * root, it first starts HomeActivity so the task is not left empty.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(getActivity()!=null) {
            if (getActivity().isTaskRoot()) {
                startActivity(new Intent(getActivity(), HomeActivity.class));
            }

            getActivity().finish();
        }
    }


    /**
     * EventBus handler that stores the configuration and then, if the report's top-apps section is
     * known, starts icon downloads. With an empty top-apps map the card is hidden. A report that
     * arrives after this event gets no icon download from here.
     */
    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        this.configuration = event.getConfiguration();
        if (top_apps != null) {
            if (top_apps.getUsage_time() != null && !top_apps.getUsage_time().isEmpty()) {
                downloadIcons(top_apps.getUsage_time());
            } else
                cardView1.setVisibility(View.GONE);
        }
    }

    /**
     * Network counterpart of the embedded-JSON branch in onCreateView. It fills the same fields
     * and cards, but draws top apps right away with placeholder icons, which downloadIcons can
     * later replace.
     */
    private void applyWeeklyReport(WeeklyReportResponse weeklyReportResponse) {

        Log.d(TAG, "success get weekly report" + weeklyReportResponse.getStatus());
        // A null report body leaves all cards as they are.
        if (weeklyReportResponse.getReport() != null) {

            if (weeklyReportResponse.getReport().getCreated() != null) {
                createDate.setText(createDate.getText() + " " + weeklyReportResponse.getReport().getCreated());
            } else
                createDate.setVisibility(View.GONE);

            weekly_usage = weeklyReportResponse.getReport().getWeekly_usage();
            weekly_usage_percent = weeklyReportResponse.getReport().getWeekly_usage_percent();
            top_apps = weeklyReportResponse.getReport().getTop_apps();
            top_web = weeklyReportResponse.getReport().getTop_web();
            top_you_tube = weeklyReportResponse.getReport().getTop_you_tube();
            usage_hist = weeklyReportResponse.getReport().getUsage_hist();
            if (weekly_usage != null)
                if (weekly_usage.getUsage_time() != null && !weekly_usage.getUsage_time().isEmpty()) {
                    initWeeklyUsage();
                } else cardView0.setVisibility(View.GONE);
            // This branch draws top apps at once, unlike the embedded path, which waits for
            // onEvent.
            if (top_apps != null) {
                if (top_apps.getUsage_time() != null && !top_apps.getUsage_time().isEmpty()) {
                    initTopApps();
                } else cardView1.setVisibility(View.GONE);
            }
            if (usage_hist != null) {
                if (usage_hist.getUsage_time() != null && !usage_hist.getUsage_time().isEmpty())
                    initHistogram();
                else cardView4.setVisibility(View.GONE);
            } else
                cardView4.setVisibility(View.GONE);
            if (top_you_tube != null) {
                if (top_you_tube.getUsage_time() != null && !top_you_tube.getUsage_time().isEmpty())
                    initYT();
                else cardView2.setVisibility(View.GONE);
            }
            if (top_web != null) {
                if (top_web.getUsage_time() != null && !top_web.getUsage_time().isEmpty())
                    initWEB();
                else cardView3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All five buy buttons behave the same way, passing the trial flag and the active profile.
     */
    @OnClick(R.id.buy1)
    public void setBuy1() {
        showBuySubscriptionActivityWithButton(trial,activeProfile);
    }

    @OnClick(R.id.buy2)
    public void setBuy2() {
        showBuySubscriptionActivityWithButton(trial,activeProfile);
    }

    @OnClick(R.id.buy3)
    public void setBuy3() {
        showBuySubscriptionActivityWithButton(trial,activeProfile);
    }

    @OnClick(R.id.buy4)
    public void setBuy4() {
        showBuySubscriptionActivityWithButton(trial,activeProfile);
    }
    @OnClick(R.id.buy0)
    public void setBuy0() {
        showBuySubscriptionActivityWithButton(trial,activeProfile);
    }

    /**
     * Opens the subscription screen for the given profile and records an add-to-cart analytics
     * event. It does nothing when the fragment is detached or the profile is null.
     */
    public void showBuySubscriptionActivityWithButton(boolean trial, BasicConfigurationInfo configuration) {
        if (getActivity() != null) {
            if (configuration != null) {
                // The current activity is finished before the new one starts, so back navigation
                // from the subscription screen does not return here.
                getActivity().finish();
                Gson gson = new Gson();
                String procuredProduct = gson.toJson(configuration);
                Intent intent = new Intent(getActivity(), BuySubscriptionActivity.class);
                intent.putExtra("configuration_key", procuredProduct);
                intent.putExtra("trial", trial);
                startActivity(intent);
                // Posted on the inherited event bus only after the start request is made.
                eventBus.post(AnalyticsEvent.addToCart());
            }
        }
    }
}
