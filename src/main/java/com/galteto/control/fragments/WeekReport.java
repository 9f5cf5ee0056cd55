/*
 * Shows one device's usage report for a seven-day window and lets the user step that window back
 * or forward a week at a time. onCreate reads the device and license values that newInstance
 * packed into the arguments, and onCreateView styles every chart once before loadData starts the
 * first fetch. loadData requests the report on an IO thread, and handleWeeklyResponse hands a
 * successful result to setupViews, which fills each section in turn. setUpScreenTimeChart must run
 * before the apps and groups charts, because it writes totalScreenTimeFormatted, which they show
 * in their centre. Pending requests are held in one CompositeSubscription that is cleared when the
 * view is destroyed.
 */
package com.galteto.control.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.databinding.FragmentWeekReportBinding;
import com.galteto.control.models.Report;
import com.galteto.control.models.TopApp;
import com.galteto.control.models.TopGroup;
import com.galteto.control.models.WeeklyUsage;
import com.galteto.control.models.YouTubeReport;
import com.galteto.control.network.WeeklyReportResponse;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.RateGaltetoServiceHelper;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The state that outlives a single report is the end day of the shown window (currentDateTo), plus
 * the values read once from the arguments. Charts, lists and counters are filled again from each
 * report that is fetched.
 */
public class WeekReport extends BaseFragment {

    /**
     * The configuration key and license expiry string are read from the arguments and are used
     * only when showBuySubscriptionActivity starts the purchase screen.
     */
    private String configuration;
    private String license_expiration_date;

    /**
     * When deviceId is null, loadData returns without fetching anything. It is also appended to
     * the preferences key that createDate is read from.
     */
    private String deviceId;
    private String deviceName;
    /**
     * This flag is copied onto each fetched report before binding, and it decides whether
     * setupViews adds the rating view.
     */
    private boolean isPaidLicense;
    /**
     * Assigned in onCreateView; every view access in this class goes through it, so view methods
     * may only run while a view exists.
     */
    private FragmentWeekReportBinding binding;
    /**
     * The earliest day the left arrow may lead to: setupHeader hides that arrow once the window
     * end falls before this instant.
     */
    private DateTime createDate;
    /**
     * The last day of the shown window. It starts at the day before now, so the first window is
     * the seven days up to yesterday, and only loadData changes it.
     */
    private DateTime  currentDateTo = DateTime.now().minusDays(1);
    /**
     * Ten colours appended by setupBaseViews, shared by the apps, groups, YouTube and web pies.
     * Their listeners pick a colour by slice index modulo the list size, which matches how the
     * chart library repeats a dataset's colours when there are more slices than colours.
     */
    private final ArrayList<Integer> sliceColors = new ArrayList<>();
    /**
     * Written by setUpScreenTimeChart only when the current week has screen time, and read for the
     * centre text of the apps and groups pies. A week with zero time leaves whatever text the
     * previous week set, or "" at first.
     */
    private String totalScreenTimeFormatted = "";
    /**
     * Collects every report request so that onDestroyView can drop them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        // The keys read here must match those written by newInstance; with no arguments at all,
        // every field keeps null or false.
        Bundle args = getArguments();
        if (args != null) {
            deviceId = args.getString("deviceId", null);
            deviceName = args.getString("device_name", null);
            isPaidLicense = args.getBoolean("isPaidLicense", false);
            configuration = args.getString("configuration_key", null);
            license_expiration_date = args.getString("expireDate", null);
        }

        // The preferences key is "create_date" joined with the device id. When it is absent, the
        // default of one year before now lets the user page back about a year. This read needs
        // deviceId, so it has to come after the arguments.
        createDate = new DateTime(sharedPreferences.getLong("create_date" + deviceId, DateTime.now().minusYears(1).getMillis()));
        // Logs one analytics event each time the fragment is created, not each time a week is
        // loaded.
        FirebaseAnalytics.send(requireContext(), "OPEN_ACT_WEEKLY_REPORT");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = FragmentWeekReportBinding.inflate(inflater, container, false);

        // Hands this fragment to the layout so that binding expressions can call its public
        // methods.
        binding.setFragment(this);
        binding.toolbar.setNavigationOnClickListener(v -> handleBackClick(v));
        String title = getString(R.string.weekly_report) + ": " + deviceName;
        binding.title.setText(title);
        // Styles the charts, sets the arrow listeners and fills sliceColors. loadData then shows
        // the header for the current window and starts the first request.
        setupBaseViews();

        loadData(this.currentDateTo);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes any request still running, so handleWeeklyResponse cannot touch a binding
        // whose view is gone. clear, unlike unsubscribe, leaves the container usable for a view
        // created later.
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Fills the web section: a numbered list of visited URLs and a pie of their shares. Entries of
     * 60 seconds or less count toward the total but are shown neither as rows nor as their own
     * slices.
     */
    private void setupWWWStats(Report report) {
        binding.pieChartWWW.clear();
        binding.pieChartWWW.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.text_black));
        binding.topWwwListLayout.removeAllViews();


        // With no web list, the pie is cleared and the count reads "-". A list that is present but
        // all zero reaches the same result through the totalUsage check below.
        if(report.getTop_web() != null){
            ArrayList<PieEntry> pieEntries = new ArrayList<>();

            // Sums seconds over every entry, short ones included, so the slice fractions below add
            // up to 1.
            int totalUsage = 0;
            for(YouTubeReport youTubeReport : report.getTop_web()){
                totalUsage+=youTubeReport.getUsage_time();
            }

            String wwwCount = report.getTotal_web_urls() + "";
            binding.wwwCount.setText(wwwCount);

            // The row number advances only for rows that are shown, so skipped entries leave no
            // gaps. Its parity alternates the two grey backgrounds.
            int e = 1;
            for(YouTubeReport youTubeReport : report.getTop_web()){
                // The check is strict: an entry of exactly 60 seconds is left out.
                if(youTubeReport.getUsage_time() > 60) //show only, if > 1 min
                {
                    // Inflated without a parent and then added with addView, so each row's layout
                    // parameters come from topWwwListLayout.
                    ViewGroup layoutItemReport = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.youtube_item_report,null);
                    layoutItemReport.setBackgroundColor(getResources().getColor(e % 2 == 0 ? R.color.grey_50 : R.color.grey_100));
                    String num = e + ".";
                    ((TextView)layoutItemReport.findViewById(R.id.yt_count)).setText(num);
                    ((TextView)layoutItemReport.findViewById(R.id.yt_title)).setText(youTubeReport.getUrl());
                    ((TextView)layoutItemReport.findViewById(R.id.yt_time)).setText(DateTimeHelper.convertMillisToDays(youTubeReport.getUsage_time()*1000L, false));
                    e++;

                    binding.topWwwListLayout.addView(layoutItemReport);

                }
            }

            // When the total is 0, no fractions are computed, which avoids dividing by zero, and
            // the chart shows its no-data text.
            if(totalUsage > 0) {
                int others = 0;
                for (YouTubeReport youTubeReport : report.getTop_web()) {

                    if (youTubeReport.getUsage_time() > 60) {
                        // The y value is the fraction of the total, and the raw seconds ride along
                        // as entry data for the selection listener. For example, entries of 300,
                        // 120 and 40 seconds give a total of 460: slices of 0.652 and 0.261, with
                        // the 40 seconds going into others as 0.087.
                        PieEntry topAppEntry = new PieEntry(((float) youTubeReport.getUsage_time() / (float) totalUsage),
                                youTubeReport.getUrl(),
                                youTubeReport.getUsage_time());

                        pieEntries.add(topAppEntry);
                    } else {
                        others += youTubeReport.getUsage_time();
                    }
                }

                // The Others slice is appended even when others is 0, so the slice list always
                // ends with it.
                PieEntry topAppEntry = new PieEntry(((float) others / (float) totalUsage),
                        getString(R.string.others),
                        others);

                pieEntries.add(topAppEntry);



                // The label is null because the legend is disabled below; slices are identified by
                // their entry labels instead.
                PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
                pieDataSet.resetColors();
                pieDataSet.setColors(sliceColors);
                pieDataSet.notifyDataSetChanged();
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineColor(ContextCompat.getColor(requireContext(),R.color.transparent));
                pieDataSet.setValueLinePart1Length(0.2f);
                pieDataSet.setValueLinePart2Length(0f);
                pieDataSet.setValueTextColor(ContextCompat.getColor(requireContext(),R.color.white_50));
                // Returning an empty string hides the numeric fraction on every slice, leaving
                // only the URL labels drawn outside the ring.
                pieDataSet.setValueFormatter(new ValueFormatter() { //label value text
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });

                PieData pieData = new PieData(pieDataSet);

                // Selecting a slice puts its label and duration in the centre, in that slice's
                // colour. The colour index uses the same modulo that the library uses when it
                // assigns colours to slices.
                binding.pieChartWWW.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        PieEntry pieEntry = (PieEntry) e;

                        // The entry data is the boxed seconds value passed when the entry was
                        // built. Unboxing it as int and multiplying by 1000L gives milliseconds
                        // for the formatter.
                        String centerText = pieEntry.getLabel() + "\n" + DateTimeHelper.convertMillisToDays(((int)e.getData()) * 1000L, false);
                        binding.pieChartWWW.setCenterText(centerText);
                        binding.pieChartWWW.setCenterTextColor(sliceColors.get(pieEntries.indexOf(e) % sliceColors.size()));

                    }

                    @Override
                    public void onNothingSelected() {
                        // Unlike the apps and groups pies, this chart has no total to fall back
                        // to, so the centre becomes empty.
                        binding.pieChartWWW.setCenterText("");
                    }
                });

                // Extra padding on all sides leaves room for the labels drawn outside the slices.
                binding.pieChartWWW.setExtraBottomOffset(25f);
                binding.pieChartWWW.setExtraTopOffset(25f);
                binding.pieChartWWW.setExtraLeftOffset(25f);
                binding.pieChartWWW.setExtraRightOffset(25f);
                binding.pieChartWWW.setDrawEntryLabels(true);
                binding.pieChartWWW.setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.text_black));
                binding.pieChartWWW.setCenterTextSize(22f);

                binding.pieChartWWW.getLegend().setEnabled(false);
                binding.pieChartWWW.setData(pieData);
                binding.pieChartWWW.invalidate();
            }
            else{
                binding.pieChartWWW.clear();
                binding.wwwCount.setText("-");
            }

        }
        else{
            binding.pieChartWWW.clear();
            binding.wwwCount.setText("-");
        }
    }

    /**
     * The window is seven days inclusive: it starts six days before the given end day. A window
     * ending on day 14 of a month is shown as starting on day 8, with the year printed only on the
     * end date.
     */
    private void setupHeader(DateTime currentStartDate) {
        String sDateFrom = DateTimeFormat.forPattern( "d MMM").print(currentStartDate.minusDays(6));
        String sDateTo = DateTimeFormat.forPattern("d MMM yyyy").print(currentStartDate);
        binding.currentPerdiodTitle.setText(sDateFrom + " - " + sDateTo);
        // Hides the right arrow when the day after the window end has the same day of the year as
        // today, that is, when the window already ends yesterday. Only the day of the year is
        // compared, not the year.
        if(currentStartDate.plusDays(1).getDayOfYear() == DateTime.now().getDayOfYear()){
            binding.arrowRight.setVisibility(View.GONE);
        }
        else {
            binding.arrowRight.setVisibility(View.VISIBLE);
        }

        // The instants are compared with their time of day, so a window whose end falls on the
        // creation day is still before createDate when its time is earlier.
        if(currentStartDate.isBefore(createDate)){
            binding.arrowLeft.setVisibility(View.GONE);
        }
        else {
            binding.arrowLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One-time styling of every chart, run once per created view. The report-specific setup
     * methods later only replace data, centre text and listeners.
     */
    private void setupBaseViews() {
        binding.arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrows step seven days from currentDateTo. The new end becomes current only
                // inside loadData, which then also redraws the header.
                DateTime newDate = currentDateTo.minusDays(7);
                loadData(newDate);
            }
        });
        binding.arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTime newDate = currentDateTo.plusDays(7);
                loadData(newDate);
            }
        });
        binding.pieChart.setNoDataText(getString(R.string.no_data));
        binding.pieChart.setNoDataTextColor(R.color.primaryDarkColor);
        // A hole radius of 80 percent with no transparent circle draws each pie as a thin ring
        // around a large centre text area.
        binding.pieChart.setTransparentCircleRadius(0f);
        binding.pieChart.setHoleRadius(80f);

        binding.warnChart.setNoDataText(getString(R.string.no_data));
        binding.warnChart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.warnChart.setTransparentCircleRadius(0f);
        binding.warnChart.setHoleRadius(80f);
        binding.warnLayout.setVisibility(View.GONE);

        binding.pieChartApps.setNoDataText(getString(R.string.no_data));
        binding.pieChartApps.setNoDataTextColor(R.color.primaryDarkColor);
        binding.pieChartApps.setTransparentCircleRadius(0f);
        binding.pieChartApps.setHoleRadius(80f);

        binding.pieChartGroups.setNoDataText(getString(R.string.no_data));
        binding.pieChartGroups.setNoDataTextColor(R.color.primaryDarkColor);
        binding.pieChartGroups.setTransparentCircleRadius(0f);
        binding.pieChartGroups.setHoleRadius(80f);

        binding.pieChartYtChannels.setNoDataText(getString(R.string.no_data));
        binding.pieChartYtChannels.setNoDataTextColor(R.color.primaryDarkColor);
        binding.pieChartYtChannels.setTransparentCircleRadius(0f);
        binding.pieChartYtChannels.setHoleRadius(80f);

        binding.pieChartWWW.setNoDataText(getString(R.string.no_data));
        binding.pieChartWWW.setNoDataTextColor(R.color.primaryDarkColor);
        binding.pieChartWWW.setTransparentCircleRadius(0f);
        binding.pieChartWWW.setHoleRadius(80f);


        binding.barChartHoursPerc.setNoDataText(getString(R.string.no_data));
        binding.barChartHoursPerc.setNoDataTextColor(R.color.primaryDarkColor);

        // One empty Description is shared by all charts, so none of them draws the library's
        // default description label.
        Description noDescription = new Description();
        noDescription.setText("");

        binding.pieChart.setDescription(noDescription);
        binding.pieChartApps.setDescription(noDescription);
        binding.pieChartGroups.setDescription(noDescription);
        binding.barChartHoursPerc.setDescription(noDescription);
        binding.pieChartYtChannels.setDescription(noDescription);

        binding.warnChart.setDescription(noDescription);
        binding.pieChartWWW.setDescription(noDescription);

        // The order of this list is the colour order of the first ten slices in the shared-colour
        // pies; an eleventh slice reuses the first colour.
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.red_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.deep_purple_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.light_green_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.cyan_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.lime_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.deep_orange_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.indigo_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.amber_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.teal_300));
        sliceColors.add(ContextCompat.getColor(requireContext(),R.color.pink_300));
    }


    /**
     * Draws a 24-bar chart of the percentage of the week's usage falling in each hour of the day.
     * Tapping a bar shows that hour's absolute time from the parallel usage-time map.
     */
    private void setupMostAppsBarChart(Report report) {
        binding.currentValueHours.setText("");
        binding.barChartHoursPerc.clear();

        // Both maps are required. Otherwise the chart is cleared and the selection text stays
        // empty.
        if(report.getUsage_hist() != null
                && report.getUsage_hist().getPercent() != null
                && report.getUsage_hist().getUsage_time() != null){
            Map<String, Float> usage_hist = report.getUsage_hist().getPercent();
            Map usageMapHours = report.getUsage_hist().getUsage_time();

            ArrayList<BarEntry> barEntries = new ArrayList<>();
            // The map keys are the hour numbers as strings, "0" to "23". A missing hour becomes a
            // 0 bar, so the x axis always has all 24 positions.
            for (int i = 0; i < 24; i++) {
                Float usage_hist_val = usage_hist.get(String.valueOf(i));
                BarEntry entry = new BarEntry(i, usage_hist_val == null ? 0 : usage_hist_val);
                barEntries.add(entry);
            }

            binding.barChartHoursPerc.setDrawGridBackground(false);
            binding.barChartHoursPerc.setPinchZoom(false);
            binding.barChartHoursPerc.setDoubleTapToZoomEnabled(false);
            binding.barChartHoursPerc.getAxisRight().setDrawGridLines(false);
            binding.barChartHoursPerc.getXAxis().setDrawGridLines(false);
            binding.barChartHoursPerc.getAxisLeft().setDrawGridLines(false);
            binding.barChartHoursPerc.getAxisRight().setEnabled(false);
            binding.barChartHoursPerc.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            binding.barChartHoursPerc.getXAxis().setDrawLabels(true);
            binding.barChartHoursPerc.getAxisRight().setDrawLabels(true);
            binding.barChartHoursPerc.getLegend().setEnabled(false); //hide legend
            binding.barChartHoursPerc.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(),R.color.transparent));
            binding.barChartHoursPerc.getAxisLeft().setAxisLineColor(ContextCompat.getColor(requireContext(),R.color.transparent));
            binding.barChartHoursPerc.getAxisLeft().setValueFormatter(new ValueFormatter() { //label value text
                @Override
                public String getFormattedValue(float value) {
                    // Left axis values are rounded to whole percent: 12.6 is shown as "13%".
                    return Math.round(value) + "%";
                }
            });
            binding.barChartHoursPerc.getXAxis().setValueFormatter(new ValueFormatter() { //label value text
                @Override
                public String getFormattedValue(float value) {
                    // The x value is truncated to an hour label: 7.0 is shown as "7:00".
                    return (int) value + ":00";
                }
            });

            binding.barChartHoursPerc.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    int h1 = (int)e.getX();

                    // The map is raw, so its value is cast to Float and rounded to whole seconds;
                    // a missing hour counts as 0. For example, 905.6 becomes 906 seconds.
                    int usageInSeconds = usageMapHours.get(String.valueOf((int)e.getX())) != null ?
                            Math.round((Float) usageMapHours.get(String.valueOf((int)e.getX()))) : 0;

                    // The second argument is true only for totals under 60 seconds.
                    String usageTimeFormatted = DateTimeHelper.convertMillisToDays(usageInSeconds * 1000L, usageInSeconds < 60);

                    // For x = 14 the text reads like "<duration> between 14:00-15:00 <in last 7
                    // days>". The end hour is simply h1 + 1, so the 23 bar ends at "24:00".
                    String entryData = usageTimeFormatted + " " + getString(R.string.between) + " "
                            + h1 + ":00"
                            + "-" + (h1 + 1) + ":00"
                            + " " + getString(R.string.in_last_7days);


                    binding.currentValueHours.setText(entryData);

                }

                @Override
                public void onNothingSelected() {
                    binding.currentValueHours.setText("");
                }
            });

            BarDataSet barDataSet = new BarDataSet(barEntries, null);
            barDataSet.setColor(ContextCompat.getColor(requireContext(),R.color.teal_300));
            barDataSet.setHighLightColor(ContextCompat.getColor(requireContext(),R.color.teal_100));

            BarData data = new BarData(barDataSet);
            data.notifyDataChanged();

            // setFitBars pads the x range by half a bar width, so the first and last bars are
            // drawn whole.
            binding.barChartHoursPerc.setFitBars(true);
            binding.barChartHoursPerc.setData(data);
            binding.barChartHoursPerc.invalidate();
        }else{
            binding.barChartHoursPerc.clear();
        }
    }

    /**
     * Draws the share of each app in the week's app time. Apps above 5 percent get their own
     * slice, and the rest are merged into Others. The centre shows the total screen time unless a
     * slice is selected.
     */
    private void setupMostAppsChart(Report report) {

        binding.pieChartApps.clear();
        binding.pieChartApps.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.text_black));

        // A null or empty app list clears the chart. A list whose times sum to 0 is cleared by the
        // check after the sum.
        if(report.getTop_apps() != null
                && !report.getTop_apps().isEmpty()
        ) {
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            int totalScreenTime = 0;
            for (TopApp topApp : report.getTop_apps()) {
                totalScreenTime += topApp.getUsage_time();
            }
            if(totalScreenTime > 0) {
                int others = 0;
                for (TopApp topApp : report.getTop_apps()) {

                    // The check is strict: an app at exactly 5 percent goes to Others. For apps of
                    // 600, 380 and 20 seconds (total 1000), the first two get slices of 0.6 and
                    // 0.38, and the third makes an Others slice of 0.02.
                    if((float) topApp.getUsage_time() / (float) totalScreenTime > 0.05f ) {
                        PieEntry topAppEntry = new PieEntry(((float) topApp.getUsage_time() / (float) totalScreenTime),
                                topApp.getApp_name(),
                                topApp.getUsage_time());

                        pieEntries.add(topAppEntry);
                    } else {
                        others += topApp.getUsage_time();
                    }
                }

                PieEntry topAppEntry = new PieEntry(((float) others / (float) totalScreenTime),
                        getString(R.string.others),
                        others);

                pieEntries.add(topAppEntry);

                PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
                pieDataSet.resetColors();
                pieDataSet.setColors(sliceColors);
                pieDataSet.notifyDataSetChanged();
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineColor(ContextCompat.getColor(requireContext(),R.color.transparent));
                pieDataSet.setValueLinePart1Length(0.2f);
                pieDataSet.setValueLinePart2Length(0f);
                pieDataSet.setValueTextColor(ContextCompat.getColor(requireContext(),R.color.white_50));
                pieDataSet.setValueFormatter(new ValueFormatter() { //label value text
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });

                PieData pieData = new PieData(pieDataSet);

                binding.pieChartApps.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        PieEntry pieEntry = (PieEntry) e;

                        String centerText = pieEntry.getLabel() + "\n" + DateTimeHelper.convertMillisToDays(((int)e.getData()) * 1000L, false);
                        binding.pieChartApps.setCenterText(centerText);
                        // The colour index wraps with the list size, matching the colour the
                        // library gave the slice when there are more than ten slices.
                        binding.pieChartApps.setCenterTextColor(sliceColors.get(pieEntries.indexOf(e) % sliceColors.size()));

                    }

                    @Override
                    public void onNothingSelected() {
                        binding.pieChartApps.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.text_black));
                        // Clearing the selection restores the default black total text. That text
                        // comes from totalScreenTimeFormatted, so it stays correct only while
                        // setUpScreenTimeChart has run for the same report.
                        binding.pieChartApps.setCenterText(getString(R.string.total) + "\n" + totalScreenTimeFormatted);
                    }
                });

                binding.pieChartApps.setCenterText(getString(R.string.total) + "\n" + totalScreenTimeFormatted);
                binding.pieChartApps.setExtraBottomOffset(25f);
                binding.pieChartApps.setExtraTopOffset(25f);
                binding.pieChartApps.setExtraLeftOffset(25f);
                binding.pieChartApps.setExtraRightOffset(25f);
                binding.pieChartApps.setDrawEntryLabels(true);
                binding.pieChartApps.setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.text_black));
                binding.pieChartApps.setCenterTextSize(22f);

                binding.pieChartApps.getLegend().setEnabled(false);
                binding.pieChartApps.setData(pieData);
                binding.pieChartApps.invalidate();
            }
            else{
                binding.pieChartApps.clear();
            }
        }
        else{
            binding.pieChartApps.clear();
        }

    }

    /**
     * Works like the apps pie, with the same 5 percent cut and the same Others slice, but groups
     * report entries by group id, and that id is used as the slice label.
     */
    private void setupMostGroupsChart(Report report) {

        binding.pieChartGroups.clear();
        binding.pieChartGroups.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.text_black));

        if(report.getTop_groups() != null
                && !report.getTop_groups().isEmpty()
        ) {
            ArrayList<PieEntry> pieEntries = new ArrayList<>();

            int totalScreenTime = 0;
            for (TopGroup topGroup : report.getTop_groups()) {
                totalScreenTime += topGroup.getUsage_time();
            }
            if(totalScreenTime > 0) {
                int others = 0;
                for (TopGroup topGroup : report.getTop_groups()) {

                    if ((float) topGroup.getUsage_time() / (float) totalScreenTime > 0.05f) {
                        PieEntry topGroupEntry = new PieEntry(((float) topGroup.getUsage_time() / (float) totalScreenTime),
                                topGroup.getGroup_id(),
                                topGroup.getUsage_time());

                        pieEntries.add(topGroupEntry);
                    } else {
                        others += topGroup.getUsage_time();
                    }
                }

                PieEntry topGroupEntry = new PieEntry(((float) others / (float) totalScreenTime),
                        getString(R.string.others),
                        others);

                pieEntries.add(topGroupEntry);


                PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
                pieDataSet.resetColors();
                pieDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.text_black));
                pieDataSet.setColors(sliceColors);
                pieDataSet.notifyDataSetChanged();
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                pieDataSet.setValueLinePart1Length(0.2f);
                pieDataSet.setValueLinePart2Length(0f);
                pieDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.white_50));
                pieDataSet.setValueFormatter(new ValueFormatter() { //label value text
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });

                PieData pieData = new PieData(pieDataSet);


                binding.pieChartGroups.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        PieEntry pieEntry = (PieEntry) e;

                        String centerText = pieEntry.getLabel() + "\n" + DateTimeHelper.convertMillisToDays(((int)e.getData()) * 1000L, false);
                        binding.pieChartGroups.setCenterText(centerText);
                        binding.pieChartGroups.setCenterTextColor(sliceColors.get(pieEntries.indexOf(e) % sliceColors.size()));

                    }

                    @Override
                    public void onNothingSelected() {
                        binding.pieChartGroups.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.text_black));
                        binding.pieChartGroups.setCenterText(getString(R.string.total)  + "\n" + totalScreenTimeFormatted);

                    }
                });

                binding.pieChartGroups.setCenterText(getString(R.string.total) + "\n" + totalScreenTimeFormatted);
                binding.pieChartGroups.setExtraBottomOffset(25f);
                binding.pieChartGroups.setExtraTopOffset(25f);
                binding.pieChartGroups.setExtraLeftOffset(25f);
                binding.pieChartGroups.setExtraRightOffset(25f);
                binding.pieChartGroups.setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.text_black));
                binding.pieChartGroups.setDrawEntryLabels(true);
                binding.pieChartGroups.setCenterTextSize(22f);

                binding.pieChartGroups.getLegend().setEnabled(false);
                binding.pieChartGroups.setData(pieData);
                binding.pieChartGroups.invalidate();
            }
            else{
                binding.pieChartGroups.clear();
            }
        }
        else{
            binding.pieChartGroups.clear();
        }
    }

    /**
     * Sums this week's and the previous week's screen time, split by whitelisted flag, and shows
     * total, daily average and change. It then draws the change ring and a two-slice limited
     * versus unlimited pie. The caller guarantees that getWeekly_usage is non-null.
     */
    private void setUpScreenTimeChart(Report report) {

            binding.pieChart.clear();
            binding.pieChart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.text_black));
            int currentUnlimitedScreenTime = 0;
            int currentLimitedScreenTime = 0;

            int previousUnlimitedScreenTime = 0;
            int previousLimitedScreenTime = 0;
            int changePerc = 0;
            for (WeeklyUsage weeklyUsage : report.getWeekly_usage()) {

                // Rows for the last seven days go to the current totals: whitelisted true is
                // unlimited, false is limited, and a null flag is skipped. A later row of the same
                // kind overwrites an earlier one instead of adding to it.
                if (weeklyUsage.getDiff_days_week().equals(WeeklyUsage.LAST_7_DAYS)
                        && weeklyUsage.getWhitelisted() != null) {
                    if (weeklyUsage.getWhitelisted()) {
                        currentUnlimitedScreenTime = weeklyUsage.getUsage_time();

                    } else {
                        currentLimitedScreenTime = weeklyUsage.getUsage_time();
                    }
                }

                // Rows for the seven days before fill the previous-week totals with the same
                // rules. They are used only for the difference in time, not for the percentage.
                if (weeklyUsage.getDiff_days_week().equals(WeeklyUsage.BEFORE_7_DAYS)
                        && weeklyUsage.getWhitelisted() != null) {
                    if (weeklyUsage.getWhitelisted()) {
                        previousUnlimitedScreenTime = weeklyUsage.getUsage_time();

                    } else {
                        previousLimitedScreenTime = weeklyUsage.getUsage_time();
                    }
                }
            }

            int currentScreenTime = currentUnlimitedScreenTime + currentLimitedScreenTime;
            int previousScreenTime = previousUnlimitedScreenTime + previousLimitedScreenTime;
            // The percentage comes from the report itself, rounded half up (12.4 gives 12, -7.6
            // gives -8), not from the two totals above. Any missing level of the chain yields 0.
            changePerc = report.getWeekly_usage_percent_change() != null
                    && report.getWeekly_usage_percent_change().getUsage_time() != null
                    && report.getWeekly_usage_percent_change().getUsage_time().getLast_7days() != null
                    ? Math.round(report.getWeekly_usage_percent_change().getUsage_time().getLast_7days()) : 0;

            // The difference is in seconds and can be negative: 36000 seconds now against 30000
            // before gives 6000.
            int diffScreenTime = currentScreenTime - previousScreenTime;
            String diffScreenText = DateTimeHelper.convertMillisToDays(diffScreenTime * 1000L, false);
            String totalScreenTime = DateTimeHelper.convertMillisToDays(currentScreenTime * 1000L, false);
            // The integer division by 7 happens before the conversion to milliseconds, so the
            // remainder is dropped. 36000 seconds gives 5142 seconds per day.
            String averageScreenTime = DateTimeHelper.convertMillisToDays((currentScreenTime / 7 * 1000L), false);

            // A change of 0 shows only "(+diff)". A positive change shows "+12% (+diff)". A
            // negative change shows "-8% (diff)", relying on the integer's own minus sign and the
            // formatter's rendering of the negative difference.
            String perc = changePerc == 0 ? "(+" + diffScreenText + ")" :
                    changePerc >= 0 ?
                            (  "+" + changePerc + "% (+" + diffScreenText + ")") : ("" + changePerc + "% (" + diffScreenText + ")");


            binding.screenTimeTotalValue.setText(totalScreenTime);
            binding.screenTimeAverageValue.setText(averageScreenTime);
            binding.screenTimeTotalValuePerc.setText(perc);
            // Only a negative change is green. Zero and increases are red, matching the ring drawn
            // by setupWarnChart.
            binding.screenTimeTotalValuePerc.setTextColor(ContextCompat.getColor(requireContext(), changePerc < 0 ? R.color.green_500 : R.color.red_500));
            // The increased flag is changePerc >= 0, so an unchanged week is treated as increased.
            // The ring is drawn even when the current week has no screen time.
            setupWarnChart(changePerc, diffScreenText, changePerc >= 0 ? true : false);

            if (currentScreenTime > 0) {
                ArrayList<PieEntry> pieEntries = new ArrayList<>();
                pieEntries.add(new PieEntry(((float) currentLimitedScreenTime / (float) currentScreenTime),
                        getString(R.string.limited_apps),
                        currentLimitedScreenTime));

                pieEntries.add(new PieEntry(((float) currentUnlimitedScreenTime / (float) currentScreenTime),
                        getString(R.string.unlimited_apps),
                        currentUnlimitedScreenTime));

                // This local list shadows the field and holds exactly two colours, one per entry,
                // so the listener below indexes it without a modulo.
                ArrayList<Integer> sliceColors = new ArrayList<>();
                sliceColors.add(ContextCompat.getColor(requireContext(), R.color.light_blue_400));
                sliceColors.add(ContextCompat.getColor(requireContext(), R.color.green_400));

                PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
                pieDataSet.resetColors();
                pieDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.white_50));
                pieDataSet.setColors(sliceColors);
                pieDataSet.notifyDataSetChanged();

                PieData pieData = new PieData(pieDataSet);
                // The formatter returns "" for every slice, so no percentages appear on the ring;
                // the legend carries the two labels instead.
                pieData.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        int perc = Math.round(value * 100);
                        String v = "";
                        return v;
                    }
                });

                // Set before the apps and groups charts run, so their centre totals show this
                // week's value.
                totalScreenTimeFormatted = DateTimeHelper.convertMillisToDays(currentScreenTime * 1000L, false);

                binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        PieEntry pieEntry = (PieEntry) e;

                        String centerText = pieEntry.getLabel() + "\n" + DateTimeHelper.convertMillisToDays(((int) e.getData()) * 1000L, false);
                        binding.pieChart.setCenterTextColor(sliceColors.get(pieEntries.indexOf(e)));
                        binding.pieChart.setCenterText(centerText);
                    }

                    @Override
                    public void onNothingSelected() {
                        binding.pieChart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.text_black));
                        binding.pieChart.setCenterText(getString(R.string.total) + "\n" + totalScreenTimeFormatted);
                    }
                });

                binding.pieChart.setCenterText(getString(R.string.total) + "\n" + totalScreenTimeFormatted);
                // Entry labels are off and a horizontal legend below the chart names the two
                // slices, unlike the label-on-slice pies.
                binding.pieChart.setDrawEntryLabels(false);
                binding.pieChart.setCenterTextSize(22f);

                binding.pieChart.getLegend().setTextSize(13f);
                binding.pieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
                binding.pieChart.getLegend().setDrawInside(false);
                binding.pieChart.setData(pieData);
                binding.pieChart.invalidate();
            } else {
                binding.pieChart.clear();
            }

    }

    /**
     * Fills the YouTube section: counts of videos and channels, a numbered list of videos longer
     * than a minute, and a pie of channel shares. The list comes from getTop_you_tube and the pie
     * from getTop_you_tube_channels.
     */
    private void setupMostYtChannelsChart(Report report) {

        binding.pieChartYtChannels.clear();
        binding.pieChartYtChannels.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.text_black));
        binding.topYtListLayout.removeAllViews();

        // All three fields must be present. If any is null, the pie is cleared and both counts
        // read "-".
        if(report.getTotal_yt_channels() != null && report.getTop_you_tube_channels() != null && report.getTop_you_tube() != null) {
            ArrayList<PieEntry> pieEntries = new ArrayList<>();

            int totalUsage = 0;
            for (YouTubeReport youTubeReport : report.getTop_you_tube_channels()) {
                totalUsage += youTubeReport.getUsage_time();
            }

            String ytMoviesCount = report.getTotal_yt_movies() + "";
            String ytChannelsCount = report.getTotal_yt_channels() + "";

            binding.ytMoviesCount.setText(ytMoviesCount);
            binding.ytChannelsCount.setText(ytChannelsCount);

            // Rows use the video title and are numbered only for shown items, alternating grey by
            // parity as in the web list.
            int e = 1;
            for (YouTubeReport youTubeReport : report.getTop_you_tube()) {
                if (youTubeReport.getUsage_time() > 60) {
                    ViewGroup layoutItemReport = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.youtube_item_report,null);
                    layoutItemReport.setBackgroundColor(getResources().getColor(e % 2 == 0 ? R.color.grey_50 : R.color.grey_100));
                    String num = e + ".";
                    ((TextView)layoutItemReport.findViewById(R.id.yt_count)).setText(num);
                    ((TextView)layoutItemReport.findViewById(R.id.yt_title)).setText(youTubeReport.getTitle());
                    ((TextView)layoutItemReport.findViewById(R.id.yt_time)).setText(DateTimeHelper.convertMillisToDays(youTubeReport.getUsage_time() * 1000L, false));
                    e++;

                    binding.topYtListLayout.addView(layoutItemReport);

                }
            }


            if (totalUsage > 0) {
                int others = 0;
                for (YouTubeReport youTubeReport : report.getTop_you_tube_channels()) {

                    // Channels longer than 60 seconds get a slice labelled with their URL, and
                    // shorter ones are merged into the Others slice appended below.
                    if (youTubeReport.getUsage_time() > 60) {
                        PieEntry topGroupEntry = new PieEntry(((float) youTubeReport.getUsage_time() / (float) totalUsage),
                                youTubeReport.getUrl(),
                                youTubeReport.getUsage_time());

                        pieEntries.add(topGroupEntry);
                    } else {
                        others += youTubeReport.getUsage_time();
                    }
                }

                PieEntry topGroupEntry = new PieEntry(((float) others / (float) totalUsage),
                        getString(R.string.others),
                        others);

                pieEntries.add(topGroupEntry);


                PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
                pieDataSet.resetColors();
                pieDataSet.setColors(sliceColors);
                pieDataSet.notifyDataSetChanged();
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                pieDataSet.setValueLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                pieDataSet.setValueLinePart1Length(0.2f);
                pieDataSet.setValueLinePart2Length(0f);
                pieDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.white_50));
                pieDataSet.setValueFormatter(new ValueFormatter() { //label value text
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });

                PieData pieData = new PieData(pieDataSet);
                binding.pieChartYtChannels.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        PieEntry pieEntry = (PieEntry) e;

                        String centerText = pieEntry.getLabel() + "\n" + DateTimeHelper.convertMillisToDays(((int)e.getData()) * 1000L, false);
                        binding.pieChartYtChannels.setCenterText(centerText);
                        binding.pieChartYtChannels.setCenterTextColor(sliceColors.get(pieEntries.indexOf(e) % sliceColors.size()));

                    }

                    @Override
                    public void onNothingSelected() {
                        binding.pieChartYtChannels.setCenterText("");
                    }
                });
                binding.pieChartYtChannels.setExtraBottomOffset(25f);
                binding.pieChartYtChannels.setExtraTopOffset(25f);
                binding.pieChartYtChannels.setExtraLeftOffset(25f);
                binding.pieChartYtChannels.setExtraRightOffset(25f);
                binding.pieChartYtChannels.setDrawEntryLabels(true);
                binding.pieChartYtChannels.setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.text_black));
                binding.pieChartYtChannels.setCenterTextSize(22f);

                binding.pieChartYtChannels.getLegend().setEnabled(false);
                binding.pieChartYtChannels.setData(pieData);
                binding.pieChartYtChannels.invalidate();
            }
            else {
                binding.pieChartYtChannels.clear();
                binding.ytMoviesCount.setText("-");
                binding.ytChannelsCount.setText("-");
            }
        }
        else {
            binding.pieChartYtChannels.clear();
            binding.ytMoviesCount.setText("-");
            binding.ytChannelsCount.setText("-");
        }
    }

    /**
     * Draws a one-slice ring whose colour signals the change: red when increased, green otherwise.
     * The percentage and the difference are in the centre. It also shows warnLayout, which
     * setupViews and setupBaseViews had hidden.
     */
    private void setupWarnChart(int changePerc, String diffScreenTime, boolean increased) {
        binding.warnLayout.setVisibility(View.VISIBLE);
        binding.warnChart.clear();

        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // A single entry with value 1 fills the whole ring, so only the colour carries meaning.
        pieEntries.add(new PieEntry("", 1));

        ArrayList<Integer> sliceColors = new ArrayList<>();
        if(increased){
            binding.warnChart.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.red_400));
            sliceColors.add(ContextCompat.getColor(requireContext(),R.color.red_400));
        }
        else {
            binding.warnChart.setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.green_400));
            sliceColors.add(ContextCompat.getColor(requireContext(),R.color.green_400));
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
        pieDataSet.setColors(sliceColors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return  "";
            }
        });

        // For 12 the text is "+12%". For -8 it is " -8%", with a leading space and the minus from
        // the integer itself. The 0 case is not used here.
        String perc = changePerc > 0 ?
                ("+" + changePerc + "%") :
                (" " + changePerc + "%");

        // An unchanged week shows only "+diff". Otherwise the percentage and the difference are on
        // two lines.
        String spaces = changePerc == 0 ? "+" + diffScreenTime : perc + "\n" + diffScreenTime;
        binding.warnChart.setCenterText(spaces);
        binding.warnChart.setDrawEntryLabels(false);
        binding.warnChart.setCenterTextSize(26f);

        binding.warnChart.getLegend().setEnabled(false);
        binding.warnChart.setData(pieData);
        binding.warnChart.invalidate();
    }

    /**
     * Resets every section to empty or dash values when a report has no weekly usage. The warn
     * ring is hidden, not cleared.
     */
    private void setNoData() {
        binding.screenTimeTotalValue.setText("-");
        binding.screenTimeAverageValue.setText("-");
        binding.screenTimeTotalValuePerc.setText("-");

        binding.barChartHoursPerc.clear();
        binding.pieChart.clear();
        binding.pieChartApps.clear();
        binding.pieChartGroups.clear();
        binding.pieChartYtChannels.clear();

        binding.ytMoviesCount.setText("-");
        binding.ytChannelsCount.setText(getString(R.string.watched_channels));
        binding.wwwCount.setText("-");
        binding.topYtListLayout.removeAllViews();
        binding.topWwwListLayout.removeAllViews();

        binding.pieChartWWW.clear();

        binding.warnLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the state a previous week may have left: the warn ring, the hour text and the YouTube
     * and web centre texts. It then runs the section builders in order.
     */
    private void setupViews(Report report) {
        binding.warnLayout.setVisibility(View.GONE);
        binding.currentValueHours.setText("");

        binding.pieChartYtChannels.setCenterText("");
        binding.pieChartWWW.setCenterText("");

        // A report without weekly usage is treated as no data, because setUpScreenTimeChart
        // iterates that list without checking it.
        if(report == null
                || report.getWeekly_usage() == null){
            setNoData();
            return;
        }

        // This call must come before the apps and groups charts, which read the
        // totalScreenTimeFormatted it sets.
        setUpScreenTimeChart(report);
        setupMostAppsBarChart(report);
        setupMostAppsChart(report);
        setupMostGroupsChart(report);

        setupMostYtChannelsChart(report);
        setupWWWStats(report);

        if(isPaidLicense){
            // The rating view is added only for paid licenses, once per shown report.
            RateGaltetoServiceHelper.addRatingView(binding.layoutMain, RateGaltetoServiceHelper.GaltetoServiceRating.WEEKLY_REPORT_PC, sharedPreferences, requireContext());
        }
    }

    private void hideLoadingIndicator() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * The isAdded check skips the update after the fragment has left its activity. runOnUiThread
     * runs the change at once when already on the main thread, and posts it otherwise.
     */
    private void disableLoading() {
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> hideLoadingIndicator());
        }
    }

    private void showLoadingIndicator() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> showLoadingIndicator());
        }
    }

    /**
     * A null device id returns before anything changes. Otherwise the new end day becomes current
     * before the request starts, so the arrows step from the requested week even if the request
     * fails.
     */
    private void loadData(DateTime currentStartDate){

        if (deviceId == null) {
            return;
        }
        else{
            currentDateTo = currentStartDate;
        }

        setupHeader(currentStartDate);

        showLoading();

        // The report is requested by its end day, formatted as year-month-day.
        String reportDate = DateTimeFormat.forPattern("yyyy-MM-dd").print(currentStartDate);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where both handlers touch views. Adding it to subscriptions lets onDestroyView cancel
        // it.
        subscriptions.add(endpointService.getWeeklyReport(deviceId, reportDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleWeeklyResponse, this::handleLoadError));
    }

    private void handleWeeklyResponse(WeeklyReportResponse weeklyReportResponse){
        // Only a response whose status is exactly "SUCCESS" replaces the content. Any other
        // response just hides the loader and leaves the previous week's charts in place.
        if (weeklyReportResponse != null && "SUCCESS".equals(weeklyReportResponse.getStatus())) {
            Timber.d("success get weekly report");
            // The license flag is copied onto the report before it is bound, so layout expressions
            // that read it see this fragment's value.
            weeklyReportResponse.getReport().setPaidLicense(isPaidLicense);
            binding.setReport(weeklyReportResponse.getReport());
            binding.layoutMain.setVisibility(View.VISIBLE);
            setupViews(weeklyReportResponse.getReport());
        }
        // Runs for both successful and unsuccessful responses, so the loader never stays visible
        // after a reply.
        disableLoading();
    }

    /**
     * A failed request only logs and hides the loader. The header already shows the new window
     * while the charts keep the older data.
     */
    private void handleLoadError(Throwable throwable) {
        Timber.e("error get weekly report %s", throwable.getMessage());
        disableLoading();
    }

    private void handleBackClick(View v) {
        requireActivity().onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The argument keys here must match the ones onCreate reads. The date parameter is stored as
     * "expireDate", and only showBuySubscriptionActivity uses it.
     */
    public static Fragment newInstance(String deviceId,
                                       String deviceName,
                                       boolean isPaidLicense,
                                       String configuration_key,
                                       String date
    ) {
        Fragment fragment = new WeekReport();

        Bundle args = BundleBuilder.of("deviceId", deviceId, "device_name", deviceName);
        args.putString("configuration_key", configuration_key);
        args.putString("expireDate", date);
        args.putBoolean("isPaidLicense", isPaidLicense);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the purchase screen with the configuration key and expiry date read from the
     * arguments and the trial flag set to true. It then finishes the host activity, so going back
     * does not return to this report.
     */
    public void showBuySubscriptionActivity() {
        Intent intent = new Intent(getContext(), BuySubscriptionActivity.class);
        intent.putExtra("configuration_key", configuration);
        intent.putExtra("expireDate", license_expiration_date);
        intent.putExtra("trial" , true);
        startActivity(intent);
        requireActivity().finish();
    }
}
