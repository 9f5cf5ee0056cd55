/*
 * Binds the activity_stats_action layout and exposes a FrameLayout container, a TextView
 * profile_name_text_view and a MaterialToolbar under a RelativeLayout root. Either inflate
 * overload builds the tree and passes it to bind, or a caller binds an existing tree directly.
 * bind resolves the three ids in that order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException with the resource name of the first id not found.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityStatsActionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityStatsActionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView profileNameTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.profileNameTextView = profileNameTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here shapes the root's layout params only. attachToRoot is false, so the
    // layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_stats_action, parent, false);
    // A true attachToParent needs a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With profile_name_text_view absent, container is found first, then id becomes
      // R.id.profile_name_text_view before the break. The message names that view, and toolbar is
      // never checked.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, R.id.profile_name_text_view);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new ActivityStatsActionBinding((RelativeLayout) rootView, container,
          profileNameTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
