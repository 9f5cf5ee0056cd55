/*
 * Shows a seven-day medicine report for one device, ending on the day held in currentDateTo, as
 * per-drug summary rows, three bar charts (shown, confirmed, missed) and one day-by-day view per
 * drug. onCreate reads the device arguments, and onCreateView wires the week arrows and calls
 * loadData. loadData stores the new end day, redraws the header, clears old content and requests
 * the report on an IO thread; the result comes back on the main thread to handleReportResponse,
 * which on "SUCCESS" calls setupViews, which calls getCount, getEventHours and setupCharts. All of
 * these read currentDateTo, so it must be set before the request starts. Only one request
 * subscription is kept: each new load cancels the previous one, and onDestroyView cancels the
 * last.
 */
package com.galteto.control.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.databinding.FragmentMedicineReportSlBinding;
import com.galteto.control.databinding.MedicineSummaryItemBinding;
import com.galteto.control.fragments.profile.AutoStatsFragment;
import com.galteto.control.models.BasicMedicineData;
import com.galteto.control.models.DrugConfirmHour;
import com.galteto.control.models.ReportMedicineSL;
import com.galteto.control.models.ReportMedicineSL.MedicineEvent;
import com.galteto.control.models.ReportMedicineSL.Report;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.views.DrugReportWeekView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MedicineWeeklyReportSLFragment extends BaseFragment {

    /**
     * Last day of the displayed window; the window covers this day and the six before it. It
     * starts at today, and after construction only loadData changes it, by plus or minus 7 days
     * from the arrow handlers.
     */
    private DateTime currentDateTo = DateTime.now();
    private FragmentMedicineReportSlBinding binding;
    /**
     * Lower bound for paging back: setupHeader hides the left arrow once the window end is before
     * this moment, one year before the fragment was constructed.
     */
    private final DateTime createDate = DateTime.now().minusYears(1);
    /**
     * Used by DailyValueFormatter for the x-axis labels of all three charts.
     */
    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("d MMM");
    private String deviceId, deviceName,  configuration;
    /**
     * Keys passed to addMedicineSummaryView to choose a container; as final String fields set from
     * literals they are constant variables, which is what lets them serve as case labels in its
     * switch.
     */
    private final String TypeShown = "shown";
    private final String TypeConfirmed = "confirmed";
    private final String TypeMissed = "missed";
    /**
     * Holds the pending report request so that loadData and onDestroyView can cancel it.
     */
    private Subscription reportSubscription;

    /**
     * Runs before each load so the previous week's rows, totals, drug views and bars do not stay
     * on screen while the next week loads; chart clear() makes each chart show the no-data text
     * set here.
     */
    private void clearDataFromViews() {
        binding.containerShown.removeAllViews();
        binding.containerConfirm.removeAllViews();
        binding.containerMissed.removeAllViews();

        binding.sumShown.setText("");
        binding.sumConfirmed.setText("");
        binding.sumMissed.setText("");
        binding.shownCount.setText("");
        binding.confirmedCount.setText("");
        binding.missedCount.setText("");
        binding.layoutDrugs.removeAllViews();
        binding.chartShown.setNoDataText(getString(R.string.no_data));
        binding.chartShown.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        binding.chartShown.clear();
        binding.chartConfirmed.setNoDataText(getString(R.string.no_data));
        binding.chartConfirmed.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        binding.chartConfirmed.clear();
        binding.chartMissed.setNoDataText(getString(R.string.no_data));
        binding.chartMissed.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        binding.chartMissed.clear();
    }

    /**
     * Counts events whose def uuid contains defUuid, using String.contains, so a match on part of
     * the string also counts; events with a null uuid are skipped. A null list or null defUuid
     * gives 0. Example: uuids "a1", "a1", "b2" with defUuid "a1" give 2.
     */
    private int getCount(String defUuid, List<ReportMedicineSL.MedicineEvent> medicineEventReports) {
        int eventsCount = 0;
        if (medicineEventReports == null || defUuid == null)
            return eventsCount;
        for (ReportMedicineSL.MedicineEvent e : medicineEventReports) {
            if (e.getMedicineRemainderEventDefUuid() != null && e.getMedicineRemainderEventDefUuid().contains(defUuid))
                eventsCount++;
        }
        return eventsCount;
    }

    /**
     * Builds seven lists, index 0 for the oldest day of the window up to index 6 for
     * currentDateTo, holding the reminder time of each event for one drug. Confirmed events are
     * flagged true and missed events false; prompt events are not used. A null report or defUuid
     * returns null instead of seven empty lists. Example: if currentDateTo is day 100 of the year,
     * an event on day 98 matches minusDays(2) and lands in day5, index 4. Integer.parseInt throws
     * NumberFormatException if the seconds string is not a plain int.
     */
    private ArrayList<ArrayList<DrugConfirmHour>> getEventHours(Report report, String defUuid) {
        if (report == null || defUuid == null)
            return null;

        ArrayList<ArrayList<DrugConfirmHour>> daysHours = new ArrayList<>();
        ArrayList<DrugConfirmHour> day1 = new ArrayList<>();
        ArrayList<DrugConfirmHour> day2 = new ArrayList<>();
        ArrayList<DrugConfirmHour> day3 = new ArrayList<>();
        ArrayList<DrugConfirmHour> day4 = new ArrayList<>();
        ArrayList<DrugConfirmHour> day5 = new ArrayList<>();
        ArrayList<DrugConfirmHour> day6 = new ArrayList<>();
        ArrayList<DrugConfirmHour> day7 = new ArrayList<>();

        // Confirmations are processed before missed events, so within each day the true entries
        // come before the false ones.
        if (report.getConfirmationsReport() != null) {
            for (MedicineEvent event : report.getConfirmationsReport()) {//get reports for particular drug
                if (event.getMedicineRemainderEventDefUuid() != null && event.getMedicineRemainderEventDefUuid().equals(defUuid)) {

                    if (event.getMedicineRemainderEventDaySecondsList() != null) {
                        DateTime dateTime = new DateTime(event.getDateOnly());

                        // Days are matched on day of year only, with the year not compared; an
                        // event on none of the seven days is dropped.
                        if (dateTime.getDayOfYear() == currentDateTo.getDayOfYear()) {
                            day7.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(1).getDayOfYear()) {
                            day6.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(2).getDayOfYear()) {
                            day5.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(3).getDayOfYear()) {
                            day4.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(4).getDayOfYear()) {
                            day3.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        }else if (dateTime.getDayOfYear() == currentDateTo.minusDays(5).getDayOfYear()) {
                            day2.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(6).getDayOfYear()) {
                            day1.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), true));
                        }
                    }
                }
            }
        }

        // Same day matching as above, but the entries are flagged false so the drug view can tell
        // missed times from confirmed ones.
        if (report.getMissedMedicinesReport() != null) {
            for (MedicineEvent event : report.getMissedMedicinesReport()) {//get reports for particular drug
                if (event.getMedicineRemainderEventDefUuid() != null && event.getMedicineRemainderEventDefUuid().equals(defUuid)) {
                    if (event.getMedicineRemainderEventDaySecondsList() != null) {
                        DateTime dateTime = new DateTime(event.getDateOnly());

                        if (dateTime.getDayOfYear() == currentDateTo.getDayOfYear()) {
                            day7.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(1).getDayOfYear()) {
                            day6.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(2).getDayOfYear()) {
                            day5.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(3).getDayOfYear()) {
                            day4.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(4).getDayOfYear()) {
                            day3.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        }else if (dateTime.getDayOfYear() == currentDateTo.minusDays(5).getDayOfYear()) {
                            day2.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        } else if (dateTime.getDayOfYear() == currentDateTo.minusDays(6).getDayOfYear()) {
                            day1.add(new DrugConfirmHour(Integer.parseInt(event.getMedicineRemainderEventDaySecondsList()), false));
                        }

                    }
                }
            }
        }

        //Axis X
        daysHours.add(0, day1);//day 1
        daysHours.add(1, day2);//day 2
        daysHours.add(2, day3);//day 3
        daysHours.add(3, day4);//day 4
        daysHours.add(4, day5);//day 5
        daysHours.add(5, day6);//day 6
        daysHours.add(6, day7);//day 7

        // The list always has exactly seven entries in oldest-to-newest order, matching the x
        // positions 0 to 6 used by setupCharts.
        return daysHours;
    }//getEventHours()

    /**
     * Counts events whose date has the same day of year as dayDate; events with a null date are
     * skipped. The list must not be null, and every caller checks that first. Example: events on
     * days 98, 98 and 99 give 2 for day 98.
     */
    private int getEventsCountForDay(List<MedicineEvent> medicineEventReports, DateTime dayDate) {
        int eventsCount = 0;
        for (MedicineEvent e : medicineEventReports) {
            if (e.getDateOnly() != null) {
                DateTime dateTime = new DateTime(e.getDateOnly());

                if (dateTime.getDayOfYear() == dayDate.getDayOfYear()) {
                    eventsCount++;
                }
            }
        }
        return eventsCount;
    }

    /**
     * A public no-argument constructor is needed because Android re-creates fragments by
     * reflection; values come in through the arguments Bundle instead.
     */
    public MedicineWeeklyReportSLFragment() {
        super();
    }

    /**
     * The Bundle keys written here are the ones onCreate reads back; the third parameter is stored
     * under "configuration_key" and ends up in the configuration field.
     */
    public static Fragment newInstance(String deviceId, String deviceName, String deviceImageResource) {
        Fragment fragment = new MedicineWeeklyReportSLFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("device_name", deviceName);
        args.putString("configuration_key", deviceImageResource);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the arguments before onCreateView uses deviceName for the title and loadData uses
     * deviceId. Without arguments both stay null, the title ends in "null" and loadData does
     * nothing. The analytics event is sent on every creation, including re-creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", null);
            deviceName = getArguments().getString("device_name", null);
            configuration = getArguments().getString("configuration_key", null);
        }
        FirebaseAnalytics.send(requireContext(), "OPEN_ACT_MEDICINE_REPORT_SL");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMedicineReportSlBinding.inflate(getLayoutInflater());// note that binding is declared as field type and not new variable
        binding.setFragment(this);

        // Toolbar navigation goes through the activity's back handling rather than popping this
        // fragment directly.
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());

        String title = getString(R.string.medicine_report_title) + ": " + deviceName;
        binding.title.setText(title);

        binding.arrowLeft.setOnClickListener(this::handlePreviousWeekClick);
        binding.arrowRight.setOnClickListener(this::handleNextWeekClick);

        // On first creation this loads the window ending today; if only the view is re-created, it
        // reloads whatever window the field still holds.
        loadData(currentDateTo);

        return binding.getRoot();

    }//onCreateVIew()

    /**
     * Cancels a pending request so that neither response handler runs against this view's binding
     * after it is gone.
     */
    @Override
    public void onDestroyView() {
        if (reportSubscription != null)
            reportSubscription.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Header text spans six days before currentDateTo to currentDateTo, the same seven days that
     * setupCharts and getEventHours use; only the end date carries the year.
     */
    private void setupHeader(DateTime currentDateTo) {

        String fromTo = DateTimeFormat.forPattern("d MMM").print(currentDateTo.minusDays(6));
        fromTo += " - " + DateTimeFormat.forPattern("d MMM yyyy").print(currentDateTo);
        binding.currentPerdiodTitle.setText(fromTo);

        // Compares day of year only, so the right arrow is hidden whenever the window ends on
        // today's day of year, which stops paging past the current week.
        if (currentDateTo.getDayOfYear() == DateTime.now().getDayOfYear())//can't go beyond current week
            binding.arrowRight.setVisibility(View.GONE);
        else
            binding.arrowRight.setVisibility(View.VISIBLE);

        // Hides the left arrow once the window end is earlier than createDate, which limits paging
        // back to about a year.
        if (currentDateTo.isBefore(createDate))
            binding.arrowLeft.setVisibility(View.GONE);
        else binding.arrowLeft.setVisibility(View.VISIBLE);
    }


    /**
     * For each of the three event lists, builds seven bar entries with x from 0 to 6, y set to
     * that day's event count, and the day's DateTime stored as entry data for the axis labels. A
     * null list skips its chart, which keeps the no-data state set in clearDataFromViews. Each
     * list is scanned once per day, seven times in all.
     */
    private void setupCharts(Report report) {

        // With i from 0 to 6, reversedDate.plusDays(i) walks the window from its first day to
        // currentDateTo.
        DateTime reversedDate = currentDateTo.minusDays(6);//first day of the last 7 days

        /*
         * SHOWN charts for last 7 days
         */
        ArrayList<BarEntry> shownBarEntries = new ArrayList<>();
        if (report.getPromptMedicinesReport() != null) {
            for (int i = 0; i < 7; i++) {
                shownBarEntries.add(new BarEntry(i, (float) getEventsCountForDay(report.getPromptMedicinesReport(), reversedDate.plusDays(i)), reversedDate.plusDays(i)));//save (DateTime date) to Entry, to get the day from that date in ValueFormatter for graph
            }

            setupChart(binding.chartShown, shownBarEntries);
        }


        /*
         * CONFIRMED charts for last 7 days
         */
        ArrayList<BarEntry> confirmedBarEntries = new ArrayList<>();
        if (report.getConfirmationsReport() != null) {
            for (int i = 0; i < 7; i++) {
                confirmedBarEntries.add(new BarEntry(i, (float) getEventsCountForDay(report.getConfirmationsReport(), reversedDate.plusDays(i)), reversedDate.plusDays(i)));//save (DateTime date) to Entry, to get the day from that date in ValueFormatter for graph
            }
            setupChart(binding.chartConfirmed, confirmedBarEntries);
        }

        /*
         * MISSED charts for last 7 days
         */
        ArrayList<BarEntry> missedBarEntries = new ArrayList<>();
        if (report.getMissedMedicinesReport() != null) {
            for (int i = 0; i < 7; i++) {
                missedBarEntries.add(new BarEntry(i, (float) getEventsCountForDay(report.getMissedMedicinesReport(), reversedDate.plusDays(i)), reversedDate.plusDays(i)));//save (DateTime date) to Entry, to get the day from that date in ValueFormatter for graph
            }
            setupChart(binding.chartMissed, missedBarEntries);
        }

    }//setupCharts()

    /**
     * Sets the chart's look (no description, grid lines, zoom, right axis or legend, with the x
     * axis at the bottom), then replaces its data with one set of bars. The bar colour is chosen
     * by which of the binding's three charts was passed in, and any other chart gets the shown
     * colour.
     */
    private void setupChart(BarChart barChart, List<BarEntry> barEntities) {

        Description desc = new Description();
        desc.setText("");
        barChart.setDescription(desc);
        barChart.setFitBars(true);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.setNoDataText(getString(R.string.no_data));
        barChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        barChart.getXAxis().setDrawLabels(true);
        barChart.getAxisLeft().setDrawLabels(true);
        barChart.getLegend().setEnabled(false);


        AxisBase xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new DefaultAxisValueFormatter(xAxis.mDecimals));

        // Removes the earlier data before the new data set is attached.
        barChart.clear();

        barChart.getXAxis().setValueFormatter(new DailyValueFormatter(barEntities));

        BarDataSet set = new BarDataSet(barEntities, null);

        if (barChart.equals(binding.chartConfirmed))
            set.setColor(ContextCompat.getColor(requireContext(), R.color.chart_bars_confirmed));
        else if (barChart.equals(binding.chartMissed))
            set.setColor(ContextCompat.getColor(requireContext(), R.color.chart_bars_missed));
        else
            set.setColor(ContextCompat.getColor(requireContext(), R.color.chart_bars_shown));


        BarData data = new BarData(set);
        // Labels on the bars go through the formatter that AutoStatsFragment supplies.
        data.setValueFormatter(new AutoStatsFragment.RoutesValueFormatter());
        // Left-axis labels are cast to int, since the counts are whole numbers; for example, 2.5
        // prints as "2".
        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * Turns an x-axis value into the date stored in the bar entry at that position. It is an inner
     * class so it can use the fragment's day formatter.
     */
    public class DailyValueFormatter extends ValueFormatter {

        /**
         * List of entries holds dates for the graph.
         */
        List<BarEntry> entries;

        public DailyValueFormatter(List<BarEntry> entries) {
            this.entries = entries;
        }


        @Override
        public String getFormattedValue(float value) {

            DateTime date = null;
            for (BarEntry entry : entries) {
                // Both sides are truncated to int, so axis values 3.0 and 3.7 both match the entry
                // at x 3.
                if ((int) entry.getX() == (int) value) {
                    date = (DateTime) entry.getData();
                    break;
                }
            }

            return dateTimeDayFormatter.print(date);// e.g. 26 Sep
        }
    }//DailyValueFormatter

    /**
     * Gathers the distinct drugs, keyed by def uuid, from the confirm, prompt and missed lists in
     * that order; a later list overwrites an earlier entry with the same uuid, so the name and
     * colour from the last list seen win. For each drug it adds three summary rows and a week view
     * and adds its counts to the totals, then draws the charts. HashMap iteration order is not
     * defined, so row order can differ between loads. A null report leaves the views as cleared.
     */
    private void setupViews(Report report) {

        if (report != null) {
            HashMap<String, BasicMedicineData> drugsList = new HashMap<>();

            // Confirm
            if (report.getConfirmationsReport() != null) {
                for (MedicineEvent e : report.getConfirmationsReport()) {
                    drugsList.put(e.getMedicineRemainderEventDefUuid(), new BasicMedicineData(e.getMedicineRemainderEventDefUuid(), e.getMedicineRemainderEventDefName(), e.getMedicineRemainderEventDefColor()));
                }
            }//if()

            //Prompted
            if (report.getPromptMedicinesReport() != null) {
                for (MedicineEvent e : report.getPromptMedicinesReport()) {
                    drugsList.put(e.getMedicineRemainderEventDefUuid(), new BasicMedicineData(e.getMedicineRemainderEventDefUuid(), e.getMedicineRemainderEventDefName(), e.getMedicineRemainderEventDefColor()));
                }
            }//if

            //Missed
            if (report.getMissedMedicinesReport() != null) {
                for (MedicineEvent e : report.getMissedMedicinesReport()) {
                    drugsList.put(e.getMedicineRemainderEventDefUuid(), new BasicMedicineData(e.getMedicineRemainderEventDefUuid(), e.getMedicineRemainderEventDefName(), e.getMedicineRemainderEventDefColor()));
                }
            }//if()

            // Running totals over all drugs, shown in the count fields once the loop ends.
            int sumShown = 0;
            int sumConfirm = 0;
            int sumMissed = 0;
            /*Set up total count for shown, confirmed, missed for each device drug_item view*/

            for (Map.Entry<String, BasicMedicineData> item : drugsList.entrySet()) {
                item.getValue().setShownCount(getCount(item.getKey(), report.getPromptMedicinesReport()));
                item.getValue().setConfirmCount(getCount(item.getKey(), report.getConfirmationsReport()));
                item.getValue().setMissedCount(getCount(item.getKey(), report.getMissedMedicinesReport()));
                addMedicineSummaryView(item.getValue().getName(), String.valueOf(item.getValue().getShownCount()), item.getValue().getColor(), TypeShown);
                addMedicineSummaryView(item.getValue().getName(), String.valueOf(item.getValue().getConfirmCount()), item.getValue().getColor(), TypeConfirmed);
                addMedicineSummaryView(item.getValue().getName(), String.valueOf(item.getValue().getMissedCount()), item.getValue().getColor(), TypeMissed);


                sumShown += item.getValue().getShownCount();
                sumConfirm += item.getValue().getConfirmCount();
                sumMissed += item.getValue().getMissedCount();

                //Add lines of drugs events at the bottom of the screen vertically
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the 50 gap between drug views is not scaled for
                // screen density.
                params.setMargins(0, 50, 0, 0);

                // Each week view gets the window end date, the drug name and the seven per-day
                // time lists from getEventHours.
                binding.layoutDrugs.addView(new DrugReportWeekView(requireContext(), currentDateTo, item.getValue().getName(), getEventHours(report, item.getKey())), params);
            }

            binding.shownCount.setText(String.valueOf(sumShown));
            binding.confirmedCount.setText(String.valueOf(sumConfirm));
            binding.missedCount.setText(String.valueOf(sumMissed));
            // Charts are drawn only after a report with "SUCCESS" status is handled, and only if
            // that report is not null.
            setupCharts(report);
        }
    }//setupViews()

    /**
     * Moves the window forward one week; the arrow is hidden when the window already ends today,
     * so in normal use this does not pass today.
     */
    private void handleNextWeekClick(View view2){
        loadData(currentDateTo.plusDays(7));
    }

    /**
     * Moves the window back one week; the arrow is hidden once the window end falls before
     * createDate.
     */
    private void handlePreviousWeekClick(View view1){
        loadData(currentDateTo.minusDays(7));
    }


    /**
     * Runs on the main thread because of observeOn in loadData. A null response only hides the
     * progress bar, and a status other than "SUCCESS" is shown as a snackbar with that status
     * text. The bar is hidden in every case.
     */
    private void handleReportResponse(ReportMedicineSL response) {
        // handle response
        if (response != null) {
            Timber.d("getMedicineReport: %s", response.getStatus());

            if ("SUCCESS".equals(response.getStatus())) {
                setupViews(response.getReport());
            } else
                showSnackBarError("Error: " + response.getStatus());
        }
        disableLoading();
    }


    /**
     * Called instead of handleReportResponse when the request errors; it logs the message and
     * shows it, then hides the progress bar.
     */
    private void handleReportFailure(Throwable response) {
        Timber.e("error get weekly report %s", response.getMessage());
        showSnackBarError(response.getMessage());
        disableLoading();
    }

    /**
     * Order matters: the new end date is stored first, since the header and later the response
     * handlers read it, then old content is cleared and the progress bar shown before the request
     * starts. Without a deviceId it returns before any of this, so the header and window stay
     * unchanged.
     */
    private void loadData(DateTime currentDateTo) {

        if(deviceId==null) return;//do not proceed further

        this.currentDateTo = currentDateTo;

        setupHeader(currentDateTo);// change header and weekly range on arrow (previous week or next week) click

        clearDataFromViews();// clear views every time weekly change

        showLoading();//show progress bar while the report is loading

        // The request sends only the window end as yyyy-MM-dd, so the seven days sent back are the
        // week ending on that date.
        String dateWeekTo = DateTimeFormat.forPattern("yyyy-MM-dd").print(currentDateTo);
        // Cancelling the earlier request stops a slower response for the old week from filling the
        // views after the new week's load has begun.
        if (reportSubscription != null)
            reportSubscription.unsubscribe();
        reportSubscription = endpointService.getMedicineReport(deviceId, dateWeekTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleReportResponse,this::handleReportFailure);
    }

    private void setProgressBarShown(){
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void setProgressBarHidden(){
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Skipped when the fragment is not attached, since requireActivity would throw then; otherwise
     * the change is posted to the UI thread.
     */
    private void showLoading() {
        if (isAdded())
            this.requireActivity().runOnUiThread(this::setProgressBarShown);
    }

    /**
     * Same attached check as showLoading; it is called from both response handlers.
     */
    private void disableLoading() {
        if (isAdded())
            this.requireActivity().runOnUiThread(this::setProgressBarHidden);
    }

    /**
     * Inflates one summary row for a drug and adds it to the container for the given type. The
     * local binding hides the fragment's field, so the containers are reached through
     * this.binding. Color.parseColor throws IllegalArgumentException for a colour string it cannot
     * parse. An unknown type only logs, and the row is never attached.
     */
    private void addMedicineSummaryView(String name, String value, String color, String type) {
        final MedicineSummaryItemBinding binding = MedicineSummaryItemBinding.inflate(getLayoutInflater());

        binding.name.setText(name);
        binding.count.setText(value);
        binding.getRoot().setBackgroundColor(Color.parseColor(color));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 pixels of top margin between rows, not scaled for screen density.
        params.setMargins(0, 10, 0, 0);


        switch (type) {
            case TypeShown:
                this.binding.containerShown.addView(binding.getRoot(), params);
                break;
            case TypeConfirmed:
                this.binding.containerConfirm.addView(binding.getRoot(), params);
                break;
            case TypeMissed:
                this.binding.containerMissed.addView(binding.getRoot(), params);
                break;
            default:
                Timber.d("Type unknown");
                break;
        }
    }
}//Fragment class
