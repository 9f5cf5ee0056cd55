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
import com.galteto.control.fragments.MedicineWeeklyReportSLFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentMedicineReportSlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart chartConfirmed;

  @NonNull
  public final BarChart chartMissed;

  @NonNull
  public final BarChart chartShown;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView confirmedCount;

  @NonNull
  public final LinearLayout containerConfirm;

  @NonNull
  public final LinearLayout containerMissed;

  @NonNull
  public final LinearLayout containerShown;

  @NonNull
  public final LinearLayout layoutDrugs;

  @NonNull
  public final TextView missedCount;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView shownCount;

  @NonNull
  public final TextView currentPerdiodTitle;

  @NonNull
  public final TextView sumConfirmed;

  @NonNull
  public final TextView sumMissed;

  @NonNull
  public final TextView sumShown;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @Nullable
  private MedicineWeeklyReportSLFragment mFragment;

  private FragmentMedicineReportSlBinding(@NonNull RelativeLayout rootView,
          @NonNull BarChart chartConfirmed, @NonNull BarChart chartMissed,
          @NonNull BarChart chartShown, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
          @NonNull TextView confirmedCount, @NonNull LinearLayout containerConfirm,
          @NonNull LinearLayout containerMissed, @NonNull LinearLayout containerShown,
          @NonNull LinearLayout layoutDrugs, @NonNull TextView missedCount,
          @NonNull RelativeLayout progressBarLayout, @NonNull TextView shownCount,
          @NonNull TextView currentPerdiodTitle, @NonNull TextView sumConfirmed,
          @NonNull TextView sumMissed, @NonNull TextView sumShown, @NonNull TextView title,
          @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chartConfirmed = chartConfirmed;
    this.chartMissed = chartMissed;
    this.chartShown = chartShown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.confirmedCount = confirmedCount;
    this.containerConfirm = containerConfirm;
    this.containerMissed = containerMissed;
    this.containerShown = containerShown;
    this.layoutDrugs = layoutDrugs;
    this.missedCount = missedCount;
    this.progressBarLayout = progressBarLayout;
    this.shownCount = shownCount;
    this.currentPerdiodTitle = currentPerdiodTitle;
    this.sumConfirmed = sumConfirmed;
    this.sumMissed = sumMissed;
    this.sumShown = sumShown;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public void setFragment(@Nullable MedicineWeeklyReportSLFragment fragment) {
    mFragment = fragment;
  }

  @Nullable
  public MedicineWeeklyReportSLFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMedicineReportSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineReportSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medicine_report_sl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineReportSlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_confirmed;
      BarChart chartConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (chartConfirmed == null) {
        break missingId;
      }

      id = R.id.chart_missed;
      BarChart chartMissed = ViewBindings.findChildViewById(rootView, id);
      if (chartMissed == null) {
        break missingId;
      }

      id = R.id.chart_shown;
      BarChart chartShown = ViewBindings.findChildViewById(rootView, id);
      if (chartShown == null) {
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

      id = R.id.confirmed_count;
      TextView confirmedCount = ViewBindings.findChildViewById(rootView, id);
      if (confirmedCount == null) {
        break missingId;
      }

      id = R.id.container_confirm;
      LinearLayout containerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (containerConfirm == null) {
        break missingId;
      }

      id = R.id.container_missed;
      LinearLayout containerMissed = ViewBindings.findChildViewById(rootView, id);
      if (containerMissed == null) {
        break missingId;
      }

      id = R.id.container_shown;
      LinearLayout containerShown = ViewBindings.findChildViewById(rootView, id);
      if (containerShown == null) {
        break missingId;
      }

      id = R.id.layout_drugs;
      LinearLayout layoutDrugs = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugs == null) {
        break missingId;
      }

      id = R.id.missed_count;
      TextView missedCount = ViewBindings.findChildViewById(rootView, id);
      if (missedCount == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.shown_count;
      TextView shownCount = ViewBindings.findChildViewById(rootView, id);
      if (shownCount == null) {
        break missingId;
      }

      id = R.id.current_perdiod_title;
      TextView currentPerdiodTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPerdiodTitle == null) {
        break missingId;
      }

      id = R.id.sum_confirmed;
      TextView sumConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (sumConfirmed == null) {
        break missingId;
      }

      id = R.id.sum_missed;
      TextView sumMissed = ViewBindings.findChildViewById(rootView, id);
      if (sumMissed == null) {
        break missingId;
      }

      id = R.id.sum_shown;
      TextView sumShown = ViewBindings.findChildViewById(rootView, id);
      if (sumShown == null) {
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

      return new FragmentMedicineReportSlBinding((RelativeLayout) rootView, chartConfirmed,
          chartMissed, chartShown, arrowLeft, arrowRight, confirmedCount, containerConfirm,
          containerMissed, containerShown, layoutDrugs, missedCount, progressBarLayout, shownCount,
          currentPerdiodTitle, sumConfirmed, sumMissed, sumShown, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
