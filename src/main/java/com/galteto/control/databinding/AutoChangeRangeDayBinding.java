/*
 * Binds the auto_change_range_day layout to final fields. It is a LinearLayout containing a
 * Material RangeSlider and four other named views. inflate builds the views from the resource and
 * passes the root to bind. bind resolves the five ids one after another, throws on the first one
 * missing, and otherwise constructs the binding, so every field of a returned instance is
 * non-null.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.slider.RangeSlider;

public final class AutoChangeRangeDayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout gdprDialogTitleView;

  /**
   * Declared as the Material RangeSlider, so the view under the rangeSlider id must be that class;
   * the binding neither reads nor sets its values.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView rateDialogTextView;

  @NonNull
  public final TextView to;

  private AutoChangeRangeDayBinding(@NonNull LinearLayout rootView, @NonNull TextView from,
      @NonNull LinearLayout gdprDialogTitleView, @NonNull RangeSlider rangeSlider,
      @NonNull TextView rateDialogTextView, @NonNull TextView to) {
    this.rootView = rootView;
    this.from = from;
    this.gdprDialogTitleView = gdprDialogTitleView;
    this.rangeSlider = rangeSlider;
    this.rateDialogTextView = rateDialogTextView;
    this.to = to;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoChangeRangeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoChangeRangeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the requested attach is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.auto_change_range_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoChangeRangeDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can report exactly which one
      // failed.
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.gdpr_dialog_title_view;
      LinearLayout gdprDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gdprDialogTitleView == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      // The id is spelled rate_dialogTextView, half snake and half camel case, and the field name
      // is derived from that exact spelling.
      id = R.id.rate_dialogTextView;
      TextView rateDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateDialogTextView == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new AutoChangeRangeDayBinding((LinearLayout) rootView, from, gdprDialogTitleView,
          rangeSlider, rateDialogTextView, to);
    }
    // Turns the failing id into its package:type/entry name so the exception text identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
