package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogPressureCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText genderInput;

  @NonNull
  public final TextInputEditText ageInput;

  @NonNull
  public final TextView calibrationError;

  @NonNull
  public final TextInputEditText pressureMax;

  @NonNull
  public final TextInputEditText pressureMin;

  private DialogPressureCalibrationBinding(@NonNull LinearLayout rootView,
          @NonNull TextInputEditText genderInput, @NonNull TextInputEditText ageInput,
          @NonNull TextView calibrationError, @NonNull TextInputEditText pressureMax,
          @NonNull TextInputEditText pressureMin) {
    this.rootView = rootView;
    this.genderInput = genderInput;
    this.ageInput = ageInput;
    this.calibrationError = calibrationError;
    this.pressureMax = pressureMax;
    this.pressureMin = pressureMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pressure_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPressureCalibrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gender_input;
      TextInputEditText genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.age_input;
      TextInputEditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }

      id = R.id.calibration_error;
      TextView calibrationError = ViewBindings.findChildViewById(rootView, id);
      if (calibrationError == null) {
        break missingId;
      }

      id = R.id.pressure_max;
      TextInputEditText pressureMax = ViewBindings.findChildViewById(rootView, id);
      if (pressureMax == null) {
        break missingId;
      }

      id = R.id.pressure_min;
      TextInputEditText pressureMin = ViewBindings.findChildViewById(rootView, id);
      if (pressureMin == null) {
        break missingId;
      }

      return new DialogPressureCalibrationBinding((LinearLayout) rootView, genderInput, ageInput,
          calibrationError, pressureMax, pressureMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
