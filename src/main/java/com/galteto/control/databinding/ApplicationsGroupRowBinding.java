/*
 * Binds the applications_group_row layout to final fields. Its RelativeLayout root holds an arrow
 * image, a name text, an inner layout and a SwitchCompat. inflate turns the resource into views
 * and forwards the root to bind. bind resolves the four ids in order and throws on the first
 * absent one, so a returned binding never carries a null field.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ApplicationsGroupRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dataItemArrow;

  @NonNull
  public final TextView dataItemName;

  @NonNull
  public final RelativeLayout groupLayout;

  /**
   * Declared as SwitchCompat, so the view under the groupSwitch id must be a SwitchCompat or
   * subclass; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final SwitchCompat groupSwitch;

  private ApplicationsGroupRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dataItemArrow, @NonNull TextView dataItemName,
      @NonNull RelativeLayout groupLayout, @NonNull SwitchCompat groupSwitch) {
    this.rootView = rootView;
    this.dataItemArrow = dataItemArrow;
    this.dataItemName = dataItemName;
    this.groupLayout = groupLayout;
    this.groupSwitch = groupSwitch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationsGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationsGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.applications_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationsGroupRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Ids here mix camel case (dataItemArrow, groupSwitch) and snake case (group_layout), so
      // each field follows its id's own spelling.
      id = R.id.dataItemArrow;
      ImageView dataItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (dataItemArrow == null) {
        break missingId;
      }

      id = R.id.dataItemName;
      TextView dataItemName = ViewBindings.findChildViewById(rootView, id);
      if (dataItemName == null) {
        break missingId;
      }

      id = R.id.group_layout;
      RelativeLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupSwitch;
      SwitchCompat groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast still needs a RelativeLayout.
      return new ApplicationsGroupRowBinding((RelativeLayout) rootView, dataItemArrow, dataItemName,
          groupLayout, groupSwitch);
    }
    // Resolves the failing id to its resource name for the message, e.g. one ending in
    // :id/groupSwitch when only the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
