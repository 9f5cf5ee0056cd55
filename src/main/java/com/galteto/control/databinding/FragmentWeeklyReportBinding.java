/*
 * Wraps the fragment_weekly_report layout in an object whose public final fields hold 44 child
 * views found by id, next to the root LinearLayout kept privately. Both inflate methods build the
 * view tree and then hand it to bind; bind can also be called directly on a tree that already
 * exists. bind looks the ids up one at a time, in a fixed order, and creates the object only when
 * every lookup finds a view. The first id with no view stops the process with a
 * NullPointerException that names it, so a half-filled binding is never returned.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWeeklyReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityDate;

  @NonNull
  public final TextView activityRaport;

  @NonNull
  public final Button buy0;

  @NonNull
  public final Button buy1;

  @NonNull
  public final Button buy2;

  @NonNull
  public final Button buy3;

  @NonNull
  public final Button buy4;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView changePercentsText;

  /**
   * The chart fields use three kinds of chart from the com.github.mikephil.charting library: one
   * LineChart, one BarChart, three HorizontalBarChart and three PieChart. The view under each id
   * in the layout must be of that exact class, or bind fails with a ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final BarChart chartHistogram;

  @NonNull
  public final HorizontalBarChart chartTopApps;

  @NonNull
  public final HorizontalBarChart chartWWWStats;

  @NonNull
  public final HorizontalBarChart chartYT;

  @NonNull
  public final TextView createDate;

  /**
   * A LinearLayout found by id below the root, so it is a different view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final ImageButton logoCc;

  @NonNull
  public final TextView percents;

  @NonNull
  public final PieChart pieChartTopApps;

  @NonNull
  public final PieChart pieChartWWWStats;

  @NonNull
  public final PieChart pieChartYT;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressApps;

  @NonNull
  public final RelativeLayout report;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView share1;

  @NonNull
  public final ImageView share2;

  @NonNull
  public final ImageView share3;

  @NonNull
  public final ImageView share4;

  /**
   * A Material Components toolbar; the layout must declare this class, not a plain Toolbar, for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView weeklyUsageAverage;

  @NonNull
  public final TextView xLabel;

  @NonNull
  public final TextView xLabel1;

  @NonNull
  public final TextView xLabel2;

  @NonNull
  public final TextView xLabel3;

  @NonNull
  public final TextView xLabel4;

  @NonNull
  public final TextView yLabel;

  @NonNull
  public final TextView yLabel1;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position, and
   * many neighbouring parameters share a type: swapping two TextView arguments at the call in bind
   * would still compile but would attach the wrong view to a field. When adding a view, keep the
   * field, the parameter, the assignment and the argument in the same place in all four lists.
   */
  private FragmentWeeklyReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityDate, @NonNull TextView activityRaport, @NonNull Button buy0,
      @NonNull Button buy1, @NonNull Button buy2, @NonNull Button buy3, @NonNull Button buy4,
      @NonNull CardView cardView0, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull TextView changePercentsText, @NonNull LineChart chart,
      @NonNull BarChart chartHistogram, @NonNull HorizontalBarChart chartTopApps,
      @NonNull HorizontalBarChart chartWWWStats, @NonNull HorizontalBarChart chartYT,
      @NonNull TextView createDate, @NonNull LinearLayout linearLayout0,
      @NonNull ImageButton logoCc, @NonNull TextView percents, @NonNull PieChart pieChartTopApps,
      @NonNull PieChart pieChartWWWStats, @NonNull PieChart pieChartYT,
      @NonNull TextView profileNameTextView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressApps, @NonNull RelativeLayout report,
      @NonNull ScrollView scrollView, @NonNull ImageView share, @NonNull ImageView share1,
      @NonNull ImageView share2, @NonNull ImageView share3, @NonNull ImageView share4,
      @NonNull MaterialToolbar toolbar, @NonNull TextView weeklyUsageAverage,
      @NonNull TextView xLabel, @NonNull TextView xLabel1, @NonNull TextView xLabel2,
      @NonNull TextView xLabel3, @NonNull TextView xLabel4, @NonNull TextView yLabel,
      @NonNull TextView yLabel1) {
    this.rootView = rootView;
    this.activityDate = activityDate;
    this.activityRaport = activityRaport;
    this.buy0 = buy0;
    this.buy1 = buy1;
    this.buy2 = buy2;
    this.buy3 = buy3;
    this.buy4 = buy4;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.changePercentsText = changePercentsText;
    this.chart = chart;
    this.chartHistogram = chartHistogram;
    this.chartTopApps = chartTopApps;
    this.chartWWWStats = chartWWWStats;
    this.chartYT = chartYT;
    this.createDate = createDate;
    this.linearLayout0 = linearLayout0;
    this.logoCc = logoCc;
    this.percents = percents;
    this.pieChartTopApps = pieChartTopApps;
    this.pieChartWWWStats = pieChartWWWStats;
    this.pieChartYT = pieChartYT;
    this.profileNameTextView = profileNameTextView;
    this.progress = progress;
    this.progressApps = progressApps;
    this.report = report;
    this.scrollView = scrollView;
    this.share = share;
    this.share1 = share1;
    this.share2 = share2;
    this.share3 = share3;
    this.share4 = share4;
    this.toolbar = toolbar;
    this.weeklyUsageAverage = weeklyUsageAverage;
    this.xLabel = xLabel;
    this.xLabel1 = xLabel1;
    this.xLabel2 = xLabel2;
    this.xLabel3 = xLabel3;
    this.xLabel4 = xLabel4;
    this.yLabel = yLabel;
    this.yLabel1 = yLabel1;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, returning the same
   * instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to anything; the caller has to add it to a view tree.
   */
  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while the
    // false flag keeps the inflater from attaching the view itself. This way the method always
    // gets back the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_weekly_report, parent, false);
    // The root is added by hand, and only on request; bind runs afterwards on the root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view tree whose root is a LinearLayout that contains every required id.
   * If the root is some other class, the cast at construction throws a ClassCastException, but
   * only after all the lookups have passed.
   */
  @NonNull
  public static FragmentWeeklyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Normal completion of this block is impossible, because it ends in a return. The lines after
    // the block are reached only through a break, and at that point id holds the id that failed.
    missingId: {
      // id is assigned before each lookup, not after, so a break always leaves the id of the view
      // that was just missing.
      id = R.id.activity_date;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A view of another class under this id causes a ClassCastException here rather
      // than a null.
      TextView activityDate = ViewBindings.findChildViewById(rootView, id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.activity_raport;
      TextView activityRaport = ViewBindings.findChildViewById(rootView, id);
      if (activityRaport == null) {
        break missingId;
      }

      id = R.id.buy0;
      Button buy0 = ViewBindings.findChildViewById(rootView, id);
      if (buy0 == null) {
        break missingId;
      }

      id = R.id.buy1;
      Button buy1 = ViewBindings.findChildViewById(rootView, id);
      if (buy1 == null) {
        break missingId;
      }

      id = R.id.buy2;
      Button buy2 = ViewBindings.findChildViewById(rootView, id);
      if (buy2 == null) {
        break missingId;
      }

      id = R.id.buy3;
      Button buy3 = ViewBindings.findChildViewById(rootView, id);
      if (buy3 == null) {
        break missingId;
      }

      id = R.id.buy4;
      Button buy4 = ViewBindings.findChildViewById(rootView, id);
      if (buy4 == null) {
        break missingId;
      }

      // The five cards, like the buy, share and label groups, are looked up one by one by their
      // own ids; nothing checks that numbered items belong together.
      id = R.id.cardView0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.change_percents_text;
      TextView changePercentsText = ViewBindings.findChildViewById(rootView, id);
      if (changePercentsText == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported. For example, if both buy2 and chart were
      // missing, the error would name buy2, because it is checked first and the search stops
      // there.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartHistogram;
      BarChart chartHistogram = ViewBindings.findChildViewById(rootView, id);
      if (chartHistogram == null) {
        break missingId;
      }

      id = R.id.chartTopApps;
      HorizontalBarChart chartTopApps = ViewBindings.findChildViewById(rootView, id);
      if (chartTopApps == null) {
        break missingId;
      }

      id = R.id.chartWWWStats;
      HorizontalBarChart chartWWWStats = ViewBindings.findChildViewById(rootView, id);
      if (chartWWWStats == null) {
        break missingId;
      }

      id = R.id.chartYT;
      HorizontalBarChart chartYT = ViewBindings.findChildViewById(rootView, id);
      if (chartYT == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.linearLayout0;
      LinearLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.logo_cc;
      ImageButton logoCc = ViewBindings.findChildViewById(rootView, id);
      if (logoCc == null) {
        break missingId;
      }

      id = R.id.percents;
      TextView percents = ViewBindings.findChildViewById(rootView, id);
      if (percents == null) {
        break missingId;
      }

      id = R.id.pieChartTopApps;
      PieChart pieChartTopApps = ViewBindings.findChildViewById(rootView, id);
      if (pieChartTopApps == null) {
        break missingId;
      }

      id = R.id.pieChartWWWStats;
      PieChart pieChartWWWStats = ViewBindings.findChildViewById(rootView, id);
      if (pieChartWWWStats == null) {
        break missingId;
      }

      id = R.id.pieChartYT;
      PieChart pieChartYT = ViewBindings.findChildViewById(rootView, id);
      if (pieChartYT == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressApps;
      ProgressBar progressApps = ViewBindings.findChildViewById(rootView, id);
      if (progressApps == null) {
        break missingId;
      }

      // The types RelativeLayout and ScrollView must match the layout exactly, just like the
      // widget lookups.
      id = R.id.report;
      RelativeLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share1;
      ImageView share1 = ViewBindings.findChildViewById(rootView, id);
      if (share1 == null) {
        break missingId;
      }

      id = R.id.share2;
      ImageView share2 = ViewBindings.findChildViewById(rootView, id);
      if (share2 == null) {
        break missingId;
      }

      id = R.id.share3;
      ImageView share3 = ViewBindings.findChildViewById(rootView, id);
      if (share3 == null) {
        break missingId;
      }

      id = R.id.share4;
      ImageView share4 = ViewBindings.findChildViewById(rootView, id);
      if (share4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weekly_usage_average;
      TextView weeklyUsageAverage = ViewBindings.findChildViewById(rootView, id);
      if (weeklyUsageAverage == null) {
        break missingId;
      }

      id = R.id.xLabel;
      TextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      id = R.id.xLabel1;
      TextView xLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (xLabel1 == null) {
        break missingId;
      }

      id = R.id.xLabel2;
      TextView xLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (xLabel2 == null) {
        break missingId;
      }

      id = R.id.xLabel3;
      TextView xLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (xLabel3 == null) {
        break missingId;
      }

      id = R.id.xLabel4;
      TextView xLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (xLabel4 == null) {
        break missingId;
      }

      id = R.id.yLabel;
      TextView yLabel = ViewBindings.findChildViewById(rootView, id);
      if (yLabel == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means all 44 lookups found a
      // view.
      id = R.id.yLabel1;
      TextView yLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (yLabel1 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes the views in constructor order. Both must stay
      // in step with the field list.
      return new FragmentWeeklyReportBinding((LinearLayout) rootView, activityDate, activityRaport,
          buy0, buy1, buy2, buy3, buy4, cardView0, cardView1, cardView2, cardView3, cardView4,
          changePercentsText, chart, chartHistogram, chartTopApps, chartWWWStats, chartYT,
          createDate, linearLayout0, logoCc, percents, pieChartTopApps, pieChartWWWStats,
          pieChartYT, profileNameTextView, progress, progressApps, report, scrollView, share,
          share1, share2, share3, share4, toolbar, weeklyUsageAverage, xLabel, xLabel1, xLabel2,
          xLabel3, xLabel4, yLabel, yLabel1);
    }
    // getResourceName turns the numeric id back into the readable form package:type/entry, for
    // example ending in id/buy2. This makes the message point to the layout entry instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name attached.
    // Callers see it at inflate or bind time, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
