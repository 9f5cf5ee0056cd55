/*
 * Holds typed references to the root and twelve child views of one inflated screen layout, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind, which looks
 * up each required view by id in a fixed order. It builds an instance only when all twelve are
 * found, and otherwise throws naming the first id that was missing. An instance stores nothing but
 * these references, and they cannot be reassigned after construction.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProfileLocationsListBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the passed view to RelativeLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButtonList;

  @NonNull
  public final TextView alarms1;

  @NonNull
  public final TextView alarms2;

  @NonNull
  public final TextView alarms3;

  @NonNull
  public final TextView geofenceEmptyHint;

  @NonNull
  public final CoordinatorLayout geofencesLayout;

  @NonNull
  public final RecyclerView geofencesList;

  @NonNull
  public final TextView geofencesTitle;

  @NonNull
  public final ImageView images;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes nothing until every lookup has
   * succeeded.
   */
  private FragmentProfileLocationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButtonList, @NonNull TextView alarms1,
      @NonNull TextView alarms2, @NonNull TextView alarms3, @NonNull TextView geofenceEmptyHint,
      @NonNull CoordinatorLayout geofencesLayout, @NonNull RecyclerView geofencesList,
      @NonNull TextView geofencesTitle, @NonNull ImageView images,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addButtonList = addButtonList;
    this.alarms1 = alarms1;
    this.alarms2 = alarms2;
    this.alarms3 = alarms3;
    this.geofenceEmptyHint = geofenceEmptyHint;
    this.geofencesLayout = geofencesLayout;
    this.geofencesList = geofencesList;
    this.geofencesTitle = geofencesTitle;
    this.images = images;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and is left unattached,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params for
    // the root. If it were true, inflate would return the parent instead, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_locations_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLocationsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block with one exit: each step stores its id before the lookup, so a break leaves id
    // naming the failed view. For example, if alarms2 and toolbar are both absent, the walk stops
    // at alarms2, and toolbar is never checked or reported.
    missingId: {
      id = R.id.add_button_list;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view matches.
      FloatingActionButton addButtonList = ViewBindings.findChildViewById(rootView, R.id.add_button_list);
      if (addButtonList == null) {
        break missingId;
      }

      id = R.id.alarms1;
      TextView alarms1 = ViewBindings.findChildViewById(rootView, R.id.alarms1);
      if (alarms1 == null) {
        break missingId;
      }

      id = R.id.alarms2;
      TextView alarms2 = ViewBindings.findChildViewById(rootView, R.id.alarms2);
      if (alarms2 == null) {
        break missingId;
      }

      id = R.id.alarms3;
      TextView alarms3 = ViewBindings.findChildViewById(rootView, R.id.alarms3);
      if (alarms3 == null) {
        break missingId;
      }

      id = R.id.geofence_empty_hint;
      TextView geofenceEmptyHint = ViewBindings.findChildViewById(rootView, R.id.geofence_empty_hint);
      if (geofenceEmptyHint == null) {
        break missingId;
      }

      id = R.id.geofences_layout;
      CoordinatorLayout geofencesLayout = ViewBindings.findChildViewById(rootView, R.id.geofences_layout);
      if (geofencesLayout == null) {
        break missingId;
      }

      id = R.id.geofences_list;
      RecyclerView geofencesList = ViewBindings.findChildViewById(rootView, R.id.geofences_list);
      if (geofencesList == null) {
        break missingId;
      }

      id = R.id.geofences_title;
      TextView geofencesTitle = ViewBindings.findChildViewById(rootView, R.id.geofences_title);
      if (geofencesTitle == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, R.id.images);
      if (images == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.progress_bar_layout);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so no public field is ever null.
      return new FragmentProfileLocationsListBinding((RelativeLayout) rootView, addButtonList,
          alarms1, alarms2, alarms3, geofenceEmptyHint, geofencesLayout, geofencesList,
          geofencesTitle, images, progressBar, progressBarLayout, toolbar);
    }
    // Turns the numeric id into its full resource name so the message is readable; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
