/*
 * Shows a vehicle's driving statistics for a chosen date range as summary totals, a bar or line
 * chart, and an XLS export. A period menu item or the two-step date picker calls loadData, which
 * fetches stats on a background thread and passes them to onLoadDataResponse on the main thread.
 * That method fills the totals, may switch the grouping to weekly, and calls prepareDataForChart.
 * prepareDataForChart builds one entry per day, week or month and draws it with setUpBarChart or
 * setUpLineChart; those methods share the fields currentDataType, currentChartType and
 * currentChartTimePeriod. Exporting runs a timed progress bar, builds an HSSF workbook from the
 * cached response, asks the user for a folder, and writes the file in onFileResult.
 */
package com.galteto.control.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentAutoStatsBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.stats.auto.DailyTotal;
import com.galteto.control.models.stats.auto.MonthlyTotal;
import com.galteto.control.models.stats.auto.WeeklyTotal;
import com.galteto.control.responses.VehicleStatsResponse;
import com.galteto.control.utils.AutoUnitsUtils;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Preference keys are built by appending deviceId to a fixed prefix, so each vehicle keeps its own
 * units, chart type and data type.
 */
public class AutoStatsFragment extends BaseFragment {

    /**
     * Grouping of chart slots. onCreateView starts every view at DAILY and never saves the choice.
     * setCurrentChartPeriod moves DAILY to WEEKLY when a loaded range is longer than 92 days.
     */
    public enum ChartTimePeriod {
        DAILY, WEEKLY, MONTHLY
    }

    /**
     * BAR draws into binding.chart and LINE into binding.lineChart, and each setup method hides
     * the other view. The choice is saved as the boolean "chart_bar" + deviceId, where true means
     * BAR.
     */
    public enum ChartType {
        BAR, LINE
    }

    /**
     * The statistic the chart plots. prepareDataForChart saves the int codes under "data_type" +
     * deviceId, and getEnum reads them back in onCreateView.
     */
    public enum DataType {

        ROUTES(1),
        DISTANCE(2),
        TRAVEL_TIME(3),
        STOP_TIME(4),
        FUEL(5),
        VMAX(6);

        public final int value;

        DataType(int value) {
            this.value = value;
        }

        /**
         * Searches the constants one by one. Any code that matches none of them, such as 0 or 7,
         * falls back to DISTANCE, which is the same result as the stored default of 2.
         */
        public static DataType getEnum(int value) {

            DataType[] enums = DataType.values();

            for (DataType en : enums)
                if (en.getValue() == value)
                    return en;

            return DISTANCE;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Builds x-axis labels for daily slots. Each entry carries its slot date as data, so the axis
     * value, which is the slot index, is mapped back to a date and printed as day plus short
     * month. For example, index 3 of a range that starts on the 1st prints the 4th.
     */
    public class DailyValueFormatter extends ValueFormatter{

        List<Entry> entries;

        public DailyValueFormatter(List<Entry> entries) {
            this.entries = entries;
        }

        @Override
        public String getFormattedValue(float value) {
            DateTime dateTime = null;
            // Both the axis value and the entry x are truncated to int before they are compared,
            // so an axis position of 2.7 matches the entry at x = 2.
            for(Entry entry : entries){
                if((int) entry.getX() == (int) value){
                    dateTime = (DateTime) entry.getData();
                    break;
                }
            }
            return dateTimeDayFormatter.print(dateTime);

        }
    }

    public class WeeklyValueFormatter extends ValueFormatter{

        List<Entry> entries;

        public WeeklyValueFormatter(List<Entry> entries) {
            this.entries = entries;
        }

        @Override
        public String getFormattedValue(float value) {
            // Slot dates are dateFrom plus whole weeks, and dateFrom can fall on any weekday. The
            // label therefore shows the Monday of each slot's week: a slot dated on a Thursday
            // prints the date three days earlier. When no entry matches, the label is empty.
            DateTime dateTime = null;
            for(Entry entry : entries){
                if((int) entry.getX() == (int) value){
                    dateTime = (DateTime) entry.getData();
                    break;
                }
            }
            //Get the first day of the week for that day to display on axis
            return dateTime != null ? dateTimeDayFormatter.print(dateTime.withDayOfWeek(1)) : "";

        }
    }


    /**
     * Builds month-only labels for monthly slots. The label is rebuilt from today's date with the
     * slot's month and day 1, so only the month field of the slot date affects the text. When no
     * entry matches, the label is an empty string.
     */
    public class MonthlyValueFormatter extends ValueFormatter{

        List<Entry> entries;

        public MonthlyValueFormatter(List<Entry> entries) {
            this.entries = entries;
        }

        @Override
        public String getFormattedValue(float value) {
            DateTime dateTime = null;
            for(Entry entry : entries){
                if((int) entry.getX() == (int) value){
                    dateTime = (DateTime) entry.getData();
                    break;
                }
            }
            String formattedDate = "";
            if(dateTime != null){
                formattedDate = dateTimeMonthFormatter.print(
                        new DateTime().withMonthOfYear(dateTime.getMonthOfYear()).withDayOfMonth(1)
                );
            }

            Timber.d("MonthlyValueFormatter (%s): %s %s", value, formattedDate, dateTime);
            return formattedDate;

        }
    }


    /**
     * Prints a label above each bar or point. A zero value prints nothing so empty slots stay
     * unlabelled; other values print as whole counts, so 3.0 prints as 3.
     */
    public static class RoutesValueFormatter extends ValueFormatter{
        @Override
        public String getFormattedValue(float value) {
            if(value == 0f){
                return "";
            }
            return "" + (int)value;

        }
    }

    /**
     * This class is not static because it reads isMetric from the fragment each time it formats.
     * The value is truncated, so 12.8 prints as "12 km".
     */
    public class DistanceValueFormatter extends ValueFormatter{

        @Override
        public String getFormattedValue(float value) {
            if(value == 0f){
                return "";
            }
            return "" + (int)value + (isMetric ? " km" : " mi");
        }
    }

    /**
     * Chart values for TRAVEL_TIME and STOP_TIME are seconds taken from the totals. They are
     * multiplied by 1000 to give the milliseconds that DateTimeHelper.convertMillisToDays expects.
     */
    public static class TimeValueFormatter extends ValueFormatter{
        @Override
        public String getFormattedValue(float value) {
            if(value == 0f){
                return "";
            }
            return DateTimeHelper.convertMillisToDays((long)value * 1000, false);
        }
    }

    /**
     * Fuel entries are stored as hundredths because the get*Values helpers multiply by 100 and
     * round. Dividing by 100 restores two decimals, so an entry of 1234 prints as "12.34 l". The
     * unit test checks isElectric before isMetric, so electric vehicles show kWh in both unit
     * systems.
     */
    public class FuelValueFormatter extends ValueFormatter{
        @Override
        public String getFormattedValue(float value) {
            if(value == 0f){
                return "";
            }
            return "" + value/100 + (isElectric ? " kWh" : isMetric ? " l" : " gal");
        }
    }

    /**
     * Reads isMetric each time it formats to choose km/h or mph. A zero value prints an empty
     * label.
     */
    public class SpeedValueFormatter extends ValueFormatter{
        @Override
        public String getFormattedValue(float value) {
            if(value == 0f){
                return "";
            }
            return "" + (int) value + (isMetric ? " km/h" : " mph");
        }
    }


    /**
     * Two-decimal pattern for the summary distance, fuel and usage percent. The pattern has no
     * grouping and at least one integer digit, so 0.5 prints as "0.50" and 1234.5 prints as
     * "1234.50".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    /**
     * Midnight on Monday of the current week, computed once when the fragment is created. Joda's
     * dayOfWeek is 1 for Monday, so on a Wednesday (3) it steps back 2 days. setPeriod uses this
     * field and the next one as the fallback range when it does not recognise a menu item.
     */
    private final DateTime defaultCurrentWeekDateFrom = DateTime.now().minusDays(DateTime.now().dayOfWeek().get() - 1).withTimeAtStartOfDay();
    /**
     * Exclusive end at the start of tomorrow. Ranges here are half-open, which is why subtitles,
     * dialogs and exports print dateTo minus one day.
     */
    private final DateTime defaultCurrentWeekDateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
    /**
     * Range of the last response. onLoadDataResponse sets both fields for any status, and
     * onLoadDataError does not change them. The chart menu handlers and the export reuse this
     * range without a new request.
     */
    private DateTime currentDateFrom;
    private DateTime currentDateTo;

    /**
     * Format for the request's from and to parameters. The Z pattern adds a numeric zone offset
     * such as +0200.
     */
    private final DateTimeFormatter dateTimeRequestFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Label formats: day with short month name for daily and weekly axes, and short month name
     * alone for monthly axes. dateTimeViewFormatter prints the subtitle, the export rows and the
     * export file name.
     */
    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("d MMM");
    private final DateTimeFormatter dateTimeMonthFormatter = DateTimeFormat.forPattern("MMM");
    private final DateTimeFormatter dateTimeViewFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

    /**
     * Last response with status SUCCESS. It is null until the first successful load and is reset
     * by setNoData. The three chart menus and the export menu item check it before they act.
     */
    private VehicleStatsResponse vehicleStatsResponse;

    private String deviceId;
    private String name;

    private FragmentAutoStatsBinding binding;

    /**
     * Created in setupPopUps. onInitialSetup picks an item from popupMainMenuTimePeriod, so
     * setupPopUps must run before that callback fires.
     */
    private PopupMenu popupChartDataSource;
    private PopupMenu popupChartType;
    private PopupMenu popupChartPeriod;
    private PopupMenu popupMainMenuTimePeriod;

    /**
     * Current chart selection, read by prepareDataForChart, the get*Values helpers and both chart
     * setup methods. Each menu handler changes one field and then redraws from the cached
     * response.
     */
    private ChartTimePeriod currentChartTimePeriod;
    private ChartType currentChartType;
    private DataType currentDataType;

    /**
     * loadData re-reads this and isMetric from preferences on every load, so all unit labels
     * follow the vehicle settings in force at the last load.
     */
    private boolean isElectric;

    private boolean isMetric;

    /**
     * generateXlsWorkbook fills this field and onFileResult writes it after the folder picker
     * returns, so it must hold the workbook between those two calls.
     */
    private HSSFWorkbook workbook;
    /**
     * The launcher is registered in a field initializer so it exists before the fragment is
     * created, as the Activity Result API requires. Results go to onFileResult.
     */
    private final ActivityResultLauncher<Intent> activityResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFileResult);

    /**
     * Handles the folder chosen in the document-tree picker. It acts only on an OK result that
     * carries a tree URI; a cancelled pick does nothing.
     */
    private void onFileResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK) {
            Intent resultData = result.getData();
            Uri treeUri;
            if (resultData != null && resultData.getData() != null) {
                treeUri = resultData.getData();
                ContentResolver resolver = requireActivity().getContentResolver();
                requireActivity().grantUriPermission(
                        requireActivity().getPackageName(),
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // Takes a persistable read and write grant so that access to the chosen folder
                // lasts beyond the current process.
                resolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                DocumentFile pickedDir = DocumentFile.fromTreeUri(requireActivity(), treeUri);

                // The file name joins the profile name, the report title and the inclusive range.
                // The end date is printed one day earlier because currentDateTo is exclusive, so a
                // one-day range shows the same date twice.
                String fileName = name + "-" + getString(R.string.auto_stats_reports) + "-" +
                        dateTimeViewFormatter.print(currentDateFrom) + "-" + dateTimeViewFormatter.print(currentDateTo.minusDays(1)) + ".xls";

                // If createFile returns null, a snackbar reports the error and nothing is written.
                DocumentFile xlsxFile = pickedDir.createFile("application/vnd.ms-excel", fileName);
                try {
                    if (xlsxFile != null) {
                        // try-with-resources closes the stream before the summary dialog opens. If
                        // writing throws, the exception is only logged and no dialog appears.
                        try (OutputStream fOut = requireActivity().getContentResolver().openOutputStream(xlsxFile.getUri())) {
                            workbook.write(fOut);
                        }
                        showSummaryExportDataDialog(fileName, pickedDir.getName(), xlsxFile);
                    } else {
                        showSnackBar(getString(R.string.error_service_not_responding));
                    }
                } catch (Exception e) {
                    Timber.d(e);
                }
            }
        }
    }

    /**
     * Shows a progress bar that fills over 50 ticks of 100 ms each, about five seconds, and then
     * builds the workbook in onExportFinished. The progress comes from the timer alone. The bar's
     * maximum of 50 must stay equal to the value checked in isExportComplete.
     */
    private void generateDataExport() {
        binding.progressBarPerc.setProgress(0);
        binding.progressBarPerc.setMax(50);
        binding.progressBarLayoutRoutesPerc.setVisibility(View.VISIBLE);

        // interval emits 0, 1, 2 and so on on a computation thread. observeOn moves each tick to
        // the main thread because the handlers update views. takeUntil passes on the tick that
        // meets the predicate and then completes, so tick 50 shows as 100% before doOnCompleted
        // runs.
        Observable.interval(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Timber.d(throwable))
                .takeUntil(AutoStatsFragment::isExportComplete)
                .doOnNext(this::updateExportProgress)
                .doOnCompleted(this::onExportFinished)
                .subscribe();
    }

    /**
     * Builds a summary sheet, plus a daily, weekly and monthly sheet for each totals array that is
     * not null, then opens the folder picker. onFileResult writes the result. Nothing happens
     * unless the cached response has status SUCCESS.
     */
    private void generateXlsWorkbook() {
        if (vehicleStatsResponse != null && "SUCCESS".equals(vehicleStatsResponse.getStatus())){
            workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet(getString(R.string.sum));

            // Summary header with nine columns. Unit suffixes come from isMetric and isElectric as
            // they stood at the last load.
            HSSFRow rowhead = sheet.createRow(0);
            rowhead.createCell(0).setCellValue(getString(R.string.export_data_start_time));
            rowhead.createCell(1).setCellValue(getString(R.string.export_data_end_time));
            rowhead.createCell(2).setCellValue(getString(R.string.routes_title));
            rowhead.createCell(3).setCellValue(getString(R.string.distance) + (isMetric ? " (km)" : " (mi)"));
            rowhead.createCell(4).setCellValue(getString(R.string.auto_stats_travel_time) + " (min)");
            rowhead.createCell(5).setCellValue(getString(R.string.auto_stats_break_time) + " (min)");
            rowhead.createCell(6).setCellValue(getString(R.string.auto_stats_fuel) + (isElectric ? " (kWh)" : isMetric ? " (l)" : " (gal)"));
            rowhead.createCell(7).setCellValue(getString(R.string.auto_stats_vmax_total) + (isMetric ? " (km/h)" : " (mph)"));
            rowhead.createCell(8).setCellValue(getString(R.string.vehicle_percentage_usage) + " (%)");

            HSSFRow row1 = sheet.createRow(1);
            row1.createCell(0).setCellValue(dateTimeViewFormatter.print(currentDateFrom));
            row1.createCell(1).setCellValue(dateTimeViewFormatter.print(currentDateTo.minusDays(1)));
            // The route count leaves out hidden routes, the same as the on-screen total.
            row1.createCell(2).setCellValue(vehicleStatsResponse.getTotal_routes() - vehicleStatsResponse.getTotal_hidden_routes());
            row1.createCell(3).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(isMetric ? vehicleStatsResponse.getTotal_distance() : vehicleStatsResponse.getTotal_distance_imperial()));
            // Seconds are converted to whole minutes, so 125 seconds gives 2.
            row1.createCell(4).setCellValue(Math.round(vehicleStatsResponse.getTotal_duration_seconds() / 60));
            row1.createCell(5).setCellValue(Math.round(vehicleStatsResponse.getTotal_stop_time() / 60));
            // Metric reads the litre total and imperial reads the gallon total.
            row1.createCell(6).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(isMetric ? vehicleStatsResponse.getTotal_fuel() : vehicleStatsResponse.getTotal_galoon()));
            row1.createCell(7).setCellValue(isMetric ? vehicleStatsResponse.getTotal_max_speed() : vehicleStatsResponse.getTotal_max_speed_imperial());
            row1.createCell(8).setCellValue(vehicleStatsResponse.getTotal_usage_percent());


            // One row per returned day, in response order, from row 1 under the header. Each
            // day_start is shown as a date.
            DailyTotal[] dailyTotals = vehicleStatsResponse.getDailyTotals();
            if (dailyTotals != null){
                sheet = workbook.createSheet(getString(R.string.auto_stats_daily));

                rowhead = sheet.createRow(0);
                rowhead.createCell(0).setCellValue(getString(R.string.date_title));
                rowhead.createCell(1).setCellValue(getString(R.string.routes_title));
                rowhead.createCell(2).setCellValue(getString(R.string.distance) + (isMetric ? " (km)" : " (mi)"));
                rowhead.createCell(3).setCellValue(getString(R.string.auto_stats_travel_time) + " (min)");
                rowhead.createCell(4).setCellValue(getString(R.string.auto_stats_break_time) + " (min)");
                rowhead.createCell(5).setCellValue(getString(R.string.auto_stats_fuel) + (isElectric ? " (kWh)" : " (l)"));
                rowhead.createCell(6).setCellValue(getString(R.string.auto_stats_vmax_total) + (isMetric ? " (km/h)" : " (mph)"));

                for (int i = 0; i < dailyTotals.length; i++) {
                    row1 = sheet.createRow(i + 1);
                    row1.createCell(0).setCellValue(dateTimeViewFormatter.print(new DateTime(dailyTotals[i].getDay_start())));
                    row1.createCell(1).setCellValue(dailyTotals[i].getTotal_routes());
                    row1.createCell(2).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(isMetric ? dailyTotals[i].getDistance() : dailyTotals[i].getDistance_imperial()));
                    row1.createCell(3).setCellValue(Math.round(dailyTotals[i].getDuration_seconds() / 60));
                    row1.createCell(4).setCellValue(Math.round(dailyTotals[i].getStop_time() / 60));
                    row1.createCell(5).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(dailyTotals[i].getFuel()));
                    row1.createCell(6).setCellValue(isMetric ? dailyTotals[i].getMax_speed() : dailyTotals[i].getMax_speed_imperial());
                }
            }
            // Weekly rows carry the year and week number from the response instead of a date.
            WeeklyTotal[] weeklyTotals = vehicleStatsResponse.getWeeklyTotals();
            if (weeklyTotals != null){
                sheet = workbook.createSheet(getString(R.string.auto_stats_weekly));

                rowhead = sheet.createRow(0);
                rowhead.createCell(0).setCellValue(getString(R.string.year));
                rowhead.createCell(1).setCellValue(getString(R.string.week));
                rowhead.createCell(2).setCellValue(getString(R.string.routes_title));
                rowhead.createCell(3).setCellValue(getString(R.string.distance) + (isMetric ? " (km)" : " (mi)"));
                rowhead.createCell(4).setCellValue(getString(R.string.auto_stats_travel_time) + " (min)");
                rowhead.createCell(5).setCellValue(getString(R.string.auto_stats_break_time) + " (min)");
                rowhead.createCell(6).setCellValue(getString(R.string.auto_stats_fuel) + (isElectric ? " (kWh)" : " (l)"));
                rowhead.createCell(7).setCellValue(getString(R.string.auto_stats_vmax_total) + (isMetric ? " (km/h)" : " (mph)"));

                for (int i = 0; i < weeklyTotals.length; i++) {
                    row1 = sheet.createRow(i + 1);
                    row1.createCell(0).setCellValue(weeklyTotals[i].getYear());
                    row1.createCell(1).setCellValue(weeklyTotals[i].getWeek());
                    row1.createCell(2).setCellValue(weeklyTotals[i].getTotal_routes());
                    row1.createCell(3).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(isMetric ? weeklyTotals[i].getDistance() : weeklyTotals[i].getDistance_imperial()));
                    row1.createCell(4).setCellValue(Math.round(weeklyTotals[i].getDuration_seconds() / 60));
                    row1.createCell(5).setCellValue(Math.round(weeklyTotals[i].getStop_time() / 60));
                    row1.createCell(6).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(weeklyTotals[i].getFuel()));
                    row1.createCell(7).setCellValue(isMetric ? weeklyTotals[i].getMax_speed() : weeklyTotals[i].getMax_speed_imperial());
                }
            }
            // Monthly rows carry the year and month number from the response, in the same layout
            // as the weekly sheet.
            MonthlyTotal[] monthlyTotals = vehicleStatsResponse.getMonthlyTotals();
            if (monthlyTotals != null){
                sheet = workbook.createSheet(getString(R.string.auto_stats_monthly));

                rowhead = sheet.createRow(0);
                rowhead.createCell(0).setCellValue(getString(R.string.year));
                rowhead.createCell(1).setCellValue(getString(R.string.month));
                rowhead.createCell(2).setCellValue(getString(R.string.routes_title));
                rowhead.createCell(3).setCellValue(getString(R.string.distance) + (isMetric ? " (km)" : " (mi)"));
                rowhead.createCell(4).setCellValue(getString(R.string.auto_stats_travel_time) + " (min)");
                rowhead.createCell(5).setCellValue(getString(R.string.auto_stats_break_time) + " (min)");
                rowhead.createCell(6).setCellValue(getString(R.string.auto_stats_fuel) + (isElectric ? " (kWh)" : " (l)"));
                rowhead.createCell(7).setCellValue(getString(R.string.auto_stats_vmax_total) + (isMetric ? " (km/h)" : " (mph)"));

                for (int i = 0; i < monthlyTotals.length; i++) {
                    row1 = sheet.createRow(i + 1);
                    row1.createCell(0).setCellValue(monthlyTotals[i].getYear());
                    row1.createCell(1).setCellValue(monthlyTotals[i].getMonth());
                    row1.createCell(2).setCellValue(monthlyTotals[i].getTotal_routes());
                    row1.createCell(3).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(isMetric ? monthlyTotals[i].getDistance() : monthlyTotals[i].getDistance_imperial()));
                    row1.createCell(4).setCellValue(Math.round(monthlyTotals[i].getDuration_seconds() / 60));
                    row1.createCell(5).setCellValue(Math.round(monthlyTotals[i].getStop_time() / 60));
                    row1.createCell(6).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(monthlyTotals[i].getFuel()));
                    row1.createCell(7).setCellValue(isMetric ? monthlyTotals[i].getMax_speed() : monthlyTotals[i].getMax_speed_imperial());
                }
            }

            // The external storage root path is used only as a starting-location hint for the
            // picker.
            File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());


            // ACTION_OPEN_DOCUMENT_TREE lets the user pick a folder. EXTRA_INITIAL_URI only
            // suggests where the picker opens.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    .putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(downloadDir.toString()));


            // The workbook field is already set at this point, which onFileResult depends on when
            // the picker returns.
            activityResult.launch(intent);
        }
    }

    /**
     * Returns the current data type's value for the total whose day falls on the same calendar day
     * and year as dateTime, or 0 if no day matches. Distances and speeds are rounded to whole
     * units and times stay in seconds. Fuel is multiplied by 100 so two decimals survive in a
     * long: 12.345 becomes 1235. Any exception while reading a field is logged and leaves the
     * value at 0.
     */
    private long getDailyValues(DailyTotal[] dailyTotals, DateTime dateTime) {
        long duration = 0L;
        for (DailyTotal dailyTotal : dailyTotals) {
            // Days are matched by day-of-year and year after conversion with Joda's default zone,
            // so the time part of day_start is ignored.
            if (dateTime.dayOfYear().get() == new DateTime(dailyTotal.getDay_start()).dayOfYear().get()
                    && dateTime.getYear() == new DateTime(dailyTotal.getDay_start()).getYear()) {
                try {
                    switch (currentDataType) {
                        case ROUTES:
                            duration = dailyTotal.getTotal_routes();
                            break;
                        case DISTANCE:
                            duration = isMetric ? Math.round(dailyTotal.getDistance()) : Math.round(dailyTotal.getDistance_imperial());
                            break;
                        case TRAVEL_TIME:
                            duration = Math.round(dailyTotal.getDuration_seconds());
                            break;
                        case STOP_TIME:
                            duration = Math.round(dailyTotal.getStop_time());
                            break;
                        case FUEL:
                            // Metric reads getFuel whatever isElectric says. Imperial reads the
                            // electric field or the gallon field depending on isElectric.
                            duration = isMetric ? Math.round(dailyTotal.getFuel() * 100) : isElectric ? Math.round(dailyTotal.getElectric_imperial() * 100) : Math.round(dailyTotal.getGaloon() * 100);
                            break;
                        case VMAX:
                            duration = isMetric ? Math.round(dailyTotal.getMax_speed()) : Math.round(dailyTotal.getMax_speed_imperial());
                            break;
                    }
                } catch (Exception e){
                    Timber.d(e);
                }
                // Stops at the first matching day, so a later duplicate for the same day is
                // ignored.
                break;
            }
        }
        return duration;
    }

    /**
     * Same lookup as getDailyValues, matching each total's month and year fields against dateTime.
     * Returns 0 when that month is missing from the response.
     */
    private long getMothlyValues(MonthlyTotal[] monthlyTotals, DateTime dateTime) {
        long duration = 0L;
        for (MonthlyTotal monthlyTotal : monthlyTotals) {
            if (dateTime.getMonthOfYear() == monthlyTotal.getMonth() && dateTime.getYear() == monthlyTotal.getYear()) {
                try {
                    switch (currentDataType) {
                        case ROUTES:
                            duration = monthlyTotal.getTotal_routes();
                            break;
                        case DISTANCE:
                            duration = isMetric ? Math.round(monthlyTotal.getDistance()) : Math.round(monthlyTotal.getDistance_imperial());
                            break;
                        case TRAVEL_TIME:
                            duration = Math.round(monthlyTotal.getDuration_seconds());
                            break;
                        case STOP_TIME:
                            duration = Math.round(monthlyTotal.getStop_time());
                            break;
                        case FUEL:
                            duration = isMetric ? Math.round(monthlyTotal.getFuel() * 100) : isElectric ? Math.round(monthlyTotal.getElectric_imperial() * 100) : Math.round(monthlyTotal.getGaloon() * 100);
                            break;
                        case VMAX:
                            duration = isMetric ? Math.round(monthlyTotal.getMax_speed()) : Math.round(monthlyTotal.getMax_speed_imperial());
                            break;
                    }
                } catch (Exception e){
                    Timber.d(e);
                }
                break;
            }
        }
        return duration;
    }

    private long getWeeklyValues(WeeklyTotal[] weeklyTotals, DateTime dateTime) {
        long duration = 0L;
        for (WeeklyTotal weeklyTotal : weeklyTotals) {
            // Matches the ISO week number of dateTime, together with its calendar year, against
            // each total's week and year fields. The first match wins and a missing week gives 0.
            if (dateTime.getWeekOfWeekyear() == weeklyTotal.getWeek() && dateTime.getYear() == weeklyTotal.getYear()) {
                try {
                    switch (currentDataType) {
                        case ROUTES:
                            duration = weeklyTotal.getTotal_routes();
                            break;
                        case DISTANCE:
                            duration = isMetric ? Math.round(weeklyTotal.getDistance()) : Math.round(weeklyTotal.getDistance_imperial());
                            break;
                        case TRAVEL_TIME:
                            duration = Math.round(weeklyTotal.getDuration_seconds());
                            break;
                        case STOP_TIME:
                            duration = Math.round(weeklyTotal.getStop_time());
                            break;
                        case FUEL:
                            duration = isMetric ? Math.round(weeklyTotal.getFuel() * 100) : isElectric ? Math.round(weeklyTotal.getElectric_imperial() * 100) : Math.round(weeklyTotal.getGaloon() * 100);
                            break;
                        case VMAX:
                            duration = isMetric ? Math.round(weeklyTotal.getMax_speed()) : Math.round(weeklyTotal.getMax_speed_imperial());
                            break;
                    }
                } catch (Exception e){
                    Timber.d(e);
                }
                break;
            }
        }
        return duration;
    }

    /**
     * Predicate for takeUntil: tick 50 ends the timer, which matches the progress bar maximum of
     * 50.
     */
    private static Boolean isExportComplete(Long l) {
        return l == 50;
    }

    /**
     * The percentage uses long arithmetic as tick * 100 / 50, so tick 25 shows "50%" and tick 50
     * shows "100%".
     */
    private void updateExportProgress(Long l) {
        binding.progressBarPerc.setProgress(Long.valueOf(l).intValue());
        binding.progressBarPercText.setText(l * 100 / 50 + "%");
    }

    /**
     * The progress overlay is always hidden first. The workbook is built only while the fragment
     * is still attached, because that step reads string resources and launches the picker.
     */
    private void onExportFinished() {
        binding.progressBarLayoutRoutesPerc.setVisibility(View.GONE);
        if (isAdded()) {
            generateXlsWorkbook();
        }
    }


    /**
     * For SUCCESS it caches the response, fills every summary field with null-safe defaults of 0,
     * may change the grouping, and draws the chart. NO_DATA clears the screen through setNoData,
     * and any other status leaves the previous display in place. For every status it records the
     * range and hides the loading overlay.
     */
    private void onLoadDataResponse(DateTime dateFrom, DateTime dateTo, VehicleStatsResponse vehicleStatsResponse) {
        if ("SUCCESS".equals(vehicleStatsResponse.getStatus())){
            this.vehicleStatsResponse = vehicleStatsResponse;
            Double totalDistance;
            Double totalFuel;
            Double totalDuration;
            Double totalStopTime;
            Double totalVmax;
            // The routes shown are the total minus the hidden routes. If either count is null, the
            // text is "0".
            binding.statsRoutesText.setText(vehicleStatsResponse.getTotal_routes() != null && vehicleStatsResponse.getTotal_hidden_routes() != null ? (vehicleStatsResponse.getTotal_routes() - vehicleStatsResponse.getTotal_hidden_routes()) + "" : "0");
            totalDistance = isMetric ?
                    vehicleStatsResponse.getTotal_distance() != null ? vehicleStatsResponse.getTotal_distance() : 0d :
                    vehicleStatsResponse.getTotal_distance_imperial() != null ? vehicleStatsResponse.getTotal_distance_imperial() : 0d;
            // For example, a metric total of 1234.5 shows as "1234.50 km".
            binding.statsDistanceText.setText("" + decimalFormat.format(totalDistance) + (isMetric ? " km" : " mi"));
            totalDuration = vehicleStatsResponse.getTotal_duration() != null ? vehicleStatsResponse.getTotal_duration() : 0d;
            // The duration is treated as seconds. intValue drops any fraction, and the
            // multiplication by 1000L is done in long, so large totals do not overflow int.
            binding.statsDurationText.setText(DateTimeHelper.convertMillisToDays(totalDuration.intValue() * 1000L, false));
            totalStopTime = vehicleStatsResponse.getTotal_stop_time() != null ? vehicleStatsResponse.getTotal_stop_time() : 0d;
            binding.statsStoptimeText.setText(DateTimeHelper.convertMillisToDays(totalStopTime.intValue() * 1000L, false));
            // The value is chosen with metric first, then electric imperial, then gallons. The
            // unit suffix below checks isElectric before isMetric.
            totalFuel = isMetric ?
                    vehicleStatsResponse.getTotal_fuel() != null ? vehicleStatsResponse.getTotal_fuel() : 0d :
                    isElectric ? vehicleStatsResponse.getTotal_electric_imperial() != null ? vehicleStatsResponse.getTotal_electric_imperial() : 0d :
                            vehicleStatsResponse.getTotal_galoon() != null ? vehicleStatsResponse.getTotal_galoon() : 0d;
            binding.statsFuelText.setText("" + decimalFormat.format(totalFuel) + (isElectric ? " kWh" : isMetric ? " l" : " gal"));
            totalVmax = isMetric ?
                    vehicleStatsResponse.getTotal_max_speed() != null ? vehicleStatsResponse.getTotal_max_speed() : 0d :
                    vehicleStatsResponse.getTotal_max_speed_imperial() != null ? vehicleStatsResponse.getTotal_max_speed_imperial() : 0d;
            // Max speed is rounded to a whole number before display.
            binding.statsVmaxText.setText("" + Math.round(totalVmax) + (isMetric ? " km/h" : " mph"));
            Double totalUsageProc = vehicleStatsResponse.getTotal_usage_percent();
            binding.totalPercUsageText.setText(totalUsageProc == null ? "0%" : decimalFormat.format(totalUsageProc) + "%");
            // setCurrentChartPeriod must run before prepareDataForChart so that a range longer
            // than 92 days is drawn weekly on this first draw.
            setCurrentChartPeriod(dateFrom, dateTo);
            prepareDataForChart(vehicleStatsResponse, dateFrom, dateTo);
        } else if ("NO_DATA".equals(vehicleStatsResponse.getStatus())){
            showSnackBar(getString(R.string.no_data));
            setNoData();
        }
        // These are set even for NO_DATA or an unknown status, so later chart or export actions
        // use this newest range.
        currentDateFrom = dateFrom;
        currentDateTo = dateTo;

        binding.progressBarLayoutAutoStats.setVisibility(View.GONE);
    }

    /**
     * Logs the failure. Only while the fragment is still attached does it hide the overlay, clear
     * the data and show a snackbar. The range fields keep their previous values.
     */
    private void onLoadDataError(Throwable throwable) {
        Timber.e(throwable, "getVehicleStats error");
        if (isAdded()) {
            binding.progressBarLayoutAutoStats.setVisibility(View.GONE);
            setNoData();
            showSnackBar(getString(R.string.error_service_not_responding));
        }
    }

    /**
     * Closes the hosting activity once the base back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, so it is done before onCreateView runs.
        App.getInstance().getAppComponent().inject(this);

        // Without arguments, deviceId and name stay null, and null then becomes part of the
        // preference keys and the title text.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", null);
            name = getArguments().getString("PROFILE_NAME", "");
        }
    }

    /**
     * Clears both charts, restores this device's saved data type and chart type, sets up the
     * popups and the toolbar export item, and shows the loading overlay. onInitialSetup is passed
     * as the callback to AutoUnitsUtils.updateVehicleDataInfo, and that callback starts the first
     * load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAutoStatsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        String profileName = getString(R.string.auto_stats_reports) + ": " + name;
        binding.title.setText(profileName);

        binding.chart.setNoDataText(getString(R.string.no_data));
        binding.chart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.chart.clear();
        binding.lineChart.setNoDataText(getString(R.string.no_data));
        binding.lineChart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.lineChart.clear();

        // The grouping starts at daily every time the view is created; only the data type and
        // chart type are stored.
        currentChartTimePeriod = ChartTimePeriod.DAILY;
        // The default code 2 maps to DISTANCE.
        currentDataType = DataType.getEnum(sharedPreferences.getInt("data_type" + deviceId, 2));

        currentChartType = sharedPreferences.getBoolean("chart_bar" + deviceId, true) ? ChartType.BAR : ChartType.LINE;
        // These setters also assign currentDataType and currentChartType, not only the selector
        // labels.
        setChartDataDesc(currentDataType);
        setChartTypeDesc(currentChartType);

        // The popups must exist before onInitialSetup, which looks up an item in
        // popupMainMenuTimePeriod.
        setupPopUps();

        binding.progressBarLayoutAutoStats.setVisibility(View.VISIBLE);

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.toolbar.inflateMenu(R.menu.export_data_routes_menu);
        // Export opens only when a response is cached and its status is not NO_DATA. Returning
        // false leaves the click unconsumed.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId()== R.id.export_xlsx){
                    if (vehicleStatsResponse != null && !"NO_DATA".equals(vehicleStatsResponse.getStatus())) {
                        showExportDataDialog();
                    } else {
                        showSnackBar(getString(R.string.no_data));
                    }
                }
                return false;
            }
        });

        AutoUnitsUtils.updateVehicleDataInfo(deviceId, sharedPreferences, endpointService, this::onInitialSetup);

        FirebaseAnalytics.send(getContext(), "auto_stats_open");

        return view;
    }

    /**
     * Fills the vehicle label, then loads the last 7 days as the starting range. It does so
     * through setPeriod, the same path a menu tap takes, so the title is set as well.
     */
    private void onInitialSetup() {
        setupAutoInfoView();
        setPeriod(popupMainMenuTimePeriod.getMenu().findItem(R.id.auto_stats_last_7_days));
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The argument keys here must match the ones onCreate reads.
     */
    public static AutoStatsFragment newInstance(String deviceId, String profileName) {
        AutoStatsFragment fragment = new AutoStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("PROFILE_NAME", profileName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Saves the chart type and data type for this device and builds one entry per day, week and
     * month of the range, with 0 for slots that have no data. It then enables each grouping in the
     * period menu only if its list is not empty, and draws the current grouping. A list stays
     * empty when the response or its array is null.
     */
    private void prepareDataForChart(VehicleStatsResponse vehicleStatsResponse, DateTime dateFrom, DateTime dateTo) {
        Timber.d("Current time period: %s", currentChartTimePeriod);
        Timber.d("Current chart options: %s %s %s", currentDataType, currentChartType, currentChartTimePeriod);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Runs on every redraw, so the next time the screen opens it restores the last selection.
        editor.putBoolean("chart_bar" + deviceId, currentChartType == ChartType.BAR).apply();
        sharedPreferences.edit().putInt("data_type" + deviceId, currentDataType.getValue()).apply();

        ArrayList<Entry> dailyTotalsList = new ArrayList<>();
        ArrayList<Entry> weeklyTotalsList = new ArrayList<>();
        ArrayList<Entry> monthlyTotalsList = new ArrayList<>();

        if (vehicleStatsResponse != null) {

            if (vehicleStatsResponse.getDailyTotals() != null) {
                int i = 0;
                DailyTotal[] dailyTotals = vehicleStatsResponse.getDailyTotals();

                // Counts the days in the half-open range. plusDays(1), withTimeAtStartOfDay and
                // minusDays(1) bring dateTo to its own midnight, so a range from Monday 00:00 to
                // the next Monday 00:00 spans exactly 7 days.
                int days = Days.daysIn(new Interval(dateFrom.withTimeAtStartOfDay(), dateTo.plusDays(1).withTimeAtStartOfDay().minusDays(1))).getDays();
                Timber.d("Days in selected period: %s", days);
                Timber.d("Days in selected period data: %s", dailyTotals.length);
                while (i < days) {
                    // Entry x is the slot index, and the slot's date is attached as data; the axis
                    // formatters look that date up by index.
                    dailyTotalsList.add(new BarEntry(i, getDailyValues(dailyTotals, dateFrom.plusDays(i)), dateFrom.plusDays(i)));
                    i++;
                }
            }
            if (vehicleStatsResponse.getWeeklyTotals() != null) {
                int i = 0;
                WeeklyTotal[] weeklyTotals = vehicleStatsResponse.getWeeklyTotals();
                Timber.d("Weeks range in selected period: from: %s to: %s", dateFrom.getWeekOfWeekyear(), dateTo.getWeekOfWeekyear());
                // Counts weeks from the Monday on or before dateFrom to the Monday after the week
                // that holds the last day. A range from a Wednesday up to, but not including, the
                // Tuesday six days later touches two weeks and gives 2.
                int weeks = Weeks.weeksIn(new Interval(dateFrom.withDayOfWeek(1).withTimeAtStartOfDay(), dateTo.withTimeAtStartOfDay().minusDays(1).plusWeeks(1).withDayOfWeek(1))).getWeeks();
                Timber.d("Weeks in selected period: %s", weeks);
                Timber.d("Weeks in selected period data: %s", weeklyTotals.length);
                while (i < weeks) {
                    // Slot dates step from dateFrom itself, not from its Monday. Each slot date
                    // still lies inside its week, so the week-number lookup finds the right total.
                    weeklyTotalsList.add(new BarEntry(i, getWeeklyValues(weeklyTotals, dateFrom.plusWeeks(i)), dateFrom.plusWeeks(i)));
                    i++;
                }
            }
            if (vehicleStatsResponse.getMonthlyTotals() != null) {
                int i = 0;
                MonthlyTotal[] monthlyTotals = vehicleStatsResponse.getMonthlyTotals();
                Timber.d("Months range in selected period: from: %s to: %s", dateFrom.getMonthOfYear(), dateTo.getMonthOfYear());
                // Counts months from the 1st of the start month to the 1st of the month after the
                // last day. A range from the 15th of one month to the 10th of the next, exclusive,
                // gives 2.
                int months = Months.monthsIn(new Interval(dateFrom.withDayOfMonth(1).withTimeAtStartOfDay(), dateTo.withTimeAtStartOfDay().minusDays(1).plusMonths(1).withDayOfMonth(1))).getMonths();
                Timber.d("Months in selected period: %s", months);
                Timber.d("Months in selected period data: %s", monthlyTotals.length);
                while (i < months) {
                    // plusMonths clamps the day to the length of the target month, so a start on
                    // the 31st still lands inside each following month.
                    monthlyTotalsList.add(new BarEntry(i, getMothlyValues(monthlyTotals, dateFrom.plusMonths(i)), dateFrom.plusMonths(i)));
                    i++;
                }
            }
        }

        // A grouping can be picked only when its totals array was present in the response.
        popupChartPeriod.getMenu().findItem(R.id.auto_stats_chart_daily).setEnabled(dailyTotalsList.size() > 0);
        popupChartPeriod.getMenu().findItem(R.id.auto_stats_chart_weekly).setEnabled(weeklyTotalsList.size() > 0);
        popupChartPeriod.getMenu().findItem(R.id.auto_stats_chart_monthly).setEnabled(monthlyTotalsList.size() > 0);

        // Build chart according to current selection
        switch (currentChartTimePeriod) {
            case DAILY:
                if (currentChartType.equals(ChartType.BAR)) {
                    setUpBarChart(dailyTotalsList);
                }  else {
                    setUpLineChart(dailyTotalsList);
                }
                break;
            case WEEKLY:
                if (currentChartType.equals(ChartType.BAR)) {
                    setUpBarChart(weeklyTotalsList);
                }  else {
                    setUpLineChart(weeklyTotalsList);
                }
                break;
            case MONTHLY:
                if (currentChartType.equals(ChartType.BAR)) {
                    setUpBarChart(monthlyTotalsList);
                }  else {
                    setUpLineChart(monthlyTotalsList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The data and chart-type menus use a themed context, while the main period menu and the chart
     * period menu use the plain context. Each popup is anchored to the view that opens it.
     */
    private void setupPopUps() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(requireActivity(), R.style.AutoStats_PopupMenu);
        popupMainMenuTimePeriod = new PopupMenu(requireContext(), binding.periodLayout);
        popupMainMenuTimePeriod.inflate(R.menu.auto_stats_periods);
        popupMainMenuTimePeriod.setOnMenuItemClickListener(this::onPeriodItemSelected);
        binding.periodLayout.setOnClickListener(this::showPeriodMenu);


        popupChartDataSource = new PopupMenu(contextWrapper, binding.chartSettings1);
        MenuInflater inflater = popupChartDataSource.getMenuInflater();
        inflater.inflate(R.menu.auto_stats_chart_data_type, popupChartDataSource.getMenu());
        popupChartDataSource.setOnMenuItemClickListener(this::onChartDataSelected);
        binding.chartSettings1.setOnClickListener(this::showChartDataSourceMenu);

        popupChartType = new PopupMenu(contextWrapper, binding.chartSettings2);
        MenuInflater inflater2 = popupChartType.getMenuInflater();
        inflater2.inflate(R.menu.auto_stats_chart_data_view, popupChartType.getMenu());
        popupChartType.setOnMenuItemClickListener(this::onChartTypeSelected);
        binding.chartSettings2.setOnClickListener(this::showChartTypeMenu);

        popupChartPeriod = new PopupMenu(requireContext(), binding.chartSettings3);
        MenuInflater inflater3 = popupChartPeriod.getMenuInflater();
        inflater3.inflate(R.menu.auto_stats_chart_time, popupChartPeriod.getMenu());
        popupChartPeriod.setOnMenuItemClickListener(this::onChartPeriodSelected);
        binding.chartSettings3.setOnClickListener(this::showChartPeriodMenu);
    }

    /**
     * Switches to weekly only when the range is longer than 92 days and daily is selected. "Last 3
     * months" covers at most 92 days and stays daily, while "last year" covers 365 or 366 days and
     * switches. A monthly choice is never changed, and nothing switches back to daily.
     */
    private void setCurrentChartPeriod(DateTime dateFrom, DateTime dateTo) {
        int days = Days.daysIn(new Interval(dateFrom.withTimeAtStartOfDay(), dateTo.plusDays(1).withTimeAtStartOfDay().minusDays(1))).getDays();
        if (days > 92 && currentChartTimePeriod == ChartTimePeriod.DAILY) {
            setChartPeriod(ChartTimePeriod.WEEKLY);
        }
        Timber.d("Days in selected period: %s", days);
    }

    /**
     * Shows make and model from this device's preferences, or a prompt text when no make is
     * stored. Tapping the row opens the vehicle data screen. The check on isAdded skips this when
     * the callback arrives after the fragment has been detached.
     */
    private void setupAutoInfoView() {
        if (isAdded()) {
            String noDataInfoText = getString(R.string.complete_auto_data);
            String autoInfoText = sharedPreferences.getString("auto_make_key" + deviceId, null) != null ?
                    sharedPreferences.getString("auto_make_key" + deviceId, null) + " "
                            + sharedPreferences.getString("auto_model_key" + deviceId, null)
                    : noDataInfoText;
            binding.statsAutoInfoText.setText(autoInfoText);
            binding.statsAutoInfoLayout.setOnClickListener(this::onAutoInfoClicked);
        }
    }

    /**
     * Replaces the contents of R.id.container in the parent fragment manager and adds the
     * transaction to the back stack under the tag "autoStats".
     */
    private void onAutoInfoClicked(View v) {
        final String tag = "autoStats";
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        VehicleDataFragment vehicleDataFragment = (VehicleDataFragment) VehicleDataFragment.newInstance(deviceId, name);
        fragmentTransaction.replace(R.id.container, vehicleDataFragment, null);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Shows the bar chart, hides the line chart, and redraws from the given entries. It uses the
     * x-axis formatter for the current grouping and the value and left-axis formatters for the
     * current data type.
     */
    private void setUpBarChart(final List<Entry> entries) {
        Timber.d("setup BarChart");

        binding.lineChart.setVisibility(View.GONE);
        binding.chart.setVisibility(View.VISIBLE);

        List<BarEntry> barEntryList = new ArrayList<>();
        // Only BarEntry instances go into the bar data set. Every entry built by
        // prepareDataForChart is a BarEntry, and the axis formatter searches the unfiltered list.
        for(Entry entry : entries){
            if(entry instanceof BarEntry)
                barEntryList.add((BarEntry) entry);
        }

        Description description = new Description();
        description.setText("");
        binding.chart.setDescription(description);
        binding.chart.setFitBars(true);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.getAxisLeft().setDrawGridLines(false);
        binding.chart.getXAxis().setDrawGridLines(false);
        binding.chart.getAxisRight().setDrawGridLines(false);
        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        binding.chart.setNoDataText(getString(R.string.no_data));
        binding.chart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.chart.getXAxis().setDrawLabels(true);
        binding.chart.getAxisLeft().setDrawLabels(true);
        binding.chart.getLegend().setEnabled(false);
        XAxis xAxis = binding.chart.getXAxis();
        // The default formatter is replaced again by the switch below for each known grouping.
        xAxis.setValueFormatter(new DefaultAxisValueFormatter(xAxis.mDecimals));
        binding.chart.clear();

        switch (currentChartTimePeriod) {
            case DAILY:
                binding.chart.getXAxis().setValueFormatter(new DailyValueFormatter(entries));
                break;
            case WEEKLY:
                binding.chart.getXAxis().setValueFormatter(new WeeklyValueFormatter(entries));
                break;
            case MONTHLY:
                binding.chart.getXAxis().setValueFormatter(new MonthlyValueFormatter(entries));
                break;
        }
        // The label is null because the legend is disabled.
        BarDataSet barDataSet = new BarDataSet(barEntryList, null);
        barDataSet.setColor(ContextCompat.getColor(requireContext(), R.color.primaryLightColor));
        BarData barData = new BarData(barDataSet);
        // Format Values according to selected data
        switch (currentDataType) {
            case ROUTES:
                barData.setValueFormatter(new AutoStatsFragment.RoutesValueFormatter());
                binding.chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return (int) value + "";
                    }
                });
                break;
            case DISTANCE:
                barData.setValueFormatter(new AutoStatsFragment.DistanceValueFormatter());
                binding.chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "" + (int) value + (isMetric ? " km" : " mi");
                    }
                });
                break;
            case TRAVEL_TIME:
                barData.setValueFormatter(new AutoStatsFragment.TimeValueFormatter());
                binding.chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return DateTimeHelper.convertMillisToDays((long) value * 1000, false);
                    }
                });
                break;
            case STOP_TIME:
                barData.setValueFormatter(new AutoStatsFragment.TimeValueFormatter());
                binding.chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return DateTimeHelper.convertMillisToDays((long) value * 1000, false);
                    }
                });
                break;
            case FUEL:

                barData.setValueFormatter(new AutoStatsFragment.FuelValueFormatter());
                // Axis labels undo the ×100 fuel scaling and truncate, so a value of 1234 shows
                // "12 l".
                binding.chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "" + (int)(value / 100) + (isElectric ? " kWh" : isMetric ? " l" : " gal");
                    }
                });
                break;
            case VMAX:
                barData.setValueFormatter(new AutoStatsFragment.SpeedValueFormatter());
                binding.chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "" + (int) value + (isMetric ? " km/h" : " mph");
                    }
                });
                break;
        }
        // setData followed by invalidate redraws the chart with the new data.
        binding.chart.setData(barData);
        binding.chart.invalidate();
    }

    /**
     * Counterpart of setUpBarChart for the line chart. It sets visibility the opposite way and
     * passes the entries straight to the data set.
     */
    private void setUpLineChart(List<Entry> entries) {

        Timber.d("setup LineChart");

        binding.lineChart.setVisibility(View.VISIBLE);
        binding.chart.setVisibility(View.GONE);

        Description description = new Description();
        description.setText("");
        binding.lineChart.setDescription(description);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setDoubleTapToZoomEnabled(false);
        binding.lineChart.getAxisLeft().setDrawGridLines(false);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.getAxisRight().setDrawGridLines(false);
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        binding.lineChart.setNoDataText(getString(R.string.no_data));
        binding.lineChart.setNoDataTextColor(R.color.primaryDarkColor);
        binding.lineChart.getXAxis().setDrawLabels(true);
        binding.lineChart.getAxisLeft().setDrawLabels(true);
        binding.lineChart.getLegend().setEnabled(false);
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setValueFormatter(new DefaultAxisValueFormatter(xAxis.mDecimals));
        binding.lineChart.clear();

        switch (currentChartTimePeriod) {
            case DAILY:
                binding.lineChart.getXAxis().setValueFormatter(new DailyValueFormatter(entries));
                break;
            case WEEKLY:
                binding.lineChart.getXAxis().setValueFormatter(new WeeklyValueFormatter(entries));
                break;
            case MONTHLY:
                binding.lineChart.getXAxis().setValueFormatter(new MonthlyValueFormatter(entries));
                break;
        }

        // No filtering is needed here because BarEntry extends Entry.
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setColor(ContextCompat.getColor(requireContext(), R.color.primaryLightColor));
        LineData lineData = new LineData(lineDataSet);
        // Format Values according to selected data
        switch (currentDataType) {
            case ROUTES:
                lineData.setValueFormatter(new RoutesValueFormatter());
                binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return (int) value + "";
                    }
                });
                break;
            case DISTANCE:
                lineData.setValueFormatter(new DistanceValueFormatter());
                binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "" + (int) value + (isMetric ? " km" : " mi");
                    }
                });
                break;
            case TRAVEL_TIME:
                lineData.setValueFormatter(new TimeValueFormatter());
                binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return DateTimeHelper.convertMillisToDays((long) value * 1000, false);
                    }
                });
                break;
            case STOP_TIME:
                lineData.setValueFormatter(new TimeValueFormatter());
                binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return DateTimeHelper.convertMillisToDays((long) value * 1000, false);
                    }
                });
                break;
            case FUEL:

                lineData.setValueFormatter(new FuelValueFormatter());
                binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "" + (int) (value / 100) + (isElectric ? " kWh" : isMetric ? " l" : " gal");
                    }
                });
                break;
            case VMAX:
                lineData.setValueFormatter(new SpeedValueFormatter());
                binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "" + (int) value + (isMetric ? " km/h" : " mph");
                    }
                });
                break;
        }
        binding.lineChart.setData(lineData);
        binding.lineChart.invalidate();
    }

    private void showPeriodMenu(View v) {
        popupMainMenuTimePeriod.show();
    }

    /**
     * Updates the subtitle, reloads the unit settings, shows the loading overlay, and requests
     * stats for the half-open range, with both dates sent with their zone offset. The request runs
     * on the io scheduler, and the result comes back on the main thread to onLoadDataResponse or
     * onLoadDataError.
     */
    private void loadData(DateTime dateFrom, DateTime dateTo) {
        Timber.d("Load dates: %s - %s", dateFrom, dateTo);
        setTimePeriodDates(dateFrom, dateTo);
        // Units are read before the request so the response handler and the formatters use the
        // current settings.
        isMetric = sharedPreferences.getBoolean("is_metric_key" + deviceId, true);
        isElectric = sharedPreferences.getBoolean("is_electric_key" + deviceId, false);
        binding.progressBarLayoutAutoStats.setVisibility(View.VISIBLE);
        endpointService.getVehicleStats(deviceId,
                dateTimeRequestFormatter.print(dateFrom),
                dateTimeRequestFormatter.print(dateTo), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onLoadDataResponse(dateFrom, dateTo, response),
                        r -> onLoadDataError(r));
    }

    /**
     * The subtitle shows the inclusive range, so a one-day range shows the same date twice.
     */
    private void setTimePeriodDates(DateTime dateFrom, DateTime dateTo) {
        binding.statsAutoSubtitleText.setText(dateTimeViewFormatter.print(dateFrom) + " - " + dateTimeViewFormatter.print(dateTo.minusDays(1)));
    }

    @SuppressLint("NonConstantResourceId")
    private boolean onPeriodItemSelected(MenuItem item) {
        setPeriod(item);
        return false;
    }

    /**
     * Turns a period menu item into a half-open [dateFrom, dateTo) range and loads it. The custom
     * item instead starts the two-step date picker. Unknown items fall back to the current week as
     * computed when the fragment was created.
     */
    private void setPeriod(MenuItem item) {
        DateTime dateFrom = defaultCurrentWeekDateFrom;
        DateTime dateTo = defaultCurrentWeekDateTo;

        // set time ranges
        if (item.getItemId() == R.id.auto_stats_today) {
            dateFrom = DateTime.now().withTimeAtStartOfDay();
            dateTo = dateFrom.plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_yesterday) {
            dateFrom = new DateTime(System.currentTimeMillis()).minusDays(1).withTimeAtStartOfDay();
            dateTo = dateFrom.plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_current_week) {
            // Same range as the default fields, but recomputed from the current time.
            dateFrom = DateTime.now().minusDays(DateTime.now().dayOfWeek().get() - 1).withTimeAtStartOfDay();
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_last_week) {
            // Monday of last week. On a Wednesday it steps back 2 days to this Monday, then 7
            // more; the range covers exactly those 7 days.
            dateFrom = DateTime.now().minusDays(DateTime.now().dayOfWeek().get() - 1).minusDays(7).withTimeAtStartOfDay();
            dateTo = dateFrom.plusDays(7);
        } else if (item.getItemId() == R.id.auto_stats_last_7_days) {
            // minusDays(6) plus today gives seven days, today included.
            dateFrom = DateTime.now().minusDays(6).withTimeAtStartOfDay();
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_current_month) {
            dateFrom = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_last_month) {
            // Setting day 1 before minusMonths means no day clamping can occur. The range runs
            // from the 1st of last month to the 1st of this month.
            dateFrom = DateTime.now().withDayOfMonth(1).minusMonths(1).withTimeAtStartOfDay();
            dateTo = dateFrom.plusMonths(1);
        } else if (item.getItemId() == R.id.auto_stats_last_3_months) {
            // The three full calendar months before the current one, ending just before the 1st of
            // this month.
            dateFrom = DateTime.now().withDayOfMonth(1).minusMonths(3).withTimeAtStartOfDay();
            dateTo = dateFrom.plusMonths(3);
        } else if (item.getItemId() == R.id.auto_stats_last_30_days) {
            // Thirty days, today included; the 90-day item below follows the same pattern.
            dateFrom = DateTime.now().minusDays(29).withTimeAtStartOfDay();
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_last_90_days) {
            dateFrom = DateTime.now().minusDays(89).withTimeAtStartOfDay();
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_current_year) {
            // This start keeps the current time of day on the 1st of January. The slot counts in
            // prepareDataForChart use its midnight.
            dateFrom = DateTime.now().withDayOfYear(1);
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_last_year) {
            // One year back plus one day, up to tomorrow: 365 or 366 days ending today.
            dateFrom = DateTime.now().withTimeAtStartOfDay().minusYears(1).plusDays(1);
            dateTo = DateTime.now().withTimeAtStartOfDay().plusDays(1);
        } else if (item.getItemId() == R.id.auto_stats_custom_period) {
            Timber.d("Show date picker");
        } else {
            Timber.d("Period not recognized");
        }

        // Show range picker for custom range or load data for selected period
        if (item.getItemId() == R.id.auto_stats_custom_period) {
            showDatePickerDialogFrom();
        } else {
            binding.statsAutoTitleText.setText(item.getTitle());
            loadData(dateFrom, dateTo);
        }
    }

    /**
     * First step of a custom range. Only last year and this year can be shown. Future days of this
     * year are disabled, and so is every day of last year up to and including today's day-of-year,
     * which leaves a rolling window of about one year.
     */
    private void showDatePickerDialogFrom() {
        DatePickerDialog datePickerDialogFrom = DatePickerDialog.newInstance(this::onDatePickedFrom);

        // The picker can show only last year and the current year.
        datePickerDialogFrom.setYearRange(DateTime.now().getYear() - 1, DateTime.now().getYear());

        ArrayList<Calendar> invalidDates = new ArrayList<>();

        // Disable days from current year after today
        for (int i = DateTime.now().getDayOfYear() + 1; i <= 365; i++) {
            invalidDates.add(new DateTime().withDayOfYear(i).toCalendar(Locale.getDefault()));
        }

        // Disable days of last year up to today's day of year
        for (int i = 1; i < DateTime.now().getDayOfYear() + 1; i++) {
            invalidDates.add(new DateTime().withYear(DateTime.now().getYear() - 1).withDayOfYear(i).toCalendar(Locale.getDefault()));
        }

        datePickerDialogFrom.setDisabledDays(invalidDates.toArray(new Calendar[invalidDates.size()]));
        datePickerDialogFrom.show(requireActivity().getSupportFragmentManager(), "Pick a date");
    }

    /**
     * The picker's month is zero-based, hence the +1. The start is midnight of the picked day and
     * is passed to the second picker.
     */
    private void onDatePickedFrom(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
        Timber.d("Picked day from: %s", dateTimeViewFormatter.print(dateTime));
        showDatePickerDialogTo(dateTime);
    }

    /**
     * Second step. The same future days are disabled, along with days before the chosen start, so
     * the end cannot come before the start.
     */
    private void showDatePickerDialogTo(final DateTime dateTimeFrom) {

        DatePickerDialog datePickerDialogTo = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> onDatePickedTo(dateTimeFrom, view, year, monthOfYear, dayOfMonth)
        );
        datePickerDialogTo.setYearRange(DateTime.now().getYear() - 1, DateTime.now().getYear());

        ArrayList<Calendar> invalidDates = new ArrayList<>();

        for (int i = DateTime.now().getDayOfYear() + 1; i <= 365; i++) {
            invalidDates.add(new DateTime().withDayOfYear(i).toCalendar(Locale.getDefault()));
        }

        // When the start is in the current year, this year's days before the start and all of last
        // year are disabled; the start day itself stays pickable.
        if(dateTimeFrom.getYear() == DateTime.now().getYear()) {
            for (int i = 1; i < dateTimeFrom.getDayOfYear(); i++) {
                invalidDates.add(new DateTime().withDayOfYear(i).toCalendar(Locale.getDefault()));
            }

            for(int i = 1; i <= 365; i++) {
                invalidDates.add(new DateTime().withYear(DateTime.now().getYear() - 1).withDayOfYear(i).toCalendar(Locale.getDefault()));
            }
        }

        // When the start is in last year, last year's days up to and including the start's
        // day-of-year are disabled.
        if(dateTimeFrom.getYear() == DateTime.now().getYear() - 1) {
            for (int i = 1; i < dateTimeFrom.getDayOfYear() + 1; i++) {
                invalidDates.add(new DateTime().withYear(DateTime.now().getYear() - 1).withDayOfYear(i).toCalendar(Locale.getDefault()));
            }
        }
        datePickerDialogTo.setDisabledDays(invalidDates.toArray(new Calendar[invalidDates.size()]));
        datePickerDialogTo.show(requireActivity().getSupportFragmentManager(), "Pick a date");
    }

    /**
     * The picked end is inclusive for the user, so one day is added to get the exclusive bound.
     * Picking the same day twice loads a one-day range.
     */
    private void onDatePickedTo(DateTime dateTimeFrom, com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        DateTime dateTimeTo = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
        Timber.d("Picked day to: %s", dateTimeViewFormatter.print(dateTimeTo));
        binding.statsAutoTitleText.setText(R.string.auto_stats_custom_period);
        loadData(dateTimeFrom, dateTimeTo.plusDays(1));
    }

    /**
     * Updates the selector label, sets the data type, and redraws from the cached response and
     * last range without a new request. An unrecognised item keeps the old type but still redraws.
     */
    @SuppressLint("NonConstantResourceId")
    private boolean onChartDataSelected(MenuItem item) {
        binding.data1.setText(item.getTitle());
        if (item.getItemId() == R.id.auto_stats_chart_routes) {
            currentDataType = DataType.ROUTES;
        } else if (item.getItemId() == R.id.auto_stats_chart_dist) {
            currentDataType = DataType.DISTANCE;
        } else if (item.getItemId() == R.id.auto_stats_chart_time) {
            currentDataType = DataType.TRAVEL_TIME;
        } else if (item.getItemId() == R.id.auto_stats_chart_breake) {
            currentDataType = DataType.STOP_TIME;
        } else if (item.getItemId() == R.id.auto_stats_chart_fuel) {
            currentDataType = DataType.FUEL;
        } else if (item.getItemId() == R.id.auto_stats_chart_vmax) {
            currentDataType = DataType.VMAX;
        } else {
            Timber.d("Data source not recognized");
        }
        prepareDataForChart(vehicleStatsResponse, currentDateFrom, currentDateTo);
        return false;
    }

    /**
     * The chart menus open only after a successful load, because setNoData clears the cached
     * response.
     */
    private void showChartDataSourceMenu(View v) {
        if (vehicleStatsResponse != null) {
            popupChartDataSource.show();
        }
    }

    /**
     * Switches between bar and line views of the same data; the new type is saved by
     * prepareDataForChart on the redraw.
     */
    @SuppressLint("NonConstantResourceId")
    private boolean onChartTypeSelected(MenuItem item) {
        binding.data2.setText(item.getTitle());
        if (item.getItemId() == R.id.auto_stats_chart_line) {
            currentChartType = ChartType.LINE;
        } else if (item.getItemId() == R.id.auto_stats_chart_bar) {
            currentChartType = ChartType.BAR;
        } else {
            Timber.d("Chart type not recognized");
        }
        prepareDataForChart(vehicleStatsResponse, currentDateFrom, currentDateTo);
        return false;
    }

    private void showChartTypeMenu(View v) {
        if (vehicleStatsResponse != null) {
            popupChartType.show();
        }
    }

    /**
     * A grouping chosen here stays for later loads, except that setCurrentChartPeriod may change
     * daily to weekly. Menu items for groupings without data are disabled in prepareDataForChart.
     */
    @SuppressLint("NonConstantResourceId")
    private boolean onChartPeriodSelected(MenuItem item) {
        binding.data3.setText(item.getTitle());
        if (item.getItemId() == R.id.auto_stats_chart_daily) {
            currentChartTimePeriod = ChartTimePeriod.DAILY;
        } else if (item.getItemId() == R.id.auto_stats_chart_weekly) {
            currentChartTimePeriod = ChartTimePeriod.WEEKLY;
        } else if (item.getItemId() == R.id.auto_stats_chart_monthly) {
            currentChartTimePeriod = ChartTimePeriod.MONTHLY;
        } else {
            Timber.d("Period not recognized");
        }
        prepareDataForChart(vehicleStatsResponse, currentDateFrom, currentDateTo);
        return false;
    }

    private void showChartPeriodMenu(View v) {
        if (vehicleStatsResponse != null) {
            popupChartPeriod.show();
        }
    }

    /**
     * Drops the cached response, which blocks the chart menus and the export. It then resets the
     * summary texts to zero with unit suffixes from the current settings and clears both charts.
     */
    private void setNoData() {
        vehicleStatsResponse = null;
        binding.statsRoutesText.setText("0");
        binding.statsDistanceText.setText("0" + (isMetric ? " km" : " mi"));
        binding.statsFuelText.setText("0" + (isElectric ? " kWh" : isMetric ? " l" : " gal"));
        binding.statsDurationText.setText("0");
        binding.statsStoptimeText.setText("0");
        binding.statsVmaxText.setText("0" + (isMetric ? " km/h" : " mph"));
        binding.chart.clear();
        binding.lineChart.clear();
    }

    /**
     * Sets both the state field and the label on the data selector, so the two cannot drift apart
     * when set in code.
     */
    private void setChartDataDesc(final DataType dataType) {
        currentDataType = dataType;
        switch (dataType) {

            case ROUTES:
                binding.data1.setText(R.string.routes_title);
                break;
            case DISTANCE:
                binding.data1.setText(R.string.distance);
                break;
            case TRAVEL_TIME:
                binding.data1.setText(R.string.auto_stats_travel_time);
                break;
            case STOP_TIME:
                binding.data1.setText(R.string.auto_stats_break_time);
                break;
            case FUEL:
                binding.data1.setText(R.string.auto_stats_fuel);
                break;
            case VMAX:
                binding.data1.setText(R.string.auto_stats_vmax_total);
                break;
        }
    }

    /**
     * Used when code changes the grouping, so the selector label matches the new state.
     */
    private void setChartPeriod(ChartTimePeriod chartTimePeriod) {
        currentChartTimePeriod = chartTimePeriod;
        switch (chartTimePeriod) {
            case DAILY:
                binding.data3.setText(R.string.auto_stats_daily);
                break;
            case WEEKLY:
                binding.data3.setText(R.string.auto_stats_weekly);
                break;
            case MONTHLY:
                binding.data3.setText(R.string.auto_stats_monthly);
                break;
            default:
                Timber.d("Period not recognized");
        }
    }

    /**
     * Sets the chart type field and the label on the chart-type selector together.
     */
    private void setChartTypeDesc(final ChartType type) {
        currentChartType = type;
        switch (type) {
            case BAR:
                binding.data2.setText(R.string.auto_stats_chart_bar);
                break;
            case LINE:
                binding.data2.setText(R.string.auto_stats_chart_line);
                break;
        }
    }

    /**
     * Confirms the export, naming the profile and the inclusive range. The download button starts
     * the timed progress that leads to the workbook and the folder picker. If the layout cannot be
     * inflated, no dialog is shown.
     */
    private void showExportDataDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);

        LayoutInflater factory = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (factory != null) {
            view = factory.inflate(R.layout.info_auto_dialog_layout, null);
        }

        if (view != null) {
            final TextView dialogTitle = view.findViewById(R.id.info_dialog_title);
            final TextView dialogMessage = view.findViewById(R.id.message);
            final ImageView dialogIcon = view.findViewById(R.id.image);

            dialogIcon.setBackgroundResource(R.drawable.icon_metro_file_excel);
            // The message is an HTML format string whose placeholders take the name, the start
            // date and the day before currentDateTo.
            dialogMessage.setText(Html.fromHtml(String.format(getString(R.string.export_data_message), name,
                    dateTimeViewFormatter.print(currentDateFrom), dateTimeViewFormatter.print(currentDateTo.minusDays(1)))));
            dialogTitle.setText(R.string.export_data_title);

            builder.setView(view);

            builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());
            builder.setPositiveButton(R.string.export_data_download, (dialog, id) -> {
                dialog.dismiss();
                generateDataExport();
            });

            builder.show();
        }
    }

    /**
     * After saving, offers to open the file in another app, share it, or just close the dialog.
     * Open and share do nothing if the file no longer exists.
     */
    private void showSummaryExportDataDialog(final String fileName, final String path, final DocumentFile xlsxFile) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);

        LayoutInflater factory = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (factory != null) {
            view = factory.inflate(R.layout.info_auto_dialog_layout, null);
        }

        if (view != null) {
            final TextView dialogTitle = view.findViewById(R.id.info_dialog_title);
            final TextView dialogMessage = view.findViewById(R.id.message);
            final ImageView dialogIcon = view.findViewById(R.id.image);

            dialogIcon.setBackgroundResource(R.drawable.icon_metro_file_excel);
            dialogMessage.setText(Html.fromHtml(String.format(getString(R.string.export_data_dialog_summary_message), fileName, path)));
            dialogTitle.setText(R.string.export_data_title);

            builder.setView(view);

            builder.setNegativeButton(R.string.open, (dialog, id) -> {
                dialog.dismiss();
                if (xlsxFile.exists()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(xlsxFile.getUri(), "application/vnd.ms-excel");
                        // The read grant lets the viewing app open the document URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception ex) {
                        // no app available to open the spreadsheet
                        Timber.d(ex);
                        showSnackBar(getString(R.string.export_data_no_intent_error));
                    }
                }
            });
            // Shares the saved file as an XLS stream, with the profile name in the subject and
            // message.
            builder.setNeutralButton(R.string.share_file, (dialog, id) -> {
                dialog.dismiss();
                if (xlsxFile.exists()) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("application/vnd.ms-excel");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, xlsxFile.getUri());
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.auto_stats_reports) + " - " + name);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.export_data_share_message) + " " + name);
                    // The chooser lets the user pick which app receives the file.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_file)));
                }
            });
            builder.setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.dismiss());

            builder.show();
        }
    }
}
