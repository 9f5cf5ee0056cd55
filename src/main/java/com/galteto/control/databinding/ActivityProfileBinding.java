/*
 * Binds the activity_profile layout, exposing a FrameLayout container, a TextView geofences_title
 * and a MaterialToolbar under a RelativeLayout root. inflate builds the tree without attaching it,
 * attaches it only on request, then calls bind. bind checks the three ids in order: container,
 * geofences_title, toolbar. It stops at the first one missing and throws with that id's resource
 * name.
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

public final class ActivityProfileBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView geofencesTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView geofencesTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.geofencesTitle = geofencesTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // If only toolbar is absent, container and geofencesTitle are found first and then discarded.
    // id ends as R.id.toolbar, so the message names toolbar and not an earlier view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, R.id.geofences_title);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast still requires the root itself to be a
      // RelativeLayout.
      return new ActivityProfileBinding((RelativeLayout) rootView, container, geofencesTitle,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
