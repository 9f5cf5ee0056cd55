package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class CareIndicatorsSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activeHolterIcon;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final LinearLayout holterIndicatorContainer;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final LinearLayout refreshLayot;

  private CareIndicatorsSheetBinding(@NonNull CoordinatorLayout rootView,
          @NonNull ImageView activeHolterIcon, @NonNull RelativeLayout bottomSheet,
          @NonNull LinearLayout holterIndicatorContainer, @NonNull ImageView refreshIcon,
          @NonNull LinearLayout refreshLayot) {
    this.rootView = rootView;
    this.activeHolterIcon = activeHolterIcon;
    this.bottomSheet = bottomSheet;
    this.holterIndicatorContainer = holterIndicatorContainer;
    this.refreshIcon = refreshIcon;
    this.refreshLayot = refreshLayot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareIndicatorsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareIndicatorsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.care_indicators_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareIndicatorsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_holter_icon;
      ImageView activeHolterIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeHolterIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.holter_indicator_container;
      LinearLayout holterIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (holterIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layot;
      LinearLayout refreshLayot = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayot == null) {
        break missingId;
      }

      return new CareIndicatorsSheetBinding((CoordinatorLayout) rootView, activeHolterIcon,
          bottomSheet, holterIndicatorContainer, refreshIcon, refreshLayot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
