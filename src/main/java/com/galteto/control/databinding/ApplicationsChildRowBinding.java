/*
 * Gives typed access to the six named child views of the applications_child_row layout, whose root
 * is a LinearLayout. inflate creates the tree from that resource, appends it to a parent if asked,
 * and passes the root to bind. bind looks up each id in turn. It either throws naming the first
 * missing one or constructs a binding whose fields are all non-null.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ApplicationsChildRowBinding {
  /**
   * Root of the row, returned by getRoot; it is never looked up by id, because the child search
   * skips the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessIcon;

  @NonNull
  public final LinearLayout accessTypeLayout;

  @NonNull
  public final TextView accessTypeText;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout itemLayout;

  private ApplicationsChildRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessIcon, @NonNull LinearLayout accessTypeLayout,
      @NonNull TextView accessTypeText, @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.accessIcon = accessIcon;
    this.accessTypeLayout = accessTypeLayout;
    this.accessTypeText = accessTypeText;
    this.appIcon = appIcon;
    this.appName = appName;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationsChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationsChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only informing layout params; attaching happens below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.applications_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationsChildRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Unlike the other ids here, accessIcon is camel case, so the field name and the id name
      // coincide.
      id = R.id.accessIcon;
      ImageView accessIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessIcon == null) {
        break missingId;
      }

      id = R.id.access_type_layout;
      LinearLayout accessTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessTypeLayout == null) {
        break missingId;
      }

      id = R.id.access_type_text;
      TextView accessTypeText = ViewBindings.findChildViewById(rootView, id);
      if (accessTypeText == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException even if all six children were found.
      return new ApplicationsChildRowBinding((LinearLayout) rootView, accessIcon, accessTypeLayout,
          accessTypeText, appIcon, appName, itemLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
