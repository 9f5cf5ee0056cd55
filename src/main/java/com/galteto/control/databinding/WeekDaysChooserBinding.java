/*
 * Inflates the week_days_chooser layout, or wraps an existing copy, and exposes its RelativeLayout
 * root and the required days_layout LinearLayout. inflate always passes the result to bind. bind
 * returns a binding holding both views, or throws when days_layout is absent.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class WeekDaysChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daysLayout;

  private WeekDaysChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout daysLayout) {
    this.rootView = rootView;
    this.daysLayout = daysLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDaysChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDaysChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does so only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.week_days_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDaysChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no days_layout view exists under the root, control breaks out with id still set, and
      // the code after the block throws a NullPointerException naming it. A view with that ID that
      // is not a LinearLayout throws ClassCastException instead.
      id = R.id.days_layout;
      LinearLayout daysLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.days_layout);
      if (daysLayout == null) {
        break missingId;
      }

      return new WeekDaysChooserBinding((RelativeLayout) rootView, daysLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
