package com.galteto.control.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.github.mikephil.charting.charts.LineChart;

public class TemperatureHealthActivity_ViewBinding implements Unbinder {
  private TemperatureHealthActivity target;

  private View text8hView;

  private View text12hView;

  private View text24hView;

  private View temperatureRefreshIconView;

  public TemperatureHealthActivity_ViewBinding(TemperatureHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureHealthActivity_ViewBinding(final TemperatureHealthActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tempValue = Utils.findRequiredViewAsType(source, R.id.tempvalue, "field 'tempValue'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.statusActivityImage = Utils.findRequiredViewAsType(source, R.id.active_status_info, "field 'statusActivityImage'", ImageView.class);
    target.statusActivityText = Utils.findRequiredViewAsType(source, R.id.active_status_text, "field 'statusActivityText'", TextView.class);
    target.historyLayout = Utils.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.battery_status_image, "field 'batteryStatusImage'", ImageView.class);
    target.batteryStatusText = Utils.findRequiredViewAsType(source, R.id.batttery_status_text, "field 'batteryStatusText'", TextView.class);
    target.alertTemperatureSwitch = Utils.findRequiredViewAsType(source, R.id.alertTemperature, "field 'alertTemperatureSwitch'", SwitchCompat.class);
    target.autoTempIntervalSwitch = Utils.findRequiredViewAsType(source, R.id.automaticIntervalTemp, "field 'autoTempIntervalSwitch'", SwitchCompat.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", AppCompatSeekBar.class);
    target.sliderValue = Utils.findRequiredViewAsType(source, R.id.slider_textview, "field 'sliderValue'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mainView'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.dataSetView, "field 'chartView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text8h, "field 'text8h' and method 'eightClick'");
    target.text8h = Utils.castView(view, R.id.text8h, "field 'text8h'", TextView.class);
    text8hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text12h, "field 'text12h' and method 'tvelveClick'");
    target.text12h = Utils.castView(view, R.id.text12h, "field 'text12h'", TextView.class);
    text12hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvelveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text24h, "field 'text24h' and method 'twfoClick'");
    target.text24h = Utils.castView(view, R.id.text24h, "field 'text24h'", TextView.class);
    text24hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twfoClick();
      }
    });
    target.temperatureProgressBar = Utils.findRequiredViewAsType(source, R.id.thermomether_progress, "field 'temperatureProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.thermomether_refresh_image, "field 'temperatureRefreshIcon' and method 'onRefreshTemperature'");
    target.temperatureRefreshIcon = Utils.castView(view, R.id.thermomether_refresh_image, "field 'temperatureRefreshIcon'", ImageView.class);
    temperatureRefreshIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshTemperature();
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureHealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tempValue = null;
    target.lineChart = null;
    target.statusActivityImage = null;
    target.statusActivityText = null;
    target.historyLayout = null;
    target.batteryStatusImage = null;
    target.batteryStatusText = null;
    target.alertTemperatureSwitch = null;
    target.autoTempIntervalSwitch = null;
    target.slider = null;
    target.sliderValue = null;
    target.mainView = null;
    target.noDataText = null;
    target.chartView = null;
    target.text8h = null;
    target.text12h = null;
    target.text24h = null;
    target.temperatureProgressBar = null;
    target.temperatureRefreshIcon = null;

    text8hView.setOnClickListener(null);
    text8hView = null;
    text12hView.setOnClickListener(null);
    text12hView = null;
    text24hView.setOnClickListener(null);
    text24hView = null;
    temperatureRefreshIconView.setOnClickListener(null);
    temperatureRefreshIconView = null;
  }
}
