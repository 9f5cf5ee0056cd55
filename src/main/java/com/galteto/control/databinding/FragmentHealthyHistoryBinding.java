/*
 * Holds typed references to every view of the fragment_healthy_history layout, plus two nullable
 * config objects the layout can bind to. The static inflate and bind methods pass the fixed layout
 * id R.layout.fragment_healthy_history to ViewDataBinding, and the instance that comes back has
 * each view stored once in a final field, so callers read views from fields instead of looking
 * them up by id. The config values sit in the protected fields mHealthConfig and
 * mHealthAlertConfig. No code in this class assigns them, so what the getters return depends on
 * how a subclass implements the abstract setters.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteto.control.R;
import com.galteto.control.responses.HealthAlertConfigResponse;
import com.galteto.control.responses.HealthConfigResponse;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract because the two setters have no body here, so any binding returned by inflate or bind
 * is a subclass instance. The view fields are final and fixed at construction. They appear in
 * alphabetical order, which is also the constructor's parameter order.
 */
public abstract class FragmentHealthyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertMainTitle;

  @NonNull
  public final TextView alertMainTitleHr;

  @NonNull
  public final TextView alertMainTitleOxy;

  @NonNull
  public final TextView alertMainTitlePressure;

  /**
   * alerts is the outer alert container, and alertsHeartrate, alertsOxy and alertsPressure are the
   * per-measure containers next to it. All four are RelativeLayouts, so setting visibility on one
   * affects all of its children.
   */
  @NonNull
  public final RelativeLayout alerts;

  @NonNull
  public final RelativeLayout alertsHeartrate;

  @NonNull
  public final RelativeLayout alertsOxy;

  @NonNull
  public final RelativeLayout alertsPressure;

  @NonNull
  public final RelativeLayout arrowLeft;

  @NonNull
  public final RelativeLayout arrowRight;

  /**
   * barChart, candleChart and lineChart are all non-null fields, so the layout holds all three
   * chart types at once.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final RelativeLayout bloodoxyMax;

  @NonNull
  public final TextView bloodoxyMaxTitle;

  @NonNull
  public final RelativeLayout bloodoxyMin;

  @NonNull
  public final TextView bloodoxyMinTitle;

  @NonNull
  public final TextView bloodoxyTitleSummary;

  @NonNull
  public final RelativeLayout bloodpressureDiastolicMax;

  @NonNull
  public final RelativeLayout bloodpressureDiastolicMin;

  @NonNull
  public final TextView bloodpressureMaxTitleDiastolic;

  @NonNull
  public final TextView bloodpressureMaxTitleSystolic;

  @NonNull
  public final TextView bloodpressureMinTitleDiastolic;

  @NonNull
  public final TextView bloodpressureMinTitleSystolic;

  @NonNull
  public final RelativeLayout bloodpressureSystolicMax;

  @NonNull
  public final RelativeLayout bloodpressureSystolicMin;

  @NonNull
  public final TextView bloodpressureTitleSummary;

  @NonNull
  public final RelativeLayout calibrationLayoutBloodpressure;

  @NonNull
  public final TextView calibrationTitleBloodpressure;

  @NonNull
  public final CandleStickChart candleChart;

  @NonNull
  public final RelativeLayout chart;

  @NonNull
  public final ImageView chartIcon;

  /**
   * chipDay, chipWeek and chipMonth give direct access to each chip. chipGroup is the field to
   * query when you need the group as a whole, for example which chip is checked.
   */
  @NonNull
  public final Chip chipDay;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final TextView currentValueSelected;

  @NonNull
  public final TextView disclaimerHealth;

  @NonNull
  public final RelativeLayout heartrateMax;

  @NonNull
  public final TextView heartrateMaxTitle;

  @NonNull
  public final RelativeLayout heartrateMin;

  @NonNull
  public final TextView heartrateMinTitle;

  @NonNull
  public final TextView heartrateTitleSummary;

  /**
   * The threshold rows share one shape: a LinearLayout, a SwitchMaterial, a value TextView and a
   * title TextView. High and low rows exist for Hr, Pressure and Temp, and Oxy has only a low row.
   * Keep that shape when you add a measure so the fields stay parallel.
   */
  @NonNull
  public final LinearLayout highHrLayout;

  @NonNull
  public final SwitchMaterial highHrSwitch;

  @NonNull
  public final TextView highHrValue;

  @NonNull
  public final LinearLayout highPressureLayout;

  @NonNull
  public final SwitchMaterial highPressureSwitch;

  @NonNull
  public final TextView highPressureValue;

  @NonNull
  public final LinearLayout highTempLayout;

  @NonNull
  public final SwitchMaterial highTempSwitch;

  @NonNull
  public final TextView highTempValue;

  /**
   * The high-side title fields are named hightHrTitle, hightPressureTitle and hightTempTitle.
   * Their matching value and switch fields use the high prefix.
   */
  @NonNull
  public final TextView hightHrTitle;

  @NonNull
  public final TextView hightPressureTitle;

  @NonNull
  public final TextView hightTempTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lowHrLayout;

  @NonNull
  public final SwitchMaterial lowHrSwitch;

  @NonNull
  public final TextView lowHrTitle;

  @NonNull
  public final TextView lowHrValue;

  @NonNull
  public final LinearLayout lowOxyLayout;

  @NonNull
  public final SwitchMaterial lowOxySwitch;

  @NonNull
  public final TextView lowOxyTitle;

  @NonNull
  public final TextView lowOxyValue;

  @NonNull
  public final LinearLayout lowPressureLayout;

  @NonNull
  public final SwitchMaterial lowPressureSwitch;

  @NonNull
  public final TextView lowPressureTitle;

  @NonNull
  public final TextView lowPressureValue;

  @NonNull
  public final LinearLayout lowTempLayout;

  @NonNull
  public final SwitchMaterial lowTempSwitch;

  @NonNull
  public final TextView lowTempTitle;

  @NonNull
  public final TextView lowTempValue;

  /**
   * max and min are the general summary rows. The per-measure rows follow as heartrateMax/Min,
   * bloodoxyMax/Min and the systolic and diastolic bloodpressure pairs.
   */
  @NonNull
  public final RelativeLayout max;

  /**
   * maximalMeasure and minimalMeasure carry no measure suffix. The suffixed TextViews after them
   * are one per measure: Bloodoxy, BloodpressureDiastolic, BloodpressureSystolic and Heartrate.
   */
  @NonNull
  public final TextView maximalMeasure;

  @NonNull
  public final TextView maximalMeasureBloodoxy;

  @NonNull
  public final TextView maximalMeasureBloodpressureDiastolic;

  @NonNull
  public final TextView maximalMeasureBloodpressureSystolic;

  @NonNull
  public final TextView maximalMeasureHeartrate;

  @NonNull
  public final RelativeLayout min;

  @NonNull
  public final TextView minimalMeasure;

  @NonNull
  public final TextView minimalMeasureBloodoxy;

  @NonNull
  public final TextView minimalMeasureBloodpressureDiastolic;

  @NonNull
  public final TextView minimalMeasureBloodpressureSystolic;

  @NonNull
  public final TextView minimalMeasureHeartrate;

  @NonNull
  public final RelativeLayout pedoInputs;

  @NonNull
  public final TextView pedoInputsTitle;

  @NonNull
  public final RelativeLayout pedoSummary;

  @NonNull
  public final TextView pedoSummaryTitle;

  @NonNull
  public final LinearLayout periodSelectLayout;

  /**
   * The progress bar has its own RelativeLayout wrapper, progressBarLayout. Hiding the wrapper
   * hides the bar along with anything else inside it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final RelativeLayout stats;

  @NonNull
  public final RelativeLayout statsBloodoxy;

  @NonNull
  public final RelativeLayout statsBloodpressure;

  @NonNull
  public final RelativeLayout statsHeartrate;

  @NonNull
  public final RelativeLayout stepSize;

  @NonNull
  public final TextView stepSizeValue;

  @NonNull
  public final TextView tempMaxTitle;

  @NonNull
  public final TextView tempMinTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleMins;

  @NonNull
  public final TextView todayTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalPedoTitle;

  @NonNull
  public final TextView totalPedoValue;

  @NonNull
  public final RelativeLayout weightTitle;

  @NonNull
  public final TextView weightValue;

  /**
   * Backing field for getHealthAlertConfig. It is protected and not assigned anywhere in this
   * class, so it stays null until other code sets it.
   */
  @Nullable
  protected HealthAlertConfigResponse mHealthAlertConfig;

  /**
   * Backing field for getHealthConfig. As with mHealthAlertConfig, this class reads it but never
   * writes it.
   */
  @Nullable
  protected HealthConfigResponse mHealthConfig;

  @SuppressWarnings("unchecked")
  public FragmentHealthyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertMainTitle, TextView alertMainTitleHr, TextView alertMainTitleOxy,
      TextView alertMainTitlePressure, RelativeLayout alerts, RelativeLayout alertsHeartrate,
      RelativeLayout alertsOxy, RelativeLayout alertsPressure, RelativeLayout arrowLeft,
      RelativeLayout arrowRight, BarChart barChart, RelativeLayout bloodoxyMax,
      TextView bloodoxyMaxTitle, RelativeLayout bloodoxyMin, TextView bloodoxyMinTitle,
      TextView bloodoxyTitleSummary, RelativeLayout bloodpressureDiastolicMax,
      RelativeLayout bloodpressureDiastolicMin, TextView bloodpressureMaxTitleDiastolic,
      TextView bloodpressureMaxTitleSystolic, TextView bloodpressureMinTitleDiastolic,
      TextView bloodpressureMinTitleSystolic, RelativeLayout bloodpressureSystolicMax,
      RelativeLayout bloodpressureSystolicMin, TextView bloodpressureTitleSummary,
      RelativeLayout calibrationLayoutBloodpressure, TextView calibrationTitleBloodpressure,
      CandleStickChart candleChart, RelativeLayout chart, ImageView chartIcon, Chip chipDay,
      ChipGroup chipGroup, Chip chipMonth, Chip chipWeek, TextView currentValueSelected,
      TextView disclaimerHealth, RelativeLayout heartrateMax, TextView heartrateMaxTitle,
      RelativeLayout heartrateMin, TextView heartrateMinTitle, TextView heartrateTitleSummary,
      LinearLayout highHrLayout, SwitchMaterial highHrSwitch, TextView highHrValue,
      LinearLayout highPressureLayout, SwitchMaterial highPressureSwitch,
      TextView highPressureValue, LinearLayout highTempLayout, SwitchMaterial highTempSwitch,
      TextView highTempValue, TextView hightHrTitle, TextView hightPressureTitle,
      TextView hightTempTitle, LineChart lineChart, LinearLayout lowHrLayout,
      SwitchMaterial lowHrSwitch, TextView lowHrTitle, TextView lowHrValue,
      LinearLayout lowOxyLayout, SwitchMaterial lowOxySwitch, TextView lowOxyTitle,
      TextView lowOxyValue, LinearLayout lowPressureLayout, SwitchMaterial lowPressureSwitch,
      TextView lowPressureTitle, TextView lowPressureValue, LinearLayout lowTempLayout,
      SwitchMaterial lowTempSwitch, TextView lowTempTitle, TextView lowTempValue,
      RelativeLayout max, TextView maximalMeasure, TextView maximalMeasureBloodoxy,
      TextView maximalMeasureBloodpressureDiastolic, TextView maximalMeasureBloodpressureSystolic,
      TextView maximalMeasureHeartrate, RelativeLayout min, TextView minimalMeasure,
      TextView minimalMeasureBloodoxy, TextView minimalMeasureBloodpressureDiastolic,
      TextView minimalMeasureBloodpressureSystolic, TextView minimalMeasureHeartrate,
      RelativeLayout pedoInputs, TextView pedoInputsTitle, RelativeLayout pedoSummary,
      TextView pedoSummaryTitle, LinearLayout periodSelectLayout, ProgressBar progressBar,
      RelativeLayout progressBarLayout, RelativeLayout stats, RelativeLayout statsBloodoxy,
      RelativeLayout statsBloodpressure, RelativeLayout statsHeartrate, RelativeLayout stepSize,
      TextView stepSizeValue, TextView tempMaxTitle, TextView tempMinTitle, TextView title,
      TextView titleMins, TextView todayTitle, MaterialToolbar toolbar, TextView totalPedoTitle,
      TextView totalPedoValue, RelativeLayout weightTitle, TextView weightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is assigned one-to-one to its field of the same name. Nothing is looked up,
    // copied or checked.
    this.alertMainTitle = alertMainTitle;
    this.alertMainTitleHr = alertMainTitleHr;
    this.alertMainTitleOxy = alertMainTitleOxy;
    this.alertMainTitlePressure = alertMainTitlePressure;
    this.alerts = alerts;
    this.alertsHeartrate = alertsHeartrate;
    this.alertsOxy = alertsOxy;
    this.alertsPressure = alertsPressure;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.barChart = barChart;
    this.bloodoxyMax = bloodoxyMax;
    this.bloodoxyMaxTitle = bloodoxyMaxTitle;
    this.bloodoxyMin = bloodoxyMin;
    this.bloodoxyMinTitle = bloodoxyMinTitle;
    this.bloodoxyTitleSummary = bloodoxyTitleSummary;
    this.bloodpressureDiastolicMax = bloodpressureDiastolicMax;
    this.bloodpressureDiastolicMin = bloodpressureDiastolicMin;
    this.bloodpressureMaxTitleDiastolic = bloodpressureMaxTitleDiastolic;
    this.bloodpressureMaxTitleSystolic = bloodpressureMaxTitleSystolic;
    this.bloodpressureMinTitleDiastolic = bloodpressureMinTitleDiastolic;
    this.bloodpressureMinTitleSystolic = bloodpressureMinTitleSystolic;
    this.bloodpressureSystolicMax = bloodpressureSystolicMax;
    this.bloodpressureSystolicMin = bloodpressureSystolicMin;
    this.bloodpressureTitleSummary = bloodpressureTitleSummary;
    this.calibrationLayoutBloodpressure = calibrationLayoutBloodpressure;
    this.calibrationTitleBloodpressure = calibrationTitleBloodpressure;
    this.candleChart = candleChart;
    this.chart = chart;
    this.chartIcon = chartIcon;
    this.chipDay = chipDay;
    this.chipGroup = chipGroup;
    this.chipMonth = chipMonth;
    this.chipWeek = chipWeek;
    this.currentValueSelected = currentValueSelected;
    this.disclaimerHealth = disclaimerHealth;
    this.heartrateMax = heartrateMax;
    this.heartrateMaxTitle = heartrateMaxTitle;
    this.heartrateMin = heartrateMin;
    this.heartrateMinTitle = heartrateMinTitle;
    this.heartrateTitleSummary = heartrateTitleSummary;
    this.highHrLayout = highHrLayout;
    this.highHrSwitch = highHrSwitch;
    this.highHrValue = highHrValue;
    this.highPressureLayout = highPressureLayout;
    this.highPressureSwitch = highPressureSwitch;
    this.highPressureValue = highPressureValue;
    this.highTempLayout = highTempLayout;
    this.highTempSwitch = highTempSwitch;
    this.highTempValue = highTempValue;
    this.hightHrTitle = hightHrTitle;
    this.hightPressureTitle = hightPressureTitle;
    this.hightTempTitle = hightTempTitle;
    this.lineChart = lineChart;
    this.lowHrLayout = lowHrLayout;
    this.lowHrSwitch = lowHrSwitch;
    this.lowHrTitle = lowHrTitle;
    this.lowHrValue = lowHrValue;
    this.lowOxyLayout = lowOxyLayout;
    this.lowOxySwitch = lowOxySwitch;
    this.lowOxyTitle = lowOxyTitle;
    this.lowOxyValue = lowOxyValue;
    this.lowPressureLayout = lowPressureLayout;
    this.lowPressureSwitch = lowPressureSwitch;
    this.lowPressureTitle = lowPressureTitle;
    this.lowPressureValue = lowPressureValue;
    this.lowTempLayout = lowTempLayout;
    this.lowTempSwitch = lowTempSwitch;
    this.lowTempTitle = lowTempTitle;
    this.lowTempValue = lowTempValue;
    this.max = max;
    this.maximalMeasure = maximalMeasure;
    this.maximalMeasureBloodoxy = maximalMeasureBloodoxy;
    this.maximalMeasureBloodpressureDiastolic = maximalMeasureBloodpressureDiastolic;
    this.maximalMeasureBloodpressureSystolic = maximalMeasureBloodpressureSystolic;
    this.maximalMeasureHeartrate = maximalMeasureHeartrate;
    this.min = min;
    this.minimalMeasure = minimalMeasure;
    this.minimalMeasureBloodoxy = minimalMeasureBloodoxy;
    this.minimalMeasureBloodpressureDiastolic = minimalMeasureBloodpressureDiastolic;
    this.minimalMeasureBloodpressureSystolic = minimalMeasureBloodpressureSystolic;
    this.minimalMeasureHeartrate = minimalMeasureHeartrate;
    this.pedoInputs = pedoInputs;
    this.pedoInputsTitle = pedoInputsTitle;
    this.pedoSummary = pedoSummary;
    this.pedoSummaryTitle = pedoSummaryTitle;
    this.periodSelectLayout = periodSelectLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.stats = stats;
    this.statsBloodoxy = statsBloodoxy;
    this.statsBloodpressure = statsBloodpressure;
    this.statsHeartrate = statsHeartrate;
    this.stepSize = stepSize;
    this.stepSizeValue = stepSizeValue;
    this.tempMaxTitle = tempMaxTitle;
    this.tempMinTitle = tempMinTitle;
    this.title = title;
    this.titleMins = titleMins;
    this.todayTitle = todayTitle;
    this.toolbar = toolbar;
    this.totalPedoTitle = totalPedoTitle;
    this.totalPedoValue = totalPedoValue;
    this.weightTitle = weightTitle;
    this.weightValue = weightValue;
  }

  /**
   * Abstract, so the subclass defines what setting a value does, including whether mHealthConfig
   * changes at all.
   */
  public abstract void setHealthConfig(@Nullable HealthConfigResponse healthConfig);

  /**
   * Returns mHealthConfig as it currently stands, which is null if nothing has assigned it.
   */
  @Nullable
  public HealthConfigResponse getHealthConfig() {
    return mHealthConfig;
  }

  /**
   * Abstract like setHealthConfig. How the value reaches mHealthAlertConfig is up to the subclass.
   */
  public abstract void setHealthAlertConfig(@Nullable HealthAlertConfigResponse healthAlertConfig);

  /**
   * Returns mHealthAlertConfig as it currently stands, which is null if nothing has assigned it.
   */
  @Nullable
  public HealthAlertConfigResponse getHealthAlertConfig() {
    return mHealthAlertConfig;
  }

  /**
   * Inflating without a parent takes two steps. This overload adds DataBindingUtil's default
   * component and calls the two-argument deprecated overload. That overload calls inflateInternal
   * with parent null and attachToParent false.
   */
  @NonNull
  public static FragmentHealthyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes parent and attachToParent through unchanged and adds the default component. The call
   * ends in the four-argument overload.
   */
  @NonNull
  public static FragmentHealthyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the no-parent inflate above still routes through it. It fixes the layout id,
   * the null parent and the false attach flag before calling inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentHealthyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHealthyHistoryBinding>inflateInternal(inflater, R.layout.fragment_healthy_history, null, false, bindingComponent);
  }

  /**
   * Deprecated, but it is where every parent-taking inflate ends. inflateInternal inflates the
   * fixed layout, and the type argument sets the declared type of the result.
   */
  @NonNull
  @Deprecated
  public static FragmentHealthyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHealthyHistoryBinding>inflateInternal(inflater, R.layout.fragment_healthy_history, parent, attachToParent, bindingComponent);
  }

  /**
   * Used for a view that was already inflated from fragment_healthy_history. It adds the default
   * component and delegates to the two-argument bind.
   */
  @NonNull
  public static FragmentHealthyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind with the fixed layout id. The cast throws
    // ClassCastException if the returned binding is not a FragmentHealthyHistoryBinding.
    return (FragmentHealthyHistoryBinding)bind(bindingComponent, view, R.layout.fragment_healthy_history);
  }
}
