/*
 * Binds a LinearLayout-rooted layout with two Buttons named from and to and a TextView divider
 * between them in field order. inflate creates the tree and hands it to bind. bind looks up the
 * three children in order and stops at the first one that is absent, throwing with its resource
 * name. Otherwise it returns a binding whose final fields all hold found views.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class TimeRangeLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button timeButtonFrom;

  @NonNull
  public final Button timeButtonTo;

  @NonNull
  public final TextView timeDivider;

  private TimeRangeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button timeButtonFrom,
      @NonNull Button timeButtonTo, @NonNull TextView timeDivider) {
    this.rootView = rootView;
    this.timeButtonFrom = timeButtonFrom;
    this.timeButtonTo = timeButtonTo;
    this.timeDivider = timeDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back to bind. addView
    // then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.time_range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to the view being
    // sought. For example, a layout lacking time_divider reaches the throw with id equal to
    // R.id.time_divider.
    missingId: {
      id = R.id.time_button_from;
      // The cast throws ClassCastException, not the missing-view exception, if a view has this id
      // but is not a Button.
      Button timeButtonFrom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (timeButtonFrom == null) {
        break missingId;
      }

      id = R.id.time_button_to;
      Button timeButtonTo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (timeButtonTo == null) {
        break missingId;
      }

      id = R.id.time_divider;
      TextView timeDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must itself be a LinearLayout or the
      // cast fails.
      return new TimeRangeLayoutBinding((LinearLayout) rootView, timeButtonFrom, timeButtonTo,
          timeDivider);
    }
    // The message carries the id's package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
