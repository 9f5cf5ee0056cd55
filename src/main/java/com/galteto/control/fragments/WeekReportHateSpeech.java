/*
 * Shows a weekly report of detected offensive-language events for one device, fetched from the
 * backend and drawn as summary values and several charts. On view creation, setupBaseViews styles
 * the charts and starts a configuration request. loadData then requests the report for the week
 * ending at currentDateTo, and onHateReportLoaded passes a successful report to setupViews, which
 * fills the summary fields and calls each chart builder in turn. The arrow buttons move
 * currentDateTo by seven days and reload, and the censoring toggle reloads the same week so
 * keyword labels are redrawn. Network results arrive on the main thread, and every request is held
 * in one CompositeSubscription that is cleared when the view is destroyed.
 */
package com.galteto.control.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.databinding.FragmentWeekHateSpeechBinding;
import com.galteto.control.databinding.MedicineSummaryItemBinding;
import com.galteto.control.models.HateReportResponse;
import com.galteto.control.models.HateSpeechApplicationCount;
import com.galteto.control.models.HateSpeechCategory;
import com.galteto.control.models.HateSpeechKeyword;
import com.galteto.control.models.ReportHateSpeech;
import com.galteto.control.models.TimeSeriesDataHatespeech;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.ConfigurationResponse;
import com.galteto.control.responses.HateSpeechApplicationContextDeletionCount;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class WeekReportHateSpeech extends BaseFragment {

  /**
   * Argument keys shared by newInstance, which writes them, and onCreate, which reads them;
   * renaming one side without the other loses the value.
   */
  private static final String DEVICE_ID = "deviceId";
  private static final String DEVICE_NAME = "device_name";
  private String deviceId;
  private String deviceName;
  /**
   * Set in onCreate and read at the end of setupViews, where it decides whether the rating view is
   * added.
   */
  private boolean isPaidLicense;
  private FragmentWeekHateSpeechBinding binding;
  /**
   * Raw configuration string from the arguments, forwarded as is to the purchase screen.
   */
  private String configuration;
  /**
   * When true, the top-keyword chart and the summary show censored keyword text; toggleCensoring
   * flips it and reloads.
   */
  private boolean showCensored = true;
  /**
   * Earliest date the left arrow may reach; it is read from preferences in onCreate, so
   * setupHeader must not run before onCreate.
   */
  private DateTime createDate;
  /**
   * Shared by every bar chart so that none draws a description label; setupBaseViews clears its
   * text.
   */
  private Description description = new Description();
  private String license_expiration_date;
  /**
   * Parsed configuration from the configuration request; it stays null until that request returns,
   * and openAppHealth does nothing while it is null.
   */
  private Configuration config;

  /**
   * Last day of the displayed seven-day window; each loadData call replaces it before its request
   * is sent.
   */
  private DateTime currentDateTo = DateTime.now();
  /**
   * Maps a category key to a localized label, used only when the language preference is "PL"; keys
   * missing here are shown as the raw category name.
   */
  Map<String, String> translatedCategories = new HashMap<>();
  private final ArrayList<Integer> sliceColors = new ArrayList<>();
  private String totalScreenTimeFormatted = "";
  /**
   * Collects every network subscription so onDestroyView can drop them before a late callback
   * touches a destroyed binding.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private static final String CONFIGURATION_KEY = "configuration_key";

  /**
   * Filled once in onCreate, before any chart or summary reads the map.
   */
  private void addDataToTranslatedCategories() {
    translatedCategories.put("religion", "religia");
    translatedCategories.put("sex", "sex");
    translatedCategories.put("drugs", "narkotyki");
    translatedCategories.put("violent", "brutalność");
    translatedCategories.put("gambling", "hazard");
    translatedCategories.put("threaten", "groźby");
    translatedCategories.put("alcohol", "alkohol");
    translatedCategories.put("amativeness", "uwaga");
    translatedCategories.put("scoundrelly and awkward", "złośliwości");
    translatedCategories.put("tobacco", "papierosy");
    translatedCategories.put("bullying", "zastraszanie");
  }

  /**
   * Appends one row per app to the deletion list; the label comes from getAppNameFromPackage, so
   * unknown packages show the generic "others" string. The local binding shadows the field, so the
   * row is added through this.binding.
   */
  private void addMedicineSummaryView(String package_name, String value) {
    MedicineSummaryItemBinding binding =
        MedicineSummaryItemBinding.inflate(getLayoutInflater());
    binding.name.setText(getAppNameFromPackage(package_name));
    binding.count.setText(value);
    binding.getRoot()
        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red_300));
    ViewGroup.MarginLayoutParams params =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // setMargins takes raw pixels, so each row gets a 10 px gap above it whatever the screen
    // density.
    params.setMargins(0, 10, 0, 0);
    this.binding.deletionsListLayout.addView(binding.getRoot(), params);
  }

  /**
   * Uppercases only the first character, e.g. "drugs" becomes "Drugs"; an empty string is returned
   * unchanged, and null input throws.
   */
  private String capitalise(String str) {
    if (str.isEmpty()) {
      return str;
    }
    StringBuilder sb = new StringBuilder(str);
    char firstLetter = sb.charAt(0);
    firstLetter = Character.toUpperCase(firstLetter);
    sb.setCharAt(0, firstLetter);
    return sb.toString();
  }

  private void disableLoading() {
    // Callbacks can arrive after the fragment is detached, when requireActivity would throw, so
    // the call is skipped.
    if (!isAdded()) {
      return;
    }
    requireActivity().runOnUiThread(this::hideProgressBarStatic);
  }

  /**
   * Maps a fixed set of package names to display labels; any other input, including the empty
   * string used when no app has counts, falls back to the "others" string resource. setupViews
   * compares these exact labels to choose an icon, so changing a label here changes the icon
   * choice there.
   */
  private String getAppNameFromPackage(String app_package) {
    Timber.d("test package" + app_package);
    if (app_package.equals("com.facabook.orca") || app_package.equals("com.facebook.orca")) {
      return "Messenger";
    }
    if (app_package.equals("com.instagram.android")) {
      return "Instagram";
    }
    if (app_package.equals("com.snapchat.android")) {
      return "Snapchat";
    }
    if (app_package.equals("com.zhiliaoapp.musically")) {
      return "Tik Tok";
    }
    if (app_package.equals("org.telegram.messenger")) {
      return "Telegram";
    }
    if (app_package.equals("com.whatsapp")) {
      return "Whatsapp";
    }
    return getString(R.string.others_t);
  }

  private void hideProgressBarStatic() {
    binding.progressBarLayout.setVisibility(View.GONE);
  }

  /**
   * A null response only hides the progress bar; any status other than "SUCCESS" is shown as
   * snackbar text, and the charts from the previous load stay on screen.
   */
  private void onHateReportLoaded(HateReportResponse response) {
    disableLoading();
    if (response != null) {
      if ("SUCCESS".equals(response.getStatus())) {
        this.setupViews(response.getReport());
      } else {
        showSnackBarError(response.getStatus());
      }
    }
  }

  /**
   * Reached for transport or parsing errors; the throwable's message becomes the snackbar text.
   */
  private void onLoadDataFailure(Throwable t) {
    Timber.d(t);
    disableLoading();
    showSnackBarError(t.getMessage());
  }

  /**
   * The flag is flipped before the reload so the new request's charts read the updated value; the
   * icon shows the state just entered.
   */
  private void toggleCensoring(View view) {
    showCensored = !showCensored;
    if (showCensored) {
      binding.showUncensored.setBackground(getContext().getDrawable(R.drawable.eye_off));
    } else {
      binding.showUncensored.setBackground(getContext().getDrawable(R.drawable.eye_24));
    }
    loadData(currentDateTo);
  }

  private void navigateBack(View view) {
    requireActivity().onBackPressed();
  }

  /**
   * Turns any failure of the configuration request into an "ERROR" response, so the subscriber in
   * setupBaseViews receives a value instead of an error callback.
   */
  private static ConfigurationResponse defaultConfigurationOnError(Throwable throwable) {
    return new ConfigurationResponse("ERROR");
  }

  private void onConfigurationLoaded(ConfigurationResponse response) {
    this.onGetSingleConfigurationSuccess(response);
    return;
  }

  /**
   * Moves the window end seven days back; the new window covers the seven days ending there, so
   * consecutive weeks neither overlap nor leave gaps.
   */
  private void loadPreviousWeek(View view) {
    loadData(currentDateTo.minusDays(7));
  }

  private void loadNextWeek(View view) {
    loadData(currentDateTo.plusDays(7));
  }

  /**
   * Scans the configured applications for a name equal to the package chosen in the summary. Each
   * match starts HealthActivity with the whole configuration and that app's access times
   * serialized as JSON. If no configuration has loaded yet, or nothing matches (for example the
   * empty package used when no app had counts), nothing happens.
   */
  private void openAppHealth(String topApplicationPackage, View view) {
    Gson gson = new Gson();
    if (config != null
        && config.getProfile() != null
        && config.getProfile().getApplicationControl() != null) {
      for (Application application : config.getProfile().getApplicationControl().getApplication()) {
        if (application.getName().equals(topApplicationPackage)) {
          Intent i = new Intent(getContext(), HealthActivity.class);
          Bundle bundle = new Bundle();
          bundle.putBoolean("appTime", true);
          bundle.putString("configuration", gson.toJson(config));
          bundle.putString("accessTime", gson.toJson(application.getAccessTime()));
          bundle.putString("appName", application.getName());
          bundle.putString("appDisplayName", application.getDisplayName());
          bundle.putInt("exit", 0);
          i.putExtras(bundle);
          getContext().startActivity(i);
        }
      }
    }
  }

  private void showProgressBarStatic() {
    binding.progressBarLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Without a device id nothing is requested and the header is left alone. The date is sent as
   * yyyy-MM-dd, the request runs on the io scheduler, and its result is delivered on the main
   * thread. Earlier requests are not cancelled, so whichever response arrives last is drawn.
   */
  private void loadData(DateTime date) {
    if (this.deviceId != null) {
      // Updated before the request so the header, the arrows and the daily chart's window all
      // follow the requested week even if loading fails.
      currentDateTo = date;
      setupHeader(date);
      showLoading();
      DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
      String dateFormatted = formatter.print(date);
      subscriptions.add(endpointService
          .getHateReport(deviceId, dateFormatted)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(this::onHateReportLoaded, this::onLoadDataFailure));
    }
  }

  /**
   * Packs the values that onCreate reads back; the device id and name go in through BundleBuilder
   * under the shared keys.
   */
  public static Fragment newInstance(String deviceId, String deviceName, boolean isPaidLicense, String configuration, String expireDate) {
    Fragment fragment = new WeekReportHateSpeech();
    Bundle args = BundleBuilder.ofStrings(DEVICE_ID, deviceId, DEVICE_NAME, deviceName);
    args.putString(CONFIGURATION_KEY, configuration);
    args.putString("expireDate", expireDate);
    args.putBoolean("isPaidLicense", false);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * A response without a configuration keeps the earlier value, so an error response does not
   * clear a configuration that has already loaded.
   */
  private void onGetSingleConfigurationSuccess(ConfigurationResponse response) {
    if (response.getConfiguration() != null) {
      this.config = response.getConfiguration();
    }
  }

  /**
   * Resets the total to "-" and empties the report charts; the warning section is hidden rather
   * than cleared.
   */
  private void setNoData() {
    binding.screenTimeTotalValuePerc.setText("-");
    binding.barChartHoursPerc.clear();
    binding.pieChart.clear();
    binding.barChartApps.clear();
    binding.barChartTop.clear();
    binding.barChartTopCategories.clear();
    binding.warnLayout.setVisibility(View.GONE);
  }

  /**
   * Builds the category ring with one slice per category, labeled with the localized name when the
   * language preference is "PL" and a translation exists. allCount sums all counts so a selected
   * slice can show its share: counts 3 and 1 give 4, and selecting the first shows "Label 75%",
   * truncated to an int. Before any selection, the first category's name is shown in the center.
   */
  private void setTopKeywordChart(ReportHateSpeech report) {
    binding.pieChart.clear();
    binding.pieChart.setCenterTextColor(
        ContextCompat.getColor(requireContext(), R.color.text_black));
    ArrayList<PieEntry> values = new ArrayList();
    int allCount = 0;
    for (HateSpeechCategory entry : report.getTop_categories()) {
      int perc = 0;
      if (sharedPreferences.getString("selected_language", "PL").equals("PL")
          && translatedCategories.containsKey(entry.getHATE_SPEECH_CATEGORY())) {
        float val = entry.getCount();
        String label = translatedCategories.get(entry.getHATE_SPEECH_CATEGORY());
        values.add(new PieEntry(label, val));
        perc = entry.getCount();
      } else {
        float val = entry.getCount();
        String label = entry.getHATE_SPEECH_CATEGORY();
        values.add(new PieEntry(label, val));
        perc = entry.getCount();
      }
      allCount = allCount + perc;
    }
    // Five fixed colors; the data set and the center text both pick a color by slice index modulo
    // five.
    ArrayList<Integer> colors = new ArrayList<>();
    colors.add(ContextCompat.getColor(requireContext(), R.color.blue_400));
    colors.add(ContextCompat.getColor(requireContext(), R.color.red_400));
    colors.add(ContextCompat.getColor(requireContext(), R.color.amber_300));
    colors.add(ContextCompat.getColor(requireContext(), R.color.grey));
    colors.add(ContextCompat.getColor(requireContext(), R.color.amber_400));
    PieDataSet pieDataSet = new PieDataSet(values, null);
    pieDataSet.resetColors();
    pieDataSet.setValueTextColor(
        ContextCompat.getColor(requireContext(), R.color.white_50));
    pieDataSet.setColors(colors);
    pieDataSet.notifyDataSetChanged();
    PieData pieData = new PieData(pieDataSet);
    // Slice values are hidden; counts appear only as the percentage in the center text when a
    // slice is selected.
    pieData.setValueFormatter(
        new ValueFormatter() {
          @Override
          public String getFormattedValue(float value) {
            return "";
          }
        });
    int finalAllCount = allCount;
    binding.pieChart.setOnChartValueSelectedListener(
        new OnChartValueSelectedListener() {
          @Override
          public void onValueSelected(Entry e, Highlight h) {
            String label = ((PieEntry) e).getLabel();
            StringBuilder builder = new StringBuilder();
            builder.append(capitalise(label));
            builder.append(" ");
            builder.append((int) (e.getY() / finalAllCount * 100));
            builder.append("%");
            // Uses the same index-modulo-five rule as the data set, so the center text takes the
            // selected slice's color.
            binding.pieChart.setCenterTextColor(colors.get(values.indexOf(e) % colors.size()));
            binding.pieChart.setCenterText(builder.toString());
          }

          @Override
          public void onNothingSelected() {
            binding.pieChart.setCenterTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_black));
            binding.pieChart.setCenterText("");
          }
        });
    // The center text is preset only when there is at least one category.
    if (!values.isEmpty()) {
      binding.pieChart.setCenterTextColor(colors.get(0));
      binding.pieChart.setCenterText(capitalise(values.get(0).getLabel()));
    }
    binding.pieChart.setDrawEntryLabels(false);
    binding.pieChart.setCenterTextSize(22);
    binding.pieChart.getLegend().setTextSize(13);
    binding.pieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
    binding.pieChart.getLegend().setDrawInside(false);
    binding.pieChart.setData(pieData);
    binding.pieChart.invalidate();
  }

  /**
   * Display labels for the app bar chart, in report order; the list is replaced on each build, and
   * the x-axis formatter reads this field, so it always sees the latest list.
   */
  List<String> names = new ArrayList<>();

  /**
   * Draws one bar per app, but only when the daily occurrences list is non-null, even though the
   * bars come from the application counts. Bars are placed in reverse: with three apps, the first
   * in the report gets x 2 and the last x 0. The x-axis formatter maps a value v back to
   * names[size - 1 - v], so x 2 shows names[0].
   */
  private void setupAppsBarChart(ReportHateSpeech report) {
    names = new ArrayList<>();
    binding.currentValueHours.setText("");
    binding.barChartApps.clear();
    if (report.getDaily_hate_speech_occurrences() != null) {
      ArrayList<BarEntry> barEntries = new ArrayList();
      // A single app is padded with a zero-count "other" entry so the chart has two bars. This
      // changes the report's own list, which setupViews has already read to pick the top app.
      if (report.getApplication_context_counts().size() == 1) {
        report
            .getApplication_context_counts()
            .add(new HateSpeechApplicationCount("other", 0));
      }
      for (int i = 0; i < report.getApplication_context_counts().size(); i++) {
        barEntries.add(
            new BarEntry(
                (report.getApplication_context_counts().size() - 1) - i,
                report.getApplication_context_counts().get(i).getCount(),
                report.getApplication_context_counts().get(i).getHATE_SPEECH_PACKAGE_NAME()));
        names.add(
            getAppNameFromPackage(
                report.getApplication_context_counts().get(i).getHATE_SPEECH_PACKAGE_NAME()));
      }
      binding.barChartApps.setDrawGridBackground(false);
      binding.barChartApps.setPinchZoom(false);
      binding.barChartApps.setDoubleTapToZoomEnabled(false);
      binding.barChartApps.getAxisRight().setDrawGridLines(false);
      binding.barChartApps.getXAxis().setDrawGridLines(false);
      binding.barChartApps.setDescription(description);
      binding.barChartApps.getAxisLeft().setDrawGridLines(false);
      // The left axis starts at 1, so a zero-count bar such as the padding entry has no visible
      // height.
      binding.barChartApps.getAxisLeft().setAxisMinimum(1f);
      binding.barChartApps.getAxisRight().setEnabled(false);
      binding.barChartApps.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
      binding.barChartApps.getXAxis().setDrawLabels(true);
      binding.barChartApps.getAxisRight().setDrawLabels(true);
      binding.barChartApps.getAxisLeft().setAxisMinimum(1f);
      binding.barChartApps.getLegend().setEnabled(false);
      binding.barChartApps.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartApps.getAxisLeft().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartApps.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              // Axis labels are rounded to whole numbers because the counts are integers.
              return "" + Math.round(value);
            }
          });
      binding.barChartApps.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              // Values past the end of the list get an empty label instead of an index error.
              if (((int) value) < names.size()) {
                return names.get(names.size() - 1 - ((int) value));
              } else {
                return "";
              }
            }
          });
      binding.barChartApps.setOnChartValueSelectedListener(
          new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
              binding.currentValueHours.setText("");
            }
          });
      BarDataSet barDataSetH = new BarDataSet(barEntries, null);
      barDataSetH.setColor(ContextCompat.getColor(requireContext(), R.color.blue_400));
      barDataSetH.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.teal_100));
      BarData barDataH = new BarData(barDataSetH);
      barDataH.notifyDataChanged();
      // Widens the x range by half a bar on each side so the first and last bars are drawn in
      // full.
      binding.barChartApps.setFitBars(true);
      binding.barChartApps.setData(barDataH);
      binding.barChartApps.invalidate();
    } else {
      binding.barChartApps.clear();
    }
  }


  /**
   * Draws one bar per category, reordered by count with the top category placed last; x-axis
   * labels come from the sorted entries' data and are localized like the pie chart. It needs
   * topCategory to be set, which setupViews does before calling this method.
   */
  private void setupBarChartTopCategories(ReportHateSpeech report) {
    binding.currentValueHours.setText("");
    binding.barChartTopCategories.clear();
    if (report.getDaily_hate_speech_occurrences() != null) {
      ArrayList<BarEntry> barEntries = new ArrayList();
      // Alias of barEntries, so after sorting, the label formatter reads the entries in their
      // sorted order.
      List<BarEntry> list = barEntries;
      for (int i = 0; i < report.getTop_categories().size(); i++) {
        barEntries.add(
            new BarEntry(
                (report.getTop_categories().size() - 1) - i,
                report.getTop_categories().get(i).getCount(),
                report.getTop_categories().get(i).getHATE_SPEECH_CATEGORY()));
      }

      // The top category always sorts to the end of the list
      Collections.sort(barEntries, (first, second) -> {
        if (first.getData().toString().equals(topCategory)) {
          return 1;
        }
        if (second.getData().toString().equals(topCategory)) {
          return -1;
        }
        // Otherwise sorts ascending by count; the difference is cast to int, so counts 5 and 3
        // compare as 2.
        return (int) (first.getY() - second.getY());
      });
      for (int i = 0; i < barEntries.size(); i++) {
        barEntries.get(i).setX(i); // each bar at its place in the sorted list, which the labels read
      }
      binding.barChartTopCategories.setDrawGridBackground(false);
      binding.barChartTopCategories.setPinchZoom(false);
      binding.barChartTopCategories.setDoubleTapToZoomEnabled(false);
      binding.barChartTopCategories.getAxisRight().setDrawGridLines(false);
      binding.barChartTopCategories.getXAxis().setDrawGridLines(false);
      binding.barChartTopCategories.getAxisLeft().setDrawGridLines(false);
      binding.barChartTopCategories.setDescription(description);
      binding.barChartTopCategories.getAxisRight().setEnabled(false);
      binding.barChartTopCategories.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
      binding.barChartTopCategories.getXAxis().setDrawLabels(true);
      binding.barChartTopCategories.getAxisLeft().setDrawLabels(true);
      binding.barChartApps.getAxisLeft().setAxisMinimum(1f);
      binding.barChartTopCategories.getAxisRight().setDrawLabels(true);
      binding.barChartTopCategories.getLegend().setEnabled(false);
      binding.barChartTopCategories.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartTopCategories.getAxisLeft().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartTopCategories.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              return "" + Math.round(value);
            }
          });
      binding.barChartTopCategories.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              // Indexes the sorted list by axis value; past the end it tries value - 1 and then
              // value - 2. With three bars, values 3 and 4 both label the last bar, and 5 gets an
              // empty label.
              if (((int) value) < list.size()) {
                if (sharedPreferences.getString("selected_language", "PL").equals("PL")
                    && translatedCategories.containsKey((String) list.get(((int) value)).getData())) {
                  return capitalise(
                      translatedCategories.get((String) list.get(((int) value)).getData()));
                }
                return capitalise((String) list.get(((int) value)).getData());
              } else if ((((int) value) - 1) < list.size()) {
                if (sharedPreferences.getString("selected_language", "PL").equals("PL")
                    && translatedCategories.containsKey((String) list.get(((int) value) - 1).getData())) {
                  return capitalise(
                      translatedCategories.get((String) list.get((((int) value) - 1)).getData()));
                }
                return capitalise((String) list.get((((int) value) - 1)).getData());
              } else if ((((int) value) - 2) < list.size()) {
                if (sharedPreferences.getString("selected_language", "PL").equals("PL")
                    && translatedCategories.containsKey((String) list.get(((int) value) - 2).getData())) {
                  return capitalise(
                      translatedCategories.get((String) list.get((((int) value) - 2)).getData()));
                }
                return capitalise((String) list.get((((int) value) - 2)).getData());
              } else {
                return "";
              }
            }
          });
      binding.barChartTopCategories.setOnChartValueSelectedListener(
          new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
              DateTimeHelper.convertMillisToDays(0 * 1000L, true);
              e.getX();
              getString(R.string.between);
              getString(R.string.in_last_7days);
              binding.currentValueHours.setText("");
            }

            @Override
            public void onNothingSelected() {
              binding.currentValueHours.setText("");
            }
          });
      BarDataSet barDataSetH = new BarDataSet(barEntries, null);
      barDataSetH.setColor(ContextCompat.getColor(requireContext(), R.color.blue_400));
      barDataSetH.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.teal_100));
      BarData barDataH = new BarData(barDataSetH);
      barDataH.notifyDataChanged();
      binding.barChartTopCategories.setFitBars(true);
      binding.barChartTopCategories.setData(barDataH);
      binding.barChartTopCategories.invalidate();
    } else {
      binding.barChartTopCategories.clear();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Starts the configuration request separately from the report request, so either may finish
   * first. The remaining calls set the chart styles that later loads rely on and wire the week
   * arrows; onCreateView calls this once per view.
   */
  private void setupBaseViews() {
    subscriptions.add(endpointService
        .getConfiguration(deviceId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .onErrorReturn(WeekReportHateSpeech::defaultConfigurationOnError)
        .subscribe(this::onConfigurationLoaded));
    description.setText("");
    binding.arrowLeft.setOnClickListener(this::loadPreviousWeek);
    binding.arrowRight.setOnClickListener(this::loadNextWeek);
    binding.pieChart.setNoDataText(getString(R.string.no_data));
    binding.pieChart.setNoDataTextColor(R.color.primaryDarkColor);
    binding.pieChart.setTransparentCircleRadius(0);
    // An 80 percent hole with no transparent circle turns the pie into a thin ring, leaving room
    // for the center text.
    binding.pieChart.setHoleRadius(80.0f);
    binding.warnChart.setNoDataText(getString(R.string.no_data));
    binding.warnChart.setNoDataTextColor(R.color.primaryDarkColor);
    binding.warnChart.setTransparentCircleRadius(0);
    binding.warnChart.setHoleRadius(80.0f);
    binding.warnLayout.setVisibility(View.GONE);
    binding.barChartHoursPerc.setNoDataText(getString(R.string.no_data));
    binding.barChartHoursPerc.setNoDataTextColor(R.color.primaryDarkColor);
    Description descPie = new Description();
    descPie.setText("");
    binding.pieChart.setDescription(descPie);
    binding.barChartHoursPerc.setDescription(descPie);
    binding.warnChart.setDescription(descPie);
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.red_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.deep_purple_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.light_green_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.cyan_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.lime_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.deep_orange_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.indigo_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.amber_300));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.blue_400));
    sliceColors.add(ContextCompat.getColor(requireContext(), R.color.pink_300));
  }

  /**
   * Removes old rows first so repeated loads do not stack them; a null report, or a null or empty
   * deletion list, leaves the section empty. Both branches of setupViews call this.
   */
  private void setupDeletionCountsView(ReportHateSpeech report) {
    binding.deletionsListLayout.removeAllViews();
    if (report == null
        || report.getApplication_context_deletion_counts() == null
        || report.getApplication_context_deletion_counts().isEmpty()) {
      return;
    }
    for (HateSpeechApplicationContextDeletionCount item :
        report.getApplication_context_deletion_counts()) {
      addMedicineSummaryView(item.getHATE_SPEECH_PACKAGE_NAME(), String.valueOf(item.getCount()));
    }
  }

  /**
   * The header shows the seven days ending at date as "d MMM - d MMM yyyy", with the start six
   * days earlier. The right arrow is hidden when date falls on today's day of the year, and the
   * left arrow is hidden once date is before createDate.
   */
  private void setupHeader(DateTime date) {
    String dateF = DateTimeFormat.forPattern("d MMM").print(date.minusDays(6));
    dateF = dateF + " - ";
    dateF = dateF + DateTimeFormat.forPattern("d MMM yyyy").print(date);
    binding.currentPerdiodTitle.setText(dateF);
    if (date.getDayOfYear() == DateTime.now().getDayOfYear()) {
      binding.arrowRight.setVisibility(View.GONE);
    } else {
      binding.arrowRight.setVisibility(View.VISIBLE);
    }
    if (!date.isBefore(createDate)) {
      binding.arrowLeft.setVisibility(View.VISIBLE);
    } else {
      binding.arrowLeft.setVisibility(View.GONE);
    }
  }

  /**
   * Draws one bar per keyword in reverse order, as the app chart does: the bar at position i gets
   * x = size - 1 - i, and the formatter indexes size - 1 - value, so each label matches its bar.
   * The label text follows showCensored at the moment the axis is drawn.
   */
  private void setupHorizontalTopChart(ReportHateSpeech report) {
    binding.currentValueHours.setText("");
    binding.barChartTop.clear();
    if (report.getDaily_hate_speech_occurrences() != null) {
      ArrayList<BarEntry> barEntries = new ArrayList();
      for (int i = 0; i < report.getTop_keywords().size(); i++) {
        barEntries.add(
            new BarEntry(
                (report.getTop_keywords().size() - 1) - i, report.getTop_keywords().get(i).getCount()));
      }
      binding.barChartTop.setDrawGridBackground(false);
      binding.barChartTop.setPinchZoom(false);
      binding.barChartTop.setDoubleTapToZoomEnabled(false);
      binding.barChartTop.setDescription(description);
      binding.barChartTop.getAxisRight().setDrawGridLines(false);
      binding.barChartTop.getXAxis().setDrawGridLines(false);
      binding.barChartTop.getAxisLeft().setDrawGridLines(false);
      binding.barChartTop.getAxisRight().setEnabled(false);
      binding.barChartTop.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
      binding.barChartTop.getXAxis().setDrawLabels(true);
      binding.barChartTop.getAxisRight().setDrawLabels(true);
      binding.barChartTop.getAxisLeft().setDrawLabels(true);
      binding.barChartApps.getAxisLeft().setAxisMinimum(1f);
      binding.barChartTop.getLegend().setEnabled(false);
      binding.barChartTop.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartTop.getAxisLeft().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartTop.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              return "" + Math.round(value);
            }
          });
      binding.barChartTop.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              if (((int) value) < report.getTop_keywords().size()) {
                if (showCensored) {
                  return report
                      .getTop_keywords()
                      .get(report.getTop_keywords().size() - 1 - ((int) value))
                      .getHATE_SPEECH_KEYWORD_CENSORED();
                } else {
                  return report
                      .getTop_keywords()
                      .get(report.getTop_keywords().size() - 1 - ((int) value))
                      .getHATE_SPEECH_KEYWORD();
                }
              } else {
                return "";
              }
            }
          });
      binding.barChartTop.setOnChartValueSelectedListener(
          new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
              DateTimeHelper.convertMillisToDays(0 * 1000L, true);
              e.getX();
              getString(R.string.between);
              getString(R.string.in_last_7days);
              binding.currentValueHours.setText("");
            }

            @Override
            public void onNothingSelected() {
              binding.currentValueHours.setText("");
            }
          });
      BarDataSet barDataSetH = new BarDataSet(barEntries, null);
      barDataSetH.setColor(ContextCompat.getColor(requireContext(), R.color.blue_400));
      barDataSetH.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.teal_100));
      BarData barDataH = new BarData(barDataSetH);
      barDataH.notifyDataChanged();
      binding.barChartTop.setFitBars(true);
      binding.barChartTop.setData(barDataH);
      binding.barChartTop.invalidate();
    } else {
      binding.barChartTop.clear();
    }
  }

  /**
   * Builds exactly seven bars, one per day from currentDateTo minus six days through
   * currentDateTo. For each day, the first report entry with the same day-of-year number supplies
   * the total, and days without one get a zero bar. For example, entries only for the second and
   * fifth days give bars 1 and 4 their totals and zeros everywhere else.
   */
  private void setupMostAppsBarChart(ReportHateSpeech report) {
    binding.currentValueHours.setText("");
    binding.barChartHoursPerc.clear();
    if (report.getDaily_hate_speech_occurrences() != null) {
      ArrayList<BarEntry> barEntries = new ArrayList();
      List<BarEntry> list = barEntries;
      // Every bar's data must be a date string in this pattern, because the x-axis formatter
      // parses it back to print "dd MMM".
      DateTimeFormatter df = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
      int localIndex = 0;
      DateTime fromTime = this.currentDateTo.minusDays(6);
      // One bar per day of the week; days without occurrences get an empty bar
      for (int i = 0; i < 7; i++) {
        Boolean found = false;
        for (int j = 0; j < report.getDaily_hate_speech_occurrences().size(); j++) {
          Timber.d(
              "test currentDateTo2 : "
                  + fromTime.plusDays(i).toString()
                  + " , "
                  + report.getDaily_hate_speech_occurrences().get(j)
                  .getHateSpeechDetectionDateFormatted().toString());
          if (fromTime.plusDays(i).getDayOfYear()
              == report
                  .getDaily_hate_speech_occurrences()
                  .get(j)
                  .getHateSpeechDetectionDateFormatted().getDayOfYear()) {
            barEntries.add(
                new BarEntry(
                    localIndex,
                    report.getDaily_hate_speech_occurrences().get(j).getTotal(),
                    report.getDaily_hate_speech_occurrences().get(j).getHATE_SPEECH_DETECTION_DATE()));
            found = true;
            localIndex++;
            Timber.d(
                "test added value "
                    + report
                    .getDaily_hate_speech_occurrences()
                    .get(j)
                    .getHateSpeechDetectionDateFormatted()
                    .toString());
            break;
          }
        }
        if (!found) {
          // localIndex grows by exactly one per day whether or not a match was found, so it equals
          // the day offset and this placeholder date names the right day.
          barEntries.add(new BarEntry(localIndex, 0f, fromTime.plusDays(localIndex).toString("yyyy-MM-dd'T'HH:mm:ss.SSS")));
          localIndex++;
          Timber.d("test added empty " + list.size());
        }
      }
      binding.barChartHoursPerc.setDrawGridBackground(false);
      binding.barChartHoursPerc.setPinchZoom(false);
      binding.barChartHoursPerc.setDoubleTapToZoomEnabled(false);
      binding.barChartHoursPerc.getAxisRight().setDrawGridLines(false);
      binding.barChartHoursPerc.getXAxis().setDrawGridLines(false);
      binding.barChartHoursPerc.setDescription(description);
      binding.barChartHoursPerc.getAxisLeft().setDrawGridLines(false);
      binding.barChartHoursPerc.getAxisRight().setEnabled(false);
      binding.barChartHoursPerc.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
      binding.barChartHoursPerc.getXAxis().setDrawLabels(true);
      binding.barChartHoursPerc.getAxisRight().setDrawLabels(true);
      binding.barChartHoursPerc.getAxisLeft().setDrawLabels(true);
      binding.barChartApps.getAxisLeft().setAxisMinimum(1f);
      binding.barChartHoursPerc.getLegend().setEnabled(false);
      binding.barChartHoursPerc.getXAxis().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartHoursPerc.getAxisLeft().setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.transparent));
      binding.barChartHoursPerc.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              return "" + Math.round(value);
            }
          });
      binding.barChartHoursPerc.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              // The value is used directly as a list index; the seven bars sit at x 0 through 6.
              return df.parseDateTime((String) list.get((int) value).getData())
                  .toString("dd MMM");
            }
          });
      binding.barChartHoursPerc.setOnChartValueSelectedListener(
          new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
              binding.currentValueHours.setText("");
            }

            @Override
            public void onNothingSelected() {
              binding.currentValueHours.setText("");
            }
          });
      BarDataSet barDataSetH = new BarDataSet(barEntries, null);
      barDataSetH.setColor(ContextCompat.getColor(requireContext(), R.color.blue_400));
      barDataSetH.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.teal_100));
      BarData barDataH = new BarData(barDataSetH);
      barDataH.notifyDataChanged();
      binding.barChartHoursPerc.setFitBars(true);
      binding.barChartHoursPerc.setData(barDataH);
      binding.barChartHoursPerc.invalidate();
    } else {
      binding.barChartHoursPerc.clear();
    }
  }

  /**
   * Category with the highest count, set by setupViews before the charts are built and read by the
   * sort comparator in setupBarChartTopCategories.
   */
  String topCategory = "";

  /**
   * A null report, or one with neither keywords nor categories, shows the empty layout with "..."
   * placeholders. Otherwise it computes the summary values, builds all five charts, shows the data
   * layout and, for paid licenses, adds the rating view. The deletion list is refreshed in either
   * case.
   */
  private void setupViews(ReportHateSpeech report) {
    binding.warnLayout.setVisibility(View.GONE);
    binding.currentValueHours.setText("");
    if (report == null
        || (report.getTop_keywords() == null && report.getTop_categories() == null)) {
      binding.empty.setVisibility(View.VISIBLE);
      binding.data.setVisibility(View.GONE);
      binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      binding.topCategoryValue.setText("...");
      binding.overallValue.setText("...");
      binding.topAppValue.setText("...");
      binding.topKeywordValue.setText("...");
      disableLoading();
    } else {
      int before = 0;
      // The overall total is the sum of occurrences across the time series; for example, 2, 0 and
      // 5 give 7.
      for (TimeSeriesDataHatespeech timeSeries : report.getTime_series_data()) {
        before += timeSeries.getOccurrences();
      }
      int topCategoryCount = 0;
      for (HateSpeechCategory category : report.getTop_categories()) {
        // The strict comparison keeps the first of several equal counts, and a category with count
        // zero never becomes the top one.
        if (category.getCount() > topCategoryCount) {
          topCategoryCount = category.getCount();
          topCategory = category.getHATE_SPEECH_CATEGORY();
        }
      }
      if (sharedPreferences.getString("lang", "PL").equals("PL")
          && translatedCategories.containsKey(topCategory)) {
        binding.topCategoryValue.setText(capitalise(translatedCategories.get(topCategory)));
      } else {
        binding.topCategoryValue.setText(capitalise(topCategory));
      }
      binding.overallValue.setText(before + "");
      binding.topAppValue.setCompoundDrawablePadding(10);
      int topApplicationCount = 0;
      String topApplicationPackage = "";
      // The same rule applies to apps: the strictly highest count wins, and if no count is
      // positive the package stays empty and maps to the "others" label.
      for (HateSpeechApplicationCount application : report.getApplication_context_counts()) {
        if (application.getCount() > topApplicationCount) {
          topApplicationCount = application.getCount();
          topApplicationPackage = application.getHATE_SPEECH_PACKAGE_NAME();
        }
      }
      // The icon is chosen by the display label, so it depends on the exact strings from
      // getAppNameFromPackage; a label that matches none of these branches sets no icon here.
      if (getAppNameFromPackage(topApplicationPackage).equals("Whatsapp")) {
        binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.whatsapp_icon, 0);
      } else if (getAppNameFromPackage(topApplicationPackage).equals("Messenger")) {
        binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.messenger_icon, 0);
      } else if (getAppNameFromPackage(topApplicationPackage).equals("Instagram")) {
        binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.instagram_icon, 0);
      } else if (getAppNameFromPackage(topApplicationPackage).equals("Telegram")) {
        binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.telegram_icon, 0);
      } else if (getAppNameFromPackage(topApplicationPackage).equals("Tik Tok")) {
        binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tik_tok_icon, 0);
      } else if (getAppNameFromPackage(topApplicationPackage).equals("Snapchat")) {
        binding.topAppValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.snapchat_icon, 0);
      }
      // An effectively final copy, required for capture by the click lambda.
      String topApp = topApplicationPackage;
      binding.topAppValue.setOnClickListener(view -> openAppHealth(topApp, view));
      binding.topAppValue.setText(getAppNameFromPackage(topApplicationPackage));
      int topKeywordCount = 0;
      String topKeyword = "";
      for (HateSpeechKeyword keyword : report.getTop_keywords()) {
        if (keyword.getCount() > topKeywordCount) {
          topKeywordCount = keyword.getCount();
          // Keyword text follows the censoring flag at the time of the load, which is why toggling
          // reloads the data.
          topKeyword =
              showCensored
                  ? keyword.getHATE_SPEECH_KEYWORD_CENSORED()
                  : keyword.getHATE_SPEECH_KEYWORD();
        }
      }
      binding.topKeywordValue.setText(capitalise(topKeyword));
      // These run after topCategory is set and after the top app has been read, because the
      // category sort and the app chart's padding depend on that order.
      setupBarChartTopCategories(report);
      setupHorizontalTopChart(report);
      setTopKeywordChart(report);
      setupMostAppsBarChart(report);
      setupAppsBarChart(report);
      disableLoading();
      binding.empty.setVisibility(View.GONE);
      binding.data.setVisibility(View.VISIBLE);
      if (isPaidLicense) {
        RateGaltetoServiceHelper.addRatingView(
            binding.layoutMain,
            RateGaltetoServiceHelper.GaltetoServiceRating.HATE_SPEECH,
            sharedPreferences,
            requireContext());
      }
    }
    setupDeletionCountsView(report);
  }

  /**
   * Draws a single full slice whose color shows the direction: red when positive is true, green
   * otherwise. For a positive perc the center text is "+N%" above the label (12 gives
   * "+12%\nlabel"); a negative perc keeps its own sign after a leading space; a zero perc shows
   * "+" joined to the label.
   */
  private void setupWarnChart(int perc, String label, boolean positive) {
    binding.warnLayout.setVisibility(View.VISIBLE);
    binding.warnChart.clear();
    ArrayList<PieEntry> values = new ArrayList();
    PieEntry pe = new PieEntry("", 1);
    values.add(pe);
    ArrayList<Integer> colors = new ArrayList<>();
    if (positive) {
      binding.warnChart.setCenterTextColor(
          ContextCompat.getColor(requireContext(), R.color.red_400));
      colors.add(ContextCompat.getColor(requireContext(), R.color.red_400));
    } else {
      binding.warnChart.setCenterTextColor(
          ContextCompat.getColor(requireContext(), R.color.green_400));
      colors.add(ContextCompat.getColor(requireContext(), R.color.green_400));
    }
    PieDataSet pieDataSet = new PieDataSet(values, null);
    pieDataSet.setColors(colors);
    PieData pieData = new PieData(pieDataSet);
    pieData.setValueFormatter(
        new ValueFormatter() {
          @Override
          public String getFormattedValue(float value) {
            return "";
          }
        });
    String perc2 = "";
    perc2 = perc > 0 ? "+" + perc + "%" : " " + perc + "%";
    binding.warnChart.setCenterText(
        perc == 0
            ? "+"
            + label
            : new StringBuilder()
                .append(perc2)
                .append("\n")
                .append(label)
                .toString());
    binding.warnChart.setDrawEntryLabels(false);
    binding.warnChart.setCenterTextSize(26);
    binding.warnChart.getLegend().setEnabled(false);
    binding.warnChart.setData(pieData);
    binding.warnChart.invalidate();
  }

  /**
   * Same detached-fragment check as disableLoading.
   */
  private void showLoading() {
    if (!isAdded()) {
      return;
    }
    requireActivity().runOnUiThread(this::showProgressBarStatic);
  }

  /**
   * Reads the arguments, fills the translation map and loads createDate, all before onCreateView,
   * which needs them for the header and the charts.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run first, because the rest of this method and loadData read
    // sharedPreferences and endpointService.
    App.getInstance().getAppComponent().inject(this);
    Bundle args = getArguments();
    if (args != null) {
      deviceId = args.getString(DEVICE_ID, null);
      deviceName = args.getString(DEVICE_NAME, null);
      isPaidLicense = true;
      configuration = args.getString(CONFIGURATION_KEY, null);
      license_expiration_date = args.getString("expireDate", null);
    }
    addDataToTranslatedCategories();
    // The key is "create_date" followed by the device id; if no value is stored, the earliest
    // navigable date is one year before now.
    createDate =
        new DateTime(
            sharedPreferences.getLong(
                "create_date" + deviceId, DateTime.now().minusYears(1).getMillis()));
    FirebaseAnalytics.send(requireContext(), "OPEN_ACT_WEEKLY_REPORT");
  }

  /**
   * Binds an empty report first so layout expressions have non-null lists before any data arrives.
   * setupBaseViews must run before loadData so the charts are styled before the first report is
   * drawn.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentWeekHateSpeechBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    binding.setFragment(this);
    ReportHateSpeech report =
        new ReportHateSpeech(
            new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    binding.setReport(report);
    binding.showUncensored.setOnClickListener(this::toggleCensoring);
    binding.toolbar.setNavigationOnClickListener(this::navigateBack);
    String title = getString(R.string.hatespeech);
    title = title + ": " + deviceName;
    binding.title.setText(title);
    setupBaseViews();
    loadData(currentDateTo);
    return view;
  }

  @Override
  public void onDestroyView() {
    // clear unsubscribes the pending requests so their callbacks never reach the binding of a
    // destroyed view; unlike unsubscribe, it leaves the composite usable for the requests a
    // recreated view adds.
    subscriptions.clear();
    super.onDestroyView();
  }

  /**
   * Opens the purchase screen with the configuration string and expiry date from the arguments and
   * the trial flag set, then finishes the host activity.
   */
  public void showBuySubscriptionActivity() {
    Intent i = new Intent(getContext(), BuySubscriptionActivity.class);
    i.putExtra(CONFIGURATION_KEY, configuration);
    i.putExtra("expireDate", license_expiration_date);
    i.putExtra("trial", true);
    startActivity(i);
    requireActivity().finish();
  }
}
