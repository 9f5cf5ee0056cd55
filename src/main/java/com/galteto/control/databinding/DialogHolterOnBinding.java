package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class DialogHolterOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekbarHolter;

  @NonNull
  public final TextView autoMeasureHours;

  private DialogHolterOnBinding(@NonNull LinearLayout rootView,
          @NonNull AppCompatSeekBar seekbarHolter, @NonNull TextView autoMeasureHours) {
    this.rootView = rootView;
    this.seekbarHolter = seekbarHolter;
    this.autoMeasureHours = autoMeasureHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHolterOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHolterOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_holter_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHolterOnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seekbar_holter;
      AppCompatSeekBar seekbarHolter = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHolter == null) {
        break missingId;
      }

      id = R.id.auto_measure_hours;
      TextView autoMeasureHours = ViewBindings.findChildViewById(rootView, id);
      if (autoMeasureHours == null) {
        break missingId;
      }

      return new DialogHolterOnBinding((LinearLayout) rootView, seekbarHolter, autoMeasureHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
