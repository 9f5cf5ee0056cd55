package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.galteto.control.fragments.WeekReport;
import com.galteto.control.models.Report;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWeekReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PieChart pieChartApps;

  @NonNull
  public final PieChart pieChartGroups;

  @NonNull
  public final BarChart barChartHoursPerc;

  @NonNull
  public final PieChart pieChartWWW;

  @NonNull
  public final PieChart pieChartYtChannels;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final PieChart warnChart;

  @NonNull
  public final TextView currentValueHours;

  @NonNull
  public final LinearLayout warnLayout;

  @NonNull
  public final TextView wwwCount;

  @NonNull
  public final TextView ytChannelsCount;

  @NonNull
  public final TextView ytMoviesCount;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView screenTimeTotalValuePerc;

  @NonNull
  public final LinearLayout topWwwListLayout;

  @NonNull
  public final LinearLayout topYtListLayout;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView screenTimeAverageValue;

  @NonNull
  public final TextView screenTimeTotalValue;

  @NonNull
  public final TextView currentPerdiodTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @Nullable
  private WeekReport mFragment;

  @Nullable
  private Report mReport;

  private FragmentWeekReportBinding(@NonNull RelativeLayout rootView,
          @NonNull PieChart pieChartApps, @NonNull PieChart pieChartGroups,
          @NonNull BarChart barChartHoursPerc, @NonNull PieChart pieChartWWW,
          @NonNull PieChart pieChartYtChannels, @NonNull PieChart pieChart,
          @NonNull PieChart warnChart, @NonNull TextView currentValueHours,
          @NonNull LinearLayout warnLayout, @NonNull TextView wwwCount,
          @NonNull TextView ytChannelsCount, @NonNull TextView ytMoviesCount,
          @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
          @NonNull TextView screenTimeTotalValuePerc, @NonNull LinearLayout topWwwListLayout,
          @NonNull LinearLayout topYtListLayout, @NonNull LinearLayout layoutMain,
          @NonNull RelativeLayout progressBarLayout, @NonNull TextView screenTimeAverageValue,
          @NonNull TextView screenTimeTotalValue, @NonNull TextView currentPerdiodTitle,
          @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.pieChartApps = pieChartApps;
    this.pieChartGroups = pieChartGroups;
    this.barChartHoursPerc = barChartHoursPerc;
    this.pieChartWWW = pieChartWWW;
    this.pieChartYtChannels = pieChartYtChannels;
    this.pieChart = pieChart;
    this.warnChart = warnChart;
    this.currentValueHours = currentValueHours;
    this.warnLayout = warnLayout;
    this.wwwCount = wwwCount;
    this.ytChannelsCount = ytChannelsCount;
    this.ytMoviesCount = ytMoviesCount;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.screenTimeTotalValuePerc = screenTimeTotalValuePerc;
    this.topWwwListLayout = topWwwListLayout;
    this.topYtListLayout = topYtListLayout;
    this.layoutMain = layoutMain;
    this.progressBarLayout = progressBarLayout;
    this.screenTimeAverageValue = screenTimeAverageValue;
    this.screenTimeTotalValue = screenTimeTotalValue;
    this.currentPerdiodTitle = currentPerdiodTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public void setFragment(@Nullable WeekReport fragment) {
    mFragment = fragment;
  }

  @Nullable
  public WeekReport getFragment() {
    return mFragment;
  }

  public void setReport(@Nullable Report report) {
    mReport = report;
  }

  @Nullable
  public Report getReport() {
    return mReport;
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pie_chart_apps;
      PieChart pieChartApps = ViewBindings.findChildViewById(rootView, id);
      if (pieChartApps == null) {
        break missingId;
      }

      id = R.id.pie_chart_groups;
      PieChart pieChartGroups = ViewBindings.findChildViewById(rootView, id);
      if (pieChartGroups == null) {
        break missingId;
      }

      id = R.id.bar_chart_hours_perc;
      BarChart barChartHoursPerc = ViewBindings.findChildViewById(rootView, id);
      if (barChartHoursPerc == null) {
        break missingId;
      }

      id = R.id.pieChartWWW;
      PieChart pieChartWWW = ViewBindings.findChildViewById(rootView, id);
      if (pieChartWWW == null) {
        break missingId;
      }

      id = R.id.pie_chart_yt_channels;
      PieChart pieChartYtChannels = ViewBindings.findChildViewById(rootView, id);
      if (pieChartYtChannels == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.warn_chart;
      PieChart warnChart = ViewBindings.findChildViewById(rootView, id);
      if (warnChart == null) {
        break missingId;
      }

      id = R.id.current_value_hours;
      TextView currentValueHours = ViewBindings.findChildViewById(rootView, id);
      if (currentValueHours == null) {
        break missingId;
      }

      id = R.id.warn_layout;
      LinearLayout warnLayout = ViewBindings.findChildViewById(rootView, id);
      if (warnLayout == null) {
        break missingId;
      }

      id = R.id.www_count;
      TextView wwwCount = ViewBindings.findChildViewById(rootView, id);
      if (wwwCount == null) {
        break missingId;
      }

      id = R.id.yt_channels_count;
      TextView ytChannelsCount = ViewBindings.findChildViewById(rootView, id);
      if (ytChannelsCount == null) {
        break missingId;
      }

      id = R.id.yt_movies_count;
      TextView ytMoviesCount = ViewBindings.findChildViewById(rootView, id);
      if (ytMoviesCount == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.screen_time_total_value_perc;
      TextView screenTimeTotalValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeTotalValuePerc == null) {
        break missingId;
      }

      id = R.id.top_www_list_layout;
      LinearLayout topWwwListLayout = ViewBindings.findChildViewById(rootView, id);
      if (topWwwListLayout == null) {
        break missingId;
      }

      id = R.id.top_yt_list_layout;
      LinearLayout topYtListLayout = ViewBindings.findChildViewById(rootView, id);
      if (topYtListLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.screen_time_average_value;
      TextView screenTimeAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeAverageValue == null) {
        break missingId;
      }

      id = R.id.screen_time_total_value;
      TextView screenTimeTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeTotalValue == null) {
        break missingId;
      }

      id = R.id.current_perdiod_title;
      TextView currentPerdiodTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPerdiodTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentWeekReportBinding((RelativeLayout) rootView, pieChartApps, pieChartGroups,
          barChartHoursPerc, pieChartWWW, pieChartYtChannels, pieChart, warnChart,
          currentValueHours, warnLayout, wwwCount, ytChannelsCount, ytMoviesCount, arrowLeft,
          arrowRight, screenTimeTotalValuePerc, topWwwListLayout, topYtListLayout, layoutMain,
          progressBarLayout, screenTimeAverageValue, screenTimeTotalValue, currentPerdiodTitle,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
