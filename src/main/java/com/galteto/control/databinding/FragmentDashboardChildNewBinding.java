/*
 * Holds typed references to the views of the fragment_dashboard_child_new layout, so callers reach
 * them without their own findViewById calls. Every instance is built through bind. The inflate
 * overloads turn the layout resource into a view tree and hand its root to bind, and bind also
 * accepts a tree that was inflated elsewhere. bind looks up each required child by id, stops at
 * the first one that is absent and throws with that id's resource name; otherwise it passes every
 * view it found to the private constructor. Once an instance exists, all of its fields are final
 * and non-null, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.galteto.control.views.BatteryIndicator;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.maps.MapView;

/**
 * Implements ViewBinding, so code that works with any binding can ask it for its root view. The
 * public final fields are the children found by bind. Each field name is the camel-case form of
 * its XML id, for example activity_layout becomes activityLayout and battery_indicator becomes
 * batteryIndicator, so renaming an id in the layout renames the field here.
 */
public final class FragmentDashboardChildNewBinding implements ViewBinding {
  /**
   * The first three fields are two ImageViews and a TextView. Like every field in this class, each
   * is assigned exactly once, in the constructor, from a lookup in bind that was already checked
   * against null, so callers never need a null check.
   */
  @NonNull
  public final ImageView activeStatusIcon;

  @NonNull
  public final ImageView activeStatusInfo;

  @NonNull
  public final TextView activeStatusText;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type. If the view with id
   * activity_layout is a different class, the assignment in bind fails with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final TextView aiReportTitle;

  @NonNull
  public final RelativeLayout aiReportView;

  @NonNull
  public final TextView aiReportsText;

  /**
   * appDownloaded1 to appDownloaded3 each come as an ImageView ending in Icon plus TextViews
   * ending in Name and Time. The same icon, name and time triple repeats for appLast1 to appLast3
   * and appMost1 to appMost3, so the nine rows all have the same shape.
   */
  @NonNull
  public final ImageView appDownloaded1Icon;

  @NonNull
  public final TextView appDownloaded1Name;

  @NonNull
  public final TextView appDownloaded1Time;

  @NonNull
  public final ImageView appDownloaded2Icon;

  @NonNull
  public final TextView appDownloaded2Name;

  @NonNull
  public final TextView appDownloaded2Time;

  @NonNull
  public final ImageView appDownloaded3Icon;

  @NonNull
  public final TextView appDownloaded3Name;

  @NonNull
  public final TextView appDownloaded3Time;

  @NonNull
  public final ImageView appLast1Icon;

  @NonNull
  public final TextView appLast1Name;

  @NonNull
  public final TextView appLast1Time;

  @NonNull
  public final ImageView appLast2Icon;

  @NonNull
  public final TextView appLast2Name;

  @NonNull
  public final TextView appLast2Time;

  @NonNull
  public final ImageView appLast3Icon;

  @NonNull
  public final TextView appLast3Name;

  @NonNull
  public final TextView appLast3Time;

  @NonNull
  public final ImageView appMost1Icon;

  @NonNull
  public final TextView appMost1Name;

  @NonNull
  public final TextView appMost1Time;

  @NonNull
  public final ImageView appMost2Icon;

  @NonNull
  public final TextView appMost2Name;

  @NonNull
  public final TextView appMost2Time;

  @NonNull
  public final ImageView appMost3Icon;

  @NonNull
  public final TextView appMost3Name;

  @NonNull
  public final TextView appMost3Time;

  /**
   * Each of appsDownloaded, appsLast and appsMost has a LinearLayout under the bare name, plus Day
   * and Title TextViews and a RelativeLayout ending in Layout. They are four distinct ids per
   * group, not one view reached under several names.
   */
  @NonNull
  public final LinearLayout appsDownloaded;

  @NonNull
  public final TextView appsDownloadedDay;

  @NonNull
  public final RelativeLayout appsDownloadedLayout;

  @NonNull
  public final TextView appsDownloadedTitle;

  @NonNull
  public final LinearLayout appsLast;

  @NonNull
  public final TextView appsLastDay;

  @NonNull
  public final RelativeLayout appsLastLayout;

  @NonNull
  public final TextView appsLastTitle;

  @NonNull
  public final LinearLayout appsMost;

  @NonNull
  public final TextView appsMostDay;

  @NonNull
  public final RelativeLayout appsMostLayout;

  @NonNull
  public final TextView appsMostTitle;

  /**
   * barEmpty and barFilled are typed as plain View, so only View methods are available on them
   * without a cast. bind accepts any view class for these two ids.
   */
  @NonNull
  public final View barEmpty;

  @NonNull
  public final View barFilled;

  @NonNull
  public final RelativeLayout bars;

  /**
   * A custom view class from this app's views package. bind checks only that a view with this id
   * exists and is of this type, and it calls nothing on it.
   */
  @NonNull
  public final BatteryIndicator batteryIndicator;

  @NonNull
  public final TextView buttonAddTime;

  @NonNull
  public final TextView buttonLimits;

  @NonNull
  public final RelativeLayout buttons;

  /**
   * BarChart comes from the charting library imported above. Like every other view here, the
   * binding only holds the reference and does no chart setup.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final RelativeLayout chartsView;

  @NonNull
  public final TextView dailyLimit;

  @NonNull
  public final ImageView globalWarnIcon;

  @NonNull
  public final TextView hateReportTitle;

  @NonNull
  public final RelativeLayout hateReportView;

  @NonNull
  public final TextView hateReportsText;

  @NonNull
  public final ImageView infoHateReports;

  @NonNull
  public final TextView limitLeft;

  /**
   * Private, so the root is reached only through getRoot. It is the same object as
   * mainViewLayoutNew, because bind passes the cast root view in both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the root view. bind takes it by casting the root rather than by looking up an
   * id, so it exists whenever the root is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainViewLayoutNew;

  @NonNull
  public final TextView mapTitle;

  /**
   * A maps MapView generally needs the host's lifecycle events forwarded to it before it draws.
   * This binding holds the reference and calls none of those methods itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout mapViewLayout;

  @NonNull
  public final TextView moreAppsDownloaded;

  @NonNull
  public final TextView moreAppsLast;

  @NonNull
  public final TextView moreAppsMost;

  @NonNull
  public final TextView moreHateReports;

  @NonNull
  public final TextView moreMap;

  @NonNull
  public final TextView moreReports;

  @NonNull
  public final TextView moreReportsAi;

  @NonNull
  public final RelativeLayout noLicenseView;

  /**
   * A nested binding for an included layout, not a View. Its own root is reached through its
   * getRoot, and it was built by that class's bind from the view found under
   * pc_welcome_tips_layout.
   */
  @NonNull
  public final PcWelcomeTipsLayoutBinding pcWelcomeTipsLayout;

  /**
   * The five progressBar fields are RelativeLayout containers, not ProgressBar widgets. Any
   * progress indicator inside them is not exposed by this binding.
   */
  @NonNull
  public final RelativeLayout progressBarAi;

  @NonNull
  public final RelativeLayout progressBarBars;

  @NonNull
  public final RelativeLayout progressBarCharts;

  @NonNull
  public final RelativeLayout progressBarHateReport;

  @NonNull
  public final RelativeLayout progressBarReport;

  @NonNull
  public final RelativeLayout reportView;

  @NonNull
  public final TextView reportsText;

  @NonNull
  public final TextView reportsTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout statusView;

  /**
   * The SwipeRefreshLayout comes from androidx and is looked up like any other child. The root
   * itself is not this view but the RelativeLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout texts;

  @NonNull
  public final RelativeLayout timeButtons;

  @NonNull
  public final LinearLayout wLayout;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final RelativeLayout welcomeView;

  /**
   * The www1 to www3 rows each have Name and Time TextViews and an ImageView whose name ends in
   * lowercase icon, unlike the app rows' Icon. The field names keep each id's exact spelling, so
   * the two casings must not be mixed when writing code against them.
   */
  @NonNull
  public final TextView www1Name;

  @NonNull
  public final TextView www1Time;

  @NonNull
  public final ImageView www1icon;

  @NonNull
  public final TextView www2Name;

  @NonNull
  public final TextView www2Time;

  @NonNull
  public final ImageView www2icon;

  @NonNull
  public final TextView www3Name;

  @NonNull
  public final TextView www3Time;

  @NonNull
  public final ImageView www3icon;

  @NonNull
  public final RelativeLayout wwwLayout;

  @NonNull
  public final TextView wwwMore;

  @NonNull
  public final TextView wwwTitle;

  @NonNull
  public final TextView wwwToday;

  /**
   * youtubeLayout is a RelativeLayout and ytLayout is a LinearLayout. They are two different ids
   * and two different views.
   */
  @NonNull
  public final RelativeLayout youtubeLayout;

  /**
   * The yt1 to yt3 rows repeat the www rows' shape, with Name and Time TextViews and an ImageView
   * ending in lowercase icon.
   */
  @NonNull
  public final TextView yt1Name;

  @NonNull
  public final TextView yt1Time;

  @NonNull
  public final ImageView yt1icon;

  @NonNull
  public final TextView yt2Name;

  @NonNull
  public final TextView yt2Time;

  @NonNull
  public final ImageView yt2icon;

  @NonNull
  public final TextView yt3Name;

  @NonNull
  public final TextView yt3Time;

  @NonNull
  public final ImageView yt3icon;

  @NonNull
  public final LinearLayout ytLayout;

  @NonNull
  public final TextView ytMore;

  @NonNull
  public final TextView ytTitle;

  @NonNull
  public final TextView ytToday;

  /**
   * Private, so bind is the only way to build an instance, and that keeps the non-null guarantee
   * of every field. Many neighbouring parameters share a type, so a swapped pair of arguments
   * would still compile. The order of the arguments in bind's return must match this list exactly.
   */
  private FragmentDashboardChildNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activeStatusIcon, @NonNull ImageView activeStatusInfo,
      @NonNull TextView activeStatusText, @NonNull LinearLayout activityLayout,
      @NonNull TextView aiReportTitle, @NonNull RelativeLayout aiReportView,
      @NonNull TextView aiReportsText, @NonNull ImageView appDownloaded1Icon,
      @NonNull TextView appDownloaded1Name, @NonNull TextView appDownloaded1Time,
      @NonNull ImageView appDownloaded2Icon, @NonNull TextView appDownloaded2Name,
      @NonNull TextView appDownloaded2Time, @NonNull ImageView appDownloaded3Icon,
      @NonNull TextView appDownloaded3Name, @NonNull TextView appDownloaded3Time,
      @NonNull ImageView appLast1Icon, @NonNull TextView appLast1Name,
      @NonNull TextView appLast1Time, @NonNull ImageView appLast2Icon,
      @NonNull TextView appLast2Name, @NonNull TextView appLast2Time,
      @NonNull ImageView appLast3Icon, @NonNull TextView appLast3Name,
      @NonNull TextView appLast3Time, @NonNull ImageView appMost1Icon,
      @NonNull TextView appMost1Name, @NonNull TextView appMost1Time,
      @NonNull ImageView appMost2Icon, @NonNull TextView appMost2Name,
      @NonNull TextView appMost2Time, @NonNull ImageView appMost3Icon,
      @NonNull TextView appMost3Name, @NonNull TextView appMost3Time,
      @NonNull LinearLayout appsDownloaded, @NonNull TextView appsDownloadedDay,
      @NonNull RelativeLayout appsDownloadedLayout, @NonNull TextView appsDownloadedTitle,
      @NonNull LinearLayout appsLast, @NonNull TextView appsLastDay,
      @NonNull RelativeLayout appsLastLayout, @NonNull TextView appsLastTitle,
      @NonNull LinearLayout appsMost, @NonNull TextView appsMostDay,
      @NonNull RelativeLayout appsMostLayout, @NonNull TextView appsMostTitle,
      @NonNull View barEmpty, @NonNull View barFilled, @NonNull RelativeLayout bars,
      @NonNull BatteryIndicator batteryIndicator, @NonNull TextView buttonAddTime,
      @NonNull TextView buttonLimits, @NonNull RelativeLayout buttons, @NonNull BarChart chart,
      @NonNull TextView chartTitle, @NonNull RelativeLayout chartsView,
      @NonNull TextView dailyLimit, @NonNull ImageView globalWarnIcon,
      @NonNull TextView hateReportTitle, @NonNull RelativeLayout hateReportView,
      @NonNull TextView hateReportsText, @NonNull ImageView infoHateReports,
      @NonNull TextView limitLeft, @NonNull RelativeLayout mainViewLayoutNew,
      @NonNull TextView mapTitle, @NonNull MapView mapView,
      @NonNull RelativeLayout mapViewLayout, @NonNull TextView moreAppsDownloaded,
      @NonNull TextView moreAppsLast, @NonNull TextView moreAppsMost,
      @NonNull TextView moreHateReports, @NonNull TextView moreMap, @NonNull TextView moreReports,
      @NonNull TextView moreReportsAi, @NonNull RelativeLayout noLicenseView,
      @NonNull PcWelcomeTipsLayoutBinding pcWelcomeTipsLayout,
      @NonNull RelativeLayout progressBarAi, @NonNull RelativeLayout progressBarBars,
      @NonNull RelativeLayout progressBarCharts, @NonNull RelativeLayout progressBarHateReport,
      @NonNull RelativeLayout progressBarReport, @NonNull RelativeLayout reportView,
      @NonNull TextView reportsText, @NonNull TextView reportsTitle,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout statusView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout texts,
      @NonNull RelativeLayout timeButtons, @NonNull LinearLayout wLayout,
      @NonNull ImageView warningIcon, @NonNull RelativeLayout welcomeView,
      @NonNull TextView www1Name, @NonNull TextView www1Time, @NonNull ImageView www1icon,
      @NonNull TextView www2Name, @NonNull TextView www2Time, @NonNull ImageView www2icon,
      @NonNull TextView www3Name, @NonNull TextView www3Time, @NonNull ImageView www3icon,
      @NonNull RelativeLayout wwwLayout, @NonNull TextView wwwMore, @NonNull TextView wwwTitle,
      @NonNull TextView wwwToday, @NonNull RelativeLayout youtubeLayout, @NonNull TextView yt1Name,
      @NonNull TextView yt1Time, @NonNull ImageView yt1icon, @NonNull TextView yt2Name,
      @NonNull TextView yt2Time, @NonNull ImageView yt2icon, @NonNull TextView yt3Name,
      @NonNull TextView yt3Time, @NonNull ImageView yt3icon, @NonNull LinearLayout ytLayout,
      @NonNull TextView ytMore, @NonNull TextView ytTitle, @NonNull TextView ytToday) {
    // The root is stored first. The remaining assignments copy each parameter into the field of
    // the same name and do nothing else.
    this.rootView = rootView;
    this.activeStatusIcon = activeStatusIcon;
    this.activeStatusInfo = activeStatusInfo;
    this.activeStatusText = activeStatusText;
    this.activityLayout = activityLayout;
    this.aiReportTitle = aiReportTitle;
    this.aiReportView = aiReportView;
    this.aiReportsText = aiReportsText;
    this.appDownloaded1Icon = appDownloaded1Icon;
    this.appDownloaded1Name = appDownloaded1Name;
    this.appDownloaded1Time = appDownloaded1Time;
    this.appDownloaded2Icon = appDownloaded2Icon;
    this.appDownloaded2Name = appDownloaded2Name;
    this.appDownloaded2Time = appDownloaded2Time;
    this.appDownloaded3Icon = appDownloaded3Icon;
    this.appDownloaded3Name = appDownloaded3Name;
    this.appDownloaded3Time = appDownloaded3Time;
    this.appLast1Icon = appLast1Icon;
    this.appLast1Name = appLast1Name;
    this.appLast1Time = appLast1Time;
    this.appLast2Icon = appLast2Icon;
    this.appLast2Name = appLast2Name;
    this.appLast2Time = appLast2Time;
    this.appLast3Icon = appLast3Icon;
    this.appLast3Name = appLast3Name;
    this.appLast3Time = appLast3Time;
    this.appMost1Icon = appMost1Icon;
    this.appMost1Name = appMost1Name;
    this.appMost1Time = appMost1Time;
    this.appMost2Icon = appMost2Icon;
    this.appMost2Name = appMost2Name;
    this.appMost2Time = appMost2Time;
    this.appMost3Icon = appMost3Icon;
    this.appMost3Name = appMost3Name;
    this.appMost3Time = appMost3Time;
    this.appsDownloaded = appsDownloaded;
    this.appsDownloadedDay = appsDownloadedDay;
    this.appsDownloadedLayout = appsDownloadedLayout;
    this.appsDownloadedTitle = appsDownloadedTitle;
    this.appsLast = appsLast;
    this.appsLastDay = appsLastDay;
    this.appsLastLayout = appsLastLayout;
    this.appsLastTitle = appsLastTitle;
    this.appsMost = appsMost;
    this.appsMostDay = appsMostDay;
    this.appsMostLayout = appsMostLayout;
    this.appsMostTitle = appsMostTitle;
    this.barEmpty = barEmpty;
    this.barFilled = barFilled;
    this.bars = bars;
    this.batteryIndicator = batteryIndicator;
    this.buttonAddTime = buttonAddTime;
    this.buttonLimits = buttonLimits;
    this.buttons = buttons;
    this.chart = chart;
    this.chartTitle = chartTitle;
    this.chartsView = chartsView;
    this.dailyLimit = dailyLimit;
    this.globalWarnIcon = globalWarnIcon;
    this.hateReportTitle = hateReportTitle;
    this.hateReportView = hateReportView;
    this.hateReportsText = hateReportsText;
    this.infoHateReports = infoHateReports;
    this.limitLeft = limitLeft;
    this.mainViewLayoutNew = mainViewLayoutNew;
    this.mapTitle = mapTitle;
    this.mapView = mapView;
    this.mapViewLayout = mapViewLayout;
    this.moreAppsDownloaded = moreAppsDownloaded;
    this.moreAppsLast = moreAppsLast;
    this.moreAppsMost = moreAppsMost;
    this.moreHateReports = moreHateReports;
    this.moreMap = moreMap;
    this.moreReports = moreReports;
    this.moreReportsAi = moreReportsAi;
    this.noLicenseView = noLicenseView;
    this.pcWelcomeTipsLayout = pcWelcomeTipsLayout;
    this.progressBarAi = progressBarAi;
    this.progressBarBars = progressBarBars;
    this.progressBarCharts = progressBarCharts;
    this.progressBarHateReport = progressBarHateReport;
    this.progressBarReport = progressBarReport;
    this.reportView = reportView;
    this.reportsText = reportsText;
    this.reportsTitle = reportsTitle;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.texts = texts;
    this.timeButtons = timeButtons;
    this.wLayout = wLayout;
    this.warningIcon = warningIcon;
    this.welcomeView = welcomeView;
    this.www1Name = www1Name;
    this.www1Time = www1Time;
    this.www1icon = www1icon;
    this.www2Name = www2Name;
    this.www2Time = www2Time;
    this.www2icon = www2icon;
    this.www3Name = www3Name;
    this.www3Time = www3Time;
    this.www3icon = www3icon;
    this.wwwLayout = wwwLayout;
    this.wwwMore = wwwMore;
    this.wwwTitle = wwwTitle;
    this.wwwToday = wwwToday;
    this.youtubeLayout = youtubeLayout;
    this.yt1Name = yt1Name;
    this.yt1Time = yt1Time;
    this.yt1icon = yt1icon;
    this.yt2Name = yt2Name;
    this.yt2Time = yt2Time;
    this.yt2icon = yt2icon;
    this.yt3Name = yt3Name;
    this.yt3Time = yt3Time;
    this.yt3icon = yt3icon;
    this.ytLayout = ytLayout;
    this.ytMore = ytMore;
    this.ytTitle = ytTitle;
    this.ytToday = ytToday;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get the
   * RelativeLayout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root therefore gets no layout
   * params from a parent and is not added to any view group.
   */
  @NonNull
  public static FragmentDashboardChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When parent is non-null, it supplies
   * layout params for the inflated root even if the root is not attached.
   */
  @NonNull
  public static FragmentDashboardChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. Passing true would
    // make LayoutInflater return the parent instead, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_dashboard_child_new, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException. Attaching happens before bind, so the root is already in the parent if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw NullPointerException for a missing child, so inflate can fail even though
    // inflation itself succeeded.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds every required id. Both the cast for
   * mainViewLayoutNew and the cast in the final constructor call depend on it. Nothing is cached,
   * so each call performs all the lookups again.
   */
  @NonNull
  public static FragmentDashboardChildNewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends the block with its id set.
    int id;
    // The labelled block lets any failed check jump straight past the return to the throw at the
    // end. id is declared outside the block so that it still holds the failing id after the break.
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported. For example, if
      // both appLast2Icon and ytMore are missing, only appLast2Icon appears in the message,
      // because ytMore is never searched for.
      id = R.id.activeStatusIcon;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but another class throws ClassCastException here rather
      // than taking the missing-view path.
      ImageView activeStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusIcon == null) {
        break missingId;
      }

      id = R.id.activeStatusInfo;
      ImageView activeStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusInfo == null) {
        break missingId;
      }

      id = R.id.activeStatusText;
      TextView activeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusText == null) {
        break missingId;
      }

      // The XML id activity_layout uses snake case; the local variable and the field use its
      // camel-case form.
      id = R.id.activity_layout;
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.aiReportTitle;
      TextView aiReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiReportTitle == null) {
        break missingId;
      }

      id = R.id.aiReportView;
      RelativeLayout aiReportView = ViewBindings.findChildViewById(rootView, id);
      if (aiReportView == null) {
        break missingId;
      }

      id = R.id.aiReportsText;
      TextView aiReportsText = ViewBindings.findChildViewById(rootView, id);
      if (aiReportsText == null) {
        break missingId;
      }

      id = R.id.appDownloaded1Icon;
      ImageView appDownloaded1Icon = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded1Icon == null) {
        break missingId;
      }

      id = R.id.appDownloaded1Name;
      TextView appDownloaded1Name = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded1Name == null) {
        break missingId;
      }

      id = R.id.appDownloaded1Time;
      TextView appDownloaded1Time = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded1Time == null) {
        break missingId;
      }

      id = R.id.appDownloaded2Icon;
      ImageView appDownloaded2Icon = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded2Icon == null) {
        break missingId;
      }

      id = R.id.appDownloaded2Name;
      TextView appDownloaded2Name = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded2Name == null) {
        break missingId;
      }

      id = R.id.appDownloaded2Time;
      TextView appDownloaded2Time = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded2Time == null) {
        break missingId;
      }

      id = R.id.appDownloaded3Icon;
      ImageView appDownloaded3Icon = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded3Icon == null) {
        break missingId;
      }

      id = R.id.appDownloaded3Name;
      TextView appDownloaded3Name = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded3Name == null) {
        break missingId;
      }

      id = R.id.appDownloaded3Time;
      TextView appDownloaded3Time = ViewBindings.findChildViewById(rootView, id);
      if (appDownloaded3Time == null) {
        break missingId;
      }

      id = R.id.appLast1Icon;
      ImageView appLast1Icon = ViewBindings.findChildViewById(rootView, id);
      if (appLast1Icon == null) {
        break missingId;
      }

      id = R.id.appLast1Name;
      TextView appLast1Name = ViewBindings.findChildViewById(rootView, id);
      if (appLast1Name == null) {
        break missingId;
      }

      id = R.id.appLast1Time;
      TextView appLast1Time = ViewBindings.findChildViewById(rootView, id);
      if (appLast1Time == null) {
        break missingId;
      }

      id = R.id.appLast2Icon;
      ImageView appLast2Icon = ViewBindings.findChildViewById(rootView, id);
      if (appLast2Icon == null) {
        break missingId;
      }

      id = R.id.appLast2Name;
      TextView appLast2Name = ViewBindings.findChildViewById(rootView, id);
      if (appLast2Name == null) {
        break missingId;
      }

      id = R.id.appLast2Time;
      TextView appLast2Time = ViewBindings.findChildViewById(rootView, id);
      if (appLast2Time == null) {
        break missingId;
      }

      id = R.id.appLast3Icon;
      ImageView appLast3Icon = ViewBindings.findChildViewById(rootView, id);
      if (appLast3Icon == null) {
        break missingId;
      }

      id = R.id.appLast3Name;
      TextView appLast3Name = ViewBindings.findChildViewById(rootView, id);
      if (appLast3Name == null) {
        break missingId;
      }

      id = R.id.appLast3Time;
      TextView appLast3Time = ViewBindings.findChildViewById(rootView, id);
      if (appLast3Time == null) {
        break missingId;
      }

      id = R.id.appMost1Icon;
      ImageView appMost1Icon = ViewBindings.findChildViewById(rootView, id);
      if (appMost1Icon == null) {
        break missingId;
      }

      id = R.id.appMost1Name;
      TextView appMost1Name = ViewBindings.findChildViewById(rootView, id);
      if (appMost1Name == null) {
        break missingId;
      }

      id = R.id.appMost1Time;
      TextView appMost1Time = ViewBindings.findChildViewById(rootView, id);
      if (appMost1Time == null) {
        break missingId;
      }

      id = R.id.appMost2Icon;
      ImageView appMost2Icon = ViewBindings.findChildViewById(rootView, id);
      if (appMost2Icon == null) {
        break missingId;
      }

      id = R.id.appMost2Name;
      TextView appMost2Name = ViewBindings.findChildViewById(rootView, id);
      if (appMost2Name == null) {
        break missingId;
      }

      id = R.id.appMost2Time;
      TextView appMost2Time = ViewBindings.findChildViewById(rootView, id);
      if (appMost2Time == null) {
        break missingId;
      }

      id = R.id.appMost3Icon;
      ImageView appMost3Icon = ViewBindings.findChildViewById(rootView, id);
      if (appMost3Icon == null) {
        break missingId;
      }

      id = R.id.appMost3Name;
      TextView appMost3Name = ViewBindings.findChildViewById(rootView, id);
      if (appMost3Name == null) {
        break missingId;
      }

      id = R.id.appMost3Time;
      TextView appMost3Time = ViewBindings.findChildViewById(rootView, id);
      if (appMost3Time == null) {
        break missingId;
      }

      id = R.id.appsDownloaded;
      LinearLayout appsDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (appsDownloaded == null) {
        break missingId;
      }

      id = R.id.appsDownloadedDay;
      TextView appsDownloadedDay = ViewBindings.findChildViewById(rootView, id);
      if (appsDownloadedDay == null) {
        break missingId;
      }

      id = R.id.appsDownloadedLayout;
      RelativeLayout appsDownloadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsDownloadedLayout == null) {
        break missingId;
      }

      id = R.id.appsDownloadedTitle;
      TextView appsDownloadedTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsDownloadedTitle == null) {
        break missingId;
      }

      id = R.id.appsLast;
      LinearLayout appsLast = ViewBindings.findChildViewById(rootView, id);
      if (appsLast == null) {
        break missingId;
      }

      id = R.id.appsLastDay;
      TextView appsLastDay = ViewBindings.findChildViewById(rootView, id);
      if (appsLastDay == null) {
        break missingId;
      }

      id = R.id.appsLastLayout;
      RelativeLayout appsLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsLastLayout == null) {
        break missingId;
      }

      id = R.id.appsLastTitle;
      TextView appsLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsLastTitle == null) {
        break missingId;
      }

      id = R.id.appsMost;
      LinearLayout appsMost = ViewBindings.findChildViewById(rootView, id);
      if (appsMost == null) {
        break missingId;
      }

      id = R.id.appsMostDay;
      TextView appsMostDay = ViewBindings.findChildViewById(rootView, id);
      if (appsMostDay == null) {
        break missingId;
      }

      id = R.id.appsMostLayout;
      RelativeLayout appsMostLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsMostLayout == null) {
        break missingId;
      }

      id = R.id.appsMostTitle;
      TextView appsMostTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsMostTitle == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this id passes, and only a null result
      // takes the missing path.
      id = R.id.barEmpty;
      View barEmpty = ViewBindings.findChildViewById(rootView, id);
      if (barEmpty == null) {
        break missingId;
      }

      id = R.id.barFilled;
      View barFilled = ViewBindings.findChildViewById(rootView, id);
      if (barFilled == null) {
        break missingId;
      }

      id = R.id.bars;
      RelativeLayout bars = ViewBindings.findChildViewById(rootView, id);
      if (bars == null) {
        break missingId;
      }

      // battery_indicator must resolve to the app's BatteryIndicator class. A stock view under
      // this id would fail the implicit cast.
      id = R.id.battery_indicator;
      BatteryIndicator batteryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (batteryIndicator == null) {
        break missingId;
      }

      id = R.id.button_add_time;
      TextView buttonAddTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTime == null) {
        break missingId;
      }

      id = R.id.button_limits;
      TextView buttonLimits = ViewBindings.findChildViewById(rootView, id);
      if (buttonLimits == null) {
        break missingId;
      }

      id = R.id.buttons;
      RelativeLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The chart is looked up like any other child and must be a BarChart.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chartsView;
      RelativeLayout chartsView = ViewBindings.findChildViewById(rootView, id);
      if (chartsView == null) {
        break missingId;
      }

      id = R.id.dailyLimit;
      TextView dailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimit == null) {
        break missingId;
      }

      id = R.id.globalWarnIcon;
      ImageView globalWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (globalWarnIcon == null) {
        break missingId;
      }

      id = R.id.hateReportTitle;
      TextView hateReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (hateReportTitle == null) {
        break missingId;
      }

      id = R.id.hateReportView;
      RelativeLayout hateReportView = ViewBindings.findChildViewById(rootView, id);
      if (hateReportView == null) {
        break missingId;
      }

      id = R.id.hateReportsText;
      TextView hateReportsText = ViewBindings.findChildViewById(rootView, id);
      if (hateReportsText == null) {
        break missingId;
      }

      id = R.id.infoHateReports;
      ImageView infoHateReports = ViewBindings.findChildViewById(rootView, id);
      if (infoHateReports == null) {
        break missingId;
      }

      // limitLeft is the last id set before the root cast below. The cast does not change id, but
      // it never breaks out of the block either, so that stale value is never reported.
      id = R.id.limitLeft;
      TextView limitLeft = ViewBindings.findChildViewById(rootView, id);
      if (limitLeft == null) {
        break missingId;
      }

      // No lookup is done for this field; the root view itself is used. If the root is not a
      // RelativeLayout, this cast throws ClassCastException after every earlier lookup has
      // succeeded, instead of reaching the missing-view message.
      RelativeLayout mainViewLayoutNew = (RelativeLayout) rootView;

      id = R.id.mapTitle;
      TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewLayout;
      RelativeLayout mapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLayout == null) {
        break missingId;
      }

      id = R.id.moreAppsDownloaded;
      TextView moreAppsDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsDownloaded == null) {
        break missingId;
      }

      id = R.id.moreAppsLast;
      TextView moreAppsLast = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsLast == null) {
        break missingId;
      }

      id = R.id.moreAppsMost;
      TextView moreAppsMost = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsMost == null) {
        break missingId;
      }

      id = R.id.moreHateReports;
      TextView moreHateReports = ViewBindings.findChildViewById(rootView, id);
      if (moreHateReports == null) {
        break missingId;
      }

      id = R.id.moreMap;
      TextView moreMap = ViewBindings.findChildViewById(rootView, id);
      if (moreMap == null) {
        break missingId;
      }

      id = R.id.moreReports;
      TextView moreReports = ViewBindings.findChildViewById(rootView, id);
      if (moreReports == null) {
        break missingId;
      }

      id = R.id.moreReportsAi;
      TextView moreReportsAi = ViewBindings.findChildViewById(rootView, id);
      if (moreReportsAi == null) {
        break missingId;
      }

      id = R.id.noLicenseView;
      RelativeLayout noLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (noLicenseView == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because it is wrapped in its own binding on
      // the next step rather than stored directly.
      id = R.id.pc_welcome_tips_layout;
      View pcWelcomeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (pcWelcomeTipsView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children. If one of them is
      // missing, that bind throws its own exception, and this method's id variable plays no part
      // in it.
      PcWelcomeTipsLayoutBinding pcWelcomeTipsLayout = PcWelcomeTipsLayoutBinding.bind(pcWelcomeTipsView);

      // The progress_bar_ids are snake case and map to camel-case fields such as progressBarAi.
      // Each must be a RelativeLayout.
      id = R.id.progress_bar_ai;
      RelativeLayout progressBarAi = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAi == null) {
        break missingId;
      }

      id = R.id.progress_bar_bars;
      RelativeLayout progressBarBars = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBars == null) {
        break missingId;
      }

      id = R.id.progress_bar_charts;
      RelativeLayout progressBarCharts = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCharts == null) {
        break missingId;
      }

      // progress_bar_hateReport mixes snake and camel case. The field name progressBarHateReport
      // follows from it, so the id's exact spelling matters when the layout is edited.
      id = R.id.progress_bar_hateReport;
      RelativeLayout progressBarHateReport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHateReport == null) {
        break missingId;
      }

      id = R.id.progress_bar_report;
      RelativeLayout progressBarReport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReport == null) {
        break missingId;
      }

      id = R.id.reportView;
      RelativeLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.reportsText;
      TextView reportsText = ViewBindings.findChildViewById(rootView, id);
      if (reportsText == null) {
        break missingId;
      }

      id = R.id.reportsTitle;
      TextView reportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportsTitle == null) {
        break missingId;
      }

      // The ScrollView is a descendant of the root, like every other looked-up view, so the root
      // must contain it rather than be it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The refresh layout must be the androidx SwipeRefreshLayout class, otherwise the implicit
      // cast at this assignment throws.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.texts;
      RelativeLayout texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.timeButtons;
      RelativeLayout timeButtons = ViewBindings.findChildViewById(rootView, id);
      if (timeButtons == null) {
        break missingId;
      }

      id = R.id.wLayout;
      LinearLayout wLayout = ViewBindings.findChildViewById(rootView, id);
      if (wLayout == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.welcomeView;
      RelativeLayout welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      id = R.id.www1Name;
      TextView www1Name = ViewBindings.findChildViewById(rootView, id);
      if (www1Name == null) {
        break missingId;
      }

      id = R.id.www1Time;
      TextView www1Time = ViewBindings.findChildViewById(rootView, id);
      if (www1Time == null) {
        break missingId;
      }

      // The id is spelled www1icon with a lowercase icon, and the lookup uses that exact R
      // constant.
      id = R.id.www1icon;
      ImageView www1icon = ViewBindings.findChildViewById(rootView, id);
      if (www1icon == null) {
        break missingId;
      }

      id = R.id.www2Name;
      TextView www2Name = ViewBindings.findChildViewById(rootView, id);
      if (www2Name == null) {
        break missingId;
      }

      id = R.id.www2Time;
      TextView www2Time = ViewBindings.findChildViewById(rootView, id);
      if (www2Time == null) {
        break missingId;
      }

      id = R.id.www2icon;
      ImageView www2icon = ViewBindings.findChildViewById(rootView, id);
      if (www2icon == null) {
        break missingId;
      }

      id = R.id.www3Name;
      TextView www3Name = ViewBindings.findChildViewById(rootView, id);
      if (www3Name == null) {
        break missingId;
      }

      id = R.id.www3Time;
      TextView www3Time = ViewBindings.findChildViewById(rootView, id);
      if (www3Time == null) {
        break missingId;
      }

      id = R.id.www3icon;
      ImageView www3icon = ViewBindings.findChildViewById(rootView, id);
      if (www3icon == null) {
        break missingId;
      }

      id = R.id.wwwLayout;
      RelativeLayout wwwLayout = ViewBindings.findChildViewById(rootView, id);
      if (wwwLayout == null) {
        break missingId;
      }

      id = R.id.wwwMore;
      TextView wwwMore = ViewBindings.findChildViewById(rootView, id);
      if (wwwMore == null) {
        break missingId;
      }

      id = R.id.wwwTitle;
      TextView wwwTitle = ViewBindings.findChildViewById(rootView, id);
      if (wwwTitle == null) {
        break missingId;
      }

      id = R.id.wwwToday;
      TextView wwwToday = ViewBindings.findChildViewById(rootView, id);
      if (wwwToday == null) {
        break missingId;
      }

      // youtubeLayout and ytLayout below are separate lookups that expect different classes,
      // RelativeLayout here and LinearLayout later.
      id = R.id.youtubeLayout;
      RelativeLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      id = R.id.yt1Name;
      TextView yt1Name = ViewBindings.findChildViewById(rootView, id);
      if (yt1Name == null) {
        break missingId;
      }

      id = R.id.yt1Time;
      TextView yt1Time = ViewBindings.findChildViewById(rootView, id);
      if (yt1Time == null) {
        break missingId;
      }

      id = R.id.yt1icon;
      ImageView yt1icon = ViewBindings.findChildViewById(rootView, id);
      if (yt1icon == null) {
        break missingId;
      }

      id = R.id.yt2Name;
      TextView yt2Name = ViewBindings.findChildViewById(rootView, id);
      if (yt2Name == null) {
        break missingId;
      }

      id = R.id.yt2Time;
      TextView yt2Time = ViewBindings.findChildViewById(rootView, id);
      if (yt2Time == null) {
        break missingId;
      }

      id = R.id.yt2icon;
      ImageView yt2icon = ViewBindings.findChildViewById(rootView, id);
      if (yt2icon == null) {
        break missingId;
      }

      id = R.id.yt3Name;
      TextView yt3Name = ViewBindings.findChildViewById(rootView, id);
      if (yt3Name == null) {
        break missingId;
      }

      id = R.id.yt3Time;
      TextView yt3Time = ViewBindings.findChildViewById(rootView, id);
      if (yt3Time == null) {
        break missingId;
      }

      id = R.id.yt3icon;
      ImageView yt3icon = ViewBindings.findChildViewById(rootView, id);
      if (yt3icon == null) {
        break missingId;
      }

      id = R.id.ytLayout;
      LinearLayout ytLayout = ViewBindings.findChildViewById(rootView, id);
      if (ytLayout == null) {
        break missingId;
      }

      id = R.id.ytMore;
      TextView ytMore = ViewBindings.findChildViewById(rootView, id);
      if (ytMore == null) {
        break missingId;
      }

      id = R.id.ytTitle;
      TextView ytTitle = ViewBindings.findChildViewById(rootView, id);
      if (ytTitle == null) {
        break missingId;
      }

      // This is the last check. Getting past it means every required child was found, so the
      // constructor call below receives only non-null views.
      id = R.id.ytToday;
      TextView ytToday = ViewBindings.findChildViewById(rootView, id);
      if (ytToday == null) {
        break missingId;
      }

      // The return sits inside the labelled block, so the throw below runs only after a break. The
      // root is cast again here and is the same object already passed as mainViewLayoutNew.
      return new FragmentDashboardChildNewBinding((RelativeLayout) rootView, activeStatusIcon,
          activeStatusInfo, activeStatusText, activityLayout, aiReportTitle, aiReportView,
          aiReportsText, appDownloaded1Icon, appDownloaded1Name, appDownloaded1Time,
          appDownloaded2Icon, appDownloaded2Name, appDownloaded2Time, appDownloaded3Icon,
          appDownloaded3Name, appDownloaded3Time, appLast1Icon, appLast1Name, appLast1Time,
          appLast2Icon, appLast2Name, appLast2Time, appLast3Icon, appLast3Name, appLast3Time,
          appMost1Icon, appMost1Name, appMost1Time, appMost2Icon, appMost2Name, appMost2Time,
          appMost3Icon, appMost3Name, appMost3Time, appsDownloaded, appsDownloadedDay,
          appsDownloadedLayout, appsDownloadedTitle, appsLast, appsLastDay, appsLastLayout,
          appsLastTitle, appsMost, appsMostDay, appsMostLayout, appsMostTitle, barEmpty, barFilled,
          bars, batteryIndicator, buttonAddTime, buttonLimits, buttons, chart, chartTitle,
          chartsView, dailyLimit, globalWarnIcon, hateReportTitle, hateReportView, hateReportsText,
          infoHateReports, limitLeft, mainViewLayoutNew, mapTitle, mapView, mapViewLayout,
          moreAppsDownloaded, moreAppsLast, moreAppsMost, moreHateReports, moreMap, moreReports,
          moreReportsAi, noLicenseView, pcWelcomeTipsLayout, progressBarAi, progressBarBars,
          progressBarCharts, progressBarHateReport, progressBarReport, reportView, reportsText,
          reportsTitle, scrollView, statusView, swipeRefreshLayout, texts, timeButtons, wLayout,
          warningIcon, welcomeView, www1Name, www1Time, www1icon, www2Name, www2Time, www2icon,
          www3Name, www3Time, www3icon, wwwLayout, wwwMore, wwwTitle, wwwToday, youtubeLayout,
          yt1Name, yt1Time, yt1icon, yt2Name, yt2Time, yt2icon, yt3Name, yt3Time, yt3icon,
          ytLayout, ytMore, ytTitle, ytToday);
    }
    // Turns the numeric id of the first missing view into its full resource name in
    // package:type/entry form. For example, if yt2Time is absent, id holds R.id.yt2Time and the
    // name ends in id/yt2Time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws the unchecked NullPointerException with the resource name appended to the fixed
    // prefix, so a layout that lacks a required id fails at bind time rather than at the first use
    // of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
