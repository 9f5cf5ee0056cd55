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

public final class DialogDrugFreqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseDayOfMonthLayout;

  @NonNull
  public final LinearLayout chooseDayOfWeekLayout;

  @NonNull
  public final AutoCompleteTextView freqUnit;

  @NonNull
  public final TextView freqValue;

  private DialogDrugFreqBinding(@NonNull LinearLayout rootView,
          @NonNull LinearLayout chooseDayOfMonthLayout, @NonNull LinearLayout chooseDayOfWeekLayout,
          @NonNull AutoCompleteTextView freqUnit, @NonNull TextView freqValue) {
    this.rootView = rootView;
    this.chooseDayOfMonthLayout = chooseDayOfMonthLayout;
    this.chooseDayOfWeekLayout = chooseDayOfWeekLayout;
    this.freqUnit = freqUnit;
    this.freqValue = freqValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrugFreqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrugFreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drug_freq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrugFreqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_day_of_month_layout;
      LinearLayout chooseDayOfMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDayOfMonthLayout == null) {
        break missingId;
      }

      id = R.id.choose_day_of_week_layout;
      LinearLayout chooseDayOfWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDayOfWeekLayout == null) {
        break missingId;
      }

      id = R.id.freq_unit;
      AutoCompleteTextView freqUnit = ViewBindings.findChildViewById(rootView, id);
      if (freqUnit == null) {
        break missingId;
      }

      id = R.id.freq_value;
      TextView freqValue = ViewBindings.findChildViewById(rootView, id);
      if (freqValue == null) {
        break missingId;
      }

      return new DialogDrugFreqBinding((LinearLayout) rootView, chooseDayOfMonthLayout,
          chooseDayOfWeekLayout, freqUnit, freqValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
