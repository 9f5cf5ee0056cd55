/*
 * Binds the fragment_healthy_list layout with plain view binding. inflate inflates the layout and
 * passes its root to bind, which looks up seven required child views by id and wraps them, with
 * the root, in a new instance. Lookups run in a fixed order, and the first missing view ends
 * binding with a NullPointerException naming that id. A returned binding therefore always holds
 * every view, and each instance keeps only the references it was built with.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHealthyListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView holterIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final LinearLayout slotsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to build an instance is through bind, which passes views it has
   * already found.
   */
  private FragmentHealthyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView holterIcon, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull ImageView refreshIcon,
      @NonNull LinearLayout slotsLayout, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.holterIcon = holterIcon;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.refreshIcon = refreshIcon;
    this.slotsLayout = slotsLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. When attachToParent is true, the root is added to the parent by hand
    // afterwards. parent must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_healthy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, if both holter_icon and toolbar are absent, the message names holter_icon.
      id = R.id.holter_icon;
      ImageView holterIcon = ViewBindings.findChildViewById(rootView, id);
      if (holterIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.slots_layout;
      LinearLayout slotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child view was found.
      return new FragmentHealthyListBinding((RelativeLayout) rootView, holterIcon, progressBar,
          progressBarLayout, refreshIcon, slotsLayout, title, toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
