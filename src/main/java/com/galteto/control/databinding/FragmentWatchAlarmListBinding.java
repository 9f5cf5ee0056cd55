/*
 * Binds the fragment_watch_alarm_list layout, exposing as final fields an add button, three text
 * views plus a title, a coordinator layout, a list view, an image, a progress bar with its
 * container and a toolbar. inflate builds the tree and forwards it to bind. bind resolves eleven
 * child IDs one after another and reaches the private constructor only when all of them exist. A
 * missing child ends in a NullPointerException naming its resource, so a returned binding never
 * carries a null view.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentWatchAlarmListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButtonList;

  @NonNull
  public final TextView alarms;

  /**
   * alarms, alarms1 and alarms2 are three distinct TextViews bound from three distinct IDs; none
   * is derived from another.
   */
  @NonNull
  public final TextView alarms1;

  @NonNull
  public final TextView alarms2;

  @NonNull
  public final CoordinatorLayout alarmsLayout;

  /**
   * Only the ListView itself is bound; nothing in this class sets an adapter or items on it.
   */
  @NonNull
  public final ListView alarmsList;

  @NonNull
  public final TextView alarmsTitle;

  @NonNull
  public final ImageView imagex;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentWatchAlarmListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButtonList, @NonNull TextView alarms,
      @NonNull TextView alarms1, @NonNull TextView alarms2,
      @NonNull CoordinatorLayout alarmsLayout, @NonNull ListView alarmsList,
      @NonNull TextView alarmsTitle, @NonNull ImageView imagex, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addButtonList = addButtonList;
    this.alarms = alarms;
    this.alarms1 = alarms1;
    this.alarms2 = alarms2;
    this.alarmsLayout = alarmsLayout;
    this.alarmsList = alarmsList;
    this.alarmsTitle = alarmsTitle;
    this.imagex = imagex;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Adding the root to parent happens only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_watch_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchAlarmListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // id keeps the value set just before the failing lookup. For example, if imagex is the first
    // absent child, id ends as R.id.imagex and the seven views found before it are dropped.
    missingId: {
      id = R.id.add_button_list;
      FloatingActionButton addButtonList = ViewBindings.findChildViewById(rootView, id);
      if (addButtonList == null) {
        break missingId;
      }

      id = R.id.alarms;
      TextView alarms = ViewBindings.findChildViewById(rootView, id);
      if (alarms == null) {
        break missingId;
      }

      id = R.id.alarms1;
      TextView alarms1 = ViewBindings.findChildViewById(rootView, id);
      if (alarms1 == null) {
        break missingId;
      }

      id = R.id.alarms2;
      TextView alarms2 = ViewBindings.findChildViewById(rootView, id);
      if (alarms2 == null) {
        break missingId;
      }

      id = R.id.alarms_layout;
      CoordinatorLayout alarmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmsLayout == null) {
        break missingId;
      }

      id = R.id.alarms_list;
      ListView alarmsList = ViewBindings.findChildViewById(rootView, id);
      if (alarmsList == null) {
        break missingId;
      }

      id = R.id.alarms_title;
      TextView alarmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmsTitle == null) {
        break missingId;
      }

      id = R.id.imagex;
      ImageView imagex = ViewBindings.findChildViewById(rootView, id);
      if (imagex == null) {
        break missingId;
      }

      // R.id.progress_bar, R.id.progress_bar_layout and R.id.toolbar are the same constants the
      // other bindings here use. That causes no clash, because each lookup searches only under
      // this rootView.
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root has another
      // type, even after every child lookup succeeded.
      return new FragmentWatchAlarmListBinding((RelativeLayout) rootView, addButtonList, alarms,
          alarms1, alarms2, alarmsLayout, alarmsList, alarmsTitle, imagex, progressBar,
          progressBarLayout, toolbar);
    }
    // Converts the numeric id to its resource name so the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
