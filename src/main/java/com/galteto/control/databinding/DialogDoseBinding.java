package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogDoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView doseUnit;

  @NonNull
  public final TextView doseValue;

  @NonNull
  public final TextInputLayout dropMenuDose;

  @NonNull
  public final TextView infoDialogTitle;

  private DialogDoseBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView doseUnit,
          @NonNull TextView doseValue, @NonNull TextInputLayout dropMenuDose,
          @NonNull TextView infoDialogTitle) {
    this.rootView = rootView;
    this.doseUnit = doseUnit;
    this.doseValue = doseValue;
    this.dropMenuDose = dropMenuDose;
    this.infoDialogTitle = infoDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dose_unit;
      AutoCompleteTextView doseUnit = ViewBindings.findChildViewById(rootView, id);
      if (doseUnit == null) {
        break missingId;
      }

      id = R.id.dose_value;
      TextView doseValue = ViewBindings.findChildViewById(rootView, id);
      if (doseValue == null) {
        break missingId;
      }

      id = R.id.drop_menu_dose;
      TextInputLayout dropMenuDose = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuDose == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      return new DialogDoseBinding((LinearLayout) rootView, doseUnit, doseValue, dropMenuDose,
          infoDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
