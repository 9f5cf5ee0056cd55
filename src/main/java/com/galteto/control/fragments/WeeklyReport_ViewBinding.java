/*
 * Binds the views of a WeeklyReport layout into the fragment's fields, and connects the five buy
 * and five share buttons to the fragment's handler methods. The constructor lets the superclass
 * bind the base-fragment views first. It then looks up each view by id under the source root, and
 * keeps every clickable view in its own field so that unbind can later detach its listener. Unbind
 * works only once: it nulls target before clearing anything, so a second call throws. It runs the
 * superclass unbind last.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class WeeklyReport_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The only link back to the fragment; a null value marks the bindings as already cleared.
   */
  private WeeklyReport target;

  /**
   * Kept only so unbind can remove the click listeners. The buy views are also stored in the
   * fragment's Button fields, but the share views are never stored on the fragment.
   */
  private View buy0View;
  private View buy1View;
  private View buy2View;
  private View buy3View;
  private View buy4View;
  private View shareView;
  private View share1View;
  private View share2View;
  private View share3View;
  private View share4View;

  public WeeklyReport_ViewBinding(final WeeklyReport target, View source) {
    // Base-fragment views are bound before any of this class's fields, so the superclass bindings
    // exist by the time the lookups below run.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type. The quoted text names the field in that error message, so a broken layout
    // fails here at bind time rather than later with a null field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartTopApps = Utils.findRequiredViewAsType(source, R.id.chartTopApps, "field 'chartTopApps'", HorizontalBarChart.class);
    target.pieChartTopApps = Utils.findRequiredViewAsType(source, R.id.pieChartTopApps, "field 'pieChartTopApps'", PieChart.class);
    target.changePercentsText = Utils.findRequiredViewAsType(source, R.id.change_percents_text, "field 'changePercentsText'", TextView.class);
    target.chartWWWStats = Utils.findRequiredViewAsType(source, R.id.chartWWWStats, "field 'chartWWWStats'", HorizontalBarChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.profile_name_text_view, "field 'title'", TextView.class);
    target.pieChartWWWStats = Utils.findRequiredViewAsType(source, R.id.pieChartWWWStats, "field 'pieChartWWWStats'", PieChart.class);
    target.chartYT = Utils.findRequiredViewAsType(source, R.id.chartYT, "field 'chartYT'", HorizontalBarChart.class);
    target.pieChartYT = Utils.findRequiredViewAsType(source, R.id.pieChartYT, "field 'pieChartYT'", PieChart.class);
    target.chartHistogram = Utils.findRequiredViewAsType(source, R.id.chartHistogram, "field 'chartHistogram'", BarChart.class);
    target.weeklyUsageAverage = Utils.findRequiredViewAsType(source, R.id.weekly_usage_average, "field 'weeklyUsageAverage'", TextView.class);
    target.percents = Utils.findRequiredViewAsType(source, R.id.percents, "field 'percents'", TextView.class);
    target.cardView0 = Utils.findRequiredViewAsType(source, R.id.cardView0, "field 'cardView0'", CardView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'z'", ScrollView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'createDate'", TextView.class);
    target.linearView0 = Utils.findRequiredViewAsType(source, R.id.linearLayout0, "field 'linearView0'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.progressBarApps = Utils.findRequiredViewAsType(source, R.id.progressApps, "field 'progressBarApps'", ProgressBar.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.report, "field 'reportLayout'", RelativeLayout.class);
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.activity_date, "field 'reportDate'", TextView.class);
    // A buy button is looked up as a plain View and only then cast, because the same view serves
    // both the Button field and the click handler. The description names both, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.buy0, "field 'buy0' and method 'setBuy0'");
    target.buy0 = Utils.castView(view, R.id.buy0, "field 'buy0'", Button.class);
    buy0View = view;
    // The debouncing listener drops a repeat click that arrives while an earlier click is still
    // being debounced, so a fast double tap on this button calls setBuy0 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter captured by the listener; once unbind
        // removes the listener, this call can no longer run.
        target.setBuy0();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy1, "field 'buy1' and method 'setBuy1'");
    target.buy1 = Utils.castView(view, R.id.buy1, "field 'buy1'", Button.class);
    buy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuy1();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'setBuy2'");
    target.buy2 = Utils.castView(view, R.id.buy2, "field 'buy2'", Button.class);
    buy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuy2();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy3, "field 'buy3' and method 'setBuy3'");
    target.buy3 = Utils.castView(view, R.id.buy3, "field 'buy3'", Button.class);
    buy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuy3();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy4, "field 'buy4' and method 'setBuy4'");
    target.buy4 = Utils.castView(view, R.id.buy4, "field 'buy4'", Button.class);
    buy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuy4();
      }
    });
    // Share views have no fragment field and only a click handler bound, so a plain View lookup is
    // enough and no cast is done.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.share1, "method 'share1'");
    share1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share1();
      }
    });
    view = Utils.findRequiredView(source, R.id.share2, "method 'share2'");
    share2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share2();
      }
    });
    view = Utils.findRequiredView(source, R.id.share3, "method 'share3'");
    share3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share3();
      }
    });
    view = Utils.findRequiredView(source, R.id.share4, "method 'share4'");
    share4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share4();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields still be cleared after this.target has been set to
    // null.
    WeeklyReport target = this.target;
    // Makes unbind one-shot: a second call finds target null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment let go of views from a layout that is being torn
    // down, so they are not kept alive by the fragment.
    target.chart = null;
    target.chartTopApps = null;
    target.pieChartTopApps = null;
    target.changePercentsText = null;
    target.chartWWWStats = null;
    target.title = null;
    target.pieChartWWWStats = null;
    target.chartYT = null;
    target.pieChartYT = null;
    target.chartHistogram = null;
    target.weeklyUsageAverage = null;
    target.percents = null;
    target.cardView0 = null;
    target.cardView1 = null;
    target.cardView2 = null;
    target.cardView3 = null;
    target.scrollView = null;
    target.createDate = null;
    target.linearView0 = null;
    target.progressBar = null;
    target.progressBarApps = null;
    target.cardView4 = null;
    target.reportLayout = null;
    target.reportDate = null;
    target.buy0 = null;
    target.buy1 = null;
    target.buy2 = null;
    target.buy3 = null;
    target.buy4 = null;

    // Each listener is removed before its field is dropped, because the anonymous listeners
    // capture the fragment. Without this, a click on a view that is still alive would call into an
    // unbound fragment.
    buy0View.setOnClickListener(null);
    buy0View = null;
    buy1View.setOnClickListener(null);
    buy1View = null;
    buy2View.setOnClickListener(null);
    buy2View = null;
    buy3View.setOnClickListener(null);
    buy3View = null;
    buy4View.setOnClickListener(null);
    buy4View = null;
    shareView.setOnClickListener(null);
    shareView = null;
    share1View.setOnClickListener(null);
    share1View = null;
    share2View.setOnClickListener(null);
    share2View = null;
    share3View.setOnClickListener(null);
    share3View = null;
    share4View.setOnClickListener(null);
    share4View = null;

    // The superclass cleanup runs after this class has cleared all of its own fields and
    // listeners.
    super.unbind();
  }
}
