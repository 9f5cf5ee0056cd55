package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.galteto.control.models.AutomeasureIntervalResponse;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AutoMeasureHealthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial autoMeasureCheckbox;

  @Nullable
  private AutomeasureIntervalResponse mTempInterval;

  private AutoMeasureHealthLayoutBinding(@NonNull LinearLayout rootView,
          @NonNull SwitchMaterial autoMeasureCheckbox) {
    this.rootView = rootView;
    this.autoMeasureCheckbox = autoMeasureCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setTempInterval(@Nullable AutomeasureIntervalResponse tempInterval) {
    mTempInterval = tempInterval;
    if (tempInterval != null) {
      autoMeasureCheckbox.setChecked(Boolean.TRUE.equals(tempInterval.getEnabled()));
    }
  }

  @Nullable
  public AutomeasureIntervalResponse getTempInterval() {
    return mTempInterval;
  }

  @NonNull
  public static AutoMeasureHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoMeasureHealthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_measure_health_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoMeasureHealthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_measure_checkbox;
      SwitchMaterial autoMeasureCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autoMeasureCheckbox == null) {
        break missingId;
      }

      return new AutoMeasureHealthLayoutBinding((LinearLayout) rootView, autoMeasureCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
